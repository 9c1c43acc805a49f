/*
 * Wraps a list of CheckBoxCell items; the getter returns the stored list itself, which is null
 * until setCells is called.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckBoxBody implements Serializable{

	private ArrayList<CheckBoxCell> cells;
	public ArrayList<CheckBoxCell> getCells() {
		return cells;
	}
	public void setCells(ArrayList<CheckBoxCell> cells) {
		this.cells = cells;
	}
	
}
