/*
 * Wraps a shop's member list in one serializable object; the getter returns that
 * StoreDetailEmployeesList list itself, not a copy.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 *@description 商铺- 成员
 */
public class StoreDetailEmployees implements Serializable{
	private ArrayList<StoreDetailEmployeesList> Employees;

	public ArrayList<StoreDetailEmployeesList> getEmployees() {
		return Employees;
	}

	public void setEmployees(ArrayList<StoreDetailEmployeesList> employees) {
		Employees = employees;
	}
}
