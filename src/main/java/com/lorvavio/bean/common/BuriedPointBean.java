/*
 * Records one tracking event: its type, the user and the ad it concerns, an access time, a product
 * code and five free-form text slots. The five logStr slots are untyped strings, so their meaning
 * rests only on the notes beside each field and on whoever fills them.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;

public class BuriedPointBean implements Serializable{
	/**
	 * A fixed serial version keeps serialized instances readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * An int with no range check, so any value outside the noted codes is stored unchanged.
	 */
	private int type;//埋点类型(1:广告   2：前端)
	private String userId;
	private String cddBannerId;//广告id
	/**
	 * A string, so no time format is enforced here.
	 */
	private String AccessTime;//访问时间
	
	private String logId;//产品代码
	
	private String logStr1;//内容
	private String logStr2;//代表事件(见点位)
	private String logStr3;//代表用户uuid
	private String logStr4;//限额时用
	private String logStr5;//判断是乘机还是呼机(ios接口用)
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getCddBannerId() {
		return cddBannerId;
	}
	public void setCddBannerId(String cddBannerId) {
		this.cddBannerId = cddBannerId;
	}
	public String getAccessTime() {
		return AccessTime;
	}
	public void setAccessTime(String accessTime) {
		AccessTime = accessTime;
	}
	public String getLogStr1() {
		return logStr1;
	}
	public void setLogStr1(String logStr1) {
		this.logStr1 = logStr1;
	}
	public String getLogStr2() {
		return logStr2;
	}
	public void setLogStr2(String logStr2) {
		this.logStr2 = logStr2;
	}
	public String getLogStr3() {
		return logStr3;
	}
	public void setLogStr3(String logStr3) {
		this.logStr3 = logStr3;
	}
	public String getLogStr4() {
		return logStr4;
	}
	public void setLogStr4(String logStr4) {
		this.logStr4 = logStr4;
	}
	
	public String getLogStr5() {
		return logStr5;
	}
	public void setLogStr5(String logStr5) {
		this.logStr5 = logStr5;
	}
	public String getLogId() {
		return logId;
	}
	public void setLogId(String logId) {
		this.logId = logId;
	}
}
