/*
 * Internal test screen routed at "/test/main". onCreate binds the views, creates the preference
 * wrapper and the URL config, and then shows the current city switch, web-show switch, backend
 * environment and app details. Each button handler changes one piece of state and then calls the
 * matching show method to refresh its label. Other buttons copy request header JSON to the
 * clipboard, open a fixed test web page, store a number in mmkv and send a banner request. The
 * banner request answers to onResult2, which ignores it.
 */
package com.lorvavio.cdd.ui.test;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.prefs.AppInfoPrefs;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.util.DeviceInfo;
import com.lorvavio.event.CodeHolder;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.net.header.RequestHeaderBuilder;
import com.lorvavio.ui.dialog.DialogOneBtnOneEdit;
import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.DateUtil;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.util.UrlConfig;

/**
 * 说明：内部测试
 */
@Route(path = "/test/main", group = "m_tool")
public class Test extends AbsBackView implements ApiCallback {
    private static final String TAG        = "Test";
    /**
     * Created in onCreate; both switch handlers and both switch labels read from it.
     */
    private              AppInfoPrefs switchManager;
    private UrlConfig urlConfig = null;

    @BindView(R.id.title_bar)      TitleBar title_bar;
    @BindView(R.id.tv_city)        TextView tv_city;
    @BindView(R.id.tv_web_show)    TextView tv_web_show;
    @BindView(R.id.tv_json_url)    TextView tv_json_url;
    @BindView(R.id.tv_app_info)    TextView tv_app_info;


    /**
     * Flips the stored city-selection flag, then rereads it to refresh the label, so the label
     * always shows the value that was just written.
     */
    @OnClick(R.id.btn_city) void btn_cityClicked() {
        if (switchManager.getOpenCity().get()) {
            switchManager.getOpenCity().put(false);
        } else {
            switchManager.getOpenCity().put(true);
        }
        showCitySwitch();
    }

    @OnClick(R.id.btn_web_show) void btn_web_showClicked() {
        if (switchManager.getOpenWebShow().get()) {
            switchManager.getOpenWebShow().put(false);
        } else {
            switchManager.getOpenWebShow().put(true);
        }
        showWebShowSwitch();
    }

    /**
     * The codes 1, 2 and 3 match the cases in showUrlType: 1 is the production address, 2 the
     * pre-release address and 3 the test address.
     */
    @OnClick(R.id.btn_json_url_real) void btn_json_url_realClicked() {
        switchEnvironment(1);
    }

    @OnClick(R.id.btn_json_url_bate) void btn_json_url_bateClicked() {
        switchEnvironment(2);
    }

    @OnClick(R.id.btn_json_url_test) void btn_json_url_testClicked() {
        switchEnvironment(3);
    }

