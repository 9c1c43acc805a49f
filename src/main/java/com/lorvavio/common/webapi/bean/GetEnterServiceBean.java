/*
 * Describes one service inside GetEnterInfoBean's service list: an id, a name, two prices, a
 * purchase link and a sale count. Accessors are plain field reads and writes. The int fields start
 * at 0 and the strings start null until set.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class GetEnterServiceBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	 /**
	  * @param ServiceId：服务ID
	  * @param ServiceName：服务名称
	  * @param OriginalPrice: 服务原价
	  * @param VipPrice: 折扣价
	  * @param BuyUrl: 购买地址
	  * @param SellNum: 售卖数
	  */
	 private int ServiceId;
	 private String ServiceName;
	 /**
	  * Both prices are strings, so this class does no arithmetic or comparison between them.
	  */
	 private String OriginalPrice;
	 private String VipPrice;
	 private String BuyUrl;
	 private int SellNum;
	 
	public int getServiceId() {
		return ServiceId;
	}
	public void setServiceId(int serviceId) {
		ServiceId = serviceId;
	}
	public String getServiceName() {
		return ServiceName;
	}
	public void setServiceName(String serviceName) {
		ServiceName = serviceName;
	}
	public String getOriginalPrice() {
		return OriginalPrice;
	}
	public void setOriginalPrice(String originalPrice) {
		OriginalPrice = originalPrice;
	}
	public String getVipPrice() {
		return VipPrice;
	}
	public void setVipPrice(String vipPrice) {
		VipPrice = vipPrice;
	}
	public String getBuyUrl() {
		return BuyUrl;
	}
	public void setBuyUrl(String buyUrl) {
		BuyUrl = buyUrl;
	}
	public int getSellNum() {
		return SellNum;
	}
	public void setSellNum(int sellNum) {
		SellNum = sellNum;
	}

}
