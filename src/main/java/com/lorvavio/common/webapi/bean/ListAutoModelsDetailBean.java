package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of tgtxl/ListAutoModelsDetail: total and data, lower-case like the other tgtxl replies
 * (CarListModelsResponse).
 */
public class ListAutoModelsDetailBean implements Serializable {
	private int total;
	private ArrayList<AutoModelsData> data;

	public int getTotal() {
		return total;
	}

	public ArrayList<AutoModelsData> getData() {
		return data;
	}
}
