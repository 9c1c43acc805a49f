/*
 * Describes one enterprise card on the home screen: image, description, address and name strings,
 * an integer id and Rank, and a Distance kept as a string.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class HomeEnterpriseBean implements Serializable {
    private String Img;
    private String Des;
    private String Address;
    private int EntId;
    /**
     * A plain int that reads 0 on a new instance until set, and nothing here orders a list by it.
     */
    private int Rank;
    private String EntName;
    /**
     * Stored as a String, so numeric sorting needs parsing first.
     */
    private String Distance;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getDes() {
        return Des;
    }

    public void setDes(String des) {
        Des = des;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getEntId() {
        return EntId;
    }

    public void setEntId(int entId) {
        EntId = entId;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String entName) {
        EntName = entName;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }
}
