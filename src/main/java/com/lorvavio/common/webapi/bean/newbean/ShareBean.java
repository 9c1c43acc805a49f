/*
 * Bundles share content: a title, text, image and URL, plus a channel number, a path and a share
 * name. All values pass through unchanged and default to null, or to 0 for ShareChannel.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class ShareBean implements Serializable {

	private String Title;// 标题
	private String Content;// 内容
	private String Img;// 郭图Url
	private String Url;// 跳转Url
	/**
	 * An int here, while HomeTicketBean and ManagerRemind keep their share channel as a String, so
	 * values must be converted when moving between them.
	 */
	private int ShareChannel;//分享渠道
	private String WxPath;//小程序路径
	private String ShareName;//小程序分享人

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public int getShareChannel() {
		return ShareChannel;
	}

	public void setShareChannel(int shareChannel) {
		ShareChannel = shareChannel;
	}

	public String getWxPath() {
		return WxPath;
	}

	public void setWxPath(String wxPath) {
		WxPath = wxPath;
	}

	public String getShareName() {
		return ShareName;
	}

	public void setShareName(String shareName) {
		ShareName = shareName;
	}

}
