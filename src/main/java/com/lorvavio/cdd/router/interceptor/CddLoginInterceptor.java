/*
 * Puts routes whose extras carry bit 1 behind a login check. The user counts as logged in when the
 * user MMKV store holds a non-empty token string. Logged-in users and unflagged routes continue.
 * Otherwise the navigation is interrupted and the login page opens, carrying the blocked route's
 * path, group and extras bundle.
 */
package com.lorvavio.cdd.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.lorvavio.app.AppBase;
import com.lorvavio.cdd.router.RouterPaths;
import com.lorvavio.common.R;

@Interceptor(priority = 9, name = "")
public class CddLoginInterceptor implements IInterceptor {
    private Context context;
    private MMKV kvStore;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Bit test: extras 1 and 3 require login, while 0 and 2 do not.
        if ((postcard.getExtra() & 1) == 1) {
            if (isLoggedIn()) {
                callback.onContinue(postcard);
            } else {
                // The caller's navigation ends with this interrupt before the separate login
                // navigation starts.
                callback.onInterrupt(new RuntimeException(""));
                openLoginPage(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    private void openLoginPage(Postcard postcard) {
        // Login is opened in MAIN_GROUP, and its extras hold the original target, so nothing more
        // is needed to reach it after login.
        ARouter.getInstance().build(RouterPaths.LOGIN_MAIN, RouterPaths.MAIN_GROUP)
                .withTransition(R.anim.activity_anim_in, R.anim.activity_anim_alpha_down)
                .withBundle("login_bundle", postcard.getExtras())
                .withString("login_path", postcard.getPath())
                .withString("login_group", postcard.getGroup()).navigation();
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // kvStore is assigned only here, so isLoggedIn depends on ARouter having called init when
        // it loaded the interceptor.
        kvStore = AppBase.getInstance().userKv;
    }

    private boolean isLoggedIn() {
        // A missing token decodes to the supplied default, so only a stored token of at least one
        // character counts as logged in.
        String tk = kvStore.decodeString("token", "");
        if (tk.length() > 0) {
            return true;
        }
        return false;
    }


}
