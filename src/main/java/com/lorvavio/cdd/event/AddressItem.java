/*
 * Immutable wrapper around one delivery-address bean; the reference is stored as given, so a null
 * passes through unchanged.
 */
package com.lorvavio.cdd.event;

import com.lorvavio.common.webapi.bean.GetUserDeliverAddressListBean;

/**
 * 地址Item
 *
 */
public class AddressItem {
	private final GetUserDeliverAddressListBean address;

	public AddressItem(GetUserDeliverAddressListBean address) {
		this.address = address;
	}

	public GetUserDeliverAddressListBean getAddress() {
		return address;
	}

}
