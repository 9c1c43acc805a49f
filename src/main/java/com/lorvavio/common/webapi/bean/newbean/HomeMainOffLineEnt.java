/*
 * Pairs an enterprise id with a content string for the main block's optional offline entry. EntId
 * reads 0 until set.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class HomeMainOffLineEnt implements Serializable{
    private int EntId;
    private String Content;

    public int getEntId() {
        return EntId;
    }

    public void setEntId(int entId) {
        EntId = entId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
