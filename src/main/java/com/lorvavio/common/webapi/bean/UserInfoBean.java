/*
 * Holds a user's profile as eleven private fields: ten strings and the int Sex. Each field has a
 * get/set pair that stores and returns the value unchanged. Nothing validates formats, so phone,
 * email, ID card number and birthday are whatever text was set. The fixed serialVersionUID keeps
 * the version id stable when fields are added.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 昵称
	 */
	private String Name;
	/**
	 * 真实姓名
	 */
	private String RealName;
	/**
	 * 手机号
	 */
	private String Phone;
	/**
	 * 地址
	 */
	private String Address;
	/**
	 * 身份证号
	 */
	private String IdCard;
	/**
	 * 邮箱
	 */
	private String Email;

	/**
	 * 性别
	 */
	private int Sex;
	/**
	 * 生日
	 */
	private String Birthday;
	/**
	 * 城市
	 */
	private String City;
	/**
	 * 第三方昵称
	 */
	private String NickName;
	/**
	 * 头像地址
	 */
	private String Head;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getRealName() {
		return RealName;
	}

	public void setRealName(String realName) {
		RealName = realName;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getIdCard() {
		return IdCard;
	}

	public void setIdCard(String idCard) {
		IdCard = idCard;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	/**
	 * The int codes for Sex are not defined here. An unset field also reads as 0, so 0 cannot be
	 * told apart from "never set".
	 */
	public int getSex() {
		return Sex;
	}

	public void setSex(int sex) {
		Sex = sex;
	}

	public String getBirthday() {
		return Birthday;
	}

	/**
	 * Birthday is kept as a string with no date parsing, so any format passed in is stored as is.
	 */
	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public String getHead() {
		return Head;
	}

	public void setHead(String head) {
		Head = head;
	}

}
