/*
 * Groups three parts of page data: one head item, a list of CddAdBean banners and a list of
 * FirstPageModelList bottom items. Each getter and setter returns or stores its object as given.
 * Each part is null until set, and the class serializes with a fixed serialVersionUID.
 */
package com.lorvavio.common.webapi.bean;

import com.lorvavio.bean.common.CddAdBean;

import java.io.Serializable;
import java.util.ArrayList;

public class FirstPageData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private FirstPageDataTitle HeadItem;
	private ArrayList<CddAdBean> BannerItems;
	private ArrayList<FirstPageModelList> BottomItems;
	
	public FirstPageDataTitle getHeadItem() {
		return HeadItem;
	}
	public void setHeadItem(FirstPageDataTitle headItem) {
		HeadItem = headItem;
	}
	public ArrayList<CddAdBean> getBannerItems() {
		return BannerItems;
	}
	public void setBannerItems(ArrayList<CddAdBean> bannerItems) {
		BannerItems = bannerItems;
	}
	public ArrayList<FirstPageModelList> getBottomItems() {
		return BottomItems;
	}
	public void setBottomItems(ArrayList<FirstPageModelList> bottomItems) {
		BottomItems = bottomItems;
	}
}
