/*
 * Extends CommonCarRespon with one list of CommonCarDetail items; getData returns the same list
 * reference that setData stored.
 */
package com.lorvavio.common.webapi.bean.other;

import java.util.ArrayList;

public class CommonCarListResponse extends CommonCarRespon {

	private static final long serialVersionUID = -4894565450992718188L;
	private ArrayList<CommonCarDetail> data;

	public ArrayList<CommonCarDetail> getData() {
		return data;
	}

	public void setData(ArrayList<CommonCarDetail> data) {
		this.data = data;
	}
}
