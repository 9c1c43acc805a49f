/*
 * Describes one entry in a ComSelfBean page. It holds name, image, address, phone, score and
 * working hours, plus a label list and a string array, all stored exactly as given.
 */
package com.lorvavio.common.webapi.bean.newbean;

import com.lorvavio.common.webapi.bean.MapDataLabelBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ComSelfList implements Serializable {
    /**
     * Pinned to 1L like ComSelfBean, so adding a field does not make older serialized entries
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Dis is kept as a String, not a number, so any formatting is done before it is set.
     */
    private String Dis;
    private int EID;
    private String Name;
    private String Img;
    private String Address;
    private String Mobile;
    private String PageItem;
    /**
     * Held by reference, and null stays null because nothing here creates an empty list.
     */
    private ArrayList<MapDataLabelBean>Label;
    /**
     * No range check is done, so any double, including negatives, is kept as set.
     */
    private double Score;
    private String WorkTime;
    private int ncommen;// 评论数量
    private int norder;// 订单数量
    /**
     * getHornors returns the stored array itself, so writing into it changes this entry.
     */
    private String[] Hornors;// 荣誉数组
    private String AutoWashLink;// 自助洗车点二维码
    private int PjId; //任务Id

    public String getDis() {
        return Dis;
    }

    public void setDis(String dis) {
        Dis = dis;
    }

    public int getEID() {
        return EID;
    }

    /**
     * this.EID is needed because the parameter has the same name as the field.
     */
    public void setEID(int EID) {
        this.EID = EID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getPageItem() {
        return PageItem;
    }

    public void setPageItem(String pageItem) {
        PageItem = pageItem;
    }

    public ArrayList<MapDataLabelBean> getLabel() {
        return Label;
    }

    public void setLabel(ArrayList<MapDataLabelBean> label) {
        Label = label;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String workTime) {
        WorkTime = workTime;
    }

    public int getNcommen() {
        return ncommen;
    }

    public void setNcommen(int ncommen) {
        this.ncommen = ncommen;
    }

    public int getNorder() {
        return norder;
    }

    public void setNorder(int norder) {
        this.norder = norder;
    }

    public String[] getHornors() {
        return Hornors;
    }

    public void setHornors(String[] hornors) {
        Hornors = hornors;
    }

    public String getAutoWashLink() {
        return AutoWashLink;
    }

    public void setAutoWashLink(String autoWashLink) {
        AutoWashLink = autoWashLink;
    }

    public int getPjId() {
        return PjId;
    }

    public void setPjId(int pjId) {
        PjId = pjId;
    }
}
