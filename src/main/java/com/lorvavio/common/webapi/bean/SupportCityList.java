/*
 * Wraps a list of SupportCity entries in the field Data. That field is null until setData is
 * called and holds the passed list itself.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.List;

public class SupportCityList implements Serializable {

	private static final long serialVersionUID = 428502026388178669L;

	private List<SupportCity> Data;

	public List<SupportCity> getData() {
		return Data;
	}

	public void setData(List<SupportCity> list) {
		Data = list;
	}

}
