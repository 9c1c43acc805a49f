/*
 * A mutable bundle of share settings, built up through setters and read back by whatever does the
 * share. It is Serializable, so it can go into an Intent extra.
 */
package com.lorvavio.bean.common;

import java.io.Serializable;

/**
 * What to share and where: sharePlatform "1" WeChat, "2" moments, "4" QQ, "5" QZone, "0" Weibo;
 * shareChannel "6" shares the mini program name/path instead of the link.
 */
public class ShareInfoBean implements Serializable {
	private String Title;
	private String Content;
	/**
	 * Link is the shared target unless ShareChannel is "6"; in that case the mini program's Name
	 * and Path are used instead.
	 */
	private String Link;
	private String Image;
	private String Name;
	private String Path;
	/**
	 * ShareChannel and SharePlatform are both Strings, so a check must compare them with string
	 * values such as "6", not with ints.
	 */
	private String ShareChannel;
	/**
	 * The fields are capitalized (Title, Content and so on), and the getters and setters map each
	 * one directly with no checks. A null or empty value passes through unchanged.
	 */
	private String SharePlatform;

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

	public String getLink() {
		return Link;
	}

	public void setLink(String link) {
		Link = link;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}

	public String getShareChannel() {
		return ShareChannel;
	}

	public void setShareChannel(String shareChannel) {
		ShareChannel = shareChannel;
	}

	public String getSharePlatform() {
		return SharePlatform;
	}

	public void setSharePlatform(String sharePlatform) {
		SharePlatform = sharePlatform;
	}
}
