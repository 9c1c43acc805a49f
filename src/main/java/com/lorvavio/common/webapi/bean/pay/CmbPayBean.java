/*
 * Holds four Strings, a request payload, a method name and two URLs, each stored and returned
 * unchanged with no validation.
 */
package com.lorvavio.common.webapi.bean.pay;

import java.io.Serializable;

public class CmbPayBean implements Serializable{

	/**
	 * Nothing here encodes RequestData or checks it against Method; callers must supply a matching
	 * pair.
	 */
	private String RequestData;
	private String Method;
	private String H5Url;
	private String CMBJumpUrl;
	
	public String getRequestData() {
		return RequestData;
	}
	public void setRequestData(String RequestData) {
		this.RequestData = RequestData;
	}
	public String getMethod() {
		return Method;
	}
	public void setMethod(String Method) {
		this.Method = Method;
	}
	public String getH5Url() {
		return H5Url;
	}
	public void setH5Url(String H5Url) {
		this.H5Url = H5Url;
	}
	public String getCMBJumpUrl() {
		return CMBJumpUrl;
	}
	public void setCMBJumpUrl(String CMBJumpUrl) {
		this.CMBJumpUrl = CMBJumpUrl;
	}
	
	
	
}
