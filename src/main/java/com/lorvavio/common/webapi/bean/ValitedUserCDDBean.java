/*
 * Bundles a user's account data: an int UserId, a token, user type, message and channel values,
 * identity card fields, several int status and count fields, and nested UserInfoBean and
 * CarInfoBean objects. Every accessor stores or returns its value unchanged. The nested beans are
 * held by reference, so edits made through getUserInfo or getCarInfo change this bean's contents.
 * Int fields read as 0 when unset and strings read as null.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class ValitedUserCDDBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int UserId;
	private String Token;
	private String UserType;
	private String Message;
	private int Channel;
	private int AgentChannel;
	
	// 身份信息
	private String CreditCardName;
	private String CreditCardNo;
	/**
	 * The explicit 0 is what an int field would hold anyway, so CreditCardType behaves like the
	 * other unset ints until setCreditCardType is called.
	 */
	private int CreditCardType=0;
	
	private String WelcomeUrl;
	// 手机认证状态
	private int PhoneStatus;
	// QQ 微信认证状态
	private int QQStatus;
	private int WechatStatus;

	// 是否显示运营礼包
	private int IsShowGift;

	// 是否有驾照
	private int IsUploadLicense;

	// 是否获取过违章信息
	private int IsGetWz;

	// 广场站新用户ID
	private String CookieIds;

	private int CouponNum;
	private int WzNum;

	private UserInfoBean UserInfo;
	private CarInfoBean CarInfo;
	// true-所以车辆都加满 false-还有未加满
	private Boolean ScreenMax = false;

	/**
	 * Returns the held CarInfoBean reference directly rather than a copy.
	 */
	public CarInfoBean getCarInfo() {
		return CarInfo;
	}

	public void setCarInfo(CarInfoBean bean) {
		this.CarInfo = bean;
	}

	public UserInfoBean getUserInfo() {
		return UserInfo;
	}

	/**
	 * Stores the passed UserInfoBean itself, so later changes to that object are visible here.
	 */
	public void setUserInfo(UserInfoBean bean) {
		this.UserInfo = bean;
	}

	public int getWzNum() {
		return WzNum;
	}

	public void setWzNum(int wzNum) {
		this.WzNum = wzNum;
	}

	public int getCouponNum() {
		return CouponNum;
	}

	public void setCouponNum(int couponNum) {
		this.CouponNum = couponNum;
	}

	public String getCookieIds() {
		return CookieIds;
	}

	public void setCookieIds(String cookieIds) {
		this.CookieIds = cookieIds;
	}

	public int getIsGetWz() {
		return IsGetWz;
	}

	public void setIsGetWz(int isGetWz) {
		this.IsGetWz = isGetWz;
	}

	public int getIsUploadLicense() {
		return IsUploadLicense;
	}

	public void setIsUploadLicense(int isUploadLicense) {
		this.IsUploadLicense = isUploadLicense;
	}

	public int getIsShowGift() {
		return IsShowGift;
	}

	public void setIsShowGift(int isShowGift) {
		this.IsShowGift = isShowGift;
	}

	public int getChannel() {
		return Channel;
	}

	public void setChannel(int channel) {
		this.Channel = channel;
	}

	public String getWelcomeUrl() {
		return WelcomeUrl;
	}

	public void setWelcomeUrl(String welcomeUrl) {
		this.WelcomeUrl = welcomeUrl;
	}

	/**
	 * ScreenMax is a boxed Boolean that starts at false. It is non-null until setScreenMax(null)
	 * is called, and after that, unboxing the result into a boolean throws a NullPointerException.
	 */
	public Boolean getScreenMax() {
		return ScreenMax;
	}

	public void setScreenMax(Boolean screenMax) {
		this.ScreenMax = screenMax;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	/**
	 * The token is stored and returned as given. This class never checks or trims it.
	 */
	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public String getUserType() {
		return UserType;
	}

	public void setUserType(String userType) {
		this.UserType = userType;
	}

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		this.UserId = userId;
	}

	public int getPhoneStatus() {
		return PhoneStatus;
	}

	public void setPhoneStatus(int phoneStatus) {
		this.PhoneStatus = phoneStatus;
	}

	public int getQQStatus() {
		return QQStatus;
	}

	public void setQQStatus(int qqStatus) {
		this.QQStatus = qqStatus;
	}

	public int getWechatStatus() {
		return WechatStatus;
	}

	public void setWechatStatus(int wechatStatus) {
		this.WechatStatus = wechatStatus;
	}

	public String getCreditCardName() {
		return CreditCardName;
	}

	/**
	 * Unlike most setters in this class, the last six assign without this. That works only because
	 * the capitalized field names differ from the parameters.
	 */
	public void setCreditCardName(String creditCardName) {
		CreditCardName = creditCardName;
	}

	public String getCreditCardNo() {
		return CreditCardNo;
	}

	public void setCreditCardNo(String creditCardNo) {
		CreditCardNo = creditCardNo;
	}

	public int getCreditCardType() {
		return CreditCardType;
	}

	public void setCreditCardType(int creditCardType) {
		CreditCardType = creditCardType;
	}

	public int getAgentChannel() {
		return AgentChannel;
	}

	public void setAgentChannel(int agentChannel) {
		AgentChannel = agentChannel;
	}


}
