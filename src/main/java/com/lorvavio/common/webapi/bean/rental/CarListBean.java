package com.lorvavio.common.webapi.bean.rental;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One car of the user's car list (UserCarListBean.carList); keys in the camelCase that list uses.
 * drivingLicenseState: 0 none, 1 being certified, 2 passed, 3 refused.
 */
public class CarListBean implements Serializable {
	private int id;
	private String plateNo;
	private String frameNo;
	private String engineNo;
	private String city;
	private int brandId;
	private String brandName;
	private int modelId;
	private String modelName;
	private int detailId;
	private String detailName;
	private String registDate;
	private int drivingLicenseState;
	private String defaultMsg;
	private String logo;
	private String auditTip;
	private String carTip;
	private ArrayList<CarListMenu> menus;
	private boolean selected;
	private boolean vip;

	public int getId() {
		return id;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public String getFrameNo() {
		return frameNo;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public String getCity() {
		return city;
	}

	public int getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public int getModelId() {
		return modelId;
	}

	public String getModelName() {
		return modelName;
	}

	public int getDetailId() {
		return detailId;
	}

	public String getDetailName() {
		return detailName;
	}

	public String getRegistDate() {
		return registDate;
	}

	public int getDrivingLicenseState() {
		return drivingLicenseState;
	}

	public String getDefaultMsg() {
		return defaultMsg;
	}

	public String getLogo() {
		return logo;
	}

	public String getAuditTip() {
		return auditTip;
	}

	public String getCarTip() {
		return carTip;
	}

	public ArrayList<CarListMenu> getMenus() {
		return menus;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isVip() {
		return vip;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}
}
