/*
 * Groups four flags, three as strings and CommunityFlag as an int. Unlike the other beans here, it
 * does not implement Serializable.
 */
package com.lorvavio.common.webapi.bean;

public class Remind {

	private String RemindFlag;
	private int CommunityFlag;
	private String WalletFlag;
	private String NewHotTimeFlag;

	public String getRemindFlag() {
		return RemindFlag;
	}

	public void setRemindFlag(String remindFlag) {
		RemindFlag = remindFlag;
	}

	public int getCommunityFlag() {
		return CommunityFlag;
	}

	public void setCommunityFlag(int communityFlag) {
		CommunityFlag = communityFlag;
	}

	public String getWalletFlag() {
		return WalletFlag;
	}

	/**
	 * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
	 * field.
	 */
	public void setWalletFlag(String WalletFlag) {
		this.WalletFlag = WalletFlag;
	}

	public String getNewHotTimeFlag() {
		return NewHotTimeFlag;
	}

	public void setNewHotTimeFlag(String NewHotTimeFlag) {
		this.NewHotTimeFlag = NewHotTimeFlag;
	}

}
