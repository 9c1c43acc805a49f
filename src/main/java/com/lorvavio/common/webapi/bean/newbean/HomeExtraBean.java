/*
 * Holds a single FreePwd string with a plain getter and setter. It stays null until set.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class HomeExtraBean implements Serializable{

	private String FreePwd;

	public String getFreePwd() {
		return FreePwd;
	}
	public void setFreePwd(String freePwd) {
		this.FreePwd = freePwd;
	}
}
