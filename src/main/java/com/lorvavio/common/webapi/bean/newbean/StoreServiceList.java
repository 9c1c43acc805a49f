/*
 * Holds one entry in the service list of StoreServiceBean: id, business type id, name, description
 * and two prices.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 *
 *@description 商铺 - 服务列表
 */
public class StoreServiceList implements Serializable {
    private int Id;
    private int BusinessTypeId;
	private String Name; //服务名称
	private String Description; //服务描述
    /**
     * Both prices read 0.0 when never set.
     */
    private double VipPrice;  //会员价

    /**
     * Named OriginPrice here, while StoreServiceDetailService uses OriginalPrice, so code moving a
     * price between the two must map the names by hand.
     */
    private double OriginPrice;//原价


	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getBusinessTypeId() {
		return BusinessTypeId;
	}

	public void setBusinessTypeId(int businessTypeId) {
		BusinessTypeId = businessTypeId;
	}

	public double getVipPrice() {
		return VipPrice;
	}

	public void setVipPrice(double vipPrice) {
		VipPrice = vipPrice;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public double getOriginPrice() {
		return OriginPrice;
	}

	public void setOriginPrice(double originPrice) {
		OriginPrice = originPrice;
	}
}
