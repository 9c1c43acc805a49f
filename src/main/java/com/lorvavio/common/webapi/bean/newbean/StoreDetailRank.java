/*
 * Carries only a rank link string for a shop, with a plain getter and setter.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 * 
 *@description 商铺- 排名
 */
public class StoreDetailRank implements Serializable{
	private String RankLink;

	public String getRankLink() {
		return RankLink;
	}

	public void setRankLink(String rankLink) {
		RankLink = rankLink;
	}
}
