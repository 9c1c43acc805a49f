/*
 * Pairs a text item with an int value and a chosen flag, which starts as false.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;

public class CommentBean implements Serializable{
	private String Item;
	private int Value;
	private boolean IsChoose = false;

	public String getItem() {
		return Item;
	}

	public void setItem(String item) {
		Item = item;
	}

	public int getValue() {
		return Value;
	}

	public void setValue(int value) {
		Value = value;
	}

	public boolean isChoose() {
		return IsChoose;
	}

	public void setChoose(boolean choose) {
		IsChoose = choose;
	}
}
