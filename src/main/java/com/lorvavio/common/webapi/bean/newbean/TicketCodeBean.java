package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

/**
 * A usable ticket's verification code (payment/@getTicketCodeForApp): the code the store checks,
 * and the ticket's name, validity tip and use description.
 */
public class TicketCodeBean implements Serializable {

    private String Code;//券码
    private String Name;//券名称
    private String Tip;//有效期
    private String Description;//使用说明

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getTip() {
        return Tip;
    }

    public String getDescription() {
        return Description;
    }
}
