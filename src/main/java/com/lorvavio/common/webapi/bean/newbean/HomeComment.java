/*
 * Wraps a single list of HomeCommentBean entries, which is returned by reference and stays null
 * until setList is called.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeComment implements Serializable {
    private ArrayList<HomeCommentBean> List;

    public ArrayList<HomeCommentBean> getList() {
        return List;
    }

    public void setList(ArrayList<HomeCommentBean> list) {
        List = list;
    }
}
