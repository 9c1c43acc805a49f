/*
 * Describes one store shown on the map: its id, name, address, distance text, coordinates, phone
 * and link, image, score, order and comment counts, labels and working hours. Accessors store and
 * return values as given, with no checks or conversions. Arrays and lists are handed out by
 * reference, so changing Position or Label through a getter changes this object.
 */
package com.lorvavio.common.webapi.bean.newbean;

import com.lorvavio.common.webapi.bean.MapDataLabelBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地图数据门店详情
 */
public class NearEntMapInfo implements Serializable {
	private int EId; //商户ID
	private String Name; //商户名称	
	private String Address; //商铺所在地名称	
	/**
	 * Text rather than a number, so sorting stores by distance needs parsing first; this class
	 * computes nothing from Position.
	 */
	private String Distance; //与用户距离	
	/**
	 * Boxed Double elements may be null, and the class fixes neither the length nor the element
	 * order of the array.
	 */
	private Double[] Position; //经纬度
	private String Mobile;
	private String AutoWashLink;
	private String Img; //门店图片
	/**
	 * Defaults to 0.0, which can't be told apart from a real zero score; Orders and Comments
	 * likewise default to 0.
	 */
	private double Score; //店铺评分
	private int Orders; //产生订单数	
	private int Comments;//评论数
	/**
	 * Holds MapDataLabelBean items from the parent bean package, and is null until setLabel runs.
	 */
	private ArrayList<MapDataLabelBean> Label;//门店标签
	private String WorkTime;
	
	public int getEId() {
        return EId;
    }

    public void setEId(int eId) {
        EId = eId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public Double[] getPosition() {
        return Position;
    }

    public void setPosition(Double[] position) {
        Position = position;
    }

    public String getAutoWashLink() {
        return AutoWashLink;
    }

    public void setAutoWashLink(String autoWashLink) {
        AutoWashLink = autoWashLink;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public int getOrders() {
        return Orders;
    }

    public void setOrders(int orders) {
        Orders = orders;
    }

    public int getComments() {
        return Comments;
    }

    public void setComments(int comments) {
        Comments = comments;
    }

    public ArrayList<MapDataLabelBean> getLabel() {
        return Label;
    }

    public void setLabel(ArrayList<MapDataLabelBean> label) {
        Label = label;
    }
    
    public String getWorkTime() {
        return WorkTime;
    }

    public void setWorkTime(String workTime) {
        WorkTime = workTime;
    }
}
