/*
 * Opens BindingList for a signed-in user whose Users record in the BackendRule store may hold a
 * QQOpenId, then checks the link states shown and unlinking. openSignedIn writes the record, plus
 * the matching token and mobile in userKv, before building the activity so that the screen loads
 * that account. The record is kept in a field so a test can inspect it after the screen has acted.
 * await, taken from LoginTest, waits until a condition holds.
 */
package com.lorvavio.cdd.ui.login;

import static com.lorvavio.cdd.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvavio.app.AppBase;
import com.lorvavio.cdd.main.R;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.ui.dialog.DialogTwoBtn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** L-3: the links of the signed-in account as the stand-in holds them; unlinking one. */
@RunWith(RobolectricTestRunner.class)
public class BindingListTest {
    @Rule public final BackendRule backend = new BackendRule();
    /**
     * Set by openSignedIn, and checked by unlinkingAHeldLinkRemovesIt after the unlink.
     */
    private JsonObject account;

    private ActivityController<BindingList> openSignedIn(String qqOpenId) {
        account = new JsonObject();
        account.addProperty("Mobile", "13800000005");
        account.addProperty("Token", "token-5");
        // Leaving QQOpenId out gives an account with no QQ link.
        if (qqOpenId != null) account.addProperty("QQOpenId", qqOpenId);
        backend.store().add("Users", account);
        // The token and mobile in userKv match the record, so the screen opens signed in as that
        // account.
        AppBase.getInstance().userKv.encode("token", "token-5");
        AppBase.getInstance().userKv.encode("mobile", "13800000005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingList.class);
        return Robolectric.buildActivity(BindingList.class, intent).setup();
    }

    private static String text(BindingList screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePhoneLinkedAndWeChatAndQqNot() throws Exception {
        try (ActivityController<BindingList> c = openSignedIn(null)) {
            BindingList screen = c.get();
            // The number shows with its middle four digits masked, keeping the first three and the
            // last four.
            assertTrue(await(() -> text(screen, R.id.tv_mobile_status).equals("已绑定 138****0005")));
            assertEquals("立即绑定", text(screen, R.id.tv_wx_status));
            assertEquals("立即绑定", text(screen, R.id.tv_qq_status));
            // linking goes through the QQ sign-in, which never succeeds here
            screen.findViewById(R.id.btn_qq).performClick();
            assertTrue(await(() -> "快捷登录失败".equals(ShadowToast.getTextOfLatestToast())));
        }
    }

    @Test
    public void unlinkingAHeldLinkRemovesIt() throws Exception {
        try (ActivityController<BindingList> c = openSignedIn("qq-5")) {
            BindingList screen = c.get();
            assertTrue(await(() -> text(screen, R.id.tv_qq_status).equals("已绑定，点击解绑")));
            screen.findViewById(R.id.btn_qq).performClick();
            // The tap only shows a confirm dialog under the tag dialog, and nothing is unlinked
            // until it is confirmed.
            assertTrue(await(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null));
            DialogTwoBtn confirm = (DialogTwoBtn) screen.getSupportFragmentManager().findFragmentByTag("dialog");
            // dialog_ok comes from com.lorvavio.R, the R class of the shared dialog.
            confirm.getDialog().findViewById(com.lorvavio.R.id.dialog_ok).performClick();
            assertTrue(await(() -> text(screen, R.id.tv_qq_status).equals("立即绑定")));
            // The link is gone from the record, and the status line is back to 立即绑定.
            assertFalse(account.has("QQOpenId"));
            assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        }
    }
}
