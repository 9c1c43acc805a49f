package com.lorvavio.common.webapi.bean.newbean;

/**
 * The China Telecom sign-in page's answer, e.g. {"result":0,"msg":"...","data":{"accessCode":..,
 * "authCode":..}}; result 0 means the user agreed and data holds the codes for the server.
 */
public class CaAuthBean {
    private int result;
    private String msg;
    private CaAuthDataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public CaAuthDataBean getData() {
        return data;
    }
}
