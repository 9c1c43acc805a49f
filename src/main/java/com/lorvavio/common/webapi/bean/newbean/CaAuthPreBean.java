package com.lorvavio.common.webapi.bean.newbean;

/**
 * The China Telecom pre-login answer, e.g. {"result":0,"msg":"...","data":{...}}; result 0 means
 * one-tap sign-in may be offered.
 */
public class CaAuthPreBean {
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
