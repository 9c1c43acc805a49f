/*
 * Describes one enterprise shown in map results: phone, name, score, logo, address, service, base
 * labour price, distance, a map address, id, special and recommended flags, working hours, praise
 * and comment counts, a free-wash value, an order value, and a list of MapDataLabelBean labels.
 * Most display values are Strings, so score, price and distance have to be parsed before they can
 * be compared numerically, while the id and the counts are ints. All access is through plain
 * getters and setters with no checks.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MapDataJasonBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String entphone;/// 企业电话
	private String entname;/// 企业名称
	private String entpoint;/// 企业分数
	private String entimg;/// logo路径
	private String entaddress;/// 地址
	private String entservice;/// 服务名称
	private String entprice;/// 基本工时费
	private String entdistance;/// 距离
	/**
	 * Spelled endpointbd, with "end" rather than the "ent" of the other fields, and its accessors
	 * keep that spelling.
	 */
	private String endpointbd;/// 百度地址
	private int entid;
	/**
	 * Both flags have getters without the field prefix (isSpecial(), isRecommend()) but setters
	 * with it (setIsSpecial, setIsRecommend).
	 */
	private boolean isSpecial;
	private boolean isRecommend;
	private String entworktime;
	private int npraise;///好评数
	private int ncommen;///差评数
	/**
	 * An int, not a boolean; the getter returns the raw number, so callers decide which values
	 * count as yes.
	 */
	private int isfreeclean;///是否免费清洗
	/**
	 * Time in seconds held as an int, which tops out at 2147483647 seconds, about 68 years.
	 */
	private int norder;///时间转换秒
	
	/**
	 * Null until setLabel is called; the list passed in is stored without copying, so later
	 * changes to it show through getLabel.
	 */
	private ArrayList<MapDataLabelBean> label;

	public int getNorder() {
		return norder;
	}
	public void setNorder(int norder) {
		this.norder = norder;
	}
	public String getEntphone() {
		return entphone;
	}
	public void setEntphone(String entphone) {
		this.entphone = entphone;
	}
	public String getEntname() {
		return entname;
	}
	public void setEntname(String entname) {
		this.entname = entname;
	}
	public String getEntpoint() {
		return entpoint;
	}
	public void setEntpoint(String entpoint) {
		this.entpoint = entpoint;
	}
	public String getEntimg() {
		return entimg;
	}
	public void setEntimg(String entimg) {
		this.entimg = entimg;
	}
	public String getEntaddress() {
		return entaddress;
	}
	public void setEntaddress(String entaddress) {
		this.entaddress = entaddress;
	}
	public String getEntservice() {
		return entservice;
	}
	public void setEntservice(String entservice) {
		this.entservice = entservice;
	}
	public String getEntprice() {
		return entprice;
	}
	public void setEntprice(String entprice) {
		this.entprice = entprice;
	}
	public String getEntdistance() {
		return entdistance;
	}
	public void setEntdistance(String entdistance) {
		this.entdistance = entdistance;
	}
	public String getEndpointbd() {
		return endpointbd;
	}
	public void setEndpointbd(String endpointbd) {
		this.endpointbd = endpointbd;
	}
	
	public String getEntworktime() {
		return entworktime;
	}
	public void setEntworktime(String entworktime) {
		this.entworktime = entworktime;
	}
	public int getIsfreeclean() {
		return isfreeclean;
	}
	public void setIsfreeclean(int isfreeclean) {
		this.isfreeclean = isfreeclean;
	}
	public int getEntid() {
		return entid;
	}
	public void setEntid(int entid) {
		this.entid = entid;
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
	
	public boolean isRecommend() {
		return isRecommend;
	}
	public void setIsRecommend(boolean isRecommend) {
		this.isRecommend = isRecommend;
	}
	public boolean isSpecial() {
		return isSpecial;
	}
	public void setIsSpecial(boolean isSpecial) {
		this.isSpecial = isSpecial;
	}
	public ArrayList<MapDataLabelBean> getLabel() {
		return label;
	}
	public void setLabel(ArrayList<MapDataLabelBean> label) {
		this.label = label;
	}
	
	
}
