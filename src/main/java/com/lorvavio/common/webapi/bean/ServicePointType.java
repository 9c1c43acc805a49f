/*
 * Groups a name with an ArrayList of ServicePointTypeItem entries. setItems stores the passed list
 * itself rather than a copy, so later changes to that list show through getItems.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServicePointType implements Serializable {
 

	private String Name;
	
	private ArrayList<ServicePointTypeItem> Items;

	
	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public ArrayList<ServicePointTypeItem> getItems() {
		return Items;
	}

	public void setItems(ArrayList<ServicePointTypeItem> list) {
		Items = list;
	}
	
}
