/*
 * Holds one user comment on a shop as a plain serializable record: ids, the comment text, its
 * creation time as a string, a star score, attached image strings and a list of replies. Each
 * getter returns its field as stored and each setter overwrites it without checks, so nulls and
 * negative numbers pass through unchanged. No serialVersionUID is declared, so Java computes one
 * from the class shape, and adding, removing or renaming a field makes older serialized instances
 * fail to load.
 */
package com.lorvavio.common.webapi.bean.newbean;

import com.lorvavio.common.webapi.bean.CommentReplyList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 *@description 商铺-评论——用户评论数据
 */
public class StoreDetailComment implements Serializable {
    private int AppChannel;    //可能来自的版本
    private String Comment;    //评论文
    /**
     * Kept as text, so no date parsing or format check happens in this class.
     */
    private String CreateTime;    //发布时间
    /**
     * Enabled is an int rather than a boolean, so any integer is accepted; an instance that is
     * never set reads 0.
     */
    private int Enabled;
    private int EnterpriseId;
    private int Id;
    /**
     * Null until set; getImageList hands back this same array, so writing into the returned array
     * changes the bean itself.
     */
    private String[] ImageList;    //评论图片数据
    /**
     * getReplyList returns this live list, not a copy, so adding or removing replies through it
     * alters this comment.
     */
    private ArrayList<CommentReplyList> ReplyList;
    private int ServiceId;    //主卖的服务id
    /**
     * Plain int with no range check; an unset comment reports 0.
     */
    private int Star;    //评论分数
    private int TicketId;
    private int UserId;    //用户Id
    private String UserName;    //用户名

    public int getAppChannel() {
        return AppChannel;
    }

    public void setAppChannel(int appChannel) {
        AppChannel = appChannel;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }

    public int getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String[] getImageList() {
        return ImageList;
    }

    public void setImageList(String[] imageList) {
        ImageList = imageList;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    public int getTicketId() {
        return TicketId;
    }

    public void setTicketId(int ticketId) {
        TicketId = ticketId;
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

    public ArrayList<CommentReplyList> getReplyList() {
        return ReplyList;
    }

    public void setReplyList(ArrayList<CommentReplyList> replyList) {
        ReplyList = replyList;
    }
}
