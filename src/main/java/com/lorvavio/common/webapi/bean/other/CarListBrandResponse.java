/*
 * Extends CommonCarRespon with one list of CarBrand items, held by reference with no copying.
 */
package com.lorvavio.common.webapi.bean.other;

import java.util.ArrayList;

public class CarListBrandResponse extends CommonCarRespon {

	private static final long serialVersionUID = 3435564601833318222L;
	private ArrayList<CarBrand> data;

	public ArrayList<CarBrand> getData() {
		return data;
	}

	public void setData(ArrayList<CarBrand> data) {
		this.data = data;
	}

}
