/*
 * Holds one page of EssayItemBean entries together with a total Count, a PageItem string and an
 * UnRead counter. All four are plain fields that read back exactly as set.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class EssayBean implements Serializable {

    private int Count;
    private String PageItem;
    private ArrayList<EssayItemBean> List;
    /**
     * Kept apart from Count, and nothing here derives one from the other.
     */
    private int UnRead;

    public int getCount() {
        return this.Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public String getPageItem() {
        return this.PageItem;
    }

    public void setPageItem(String pageItem) {
        this.PageItem = pageItem;
    }

    public ArrayList<EssayItemBean> getList() {
        return this.List;
    }

    public void setList(ArrayList<EssayItemBean> list) {
        this.List = list;
    }

    public int getUnRead() {
        return this.UnRead;
    }

    public void setUnRead(int unRead) {
        this.UnRead = unRead;
    }

}
