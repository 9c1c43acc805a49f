/*
 * Holds a title, a link and an image string with direct getters and setters. Unlike HomeDiyBean's
 * link, this Link has no default and starts null.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class HomeModelBean implements Serializable{
	private String Title;
	private String Link;
	private String Img;
	
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getLink() {
		return Link;
	}
	public void setLink(String link) {
		Link = link;
	}
	public String getImg() {
		return Img;
	}
	public void setImg(String img) {
		Img = img;
	}
	
}
