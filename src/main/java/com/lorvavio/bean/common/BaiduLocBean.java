/*
 * Read-only model of a reverse geocoding reply, with getters and no setters. A caller checks
 * status first, then reads the point and its address parts through Result.
 */
package com.lorvavio.bean.common;

/**
 * Reply of the reverse geocoder: status 0 is success; result holds the point and its address.
 */
public class BaiduLocBean {
	/**
	 * When a reply omits a field, an int field keeps the Java default of 0, which is the same
	 * value as success. A missing status therefore cannot be told apart from 0 here.
	 */
	private int status;
	/**
	 * Both result and the nested objects are object fields, so each stays null when absent. A
	 * caller should check each level before reading the next.
	 */
	private Result result;

	public int getStatus() {
		return status;
	}

	public Result getResult() {
		return result;
	}

	public static class Result {
		private Location location;
		private AddressComponent addressComponent;

		public Location getLocation() {
			return location;
		}

		public AddressComponent getAddressComponent() {
			return addressComponent;
		}
	}

	public static class Location {
		/**
		 * lat and lng are plain doubles, so a missing location reads as 0.0, 0.0 and not as null.
		 */
		private double lat;
		private double lng;

		public double getLat() {
			return lat;
		}

		public double getLng() {
			return lng;
		}
	}

	public static class AddressComponent {
		private String province;
		private String city;
		private String district;
		private String street;
		private String street_number;
		/**
		 * adcode is kept as a String, so any leading zeros survive and it is compared as text.
		 */
		private String adcode;

		public String getProvince() {
			return province;
		}

		public String getCity() {
			return city;
		}

		public String getDistrict() {
			return district;
		}

		public String getStreet() {
			return street;
		}

		public String getStreet_number() {
			return street_number;
		}

		public String getAdcode() {
			return adcode;
		}
	}
}
