/*
 * Holds one honor entry as a title string and an image string; StoreDetailInfo keeps these in its
 * Honors list.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 * 
 *@description 商铺- 荣誉
 */
public class StoreDetailHonors implements Serializable{
	private String Title;

	private String Img;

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
}
