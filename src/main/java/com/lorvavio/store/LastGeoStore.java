/*
 * Keeps the last known location in an MMKV store: load rebuilds a LastGeoStore from fixed keys,
 * and save writes one back. The ad code marks whether a location is present. load returns defaults
 * when the stored code is missing, empty or "0", and save writes nothing when the code is blank.
 * Latitude and longitude are held as text and parsed to doubles on read.
 */
package com.lorvavio.store;

import com.tencent.mmkv.MMKV;
import com.lorvavio.util.StringUtils;

/**
 * 缓存最后定位数据
 *
 */
public class LastGeoStore {

	/**
	 * Example: with a stored ad code of "0", the store comes back with empty strings and "0"
	 * coordinates even if the other keys hold data. A null kv gives the same defaults.
	 */
	public static LastGeoStore load(MMKV kv) {
		LastGeoStore store = new LastGeoStore();

		if (kv == null || StringUtils.isEmpty(kv.decodeString(KEY_AD_CODE, "0")) || kv.decodeString(KEY_AD_CODE, "0").equals("0")) {
			store.setCity("");
			store.setProvince("");
			store.setDistrict("");
			store.setAddStr("");
			store.setLatText("0");
			store.setLonText("0");
			store.setBaiduCity("");
			store.setTime("");
			store.setAdCode("0");
		} else {
			store.setCity(kv.decodeString(KEY_CITY, ""));
			store.setProvince(kv.decodeString(KEY_PROVINCE, ""));
			store.setDistrict(kv.decodeString(KEY_DISTRICT, ""));
			store.setAddStr(kv.decodeString(KEY_ADDSTR, ""));
			store.setLatText(kv.decodeString(KEY_LAT, "0"));
			store.setLonText(kv.decodeString(KEY_LON, "0"));
			store.setBaiduCity(kv.decodeString(KEY_BAIDU_CITY, ""));
			store.setTime(kv.decodeString(KEY_TIME, ""));
			store.setAdCode(kv.decodeString(KEY_AD_CODE, "0"));
		}
		return store;
	}

	public static void save(MMKV kv, LastGeoStore store) {
		// Nothing is written when the ad code is blank, so any earlier saved location stays in
		// place. kv must be non-null here.
		if (StringUtils.isBlank(store.getAdCode()))
			return;
		// Saving the default ad code "0" is allowed, but load then treats it as absent and returns
		// defaults.
		kv.encode(KEY_AD_CODE, store.getAdCode());
		kv.encode(KEY_CITY, store.getCity());
		kv.encode(KEY_PROVINCE, store.getProvince());
		kv.encode(KEY_DISTRICT, store.getDistrict());
		kv.encode(KEY_ADDSTR, store.getAddStr());
		// Coordinates go through getLat and getLon, so unparsable text is saved as "0.0", while
		// "39.9" is saved as "39.9".
		kv.encode(KEY_LAT, "" + store.getLat());
		kv.encode(KEY_LON, "" + store.getLon());
		kv.encode(KEY_BAIDU_CITY, store.getBaiduCity());
		kv.encode(KEY_TIME, store.getTime());
	}
	/**
	 * 城市
	 */
	private static final String KEY_CITY = "LAST_GEO_CITY";
	/**
	 * 省
	 */
	private static final String KEY_PROVINCE = "LAST_GEO_PROVINCE";
	/**
	 * 区县
	 */
	private static final String KEY_DISTRICT = "LAST_GEO_DISTRICT";
	/**
	 * 详细地址
	 */
	private static final String KEY_ADDSTR = "LAST_GEO_ADDSTR";
	/**
	 * 纬度
	 */
	private static final String KEY_LAT = "LAST_GEO_LAT";
	/**
	 * 经度
	 */
	private static final String KEY_LON = "LAST_GEO_LON";
	/**
	 * 百度城市
	 */
	private static final String KEY_BAIDU_CITY = "LAST_GEO_BAIDU_CITY";
	/**
	 * 定位时间
	 */
	private static final String KEY_TIME = "LAST_GEO_TIME";

	private static final String KEY_AD_CODE = "LAST_AD_CODE";

	/**
	 * 城市
	 */
	private String city = "";
	/**
	 * 省
	 */
	private String province = "";
	/**
	 * 区县
	 */
	private String district = "";
	/**
	 * 详细地址
	 */
	private String addStr = "";
	/**
	 * 纬度
	 */
	private String latText = "0";
	/**
	 * 经度
	 */
	private String lonText = "0";

	private String baiduCity = "";

	/**
	 * 定位时间
	 */
	private String time = "";

	/**
	 * 行政编码
	 */
	private String adCode = "0";

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getAddStr() {
		return addStr;
	}

	public void setAddStr(String addStr) {
		this.addStr = addStr;
	}

	/**
	 * Falls back to 0 when latText can't be parsed as a double; for example, an empty string
	 * throws inside parseDouble and yields 0.
	 */
	public double getLat() {
		try {
			return Double.parseDouble(latText);
		} catch (Exception ex) {
			return 0;
		}
	}

	public void setLat(double lat) {
		this.latText = "" + lat;
	}

	/**
	 * Private, so only load sets the raw stored text; other callers go through setLat with a
	 * double.
	 */
	private void setLatText(String latText) {
		this.latText = latText;
	}

	public double getLon() {
		try {
			return Double.parseDouble(lonText);
		} catch (Exception ex) {
			return 0;
		}
	}

	public void setLon(double lon) {
		this.lonText = "" + lon;
	}

	private void setLonText(String lonText) {
		this.lonText = lonText;
	}

	public String getBaiduCity() {
		return baiduCity;
	}

	public void setBaiduCity(String baiduCity) {
		this.baiduCity = baiduCity;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAdCode() {
		return adCode;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}

	/**
	 * Longitude comes first: lon 116.4 and lat 39.9 give "116.4,39.9", built from the raw text
	 * without parsing.
	 */
	public String getLonLat() {
		return lonText + "," + latText;
	}
}
