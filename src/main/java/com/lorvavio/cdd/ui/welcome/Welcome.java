/*
 * Splash screen that fades in the logo, waits, asks for location permission and then hands off to
 * the main screen plus either the guide pages or the ad screen. onCreate starts the fade, the
 * banner request and a battery receiver. onAnimationEnd calls startDelayed, which calls
 * checkLocationPermission. That method either calls openMain at once or leaves it to
 * onRequestPermissionsResult. The banner response arrives asynchronously in onResult2 and is
 * stored in bannerBean, which openMain reads; if it has not arrived by then, the ad screen is
 * given a null banner.
 */
package com.lorvavio.cdd.ui.welcome;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.R;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.push.PushAliasHelper;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.main.Main;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

@Route(path = "/welcome/main", group = "m_main")
public class Welcome extends AbsView implements ApiCallback {

    private static final String TAG = Welcome.class.getSimpleName();

    @BindView(com.lorvavio.cdd.main.R.id.logo)
    ImageView logo;
    /**
     * Last battery level as text, written by batteryReceiver while it is registered; it stays
     * empty until the first broadcast.
     */
    private String batteryLevel = "";
    private int startMode = 1;
    private String tabItem = "";
    private String guideVersionCode = "140";

    /**
     * First banner after sorting by sort value, then by id, set in onResult2; it stays null if the
     * request fails, returns no items or has not finished when openMain runs.
     */
    private BannerBean bannerBean = null;

    /**
     * City and province start empty and are filled in onCreate from the app's cached or stored
     * location.
     */
    private String city = "";

    private String province = "";

    /**
     * True only while the location permission dialog is pending; when it is false after
     * checkLocationPermission, openMain has already been called directly.
     */
    private boolean permissionRequested = false;

    /**
     * Battery-changed is a sticky broadcast, so onReceive normally runs right after registration
     * with the current level; a missing "level" extra gives "0".
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {


        public void onReceive(Context context, Intent intent) {

            int level = intent.getIntExtra("level", 0);
            batteryLevel = level + "";
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.main.R.layout.welcome);

        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);

        // Tab name from the launching intent, passed unchanged to Main as "tabItem"; it is null
        // when the extra is absent.
        tabItem = getIntent().getStringExtra("name1");

        // Unregistered in checkLocationPermission; that call is wrapped in a try because it runs
        // after the animation and may find the receiver already gone.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The 500 ms fade plus the 1000 ms delay in startDelayed keeps the splash visible for
        // about 1.5 s before any navigation.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(500);

        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                LogUtil.debug(TAG, "onAnimationStart");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                LogUtil.debug(TAG, "onAnimationEnd");
                // The delay and permission chain starts only here, so navigation waits for the
                // logo animation to end.
                startDelayed();
            }

        });
        logo.startAnimation(animation);

        // Push alias and tags are built from the stored mobile number (empty by default), login
        // state, version name and cached location as they are at this moment.
        PushAliasHelper.setAliasAndTags(this, settings.decodeString("mobile", ""), isLoggedIn(),
                PackageUtil.getVersionName(this), app.getCachedCity(), app.getCachedProvince());

        MobclickAgent.onEvent(this, "183");

        // Zero means unset, so a random value is stored only on the first launch and later
        // launches keep it; nextInt(12) gives 0 to 11, plus one gives 1 to 12.
        int my_analysis_num = mmkv.decodeInt("my_analysis_num", 0);
        if (my_analysis_num == 0) {
            Random random = new Random();
            mmkv.encode("my_analysis_num", random.nextInt(12) + 1);
        }

        // The cached city takes priority over the stored one; any exception leaves both the
        // city and the province empty.
        try {
            if ((!StringUtils.isEmpty(app.getCachedCity()))) {
                city = app.getCachedCity();
            } else if (app.getSettings() != null && !StringUtils.isEmpty(app.getCity())) {
                city = app.getCity();
            }
            if (!StringUtils.isEmpty(app.getCachedProvince())) {
                province = app.getCachedProvince();
            }
        } catch (Exception e) {
            e.printStackTrace();
            city = "";
            province = "";
        }

        // Request type 20007 is matched in onResult2; the response races the splash delay, and
        // openMain uses whatever has arrived by then.
        App.getApiClient().get(this, "https://api.service.example/api/user/@getBannersPlus", 20007, SortedParams.buildSortedMap("modelIds", "51", "mi", "1288"));

    }

    /**
     * Waits another second on ThreadUtil before the permission check, which also gives the banner
     * response more time before openMain reads bannerBean.
     */
    private void startDelayed() {
        ThreadUtil.postDelayed("", () -> {
            checkLocationPermission();
        }, 1000);
    }

