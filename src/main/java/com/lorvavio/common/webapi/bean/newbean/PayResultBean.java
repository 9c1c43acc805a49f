/*
 * Holds what a payment result view needs: ticket and service ids, a tip, a banner type, amounts,
 * show flags for the ticket, car info completion and comment entry, comment tags, share content
 * and the car's identity. Most fields have explicit defaults ("" for text, 0 for ints, false for
 * flags), so their getters return no null on a fresh instance. payTip and commentTags are the
 * exceptions and start null, while ticketId starts at 0 implicitly. Accessors assign and return
 * values as given.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class PayResultBean implements Serializable {

    private int ticketId;
    private String payTip;
    private int bannerType = 0;
    private int entId = 0;
    private int serviceId = 0;
    /**
     * The accessors are isShowTicket/setShowTicket and the like, so bean tools see properties
     * named "showTicket", "showCompleteCarInfo" and "showAddComment", not the field names.
     */
    private boolean isShowTicket = false;
    /**
     * Amounts are text, so nothing here checks their format or relates one to the other.
     */
    private String payAmount = "";
    private String unPayAmount = "";
    private boolean isShowCompleteCarInfo = false;
    private boolean isShowAddComment = false;
    /**
     * A jagged array, so each inner array can have its own length or be null. The getter returns
     * the outer array itself, so edits made through it change this bean.
     */
    private String[][] commentTags;

    private String shareImg = "";
    private String shareTitle = "";
    private String shareBrief = "";
    private String shareUrl = "";

    /**
     * carId and plateNo are set independently, and the class does not check that they describe the
     * same car.
     */
    private int carId = 0;
    private String plateNo = "";

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public int getEntId() {
        return entId;
    }

    public void setEntId(int entId) {
        this.entId = entId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public boolean isShowTicket() {
        return isShowTicket;
    }

    public void setShowTicket(boolean showTicket) {
        isShowTicket = showTicket;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getUnPayAmount() {
        return unPayAmount;
    }

    public void setUnPayAmount(String unPayAmount) {
        this.unPayAmount = unPayAmount;
    }

    public boolean isShowCompleteCarInfo() {
        return isShowCompleteCarInfo;
    }

    public void setShowCompleteCarInfo(boolean showCompleteCarInfo) {
        isShowCompleteCarInfo = showCompleteCarInfo;
    }

    public boolean isShowAddComment() {
        return isShowAddComment;
    }

    public void setShowAddComment(boolean showAddComment) {
        isShowAddComment = showAddComment;
    }

    public String[][] getCommentTags() {
        return commentTags;
    }

    public void setCommentTags(String[][] commentTags) {
        this.commentTags = commentTags;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareBrief() {
        return shareBrief;
    }

    public void setShareBrief(String shareBrief) {
        this.shareBrief = shareBrief;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
}
