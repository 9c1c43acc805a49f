/*
 * Describes one service point with string fields for name, type name, address, position, phone and
 * work time, plus an int Id. Values are kept exactly as set, with no checks. No serialVersionUID
 * is declared, so Java derives one from the class shape and changing the fields can break reading
 * older serialized data.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class ServicePointList implements Serializable{
	private String WorkTime;
	public String getWorkTime() {
		return WorkTime;
	}

	public void setWorkTime(String workTime) {
		WorkTime = workTime;
	}

	private String TypeName;
 
	private String Address;
	private String Position;
	private String Tel;
	private int Id;
	private String Name;
	/**
	 * hasClick is the only field given an initial value. It starts false and changes only through
	 * setHasClick, because nothing in this class resets it.
	 */
	private boolean hasClick = false;

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
	}

	public String getTel() {
		return Tel;
	}

	public void setTel(String tel) {
		Tel = tel;
	}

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

	public boolean isHasClick() {
		return hasClick;
	}

	public void setHasClick(boolean hasClick) {
		this.hasClick = hasClick;
	}
	
	

	
}
