/*
 * Aggregates the home-screen response: a HomeMainBean, a list of BannerBean activities, a
 * HomeTicketBean, enterprise and service lists, and an integer UserCarRemind. Each part is null
 * until set, so readers must check before use.
 */
package com.lorvavio.common.webapi.bean.newbean;

import com.lorvavio.bean.common.BannerBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeBean implements Serializable {
    private HomeMainBean Main;
    /**
     * BannerBean comes from another package, and it must itself be Serializable or serializing a
     * HomeBean with a non-empty list throws NotSerializableException.
     */
    private ArrayList<BannerBean>Activities;
    private HomeTicketBean Ticket;
    private ArrayList<HomeEnterpriseBean>Enterprise;
    private ArrayList<HomeServiceBean>Services;
    /**
     * A plain int with no range check, which reads 0 on a fresh instance.
     */
    private int UserCarRemind;

    public HomeMainBean getMain() {
        return Main;
    }

    public void setMain(HomeMainBean main) {
        Main = main;
    }

    public ArrayList<BannerBean> getActivities() {
        return Activities;
    }

    public void setActivities(ArrayList<BannerBean> activities) {
        Activities = activities;
    }

    public HomeTicketBean getTicket() {
        return Ticket;
    }

    public void setTicket(HomeTicketBean ticket) {
        Ticket = ticket;
    }

    public ArrayList<HomeEnterpriseBean> getEnterprise() {
        return Enterprise;
    }

    public void setEnterprise(ArrayList<HomeEnterpriseBean> enterprise) {
        Enterprise = enterprise;
    }

    public ArrayList<HomeServiceBean> getServices() {
        return Services;
    }

    public void setServices(ArrayList<HomeServiceBean> services) {
        Services = services;
    }

    public int getUserCarRemind() {
        return UserCarRemind;
    }

    public void setUserCarRemind(int userCarRemind) {
        UserCarRemind = userCarRemind;
    }

}
