package com.lorvavio.common.webapi.bean.other;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Parallel lists of option texts (keys) and the values they stand for.
 */
public class ArrayListStringBean implements Serializable {
	private ArrayList<String> keys;
	private ArrayList<String> values;

	public ArrayList<String> getKeys() {
		return keys;
	}

	public void setKeys(ArrayList<String> keys) {
		this.keys = keys;
	}

	public ArrayList<String> getValues() {
		return values;
	}

	public void setValues(ArrayList<String> values) {
		this.values = values;
	}
}
