/*
 * Gathers a shop's base profile into one serializable object. It holds the name, address, phone,
 * work time, a float score, counts, ids and image strings. It also holds nested lists of
 * StoreDetailBusiness, StoreDetailHonors and MapDataLabelBean entries. Each accessor is a direct
 * field read or write, so lists and arrays are shared with whoever passes or receives them.
 */
package com.lorvavio.common.webapi.bean.newbean;

import com.lorvavio.common.webapi.bean.MapDataLabelBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 *@description 商铺 商家基础信息
 */
public class StoreDetailInfo implements Serializable{
	/**
	 * Unlike the int Enabled in StoreDetailComment, this is a boolean, so its getter is isEnabled;
	 * it reads false until set.
	 */
	private boolean Enabled;
	private String Address;
	private String BusinessItem;
	/**
	 * The getter returns this list itself; it is null until a setter supplies one.
	 */
	private ArrayList<StoreDetailBusiness> BusinessTypes;
	/**
	 * Comments here is a count held as an int, whereas StoreServiceDetailBean keeps the comments
	 * themselves as a list of StoreDetailComment.
	 */
	private int Comments;
	private String Description;
	private ArrayList<StoreDetailHonors> Honors;
	/**
	 * Icon to Icon5 are five separate strings with separate accessors; no array ties them
	 * together, so a sixth icon means a new field plus a getter and a setter.
	 */
	private String Icon;
	private String Icon2;
	private String Icon3;
	private String Icon4;
	private String Icon5;
	private int Id;
	private String[] Imgs;
	private String Name;
	private int Orders;
	private String Position;
	/**
	 * Score is a float here but a double in StoreRankList, so copying this value into that one
	 * widens without a cast, while the reverse needs an explicit cast.
	 */
	private float Score;
	private int ServiceId;
	private String TelPhone;
	private int TicketId;
	/**
	 * An int, not a boolean; any integer is stored as given, and an unset shop reads 0.
	 */
	private int Vacation;
	private String WorkTime;
    /**
     * A plain int; this class does not compute it from Score or Orders.
     */
    private int Rank; //商家排名的排
	/**
	 * MapDataLabelBean entries from the parent bean package; the list is returned as stored.
	 */
	private ArrayList<MapDataLabelBean> Label;  //标签
	
	public boolean isEnabled() {
		return Enabled;
	}
	public void setEnabled(boolean enabled) {
		Enabled = enabled;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getBusinessItem() {
		return BusinessItem;
	}
	public void setBusinessItem(String businessItem) {
		BusinessItem = businessItem;
	}
	public ArrayList<StoreDetailBusiness> getBusinessTypes() {
		return BusinessTypes;
	}
	public void setBusinessTypes(ArrayList<StoreDetailBusiness> businessTypes) {
		BusinessTypes = businessTypes;
	}
	public int getComments() {
		return Comments;
	}
	public void setComments(int comments) {
		Comments = comments;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public ArrayList<StoreDetailHonors> getHonors() {
		return Honors;
	}
	public void setHonors(ArrayList<StoreDetailHonors> honors) {
		Honors = honors;
	}
	public String getIcon() {
		return Icon;
	}
	public void setIcon(String icon) {
		Icon = icon;
	}
	public String getIcon2() {
		return Icon2;
	}
	public void setIcon2(String icon2) {
		Icon2 = icon2;
	}
	public String getIcon3() {
		return Icon3;
	}
	public void setIcon3(String icon3) {
		Icon3 = icon3;
	}
	public String getIcon4() {
		return Icon4;
	}
	public void setIcon4(String icon4) {
		Icon4 = icon4;
	}
	public String getIcon5() {
		return Icon5;
	}
	public void setIcon5(String icon5) {
		Icon5 = icon5;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String[] getImgs() {
		return Imgs;
	}
	public void setImgs(String[] imgs) {
		Imgs = imgs;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public int getOrders() {
		return Orders;
	}
	public void setOrders(int orders) {
		Orders = orders;
	}
	public String getPosition() {
		return Position;
	}
	public void setPosition(String position) {
		Position = position;
	}
	public float getScore() {
		return Score;
	}
	public void setScore(float score) {
		Score = score;
	}
	public int getServiceId() {
		return ServiceId;
	}
	public void setServiceId(int serviceId) {
		ServiceId = serviceId;
	}
	public String getTelPhone() {
		return TelPhone;
	}
	public void setTelPhone(String telPhone) {
		TelPhone = telPhone;
	}
	public int getTicketId() {
		return TicketId;
	}
	public void setTicketId(int ticketId) {
		TicketId = ticketId;
	}
	public int getVacation() {
		return Vacation;
	}
	public void setVacation(int vacation) {
		Vacation = vacation;
	}
	public String getWorkTime() {
		return WorkTime;
	}
	public void setWorkTime(String workTime) {
		WorkTime = workTime;
	}

    public int getRank() {
        return Rank;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

	public ArrayList<MapDataLabelBean> getLabel() {
		return Label;
	}

	public void setLabel(ArrayList<MapDataLabelBean> label) {
		Label = label;
	}
}
