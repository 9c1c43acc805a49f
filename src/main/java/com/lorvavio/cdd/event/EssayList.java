/*
 * Wraps an essay list by reference: the caller's ArrayList is kept, not copied, so later changes
 * to it show through getEssays.
 */
package com.lorvavio.cdd.event;

import com.lorvavio.common.webapi.bean.newbean.EssayItemBean;

import java.util.ArrayList;

/**
 * 文章列表
 *
 */
public class EssayList {
	private final ArrayList<EssayItemBean> essays;

	public EssayList(ArrayList<EssayItemBean> address) {
		this.essays = address;
	}

	public ArrayList<EssayItemBean> getEssays() {
		return essays;
	}

}
