package com.lorvavio.common.webapi.bean.rental;

import java.io.Serializable;

/**
 * One menu entry under a car in the car list. remindType 1 shows a red dot, 2 shows remindContent;
 * link is a screen code or address for the link dispatcher.
 */
public class CarListMenu implements Serializable {
	private String title;
	private String icon;
	private int remindType;
	private String remindContent;
	private String link;

	public String getTitle() {
		return title;
	}

	public String getIcon() {
		return icon;
	}

	public int getRemindType() {
		return remindType;
	}

	public String getRemindContent() {
		return remindContent;
	}

	public String getLink() {
		return link;
	}
}
