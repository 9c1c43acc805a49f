package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One car-butler module: its headline, the time line under it, an optional link, and the menu
 * entries it lists.
 */
public class ManagerModel implements Serializable {
	private String Title;
	private String Time;
	private String Link;
	private ArrayList<ManagerModelList> Items;

	public String getTitle() {
		return Title;
	}

	public String getTime() {
		return Time;
	}

	public String getLink() {
		return Link;
	}

	public ArrayList<ManagerModelList> getItems() {
		return Items;
	}
}
