/*
 * Holds one page of DiaryListBean entries for a car, with the page Count and PageItem and a
 * GoToCar flag. It also keeps a SaveMoney total as a String and four share fields (title, brief,
 * image and URL) that are read together when the page is shared.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class DiaryBean implements Serializable{
    private int CarId;
    /**
     * Reads false on a fresh instance, as any Java boolean field does.
     */
    private boolean GoToCar;
    private int Count;
    private String PageItem;
    private String ShareTitle;
    private String ShareBrief;
    private String ShareImg;
    /**
     * Kept as text, so it cannot be summed from the List entries here, and nothing in this bean
     * checks that the two agree.
     */
    private String SaveMoney;
    /**
     * Null until setList runs, and getList returns that same reference unchanged.
     */
    private ArrayList<DiaryListBean> List;
    private String ShareUrl;

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getSaveMoney() {
        return SaveMoney;
    }

    public void setSaveMoney(String saveMoney) {
        SaveMoney = saveMoney;
    }

    public boolean isGoToCar() {
        return GoToCar;
    }

    public void setGoToCar(boolean goToCar) {
        GoToCar = goToCar;
    }

    public int getCarId() {
        return CarId;
    }

    public void setCarId(int carId) {
        CarId = carId;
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

    public ArrayList<DiaryListBean> getList() {
        return List;
    }

    public void setList(ArrayList<DiaryListBean> list) {
        List = list;
    }

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String shareTitle) {
        ShareTitle = shareTitle;
    }

    public String getShareBrief() {
        return ShareBrief;
    }

    public void setShareBrief(String shareBrief) {
        ShareBrief = shareBrief;
    }

    public String getShareImg() {
        return ShareImg;
    }

    public void setShareImg(String shareImg) {
        ShareImg = shareImg;
    }
}
