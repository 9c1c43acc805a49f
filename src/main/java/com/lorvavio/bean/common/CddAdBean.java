/*
 * Describes one ad placement: title, image, target address, active time window, region codes,
 * status, redirect behaviour and display options. Id defaults to 0, ShowClose to false and
 * ShowTime to 2000, while IsWeb starts as null. The class only holds values; it does not check
 * that BeginTime precedes EndTime or that codes fall within the noted ranges.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;

public class CddAdBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private int Id = 0;
	private String Title;//标题
	private String Img;//图片地址
	/**
	 * A boxed Boolean, unlike the other flags, so getIsWeb returns null until it is set, and
	 * unboxing that result into a boolean throws NullPointerException.
	 */
	private Boolean IsWeb;
	private String Url;//web跳转地址
	/**
	 * Kept as strings, so comparing the window needs parsing by the caller.
	 */
	private String BeginTime;//开始时间
	private String EndTime;//结束时间
	private int Status;//状态:1-有效,2-无效
	private String City;//城市code
	private String Province;//省code
	private int Redirect;//跳转行为:1-不跳转,2-web跳转,3-功能跳转
	/**
	 * Free-form text; nothing here relates it to Redirect or Url.
	 */
	private String Parameter;
	private boolean ShowClose = false;
	private String CreateTime;
	/**
	 * The default of 2000 applies until setShowTime is called.
	 */
	private int ShowTime = 2000;
	private int Category;//类别:1-首页banner,2-开屏广告
	
	public int getCategory() {
		return Category;
	}
	public void setCategory(int category) {
		Category = category;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getImg() {
		return Img;
	}
	public void setImg(String img) {
		Img = img;
	}
	public Boolean getIsWeb() {
		return IsWeb;
	}
	public void setIsWeb(Boolean isWeb) {
		IsWeb = isWeb;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public int getStatus() {
		return Status;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public int getRedirect() {
		return Redirect;
	}
	public void setRedirect(int redirect) {
		Redirect = redirect;
	}
	public String getParameter() {
		return Parameter;
	}
	public void setParameter(String parameter) {
		Parameter = parameter;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getProvince() {
		return Province;
	}
	public void setProvince(String province) {
		Province = province;
	}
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
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public int getShowTime() {
		return ShowTime;
	}
	public void setShowTime(int showTime) {
		ShowTime = showTime;
	}
	public boolean isShowClose() {
		return ShowClose;
	}
	public void setShowClose(boolean showClose) {
		ShowClose = showClose;
	}
}
