/*
 * Holds one label with a string Type, an int Id, label text and a link, each behind a get/set pair
 * with no checks. Id reads as 0 and the strings as null until set, and no serialVersionUID is
 * declared.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * 用户标签
 */
public class UserCouponLabelBean implements Serializable {
	// 类型
	private String Type;
	
	// 标签id
	private int Id;

	// 标签
	private String Label;

	// 链接
	private String Link;

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getLabel() {
		return Label;
	}

	public void setLabel(String label) {
		Label = label;
	}

	public String getLink() {
		return Link;
	}

	public void setLink(String link) {
		Link = link;
	}

	
}
