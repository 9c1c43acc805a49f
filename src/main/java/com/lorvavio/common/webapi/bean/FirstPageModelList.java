/*
 * Describes one first-page entry: an image, a link, a title, content, a worth text, a tag type,
 * and whether opening it needs a login. Values go in and out through plain accessors with no
 * validation.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class FirstPageModelList implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String Img;
	private String Url;
	/**
	 * Starts false, so it reads false for any entry where setIsNeedLogin is never called; the
	 * getter is isNeedLogin while the setter is setIsNeedLogin.
	 */
	private boolean IsNeedLogin=false;
	private String Title;
	private String Content; 
	/**
	 * setTagType accepts any int, and nothing here limits it to the listed 0 to 4, so an unlisted
	 * number passes through unchanged.
	 */
	private int TagType;    //0:普通文本或者不显示 ，1：免费领，2：活动，3：新优惠，4：限号
	private String Worth;
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public String getImg() {
		return Img;
	}
	public void setImg(String img) {
		Img = img;
	}
	public boolean isNeedLogin() {
		return IsNeedLogin;
	}
	public void setIsNeedLogin(boolean isNeedLogin) {
		IsNeedLogin = isNeedLogin;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public int getTagType() {
		return TagType;
	}
	public void setTagType(int tagType) {
		TagType = tagType;
	}
	public String getWorth() {
		return Worth;
	}
	public void setWorth(String worth) {
		Worth = worth;
	}
	
	
	
}
