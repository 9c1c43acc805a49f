package com.lorvavio.common.bean;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID of 1. The string fields start as "" rather than null,
 * so their getters never return null until a setter stores null.
 */
public class CarInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private String engineNo = "";
	private String classNo = "";
	private String plateNo = "";
	/**
	 * carType is a String, so the leading zero of "02" is kept. The int fields default to 1, 1 and
	 * 0.
	 */
	private String carType = "02";
	private int userType = 1;
	private int wzType = 1;
	private int ifFen = 0;

	public String getEngineNo() {
		return engineNo;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	public String getClassNo() {
		return classNo;
	}
	public void setClassNo(String classNo) {
		this.classNo = classNo;
	}
	public String getPlateNo() {
		return plateNo;
	}
	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}
	public String getCarType() {
		return carType;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
	public int getUserType() {
		return userType;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
	public int getWzType() {
		return wzType;
	}
	public void setWzType(int wzType) {
		this.wzType = wzType;
	}
	public int getIfFen() {
		return ifFen;
	}
	public void setIfFen(int ifFen) {
		this.ifFen = ifFen;
	}
	
}
