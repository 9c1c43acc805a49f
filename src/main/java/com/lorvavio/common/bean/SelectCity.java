/*
 * A Serializable holder for a picked city's province, name and code, filled through setters so it
 * can be passed on as one object.
 */
package com.lorvavio.common.bean;

import java.io.Serializable;

/**
 * A city picked in the city list: its province, name and city code (as text).
 */
public class SelectCity implements Serializable {

	/**
	 * Fixed so that a serialized instance stays readable after the class is recompiled, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String province;
	private String city;
	private String cityCode;

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
