/*
 * Describes one entry with ids EID and PjId, a name, image, address, phone and work time, counts
 * of Comments and Orders, a double Score, an int Rank, a list of MapDataLabelBean labels, a String
 * array, and strings such as Dis, PageItem, Point and AutoWashLink. All members are private fields
 * behind get/set pairs that pass values through unchanged. No serialVersionUID is declared, so
 * changing the fields alters the derived version id.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WashCarEnterpriseListBean implements Serializable{
	private int EID;
	private String Name;
	private String Img;
	private String Address;
	private int Comments;
	private int Orders;
	/**
	 * Dis and Point are strings, so this class enforces no numeric format or range on them.
	 */
	private String Dis;
	private String PageItem;
	private ArrayList<MapDataLabelBean> Label;
	private String Phone;
	private String Point;
	/**
	 * YaoMoney is an int, so an unset value reads as 0, the same as a real zero.
	 */
	private int YaoMoney;
	/**
	 * Score is a double that starts at 0.0, so an unset score looks the same as an actual score of
	 * zero.
	 */
	private double Score;
	private String WorkTime;
	private String[] Hornors;
	//精彩活动-返回定制的精彩活动链接
	private String AutoWashLink;
	
	private int Rank;
	
	//一键下单-服务id
	private int PjId;
		
	public int getEID() {
		return EID;
	}

	public void setEID(int eID) {
		EID = eID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public int getComments() {
		return Comments;
	}

	public void setComments(int comments) {
		Comments = comments;
	}

	public int getOrders() {
		return Orders;
	}

	public void setOrders(int orders) {
		Orders = orders;
	}

	public String getDis() {
		return Dis;
	}

	public void setDis(String dis) {
		Dis = dis;
	}

	public String getPageItem() {
		return PageItem;
	}

	public void setPageItem(String pageItem) {
		PageItem = pageItem;
	}

	/**
	 * Returns the stored label list itself, so changes made through it affect this entry.
	 */
	public ArrayList<MapDataLabelBean> getLabel() {
		return Label;
	}

	public void setLabel(ArrayList<MapDataLabelBean> label) {
		Label = label;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getPoint() {
		return Point;
	}

	public void setPoint(String point) {
		Point = point;
	}

	public int getYaoMoney() {
		return YaoMoney;
	}

	public void setYaoMoney(int yaoMoney) {
		YaoMoney = yaoMoney;
	}

	public double getScore() {
		return Score;
	}

	public void setScore(double score) {
		Score = score;
	}

	public String getWorkTime() {
		return WorkTime;
	}

	public void setWorkTime(String workTime) {
		WorkTime = workTime;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into it changes this entry's data.
	 */
	public String[] getHornors() {
		return Hornors;
	}

	public void setHornors(String[] hornors) {
		Hornors = hornors;
	}

	public String getAutoWashLink() {
		return AutoWashLink;
	}

	public void setAutoWashLink(String autoWashLink) {
		AutoWashLink = autoWashLink;
	}

	public int getRank() {
		return Rank;
	}

	public void setRank(int rank) {
		Rank = rank;
	}

	/**
	 * PjId, like EID, is an int that reads as 0 until set, so 0 cannot mark a real id apart from a
	 * missing one.
	 */
	public int getPjId() {
		return PjId;
	}

	public void setPjId(int pjId) {
		PjId = pjId;
	}

	
}
