/*
 * Holds two parallel lists: titles.get(i) heads the group bodys.get(i), so both must keep the same
 * length and order. Either list is null until it is set.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Model of the check-box screen (/util/check_box): one title per group and, at the same index,
 * the group's cells in bodys.
 */
public class CheckBoxBean implements Serializable {
	private ArrayList<String> titles;
	private ArrayList<CheckBoxBody> bodys;

	public ArrayList<String> getTitles() {
		return titles;
	}

	public void setTitles(ArrayList<String> titles) {
		this.titles = titles;
	}

	public ArrayList<CheckBoxBody> getBodys() {
		return bodys;
	}

	public void setBodys(ArrayList<CheckBoxBody> bodys) {
		this.bodys = bodys;
	}
}
