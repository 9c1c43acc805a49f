/*
 * Declares the ARouter provider contract that MyServiceImpl fulfils for chat setup, chat logout
 * and posting chat events from a string.
 */
package com.lorvavio.cdd.router.module;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MyService extends IProvider {
    /**
     * 初始化环信
     */
    void initEaseUI();

    /**
     * logout
     */
    void logout2();

    /**
     * 发送event
     */
    void postEvent(String message);
}
