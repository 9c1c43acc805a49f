/*
 * Groups first-page entries into three separate lists of FirstPageModelList items: common, owner
 * and extras. Each setter stores the list it is given without copying, and each getter returns
 * that same ArrayList, so changes made through a getter show up in this object. Lists that are
 * never set read as null.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FirstPageModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<FirstPageModelList> CommonItems;
	private ArrayList<FirstPageModelList> OwnerItems;
	private ArrayList<FirstPageModelList> ExtrasItems;
	
	
	
	
	
	public ArrayList<FirstPageModelList> getCommonItems() {
		return CommonItems;
	}

	public void setCommonItems(ArrayList<FirstPageModelList> commonItems) {
		CommonItems = commonItems;
	}

	public ArrayList<FirstPageModelList> getOwnerItems() {
		return OwnerItems;
	}

	public void setOwnerItems(ArrayList<FirstPageModelList> ownerItems) {
		OwnerItems = ownerItems;
	}

	public ArrayList<FirstPageModelList> getExtrasItems() {
		return ExtrasItems;
	}

	public void setExtrasItems(ArrayList<FirstPageModelList> extrasItems) {
		ExtrasItems = extrasItems;
	}
	
}
