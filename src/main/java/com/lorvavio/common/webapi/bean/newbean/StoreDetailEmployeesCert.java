/*
 * Pairs a title string with an image string for one certificate entry, which
 * StoreDetailEmployeesList keeps in its Cert list.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 * 
 *@description 商铺- 成员
 */
public class StoreDetailEmployeesCert implements Serializable{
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
