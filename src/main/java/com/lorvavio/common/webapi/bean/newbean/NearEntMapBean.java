/*
 * Wraps one map result: a list of NearEntMapInfo stores, a store count and a PageItem string.
 * Count is set apart from List, so it need not equal List.size(), and List is null until set and
 * returned without copying.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地图数据
 */
public class NearEntMapBean implements Serializable {
	private ArrayList<NearEntMapInfo> List; // 门店数据
	private  int Count;	//门店数量
	private String PageItem;

    public ArrayList<NearEntMapInfo> getList() {
        return List;
    }

    public void setList(ArrayList<NearEntMapInfo> list) {
        List = list;
    }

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
}
