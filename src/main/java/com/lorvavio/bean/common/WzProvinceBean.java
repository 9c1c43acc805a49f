/*
 * Read-only province record holding a name and an int code. It is Serializable, so it can travel
 * in an Intent extra.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;

/**
 * One province of the violation-query city picker: its name and code (the bundled list also
 * carries the initial letter PY, which nothing reads).
 */
public class WzProvinceBean implements Serializable {
	private String PName;
	private int PCode;

	public String getPName() {
		return PName;
	}

	public int getPCode() {
		return PCode;
	}
}
