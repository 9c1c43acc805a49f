/*
 * Wraps a single CddAdBean; the getter returns the stored object itself, so edits made through it
 * change this holder.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;

public class StartUpShowBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private CddAdBean Banner;

	public CddAdBean getBanner() {
		return Banner;
	}

	public void setBanner(CddAdBean bean) {
		Banner = bean;
	}
	
}
