/*
 * Bundles two URL strings, an int PayWay and one nested bean for each of four channel types, every
 * one a plain property.
 */
package com.lorvavio.common.webapi.bean.pay;

import java.io.Serializable;

public class PayUrlBean implements Serializable{

	private String PayRedirectUrl;
	private String SuccUrl;
	/**
	 * Each nested type here implements Serializable, so the whole object graph can be
	 * Java-serialized. Any of the nested beans may be null, and nothing ties PayWay to which one
	 * is set.
	 */
	private PayUrlWxBean WxPay;
	private PayUrlAlipayBean Alipay;

	private PayAppleBean ApplePay;
	private CmbPayBean CmbPay;
	private int PayWay;
	

	public String getPayRedirectUrl() {
		return PayRedirectUrl;
	}

	public void setPayRedirectUrl(String payRedirectUrl) {
		PayRedirectUrl = payRedirectUrl;
	}

	public String getSuccUrl() {
		return SuccUrl;
	}

	public void setSuccUrl(String succUrl) {
		SuccUrl = succUrl;
	}

	public PayUrlWxBean getWxPay() {
		return WxPay;
	}

	public void setWxPay(PayUrlWxBean wxPay) {
		WxPay = wxPay;
	}

	public PayUrlAlipayBean getAlipay() {
		return Alipay;
	}

	public void setAlipay(PayUrlAlipayBean alipay) {
		Alipay = alipay;
	}

	public PayAppleBean getApplePay() {
		return ApplePay;
	}

	public void setApplePay(PayAppleBean applePay) {
		ApplePay = applePay;
	}

	public int getPayWay() {
		return PayWay;
	}

	public void setPayWay(int payWay) {
		PayWay = payWay;
	}

	public CmbPayBean getCmbPay() {
		return CmbPay;
	}

	public void setCmbPay(CmbPayBean cmbPay) {
		CmbPay = cmbPay;
	}

	
	
}
