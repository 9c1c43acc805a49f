/*
 * Records binding state for phone, WeChat and QQ as int statuses, plus QQ and WeChat nicknames,
 * each with a getter and setter that store the value unchanged. On a new instance the statuses are
 * 0 and the nicknames are null. The code gives no meaning to any status number, so callers must
 * agree on those values.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class BindingInfoBean implements Serializable
{

	private int PhoneStatus;
	private int WechatStatus;

	public int getPhoneStatus()
	{
		return PhoneStatus;
	}

	public void setPhoneStatus(int phoneStatus)
	{
		PhoneStatus = phoneStatus;
	}

	public int getWechatStatus()
	{
		return WechatStatus;
	}

	public void setWechatStatus(int wechatStatus)
	{
		WechatStatus = wechatStatus;
	}
	private int QQStatus;
	
	
	public int getQQStatus()
	{
		return QQStatus;
	}

	public void setQQStatus(int qQStatus)
	{
		this.QQStatus = qQStatus;
	}
	
	private String QQNickName;
	private String WechatNickname;
	
	public String getQQNickName()
	{
		return QQNickName;
	}

	public void setQQNickName(String qQNickName)
	{
		QQNickName = qQNickName;
	}
	public String getWechatNickname()
	{
		return WechatNickname;
	}

	public void setWechatNickname(String wechatNickname)
	{
		this.WechatNickname = wechatNickname;
	}

}
