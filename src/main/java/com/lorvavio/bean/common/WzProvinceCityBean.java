/*
 * Wraps a list of WzProvinceBean entries under Data; the getter hands back the stored list itself,
 * not a copy.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;
import java.util.ArrayList;

public class WzProvinceCityBean implements Serializable{

	private ArrayList<WzProvinceBean>Data;

	public ArrayList<WzProvinceBean> getData() {
		return Data;
	}

	public void setData(ArrayList<WzProvinceBean> data) {
		Data = data;
	}

}
