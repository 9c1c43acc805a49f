/*
 * Holds user, vehicle, price and share values as plain fields, each read and written through its
 * own getter and setter with no checks, conversion or cross-field logic. Nothing here derives one
 * value from another, so callers must keep related fields consistent themselves, such as the two
 * mobile fields or the two service ids. String fields stay null until set, and int and boolean
 * fields stay 0 and false.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change will no
 * longer deserialize.
 */
public class VipMianBean implements Serializable{

	private String UserHead;
	private String NickName;
	/**
	 * Stored separately from UserMobile; setting either one leaves the other unchanged.
	 */
	private String UserMobileStr;
	private String Plateno;
	/**
	 * Kept as raw text; nothing here parses it or compares it as a time.
	 */
	private String Expiretime;
	/**
	 * Both prices are Strings, so any arithmetic needs the caller to parse them first.
	 */
	private String VipPrice;
	private String PayPrice;
	private String UserMobile;
	private boolean IsDel;
	private int CarType;
	/**
	 * Independent of ServiceId; neither setter reads or changes the other.
	 */
	private int SuvServiceId;
	private int ServiceId;
	private int SuperVip;
	private String ShareUrl;
	private String ShareTitle;
	private String ShareText;
	private String ShareImgUrl;
	private String ShareChannel;
	private String SharePath;
	private String ShareName;
	
	
	

	public int getSuperVip() {
		return SuperVip;
	}
	public void setSuperVip(int SuperVip) {
		this.SuperVip = SuperVip;
	}
	public int getServiceId() {
		return ServiceId;
	}
	public void setServiceId(int ServiceId) {
		this.ServiceId = ServiceId;
	}
	public int getSuvServiceId() {
		return SuvServiceId;
	}
	public void setSuvServiceId(int SuvServiceId) {
		this.SuvServiceId = SuvServiceId;
	}
	public int getCarType() {
		return CarType;
	}
	public void setCarType(int CarType) {
		this.CarType = CarType;
	}
	/**
	 * Under JavaBeans naming, this getter and setDel expose the boolean as a property called del,
	 * not isDel.
	 */
	public boolean isDel() {
		return IsDel;
	}
	public void setDel(boolean IsDel) {
		this.IsDel = IsDel;
	}
	public String getVipPrice() {
		return VipPrice;
	}
	public void setVipPrice(String VipPrice) {
		this.VipPrice = VipPrice;
	}
	public String getPayPrice() {
		return PayPrice;
	}
	public void setPayPrice(String PayPrice) {
		this.PayPrice = PayPrice;
	}
	public String getUserMobile() {
		return UserMobile;
	}
	public void setUserMobile(String UserMobile) {
		this.UserMobile = UserMobile;
	}
	public String getUserHead() {
		return UserHead;
	}
	public void setUserHead(String UserHead) {
		this.UserHead = UserHead;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String NickName) {
		this.NickName = NickName;
	}
	public String getUserMobileStr() {
		return UserMobileStr;
	}
	public void setUserMobileStr(String UserMobileStr) {
		this.UserMobileStr = UserMobileStr;
	}
	public String getPlateno() {
		return Plateno;
	}
	public void setPlateno(String Plateno) {
		this.Plateno = Plateno;
	}
	public String getExpiretime() {
		return Expiretime;
	}
	public void setExpiretime(String Expiretime) {
		this.Expiretime = Expiretime;
	}
	public String getShareUrl() {
		return ShareUrl;
	}
	public void setShareUrl(String ShareUrl) {
		this.ShareUrl = ShareUrl;
	}
	public String getShareTitle() {
		return ShareTitle;
	}
	public void setShareTitle(String ShareTitle) {
		this.ShareTitle = ShareTitle;
	}
	public String getShareText() {
		return ShareText;
	}
	public void setShareText(String ShareText) {
		this.ShareText = ShareText;
	}
	public String getShareImgUrl() {
		return ShareImgUrl;
	}
	public void setShareImgUrl(String ShareImgUrl) {
		this.ShareImgUrl = ShareImgUrl;
	}
	public String getShareChannel() {
		return ShareChannel;
	}
	public void setShareChannel(String ShareChannel) {
		this.ShareChannel = ShareChannel;
	}
	public String getSharePath() {
		return SharePath;
	}
	public void setSharePath(String SharePath) {
		this.SharePath = SharePath;
	}
	public String getShareName() {
		return ShareName;
	}
	public void setShareName(String ShareName) {
		this.ShareName = ShareName;
	}
	
	
	
}
