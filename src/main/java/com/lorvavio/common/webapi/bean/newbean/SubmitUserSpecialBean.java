package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 * A user's saved comment on one used ticket (user/@getUserTempComment): store and service, star
 * (-1 when nothing is saved yet), text with its "#tag#" marks, and picture URLs joined by commas.
 */
public class SubmitUserSpecialBean implements Serializable {

    private int EntId;//门店id
    private int ServiceId;//服务id
    private String Content;//评论内容
    private int Star = -1;//星级
    private String Images;//评论图片，逗号分隔

    public int getEntId() {
        return EntId;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public String getContent() {
        return Content;
    }

    public int getStar() {
        return Star;
    }

    public String getImages() {
        return Images;
    }
}
