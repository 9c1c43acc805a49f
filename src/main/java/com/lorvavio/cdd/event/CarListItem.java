/*
 * Immutable wrapper holding one CarListBean reference exactly as passed to the constructor.
 */
package com.lorvavio.cdd.event;

import com.lorvavio.common.webapi.bean.rental.CarListBean;

/**
 * 车辆列表
 *
 */
public class CarListItem {
	private final CarListBean carList;

	public CarListItem(CarListBean carList) {
		this.carList = carList;
	}

	public CarListBean getCarList() {
		return carList;
	}

}
