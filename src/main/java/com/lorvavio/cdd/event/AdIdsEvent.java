/*
 * Carries one comma-joined id string as a single final value. The list goes as text, not as a
 * collection.
 */
package com.lorvavio.cdd.event;

/**
 * Posted when a list shows banners: their exposure ids ("1000" + banner id, joined by commas).
 */
public class AdIdsEvent {

	private final String ids;

	public AdIdsEvent(String ids) {
		this.ids = ids;
	}

	public String getIds() {
		return ids;
	}
}
