package com.lorvavio.common.webapi.bean.rental;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * For one car id, the menu titles whose red dot the user has already seen (CarListRed.reds).
 */
public class CarListRedIds implements Serializable {
	private int id;
	private ArrayList<String> names;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public ArrayList<String> getNames() {
		return names;
	}

	public void setNames(ArrayList<String> names) {
		this.names = names;
	}
}
