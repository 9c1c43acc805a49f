/*
 * Carries one page of CouponList entries with a Count, a VIP flag and a PageItem string, and the
 * list getter returns the stored ArrayList itself.
 */
package com.lorvavio.common.webapi.bean.newbean;

import com.lorvavio.common.webapi.bean.CouponList;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming a field makes older serialized copies unreadable.
 */
public class BaoTicketBean implements Serializable {
    private int Count;
    private boolean IsVip;
    private ArrayList<CouponList>List;
    private String PageItem;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public boolean isVip() {
        return IsVip;
    }

    public void setVip(boolean vip) {
        IsVip = vip;
    }

    public ArrayList<CouponList> getList() {
        return List;
    }

    public void setList(ArrayList<CouponList> list) {
        List = list;
    }

    public String getPageItem() {
        return PageItem;
    }

    public void setPageItem(String pageItem) {
        PageItem = pageItem;
    }
}
