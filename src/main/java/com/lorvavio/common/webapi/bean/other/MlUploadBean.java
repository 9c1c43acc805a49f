/*
 * Gathers device, app and signing values into one object. Most of them come through the single
 * 18-argument constructor and the rest from field initializers. Five fields are not constructor
 * parameters: pid, secure, device_type, device_os and device_orientation start from fixed values
 * and change only through their setters. Every field also has a plain getter and setter with no
 * validation, so the object can be adjusted after construction.
 */
package com.lorvavio.common.webapi.bean.other;

import java.io.Serializable;

public class MlUploadBean implements Serializable {

	/**
	 * These initializers run before the constructor body. The body assigns none of them, so they
	 * keep these values until a setter is called.
	 */
	private String pid = "YOUR_PID";
	private int secure = 1;
	private int device_type = 0;
	private String device_os = "Android";

	private String device_adid;
	private String device_imei;
	private String device_mac;
	private String device_serialNo;
	private String device_imsiNo;
	private String device_density;
	private String device_imsi;
	private String device_network;
	private String device_ip;
	private String device_ua;
	/**
	 * Width and height are Strings, so callers must turn screen sizes into text before
	 * construction.
	 */
	private String device_width;
	private String device_height;
	/**
	 * Declared among the constructor-filled fields, but it starts as the string "0" and is not a
	 * constructor parameter.
	 */
	private String device_orientation = "0";
	private String device_brand;
	private String device_model;
	private String app_version;
	/**
	 * device_type_os is a String distinct from the int device_type; setting one never changes the
	 * other.
	 */
	private String device_type_os;
	private String sign;
	private String apptoken;

	/**
	 * Declaring this constructor suppresses Java's implicit no-argument constructor, so every
	 * instance needs all 18 Strings. The parameter order does not follow the field declaration
	 * order: device_type_os comes first, and sign and apptoken come last. Because every argument
	 * is a String, a swapped pair still compiles and silently lands in the wrong field.
	 */
	public MlUploadBean(String device_type_os, String device_adid,
			String device_imei, String device_mac, String device_serialNo,
			String device_imsiNo, String device_density, String device_imsi,
			String device_network, String device_ip, String device_ua,
			String device_width, String device_height, String device_brand,
			String device_model, String app_version, String sign,
			String apptoken) {
		// Explicit call to Object's constructor; it does nothing beyond what the implicit call
		// would do.
		super();
		this.device_type_os = device_type_os;
		this.device_adid = device_adid;
		this.device_imei = device_imei;
		this.device_mac = device_mac;

		this.device_serialNo = device_serialNo;
		this.device_imsiNo = device_imsiNo;
		this.device_density = device_density;
		this.device_imsi = device_imsi;
		this.device_network = device_network;
		this.device_ip = device_ip;
		this.device_ua = device_ua;
		this.device_width = device_width;

		this.device_height = device_height;
		this.device_brand = device_brand;
		this.device_model = device_model;
		this.app_version = app_version;
		// sign and apptoken are stored exactly as passed; nothing here computes them or checks
		// them against the other fields.
		this.sign = sign;
		this.apptoken = apptoken;

	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public int getSecure() {
		return secure;
	}

	public void setSecure(int secure) {
		this.secure = secure;
	}

	public int getDevice_type() {
		return device_type;
	}

	public void setDevice_type(int device_type) {
		this.device_type = device_type;
	}

	public String getDevice_os() {
		return device_os;
	}

	public void setDevice_os(String device_os) {
		this.device_os = device_os;
	}

	public String getDevice_type_os() {
		return device_type_os;
	}

	public void setDevice_type_os(String device_type_os) {
		this.device_type_os = device_type_os;
	}

	public String getDevice_adid() {
		return device_adid;
	}

	public void setDevice_adid(String device_adid) {
		this.device_adid = device_adid;
	}

	public String getDevice_imei() {
		return device_imei;
	}

	public void setDevice_imei(String device_imei) {
		this.device_imei = device_imei;
	}

	public String getDevice_mac() {
		return device_mac;
	}

	public void setDevice_mac(String device_mac) {
		this.device_mac = device_mac;
	}

	public String getDevice_serialNo() {
		return device_serialNo;
	}

	public void setDevice_serialNo(String device_serialNo) {
		this.device_serialNo = device_serialNo;
	}

	public String getDevice_imsiNo() {
		return device_imsiNo;
	}

	public void setDevice_imsiNo(String device_imsiNo) {
		this.device_imsiNo = device_imsiNo;
	}

	public String getDevice_density() {
		return device_density;
	}

	public void setDevice_density(String device_density) {
		this.device_density = device_density;
	}

	public String getDevice_imsi() {
		return device_imsi;
	}

	public void setDevice_imsi(String device_imsi) {
		this.device_imsi = device_imsi;
	}

	public String getDevice_network() {
		return device_network;
	}

	public void setDevice_network(String device_network) {
		this.device_network = device_network;
	}

	public String getDevice_ip() {
		return device_ip;
	}

	public void setDevice_ip(String device_ip) {
		this.device_ip = device_ip;
	}

	public String getDevice_ua() {
		return device_ua;
	}

	public void setDevice_ua(String device_ua) {
		this.device_ua = device_ua;
	}

	public String getDevice_width() {
		return device_width;
	}

	public void setDevice_width(String device_width) {
		this.device_width = device_width;
	}

	public String getDevice_height() {
		return device_height;
	}

	public void setDevice_height(String device_height) {
		this.device_height = device_height;
	}

	public String getDevice_orientation() {
		return device_orientation;
	}

	public void setDevice_orientation(String device_orientation) {
		this.device_orientation = device_orientation;
	}

	public String getDevice_brand() {
		return device_brand;
	}

	public void setDevice_brand(String device_brand) {
		this.device_brand = device_brand;
	}

	public String getDevice_model() {
		return device_model;
	}

	public void setDevice_model(String device_model) {
		this.device_model = device_model;
	}

	public String getApp_version() {
		return app_version;
	}

	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setApptoken(String apptoken) {
		this.apptoken = apptoken;
	}

	public String getSign() {
		return sign;
	}

	public String getApptoken() {
		return apptoken;
	}

}
