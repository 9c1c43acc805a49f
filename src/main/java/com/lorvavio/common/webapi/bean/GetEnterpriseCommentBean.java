/*
 * Holds one page of reviews for an enterprise: counts of good, middle and bad ratings, a total
 * count, paging data, and the list of CommentList entries. The counters are plain ints set one by
 * one, so nothing here keeps Count equal to their sum or to the size of the list.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetEnterpriseCommentBean implements Serializable{

	private static final long serialVersionUID = 1L;

	private int GoodStarNum;//     好评数		Int		否
	private int CommonStarNum;//    中评数		Int		否
	private int BadStarNum;//    差评数		Int		否
	private int Count;//    评论总数		Int	
	/**
	 * PageItem is kept as a String rather than as a parsed object, so any paging values have to be
	 * read out of it by the code that uses it.
	 */
	private String PageItem;//    PageItem		Json
	private ArrayList<CommentList> List;//    评论列表	List<CommentList/>	否

	public ArrayList<CommentList> getList() {
		return List;
	}
	public void setList(ArrayList<CommentList> list) {
		List = list;
	}
	
	public int getGoodStarNum() {
		return GoodStarNum;
	}
	public void setGoodStarNum(int goodStarNum) {
		GoodStarNum = goodStarNum;
	}
	public int getCommonStarNum() {
		return CommonStarNum;
	}
	public void setCommonStarNum(int commonStarNum) {
		CommonStarNum = commonStarNum;
	}
	public int getBadStarNum() {
		return BadStarNum;
	}
	public void setBadStarNum(int badStarNum) {
		BadStarNum = badStarNum;
	}
	public int getCount() {
		return Count;
	}
	public void setCount(int count) {
		Count = count;
	}
	public String getPageItem() {
		return PageItem;
	}
	public void setPageItem(String pageItem) {
		PageItem = pageItem;
	}
	
	
}
