/*
 * Mutable so that a tap can flip show in place.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * One check box: key is the text shown, value the id it stands for, show whether it is checked.
 */
public class CheckBoxCell implements Serializable {
	private String key;
	private String value;
	/**
	 * Starts false, so a new cell is unchecked until setShow(true).
	 */
	private boolean show;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}
}
