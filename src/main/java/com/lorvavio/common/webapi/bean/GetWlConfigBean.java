/*
 * Holds configuration values: a city database version, URL and MD5 check value, a switch value, a
 * share image, and three flags with defaults. All of them, the flags included, are Strings, so any
 * true/false test is a string comparison.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class GetWlConfigBean implements Serializable{
	private String CityDbVer;//城市lib版本号	String	否
	private String BeautyVer;//开关	String	否
	private String ShareImg;//分享图片	String	否
	private String CityDbUrl;//地图Url	String	否
	/**
	 * Goes with CityDbUrl and CityDbVer to describe one downloadable city data file by its check
	 * value.
	 */
	private String CityDbCheck;//地图MD5	String	否
	/**
	 * Starts as "ok" and stays that way until setTest_7_3_0_payresult is called.
	 */
	private String test_7_3_0_payresult = "ok";
	
	/**
	 * isOldLocation and debugOpen default to the text "false", not to a boolean, so test them with
	 * equals, for example "true".equals(getDebugOpen()).
	 */
	private String isOldLocation = "false";
	private String debugOpen = "false";
	
	public String getCityDbVer() {
		return CityDbVer;
	}
	public void setCityDbVer(String cityDbVer) {
		CityDbVer = cityDbVer;
	}
	public String getBeautyVer() {
		return BeautyVer;
	}
	public void setBeautyVer(String beautyVer) {
		BeautyVer = beautyVer;
	}
	public String getShareImg() {
		return ShareImg;
	}
	public void setShareImg(String shareImg) {
		ShareImg = shareImg;
	}
	public String getCityDbUrl() {
		return CityDbUrl;
	}
	public void setCityDbUrl(String cityDbUrl) {
		CityDbUrl = cityDbUrl;
	}
	public String getCityDbCheck() {
		return CityDbCheck;
	}
	public void setCityDbCheck(String cityDbCheck) {
		CityDbCheck = cityDbCheck;
	}
	public String getTest_7_3_0_payresult() {
		return test_7_3_0_payresult;
	}
	public void setTest_7_3_0_payresult(String test_7_3_0_payresult) {
		this.test_7_3_0_payresult = test_7_3_0_payresult;
	}
	public String getIsOldLocation() {
		return isOldLocation;
	}
	public void setIsOldLocation(String isOldLocation) {
		this.isOldLocation = isOldLocation;
	}
	public String getDebugOpen() {
		return debugOpen;
	}
	public void setDebugOpen(String debugOpen) {
		this.debugOpen = debugOpen;
	}
	
	
}
