/*
 * Gives the shop side of a service detail: id, name, address and an image string array. Its Id is
 * the value that StoreServiceDetailService keeps as EnterpriseId, and this class does not check
 * that the two match.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 *
 *@description 商铺 - 服务
 */
public class StoreServiceDetailEnterprise implements Serializable {
    private int Id;  //商家的id
	private String Name;  //商家名字
    private String Address; //商家地址
	private String[] Imgs; //商家图片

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

	public String[] getImgs() {
		return Imgs;
	}

	public void setImgs(String[] imgs) {
		Imgs = imgs;
	}
}
