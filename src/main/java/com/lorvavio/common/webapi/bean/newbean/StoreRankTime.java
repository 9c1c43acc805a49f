/*
 * Bounds a ranking period with start and end dates kept as strings; the class neither parses them
 * nor checks that the start comes before the end.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 *
 *@description 商家排名
 */
public class StoreRankTime implements Serializable {
    private String StartDate;
    private String EndDate;

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
}
