/*
 * Describes one home-screen popup with an integer Id and Type, a Title, an image string and an
 * Action string. Values are stored as given, and Type is not interpreted here.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class GetHomePopupBean implements Serializable {
    private int Id;
    private String Title;
    private String Img;
    /**
     * Action is a raw string, and any parsing happens where it is read.
     */
    private String Action;
    private int Type;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
