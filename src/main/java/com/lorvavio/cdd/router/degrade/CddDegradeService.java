/*
 * Registers the global degrade service that ARouter calls when a navigation finds no matching
 * route. onLost has an empty body, so an unresolved navigation gets no fallback, and init only
 * stores the Context.
 */
package com.lorvavio.cdd.router.degrade;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.lorvavio.cdd.router.RouterPaths;

/**
 * 降级逻辑
 */
@Route(path = RouterPaths.COMMON_DEGRADE)
public class CddDegradeService implements DegradeService {
    private Context context;

    @Override
    public void onLost(Context context, Postcard postcard) {
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
