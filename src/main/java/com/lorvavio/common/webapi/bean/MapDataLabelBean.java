/*
 * Holds one label for a map entry: its text and its colour, each a String read and written through
 * a plain getter and setter.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class MapDataLabelBean implements Serializable{

	private static final long serialVersionUID = 1L;

	
	private String Text;////内容
	private String Color;////颜色
	
	public String getText() {
		return Text;
	}
	public void setText(String text) {
		Text = text;
	}
	public String getColor() {
		return Color;
	}
	public void setColor(String color) {
		Color = color;
	}
	
}
