/*
 * Immutable wrapper that hands back a single AutoModelsData reference exactly as given.
 */
package com.lorvavio.cdd.event;

import com.lorvavio.common.webapi.bean.AutoModelsData;

public class AutoModelsItem {
	private final AutoModelsData autoModels;

	public AutoModelsItem(AutoModelsData autoModels) {
		this.autoModels = autoModels;
	}

	public AutoModelsData getAutoModels() {
		return autoModels;
	}

}
