/*
 * Wraps one ArrayList of ServicePointList entries. The field is never initialized here, so getList
 * returns null until setList is called, and setList keeps the list passed in rather than a copy.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ServicePointBean implements Serializable {
		
	
	private ArrayList<ServicePointList> List;

	public ArrayList<ServicePointList> getList() {
		return List;
	}

	public void setList(ArrayList<ServicePointList> list) {
		List = list;
	}
 
	
}
