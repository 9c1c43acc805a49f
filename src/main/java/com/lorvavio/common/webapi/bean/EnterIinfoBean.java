/*
 * Holds one merchant's details: id, name, description, address, working time, telephone, position,
 * icon, counters, flags, two image arrays, a coupon id and one embedded CarServiceBean. Each
 * getter returns its field and each setter stores its argument unchanged, so arrays and the
 * embedded bean are shared with the caller, not copied. Int flags and counters start at 0, and
 * references start at null. The class is Serializable with a fixed serialVersionUID, and
 * CarServiceBean is also Serializable, so the embedded service serializes with the merchant.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * @Description 商家信息
 */
public class EnterIinfoBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int entId;
	private String name;
	private String zy;
	private String description;
	private String address;
	private String worktime;
	private String telephone;
	/**
	 * Position is one string; nothing here splits it or checks its format.
	 */
	private String position;
	private String icon;
	private String jl;
	/**
	 * An int flag that starts at 0; the code gives no meaning to its values.
	 */
	private int isfreeclean;
	/**
	 * The getter returns this same CarServiceBean object, so a caller's changes to it show up
	 * here. It is null until set.
	 */
	private CarServiceBean carService;
	/**
	 * These counters are plain ints that change only through their setters; nothing here
	 * increments them or keeps them non-negative.
	 */
	private int norder;
	private int isfavor;
	private int npraise;
	private int ncommen;
	private int ispraise;
	/**
	 * The original and thumbnail arrays are set separately, so nothing requires them to have the
	 * same length or matching order.
	 */
	private String[] originalimg;
	private String[] thumbimg;
	private int isshowcoupontip;//是否展示获取劵
	/**
	 * This is an int, while CouponList keeps its TicketId as a String, so matching the two needs a
	 * conversion.
	 */
	private int couponid;//劵id
	
	public int getNorder() {
		return norder;
	}
	public void setNorder(int norder) {
		this.norder = norder;
	}
	public int getCouponid() {
		return couponid;
	}
	public void setCouponid(int couponid) {
		this.couponid = couponid;
	}
	public int getIsshowcoupontip() {
		return isshowcoupontip;
	}
	public void setIsshowcoupontip(int isshowcoupontip) {
		this.isshowcoupontip = isshowcoupontip;
	}
	public String[] getThumbimg() {
		return thumbimg;
	}
	public void setThumbimg(String[] thumbimg) {
		this.thumbimg = thumbimg;
	}
	public String[] getOriginalimg() {
		return originalimg;
	}
	public void setOriginalimg(String[] originalimg) {
		this.originalimg = originalimg;
	}
	public int getIspraise() {
		return ispraise;
	}
	public void setIspraise(int ispraise) {
		this.ispraise = ispraise;
	}
	public int getNcommen() {
		return ncommen;
	}
	public void setNcommen(int ncommen) {
		this.ncommen = ncommen;
	}
	public int getNpraise() {
		return npraise;
	}
	public void setNpraise(int npraise) {
		this.npraise = npraise;
	}
	public CarServiceBean getCarService() {
		return carService;
	}
	public void setCarService(CarServiceBean carService) {
		this.carService = carService;
	}
	public int getIsfreeclean() {
		return isfreeclean;
	}
	public void setIsfreeclean(int isfreeclean) {
		this.isfreeclean = isfreeclean;
	}
	public int getIsfavor() {
		return isfavor;
	}
	public void setIsfavor(int isfavor) {
		this.isfavor = isfavor;
	}
	public int getEntId() {
		return entId;
	}
	public void setEntId(int entId) {
		this.entId = entId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getZy() {
		return zy;
	}
	public void setZy(String zy) {
		this.zy = zy;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getJl() {
		return jl;
	}
	public void setJl(String jl) {
		this.jl = jl;
	}
	public String getWorktime() {
		return worktime;
	}
	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}
	
}
