/*
 * Describes one coupon offer: its id, description, service id, enterprise tag, price, a pay hint
 * and a pay value. It also carries wallet voucher data, a flag for needing coordinates, share
 * fields for title, image, link, text, path, name and channel, and a second ticket id. Fields use
 * lower camel names and setters assign through this, and all access is through plain getters and
 * setters with no checks.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class GetExpireTicketBean implements Serializable{

	private static final long serialVersionUID = 1L;

	private int ticketId;//    券	Int	否
	private String title;//     优惠券描述	String	否
	private int serviceId;//    服务标识	Int	否
	private String enterpriseTip;//    企业标签	String	否	// / 最优惠
	/**
	 * Counted in fen, so a value of "1250" stands for 12.50 yuan; being a String, it has to be
	 * parsed before any arithmetic.
	 */
	private String price;//     价格单位：分	String	否
	private String payTip;// 支付Tip	String	否  // 工时提示语或者距离的提示     * 非空小于3 ，小于等于9，否则大于9 （包含一位小数）
	private String pay;//     仅用于判断是否是额度不足	String	是
	
	//代金券优惠
	private boolean isSendWalletTicket = false;    //是否是一个送给钱包的代金券
	/**
	 * Initialized to false, so it reads false until setHasTip(true) is called.
	 */
	private boolean hasTip = false;                //是否有文字说明信息，真代表有，假代表没有，默认没有
	/**
	 * A double starting at 0, while price is a String, so working with the two amounts together
	 * needs a conversion first.
	 */
	private double voucherVal = 0;              //送给钱包的代金券的金额
	/**
	 * Has no initializer, so it reads false until setNeedCoord is called.
	 */
	private boolean needCoord;
	private String shareTitle;//    分享标题	String	是
	private String shareImgUrl;//    分享图片	String	是
	private String shareUrl;//    分享链接	String	是
	private String shareText;//    分享文本	String	是
	private String sharePath;//    分享路径	String	是
	private String shareName;//    分享名称	String	是
	private String shareChannel;//    平台（1，2，3，4，5表示一个一个的平台）	String	是
	//** 用于判断支付
	private int ticketIdForV8;
	
	public String getShareTitle() {
		return shareTitle;
	}
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	public String getShareImgUrl() {
		return shareImgUrl;
	}
	public void setShareImgUrl(String shareImgUrl) {
		this.shareImgUrl = shareImgUrl;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public double getVoucherVal() {
		return voucherVal;
	}
	public void setVoucherVal(double voucherVal) {
		this.voucherVal = voucherVal;
	}
	/**
	 * The getter and setter drop the field's is prefix (isSendWalletTicket, setSendWalletTicket),
	 * which differs from hasTip's isHasTip.
	 */
	public boolean isSendWalletTicket() {
		return isSendWalletTicket;
	}
	public void setSendWalletTicket(boolean isSendWalletTicket) {
		this.isSendWalletTicket = isSendWalletTicket;
	}
	public boolean isHasTip() {
		return hasTip;
	}
	public void setHasTip(boolean hasTip) {
		this.hasTip = hasTip;
	}
	public boolean isNeedCoord() {
		return needCoord;
	}
	public void setNeedCoord(boolean needCoord) {
		this.needCoord = needCoord;
	}
	
	public int getTicketId() {
		return ticketId;
	}
	public void setTicketId(int ticketId) {
		this.ticketId = ticketId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getServiceId() {
		return serviceId;
	}
	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}
	public String getEnterpriseTip() {
		return enterpriseTip;
	}
	public void setEnterpriseTip(String enterpriseTip) {
		this.enterpriseTip = enterpriseTip;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPayTip() {
		return payTip;
	}
	public void setPayTip(String payTip) {
		this.payTip = payTip;
	}
	public String getPay() {
		return pay;
	}
	public void setPay(String pay) {
		this.pay = pay;
	}
	public String getSharePath() {
		return sharePath;
	}
	public void setSharePath(String sharePath) {
		this.sharePath = sharePath;
	}
	public String getShareName() {
		return shareName;
	}
	public void setShareName(String shareName) {
		this.shareName = shareName;
	}
	public String getShareChannel() {
		return shareChannel;
	}
	public void setShareChannel(String shareChannel) {
		this.shareChannel = shareChannel;
	}
	public String getShareText() {
		return shareText;
	}
	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	/**
	 * ticketIdForV8 is separate from ticketId and defaults to 0; setting one never changes the
	 * other.
	 */
	public int getTicketIdForV8() {
		return ticketIdForV8;
	}

	public void setTicketIdForV8(int ticketIdForV8) {
		this.ticketIdForV8 = ticketIdForV8;
	}

	

	
}
