package com.lorvavio.common.webapi.bean.other;

import java.io.Serializable;

/**
 * One car series of a brand (tgtxl/listAutoModels), with its brand and the channel name the list
 * groups by.
 */
public class CarModel implements Serializable {
	private int Id;
	private String Name;
	private int BrandID;
	private String BrandName;
	private String ChannelName;
	private String Logo;

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public int getBrandID() {
		return BrandID;
	}

	public String getBrandName() {
		return BrandName;
	}

	public String getChannelName() {
		return ChannelName;
	}

	public String getLogo() {
		return Logo;
	}
}
