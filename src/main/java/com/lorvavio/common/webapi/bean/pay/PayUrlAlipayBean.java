/*
 * Wraps one String OrderString, stored and returned unchanged with no encoding or validation.
 */
package com.lorvavio.common.webapi.bean.pay;

import java.io.Serializable;

public class PayUrlAlipayBean implements Serializable{

	private String OrderString;

	public String getOrderString() {
		return OrderString;
	}

	public void setOrderString(String OrderString) {
		this.OrderString = OrderString;
	}
	
	
}
