/*
 * Holds one banner's title, link URL and image as strings with plain accessors. It has no Type
 * field, unlike StoreDetailActivity, which StoreDetail2Bean uses for its banners.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class StoreDetailBanner implements Serializable {

	private String Title; //横幅标题
	private String Url; //跳转链接
	private String Img; //横幅图片
	
	public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }
}
