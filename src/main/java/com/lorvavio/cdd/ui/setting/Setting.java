/*
 * Settings screen, reached through ARouter, that toggles push messages, clears image caches,
 * checks for updates, copies support contact ids, opens a hidden input prompt and logs the user
 * out. ButterKnife injects the views in onCreate, and onResume shows or hides the account rows by
 * login state. An update check takes three steps: updateClicked sends a request with action code
 * 210405, onResult2 wraps the reply in an UpdateCheckEvent posted on EventBus, and
 * onEventMainThread parses it on the main thread. The push setting lives in four places that the
 * handlers keep in step: messageEnabled, the switch icon, the open_message key in mmkv and JPush
 * itself.
 */
package com.lorvavio.cdd.ui.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.app.BuildConfig;
import com.seltatro.prefs.AppSettings;
import com.seltatro.prefs.SettingsStore;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.R;
import com.lorvavio.event.UpdateCheckEvent;
import com.lorvavio.bean.common.AppVersionBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.StringUtils;
import com.lorvavio.ui.dialog.DialogTwoBtn;
import com.lorvavio.ui.dialog.DialogTwoBtnOneEdit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/setting/main", group = "m_my")
public class Setting extends AbsBackView implements ApiCallback {
    private static final String TAG = Setting.class.getSimpleName();
    /**
     * Mirrors the stored open_message flag; messageClicked reads it to choose between asking
     * before turning push off and turning it on at once.
     */
    private boolean messageEnabled;

    private boolean wasLoggedIn = false;

    @BindView(com.lorvavio.cdd.my.R.id.binding_line) TextView           binding_line;
    @BindView(com.lorvavio.cdd.my.R.id.binding) RelativeLayout binding;
    @BindView(com.lorvavio.cdd.my.R.id.title_bar) TitleBar                   title_bar;
    @BindView(com.lorvavio.cdd.my.R.id.scroll) ScrollView               scroll;
    @BindView(com.lorvavio.cdd.my.R.id.img_seitch) ImageView                img_seitch;
    @BindView(com.lorvavio.cdd.my.R.id.ll_loginout) LinearLayout           ll_loginout;
    @BindView(com.lorvavio.cdd.my.R.id.test) RelativeLayout           test;
    @BindView(com.lorvavio.cdd.my.R.id.setting_updata_tv) TextView                 setting_updata_tv;
    @BindView(com.lorvavio.cdd.my.R.id.tv_version) TextView                 tv_version;

