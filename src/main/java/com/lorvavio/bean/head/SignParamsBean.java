/*
 * Holds three signature-related strings: a header sign, an app sign and a timestamp. Values are
 * stored as given; no signing or checking happens here.
 */
package com.lorvavio.bean.head;

import java.io.Serializable;

public class SignParamsBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String HeaderSign;
	/**
	 * A string, so no timestamp format is enforced.
	 */
	private String TimeStamp;
	private String AppsSign;
	public String getAppsSign() {
		return AppsSign;
	}
	public void setAppsSign(String appsSign) {
		AppsSign = appsSign;
	}
	public String getHeaderSign() {
		return HeaderSign;
	}
	public void setHeaderSign(String headerSign) {
		HeaderSign = headerSign;
	}
	public String getTimeStamp() {
		return TimeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		TimeStamp = timeStamp;
	}
}
