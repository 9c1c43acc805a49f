/*
 * Holds one reminder entry with its title, content, link, day gap and the car it refers to,
 * exposed through plain accessors with no validation. Days and CarId default to 0, so a real 0
 * can't be told apart from an unset value; the strings default to null.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class ManagerRemindItem implements Serializable {
	private String Title;//标题
	/**
	 * A plain int, so this class accepts negative values as well.
	 */
	private int Days;//相隔天数
	private String Content;//内容
	private String Link;//提醒跳转链接
	private int CarId;//车id
	private String PlateNo;//车车牌号

	public int getDays() {
		return Days;
	}

	public void setDays(int days) {
		Days = days;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public int getCarId() {
        return CarId;
    }

    public void setCarId(int carId) {
        CarId = carId;
    }
    
    public String getPlateNo() {
        return PlateNo;
    }

    public void setPlateNo(String plateNo) {
        PlateNo = plateNo;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

}
