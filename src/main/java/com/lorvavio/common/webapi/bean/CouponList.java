/*
 * Holds one coupon as strings, ints and boxed Booleans, each with a getter and setter, and
 * serializes with a fixed serialVersionUID. Three fields start with set values, and the rest start
 * at null or 0. Dates stay as strings and are not parsed.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class CouponList implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Name;//券名称
	private String NameInfo;//券品牌名称
	/**
	 * The field is Status, but its accessors are getState and setState, so under bean naming the
	 * property is state.
	 */
	private int Status;//券状态
	/**
	 * This is a boxed Boolean with no default, so getIsPackage returns null until it is set.
	 * Callers that unbox it must handle that case.
	 */
	private Boolean IsPackage;//是否可用礼包
	private String TicketId;//优惠券id
	private String DateOutTime;//到期时间
	private String DateBeginTime;//开始时间
	private String Description;
	private String Tip;
	
	/**
	 * This flag starts false on a new instance, but being a boxed Boolean, setIsForceCoord(null)
	 * can still make it null.
	 */
	private Boolean IsForceCoord = false; //是否强制坐标
	
	/**
	 * Starts at 6 rather than 0, so a coupon whose type is never set reports 6.
	 */
	private int TypeId = 6; //优惠劵类型
	/**
	 * Starts as an empty string rather than null, so calling a method on it is valid until
	 * setLink(null) is used.
	 */
	private String Link = "";
	
	public int getState() {
		return Status;
	}
	public void setState(int state) {
		this.Status = state;
	}
	public String getNameInfo() {
		return NameInfo;
	}
	public void setNameInfo(String nameInfo) {
		NameInfo = nameInfo;
	}
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getDateBeginTime() {
		return DateBeginTime;
	}
	public void setDateBeginTime(String dateBeginTime) {
		DateBeginTime = dateBeginTime;
	}
	public String getDateOutTime() {
		return DateOutTime;
	}
	public void setDateOutTime(String dateOutTime) {
		DateOutTime = dateOutTime;
	}
	public String getTicketId() {
		return TicketId;
	}
	public void setTicketId(String ticketId) {
		TicketId = ticketId;
	}
	public Boolean getIsPackage() {
		return IsPackage;
	}
	public void setIsPackage(Boolean isPackage) {
		IsPackage = isPackage;
	}
	public String getTip() {
		return Tip;
	}
	public void setTip(String tip) {
		Tip = tip;
	}
	public Boolean getIsForceCoord() {
		return IsForceCoord;
	}
	public void setIsForceCoord(Boolean isForceCoord) {
		IsForceCoord = isForceCoord;
	}
	public int getTypeId() {
		return TypeId;
	}
	public void setTypeId(int typeId) {
		TypeId = typeId;
	}
	public String getLink() {
		return Link;
	}
	public void setLink(String link) {
		Link = link;
	}

	
}
