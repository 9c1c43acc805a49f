/*
 * Bundles an apps string, activity log entries, error entries and a type code into one
 * Serializable object. The log and error element types are package-private classes in this
 * package, so code outside it cannot name them.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

// Type (1:卸载，2：启动)
public class AppCollectBean implements Serializable{
	private String Apps;
	private ArrayList<AppCollectLogsBean> Logs;
	private ArrayList<AppCollectErrorBean> Errors;
	/**
	 * Type stays 0 until setType is called.
	 */
	private int Type;

	public String getApps() {
		return Apps;
	}

	public void setApps(String apps) {
		this.Apps = apps;
	}

	public ArrayList<AppCollectLogsBean> getLogs() {
		return Logs;
	}

	public void setLogs(ArrayList<AppCollectLogsBean> Logs) {
		this.Logs = Logs;
	}

	public ArrayList<AppCollectErrorBean> getError() {
		return Errors;
	}

	public void setError(ArrayList<AppCollectErrorBean> Errors) {
		this.Errors = Errors;
	}

	public int getType() {
		return Type;
	}

	public void setType(int Type) {
		this.Type = Type;
	}

}
