/*
 * Holds the main block of the home screen: image, link, title and content text, city and vehicle
 * strings, and flags for a festival theme, a rank link and ticket history. It also holds an
 * optional HomeMainOffLineEnt, a tab background and a car id, each read and written through its
 * own accessor pair.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class HomeMainBean implements Serializable {
    private String Img;
    private String Link;
    private String Title;
    private String Content;
    /**
     * Explicit false is the same value a new boolean field gets by default.
     */
    private boolean SpringFestival = false;
    private boolean HasRankLink = false;
    private String City;
    /**
     * EngineNo, FrameNo, Fax and LimitLicense are free strings with no format check.
     */
    private String EngineNo;
    private String FrameNo;
    private String Fax;
    private String LimitLicense;
    /**
     * Null unless set, and getOffLineEnt returns it unchecked, so callers must test for null
     * before reading EntId or Content.
     */
    private HomeMainOffLineEnt OffLineEnt;
    /**
     * Starts as an empty string for objects made with new, so a fresh instance returns "" rather
     * than null. Deserialized instances take the stream value instead, since initializers are
     * skipped.
     */
    private String TabBg= "";
    private boolean HasHistoryTicket= false;
    /**
     * 0 is the int default spelled out, and nothing in this bean treats it as a special id.
     */
    private int CarId= 0;

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public boolean isSpringFestival() {
        return SpringFestival;
    }

    public void setSpringFestival(boolean springFestival) {
        SpringFestival = springFestival;
    }

    public boolean isHasRankLink() {
        return HasRankLink;
    }

    public void setHasRankLink(boolean hasRankLink) {
        HasRankLink = hasRankLink;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getEngineNo() {
        return EngineNo;
    }

    public void setEngineNo(String engineNo) {
        EngineNo = engineNo;
    }

    public String getFrameNo() {
        return FrameNo;
    }

    public void setFrameNo(String frameNo) {
        FrameNo = frameNo;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getLimitLicense() {
        return LimitLicense;
    }

    public void setLimitLicense(String limitLicense) {
        LimitLicense = limitLicense;
    }

    public HomeMainOffLineEnt getOffLineEnt() {
        return OffLineEnt;
    }

    public void setOffLineEnt(HomeMainOffLineEnt offLineEnt) {
        OffLineEnt = offLineEnt;
    }

    public String getTabBg() {
        return TabBg;
    }

    public void setTabBg(String tabBg) {
        TabBg = tabBg;
    }

    public boolean isHasHistoryTicket() {
        return HasHistoryTicket;
    }

    public void setHasHistoryTicket(boolean hasHistoryTicket) {
        HasHistoryTicket = hasHistoryTicket;
    }

    public int getCarId() {
        return CarId;
    }

    public void setCarId(int carId) {
        CarId = carId;
    }
}
