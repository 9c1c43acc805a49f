/*
 * A plain mutable holder that SmsContent fills with a message's address column as phoneNumber and
 * its body column as smsbody; either can be null when the row has none.
 */
package com.lorvavio.common.bean;

/**
 * One message of the SMS inbox: its sender's number and its text.
 */
public class SmsInfo {
    private String phoneNumber;
    private String smsbody;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSmsbody() {
        return smsbody;
    }

    public void setSmsbody(String smsbody) {
        this.smsbody = smsbody;
    }
}
