package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of a violation query (user/@getWzDetailV3). Type 0: violations listed in WzInfos; 1: none
 * (Tip says so); 2: a tip with an optional web link (Url, Button); 3: a tip with an optional button
 * back to the form. CarInfos holds the queried car's records; an empty list counts as a failed
 * query.
 */
public class WzInfoData implements Serializable {
	private int Type;
	private String Tip;
	private String Url;
	private String Button;
	private ArrayList<Object> CarInfos;
	private ArrayList<WzInfoCarList> WzInfos;

	public int getType() {
		return Type;
	}

	public String getTip() {
		return Tip;
	}

	public String getUrl() {
		return Url;
	}

	public String getButton() {
		return Button;
	}

	public ArrayList<Object> getCarInfos() {
		return CarInfos;
	}

	public ArrayList<WzInfoCarList> getWzInfos() {
		return WzInfos;
	}
}
