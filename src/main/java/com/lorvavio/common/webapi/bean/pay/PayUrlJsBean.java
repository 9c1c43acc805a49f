package com.lorvavio.common.webapi.bean.pay;

/**
 * The order a page hands to the checkout (JS bridge redirectToPay), with the fields the pay
 * screen (/pay/main) takes as extras of the same names.
 */
public class PayUrlJsBean {
    private int type;
    private String title;
    private String tip;
    private String entid;
    private String serviceid;
    private String num;
    private String memo;
    private String memo2;
    private String mi;
    private String billprice;
    private String category;
    private String activityId;
    private String activityChannelId;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getEntid() {
        return entid;
    }

    public String getServiceid() {
        return serviceid;
    }

    public String getNum() {
        return num;
    }

    public String getMemo() {
        return memo;
    }

    public String getMemo2() {
        return memo2;
    }

    public String getMi() {
        return mi;
    }

    public String getBillprice() {
        return billprice;
    }

    public String getCategory() {
        return category;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityChannelId() {
        return activityChannelId;
    }
}
