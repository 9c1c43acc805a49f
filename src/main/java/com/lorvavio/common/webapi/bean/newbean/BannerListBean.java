package com.lorvavio.common.webapi.bean.newbean;

import com.lorvavio.bean.common.BannerBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The car butler's banner list, cached as one object.
 */
public class BannerListBean implements Serializable {
	private ArrayList<BannerBean> banner;

	public ArrayList<BannerBean> getBanner() {
		return banner;
	}

	public void setBanner(ArrayList<BannerBean> banner) {
		this.banner = banner;
	}
}
