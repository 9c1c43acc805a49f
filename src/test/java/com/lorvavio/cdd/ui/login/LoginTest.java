package com.lorvavio.cdd.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lorvavio.app.AppBase;
import com.lorvavio.cdd.main.R;
import com.lorvavio.testing.BackendRule;
import com.tencent.mmkv.MMKV;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** L-1 (sign in with the code the stand-in issued), its checks, the sign-in stand-ins, L-4 and R-1. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000002";
    @Rule public final BackendRule backend = new BackendRule();
    private final MMKV user = AppBase.getInstance().userKv;

    private ActivityController<Login> open(Intent intent) {
        return Robolectric.buildActivity(Login.class, intent).setup();
    }

    private static Intent loginIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), Login.class).putExtra("come_from", "test");
    }

    /** Types the phone, asks for a code and returns the one the stand-in issued. */
    private String requestCode(Login login) throws InterruptedException {
        ((TextView) login.findViewById(R.id.et_mobile)).setText(PHONE);
        login.findViewById(R.id.tv_code).performClick();
        assertTrue(await(() -> backend.store().find("SmsCodes", "Mobile", PHONE) != null));
        return backend.store().find("SmsCodes", "Mobile", PHONE).get("Code").getAsString();
    }

    @Test
    public void theIssuedCodeSignsInAndStoresTheUser() throws Exception {
        try (ActivityController<Login> c = open(loginIntent())) {
            Login login = c.get();
            String code = requestCode(login);
            ((TextView) login.findViewById(R.id.et_pwd)).setText(code); // six digits send the login
            assertTrue(await(login::isFinishing));
            JsonObject record = backend.store().find("Users", "Mobile", PHONE);
            assertEquals(record.get("Token").getAsString(), user.decodeString("token", ""));
            assertEquals(PHONE, user.decodeString("mobile", ""));
            assertEquals(record.get("Id").getAsInt(), user.decodeInt("userid", 0));
            assertEquals(2, user.decodeInt("phonestatus", 0));
        }
    }

    @Test
    public void aWrongCodeShowsTheStandInsMessage() throws Exception {
        try (ActivityController<Login> c = open(loginIntent())) {
            Login login = c.get();
            String code = requestCode(login);
            ((TextView) login.findViewById(R.id.et_pwd)).setText(code.equals("123456") ? "654321" : "123456");
            assertTrue(await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals("", user.decodeString("token", ""));
            assertTrue(!login.isFinishing());
        }
    }

    @Test
    public void anEmptyOrShortPhoneIsRefusedBeforeAnyCall() throws Exception {
        try (ActivityController<Login> c = open(loginIntent())) {
            Login login = c.get();
            login.findViewById(R.id.tv_code).performClick();
            assertEquals(login.getString(R.string.manager_mobile_error1), ShadowToast.getTextOfLatestToast());
            ((TextView) login.findViewById(R.id.et_mobile)).setText("1380000");
            ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
            assertEquals("手机号码格式有误", ShadowToast.getTextOfLatestToast());
            backend.settle();
            assertEquals(0, backend.backend().calls().size());
        }
    }

    @Test
    public void weChatAndTelecomSignInFailAsTheScreenHandlesIt() throws Exception {
        try (ActivityController<Login> c = open(loginIntent())) {
            Login login = c.get();
            login.findViewById(R.id.btn_weixin).performClick();
            assertTrue(await(() -> "快捷登录失败".equals(ShadowToast.getTextOfLatestToast())));
            login.findViewById(R.id.btn_cmcc).performClick();
            assertTrue(await(() -> "天翼账号一键登录不可用".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals("", user.decodeString("token", ""));
        }
    }

    @Test
    public void theEmptyTargetClosesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Empty.class).putExtra("x", 0);
        try (ActivityController<Empty> c = Robolectric.buildActivity(Empty.class, intent).setup()) {
            assertTrue(c.get().isFinishing());
        }
    }

    /** a login-only route opened while signed out goes through Login, then on to the route. */
    @Test
    public void aLoginOnlyRouteGoesThroughLoginAndOn() throws Exception {
        ARouter.getInstance().build("/login/bindinglist", "m_main").navigation();
        Intent started = started(Login.class);
        assertEquals("/login/bindinglist", started.getStringExtra("login_path"));
        try (ActivityController<Login> c = open(started)) {
            Login login = c.get();
            ((TextView) login.findViewById(R.id.et_pwd)).setText(requestCode(login));
            assertTrue(await(login::isFinishing));
            assertNotEquals("", user.decodeString("token", ""));
            started(BindingList.class);
        }
    }

    /** The next activity started of that class (others started meanwhile are passed over). */
    public static Intent started(Class<?> type) throws InterruptedException {
        final Intent[] found = {null};
        assertTrue(type.getName(), await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /** Runs the main looper until done holds (15 s at most: the first screen of a run is slow). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        return BackendRule.idleUntil(done) || BackendRule.idleUntil(done) || BackendRule.idleUntil(done);
    }
}
