/*
 * Holds one record made of an int id, two double amounts, two time strings and several text
 * fields, each exposed by a plain getter and setter with no validation.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class VoucherListBean implements Serializable{

	/**
	 * Both times are kept as raw Strings, and no order between CreateTime and ExpireTime is
	 * enforced.
	 */
	private String ExpireTime;
	private String CreateTime;
	/**
	 * Limit and Value are doubles, so a decimal such as 0.1 is stored in binary floating point and
	 * may not compare exactly. Nothing here checks Value against Limit.
	 */
	private double Limit;
	private double Value;
	private int Id;
	private String Name;
	private String SourceName;
	private String StintDesc;
	private String Link;
	private String LinkName;
	
	
	
	
	public int getId() {
		return Id;
	}
	public void setId(int Id) {
		this.Id = Id;
	}
	public double getValue() {
		return Value;
	}
	public void setValue(double Value) {
		this.Value = Value;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String CreateTime) {
		this.CreateTime = CreateTime;
	}
	public String getExpireTime() {
		return ExpireTime;
	}
	public void setExpireTime(String ExpireTime) {
		this.ExpireTime = ExpireTime;
	}
	public double getLimit() {
		return Limit;
	}
	public void setLimit(double Limit) {
		this.Limit = Limit;
	}
	public String getName() {
		return Name;
	}
	public void setName(String Name) {
		this.Name = Name;
	}
	public String getStintDesc() {
		return StintDesc;
	}
	public void setStintDesc(String StintDesc) {
		this.StintDesc = StintDesc;
	}
	public String getSourceName() {
		return SourceName;
	}
	public void setSourceName(String SourceName) {
		this.SourceName = SourceName;
	}
	public String getLink() {
		return Link;
	}
	public void setLink(String Link) {
		this.Link = Link;
	}
	public String getLinkName() {
		return LinkName;
	}
	public void setLinkName(String LinkName) {
		this.LinkName = LinkName;
	}
	
	
}
