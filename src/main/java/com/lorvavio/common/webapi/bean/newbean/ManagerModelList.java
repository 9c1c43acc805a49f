/*
 * Holds one entry's title, image and link as strings, each read and written through plain
 * accessors with no checks; all three are null until set.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class ManagerModelList implements Serializable {
	private String Title;// 栏目标题
	private String Img;// 栏目图标
	private String Link;// 跳转链接
    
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

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
