/*
 * Describes one service card: image, link, title and content strings, a background colour string,
 * and a nested HomeServiceButton for its button label and colour.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class HomeServiceBean implements Serializable {
    private String Img;
    private String Link;
    private String Title;
    private String Content;
    /**
     * Null until set and held by reference, so changing the object returned by getButton changes
     * this card.
     */
    private HomeServiceButton Button;
    private String BgColor;

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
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

    public HomeServiceButton getButton() {
        return Button;
    }

    public void setButton(HomeServiceButton button) {
        Button = button;
    }

    public String getBgColor() {
        return BgColor;
    }

    public void setBgColor(String bgColor) {
        BgColor = bgColor;
    }
}
