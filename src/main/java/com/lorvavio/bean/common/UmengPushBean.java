/*
 * Read-only model of a push message body. Only the extra object with its type and url is kept;
 * other fields in the message have no place here.
 */
package com.lorvavio.bean.common;

/**
 * The body of an Umeng push message as the vendor channel hands it over; the app reads only the
 * custom extra fields (type and url).
 */
public class UmengPushBean {
    /**
     * extra is null when the message has no extra object, so getExtra() must be checked before
     * reading type or url.
     */
    private Extra extra;

    public Extra getExtra() {
        return extra;
    }

    public static class Extra {
        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
