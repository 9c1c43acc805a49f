/*
 * Immutable pairing of an int index with a SelectCity, both fixed at construction and returned
 * unchanged by the getters.
 */
package com.lorvavio.cdd.event;

import com.lorvavio.common.bean.SelectCity;

/**
 * 城市选择事件
 *
 */
public class CitySelection {
	/**
	 * 索引
	 */
	private final int index;
	/**
	 * 城市
	 */
	private final SelectCity city;

	public CitySelection(int index, SelectCity city) {
		this.index = index;
		this.city = city;
	}

	public int getIndex() {
		return index;
	}

	public SelectCity getCity() {
		return city;
	}

}
