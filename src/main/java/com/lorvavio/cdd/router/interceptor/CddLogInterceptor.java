/*
 * Sees every ARouter navigation and records a Umeng analytics event when the target is the
 * settings main page. It then lets the navigation continue in every case. init stores the Context
 * that the event call needs.
 */
package com.lorvavio.cdd.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.cdd.router.RouterPaths;

@Interceptor(priority = 999, name = "")
public class CddLogInterceptor implements IInterceptor {
    private Context context;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        if (postcard.getPath().equals(RouterPaths.SETTING_MAIN)) {
            MobclickAgent.onEvent(context, "150");
        }

        // Reached on every path. Without it, the navigation would wait until ARouter's interceptor
        // timeout expired.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.context = context;

    }


}
