package com.lorvavio.common.bean;

import com.lorvavio.common.webapi.bean.CarServiceBean;
import com.lorvavio.common.webapi.bean.MapDataLabelBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder for one point-of-interest result. The CarServiceBean and MapDataLabelBean
 * values it holds must themselves be serializable when non-null, or writing an instance fails.
 */
public class PoiResult implements Serializable {
	
	/**
	 * Keep this value when fields change. A different serialVersionUID makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = -5688538340168077212L;
	private String[] Hornors;
	private int Rank;
	private ArrayList<MapDataLabelBean> Label;
	private CarServiceBean carService;
	private double Score;
	/**
	 * This is the only string field with a default. The other string fields start as null.
	 */
	private String permanentid="";// 全局唯一的永久id
	private String name;
	private String address;
	private String phone;
	/**
	 * Distance and price are kept as text, and no numeric parsing happens in this class.
	 */
	private String distance;
	private String coord; //POI坐标
	private int id;
	private String price;
	private int support;
	private int npraise; //好评数
	private int norder; //订单数
	private int ncommen; //评论数
	private String info1; //商户信息1
	private String info2; //商户信息2
	/**
	 * These are boxed Booleans, so they stay null until set. Unboxing an unset one into a boolean
	 * throws NullPointerException.
	 */
	private Boolean parameter1;
    private Boolean parameter2;
    private Boolean parameter3;
    private String logo; //品牌logo
    private int orderID;
    private String brandName; //品牌名称
    private boolean isSpecial; //是否特惠
    private boolean isRecommend; //是否重点推荐
    private String WorkTime; //营业时间
    private String AutoWashLink;
    private int PjId;
    
	public Boolean getParameter1() {
		return parameter1;
	}
	public void setParameter1(Boolean parameter1) {
		this.parameter1 = parameter1;
	}
	public Boolean getParameter2() {
		return parameter2;
	}
	public void setParameter2(Boolean parameter2) {
		this.parameter2 = parameter2;
	}
	public Boolean getParameter3() {
		return parameter3;
	}
	public void setParameter3(Boolean parameter3) {
		this.parameter3 = parameter3;
	}
	public String getInfo1() {
		return info1;
	}
	public void setInfo1(String info1) {
		this.info1 = info1;
	}
	public String getInfo2() {
		return info2;
	}
	public void setInfo2(String info2) {
		this.info2 = info2;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public int getNorder() {
		return norder;
	}
	public void setNorder(int norder) {
		this.norder = norder;
	}
	public int getNpraise() {
		return npraise;
	}
	public void setNpraise(int npraise) {
		this.npraise = npraise;
	}
	public int getNcommen() {
		return ncommen;
	}
	public void setNcommen(int ncommen) {
		this.ncommen = ncommen;
	}
	public CarServiceBean getCarService() {
		return carService;
	}
	public void setCarService(CarServiceBean carService) {
		this.carService = carService;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public int getSupport() {
		return support;
	}
	public void setSupport(int support) {
		this.support = support;
	}
	public int getOrderID() {
		return orderID;
	}
	public void setOrderID(int orderID) {
		this.orderID = orderID;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getPermanentid() {
		return permanentid;
	}
	public void setPermanentid(String permanentid) {
		this.permanentid = permanentid;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	public String getCoord() {
		return coord;
	}
	public void setCoord(String coord) {
		this.coord = coord;
	}
	public boolean isSpecial() {
		return isSpecial;
	}
	/**
	 * setIsSpecial and setSpecial below both write the same field.
	 */
	public void setIsSpecial(boolean isSpecial) {
		this.isSpecial = isSpecial;
	}
	public boolean isRecommend() {
		return isRecommend;
	}
	public void setIsRecommend(boolean isRecommend) {
		this.isRecommend = isRecommend;
	}
	/**
	 * Returns the stored list itself, so changes made by the caller change this result.
	 */
	public ArrayList<MapDataLabelBean> getLabel() {
		return Label;
	}
	public void setLabel(ArrayList<MapDataLabelBean> label) {
		Label = label;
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
	 * Returns the stored array itself, not a copy.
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
	 * Writes the same field as setIsSpecial. Paired with isSpecial() it forms the bean property
	 * "special", while setIsSpecial forms "isSpecial". setRecommend mirrors this.
	 */
	public void setSpecial(boolean isSpecial) {
		this.isSpecial = isSpecial;
	}
	public void setRecommend(boolean isRecommend) {
		this.isRecommend = isRecommend;
	}
	public int getPjId() {
		return PjId;
	}
	public void setPjId(int pjId) {
		PjId = pjId;
	}
	
	
}
