/*
 * Mutable single-string holder. The field's "" initializer runs before the constructor body, so
 * the constructor argument wins.
 */
package com.lorvavio.cdd.event;

/**
 * 文本Item
 *
 */
public class TextItem {
	public TextItem(String text) {
		this.text = text;
	}
	private String text = "";
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	
}