    private AppSettings    userManager;
    private SettingsStore settingsStore;
    /**
     * lastClickTime and clickCount track the title-tap gesture; a gap over 3000 ms restarts the
     * count from that tap.
     */
    private long lastClickTime;
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.my.R.layout.setting);
        // Must follow setContentView so the annotated views exist, and must precede the title_bar
        // calls below.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        userManager = new AppSettings(this);
        settingsStore = new SettingsStore(this);
        LogUtil.debug(TAG, "init");
        title_bar.setTitleText(com.lorvavio.cdd.my.R.string.setting_title);
        // Rapid repeated taps on the title open a hidden input prompt
        title_bar.setCenterListener(v -> {
            if (System.currentTimeMillis() - lastClickTime > 3000) {
                lastClickTime = System.currentTimeMillis();
                clickCount = 0;
            } else {
                lastClickTime = System.currentTimeMillis();
                clickCount++;
                // The prompt opens from the 32nd quick tap (count passes 30), or on the second
                // quick tap when BuildConfig.DEBUG is set.
                if (clickCount > 30 || BuildConfig.DEBUG) {
                    // The entered text is trimmed before comparison. One fixed code opens the test
                    // screen, "city" flips the stored city mode, and anything else, including
                    // empty input, only closes the dialog.
                    DialogTwoBtnOneEdit.newInstance("提示", "请填写", (view, dialog1) -> {
                        String edit = ((EditText) view.findViewById(com.lorvavio.cdd.my.R.id.dialog_message)).getText()
                                .toString().trim();
                        if (edit.equals("YOUR_DEBUG_CODE")) {
                            ARouter.getInstance().build("/test/main", "m_tool").navigation();
                            dialog1.dismiss();
                        } else if (edit.equals("city")){
                            toggleCityMode();
                            dialog1.dismiss();
                        } else {
                            dialog1.dismiss();
                        }
                    }, (view, dialog1) -> dialog1.dismiss()).show(getSupportFragmentManager(), "dialog");
                }
            }
        });
        // Both labels carry the version name. tv_version is appended to, so its layout text stays
        // in front, and it also gets the channel from the manifest's UMENG_CHANNEL meta-data.
        setting_updata_tv.setText("当前版本v" + PackageUtil.getVersionName(this));
        tv_version.append(" V" + PackageUtil.getVersionName(this) + " "+ AppMetaData.getMetaDataString(this,"UMENG_CHANNEL"));
        // Defaults to true, so a user who never touched the switch sees it on.
        messageEnabled = mmkv.decodeBool("open_message",true);
        if(messageEnabled){
            img_seitch.setImageDrawable(getResources().getDrawable(com.lorvavio.cdd.my.R.drawable.switch_on));
        } else{
            img_seitch.setImageDrawable(getResources().getDrawable(com.lorvavio.cdd.my.R.drawable.switch_off));
        }
        // The test row is only forced visible here; without the meta-data flag its layout
        // visibility stands.
        if(AppMetaData.getMetaDataBoolean(this,"com.lorvavio.debug")) {
            test.setVisibility(View.VISIBLE);
        }
        wasLoggedIn = isLoggedIn();
    }

    private void toggleCityMode() {
        // The stored value is unboxed through a Boolean cast, so get() must return non-null here.
        // Each call writes the opposite value, e.g. a stored true becomes false.
        if ((Boolean) settingsStore.cityMode().get()) {
            settingsStore.cityMode().put(false);
        } else {
            settingsStore.cityMode().put(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!wasLoggedIn && isLoggedIn()){
            wasLoggedIn = true;
        }
        // Checked on every resume rather than once in onCreate, so a login state that changed
        // while the screen was paused is reflected in the logout area, the binding row and its
        // divider line.
        if (isLoggedIn()) {
            ll_loginout.setVisibility(View.VISIBLE);
            binding.setVisibility(View.VISIBLE);
            binding_line.setVisibility(View.VISIBLE);
        } else {
            binding.setVisibility(View.GONE);
            binding_line.setVisibility(View.GONE);
            ll_loginout.setVisibility(View.GONE);
        }
    }

    @OnClick(2131492898) void bindingClicked() {
        ARouter.getInstance().build("/login/bindinglist","m_main").navigation();
    }

    @OnClick(2131493135) void messageClicked() {
        MobclickAgent.onEvent(this, "151", "消息推送");
        // Turning push off asks first and calls disableMessagePush only from the confirm button;
        // turning it on needs no prompt and updates the field, icon, stored flag and JPush
        // directly.
        if(messageEnabled){
                DialogTwoBtn.newInstance("提示", "关闭推送后，将无法获得违章提醒，热点文章，保养提醒和保险到期提醒，确认关闭吗？", (view, dialog) -> {
                    disableMessagePush();
                    dialog.dismiss();
                }, (view, dialog) -> {
                    dialog.dismiss();
                }).show(getSupportFragmentManager(), "dialog");
            } else {
            messageEnabled = true;
            img_seitch.setImageDrawable(getResources().getDrawable(com.lorvavio.cdd.my.R.drawable.switch_on));
            mmkv.encode("open_message",true);
            JPushInterface.resumePush(getApplicationContext());
        }

    }

    @OnClick(2131492948) void cacheClicked() {
        MobclickAgent.onEvent(this, "151", "清除缓存");
        // Clears both the disk and the memory cache of imageLoader, then confirms with a toast.
        imageLoader.clearDiskCache();
        imageLoader.clearMemoryCache();
        showToast("清理图片缓存成功!");
    }

    @OnClick(2131493305) void updateClicked() {
        MobclickAgent.onEvent(this, "151", "版本更新");
        // Passes this activity as the ApiCallback. The action code 210405 comes back with the
        // reply and is the only action onEventMainThread handles.
        App.getApiClient().get(this, "https://apiv8.autocare.example/api/user/@getAppVersion2", 210405, null);
    }

    @OnClick(2131492949) void callClicked() {
        MobclickAgent.onEvent(this, "151", "联系我们");
        startActivity(PhoneUtils.dialIntent("4000000000"));
    }

    @OnClick(2131493228) void testClicked() {
         ARouter.getInstance().build("/test/main", "m_tool").navigation();
    }

    @OnClick(2131492923) void btn_copy_qqClicked() {
        MobclickAgent.onEvent(this, "151", "安卓客服群");
        // The contact id is put on the clipboard before the install check, so both the toast and
        // the dialog can tell the user to paste it.
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("100000000");
        // Without the chat app only a toast is shown; with it, a dialog offers to open the app.
        if(!PackageUtil.isPackageInstalled(this,"com.tencent.mobileqq")) {
            showToast("QQ群号已复制，请打开QQ后搜索加群");
        } else {
            DialogTwoBtn.newInstance("提示", "Android反馈QQ群号已复制，打开QQ粘贴后搜索加群", "知道了", "打开QQ", (view, dialog) -> {
                dialog.dismiss();
            }, (view, dialog) -> {
                Intent intent = new Intent();
                // The deep link may have no handler, so startActivity is guarded and a failure
                // falls back to the same copy-and-search toast; the dialog closes either way.
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("QQ群号已复制，请打开QQ后搜索加群");
                }
                dialog.dismiss();
            }).show(getSupportFragmentManager(), "dialog");
        }
    }

    @OnClick(2131492924) void btn_copy_weixinClicked() {
        MobclickAgent.onEvent(this, "151", "微信客服群");
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("example_support");
        if(!PackageUtil.isPackageInstalled(this,"com.tencent.mm")) {
            showToast("示例微信客服号已复制，请打开微信搜索并添加客服");
        } else {
            DialogTwoBtn.newInstance("提示", "示例微信客服号已复制，打开微信，粘贴搜索添加微信客服", "知道了", "打开微信", (view, dialog) -> {
                dialog.dismiss();
            }, (view, dialog) -> {
                // Opens the installed app's main entry through the package manager's launch
                // intent.
                Intent   intent   = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                startActivity(intent);
                dialog.dismiss();
            }).show(getSupportFragmentManager(), "dialog");

        }
    }

    @OnClick(2131492932) void btn_loginoutClicked() {
        // On confirm, openLogin runs with the "setting_btn_loginout" tag before logout and before
        // the stored user id is reset to 0. The screen is then scrolled to the top, the event is
        // recorded, and this activity finishes so it leaves the back stack.
        DialogTwoBtn.newInstance("提示", "确认退出账号?", (view, dialog) -> {
            dialog.dismiss();
            openLogin("setting_btn_loginout");
            logout();
            userManager.userId().put(0);
            scroll.fullScroll(ScrollView.FOCUS_UP);
            MobclickAgent.onEvent(Setting.this, "142", "退出账号");
            Setting.this.finish();
        }, (view, dialog) -> {
            dialog.dismiss();
        }).show(getSupportFragmentManager(), "dialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCheckEvent updateCheckEvent) {
        // Wrapped so that any exception from dismissLoading cannot stop the reply from being
        // handled.
        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson         gson    = new Gson();
        AppVersionBean versionBean;
        // Events with any other action code are ignored.
        if (updateCheckEvent.getAction() == 210405) {
            try {
                // An empty error means success. The data is then expected to be a ComJsonModel,
                // and a non-empty msg in it is shown instead of parsing version data.
                if (StringUtils.isEmpty(updateCheckEvent.getError())) {
                    ComJsonModel model = (ComJsonModel) updateCheckEvent.getData();
                    if (model.getMsg().length() != 0) {
                        showToast(model.getMsg());
                    } else {
                        // The data object is round-tripped through Gson, written to JSON and read
                        // back as AppVersionBean, so whatever structure the reply parser produced
                        // ends up as the bean.
                        versionBean = gson.fromJson(gson.toJson(model.getData()), AppVersionBean.class);
                        if (versionBean == null) {
                            showToast("数据获取失败" + "210405" + ",请返回重试");
                        } else if (versionBean.isUpdate()) {
                            if (!StringUtils.isEmpty(versionBean.getUrl())) {
                                startUpdateActivity(versionBean.getNote(), versionBean.getUrl(), versionBean.isMustUpdate(), versionBean.getName());
                            } else {
                                showToast("下载地址未找到，请重试");
                            }
                        } else {
                            showToast("已是最新版本!");
                        }
                    }
                } else {
                    showToast(updateCheckEvent.getError());
                }

            } catch (Exception e) {
                // Any exception while parsing, such as a data object of the wrong type or a null
                // msg, ends in one failure toast that carries the action code.
                e.printStackTrace();
                showToast("获取更新信息失败" + "210405");
            }
        }
    }

    private void disableMessagePush() {
        // Counterpart of the enable branch in messageClicked: the field, the icon, the
        // open_message flag and JPush are all switched off together.
        messageEnabled = false;
        img_seitch.setImageDrawable(getResources().getDrawable(com.lorvavio.cdd.my.R.drawable.switch_off));
        mmkv.encode("open_message",false);
        JPushInterface.stopPush(getApplicationContext());
    }

    @Override
    public void onResult2(int action, Object... obj) {
        // The reply arrives with the error string at index 0 and the data at index 1, and fewer
        // than two elements throw here. Posting the event to EventBus hands it to
        // onEventMainThread on the main thread.
        EventBus.getDefault().post(new UpdateCheckEvent(action, obj[1], (String) obj[0]));
    }
}
