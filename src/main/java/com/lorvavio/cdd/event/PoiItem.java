/*
 * Immutable pairing of an index with a PoiResult, both set once in the constructor and returned
 * unchanged by the getters.
 */
package com.lorvavio.cdd.event;

import com.lorvavio.common.bean.PoiResult;

/**
 * POI事件
 *
 */
public class PoiItem {
	/**
	 * 下标
	 */
	private final int index;
	/**
	 * POI
	 */
	private final PoiResult poi;

	public PoiItem(int index, PoiResult poi) {
		this.index = index;
		this.poi = poi;
	}

	public int getIndex() {
		return index;
	}

	public PoiResult getPoi() {
		return poi;
	}
}
