/*
 * Describes one list row with a title, image, link and a hot badge flag with its text. Its strings
 * start as "" and IsHot as false, so a fresh instance returns empty text rather than null; a
 * setter given null still stores null.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class MyListBean implements Serializable {
	private String Title="",Img="",Link="";
	private boolean IsHot=false;
	private String HotText="";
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
	public String getLink() {
		return Link;
	}
	public void setLink(String link) {
		Link = link;
	}
	public boolean isHot() {
		return IsHot;
	}
	public void setHot(boolean isHot) {
		IsHot = isHot;
	}
	public String getHotText() {
		return HotText;
	}
	public void setHotText(String hotText) {
		HotText = hotText;
	}


}
