/*
 * Lists the services of a shop together with one ticketId. Unlike the other beans, its fields are
 * lowercase, so the setters assign through this.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 *@description 商铺 - 服务
 */
public class StoreServiceBean implements Serializable {
    private ArrayList<StoreServiceList> services;
    private int ticketId;

	public ArrayList<StoreServiceList> getServices() {
		return services;
	}

	public void setServices(ArrayList<StoreServiceList> services) {
		this.services = services;
	}

	public int getTicketId() {
		return ticketId;
	}

	public void setTicketId(int ticketId) {
		this.ticketId = ticketId;
	}
}
