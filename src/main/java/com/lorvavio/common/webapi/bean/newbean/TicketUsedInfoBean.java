/*
 * Carries what a screen needs after a ticket is used: whether a comment is allowed, an existing
 * star score and text, tag rows, and comment images. It also holds shop and service ids and names,
 * and the share title, text, image, link, path and name. Eight text fields start as empty strings
 * and Star starts at -1, so a fresh instance returns no null for those. ServiceName, CouponDesc,
 * SharePath, ShareName and both arrays have no initializer and stay null until set.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class TicketUsedInfoBean implements  Serializable {
    /**
     * Starts at -1 rather than Java's default 0, so an instance whose setStar was never called can
     * be told apart from one set to 0.
     */
    private int Star = -1;
    private String Content= ""; //正式评价,如果是修改评价页需要显示
    private String EntName= ""; //商家名称
    private String EndTime= "";
    private String ShareBrief= "";//分享内容
    private String ShareImg= ""; //分享图片
    private String ShareTitle= "";//分享标题
    private String ShareUrl= "";//分享到路由的页面

    private int EntId = 0;//服务所属商家id
    private int ServiceId= 0;//成功消费的服务项id
    /**
     * Fixed at 1L, so Java serialization keeps accepting stored instances after compatible field
     * changes; the other beans here rely on a computed id instead.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Two-dimensional and null until set; its rows may differ in length, since Java arrays of
     * arrays need not be rectangular.
     */
    private String[][] CommentTags; //服务对应的自定义评论tag

    /**
     * Defaults to false, so a bean whose setCanComment is never called reads as not commentable.
     */
    private boolean CanComment; //是否可以评论
    private String ServiceName;
    private String[] CommentImageList;
    private String CouponDesc;
    private String SharePath;

    private String ShareName;

    public int getStar() {
        return Star;
    }

    public void setStar(int star) {
        Star = star;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String entName) {
        EntName = entName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getShareBrief() {
        return ShareBrief;
    }

    public void setShareBrief(String shareBrief) {
        ShareBrief = shareBrief;
    }

    public String getShareImg() {
        return ShareImg;
    }

    public void setShareImg(String shareImg) {
        ShareImg = shareImg;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public int getEntId() {
        return EntId;
    }

    public void setEntId(int entId) {
        EntId = entId;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public String[][] getCommentTags() {
        return CommentTags;
    }

    public void setCommentTags(String[][] commentTags) {
        CommentTags = commentTags;
    }

    public boolean isCanComment() {
        return CanComment;
    }

    public void setCanComment(boolean canComment) {
        CanComment = canComment;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public String[] getCommentImageList() {
        return CommentImageList;
    }

    public void setCommentImageList(String[] commentImageList) {
        CommentImageList = commentImageList;
    }

    public String getCouponDesc() {
        return CouponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        CouponDesc = couponDesc;
    }

    public String getSharePath() {
        return SharePath;
    }

    public void setSharePath(String sharePath) {
        SharePath = sharePath;
    }

    public String getShareName() {
        return ShareName;
    }

    public void setShareName(String shareName) {
        ShareName = shareName;
    }
}
