/*
 * Read-only record of one district, holding its name and int code. It is Serializable, so
 * instances or lists of them can go into an Intent extra.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;

/**
 * One district of the located city (user/@findByCityIdForDistrict): its name and code.
 */
public class CityDistrictBean implements Serializable {
	private String dName;
	private int dCode;

	public String getdName() {
		return dName;
	}

	public int getdCode() {
		return dCode;
	}
}
