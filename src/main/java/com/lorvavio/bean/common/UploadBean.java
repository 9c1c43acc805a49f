/*
 * Stores nine text fields about a car record: brand, owner, address, registration and issue dates,
 * plate, frame and engine numbers, and an image address. Every field is a String with a plain
 * accessor pair, so dates and numbers are neither parsed nor validated here.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;

public class UploadBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String Brand;
	private String Owner;
	private String Address;
	private String RegDate;
	private String CarNo;
	private String FrameNo;
	private String IssueDate;
	/**
	 * ImgUrl is stored separately from the other fields, and nothing here checks that they agree.
	 */
	private String ImgUrl;
	private String EngineNo;
	
	public String getBrand() {
		return Brand;
	}
	public void setBrand(String brand) {
		Brand = brand;
	}
	public String getOwner() {
		return Owner;
	}
	public void setOwner(String owner) {
		Owner = owner;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getRegDate() {
		return RegDate;
	}
	public void setRegDate(String regDate) {
		RegDate = regDate;
	}
	public String getCarNo() {
		return CarNo;
	}
	public void setCarNo(String carNo) {
		CarNo = carNo;
	}
	public String getFrameNo() {
		return FrameNo;
	}
	public void setFrameNo(String frameNo) {
		FrameNo = frameNo;
	}
	public String getIssueDate() {
		return IssueDate;
	}
	public void setIssueDate(String issueDate) {
		IssueDate = issueDate;
	}
	public String getImgUrl() {
		return ImgUrl;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	public String getEngineNo() {
		return EngineNo;
	}
	public void setEngineNo(String engineNo) {
		EngineNo = engineNo;
	}
	
}
