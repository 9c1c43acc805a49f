/*
 * Holds ticket pricing, share and payment display data as plain mutable state. Every getter
 * returns its field unchanged and every setter overwrites it, so no field is validated, derived or
 * kept consistent with another. Unset fields stay at Java defaults: null for the strings, 0 for
 * TicketId and ServiceId, and false for the two flags. The class is Serializable with no declared
 * serialVersionUID, so the JVM computes a UID from its shape; adding, removing or renaming members
 * stops older serialized copies from loading.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class HomeTicketBean implements Serializable {

    /**
     * Both prices are text, so nothing here checks their format, and comparing or adding them
     * needs parsing first.
     */
    private String VipPrice; //VIP专享价
    private String Price; //优惠价格
    /**
     * Bean introspection reads isSuv/setSuv as a property named "suv", not "isSuv", so tools that
     * bind by property name see that spelling.
     */
    private boolean IsSuv; //是否suv统一价格
    private int TicketId; //抢购券Id

    /**
     * Reached through isHasShardTip/setHasShardTip, which makes the bean property name
     * "hasShardTip"; the field keeps its spelling as is.
     */
    private boolean HasShardTip;
    private String ShareTitle;
    private String ShareImgUrl;
    private String ShareUrl;
    private String ShareText;
    private String SharePath;
    private String ShareName;//分享人
    /**
     * Kept as a String here, while ShareBean keeps its ShareChannel as an int, so copying a
     * channel between the two needs a conversion.
     */
    private String ShareChannel;

    private String PayTip;
    private String Pay;
    private String PayDes;
    private int ServiceId;

    public String getVipPrice() {
        return VipPrice;
    }

    public void setVipPrice(String vipPrice) {
        VipPrice = vipPrice;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public boolean isSuv() {
        return IsSuv;
    }

    public void setSuv(boolean suv) {
        IsSuv = suv;
    }

    public int getTicketId() {
        return TicketId;
    }

    public void setTicketId(int ticketId) {
        TicketId = ticketId;
    }

    public boolean isHasShardTip() {
        return HasShardTip;
    }

    public void setHasShardTip(boolean hasShardTip) {
        HasShardTip = hasShardTip;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareImgUrl() {
        return ShareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        ShareImgUrl = shareImgUrl;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getShareText() {
        return ShareText;
    }

    public void setShareText(String shareText) {
        ShareText = shareText;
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

    public String getShareChannel() {
        return ShareChannel;
    }

    public void setShareChannel(String shareChannel) {
        ShareChannel = shareChannel;
    }

    public String getPayTip() {
        return PayTip;
    }

    public void setPayTip(String payTip) {
        PayTip = payTip;
    }

    public String getPay() {
        return Pay;
    }

    public void setPay(String pay) {
        Pay = pay;
    }

    public String getPayDes() {
        return PayDes;
    }

    public void setPayDes(String payDes) {
        PayDes = payDes;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }
}
