/*
 * Holds two sub-results side by side: a ticket page in userTicketData and a voucher page in
 * insteadTicketData. Each is read and replaced through its own getter and setter, and each stays
 * null until set.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class BaoBean implements Serializable {
    private BaoTicketBean userTicketData;
    private BaoVoucherBean insteadTicketData;

    public BaoTicketBean getUserTicketData() {
        return userTicketData;
    }

    public void setUserTicketData(BaoTicketBean userTicketData) {
        this.userTicketData = userTicketData;
    }

    public BaoVoucherBean getInsteadTicketData() {
        return insteadTicketData;
    }

    public void setInsteadTicketData(BaoVoucherBean insteadTicketData) {
        this.insteadTicketData = insteadTicketData;
    }
}
