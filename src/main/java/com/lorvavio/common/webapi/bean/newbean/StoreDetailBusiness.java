/*
 * Describes one business-type tag: an int id, title, description, background color and icon, each
 * with plain accessors. Id defaults to 0 and the strings to null.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class StoreDetailBusiness implements Serializable {
	private int Id; //标签id
	private String Title; //标签名称
	private String Desc; //标签简介
	/**
	 * Stored as text, and this class checks no color format, so whatever the caller sets comes
	 * back unchanged.
	 */
	private String BackgroundColor; //标签背景色
	private String Icon; //标签图片

	public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getBackgroundColor() {
        return BackgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        BackgroundColor = backgroundColor;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

}
