/*
 * Holds a title, content, image, sort value and link as strings, each with a direct getter and
 * setter.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class HomeDiyBean implements Serializable{

	private String Title;
	private String Content;
	private String Img;
	/**
	 * Sort is text, not a number, and is neither parsed nor validated here.
	 */
	private String Sort;
	/**
	 * Only Link has a default, so getLink returns an empty string rather than null when no link
	 * was set.
	 */
	private String Link = "";
	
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
	public String getImg() {
		return Img;
	}
	public void setImg(String img) {
		Img = img;
	}
	public String getSort() {
		return Sort;
	}
	public void setSort(String sort) {
		Sort = sort;
	}
	public String getLink() {
		return Link;
	}
	public void setLink(String link) {
		Link = link;
	}
}
