/*
 * Read-only and filled by reflection. Value is text so that its scale survives:
 * DisplayUtil.parseValue turns "100.00" into "100", and scale("100.00", 100) gives "10000".
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * A gas top-up voucher as payment/@getVoucherDetailForAppById returns it: the voucher id, the
 * gas service it pays for and its face value as decimal text, e.g. "100.00".
 */
public class GasInfoByTicketBean implements Serializable {

	private int Id;//	代金券ID	Int
	private int ServiceId;//	加油服务标识	Int
	private String Value;//	面值（元）	String

	public int getId() {
		return Id;
	}

	public int getServiceId() {
		return ServiceId;
	}

	public String getValue() {
		return Value;
	}
}
