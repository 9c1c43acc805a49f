/*
 * Carries the data of one activity entry as plain fields with getter and setter pairs, and can be
 * serialized. No method checks or converts a value. Times stay as strings, and values such as
 * Enabled, Opentype and ShowType stay as ints whose meanings the code does not define. Each setter
 * stores what it is given, and each getter returns the field itself. The class has no public
 * modifier, so only code in its own package can name it.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

 class Activity implements Serializable {

	 private int id;
	 private String createtime;
	 private String Title;
	 private int ActOrder;
	 private String Thumbimg;
	 private String Bigimg;
	 private String Theme;
	 private int Involvednum;
	 private int Opentype;
	 private String BeginTime;
	 private String EndTime;
	 private int Enabled;
	 private String ActiviteUrl;
	 /**
	  * This field starts as "1" on a new instance, unlike the others, so an object whose
	  * setShareChannel is never called still reports that value.
	  */
	 private String shareChannel="1";
	 private String param1;
	 private String param2;
	 private int ShowType;
	 /**
	  * Its accessors are isShareWX and setShareWX, so under bean naming the property is shareWX,
	  * not isShareWX. It starts false.
	  */
	 private boolean isShareWX;
	public boolean isShareWX() {
		return isShareWX;
	}
	public void setShareWX(boolean isShareWX) {
		this.isShareWX = isShareWX;
	}

	private String notifyUrl;
	
	public String getNotifyUrl() {
		return notifyUrl;
	}
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	/**
	 * The four share fields start null and are set one by one; nothing here fills any of them from
	 * shareChannel, isShareWX or each other.
	 */
	private String shareUrl;
	private String shareImg;
	private String shareBrief;
	private String shareTitle;
	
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
	public String getShareBrief() {
		return shareBrief;
	}
	public void setShareBrief(String shareBrief) {
		this.shareBrief = shareBrief;
	}
	public String getShareTitle() {
		return shareTitle;
	}
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	public int getActOrder() {
		return ActOrder;
	}
	public void setActOrder(int actOrder) {
		this.ActOrder = actOrder;
	}
	public String getTheme() {
		return Theme;
	}
	public void setTheme(String theme) {
		this.Theme = theme;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}

	public String getThumbimg() {
		return Thumbimg;
	}

	public void setThumbimg(String thumbimg) {
		Thumbimg = thumbimg;
	}

	public String getBigimg() {
		return Bigimg;
	}

	public void setBigimg(String bigimg) {
		Bigimg = bigimg;
	}

	public int getInvolvednum() {
		return Involvednum;
	}

	public void setInvolvednum(int involvednum) {
		Involvednum = involvednum;
	}

	public int getOpentype() {
		return Opentype;
	}

	public void setOpentype(int opentype) {
		Opentype = opentype;
	}

	/**
	 * The begin and end times are raw strings, so nothing here compares them or requires the begin
	 * time to come before the end time.
	 */
	public String getBeginTime() {
		return BeginTime;
	}

	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public int getEnabled() {
		return Enabled;
	}

	public void setEnabled(int enabled) {
		Enabled = enabled;
	}
	public String getActiviteUrl() {
		return ActiviteUrl;
	}
	public void setActiviteUrl(String activiteUrl) {
		ActiviteUrl = activiteUrl;
	}

	public String getParam1() {
		return param1;
	}
	public void setParam1(String param1) {
		this.param1 = param1;
	}
	public String getParam2() {
		return param2;
	}
	public void setParam2(String param2) {
		this.param2 = param2;
	}
	public int getShowType() {
		return ShowType;
	}
	public void setShowType(int showType) {
		ShowType = showType;
	}
	public String getShareChannel() {
		return shareChannel;
	}
	public void setShareChannel(String shareChannel) {
		this.shareChannel = shareChannel;
	}

}
