package com.lorvavio.common.webapi.bean.newbean;

/**
 * A shop's second-level service tabs a page asks to open (JS bridge shopServiceTab): the shop,
 * the service, the screen title, the tabs' types and names, and the tab to select.
 */
public class ShopDetailTabBean {
    private int entId;
    private int serviceId;
    private String title;
    private int[] types;
    private String[] names;
    private int select;

    public int getEntId() {
        return entId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getTitle() {
        return title;
    }

    public int[] getTypes() {
        return types;
    }

    public String[] getNames() {
        return names;
    }

    public int getSelect() {
        return select;
    }
}
