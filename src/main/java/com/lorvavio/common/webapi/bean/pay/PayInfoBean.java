/*
 * Aggregates lists of PayInfoServiceBean, PayChannelBean and PayTicketBean entries with scalar
 * text fields, an int balance and an allow flag. Every field is a plain property. No method
 * filters the lists, sums prices or checks the balance, so consistency between fields is left to
 * whoever fills the object.
 */
package com.lorvavio.common.webapi.bean.pay;

import java.io.Serializable;
import java.util.ArrayList;

public class PayInfoBean implements Serializable {

	private ArrayList<PayInfoServiceBean> service;
	private ArrayList<PayChannelBean> payChannel;
	/**
	 * Both ticket lists use PayTicketBean and are kept as separate references. If the same list is
	 * stored in both, a change made through one is visible through the other.
	 */
	private ArrayList<PayTicketBean> selectWalletTicket;
	private ArrayList<PayTicketBean> selectBalance;
	private String entName;
	private String serviceName;
	private String errorInfo;
	private String payTip;
	private String city;
	private String cancelPayTip;
	/**
	 * allow and errorInfo are independent: setting allow to false does not fill errorInfo, and a
	 * non-empty errorInfo does not clear allow.
	 */
	private boolean allow;
	/**
	 * balance is an int, so it cannot hold a fractional part, and it is 0 when unset.
	 */
	private int balance;

	public boolean isAllow() {
		return allow;
	}

	public void setAllow(boolean allow) {
		this.allow = allow;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public String getEntName() {
		return entName;
	}

	public void setEntName(String entName) {
		this.entName = entName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public ArrayList<PayInfoServiceBean> getService() {
		return service;
	}

	public void setService(ArrayList<PayInfoServiceBean> service) {
		this.service = service;
	}

	public ArrayList<PayChannelBean> getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(ArrayList<PayChannelBean> payChannel) {
		this.payChannel = payChannel;
	}

	public ArrayList<PayTicketBean> getSelectWalletTicket() {
		return selectWalletTicket;
	}

	public void setSelectWalletTicket(ArrayList<PayTicketBean> selectWalletTicket) {
		this.selectWalletTicket = selectWalletTicket;
	}

	public ArrayList<PayTicketBean> getSelectBalance() {
		return selectBalance;
	}

	public void setSelectBalance(ArrayList<PayTicketBean> selectBalance) {
		this.selectBalance = selectBalance;
	}

	public String getPayTip() {
		return payTip;
	}

	public void setPayTip(String payTip) {
		this.payTip = payTip;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCancelPayTip() {
		return cancelPayTip;
	}

	public void setCancelPayTip(String cancelPayTip) {
		this.cancelPayTip = cancelPayTip;
	}
}
