/*
 * A read-only pair filled by reflection: the id and display name of one bank filter entry.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * A bank whose card offers can be filtered on: its id and name.
 */
public class BankActivityType implements Serializable {
	private int Id;
	private String Name;

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}
}
