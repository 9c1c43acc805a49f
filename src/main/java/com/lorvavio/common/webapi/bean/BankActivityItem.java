/*
 * Holds one bank activity entry as five plain fields with getter and setter pairs. The ids are
 * ints and price, title and picture are strings. Because price stays text, a caller must parse it
 * before doing arithmetic.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class BankActivityItem implements Serializable {

	private String Price;
	private String Title;
	private int Id;
	private String Pic;
	private int HotSpotId;
	
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getPic() {
		return Pic;
	}
	public void setPic(String pic) {
		Pic = pic;
	}
	public int getHotSpotId() {
		return HotSpotId;
	}
	public void setHotSpotId(int hotSpotId) {
		HotSpotId = hotSpotId;
	}
	
}
