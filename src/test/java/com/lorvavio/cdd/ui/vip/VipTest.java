/*
 * Covers the VIP tab inside Main. seed puts a SuperVipIndex price entry in the backend store and
 * caches three banners with ModelIds 135, 142 and 143, and signIn adds a user and writes its token
 * to userKv. The tests open tab 2 of Main, wait for the tab's data to load, then check the member
 * header, the grids, and where the buy button leads. await, started, openTab and cacheBanners are
 * helpers shared from other tests' classes.
 */
package com.lorvavio.cdd.ui.vip;

import static com.lorvavio.cdd.ui.login.LoginTest.await;
import static com.lorvavio.cdd.ui.login.LoginTest.started;
import static com.lorvavio.cdd.ui.news.DiscoverTest.cacheBanners;
import static com.lorvavio.cdd.ui.news.DiscoverTest.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvavio.R;
import com.lorvavio.app.AppBase;
import com.lorvavio.cdd.ui.login.Login;
import com.lorvavio.cdd.ui.main.Main;
import com.lorvavio.cdd.ui.pay.PayModel;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.testing.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** V-1: the VIP tab's member header and service grids, and where its buy button leads. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Rule public final BackendRule backend = new BackendRule();

    /**
     * Runs before each test, so both tests see the same prices and banners whether or not a user
     * is signed in.
     */
    @Before
    public void seed() {
        backend.store().root().add("SuperVipIndex",
                JsonParser.parseString("{VipPrice:'199',PayPrice:'99',ServiceId:12,SuvServiceId:13}"));
        // The banners' ModelId decides which grid shows them; the member grid's first item is
        // "白金洗车", from ModelId 142.
        cacheBanners("[{Id:51,ModelId:135,Sort:1,Img:'',Title:'洗车权益',Content:'每月4次',Link:'https://m.carapp.example/wash'},"
                + "{Id:52,ModelId:142,Sort:1,Img:'',Title:'白金洗车',Content:'不限次',Link:'https://m.carapp.example/wash2'},"
                + "{Id:53,ModelId:143,Sort:1,Img:'',Title:'道路救援',Link:'https://m.carapp.example/help'}]");
    }

    private JsonObject signIn(int superVip) {
        // The header masks the mobile number, so "13800000003" shows as "138****0003", followed by
        // the plate.
        JsonObject member = JsonParser.parseString("{Mobile:'13800000003',Token:'token-3',Plateno:'京A12345',"
                + "VipExpire:'2030-01-01到期'}").getAsJsonObject();
        // SuperVip is set per test: 2 for a member, 0 for a signed-in user who is not a member.
        member.addProperty("SuperVip", superVip);
        backend.store().add("Users", member);
        // Storing the token is what makes the app treat the added user as signed in.
        AppBase.getInstance().userKv.encode("token", "token-3");
        return member;
    }

    @Test
    public void aMemberSeesTheHeaderAndTheMembersGrids() throws Exception {
        signIn(2);
        try (ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup()) {
            View tab = openTab(main, 2, Vip.class).getView();
            // The body becomes visible only once the tab's data has loaded; the header fields are
            // read after that.
            assertTrue(await(() -> tab.findViewById(R.id.vip_body).getVisibility() == View.VISIBLE));
            assertEquals("138****0003 京A12345", ((TextView) tab.findViewById(R.id.vip_name)).getText().toString());
            assertEquals("2030-01-01到期", ((TextView) tab.findViewById(R.id.vip_info)).getText().toString());
            assertEquals("分享", ((TextView) tab.findViewById(R.id.vip_share)).getHint().toString()); // the code clears its text
            int dark = ((ColorDrawable) tab.findViewById(R.id.model_bg).getBackground()).getColor();
            // Contrast above 2 between the title colour and the dark background is the readability
            // bound checked here.
            assertTrue(Screens.contrast(((TextView) tab.findViewById(R.id.model_title)).getCurrentTextColor(), dark) > 2);
            GridView grid = tab.findViewById(R.id.model_gridview);
            assertEquals("白金洗车", ((com.lorvavio.bean.common.BannerBean) grid.getAdapter().getItem(0)).getTitle());
            assertTrue(((LinearLayout) tab.findViewById(R.id.service1_body)).getChildCount() > 0);
            // A member gets no buy button.
            assertEquals(View.GONE, tab.findViewById(R.id.buy1_btn).getVisibility());
        }
    }

    @Test
    public void buyOpensLoginWhenSignedOutAndPaymentWhenSignedIn() throws Exception {
        try (ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup()) {
            View tab = openTab(main, 2, Vip.class).getView();
            View buy = tab.findViewById(R.id.buy1_btn);
            // Signed out, the buy button appears with PayPrice "99" rather than VipPrice "199".
            assertTrue(await(() -> buy.getVisibility() == View.VISIBLE));
            assertEquals("99", ((TextView) tab.findViewById(R.id.buy1_tv_1)).getText().toString());
            buy.performClick();
            // The first click, while signed out, has to start Login.
            started(Login.class);
            // The user signs in after the tab has loaded, and the same button now leads to
            // payment.
            signIn(0);
            buy.performClick();
            // The payment screen gets ServiceId 12 from the index, not SuvServiceId 13.
            assertEquals("12", started(PayModel.class).getStringExtra("serviceid"));
        }
    }
}
