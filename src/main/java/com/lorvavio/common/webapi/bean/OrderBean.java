/*
 * Holds one order entry as private fields behind get/set pairs. No method checks or derives
 * anything, so every value is exactly what the caller or a deserializer set. The Chinese section
 * comments split the fields into groups for different kinds of order, so for a given entry many
 * fields stay null or 0. Fields use capitalized names such as OrderID while the accessors follow
 * the usual get/set form, so mapping by field name sees a different spelling than mapping by
 * accessor.
 */
package com.lorvavio.common.webapi.bean;

import com.lorvavio.bean.common.CddAdBean;

import java.io.Serializable;

// 订单列表
public class OrderBean implements Serializable {

	/**
	 * With this id fixed, Java serialization still reads older data after a field is added and
	 * leaves the new field at its default. Changing a field's type breaks that compatibility.
	 */
	private static final long serialVersionUID = 1L;
	private int type;
	// 【地磅】服务类（订单列表）
	private String DcodeUrl;
	private String Contactor;
	private String ServiceName;
	private String Desc;
	private String Phone;
	private String Facilitators;
	private String FacilitatorId;
	private String OrderID;
	/**
	 * Times here are plain strings. No format is parsed or enforced, so ordering or comparing them
	 * is left to whoever reads them.
	 */
	private String Createtime;
	private String CarServiceID;
	private int OrderNum;
	/**
	 * totalMoney, and price1 below, are strings rather than numbers. Nothing here parses them or
	 * checks their format.
	 */
	private String totalMoney;
	private String ValidateCode;
	private String price1;

	/**
	 * OType is an int, so an entry that never had it set reads as 0. That is the value the inline
	 * comment gives to "other", so an unset value cannot be told apart from an explicit "other".
	 */
	private int OType;// 1 表示ETC加急，2表示电子发票,0表示其他 ；

	// 电子发票，订单列表用到的字段
	private String reserveTime;
	private String endTime;
	private String defResTime;

	/**
	 * 订单状态 0：全部，1：待付款，2：待上门，3：服务中，4：已完成，5：已取消
	 */
	private int orderState;

	/**
	 * As with OType, an unset IsCoupon reads as 0, the value the inline comment uses for a
	 * non-half-price coupon.
	 */
	private int IsCoupon;// 1半价券，0非半价券

	private String shareUrl;
	private String shareImg;
	private String shareTitle;
	private String shareBrief;
	/**
	 * shareBtnInfo is the only share field given an initial value. The other four start as null,
	 * so only this getter returns non-null before any setter runs.
	 */
	private String shareBtnInfo = ""; 
	
	private int category;
	
	private int topImg;

	/**
	 * 水印
	 */
	private String watermark;

	/**
	 * 顶部bannner
	 */
	private CddAdBean banner;
	
	// 协办说明
	private String Tip;
	private String TipImg;

	public String getTipImg() {
		return TipImg;
	}

	public void setTipImg(String tipImg) {
		// The assignment needs no this. prefix only because the capitalized field name differs
		// from the lowercase parameter. Renaming the parameter to TipImg would make it assign to
		// itself and leave the field unchanged.
		TipImg = tipImg;
	}

	public String getTip() {
		return Tip;
	}

	public void setTip(String tip) {
		Tip = tip;
	}

	/**
	 * Returns the stored CddAdBean reference directly, so changes the caller makes to that object
	 * show up in this order.
	 */
	public CddAdBean getBanner() {
		return banner;
	}

	public void setBanner(CddAdBean banner) {
		this.banner = banner;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public int getTopImg() {
		return topImg;
	}

	public void setTopImg(int topImg) {
		this.topImg = topImg;
	}

	public String getWatermark() {
		return watermark;
	}

	public void setWatermark(String watermark) {
		this.watermark = watermark;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShareImg() {
		return shareImg;
	}

	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareBrief() {
		return shareBrief;
	}

	public void setShareBrief(String shareBrief) {
		this.shareBrief = shareBrief;
	}

	/**
	 * These accessors use dateBeginTime and dateOutTime, which are declared further down. Java
	 * lets method bodies use fields declared later, so moving the declarations does not change
	 * behavior.
	 */
	public String getDateBeginTime() {
		return dateBeginTime;
	}

	public void setDateBeginTime(String dateBeginTime) {
		this.dateBeginTime = dateBeginTime;
	}

	public String getDateOutTime() {
		return dateOutTime;
	}

	public void setDateOutTime(String dateOutTime) {
		this.dateOutTime = dateOutTime;
	}

	// 一站式接车服务
	private String dateBeginTime;
	private String dateOutTime;

	public String getOrderID() {
		return OrderID;
	}

	/**
	 * Like the other setters for capitalized fields in this class, this one relies on the name
	 * difference between field and parameter rather than on this.
	 */
	public void setOrderID(String orderID) {
		OrderID = orderID;
	}

	public String getCreatetime() {
		return Createtime;
	}

	public void setCreatetime(String createtime) {
		Createtime = createtime;
	}

	public String getCarServiceID() {
		return CarServiceID;
	}

	public void setCarServiceID(String carServiceID) {
		CarServiceID = carServiceID;
	}

	public int getOrderNum() {
		return OrderNum;
	}

	public void setOrderNum(int orderNum) {
		OrderNum = orderNum;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getReserveTime() {
		return reserveTime;
	}

	public void setReserveTime(String reserveTime) {
		this.reserveTime = reserveTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getDefResTime() {
		return defResTime;
	}

	public void setDefResTime(String defResTime) {
		this.defResTime = defResTime;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public String getFacilitatorId() {
		return FacilitatorId;
	}

	public void setFacilitatorId(String facilitatorId) {
		FacilitatorId = facilitatorId;
	}

	public String getFacilitators() {
		return Facilitators;
	}

	public void setFacilitators(String facilitators) {
		Facilitators = facilitators;
	}

	public String getServiceName() {
		return ServiceName;
	}

	public void setServiceName(String serviceName) {
		ServiceName = serviceName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContactor() {
		return Contactor;
	}

	public void setContactor(String contactor) {
		Contactor = contactor;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getDcodeUrl() {
		return DcodeUrl;
	}

	public void setDcodeUrl(String dcodeUrl) {
		DcodeUrl = dcodeUrl;
	}

	public String getValidateCode() {
		return ValidateCode;
	}

	public void setValidateCode(String validateCode) {
		ValidateCode = validateCode;
	}

	public String getPrice1() {
		return price1;
	}

	public void setPrice1(String price1) {
		this.price1 = price1;
	}

	public int getOrderState() {
		return orderState;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public int getIsCoupon() {
		return IsCoupon;
	}

	public void setIsCoupon(int isCoupon) {
		IsCoupon = isCoupon;
	}

	public int getOType() {
		return OType;
	}

	public void setOType(int oType) {
		OType = oType;
	}

	public String getShareBtnInfo() {
		return shareBtnInfo;
	}

	public void setShareBtnInfo(String shareBtnInfo) {
		this.shareBtnInfo = shareBtnInfo;
	}

}
