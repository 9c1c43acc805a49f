/*
 * An immutable event for a city pick, with status telling a finished pick apart from the signal to
 * close the city picker.
 */
package com.lorvavio.cdd.event;

/**
 * A picked province, city and district. Status 0 (the default) is a finished pick; the district
 * picker first posts status 1 so the city picker under it closes.
 */
public class CityPickedEvent {
	private final String province;
	private final String city;
	private final String district;
	private final int status;

	public CityPickedEvent(String province, String city, String district) {
		// The three-argument form delegates with status 0, so an ordinary pick is always posted as
		// finished.
		this(province, city, district, 0);
	}

	public CityPickedEvent(String province, String city, String district, int status) {
		this.province = province;
		this.city = city;
		this.district = district;
		this.status = status;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public int getStatus() {
		return status;
	}
}