    /**
     * Builds the header JSON with the current time in milliseconds and variant 1 and puts it on
     * the clipboard; btn_head2 does the same with variant 2.
     */
    @OnClick(R.id.btn_head) void btn_headClicked() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(RequestHeaderBuilder.buildHeaderJson(DateUtil.getCurrentTimeMillisString(), 1));
    }

    @OnClick(R.id.btn_head2) void btn_head2Clicked() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(RequestHeaderBuilder.buildHeaderJson(DateUtil.getCurrentTimeMillisString(), 2));
    }

    @OnClick(R.id.btn_test_web) void btn_test_webClicked() {
        ARouter.getInstance().build("/web/main", "m_main")
                .withString("defaultUrl", "https://testm.carservice.example/test/r").navigation();
    }

    /**
     * Integer.valueOf throws NumberFormatException on empty or non-numeric text, which is the
     * crash the prompt warns of. The stored value is read back by showAppInfo under the key
     * "my_analysis_num".
     */
    @OnClick(R.id.btn_random) void btn_randomClicked() {
        DialogOneBtnOneEdit.newInstance("", "请填写1-12的数字，写的不对要闪退的哦",
                "", "", (contentView, dialog) -> {
                    String text = ((EditText) contentView.findViewById(R.id.dialog_message)).getText().toString().trim();
                    mmkv.encode("my_analysis_num", Integer.valueOf(text));
                    showAppInfo();
                    dialog.dismiss();
                }).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * The entered text is sent as modelIds in a GET with request code 10102. The response is
     * delivered to onResult2.
     */
    @OnClick(R.id.btn_ad) void btn_adClicked() {
        DialogOneBtnOneEdit.newInstance("", "", "", "", (contentView, dialog) -> {
            String text = ((EditText) contentView.findViewById(R.id.dialog_message)).getText().toString().trim();
            App.getApiClient().get(Test.this, "https://apiv8.carservice.example/api/user/@getBannersPlus", 10102,
                    SortedParams.buildSortedMap("modelIds", text, "ticketId", "0", "isSpecial",
                            "0", "", "1288"));

            dialog.dismiss();
        }).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_main);
        // The views must be bound before the show methods below write to them. The preference
        // wrapper and UrlConfig are also created first, because those methods read them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        switchManager = new AppInfoPrefs(this);

        title_bar.setTitleText("");
        urlConfig = new UrlConfig(this);

        showCitySwitch();
        showWebShowSwitch();
        showUrlType();
        showAppInfo();
    }

    /**
     * Builds a multi-line summary: version name and code, token, coordinates, user id, located
     * coordinates, the stored number (0 when unset), subscriber id and the ad user label.
     */
    public void showAppInfo() {
        DeviceInfo deviceInfo = new DeviceInfo(this);
        String tel = deviceInfo.getSubscriberId();
        tv_app_info.setText("外部版本号：" + PackageUtil.getVersionName(this) + "\n内部版本号：" + PackageUtil.getVersionCode(this) + "" + app.getUserToken()
                        + "," + app.getLonLat() + ","
                        + getLoginUserId() + "\n定位经纬度：" + app.getSettings().getLonLat() + "\n统计用随机数："
                        + mmkv.decodeInt("my_analysis_num", 0) + "\n用户手机类型：" + tel + ""+ mmkv.decodeString("ad_user_label"));
    }

    private void showCitySwitch() {
        if (switchManager.getOpenCity().get()) {
            tv_city.setText("已开启城市选择");
        } else {
            tv_city.setText("已关闭城市选择");
        }
    }

    private void showWebShowSwitch() {
        if (switchManager.getOpenWebShow().get()) {
            tv_web_show.setText("已开启弹幕状态");
        } else {
            tv_web_show.setText("已关闭弹幕状态");
        }
    }

    /**
     * Only builds whose "com.lorvavio.debug" meta-data flag is true show the environment. Any code
     * other than 1 to 3 falls to an error label.
     */
    private void showUrlType() {
        if (AppMetaData.getMetaDataBoolean(this, "com.lorvavio.debug")){
            switch (urlConfig.getCddUrlType()) {
                case 1:
                    tv_json_url.setText("正式地址，切换会自动退出登录，关闭APP");
                    break;
                case 2:
                    tv_json_url.setText("预发布地址，切换会自动退出登录，关闭APP");
                    break;
                case 3:
                    tv_json_url.setText("测试地址，切换会自动退出登录，关闭APP");
                    break;
                default:
                    tv_json_url.setText("错误地址！！！！");
                    break;
            }
        } else {
            tv_json_url.setText("正式版本无法修改");
        }


    }

    /**
     * In debug builds it stores the new environment, logs out and then posts CodeHolder(3) on the
     * default EventBus for subscribers to react to. Other builds only show a toast.
     */
    private void switchEnvironment(int tag) {
        if (AppMetaData.getMetaDataBoolean(Test.this, "com.lorvavio.debug")){
            urlConfig.setCddUrlType(tag);
            logout();
            CodeHolder codeHolder = new CodeHolder(3);
            org.greenrobot.eventbus.EventBus.getDefault().post(codeHolder);
        } else {
            showToast("正式版本不能修改");
        }
    }

    /**
     * Callback for the banner request sent by btn_adClicked.
     */
    @Override
    public void onResult2(final int requestCode, Object... results) {
        // responses of the test request are not evaluated
    }

}
