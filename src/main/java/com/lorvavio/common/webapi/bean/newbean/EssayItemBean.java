/*
 * Describes one article or video item, with defaults marking unset values: Id and Sort start at -1
 * and several strings start empty rather than null. equals treats two items as the same only when
 * both carry an Id other than -1.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class EssayItemBean implements Serializable {

	/**
	 * -1 means no Id. equals never matches an item that holds it, except when the item is compared
	 * with itself.
	 */
	private int Id = -1;
	private String Title;
	private String Img;
	/**
	 * Field initializers run only for instances made with new, because Java deserialization of
	 * this Serializable class skips them and fields take what the stream holds.
	 */
	private String Time = "";
	private String Params = "";
	private int Views = 0;
	private int Comments = 0;
	private int Type;
	private int Sort = -1;
	private String Author = "";
	private String Video = "";
	/**
	 * Image is separate from Img: each has its own accessors, and neither falls back to the other.
	 */
	private String Image;
	private int VisitNum;
	private int CommentNum;
	private int VoteNum;
	private String WXacode;
	private String Desc;
	private String SharePath;
	private boolean SpecialAd = false;
	//视频上报数组
	private String[] Click_report;

	public int getId() {
		return this.Id;
	}

	public void setId(int id) {
		this.Id = id;
	}

	public String getTitle() {
		return this.Title;
	}

	public void setTitle(String title) {
		this.Title = title;
	}

	public String getImg() {
		return this.Img;
	}

	public void setImg(String img) {
		this.Img = img;
	}

	public String getTime() {
		return this.Time;
	}

	public void setTime(String time) {
		this.Time = time;
	}

	public String getParams() {
		return this.Params;
	}

	public void setParams(String params) {
		this.Params = params;
	}

	public int getViews() {
		return this.Views;
	}

	public void setViews(int views) {
		this.Views = views;
	}

	public int getComments() {
		return this.Comments;
	}

	public void setComments(int comments) {
		this.Comments = comments;
	}

	public int getType() {
		return this.Type;
	}

	public void setType(int type) {
		this.Type = type;
	}

	public int getSort() {
		return this.Sort;
	}

	public void setSort(int sort) {
		this.Sort = sort;
	}

	public String getAuthor() {
		return this.Author;
	}

	public void setAuthor(String author) {
		this.Author = author;
	}

	public String getVideo() {
		return this.Video;
	}

	public void setVideo(String video) {
		this.Video = video;
	}

	public String getImage() {
		return this.Image;
	}

	public void setImage(String image) {
		this.Image = image;
	}

	public int getVisitNum() {
		return this.VisitNum;
	}

	public void setVisitNum(int visitNum) {
		this.VisitNum = visitNum;
	}

	public int getCommentNum() {
		return this.CommentNum;
	}

	public void setCommentNum(int commentNum) {
		this.CommentNum = commentNum;
	}

	public int getVoteNum() {
		return this.VoteNum;
	}

	public void setVoteNum(int voteNum) {
		this.VoteNum = voteNum;
	}

	public String getWXacode() {
		return this.WXacode;
	}

	public void setWXacode(String wXacode) {
		this.WXacode = wXacode;
	}

	public String getDesc() {
		return this.Desc;
	}

	public void setDesc(String desc) {
		this.Desc = desc;
	}

	public String getSharePath() {
		return this.SharePath;
	}

	public void setSharePath(String sharePath) {
		this.SharePath = sharePath;
	}

	public boolean isSpecialAd() {
		return this.SpecialAd;
	}

	public void setSpecialAd(boolean specialAd) {
		this.SpecialAd = specialAd;
	}

	public String[] getClick_report() {
		return this.Click_report;
	}

	public void setClick_report(String[] clickReport) {
		this.Click_report = clickReport;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// getClass is used rather than instanceof, so a subclass instance never equals an
		// EssayItemBean.
		if (getClass() != obj.getClass()) {
			return false;
		}
		EssayItemBean other = (EssayItemBean) obj;
		// For example, ids 5 and 5 give true, 5 and 7 give false, and -1 with -1 gives false, so
		// two items without ids stay distinct in a list's contains or remove.
		if (!(other.getId() == -1) && !(this.Id == -1)) {
			return this.Id == other.Id;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// A constant keeps hashCode consistent with equals whatever Id holds. Every item lands in
		// one hash bucket, so hash sets compare entries by equals one after another.
		return 1;
	}
}
