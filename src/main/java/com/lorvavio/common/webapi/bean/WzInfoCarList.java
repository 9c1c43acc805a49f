package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * One traffic violation of a violation query (user/@getWzDetailV3): when and where, what was done,
 * the fine and the penalty points. Amount and point are texts such as "200.0" and "3".
 */
public class WzInfoCarList implements Serializable {
	private String Time;
	private String Address;
	private String Behavior;
	private String Amount;
	private String Point;

	public String getTime() {
		return Time;
	}

	public String getAddress() {
		return Address;
	}

	public String getBehavior() {
		return Behavior;
	}

	public String getAmount() {
		return Amount;
	}

	public String getPoint() {
		return Point;
	}
}
