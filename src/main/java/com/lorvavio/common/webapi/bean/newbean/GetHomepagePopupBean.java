/*
 * Pairs an image string with a link string for a popup. Both start null and are returned exactly
 * as set.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class GetHomepagePopupBean implements Serializable {
    private String Img;
    private String Link;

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
}
