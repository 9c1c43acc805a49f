/*
 * Holds String id, item, title, tip, image and memo fields plus an int price.
 */
package com.lorvavio.common.webapi.bean.pay;

import java.io.Serializable;

public class PayInfoServiceBean implements Serializable {

	private String Id;
	private String Item;
	private int Price;
	private String Title;
	private String Tip;
	private String Img;
	private String Memo;

	public String getId() {
		return Id;
	}

	/**
	 * The setters take lowercase parameters and assign the capitalized fields without this. This
	 * works only because Java names are case-sensitive; renaming a parameter to match its field
	 * would turn the assignment into a self-assignment.
	 */
	public void setId(String id) {
		Id = id;
	}

	public String getItem() {
		return Item;
	}

	public void setItem(String item) {
		Item = item;
	}

	public int getPrice() {
		return Price;
	}

	public void setPrice(int price) {
		Price = price;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getTip() {
		return Tip;
	}

	public void setTip(String tip) {
		Tip = tip;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String getMemo() {
		return Memo;
	}

	public void setMemo(String memo) {
		Memo = memo;
	}

}
