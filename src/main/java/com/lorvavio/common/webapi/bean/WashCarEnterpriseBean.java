/*
 * Pairs an int Count with an ArrayList of WashCarEnterpriseListBean entries. Nothing links Count
 * to the list's size, so the two can disagree, and reading one says nothing certain about the
 * other.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WashCarEnterpriseBean implements Serializable{
	private int Count;
	private ArrayList<WashCarEnterpriseListBean>List;
	public int getCount() {
		return Count;
	}
	public void setCount(int count) {
		Count = count;
	}
	public ArrayList<WashCarEnterpriseListBean> getList() {
		return List;
	}
	public void setList(ArrayList<WashCarEnterpriseListBean> list) {
		List = list;
	}
}
