/*
 * Wraps one page of enterprise results: a total count, the per-page size and the GetEnterInfoBean
 * entries, each carrying its own services.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetEnterpriseAndServiceInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * @param Count:总条数
	 * @param PageItem:每页条数
	 * @param List:GetEnterInfoBean，商企集合
	 */
	private int Count;
	/**
	 * PageItem is text while Count is an int, so the two are never compared or combined here.
	 */
	private String PageItem;
	private ArrayList<GetEnterInfoBean> List;
	
	public int getCount() {
		return Count;
	}
	public void setCount(int count) {
		Count = count;
	}
	public String getPageItem() {
		return PageItem;
	}
	public void setPageItem(String pageItem) {
		PageItem = pageItem;
	}
	public ArrayList<GetEnterInfoBean> getList() {
		return List;
	}
	public void setList(ArrayList<GetEnterInfoBean> list) {
		List = list;
	}
	
}
