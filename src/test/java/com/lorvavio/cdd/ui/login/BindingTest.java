/*
 * Exercises the Binding screen under Robolectric against the in-memory records of BackendRule.
 * Each test seeds a Users record for a QQ account that has no Mobile, and writes that record's
 * token into the user MMKV. It then opens Binding with BindingList's extras and enters a phone and
 * the code the store recorded. Outcomes are read back from the Users records and from the user
 * MMKV. LoginTest.await runs the main looper until each asynchronous step has landed.
 */
package com.lorvavio.cdd.ui.login;

import static com.lorvavio.cdd.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvavio.app.AppBase;
import com.lorvavio.cdd.main.R;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.ui.dialog.DialogTwoBtn;
import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** L-2: a signed-in QQ account without a phone binds one, or merges into the phone's account. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * JUnit builds a new instance, and so a new rule, for every test method. Records are added
     * through backend.store() and found again by collection, field and value.
     */
    @Rule public final BackendRule backend = new BackendRule();
    /**
     * Binding writes the session here after a bind or merge. The tests compare its token and
     * mobile entries with the matching Users record.
     */
    private final MMKV user = AppBase.getInstance().userKv;

    /** Signs in as a QQ account (no phone) and opens Binding as BindingList's phone button does. */
    private ActivityController<Binding> openAsQqAccount() {
        JsonObject qq = new JsonObject();
        qq.addProperty("QQOpenId", "qq-9");
        qq.addProperty("Token", "token-9");
        // The record has no Mobile field, which makes it the phoneless account. The token written
        // to MMKV next matches it, so the screen's calls run as this user.
        backend.store().add("Users", qq);
        user.encode("token", "token-9");
        // The extras mirror what BindingList's phone button passes. Their values are used as they
        // stand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Binding.class)
                .putExtra("type", 1).putExtra("hasBind", 1).putExtra("openid", "qq-9").putExtra("access_token", "at-9");
        return Robolectric.buildActivity(Binding.class, intent).setup();
    }

    /** Types the phone, gets a code issued and types it, which submits the form. */
    private void enterPhoneAndCode(Binding binding, String phone) throws InterruptedException {
        ((TextView) binding.findViewById(R.id.et_mobile)).setText(phone);
        // The issued code can only be read from the SmsCodes collection. So the helper waits for a
        // record with this Mobile before reading its Code.
        binding.findViewById(R.id.tv_code).performClick();
        assertTrue(await(() -> backend.store().find("SmsCodes", "Mobile", phone) != null));
        ((TextView) binding.findViewById(R.id.et_pwd)).setText(
                backend.store().find("SmsCodes", "Mobile", phone).get("Code").getAsString());
    }

    @Test
    public void aQqAccountBindsANewPhone() throws Exception {
        try (ActivityController<Binding> c = openAsQqAccount()) {
            enterPhoneAndCode(c.get(), "13800000009");
            // Finishing signals the bind went through. The account is then looked up by QQOpenId,
            // because it had no Mobile before.
            assertTrue(await(c.get()::isFinishing));
            JsonObject account = backend.store().find("Users", "QQOpenId", "qq-9");
            assertEquals("13800000009", account.get("Mobile").getAsString());
            // The session must hold whatever Token the record has after the bind, not necessarily
            // the seeded one.
            assertEquals(account.get("Token").getAsString(), user.decodeString("token", ""));
            assertEquals("13800000009", user.decodeString("mobile", ""));
        }
    }

    @Test
    public void aPhoneThatHasAnAccountIsOfferedTheMerge() throws Exception {
        // A Users record that already owns the phone turns the bind into a merge offer instead of
        // a plain bind.
        JsonObject phoneAccount = new JsonObject();
        phoneAccount.addProperty("Mobile", "13800000008");
        phoneAccount.addProperty("Token", "token-8");
        backend.store().add("Users", phoneAccount);
        try (ActivityController<Binding> c = openAsQqAccount()) {
            Binding binding = c.get();
            enterPhoneAndCode(binding, "13800000008");
            // The offer is a DialogTwoBtn under the tag "dialog". Pressing its dialog_ok button
            // accepts the merge.
            assertTrue(await(() -> binding.getSupportFragmentManager().findFragmentByTag("dialog") != null));
            DialogTwoBtn merge = (DialogTwoBtn) binding.getSupportFragmentManager().findFragmentByTag("dialog");
            merge.getDialog().findViewById(com.lorvavio.R.id.dialog_ok).performClick();
            assertTrue(await(binding::isFinishing));
            // phoneAccount is read directly, relying on the store holding the very object added
            // above. After the merge it carries the QQ openid, the QQ-only record with token-9 is
            // gone, and the session holds the phone account's token.
            assertEquals("qq-9", phoneAccount.get("QQOpenId").getAsString());
            assertNull(backend.store().find("Users", "Token", "token-9"));
            assertEquals(phoneAccount.get("Token").getAsString(), user.decodeString("token", ""));
        }
    }
}
