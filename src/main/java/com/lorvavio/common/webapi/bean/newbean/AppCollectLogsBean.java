/*
 * Holds one activity id and its time, as strings, for AppCollectBean's log list.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

class AppCollectLogsBean implements Serializable{

	/**
	 * Both fields start empty rather than null, so the getters return null only after a setter
	 * passes null.
	 */
	private String ActId = "";
	private String ActTime = "";
	
	
	public String getActId() {
		return ActId;
	}
	public void setActId(String actId) {
		this.ActId = actId;
	}
	public String getActTime() {
		return ActTime;
	}
	public void setActTime(String actTime) {
		this.ActTime = actTime;
	}
	
}
