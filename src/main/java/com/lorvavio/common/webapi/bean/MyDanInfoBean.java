/*
 * Describes one proxy-payment service entry: an id, a title, an address and a background image. It
 * also has a lower-case serviceId next to the capitalised Id; the two ints are set separately and
 * both read 0 until set.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class MyDanInfoBean implements Serializable{
	private int Id;//    代缴费服务标识	Int	否
	private String Name;//    标题	String	否
	private String Address;//    地址	String	否
	private String Img;//    背景图片	String	否
	private int serviceId;
	
	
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
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getImg() {
		return Img;
	}
	public void setImg(String img) {
		Img = img;
	}
	public int getServiceId() {
		return serviceId;
	}
	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}
}
