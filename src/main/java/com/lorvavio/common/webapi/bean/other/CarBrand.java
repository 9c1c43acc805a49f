package com.lorvavio.common.webapi.bean.other;

import java.io.Serializable;

/**
 * A car brand: its id and name.
 */
public class CarBrand implements Serializable {
	private int Id;
	private String Name;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
