/*
 * Holds a gift package's title and link, plus the data for sharing it: a share URL and a share
 * card's title, brief and image. Each field is a plain String with a getter and setter and no
 * checks, so it reads null until set. The field names are all lower case, and the accessors keep
 * that spelling (getGifttitle, getGiftlink).
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class GiftInfo implements Serializable{

	private static final long serialVersionUID = 1L;

	private String gifttitle;//礼包标题
	private String giftlink;//礼包链接地址
	private String shareUrl;//分享url
	
	private String shareTitle;//        分享卡片标题	String	是
	private String shareBrief;//        分享卡片简介	String	是
	private String shareImg;//        分享卡片图片	String	是
	
	public String getGifttitle() {
		return gifttitle;
	}
	public void setGifttitle(String gifttitle) {
		this.gifttitle = gifttitle;
	}
	public String getGiftlink() {
		return giftlink;
	}
	public void setGiftlink(String giftlink) {
		this.giftlink = giftlink;
	}
	public String getShareTitle() {
		return shareTitle;
	}
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	public String getShareBrief() {
		return shareBrief;
	}
	public void setShareBrief(String shareBrief) {
		this.shareBrief = shareBrief;
	}
	public String getShareImg() {
		return shareImg;
	}
	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}


	
}
