/*
 * Checks the "my" tab that Main hosts as page 3, using DiscoverTest.openTab to reach the My2
 * fragment. Before each test, two menu modules and one bottom banner are seeded through the store
 * and the banner cache. The signed-in test also seeds a user and writes its token. The tab's
 * header, menu grid and ad strip are then read once the asynchronous loads land, via await. The
 * signed-out test expects the header hidden and a tap on sign-in to start Login.
 */
package com.lorvavio.cdd.ui.my;

import static com.lorvavio.cdd.ui.login.LoginTest.await;
import static com.lorvavio.cdd.ui.login.LoginTest.started;
import static com.lorvavio.cdd.ui.news.DiscoverTest.cacheBanners;
import static com.lorvavio.cdd.ui.news.DiscoverTest.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lorvavio.app.AppBase;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.login.Login;
import com.lorvavio.cdd.ui.main.Main;
import com.lorvavio.common.webapi.bean.newbean.MyListBean;
import com.lorvavio.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M-1: the "my" tab: the signed-in header, the server's menu and the bottom ads; signed out, login. */
@RunWith(RobolectricTestRunner.class)
public class My2Test {
    @Rule public final BackendRule backend = new BackendRule();

    @Before
    public void seed() {
        backend.clear("MyModules");
        // The modules' Sort values 1 and 2 fix the expected menu order.
        backend.store().add("MyModules", JsonParser.parseString("{Title:'违章查询',Img:'',Link:'8',Sort:1}").getAsJsonObject());
        backend.store().add("MyModules", JsonParser.parseString("{Title:'分享有礼',Img:'',Link:'69',Sort:2}").getAsJsonObject());
        // The banner cache is filled directly, so the bottom ad does not depend on a network load.
        cacheBanners("[{Id:61,ModelId:115,Sort:1,Img:'',Title:'底部广告',Link:'https://m.carapp.example/ad'}]");
    }

    @Test
    public void aSignedInUserSeesTheirNameTheServersMenuAndTheBottomAds() throws Exception {
        // Sex 1 is expected to show the top_login_male icon.
        backend.store().add("Users", JsonParser.parseString("{Mobile:'13800000004',Token:'token-4',Name:'张三',Sex:1}").getAsJsonObject());
        AppBase.getInstance().userKv.encode("token", "token-4");
        try (ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup()) {
            View tab = openTab(main, 3, My2.class).getView();
            TextView name = tab.findViewById(R.id.top_login_name);
            // Name, menu and ads load asynchronously, so each is awaited rather than read at once.
            assertTrue(await(() -> name.getText().toString().equals("张三")));
            assertEquals(View.VISIBLE, tab.findViewById(R.id.top_login).getVisibility());
            assertEquals(View.VISIBLE, tab.findViewById(R.id.top_login_male).getVisibility());
            GridView menu = tab.findViewById(R.id.item_gridview);
            assertTrue(await(() -> menu.getAdapter().getCount() == 2));
            // The first grid item is the module with Sort 1.
            assertEquals("违章查询", ((MyListBean) menu.getAdapter().getItem(0)).getTitle());
            // One cached banner yields exactly one view in the ad_bottom strip.
            assertEquals(1, ((LinearLayout) tab.findViewById(R.id.ad_bottom)).getChildCount());
        }
    }

    @Test
    public void signedOutTheHeaderAsksToSignIn() throws Exception {
        try (ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup()) {
            View tab = openTab(main, 3, My2.class).getView();
            // No token is written in this test, so the signed-in header stays GONE.
            assertEquals(View.GONE, tab.findViewById(R.id.top_login).getVisibility());
            tab.findViewById(R.id.top_loginout).performClick();
            // The sign-in entry top_loginout must start Login. started fails the test otherwise.
            started(Login.class);
        }
    }
}
