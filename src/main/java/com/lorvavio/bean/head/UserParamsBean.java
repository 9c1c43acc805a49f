/*
 * Carries per-user request data: a token, a uuid, an area id, province, city and district ids, a
 * position with its last timestamp, and a bank card value. It forms the user part of HeadDataBean,
 * and every field is a String stored as given.
 */
package com.lorvavio.bean.head;

import java.io.Serializable;

public class UserParamsBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String Token;
	/**
	 * AreaId is held separately from ProvinceId, CityId and DistrictId, and no code here derives
	 * one from the others.
	 */
	private String AreaId;
	private String cddUuid;
	private String Position;
	/**
	 * Kept as a string next to Position; nothing updates it when setPosition is called.
	 */
	private String LastPositionTimeStamp;
	
	
	private String ProvinceId;//省
	private String CityId;//市
	private String DistrictId;//区
	
	private String BankCard;
	
	public String getBankCard() {
		return BankCard;
	}
	public void setBankCard(String bankCard) {
		BankCard = bankCard;
	}
	public String getProvinceId() {
		return ProvinceId;
	}
	public void setProvinceId(String provinceId) {
		ProvinceId = provinceId;
	}
	public String getCityId() {
		return CityId;
	}
	public void setCityId(String cityId) {
		CityId = cityId;
	}
	public String getDistrictId() {
		return DistrictId;
	}
	public void setDistrictId(String districtId) {
		DistrictId = districtId;
	}
	public String getLastPositionTimeStamp() {
		return LastPositionTimeStamp;
	}
	public void setLastPositionTimeStamp(String lastPositionTimeStamp) {
		LastPositionTimeStamp = lastPositionTimeStamp;
	}
	public String getPosition() {
		return Position;
	}
	public void setPosition(String position) {
		Position = position;
	}
	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}
	public String getCddUuid() {
		return cddUuid;
	}
	public void setCddUuid(String cddUuid) {
		this.cddUuid = cddUuid;
	}
	public String getAreaId() {
		return AreaId;
	}
	public void setAreaId(String areaId) {
		AreaId = areaId;
	}
	
}
