package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 * Violation-query rules of one city (user/@getWzCityV3). Classa and Engine: 1 when the frame or
 * engine number is needed, 0 when optional; ClassNo and EngineNo: how many trailing characters are
 * needed, 0 for the whole number.
 */
public class WzCityListBean implements Serializable {
	private int Classa;
	private int ClassNo;
	private int Engine;
	private int EngineNo;

	public int getClassa() {
		return Classa;
	}

	public int getClassNo() {
		return ClassNo;
	}

	public int getEngine() {
		return Engine;
	}

	public int getEngineNo() {
		return EngineNo;
	}
}
