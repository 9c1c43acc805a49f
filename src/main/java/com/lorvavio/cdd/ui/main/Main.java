/*
 * Home activity that hosts four tabs in a ViewPager and handles app-wide events. onCreate builds
 * the tabs, reads launch extras, starts location, routes deep links and records launch-count
 * retention events. Each tab fragment is created lazily on first request and cached by position,
 * with a blank fragment as fallback. EventBus handlers on the main thread toggle the fourth tab's
 * badge, switch tabs, load the tab background, restart location or close the screen. onDestroy
 * reports the retention outcome using flags set in onCreate.
 */
package com.lorvavio.cdd.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.lorvavio.cdd.event.TabEvent;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.router.FragmentRouter;
import com.lorvavio.cdd.ui.base.AbsLocationView;
import com.lorvavio.cdd.ui.main.widget.TabView;
import com.lorvavio.event.CodeHolder;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@Route(path = "/main/main", group = "m_main")
public class Main extends AbsLocationView {

    private static final String TAG = "Main";

    /**
     * Time of the last back press that showed the exit toast; a second press within 3000 ms of it
     * closes the activity.
     */
    private long lastBackPressTime;
    private ViewPager viewPager;
    /**
     * Fragments keyed by tab position, so each position builds its fragment only once.
     */
    private Map<Integer, Fragment> fragmentCache;
    private TabView tabView;

    private SimpleDraweeView tabBackground;
    private String tabItem = "";
    /**
     * Passed to the home tab fragment when it is first created, so it must be read before the
     * pager asks for position 0.
     */
    private boolean needWait = false;

    /**
     * Set only when this launch is the second or third and no login is recorded; onDestroy reports
     * the matching retention event only when the flag is set.
     */
    private boolean remainCheck2 = false;
    private boolean remainCheck3 = false;

    /**
     * The length of this array sets the tab count through getCount, so the two icon arrays must
     * have the same length.
     */
    private final String[] tabTitles = {"", "", "", ""};
    private final int[] selectedIcons = {R.drawable.icon_home_p, R.drawable.icon_community_p, R.drawable.icon_manager_p, R.drawable.icon_mine_p};
    private final int[] normalIcons = {R.drawable.icon_home_n, R.drawable.icon_community_n, R.drawable.icon_manager_n, R.drawable.icon_mine_n};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTabs();

        // getStringExtra returns null when the extra is absent, which the isEmpty check below must
        // handle before routing.
        tabItem = getIntent().getStringExtra("tabItem");
        needWait = getIntent().getBooleanExtra("needWait", false);

//获取debug开关
         if (AppMetaData.getMetaDataBoolean(this,"com.lorvavio.debug")) {
            showToast("");
        }

        startLocation(6, 2);
        // Handles a deep link carried by the launching intent; onNewIntent repeats this for later
        // intents.
        LogAndRoute("onCreate");

        if (!StringUtils.isEmpty(tabItem)) {
            openRoute(tabItem, "");
        }


        //——————————————————————————————————————————
        //留存统计

        //是否首次进入
        if (settings.decodeBool("first_in_app", true)) {
            // Reports the first run once, then stores false so every later launch reports a return
            // instead.
            MobclickAgent.onEvent(this, "remain_first_in_app");
            settings.encode("first_in_app", false);
        } else {
            MobclickAgent.onEvent(this, "remain_return_app");
        }

