/*
 * Wraps a single TianYiNearByList in the field response, which stays null until setResponse is
 * called. The fixed serialVersionUID keeps the version id stable.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class TianYiNearByResponse implements Serializable {

	private static final long serialVersionUID = -4321127785340926811L;
	
	private TianYiNearByList response;

	public TianYiNearByList getResponse() {
		return response;
	}

	public void setResponse(TianYiNearByList response) {
		this.response = response;
	}
	
}
