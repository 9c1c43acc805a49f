/*
 * Serializable holder for a list of CarListRedIds entries, read and replaced through a plain
 * getter and setter.
 */
package com.lorvavio.common.webapi.bean.rental;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * pro: 有红包的车辆id
 */

public class CarListRed implements Serializable {

	private  ArrayList<CarListRedIds> reds;

	public ArrayList<CarListRedIds> getReds() {
		return reds;
	}

	public void setReds(ArrayList<CarListRedIds> reds) {
		this.reds = reds;
	}
}
