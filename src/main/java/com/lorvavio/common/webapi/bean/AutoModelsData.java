/*
 * Read-only: with no setters or constructor, the fields are filled only by reflection, so renaming
 * a field changes what reflection-based parsing binds to it.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

/**
 * One model (detail) of a car series from tgtxl/ListAutoModelsDetail.
 */
public class AutoModelsData implements Serializable {
	private int Id;
	private String Name;
	private String ModelName;

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public String getModelName() {
		return ModelName;
	}
}
