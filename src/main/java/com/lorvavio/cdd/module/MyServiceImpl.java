/*
 * Implements the routed MyService provider. ARouter calls init with a Context, which is kept for
 * later use. initEaseUI starts the EaseUI chat kit with that Context, logout2 signs the chat
 * client out, and postEvent broadcasts a string as an EChatEvent of type 2 on the default
 * EventBus.
 */
package com.lorvavio.cdd.module;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.model.EChatEvent;
import com.lorvavio.cdd.router.RouterPaths;
import com.lorvavio.cdd.router.module.MyService;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterPaths.SERVICE_MY, group = "m_my")
public class MyServiceImpl implements MyService {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void initEaseUI() {
        // Relies on init having run first; before that, context is still null.
        EaseUI.getInstance().init(context, null);
    }

    @Override
    public void logout2() {
        EMClient.getInstance().logout(true);
    }

    @Override
    public void postEvent(String event) {
        EventBus.getDefault().post(new EChatEvent(2, event));
    }
}