        //记录进入次数，并判定是否需要检查留存页面
        int app_num = settings.decodeInt("app_num", 0) + 1;
        // The stored count goes up on every creation of this activity: a fresh install goes from 0
        // to 1, and the next launch stores 2.
        settings.encode("app_num", app_num);
        MobclickAgent.onEvent(this, "204", app_num + "");
        // Example: on the second launch app_num is 2, and if no login is recorded remainCheck2
        // becomes true, so onDestroy later reports either remain_2_login or remain_2_un_login.
        if (app_num == 2 && !settings.decodeBool("app_login", false)) {
            remainCheck2 = true;
        }
        if (app_num == 3 && !settings.decodeBool("app_login", false)) {
            remainCheck3 = true;
        }
        //——————————————————————————————————————————
    }


    @Override
    public void onDestroy() {
        //留存统计
        switch (settings.decodeInt("app_num", 0)) {
            // Reads the count stored by onCreate; on the first launch it is 1, so one of the two
            // events is sent based only on the current login state, with no flag check.
            case 1:
                if (settings.decodeBool("app_login", false)) {
                    MobclickAgent.onEvent(Main.this, "remain_1_login");
                } else {
                    MobclickAgent.onEvent(Main.this, "remain_1_un_login");
                }
                break;
            case 2:
                // Counts of 2 or 3 report only if onCreate saw no login, so users already logged
                // in at launch add no event; one who logs in during the session reports the login
                // variant.
                if (remainCheck2) {
                    if (settings.decodeBool("app_login", false)) {
                        MobclickAgent.onEvent(Main.this, "remain_2_login");
                    } else {
                        MobclickAgent.onEvent(Main.this, "remain_2_un_login");
                    }
                }
                break;
            case 3:
                if (remainCheck3) {
                    if (settings.decodeBool("app_login", false)) {
                        MobclickAgent.onEvent(Main.this, "remain_3_login");
                    } else {
                        MobclickAgent.onEvent(Main.this, "remain_3_un_login");
                    }
                }
                break;
            default:
                break;
        }
        // Events are sent before the superclass teardown runs.
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets LogAndRoute read this new intent's data rather than the
        // one the activity first started with.
        setIntent(intent);
        LogAndRoute("onNewIntent");
    }

    private void LogAndRoute(String event) {
        LogUtil.debug(TAG, "" + event);
        // When the intent has no data or no scheme, calling methods on the missing value throws;
        // the catch prints the trace and skips routing.
        try {
            Uri uri = getIntent().getData();
            if (uri.getScheme().equals("cddapp")) {
                String path = uri.getPath();
                if (StringUtils.isEmpty(path)) {
                    return;
                }
                // Only one leading slash is removed before routing: a path of "/main/x" becomes
                // "main/x".
                openRoute(path.startsWith("/") ? path.substring(1, path.length()) : path, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {      //重写返回键
        // A playing video in full screen takes the back press first, so leaving the video does not
        // count toward exiting the app.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        LogUtil.debug(TAG, "onBackPressed");
        // Example: with lastBackPressTime at 10000, a press at 11500 gives 1500, which is not over
        // 3000, so the activity finishes; a press at 14000 shows the toast again and resets the
        // time.
        if (System.currentTimeMillis() - lastBackPressTime > 3000) {
            showStringToast(R.string.common_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabEvent tabEvent) {
        if (tabEvent != null) {
            if (tabEvent.isShow()) {
                // Only index 3 changes its badge; events for any other index are ignored.
                switch (tabEvent.getIndex()) {
                    case 3:
                        tabView.showBadge(3, true);
                        break;
                    default:
                        break;
                }
            } else {
                switch (tabEvent.getIndex()) {
                    case 3:
                        tabView.showBadge(3, false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage message) {
        if (message != null) {
            // The checks are separate ifs, but a message has one type, so at most one branch runs.
            if (message.getType() == 700000) {
                startLocation(6, 2);
            }
            if (message.getType() == 800002) {
                // The message's count is used as the tab index to open.
                tabView.openTab(message.getCount());
            }
            if (message.getType() == 800006) {
                // The message text is passed as the image source for the bottom tab background.
                ImageLoader.loadImageSized(tabBackground, message.getText(), "", "");
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CodeHolder code) {
        if (code != null) {
            // A code of 3 closes this activity; other codes are ignored.
            if (code.getCode() == 3) {
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the UMShareAPI instance so activities it started can return
        // their results to it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /***********************自定义的区域******************************************/


    private void initTabs() {
        fragmentCache = new HashMap<>();
        viewPager = (ViewPager) findViewById(R.id.id_view_pager);
        // With four tabs, a limit of 4 keeps every non-visible tab's fragment alive, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));

        //标题和图标
        tabView = (TabView) findViewById(R.id.id_tab);
        // The adapter set just above must already be on the pager, since TabView builds its tabs
        // from it.
        tabView.setViewPager(viewPager);

        //底部默认背景图
        tabBackground = (SimpleDraweeView) findViewById(R.id.tab_bg);
    }

    private Fragment getTabFragment(int position) {
        // The cache keeps a position bound to the same fragment instance across pager requests.
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {      //第一次
            switch (position) {
                case 0:
                    fragment = FragmentRouter.getHomeFragment(needWait);
                    break;
                case 1:
                    fragment = FragmentRouter.getDiscoverFragment();
                    break;
                case 2:
                    fragment = FragmentRouter.getVipFragment();
                    break;
                case 3:
                    fragment = FragmentRouter.getMyFragment();
                    break;
            }
            // Any position without a case, or a router call that returns null, gets the blank
            // fragment, which is then cached like the others.
            if (fragment == null) {
                fragment = FragmentRouter.getEmptyFragment();//空白页
            }
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Serves the pager's fragments and gives TabView each tab's icons and title; positions index
     * directly into the three arrays.
     */
    class TabPagerAdapter extends FragmentPagerAdapter implements TabView.TabProvider {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getTabFragment(position);
        }

        @Override
        public int[] getIcons(int position) {
            // The selected icon comes first and the normal icon second in the returned pair.
            return new int[]{selectedIcons[position], normalIcons[position]};
        }

        @Override
        public String getTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            // Four titles give four tabs, matching the four cases in getTabFragment.
            return tabTitles.length;
        }
    }

    @Override
    protected int getStatusBarMode() {
        return 1;
    }
}
