/*
 * Immutable record of a chosen car model together with two ints, a position and a count. All three
 * are fixed at construction, and the order of the assignments there has no effect.
 */
package com.lorvavio.cdd.event;

import com.lorvavio.common.webapi.bean.other.CarModel;

/**
 * 选中的车型Item
 *
 */
public class CarModelItem {
	private final CarModel carModel;
	private final int position;
	private final int count;
	
	public CarModelItem(CarModel carModel, int position, int count) {
		this.count = count;
		this.carModel = carModel;
		this.position = position;
	}

	public int getCount() {
		return count;
	}

	public int getPosition() {
		return position;
	}

	public CarModel getCarModel() {
		return carModel;
	}
	

}
