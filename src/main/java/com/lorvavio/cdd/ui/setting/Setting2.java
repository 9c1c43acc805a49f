/*
 * A settings screen: onCreate binds the views, shows the installed version and sets up a hidden
 * run of taps on the title, and onResume shows or hides the account rows by login state. Each row
 * click logs an analytics event and then navigates, clears the image cache, posts an event or
 * sends a request. Requests pass this activity as the ApiCallback, so replies return through
 * onResult2, which routes each one by the integer status sent with it. Local sign-out and a
 * successful all-device sign-out call openLogin, then logout, then finish; a successful account
 * deletion calls only logout and finish.
 */
package com.lorvavio.cdd.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.app.BuildConfig;
import com.seltatro.prefs.AppInfoPrefs;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.bean.common.AppVersionBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.ui.dialog.DialogTwoBtn;
import com.lorvavio.ui.dialog.DialogTwoBtnOneEdit;
import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.util.StringUtils;

/**
 * ARouter registers this activity under this path and group, and a navigation call must use the
 * same pair to reach it.
 */
@Route(path = "/setting/main2", group = "m_my")
public class Setting2 extends AbsBackView implements ApiCallback {
    private static final String TAG = "Setting2";

    /**
     * Only the title tap listener reads and writes this, together with lastClickTime. Both are
     * plain instance fields, so the run of taps starts over whenever the activity is recreated.
     */
    private int clickCount = 0;
    /**
     * Time of the previous title tap in milliseconds. It starts at 0, so the first tap after
     * launch always counts as slow and resets clickCount to 0.
     */
    private long lastClickTime;
    /**
     * Holds the preference wrapper used only by toggleOpenCity to flip the open-city flag.
     */
    private AppInfoPrefs settingPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up required
        // views in it and throws if any of them is missing.
        setContentView(com.lorvavio.cdd.my.R.layout.setting2);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // It is created here, before any title tap can happen, so toggleOpenCity always finds it
        // set.
        settingPresenter = new AppInfoPrefs(this);
        title_bar.setTitleText("设置");
        // A tap more than 3000 ms after the previous one resets the count to 0. Every faster tap
        // increments it. For example, one slow tap followed by 31 quick taps gives a count of 31,
        // so the prompt shows on tap 32 and on every further quick tap. When BuildConfig.DEBUG
        // is true, the second quick tap already shows it.
        title_bar.setCenterListener(v -> {
            //当前时间
            long currentTime = System.currentTimeMillis();
            //两次点击间隔超过3秒则重新计数
            if ((currentTime - lastClickTime) > 3 * 1000) {
                lastClickTime = currentTime;
                clickCount = 0;
            } else {
                lastClickTime = currentTime;
                clickCount++;
                if (clickCount > 30 || BuildConfig.DEBUG) {//连续点击超过30次
                    // The confirm callback reads the text from the dialog's edit field, trims it
                    // and compares it with two fixed values. Any other text, including empty
                    // input, only closes the dialog. The cancel callback only closes it.
                    DialogTwoBtnOneEdit.newInstance("提示", "请填写", (v1, dialog) -> {
                        String vcode = ((EditText) v1.findViewById(com.lorvavio.cdd.my.R.id.dialog_message)).getText().toString().trim();
                        if (vcode.equals("qa00000000000")) {
                            // This is the same tool route that the test-mode row opens.
                            ARouter.getInstance().build("/test/main", "m_tool").navigation();
                            dialog.dismiss();
                        } else if (vcode.equals("city")) {
                            // The dialog is dismissed after the flag flips, so the change is
                            // already stored when the dialog goes away.
                            toggleOpenCity();
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }, (v12, dialog) -> dialog.dismiss())
                            .show(getSupportFragmentManager(), "dialog");
                }
            }
        });
        // The label combines a fixed prefix with the version name read from the installed package.
        btn_version_check_tv.setText("当前版本v" + PackageUtil.getVersionName(this));
        // The test-mode row and its divider become visible only when the manifest meta-data flag
        // and the stored debug_open key are both true. Otherwise they keep their layout
        // visibility.
        if (AppMetaData.getMetaDataBoolean(this, "com.lorvavio.debug")) {//debug模式
            if (mmkv.decodeBool("debug_open", false)) {
                btn_test_mode.setVisibility(View.VISIBLE);
                btn_test_mode_line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, not only on creation, so the account rows appear after
        // returning from login without recreating the screen. Each row is toggled together with
        // its divider line so that no lone divider is left showing.
        if (isLoggedIn()) {
            btn_account_bind.setVisibility(View.VISIBLE);
            btn_account_bind_line.setVisibility(View.VISIBLE);
            btn_account_out.setVisibility(View.VISIBLE);
            btn_account_out_line.setVisibility(View.VISIBLE);
            btn_device_out.setVisibility(View.VISIBLE);
            btn_device_out_line.setVisibility(View.VISIBLE);
            btn_device_dead.setVisibility(View.VISIBLE);
            btn_device_dead_line.setVisibility(View.VISIBLE);
        } else {
            btn_account_bind.setVisibility(View.GONE);
            btn_account_bind_line.setVisibility(View.GONE);
            btn_account_out.setVisibility(View.GONE);
            btn_account_out_line.setVisibility(View.GONE);
            btn_device_out.setVisibility(View.GONE);
            btn_device_out_line.setVisibility(View.GONE);
            btn_device_dead.setVisibility(View.GONE);
            btn_device_dead_line.setVisibility(View.GONE);
        }
    }


    @BindView(R2.id.title_bar)
    TitleBar title_bar;

    @BindView(R2.id.btn_version_check_tv)
    TextView btn_version_check_tv;

    @BindView(R2.id.btn_account_bind)
    RelativeLayout btn_account_bind;
    @BindView(R2.id.btn_account_bind_line)
    View btn_account_bind_line;
    @BindView(R2.id.btn_account_out)
    RelativeLayout btn_account_out;
    @BindView(R2.id.btn_account_out_line)
    View btn_account_out_line;

    @BindView(R2.id.btn_device_out)
    RelativeLayout btn_device_out;
    @BindView(R2.id.btn_device_out_line)
    View btn_device_out_line;

    @BindView(R2.id.btn_device_dead)
    RelativeLayout btn_device_dead;
    @BindView(R2.id.btn_device_dead_line)
    View btn_device_dead_line;

    @BindView(R2.id.btn_test_mode)
    RelativeLayout btn_test_mode;
    @BindView(R2.id.btn_test_mode_line)
    View btn_test_mode_line;

    @OnClick(R2.id.btn_order_back)
    void btn_order_backClicked() {
        // Every click handler first logs event id 151, with a label naming the row, before it does
        // anything else.
        MobclickAgent.onEvent(this, "151", "订单退款申请");
        // Logged-out users are sent to login with the row label instead of to the web page.
        if (isLoggedIn()) {
            ARouter.getInstance().build("/web/main", "m_main")
                    .withString("defaultUrl", "https://m.autocare.example/aftersale/order/all").navigation();
        } else {
            openLogin("订单退款申请");
        }
    }

    @OnClick(R2.id.btn_ticket_back)
    void btn_ticket_backClicked() {
        MobclickAgent.onEvent(this, "151", "券延期申请");
        // This follows the same login gate as the order refund row, with a different page.
        if (isLoggedIn()) {
            ARouter.getInstance().build("/web/main", "m_main")
                    .withString("defaultUrl", "https://m.autocare.example/aftersale/defer/all").navigation();
        } else {
            openLogin("券延期申请");
        }
    }

    @OnClick(R2.id.btn_account_bind)
    void btn_account_bindClicked() {
        // There is no login check here, because onResume hides this row whenever no user is logged
        // in.
        MobclickAgent.onEvent(this, "151", "账号绑定");
        ARouter.getInstance().build("/login/bindinglist", "m_main").navigation();
    }

    @OnClick(R2.id.btn_cache_clear)
    void btn_cache_clearClicked() {
        MobclickAgent.onEvent(this, "151", "清除缓存");
        // Both the memory and the disk cache of the shared image loader are cleared. The success
        // toast is shown without checking either call.
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        showToast("清理图片缓存成功!");
    }

    @OnClick(R2.id.btn_device_out)
    void btn_device_outClicked() {
        MobclickAgent.onEvent(this, "151", "强制登出所有设备");
        // The request is sent only from the confirm callback. Its reply reaches onResult2 under
        // status 120001, where code 1 also signs out this device.
        DialogTwoBtn.newInstance("提示", "确认将该账号从所有设备上（包含本设备）踢下线吗?", (v1, dialog) -> {
            dialog.dismiss();
            showLoading(getString(com.lorvavio.cdd.my.R.string.common_receive_data));
            // No parameters or headers are passed. The loading indicator shown just before is
            // hidden when onResult2 runs.
            App.getApiClient().post(Setting2.this, "https://apiv8.autocare.example/api/user/@logout", 120001, null, null);
        }, (v12, dialog) -> dialog.dismiss())
                .show(getSupportFragmentManager(), "dialog");
    }

    @OnClick(R2.id.btn_device_dead)
    void btn_device_deadClicked() {
        MobclickAgent.onEvent(this, "151", "账号注销");
        DialogTwoBtn.newInstance("提示", "账号注销后，您将无法在易养护APP、公众号、小程序等任一平台使用，确认注销吗？", (v1, dialog) -> {
            dialog.dismiss();
            showLoading(getString(com.lorvavio.cdd.my.R.string.common_receive_data));
            // Its reply reaches onResult2 under status 120002. The account is removed only if the
            // server returns code 1.
            App.getApiClient().post(Setting2.this, "https://apiv8.autocare.example/api/user/@postDestroyUser", 120002, null, null);
        }, (v12, dialog) -> dialog.dismiss())
                .show(getSupportFragmentManager(), "dialog");
    }

    @OnClick(R2.id.btn_store_open)
    void btn_store_openClicked() {
        MobclickAgent.onEvent(this, "151", "商户加盟");
        ARouter.getInstance().build("/web/main", "m_main")
                .withString("defaultUrl", "https://m.autocare.example/merchantedition/joinindex").navigation();
    }

    @OnClick(R2.id.btn_call_me)
    void btn_call_meClicked() {
        MobclickAgent.onEvent(this, "151", "联系我们");
        // The event posts tag 800102 on the default EventBus. Whatever subscriber receives it
        // performs the contact action, and this screen does nothing more.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedMessage(800102));
    }

    @OnClick(R2.id.btn_version_check)
    void btn_version_checkClicked() {
        MobclickAgent.onEvent(this, "151", "版本更新");
        // The reply comes back in onResult2 under status 210405. No loading indicator is shown for
        // this request, so the dismissLoading call there has nothing to hide.
        App.getApiClient().get(this, "https://apiv8.autocare.example/api/user/@getAppVersion2", 210405, null);
    }

    @OnClick(R2.id.btn_test_mode)
    void btn_test_modeClicked() {
        MobclickAgent.onEvent(this, "151", "debug模式");
        ARouter.getInstance().build("/test/main", "m_tool").navigation();
    }

    @OnClick(R2.id.btn_secret)
    void btn_secretClicked() {
        MobclickAgent.onEvent(this, "151", "隐私政策");
        ARouter.getInstance().build("/web/main", "m_main")
                .withString("defaultUrl", "http://static.autocare.example/public/agreement/useragreement.html").navigation();
    }

    @OnClick(R2.id.btn_user)
    void btn_userClicked() {
        MobclickAgent.onEvent(this, "151", "用户协议");
        ARouter.getInstance().build("/web/main", "m_main")
                .withString("defaultUrl", "http://static.autocare.example/public/agreement/shopagreement.html").navigation();
    }

    @OnClick(R2.id.btn_account_out)
    void btn_account_outClicked() {
        MobclickAgent.onEvent(this, "151", "退出账号");
        // Unlike the all-device sign-out, this path sends no request. It opens login, clears the
        // local session with logout, logs the event a second time and then closes this screen.
        DialogTwoBtn.newInstance("提示", "确认退出账号?", (v1, dialog) -> {
            dialog.dismiss();
            openLogin("setting_btn_loginout");
            logout();
            MobclickAgent.onEvent(this, "151", "退出账号");
            finish();
        }, (v12, dialog) -> dialog.dismiss())
                .show(getSupportFragmentManager(), "dialog");
    }

    //切换开通城市开关
    private void toggleOpenCity() {
        // This reads the stored flag and writes its negation, so each matching dialog entry flips
        // the value. getOpenCity is called again for each access.
        if (settingPresenter.getOpenCity().get()) {
            settingPresenter.getOpenCity().put(false);
        } else {
            settingPresenter.getOpenCity().put(true);
        }
    }

    @Override
    public void onResult2(int status, Object... values) {
        // dismissLoading runs for every reply, and any exception it throws is swallowed so the reply
        // is still processed.
        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any status other than the three below is ignored once the loading indicator has been
        // hidden.
        switch (status) {
            case 210405:
                // values[0] holds a message. An empty string means success, and values[1] then
                // holds the parsed reply; any non-empty text is shown as a toast instead.
                String result = (String) values[0];
                try {
                    if (result.length() == 0) {
                        ComJsonModel model = (ComJsonModel) values[1];
                        Gson gson = new Gson();
                        // The data is round-tripped through JSON so that whatever structure it has
                        // is mapped onto AppVersionBean. Null data becomes the JSON null, which
                        // parses back to a null bean.
                        AppVersionBean bean = gson.fromJson(gson.toJson(model.getData()), AppVersionBean.class);
                        if (bean == null) {
                            showToast("数据获取失败210405,请返回重试");
                        } else {
                            // An update is offered only when isUpdate is true and the URL is not
                            // empty. The note, the must-update flag and the name are passed to the
                            // update screen as they are.
                            if (bean.isUpdate()) {
                                if (!StringUtils.isEmpty(bean.getUrl())) {
                                    startUpdateActivity(bean.getNote(), bean.getUrl(), bean.isMustUpdate(), bean.getName());
                                } else {
                                    showToast("下载地址未找到，请重试");
                                }
                            } else {
                                showToast("已是最新版本!");
                            }
                        }
                    } else {
                        showToast(result);
                    }
                } catch (Exception e) {
                    showToast("获取更新信息失败210405");
                }
                break;
            case 120001:
                try {
                    // Only values[1] is read. The server message is shown whatever the code is,
                    // and only code 1 opens login, clears the session and closes the screen.
                    ComJsonModel model = (ComJsonModel) values[1];
                    showToast(model.getMsg());
                    if (model.getCode() == 1) {
                        openLogin("setting_btn_loginout_clean");
                        MobclickAgent.onEvent(this, "151", "退出账号-清token");
                        logout();
                        finish();
                    }
                } catch (Exception e) {
                    showToast("数据获取失败120001,请重试");
                }
                break;
            case 120002:
                try {
                    ComJsonModel model = (ComJsonModel) values[1];
                    showToast(model.getMsg());
                    // Unlike the 120001 reply, a success here clears the session and closes the
                    // screen without opening login first.
                    if (model.getCode() == 1) {
                        MobclickAgent.onEvent(this, "151", "注销账号-清token");
                        logout();
                        finish();
                    }
                } catch (Exception e) {
                    showToast("数据获取失败120002,请重试");
                }
                break;
        }

    }
}
