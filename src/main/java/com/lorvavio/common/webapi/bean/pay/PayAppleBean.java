/*
 * Wraps a single String Tn with a getter and setter and no validation.
 */
package com.lorvavio.common.webapi.bean.pay;

import java.io.Serializable;

public class PayAppleBean implements Serializable{

	private String Tn;

	public String getTn() {
		return Tn;
	}

	public void setTn(String Tn) {
		this.Tn = Tn;
	}
	
	
	
}
