/*
 * Holds a count and a list of ServiceDetailsBean category entries, with plain getters and setters.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetServiceDetailBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * @param Count:列表数量
	 * @param ServiceTypes:ServiceDetailsBean，服务类别详情集合
	 */
	private int Count;
	private ArrayList<ServiceDetailsBean> ServiceTypes;
	
	public int getCount() {
		return Count;
	}
	public void setCount(int count) {
		Count = count;
	}
	public ArrayList<ServiceDetailsBean> getServiceTypes() {
		return ServiceTypes;
	}
	public void setServiceTypes(ArrayList<ServiceDetailsBean> serviceTypes) {
		ServiceTypes = serviceTypes;
	}
	
}
