/*
 * Immutable pairing of one GasListItemBean with an int position, both set once in the constructor
 * and exposed through getters.
 */
package com.lorvavio.cdd.event;

import com.lorvavio.common.webapi.bean.GasListItemBean;

/**
 * 加油站Item
 *
 */
public class GasItem {
	private final GasListItemBean gasItem;
	private final int position;

	public GasItem(GasListItemBean address, int position) {
		this.gasItem = address;
		this.position = position;
	}

	public GasListItemBean getGasItem() {
		return gasItem;
	}

	public int getPosition() {
		return position;
	}
}
