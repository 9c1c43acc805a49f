/*
 * Holds one reply: its id, the replying user's id and name, the id of the user being answered, the
 * content and a creation time string. CommentList keeps these in its ReplyList, and each setter
 * stores its value unchanged.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;

public class CommentReplyList implements Serializable {

	/**
	 * A no-argument constructor that sets nothing, so ints start at 0 and strings at null.
	 */
	public CommentReplyList() {
	}

	private int Id;
	private int UserId;
	private int ToUserId;
	private String Content;
	private String CreateTime;
	private String UserName;

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getToUserId() {
		return ToUserId;
	}

	public void setToUserId(int toUserId) {
		ToUserId = toUserId;
	}

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}


}
