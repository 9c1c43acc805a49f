/*
 * Holds one page of voucher results: a Count, a PageItem string and an ArrayList of
 * VoucherListBean entries. The list is stored and returned by reference, with no check on any
 * value.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaoVoucherBean implements Serializable {
    private int Count;
    private String PageItem;
    private ArrayList<VoucherListBean> List;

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

    public ArrayList<VoucherListBean> getList() {
        return List;
    }

    public void setList(ArrayList<VoucherListBean> list) {
        List = list;
    }
}
