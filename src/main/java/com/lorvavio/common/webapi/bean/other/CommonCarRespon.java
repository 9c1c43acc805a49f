package com.lorvavio.common.webapi.bean.other;

import java.io.Serializable;

/**
 * Base of the car-data responses: how many records the data list of each subclass holds.
 */
public class CommonCarRespon implements Serializable {
	private int total;

	public int getTotal() {
		return total;
	}
}