    /**
     * On API 23 and above, asks for coarse and fine location together when either one is missing
     * and leaves navigation to onRequestPermissionsResult. On older APIs, when both are granted,
     * or when the request throws, it calls openMain directly.
     */
    private void checkLocationPermission() {

        try {
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (App.isSdkAtLeast(23)) {
            permissionRequested = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED);
            if (permissionRequested) {
                try {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION}, 106);
                    permissionRequested = true;
                } catch (Exception e) {
                    permissionRequested = false;
                }
            }
        } else {
            permissionRequested = false;
        }
        if (!permissionRequested) {
            openMain();
        }
    }

    /**
     * For request 106 the main screen opens whatever the user chose, so denying location does not
     * block startup; other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 106) {
            openMain();
        }
    }

    /**
     * Starts Main first, stacks the guide pages or the ad screen on top, then finishes the splash.
     * Example: if the flag is still true and the version code is "140", the flag becomes false and
     * /welcome/page opens; on the next launch the flag is false, so /welcome/ad opens with the
     * stored banner or null.
     */
    private void openMain() {
        if (bannerBean == null || mmkv.decodeBool("is_show_welcome_ad", true)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }

        BannerBean banner = bannerBean;
        // The guide pages show only once: the flag is cleared right before routing to
        // /welcome/page, and the version code must equal guideVersionCode ("140").
        if (mmkv.decodeBool("is_show_welcome_ad", true) && PackageUtil.getVersionCode(this).equals(guideVersionCode)) {
            if (banner != null) {
            }

        }
        // intent is an inherited field reused here; Main receives needWait=true along with the tab
        // name.
        intent = new Intent(this, Main.class);
        intent.putExtra("tabItem", tabItem);
        intent.putExtra("needWait", true);
        startActivity(intent);

        if (mmkv.decodeBool("is_show_welcome_ad", true) && PackageUtil.getVersionCode(this).equals(guideVersionCode)) {
            mmkv.encode("is_show_welcome_ad", false);
            ARouter.getInstance().build("/welcome/page", "m_main").navigation();
        } else {
            // Both branches open the ad screen; ARouter injects the value into
            // WelcomeAd.bannerBean, and a null banner makes that screen close after 500 ms.
            if (banner != null) {
                ARouter.getInstance().build("/welcome/ad", "m_main").withObject("bannerBean", (Object) bannerBean).navigation();
            } else {
                ARouter.getInstance().build("/welcome/ad", "m_main").withObject("bannerBean", (Object) null).navigation();
            }
        }
        // finish together with a zero transition removes the splash with no exit animation.
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected int getStatusBarMode() {
        return 1;
    }


    /**
     * Handles only type 20007: an empty first argument marks success, and the second argument is
     * the response model. Any exception thrown here is caught and ignored, so bannerBean keeps its
     * earlier value.
     */
    @Override
    public void onResult2(int type, Object... datas) {

        try {

            switch (type) {
                case 20007:
                    if (((String) datas[0]).length() == 0) {
                        ComJsonModel respModel = (ComJsonModel) datas[1];
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<BannerBean>>() {
                        }.getType(); // 获取类型
                        // Writing the untyped data back to JSON and parsing it with the TypeToken
                        // yields typed BannerBean objects, whatever form the response model held
                        // them in.
                        ArrayList<BannerBean> data = gson.fromJson(gson.toJson(respModel.getData()), listType);
                        if (data != null && data.size() > 0) {
                            // Sorts by sort value ascending, then by id ascending; for example
                            // (sort 2, id 5), (1, 9), (1, 3) become ids 3, 9, 5, so id 3 is
                            // chosen.
                            Collections.sort(data, new Comparator<BannerBean>() {
                                @Override
                                public int compare(BannerBean tabBean, BannerBean tabBean1) {

                                    Integer index1 = tabBean.getSort();
                                    Integer index2 = tabBean1.getSort();
                                    Integer id1 = tabBean.getId();
                                    Integer id2 = tabBean1.getId();
                                    int indexReult = index1.compareTo(index2);
                                    if (indexReult != 0) {
                                        return indexReult;
                                    } else {
                                        return id1.compareTo(id2);
                                    }
                                }
                            });

                            bannerBean = data.get(0);
                            // Posts the chosen id as text with "1000" in front, the same form
                            // WelcomeAd sends with the exposure report; id 42 becomes "100042".
                            EventBus.getDefault().post(new TextItem("1000" + data.get(0).getId()));
                        }
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {

        }


    }

}
