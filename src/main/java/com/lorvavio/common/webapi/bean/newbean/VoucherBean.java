/*
 * Carries a list of VoucherListBean items and two int counters, stored as given with no check
 * between them.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class VoucherBean implements Serializable{

	/**
	 * setList keeps the caller's reference, so later changes to that list show through getList.
	 */
	private ArrayList<VoucherListBean> List;
	private int Count;
	private int PageItem;
	
	
	
	public ArrayList<VoucherListBean> getList() {
		return List;
	}
	public void setList(ArrayList<VoucherListBean> List) {
		this.List = List;
	}
	public int getCount() {
		return Count;
	}
	public void setCount(int Count) {
		this.Count = Count;
	}
	public int getPageItem() {
		return PageItem;
	}
	public void setPageItem(int PageItem) {
		this.PageItem = PageItem;
	}
	
}
