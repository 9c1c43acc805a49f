/*
 * Holds six Strings named for nonce, timestamp, package, sign, prepay id and partner id, each
 * stored and returned unchanged.
 */
package com.lorvavio.common.webapi.bean.pay;

import java.io.Serializable;

public class PayUrlWxBean implements Serializable{
	
	private String NonceStr;
	/**
	 * TimeStamp is a String, so callers must format or parse it themselves; no numeric range is
	 * enforced.
	 */
	private String TimeStamp;
	/**
	 * A field named Package is legal because Java keywords are lowercase and names are
	 * case-sensitive.
	 */
	private String Package;
	private String Sign;
	private String PrepayId;
	private String PartnerId;
	
	public String getNonceStr() {
		return NonceStr;
	}
	public void setNonceStr(String NonceStr) {
		this.NonceStr = NonceStr;
	}
	public String getTimeStamp() {
		return TimeStamp;
	}
	public void setTimeStamp(String TimeStamp) {
		this.TimeStamp = TimeStamp;
	}
	public String getPackage() {
		return Package;
	}
	public void setPackage(String Package) {
		this.Package = Package;
	}
	public String getSign() {
		return Sign;
	}
	public void setSign(String Sign) {
		this.Sign = Sign;
	}
	public String getPrepayId() {
		return PrepayId;
	}
	public void setPrepayId(String PrepayId) {
		this.PrepayId = PrepayId;
	}
	public String getPartnerId() {
		return PartnerId;
	}
	public void setPartnerId(String PartnerId) {
		this.PartnerId = PartnerId;
	}
	
	

}
