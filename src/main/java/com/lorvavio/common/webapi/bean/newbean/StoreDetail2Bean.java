/*
 * Assembles a store detail response from nested parts: store info, the service list, activities,
 * banners, comments, employees, shop activities, share data and a ranking object. Each accessor
 * stores or returns the reference as given, so lists are shared rather than copied, and each part
 * stays null until its setter runs. Serializing an instance succeeds only if every nested object
 * in it is serializable too.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreDetail2Bean implements Serializable {
	private StoreDetailInfo Info;// 店铺信息
	private ArrayList<StoreServiceList> Services; // 服务项目
	private ArrayList<StoreDetailActivity> Activities;//活动
	/**
	 * Typed as StoreDetailActivity, the same element type as Activities, whereas StoreDetailBean
	 * keeps its banners as StoreDetailBanner. Code moving banners between the two beans must map
	 * the fields by hand.
	 */
	private ArrayList<StoreDetailActivity> Banners;//横幅
	private ArrayList<StoreDetailComment> Comments;//评论
	private ArrayList<StoreDetailEmployeesList> Employees;//员工
	private ArrayList<StoreShopActivities> ShopActivities;//店铺活动
	private ShareBean Share;//分享
	private StoreDetailRank Other;

	public ArrayList<StoreServiceList> getServices() {
		return Services;
	}

	public void setServices(ArrayList<StoreServiceList> services) {
		Services = services;
	}

	public ArrayList<StoreDetailActivity> getActivities() {
		return Activities;
	}

	public void setActivities(ArrayList<StoreDetailActivity> activities) {
		Activities = activities;
	}

	public ArrayList<StoreDetailActivity> getBanners() {
		return Banners;
	}

	public void setBanners(ArrayList<StoreDetailActivity> banners) {
		Banners = banners;
	}

	public ArrayList<StoreDetailComment> getComments() {
		return Comments;
	}

	public void setComments(ArrayList<StoreDetailComment> comments) {
		Comments = comments;
	}

	public ArrayList<StoreDetailEmployeesList> getEmployees() {
		return Employees;
	}

	public void setEmployees(ArrayList<StoreDetailEmployeesList> employees) {
		Employees = employees;
	}

	public ArrayList<StoreShopActivities> getShopActivities() {
		return ShopActivities;
	}

	public void setShopActivities(ArrayList<StoreShopActivities> shopActivities) {
		ShopActivities = shopActivities;
	}

	public StoreDetailInfo getInfo() {
		return Info;
	}

	public void setInfo(StoreDetailInfo info) {
		Info = info;
	}

	public ShareBean getShare() {
		return Share;
	}

	public void setShare(ShareBean share) {
		Share = share;
	}

	public StoreDetailRank getOther() {
		return Other;
	}

	public void setOther(StoreDetailRank other) {
		Other = other;
	}
}
