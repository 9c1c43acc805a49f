/*
 * Holds the result of an authorization step as four plain values: an access code, an auth code, an
 * operator type string and an expiry stored as a long.
 */
package com.lorvavio.common.webapi.bean.newbean;

import java.io.Serializable;

public class CaAuthDataBean implements Serializable {
    private String accessCode;
    private String authCode;
    /**
     * No unit is stated for this value, and the bean never compares it with the clock, so callers
     * decide when it has passed.
     */
    private long expiredTime;
    private String operatorType;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
