/*
 * Pairs a name with a TypeId kept as a String, unlike the int TypeId in ServiceDetailsBean, so the
 * two ids are not interchangeable without conversion.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class ServicePointTypeItem implements Serializable {
	private String TypeId;
	private String Name;

	public String getTypeId() {
		return TypeId;
	}

	public void setTypeId(String typeId) {
		TypeId = typeId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
	
	 

}
