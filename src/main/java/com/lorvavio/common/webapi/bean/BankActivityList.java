/*
 * Wraps one list of BankActivityItem entries; the getter returns the stored list object itself,
 * which is null until setList is called.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BankActivityList implements Serializable{

	private ArrayList<BankActivityItem> List;
	
	public ArrayList<BankActivityItem> getList() {
		return List;
	}

	public void setList(ArrayList<BankActivityItem> list) {
		List = list;
	}
	
}
