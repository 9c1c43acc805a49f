/*
 * Holds a service entry's int TypeId and DetailId together with its service name and type name.
 * Each has a get/set pair with no checks, so the ids read as 0 and the names as null when unset.
 * The fixed serialVersionUID keeps the serialized version id stable.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class ServiceDetailsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int TypeId;
	private String ServiceName;
	private int DetailId;
	private String TypeName;

	public int getTypeId() {
		return TypeId;
	}

	public void setTypeId(int typeId) {
		TypeId = typeId;
	}

	public String getServiceName() {
		return ServiceName;
	}

	public void setServiceName(String serviceName) {
		ServiceName = serviceName;
	}

	public int getDetailId() {
		return DetailId;
	}

	public void setDetailId(int detailId) {
		DetailId = detailId;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

}
