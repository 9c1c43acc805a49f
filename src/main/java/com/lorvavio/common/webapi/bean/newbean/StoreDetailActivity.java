/*
 * Describes one activity or banner entry with a title, note, image, URL, an int type and a money
 * string, all set and read without checks. Type defaults to 0 and the strings to null.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class StoreDetailActivity implements Serializable {

	private String Title;//活动/横幅标题
	private String Note;//简介
	private String Img;//活动/横幅图片
	private String Url;//跳转链接
	private int Type;//横幅类型
	/**
	 * The price is kept as text, so this class enforces no currency or number format.
	 */
	private String Money;//价格

	public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

}
