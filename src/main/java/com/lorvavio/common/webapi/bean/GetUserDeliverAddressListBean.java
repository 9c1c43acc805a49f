package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * One delivery address of the user (user/@getUserDeliverAddressList). edit is local only: the
 * list is in edit mode.
 */
public class GetUserDeliverAddressListBean implements Serializable {
	private int Id;
	private String AddresseeName;
	private String PhoneNum;
	private String ProvinceName;
	private String CityName;
	private String DistrictName;
	private String AddressDetail;
	private String FullAddress;
	private boolean IsDefault;
	private boolean edit;

	public int getId() {
		return Id;
	}

	public String getAddresseeName() {
		return AddresseeName;
	}

	public String getPhoneNum() {
		return PhoneNum;
	}

	public String getProvinceName() {
		return ProvinceName;
	}

	public String getCityName() {
		return CityName;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public String getAddressDetail() {
		return AddressDetail;
	}

	public String getFullAddress() {
		return FullAddress;
	}

	public boolean isDefault() {
		return IsDefault;
	}

	public void setDefault(boolean isDefault) {
		IsDefault = isDefault;
	}

	public boolean isEdit() {
		return edit;
	}

	public void setEdit(boolean edit) {
		this.edit = edit;
	}
}
