/*
 * Gathers store detail data for one service: the current service and ticket ids, store info, image
 * URLs, honors, business types, comments, banners, activities and share data. Accessors assign and
 * return references directly, so the arrays and lists are shared with callers and are null until
 * set, while ServiceId and TicketId start at 0. Serializing an instance requires every nested
 * object to be serializable; ShareBean, StoreDetailBanner, StoreDetailActivity and
 * StoreDetailBusiness all implement Serializable.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreDetailBean implements Serializable {

	private int ServiceId;// 当前服务id
	private int TicketId;//抢购券Id
	private StoreDetailInfo Info;// 店铺信息
	private String[] Imgs; //店铺图片
	private ArrayList<StoreDetailHonors> Honors;
	private ArrayList<StoreDetailBusiness> BusinessTypes;
	private ArrayList<StoreDetailComment> Comments; //店铺评论
	/**
	 * Uses StoreDetailBanner, which has fewer fields than the StoreDetailActivity used for banners
	 * in StoreDetail2Bean, so banner data doesn't move between the two beans without mapping.
	 */
	private ArrayList<StoreDetailBanner> Banners; //店铺横幅，如vip横幅
	private ArrayList<StoreDetailActivity> Activitys; //店铺活动
	private ShareBean Share;
	
	public int getTicketId() {
        return TicketId;
    }

    public void setTicketId(int ticketId) {
        TicketId = ticketId;
    }

    public ShareBean getShare() {
        return Share;
    }

    public void setShare(ShareBean share) {
        Share = share;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public StoreDetailInfo getInfo() {
		return Info;
	}

	public void setInfo(StoreDetailInfo info) {
		Info = info;
	}

	public String[] getImgs() {
		return Imgs;
	}

	public void setImgs(String[] imgs) {
		Imgs = imgs;
	}

	public ArrayList<StoreDetailHonors> getHonors() {
		return Honors;
	}

	public void setHonors(ArrayList<StoreDetailHonors> honors) {
		Honors = honors;
	}

	public ArrayList<StoreDetailBusiness> getBusinessTypes() {
		return BusinessTypes;
	}

	public void setBusinessTypes(ArrayList<StoreDetailBusiness> businessTypes) {
		BusinessTypes = businessTypes;
	}

	public ArrayList<StoreDetailComment> getComments() {
		return Comments;
	}

	public void setComments(ArrayList<StoreDetailComment> comments) {
		Comments = comments;
	}

	public ArrayList<StoreDetailBanner> getBanners() {
		return Banners;
	}

	public void setBanners(ArrayList<StoreDetailBanner> banners) {
		Banners = banners;
	}

	public ArrayList<StoreDetailActivity> getActivitys() {
		return Activitys;
	}

	public void setActivitys(ArrayList<StoreDetailActivity> activitys) {
		Activitys = activitys;
	}

}
