/*
 * Holds the data for the top of a first page: several links, a version number, a violation count,
 * and one vehicle's plate, frame number, engine number, city code, brand logo path and model name.
 * Every field is private and is reached only through a matching getter and setter pair, with no
 * checks, defaults or derived values. A field that is never set reads back as null, or as 0 for
 * Version. The fixed serialVersionUID keeps serialized copies compatible while the field set stays
 * the same.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class FirstPageDataTitle implements Serializable{

	private static final long serialVersionUID = 1L;

	private String MyCarUrl;//用户互动链接
	private String LimitLicense;//限号链接地址
	private String Fax;//我要号码
	/**
	 * Version is the only primitive field here; every other field is a String.
	 */
	private int Version;//版本号
	private String WzUrl;//轮播图链接
	/**
	 * Vi holds the violation count as a String, not a number, so it has to be parsed before any
	 * arithmetic or comparison.
	 */
	private String Vi;//违章条数
	private String CarPlateNo;//车牌
	private String FrameNo;//车架号
	private String EngineNo;//发动机号
	private String City;//车牌所在城市代码
	private String AutoLogo;//品牌路径
	private String AutoModelName;//车型名称
	private String SignLink;//好评+签到链接
	
	
	public String getMyCarUrl() {
		return MyCarUrl;
	}
	public void setMyCarUrl(String myCarUrl) {
		MyCarUrl = myCarUrl;
	}
	public String getLimitLicense() {
		return LimitLicense;
	}
	public void setLimitLicense(String limitLicense) {
		LimitLicense = limitLicense;
	}
	public String getFax() {
		return Fax;
	}
	public void setFax(String fax) {
		Fax = fax;
	}
	public int getVersion() {
		return Version;
	}
	public void setVersion(int version) {
		Version = version;
	}
	public String getWzUrl() {
		return WzUrl;
	}
	public void setWzUrl(String wzUrl) {
		WzUrl = wzUrl;
	}
	public String getVi() {
		return Vi;
	}
	public void setVi(String vi) {
		Vi = vi;
	}
	public String getCarPlateNo() {
		return CarPlateNo;
	}
	public void setCarPlateNo(String carPlateNo) {
		CarPlateNo = carPlateNo;
	}
	public String getFrameNo() {
		return FrameNo;
	}
	public void setFrameNo(String frameNo) {
		FrameNo = frameNo;
	}
	public String getEngineNo() {
		return EngineNo;
	}
	public void setEngineNo(String engineNo) {
		EngineNo = engineNo;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getAutoLogo() {
		return AutoLogo;
	}
	public void setAutoLogo(String autoLogo) {
		AutoLogo = autoLogo;
	}
	public String getAutoModelName() {
		return AutoModelName;
	}
	public void setAutoModelName(String autoModelName) {
		AutoModelName = autoModelName;
	}
	public String getSignLink() {
		return SignLink;
	}
	public void setSignLink(String signLink) {
		SignLink = signLink;
	}
	
}
