/*
 * An immutable description of one tap on an essay list item. Receivers switch on action and
 * source, and read the touch coordinates only for ad clicks.
 */
package com.lorvavio.cdd.event;

import com.lorvavio.common.webapi.bean.newbean.EssayItemBean;

/**
 * A tap on an essay or ad of the essay lists. action says what was tapped (1 the item, 2-5 its
 * parts); the hosts answer 4 and 5 by posting 6 (share) and 7. source says which list sent it
 * (1 home, 2 discover/theme, 3 web page). The long form carries the touch points (view and screen
 * coordinates) that ad click reports need; its source is 0.
 */
public class EssayClickEvent {
    private final EssayItemBean item;
    private final int action;
    private final int source;
    /**
     * These fields are set only by the long constructor. With the short form they all stay 0, so a
     * reader cannot tell "no touch data" from a touch at 0,0.
     */
    private int downX, downY, upX, upY;
    private int screenDownX, screenDownY, screenUpX, screenUpY;

    public EssayClickEvent(EssayItemBean item, int action, int source) {
        this.item = item;
        this.action = action;
        this.source = source;
    }

    /**
     * Delegates with source 0 before copying the eight coordinates. This keeps ad clicks apart
     * from the list sources 1 to 3.
     */
    public EssayClickEvent(EssayItemBean item, int action, int downX, int downY, int upX, int upY,
                           int screenDownX, int screenDownY, int screenUpX, int screenUpY) {
        this(item, action, 0);
        this.downX = downX;
        this.downY = downY;
        this.upX = upX;
        this.upY = upY;
        this.screenDownX = screenDownX;
        this.screenDownY = screenDownY;
        this.screenUpX = screenUpX;
        this.screenUpY = screenUpY;
    }

    public EssayItemBean getItem() {
        return item;
    }

    public int getAction() {
        return action;
    }

    public int getSource() {
        return source;
    }

    public int getDownX() {
        return downX;
    }

    public int getDownY() {
        return downY;
    }

    public int getUpX() {
        return upX;
    }

    public int getUpY() {
        return upY;
    }

    public int getScreenDownX() {
        return screenDownX;
    }

    public int getScreenDownY() {
        return screenDownY;
    }

    public int getScreenUpX() {
        return screenUpX;
    }

    public int getScreenUpY() {
        return screenUpY;
    }
}
