/*
 * Assembles the detail view of one service from four parts: the service itself, the shop that
 * offers it, a ShareBean, and a list of StoreDetailComment entries. Each part is held by reference
 * and returned unchanged, so the nested objects are shared with the caller. Any part left unset
 * reads null.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreServiceDetailBean implements Serializable {
    private StoreServiceDetailService Service;
    private StoreServiceDetailEnterprise Enterprise;
    private ShareBean Share;
    private ArrayList<StoreDetailComment> Comments;

	public StoreServiceDetailService getService() {
		return Service;
	}

	public void setService(StoreServiceDetailService service) {
		Service = service;
	}

	public StoreServiceDetailEnterprise getEnterprise() {
		return Enterprise;
	}

	public void setEnterprise(StoreServiceDetailEnterprise enterprise) {
		Enterprise = enterprise;
	}

	public ShareBean getShare() {
		return Share;
	}

	public void setShare(ShareBean share) {
		Share = share;
	}

	public ArrayList<StoreDetailComment> getComments() {
		return Comments;
	}

	public void setComments(ArrayList<StoreDetailComment> comments) {
		Comments = comments;
	}
}
