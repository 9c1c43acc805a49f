/*
 * Groups one car's reminder data: identifying fields, a list of ManagerRemindItem entries, display
 * text, a v2 flag with its period string, and a block of share fields. Accessors only read or
 * replace fields, so Items is shared by reference, and changes made through the returned list show
 * up in this bean. Items is null, not empty, until setItems runs, so callers must check it before
 * iterating.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class ManagerRemind implements Serializable {
	private int CarId;// 车id
	private String AutoName;// 车名字
	private String AutoImg;// 车图片
	private String Fax;// 车车牌号部分
	/**
	 * ManagerRemindItem is Serializable, so serializing this bean carries the whole list along.
	 * Each item has its own CarId, set separately from this bean's CarId, and nothing here keeps
	 * the two equal.
	 */
	private ArrayList<ManagerRemindItem> Items;
	private String RemindShow;
	/**
	 * Read through isV2/setV2 and starts false; this class never ties it to v2Period.
	 */
	private boolean v2;
	private String v2Period;

	/** webview中分享 **/
	private String shareChannel;//分享渠道(空字符或null为不展示分享按钮或其它则展示分享按钮)
	private String shareUrl;//分享链接
	private String shareTitle;//分享标题
	private String shareText;//分享文本
	private String shareImgUrl;//分享图片地址
	private String shareName;//分享人(微信小程序采用)
	private String sharePath;//分享路径(微信小程序采用)
	
    public String getAutoImg() {
        return AutoImg;
    }

    public void setAutoImg(String autoImg) {
        AutoImg = autoImg;
    }


    public String getAutoName() {
        return AutoName;
    }

    public void setAutoName(String autoName) {
        AutoName = autoName;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public ArrayList<ManagerRemindItem> getItems() {
        return Items;
    }

    /**
     * Stores the caller's list as given, including null, so later changes the caller makes to that
     * list are visible here.
     */
    public void setItems(ArrayList<ManagerRemindItem> items) {
        Items = items;
    }
    
    public String getRemindShow() {
        return RemindShow;
    }

    public void setRemindShow(String remindShow) {
        RemindShow = remindShow;
    }
    
    public int getCarId() {
        return CarId;
    }

    public void setCarId(int carId) {
        CarId = carId;
    }
    
    public boolean isV2() {
        return v2;
    }

    public void setV2(boolean v2) {
        this.v2 = v2;
    }
    
    
    public String getV2Period() {
        return v2Period;
    }

    public void setV2Period(String v2Period) {
        this.v2Period = v2Period;
    }

	public String getShareChannel() {
		return shareChannel;
	}

	public void setShareChannel(String shareChannel) {
		this.shareChannel = shareChannel;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareText() {
		return shareText;
	}

	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	public String getShareImgUrl() {
		return shareImgUrl;
	}

	public void setShareImgUrl(String shareImgUrl) {
		this.shareImgUrl = shareImgUrl;
	}

	public String getShareName() {
		return shareName;
	}

	public void setShareName(String shareName) {
		this.shareName = shareName;
	}

	public String getSharePath() {
		return sharePath;
	}

	public void setSharePath(String sharePath) {
		this.sharePath = sharePath;
	}

}
