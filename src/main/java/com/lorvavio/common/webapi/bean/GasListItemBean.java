/*
 * Describes one registered fuel card of a user: a record id, a user id, the card number, a card
 * type flag, a creation time and a delete flag. CreateTime is kept as a String, so any date
 * parsing happens wherever it is read.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class GasListItemBean implements Serializable{
	
	private int Id;//	注册ID	Int	否
	private int UserId;//	用户ID	Int	否
	private String CardNo;//	加油卡号	String	否
	private int CardType;//是否通过认证		Int	否
	private String CreateTime;//	创建时间		DateTime	否
	/**
	 * DeleteFlag is given 0 explicitly. The other ints also default to 0 and the strings default
	 * to null until they are set.
	 */
	private int DeleteFlag=0;//	删除标记	Int	否	

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public int getUserId() {
		return UserId;
	}
	public void setUserId(int userId) {
		UserId = userId;
	}
	public String getCardNo() {
		return CardNo;
	}
	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}
	public int getCardType() {
		return CardType;
	}
	public void setCardType(int cardType) {
		CardType = cardType;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public int getDeleteFlag() {
		return DeleteFlag;
	}
	public void setDeleteFlag(int deleteFlag) {
		DeleteFlag = deleteFlag;
	}
}
