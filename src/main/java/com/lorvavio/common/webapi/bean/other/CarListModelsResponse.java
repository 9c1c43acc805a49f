/*
 * Extends CommonCarRespon with one list of CarModel items; the setter stores the caller's list
 * reference, not a copy.
 */
package com.lorvavio.common.webapi.bean.other;

import java.util.ArrayList;

public class CarListModelsResponse extends CommonCarRespon {

	private static final long serialVersionUID = 601529727147655404L;
	private ArrayList<CarModel> data;

	public ArrayList<CarModel> getData() {
		return data;
	}

	public void setData(ArrayList<CarModel> data) {
		this.data = data;
	}

}
