/*
 * Holds one row of a shop ranking: the shop's EntId, name, icon and address, an int rank, a double
 * score, and int counts for orders, views and comments. Values are stored exactly as set. Nothing
 * here sorts rows or derives Rank from Score, so rank and score can disagree if the producer sends
 * them that way.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 *
 *@description 商家排名
 */
public class StoreRankList implements Serializable {
    private int Orders;
    private double Score;
    private int Views;
    private String Address;
    /**
     * Named EntId here, as in TicketUsedInfoBean, while StoreDetailInfo names its id field Id.
     */
    private int EntId;
    private int Comments;
    private int Rank;
    private String Name;
    private String Icon;

	public int getOrders() {
		return Orders;
	}

	public void setOrders(int orders) {
		Orders = orders;
	}

	public double getScore() {
		return Score;
	}

	public void setScore(double score) {
		Score = score;
	}

	public int getViews() {
		return Views;
	}

	public void setViews(int views) {
		Views = views;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public int getEntId() {
		return EntId;
	}

	public void setEntId(int entId) {
		EntId = entId;
	}

	public int getComments() {
		return Comments;
	}

	public void setComments(int comments) {
		Comments = comments;
	}

	public int getRank() {
		return Rank;
	}

	public void setRank(int rank) {
		Rank = rank;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}
}
