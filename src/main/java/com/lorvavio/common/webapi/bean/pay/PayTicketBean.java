/*
 * Holds the same String and int price fields as PayInfoServiceBean plus four fields with explicit
 * initial values, all exposed through plain getters and setters.
 */
package com.lorvavio.common.webapi.bean.pay;

import java.io.Serializable;

public class PayTicketBean implements Serializable {

	private String Id;
	private String Item;
	private int Price;
	private String Title;
	private String Tip;
	private String Img;
	/**
	 * EntMatchType 0, ServiceIdUseForPay false and ServiceId 0 equal Java's defaults.
	 * SpecificLabel is the one that differs, starting as an empty String instead of null.
	 */
	private int EntMatchType = 0;
	private String SpecificLabel = "";
	/**
	 * ServiceIdUseForPay and ServiceId are independent. The flag does not gate what getServiceId
	 * returns, so a nonzero id can coexist with a false flag.
	 */
	private boolean ServiceIdUseForPay = false;
	private int ServiceId = 0;

	public String getId() {
		return Id;
	}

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

	public int getEntMatchType() {
		return EntMatchType;
	}

	public void setEntMatchType(int entMatchType) {
		EntMatchType = entMatchType;
	}

	public String getSpecificLabel() {
		return SpecificLabel;
	}

	public void setSpecificLabel(String specificLabel) {
		SpecificLabel = specificLabel;
	}

	public boolean isServiceIdUseForPay() {
		return ServiceIdUseForPay;
	}

	public void setServiceIdUseForPay(boolean serviceIdUseForPay) {
		ServiceIdUseForPay = serviceIdUseForPay;
	}

	public int getServiceId() {
		return ServiceId;
	}

	public void setServiceId(int serviceId) {
		ServiceId = serviceId;
	}

}
