/*
 * Holds one comment, even though the name says list. It records who wrote it and which enterprise
 * and service it concerns, along with its text, a float star score, an order id and review state,
 * a creation time, image addresses and its replies. Replies are CommentReplyList objects in an
 * ArrayList, and that class is also Serializable, so a comment serializes together with its
 * replies. Getters return the stored array and list themselves, so changes a caller makes through
 * them alter this object.
 */
package com.lorvavio.common.webapi.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentList implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An explicit no-argument constructor that sets nothing, so ints start at 0, Star at 0.0 and
     * every reference field at null.
     */
    public CommentList() {
    }

    private int Id;
    private int UserId;
    private int EnterpriseId;
    private String Comment;
    private int Enabled;
    private int ServiceId;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public int getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    private String UserName;
    /**
     * A float, so a score such as 4.5 keeps its fraction; nothing limits its range.
     */
    private float Star;
    private int TicketId;//订单id
    private int IsReview;//订单评论状态
    /**
     * The creation time is a plain string and is not parsed here.
     */
    private String CreateTime;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public float getStar() {
        return Star;
    }

    public void setStar(float star) {
        Star = star;
    }

    public int getTicketId() {
        return TicketId;
    }

    public void setTicketId(int ticketId) {
        TicketId = ticketId;
    }

    public int getIsReview() {
        return IsReview;
    }

    public void setIsReview(int isReview) {
        IsReview = isReview;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }


    private String ServiceName;

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    /**
     * The getter returns this array itself, so writing into it changes the comment's image list.
     * It is null until set.
     */
    private String[] ImageList;

    public String[] getImageList() {
        return ImageList;
    }

    public void setImageList(String[] imageList) {
        ImageList = imageList;
    }


    /**
     * Null until setReplyList is called, so callers must check for null before looping over the
     * replies.
     */
    private ArrayList<CommentReplyList> ReplyList;

    public ArrayList<CommentReplyList> getReplyList() {
        return ReplyList;
    }

    public void setReplyList(ArrayList<CommentReplyList> replyList) {
        ReplyList = replyList;
    }
}
