/*
 * Holds one error code string and its message as an element of AppCollectBean's error list. Both
 * fields start null.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

class AppCollectErrorBean implements Serializable{
	
	private String Error;
	private String ErrorMsg;

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}

	public String getErrorMsg() {
		return ErrorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		ErrorMsg = errorMsg;
	}

}
