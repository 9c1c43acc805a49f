/*
 * Combines one ranking result: a list of StoreRankList rows and one StoreRankTime giving the
 * period as start and end date strings.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 *@description 商家排名
 */
public class StoreRankBean implements Serializable {
    private ArrayList<StoreRankList> Rank;
    private StoreRankTime Time;

	public ArrayList<StoreRankList> getRank() {
		return Rank;
	}

	public void setRank(ArrayList<StoreRankList> rank) {
		Rank = rank;
	}

	public StoreRankTime getTime() {
		return Time;
	}

	public void setTime(StoreRankTime time) {
		Time = time;
	}
	
}
