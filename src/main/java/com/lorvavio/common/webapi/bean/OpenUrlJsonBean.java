/*
 * Carries the settings for opening a URL. Four int values named safari, refresh, close and hide
 * each start at 0, and title and url start as empty strings, so a new instance returns no null
 * until a setter is given one. No serialVersionUID is declared, so Java derives one from the class
 * shape.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class OpenUrlJsonBean implements Serializable {

	private int safari = 0;
	private int refresh = 0;
	private int close = 0;
	private int hide = 0;
	private String title = "";
	private String url = "";

	public int getSafari() {
		return safari;
	}

	public void setSafari(int safari) {
		this.safari = safari;
	}

	public int getRefresh() {
		return refresh;
	}

	public void setRefresh(int refresh) {
		this.refresh = refresh;
	}

	public int getClose() {
		return close;
	}

	public void setClose(int close) {
		this.close = close;
	}

	public int getHide() {
		return hide;
	}

	public void setHide(int hide) {
		this.hide = hide;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
