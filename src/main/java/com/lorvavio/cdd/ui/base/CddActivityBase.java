/*
 * Base activity that holds session helpers read from the inherited settings store, a home-button
 * handler, an EventBus handler that closes the activity, a phone-dial confirmation, logout and the
 * WeChat mini program launch. A user counts as logged in when the stored token is non-empty.
 * logout clears the store first and then rewrites a few defaults, so that order must be kept.
 * AbsView routes through isLoggedIn and launchMiniProgram.
 */
package com.lorvavio.cdd.ui.base;

import android.view.MenuItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.CookieManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.push.PushAliasHelper;
import com.lorvavio.cdd.router.module.MyService;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.event.CodeHolder;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.ui.ActivityBase;
import com.lorvavio.ui.dialog.DialogTwoBtn;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.UrlConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CddActivityBase extends ActivityBase {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The home button returns RESULT_CANCELED and closes the activity; all other items go
            // to the superclass.
            case android.R.id.home:
                setResult(RESULT_CANCELED);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CodeHolder event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 1) {
            finish();
        }
        if (event.getCode() == 3) {
            finish();
        }
    }

    public boolean isLoggedIn() {
        // The empty default means a missing token reads as logged out.
        return settings.decodeString("token", "").length() > 0;
    }

    public String getMobile() {
        return settings.decodeString("mobile", "");
    }

    protected String getToken() {
        return settings.decodeString("token", "");
    }


    protected String getUserType() {
        return settings.decodeString("usertype", "");
    }

    protected int getLoginUserId() {
        return settings.decodeInt("userid", 0);
    }

    protected int getPhoneStatus() {
        // The -1 default matches the value logout writes back.
        return settings.decodeInt("phonestatus", -1);
    }

    protected void dialPoi(PoiResult poiResult, int type) {
        String titlestring = "一键拨打";
        String contentstring = "确认拨打该电话吗？";
        // Type 1 uses the POI's name as the title; any other type keeps the generic texts.
        if (type == 1) {
            titlestring = poiResult.getName();
            contentstring = "确认联系该商户？";
        }
        DialogTwoBtn dialog = DialogTwoBtn.newInstance(titlestring, contentstring, (v, dialog1) -> {
            dialog1.dismiss();
            // The dial intent is started only after the user confirms; cancel just dismisses.
            startActivity(PhoneUtils.dialIntent(poiResult.getPhone()));
        }, (v, dialog1) -> dialog1.dismiss());
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    public void logout() {
        // clearAll must come first: the encode calls below reseed defaults, and running them
        // before the clear would wipe them.
        settings.clearAll();

        settings.encode("phonestatus", -1);
        settings.encode("wechatstatus", -1);
        settings.encode("qqstatus", -1);

        settings.encode("ent_off", "");
        settings.encode("home_red_time","");
        App.getInstance().appInfo.put("MY_CAR_RED","",15552000);


        // Resets the push alias to empty, passing the app version and the cached city and
        // province.
        PushAliasHelper.setAliasAndTags(this, "", false, PackageUtil.getVersionName(this),app.getCachedCity(),app.getCachedProvince());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        EventBus.getDefault().post(new TaggedMessage(210000));
        EventBus.getDefault().post(new TaggedMessage(800001));

        EventBus.getDefault().post(new TaggedMessage(30203));
        EventBus.getDefault().post(new TaggedMessage(210011));
        EventBus.getDefault().post(new TaggedMessage(210012));
        EventBus.getDefault().post(new TaggedMessage(210013));

        // logout2 runs only if ARouter finds a MyService implementation.
        MyService server = ARouter.getInstance().navigation(MyService.class);
        if (server != null) {
            server.logout2();
        }
        //友盟登出

        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        // Removes the WeChat and QQ authorizations, with no listener for the result.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
    }

    //跳转到小程序；envVersion 为 "1" 时按当前环境选择小程序版本，miniprogramType 0 为正式版，2 为体验版
    public void launchMiniProgram(String userName, String page, String envVersion) {

        // Without the WeChat package it only shows a toast and sends no request.
        if (!PackageUtil.isPackageInstalled(this, "com.tencent.mm")) {
            showToast("未安装微信，小程序跳转失败");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(CddActivityBase.this, App.config.getWeChatAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = page; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // envVersion must be non-null, since equals is called on it. With "1", URL type 1 gives 0
        // and types 2 and 3 give 2; any other type leaves miniprogramType as it is.
        if (envVersion.equals("1")) {
            switch (new UrlConfig(this).getCddUrlType()) {
                case 1:
                    req.miniprogramType = 0;
                    break;
                case 2:
                    req.miniprogramType = 2;
                    break;
                case 3:
                    req.miniprogramType = 2;
                    break;
            }
        } else if (envVersion.equals("release")) {
            req.miniprogramType = 0;
        } else if (envVersion.equals("preview")) {
            req.miniprogramType = 2;
        } else if (envVersion.equals("test")) {
            req.miniprogramType = 2;
        } else {
            req.miniprogramType = 0;
        }
        api.sendReq(req);
    }
}
