package com.lorvavio.cdd.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.cdd.ui.login.Login;
import com.lorvavio.cdd.ui.pay.PayChoose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * a route marked login-only (extras 1, here /pay/choose) opens /login/main instead while no
 * one is signed in, handing it the route to go on to; signed in, the route opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CddLoginInterceptorTest {

    @Test
    public void loginOnlyRouteOpensTheLoginWhenSignedOut() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        app.userKv.encode("token", (String) null); // signed out (stores may keep an earlier test's sign-in)
        ARouter.getInstance().build("/pay/choose", "m_main").withString("id", "5").navigation(app);
        Intent login = HomeData.awaitStarted(Login.class);
        assertEquals("/pay/choose", login.getStringExtra("login_path"));
        assertEquals("m_main", login.getStringExtra("login_group"));
        assertEquals("5", login.getBundleExtra("login_bundle").getString("id"));
        assertNull(HomeData.started(PayChoose.class));

        app.userKv.encode("token", "example-token-1");
        ARouter.getInstance().build("/pay/choose", "m_main").withString("id", "5").navigation(app);
        assertEquals("5", HomeData.awaitStarted(PayChoose.class).getStringExtra("id"));
    }
}
