/*
 * Holds one bank card record: ids, bank name and image, card number and type, and a background
 * colour string. Each getter and setter reads or stores its field unchanged, with no format check
 * on the card number.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class BankCardInfo implements Serializable {

	private int Id;
	private int BankId;
	private String BankImg;
	private String BankName;
	private String CardNo;
	private String CardType;
	/**
	 * Starts as a hex colour string, so a card has a background even if setBg is never called;
	 * setBg(null) replaces it with null.
	 */
	private String Bg = "#2691CE";
	
	public String getBankName() {
		return BankName;
	}
	public void setBankName(String bankName) {
		BankName = bankName;
	}
	public String getCardNo() {
		return CardNo;
	}
	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}
	public String getCardType() {
		return CardType;
	}
	public void setCardType(String cardType) {
		CardType = cardType;
	}
	public String getBankImg() {
		return BankImg;
	}
	public void setBankImg(String bankImg) {
		BankImg = bankImg;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public int getBankId() {
		return BankId;
	}
	public void setBankId(int bankId) {
		BankId = bankId;
	}
	
	public String getBg() {
		return Bg;
	}
	public void setBg(String bg) {
		Bg = bg;
	}
	
}
