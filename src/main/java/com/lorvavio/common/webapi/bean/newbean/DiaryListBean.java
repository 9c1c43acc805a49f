/*
 * Describes one diary entry: title, date and creation time as strings, integer Type and
 * ServiceType values, a link, and price and saved amount as strings.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class DiaryListBean implements Serializable{
    private String Title;
    private String Date;
    /**
     * Type and ServiceType are plain ints with no range check, and an unset instance returns 0.
     */
    private int Type;
    private String Url;
    /**
     * Price and SaveMoney are strings, so arithmetic needs the caller to parse them, and parsing
     * fails on text that is not a number.
     */
    private String SaveMoney;
    private String Price;
    private int ServiceType;
    private String CreateTime;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getSaveMoney() {
        return SaveMoney;
    }

    public void setSaveMoney(String saveMoney) {
        SaveMoney = saveMoney;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public int getServiceType() {
        return ServiceType;
    }

    public void setServiceType(int serviceType) {
        ServiceType = serviceType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
