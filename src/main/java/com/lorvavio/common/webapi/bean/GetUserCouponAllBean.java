/*
 * Holds a user's coupon list result: the coupon count, a VIP flag, paging data as a String, and
 * the CouponList entries. The list is stored and returned without copying, and Count is set on its
 * own, so nothing here ties it to the size of the list.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetUserCouponAllBean implements Serializable{

	private static final long serialVersionUID = 1L;

	private int Count;//    优惠券数量	Int	否
	private boolean IsVip;//    是否为Vip
	private String PageItem;// PageItem
	private ArrayList<CouponList> List;//    历史记录	List<CouponList/>	否
	
	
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
	
	public ArrayList<CouponList> getList() {
		return List;
	}
	public void setList(ArrayList<CouponList> list) {
		List = list;
	}
	public boolean isVip() {
		return IsVip;
	}
	public void setVip(boolean isVip) {
		IsVip = isVip;
	}
	
	
}
