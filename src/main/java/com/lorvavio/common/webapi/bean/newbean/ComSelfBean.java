/*
 * Wraps one page of ComSelfList entries with a Count and a PageItem string.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class ComSelfBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes,
     * unlike sibling beans that rely on a computed one.
     */
    private static final long serialVersionUID = 1L;
    private ArrayList<ComSelfList>List;
    private int Count;
    private String PageItem;

    public ArrayList<ComSelfList> getList() {
        return List;
    }

    public void setList(ArrayList<ComSelfList> list) {
        List = list;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getPageItem() {
        return PageItem;
    }

    public void setPageItem(String pageItem) {
        PageItem = pageItem;
    }
}
