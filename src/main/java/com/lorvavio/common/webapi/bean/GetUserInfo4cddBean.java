/*
 * Holds a user's profile summary: avatar, name, sex, points and level, yes/no flags for expert,
 * VIP, gas card, complete car info and driver licence, an invited shop id, a credit card number,
 * the delivery address count, a status code, the car model name and a licence expiry message.
 * Every field has a plain getter and setter with no checks. Booleans read false, ints read 0 and
 * strings read null until they are set. A static getter also exposes the serialVersionUID
 * constant.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class GetUserInfo4cddBean implements Serializable{

	private static final long serialVersionUID = 1L;

	private String HeadImg;//    头像	String	否
	private String UserName;//    用户名	String	否
	private boolean BlisCompleteCarInfo;//    车辆信息是否完整	bool	否
	private int Sex;//    性别	Int	否
	private int Score;//    积分	Int	否
	private String Level;//    等级	String	否
	
	private boolean IsExpert;//    是否是专家	bool	否
	/**
	 * IsLicense and Vip are independent booleans with separate setters, setLicense and setVip, so
	 * one can be true while the other is false.
	 */
	private boolean IsLicense;//    是否是VIP	bool	否
	/**
	 * A plain int that is 0 until setShopId is called; callers reading it cannot tell an unset id
	 * from a stored 0.
	 */
	private int ShopId;//    受邀店铺Id	Int	否  // 用于判断是否是商户
	private boolean IsOpenGasCard;//    是否开通汽油卡	bool	否
	private String CreditCardNo;//    信用卡卡号	String	否
	private int DeliverAddressCount;//    地址数量	Int	否
	
	private int Status;//    状态	Int	否
	private String AutoModelName;//车系名称	String	Y
	private boolean Vip;// 是否是会员
	
	private boolean HasDriverLicense;// 是否添加驾驶证
	/**
	 * Only the message text is stored; no field here holds a colour or the time left, so this bean
	 * alone cannot tell whether orange or red applies.
	 */
	private String DriverLicenseExpireMsg;// 驾驶证提示信息，小于一月显示，橙色；大于一月显示，红色
	
	
	
	public boolean isBlisCompleteCarInfo() {
		return BlisCompleteCarInfo;
	}
	public void setBlisCompleteCarInfo(boolean blisCompleteCarInfo) {
		BlisCompleteCarInfo = blisCompleteCarInfo;
	}
	
	public String getCreditCardNo() {
		return CreditCardNo;
	}
	public void setCreditCardNo(String creditCardNo) {
		CreditCardNo = creditCardNo;
	}
	public int getDeliverAddressCount() {
		return DeliverAddressCount;
	}
	public void setDeliverAddressCount(int deliverAddressCount) {
		DeliverAddressCount = deliverAddressCount;
	}
	
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public int getSex() {
		return Sex;
	}
	public void setSex(int sex) {
		Sex = sex;
	}
	public int getScore() {
		return Score;
	}
	public void setScore(int score) {
		Score = score;
	}
	public String getLevel() {
		return Level;
	}
	public void setLevel(String level) {
		Level = level;
	}
	/**
	 * The accessors drop the field's Is prefix (isExpert, setExpert); the same is true for
	 * IsLicense and IsOpenGasCard.
	 */
	public boolean isExpert() {
		return IsExpert;
	}
	public void setExpert(boolean isExpert) {
		IsExpert = isExpert;
	}
	public boolean isLicense() {
		return IsLicense;
	}
	public void setLicense(boolean isLicense) {
		IsLicense = isLicense;
	}
	public int getShopId() {
		return ShopId;
	}
	public void setShopId(int shopId) {
		ShopId = shopId;
	}
	public boolean isOpenGasCard() {
		return IsOpenGasCard;
	}
	public void setOpenGasCard(boolean isOpenGasCard) {
		IsOpenGasCard = isOpenGasCard;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public String getHeadImg() {
		return HeadImg;
	}
	public void setHeadImg(String headImg) {
		HeadImg = headImg;
	}
	public String getAutoModelName() {
		return AutoModelName;
	}
	public void setAutoModelName(String autoModelName) {
		AutoModelName = autoModelName;
	}
	public boolean isVip() {
		return Vip;
	}
	public void setVip(boolean vip) {
		Vip = vip;
	}
	public boolean isHasDriverLicense() {
		return HasDriverLicense;
	}
	public void setHasDriverLicense(boolean hasDriverLicense) {
		HasDriverLicense = hasDriverLicense;
	}
	public String getDriverLicenseExpireMsg() {
		return DriverLicenseExpireMsg;
	}
	public void setDriverLicenseExpireMsg(String driverLicenseExpireMsg) {
		DriverLicenseExpireMsg = driverLicenseExpireMsg;
	}
	/**
	 * Returns the fixed serialVersionUID, 1L; because it is static, no instance is needed to call
	 * it.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	
}
