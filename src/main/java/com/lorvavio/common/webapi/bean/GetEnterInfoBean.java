/*
 * Carries one enterprise entry: an id, a name, an address, an icon, a distance, a list of labels
 * and a list of GetEnterServiceBean services. GetEnterpriseAndServiceInfoBean collects these
 * entries into a page. Each accessor reads or writes its field directly, with no checks. Unset
 * object fields stay null and Id stays 0.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetEnterInfoBean implements Serializable {
	
	/**
	 * Fixing the serial version keeps earlier serialized instances readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 *@param Id：商企ID
	 *@param Name：商企名称
	 * @param Icon: 商企图标 
	 * @param Distance: 距离
	 *@param ServiceList：GetEnterServiceBean，商企服务集合
	 */
	 private int Id;
	 private String Name;
	 private String Address;
	 private String Icon;
	 /**
	  * Distance is held as text, so no unit conversion or numeric parsing happens here.
	  */
	 private String Distance;
	 private ArrayList<MapDataLabelBean> Label;
	 private ArrayList<GetEnterServiceBean> ServiceList;
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getIcon() {
		return Icon;
	}
	public void setIcon(String icon) {
		Icon = icon;
	}
	public String getDistance() {
		return Distance;
	}
	public void setDistance(String distance) {
		Distance = distance;
	}
	public ArrayList<MapDataLabelBean> getLabel() {
		return Label;
	}
	public void setLabel(ArrayList<MapDataLabelBean> label) {
		Label = label;
	}
	public ArrayList<GetEnterServiceBean> getServiceList() {
		return ServiceList;
	}
	public void setServiceList(ArrayList<GetEnterServiceBean> serviceList) {
		ServiceList = serviceList;
	}

}
