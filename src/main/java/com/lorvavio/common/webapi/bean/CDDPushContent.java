/*
 * The fields are set only by reflection and stay null when the push extras lack that key. type is
 * held as text, so callers compare it as a string.
 */
package com.lorvavio.common.webapi.bean;

/**
 * The extras of a JPush message or notification: type (what to open), url (the page) and content
 * (for type 10, the address of the picture shown in the big notification).
 */
public class CDDPushContent {
    private String type;
    private String url;
    private String content;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
