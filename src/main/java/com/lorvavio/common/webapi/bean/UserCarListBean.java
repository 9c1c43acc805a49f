/*
 * Bundles defaultBanner and defaultMsg strings, a String array platinumMemberPlatenos, an int
 * drivingLicenseState and an ArrayList of CarListBean entries. Only drivingLicenseState has an
 * initial value (0), so every other field reads as null until its setter runs. No serialVersionUID
 * is declared.
 */
package com.lorvavio.common.webapi.bean;

import com.lorvavio.common.webapi.bean.rental.CarListBean;

import java.io.Serializable;
import java.util.ArrayList;

public class UserCarListBean implements Serializable {
	
	//添加车辆页
	private String defaultBanner;
	private String defaultMsg;
	
	//pb信息
	private String[] platinumMemberPlatenos;
	
	//驾驶证认证状态
	private int drivingLicenseState = 0;//1认证中，2通过 ，3拒绝
	
	//车辆列表
	private ArrayList<CarListBean> carList;

	public String getDefaultBanner() {
		return defaultBanner;
	}

	public void setDefaultBanner(String defaultBanner) {
		this.defaultBanner = defaultBanner;
	}

	public String getDefaultMsg() {
		return defaultMsg;
	}

	public void setDefaultMsg(String defaultMsg) {
		this.defaultMsg = defaultMsg;
	}

	/**
	 * Returns the stored array itself, so writing into the returned array changes this bean's
	 * data.
	 */
	public String[] getPlatinumMemberPlatenos() {
		return platinumMemberPlatenos;
	}

	public void setPlatinumMemberPlatenos(String[] platinumMemberPlatenos) {
		this.platinumMemberPlatenos = platinumMemberPlatenos;
	}

	public int getDrivingLicenseState() {
		return drivingLicenseState;
	}

	public void setDrivingLicenseState(int drivingLicenseState) {
		this.drivingLicenseState = drivingLicenseState;
	}

	/**
	 * Returns the stored list itself. Adding or removing entries through it changes what later
	 * calls to getCarList see.
	 */
	public ArrayList<CarListBean> getCarList() {
		return carList;
	}

	public void setCarList(ArrayList<CarListBean> carList) {
		this.carList = carList;
	}

	
}
