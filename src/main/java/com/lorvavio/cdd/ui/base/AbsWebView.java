/*
 * Base activity for screens that host a ProgressWebView and expose a JavaScript bridge to the
 * loaded page. Each @JavascriptInterface method is called on the WebView's own bridge thread, so
 * most of them hop to the main thread with runOnUiThread or webView.post before they load URLs,
 * route with ARouter or call the protected hooks. Payment calls instead start a worker thread: the
 * Alipay result goes back through payHandler, and the WeChat request goes out through wxApi. Some
 * state is shared between calls: currentUrl is reused by reload and openURLJson, the *AndBack
 * payment calls store payReturnUrl, and redirectJD stores jdType and jdUrl for backToSource to
 * read later. Subclasses must assign webView and videoPlayer and may override the empty hooks at
 * the end.
 */
package com.lorvavio.cdd.ui.base;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alipay.sdk.app.PayTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.TbsVideo;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.event.CodeHolder;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.event.TypeEvent;
import com.lorvavio.bean.common.MiniProgramBean;
import com.lorvavio.bean.common.ShareInfoBean;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.EssayClickEvent;
import com.lorvavio.common.R;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.webapi.bean.EnterIinfoBean;
import com.lorvavio.common.webapi.bean.GetRightMenuInfoBean;
import com.lorvavio.common.webapi.bean.JsShopInfo;
import com.lorvavio.common.webapi.bean.OpenUrlJsonBean;
import com.lorvavio.common.webapi.bean.newbean.EssayItemBean;
import com.lorvavio.common.webapi.bean.newbean.ShopDetailTabBean;
import com.lorvavio.common.webapi.bean.other.CarBrand;
import com.lorvavio.common.webapi.bean.pay.PayUrlJsBean;
import com.lorvavio.pay.result.PayResultHandler;
import com.lorvavio.util.crypto.HashUtil;
import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.DateUtil;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.StringUtils;
import com.lorvavio.widget.ProgressWebView;
import com.yanzhenjie.permission.AndPermission;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WebView 页面的 Javascript 接口基类
 */
public abstract class AbsWebView extends AbsBackView {

    /**
     * Log tag written by every bridge method, so one filter shows the whole JavaScript call trail
     * of this screen.
     */
    private static final String TAG3 = "AbsWebView";

    /**
     * Assigned by the subclass. reload, sendClientInfo, callJsWithClientInfo, openURLJson,
     * redirectTaobao2 and backToSource dereference it without a null check.
     */
    protected ProgressWebView webView;
    /**
     * Read by onBackPressed with no null check, so a subclass must assign it before the user can
     * press back.
     */
    protected JZVideoPlayerStandard videoPlayer;

    /**
     * webView当前加载的Url
     */
    protected String currentUrl;
    protected final String errorPageUrl = "file:///android_asset/error/error.html";
    /**
     * 返回页面时是否刷新
     */
    protected boolean autoFreshenEnabled = false;
    /**
     * 支付完成后返回的地址
     */
    protected String payReturnUrl = "";
    /**
     * 通知的key
     */
    protected String notifyKey = "";
    protected boolean keepAlive = false;
    /**
     * 微信支付工具
     */
    private IWXAPI wxApi;
    /**
     * 处理支付宝支付结果
     */
    private final Handler payHandler = new PayResultHandler(this);
    /**
     * One attach-parameter object reused for every redirectJD call.
     */
    private KeplerAttachParameter keplerParameter = new KeplerAttachParameter();
    /**
     * 京东跳转方式及地址
     */
    private String jdType = "1";
    /**
     * Holds the URL that backToSource falls back to. It is written together with jdType in
     * redirectJD before the JD page is opened.
     */
    private String jdUrl = "";
    /**
     * Status callback for the Kepler open-app request. A status of 0 leaves the page as it is.
     * Every other status ends in backToSource, which reopens jdUrl in the way jdType selects.
     */
    OpenAppAction jdOpenAppAction = new OpenAppAction() {
        // 可以在这个方法里面拿到打开app的状态成功和失败还有一些错误信息
        @Override
        public void onStatus(int i, String s) {
            // Codes 3, 4 and 2, -1100 and any other non-zero code all take the same fallback. Only
            // the order in which they are tested differs.
            if (i == 3) {
                backToSource();
            } else if (i == 4) {
                backToSource();
            } else if (i == 2) {
                backToSource();
            } else if (i != 0) {
                if (i == -1100) {
                    backToSource();
                } else {
                    backToSource();
                }
            }
        }
    };

    /**
     * Runs super first so the base activity is set up. The WeChat API instance is then created
     * once with the configured app id, and both wxPay variants use it later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册微信API
        wxApi = WXAPIFactory.createWXAPI(this, App.config.getWeChatAppId());
    }

    /**
     * The page is first switched to about:blank so scripts and media stop, then every view is
     * detached from the decor view. This happens before super.onDestroy. Any exception, such as
     * webView never having been assigned, is printed and swallowed so the base teardown still
     * runs.
     */
    @Override
    public void onDestroy() {
        try {
            webView.loadUrl("about:blank");
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
            viewGroup.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 出错时点击刷新，交给Java处理
     */
    @JavascriptInterface
    public void reload() {
        // Called by the error page's refresh button. It reloads currentUrl, so the subclass has to
        // keep that field set to the last real page rather than to the error page.
        LogUtil.debug(TAG3, "javascript:reload");
        LogUtil.debug(TAG3, currentUrl);
        // loadUrl must run on the WebView's thread, so the reload is posted to the view. When
        // offline only a toast is shown, on the UI thread.
        if (app.isNetworkAvailable()) {
            webView.post(() -> this.webView.loadUrl(currentUrl));
        } else {
            runOnUiThread(() -> showToast("请检查网络"));
        }
    }

    /**
     * 设置返回页面时是否刷新，1 刷新，0 不刷新
     */
    @JavascriptInterface
    public void autoFreshen(String isFreshen) {
        LogUtil.debug(TAG3, "javascript:autoFreshen---isFreshen=" + isFreshen);
        LogUtil.debug(TAG3, currentUrl);
        // Only the exact strings "1" and "0" change the flag. Any other value leaves the previous
        // setting in place.
        if (isFreshen.equals("1")) {
            autoFreshenEnabled = true;
        }
        if (isFreshen.equals("0")) {
            autoFreshenEnabled = false;
        }
    }

    @JavascriptInterface
    public void login() {
        LogUtil.debug(TAG3, "javascript:login");
        // The string passed to openLogin tells the login flow which bridge call started it.
        runOnUiThread(() -> openLogin("javascript:login"));
    }

    @JavascriptInterface
    public void updateApp() {
        LogUtil.debug(TAG3, "javascript:updateApp");
        runOnUiThread(this::onUpdateApp);
    }

    @JavascriptInterface
    public void myTickets() {
        LogUtil.debug(TAG3, "javascript:myTickets");
        // The second argument of build is the ARouter group that holds the route. The pair must
        // match the target's registration.
        runOnUiThread(() -> ARouter.getInstance()
                .build("/ticket/unuse", "m_my").navigation());
    }

    @JavascriptInterface
    public void myTicketDetail(int couponID) {
        LogUtil.debug(TAG3, "javascript:myTicketDetail");
        // Opens the detail for one coupon id. IsForceCoord is always false from this entry point.
        runOnUiThread(() -> ARouter.getInstance()
                .build("/ticket/code", "m_my")
                .withInt("couponID", couponID)
                .withBoolean("IsForceCoord", false)
                .navigation());
    }

    @JavascriptInterface
    public void myTicketUsedDetail(int orderId) {
        LogUtil.debug(TAG3, "javascript:myTicketUsedDetail");
        // The int order id is turned into a String because this route reads orderId as a string
        // extra.
        runOnUiThread(() -> ARouter.getInstance()
                .build("/ticket/detail2", "m_my")
                .withString("orderId", orderId + "")
                .navigation());
    }

    @JavascriptInterface
    public void myTicketPackage(String serviceId, String title) {
        LogUtil.debug(TAG3, "javascript:myTicketPackage");
        // Both values are forwarded unchanged. The extra key is lower-case serviceid here, unlike
        // serviceId used by other routes.
        runOnUiThread(() -> ARouter.getInstance()
                .build("/ticket/list", "m_my")
                .withString("serviceid", serviceId)
                .withString("title", title)
                .navigation());
    }

    @JavascriptInterface
    public void refreshTabs() {
        LogUtil.debug(TAG3, "javascript:refreshTabs");
        // Posts the refresh messages in a fixed order. The third message is only posted when a
        // user is logged in.
        runOnUiThread(() -> {
            EventBus.getDefault().post(new TaggedMessage(800001));
            EventBus.getDefault().post(new TaggedMessage(30203));
            if (isLoggedIn())
                EventBus.getDefault().post(new TaggedMessage(210015));
        });
    }

    @JavascriptInterface
    public void commonStoreList(String keyWord, String title) {
        LogUtil.debug(TAG3, "javascript:commonStoreList" + ":title=" + title + "keyWord=" + keyWord);
        runOnUiThread(() -> ARouter.getInstance()
                .build("/setting/self_com", "m_shop")
                .withString("title", title)
                .withString("keyWord", keyWord)
                .navigation());
    }

    @JavascriptInterface
    public void showPictures(String imgUrls, String position) {
        LogUtil.debug(TAG3, "javascript:showPictures");
        runOnUiThread(() -> {
            try {
                // The URL list is split on a literal pipe, which is escaped because split takes a
                // regex. For example, "a.jpg|b.jpg" with position "1" opens the gallery on the
                // second image. A non-numeric position makes Integer.valueOf throw, the exception
                // is printed, and nothing opens.
                String[] urlList = imgUrls.split("\\|");
                int positionInt = Integer.valueOf(position);
                ARouter.getInstance().build("/store/gallery", "m_shop")
                        .withObject("imgUrls", (Object) urlList)
                        .withInt("position", positionInt)
                        .withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                        .navigation(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 获取客户端信息
     */
    @JavascriptInterface
    public void getClientInfo() {
        LogUtil.debug(TAG3, "javascript:getClientInfo");
        // The payload is built and sent on the UI thread because sendClientInfo calls
        // webView.loadUrl.
        runOnUiThread(() -> sendClientInfo());
    }

    /**
     * 组装客户端信息
     *
     * @return 客户端信息
     */
    private String buildClientInfo() {
        // The timestamp is read once so the signed string and the sent payload carry the same
        // value.
        String timestamp = DateUtil.getCurrentTimeMillisString();
        String deviceId = app.getDeviceId2();
        // The sign input joins each key name with its value in a fixed order: adCode, city,
        // province, coord, token, channel, the literal version5timestamp plus the time, the salt,
        // then deviceId. Reordering any field or changing any literal changes every signature, and
        // the salt appears only here, never in the payload.
        String signString = "adCode" + app.getSettings().getAdCode() + "city" + app.getSettings().getCity() + "province" +
                app.getSettings().getProvince() + "coord" + app.getSettings().getLonLat() + "token" +
                getToken() + "channel" + AppMetaData.getMetaDataString
                (this, "UMENG_CHANNEL") + "version5timestamp" + timestamp +
                "YOUR_SIGN_SALT" + "deviceId" +
                deviceId;
        LogUtil.debug(TAG3, "timestamp" + timestamp);
        // HashUtil.hash turns the joined string into the sign value that is sent alongside the
        // fields.
        String sign = HashUtil.hash(signString);
        // The payload uses single quotes because it is embedded inside a double-quoted JavaScript
        // string argument; a double quote would end that argument early. The version is sent as
        // the number 5, matching the version5 segment of the sign.
        String sendInfo = "{'adCode':'" + app.getSettings().getAdCode() + "','city':'" + app.getSettings().getCity()
                + "','province':'" +
                app.getSettings().getProvince() + "','coord':'" + app.getSettings().getLonLat() + "','token':'" +
                getToken() + "','deviceId':'" + deviceId + "','channel':'" + AppMetaData
                .getMetaDataString(this, "UMENG_CHANNEL") +
                "','version':5,'timestamp':'" + timestamp + "','sign':'" + sign + "'}";
        LogUtil.debug(TAG3,
                "**************************************Js的getClientInfo***************************************");
        return sendInfo;
    }

    /**
     * 发送同步信息
     */
    private void sendClientInfo() {
        // Calls the page's global clientInfoCallback with the whole payload as one string
        // argument. The caller must already be on the UI thread.
        webView.loadUrl("javascript:clientInfoCallback(\"" + buildClientInfo() + "\")");
    }

    /**
     * Same payload as sendClientInfo, but delivered to a function name the page chose. An empty or
     * null name sends nothing.
     */
    protected void callJsWithClientInfo(String callBack) {
        if (!StringUtils.isEmpty(callBack)) {
            webView.loadUrl("javascript:" + callBack + "(\"" + buildClientInfo() + "\")");
        }
    }

    /**
     * 获取位置信息
     *
     * @param callBack 回调方法名称
     */
    @JavascriptInterface
    public void doLocation(String callBack) {
        LogUtil.debug(TAG3, "javascript:doLocation");
        // onLocation is a no-op here. A subclass that supports location overrides it and later
        // answers through the callBack name.
        runOnUiThread(() -> onLocation(callBack));
    }

    @JavascriptInterface
    public void vibrate() {
        LogUtil.debug(TAG3, "javascript:vibrate");
        // Vibrates for 2000 ms. Any failure getting or using the vibrator is ignored silently.
        runOnUiThread(() -> {
            Vibrator vibrator;
            try {
                vibrator = (Vibrator) getApplication().getSystemService(Service
                        .VIBRATOR_SERVICE);
                vibrator.vibrate(2000);
            } catch (Exception e) {
            }
        });
    }

    /**
     * 收到支付事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(TypeEvent event) {
        // Only type 3 events are handled; null and every other type are ignored. Delivery is on
        // the main thread, so the loading dialog and onDataReady can touch the UI directly.
        if (event != null && event.getType() == 3) {
            showLoading("支付处理中…");
            onDataReady();
        }
    }

    /**
     * 接收Js代码传递过来的订单信息，调用支付宝支付
     */
    @JavascriptInterface
    public void alipay(final String orderInfo) {
        LogUtil.debug(TAG3, "javascript:alipay");
        LogUtil.debug(TAG3, orderInfo);
        // payV2 blocks until the user finishes in the payment SDK, so it runs on a new thread and
        // not on the bridge or main thread.
        Thread payThread = new Thread() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(AbsWebView.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // The result map travels with what set to 1. PayResultHandler was created with
                // this activity and processes the message on the Looper it was built on.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
                // The analytics event is logged after the result is handed off, whatever the
                // payment outcome.
                MobclickAgent.onEvent(AbsWebView.this, "130", "支付宝");
            }
        };
        payThread.start();
    }

    @JavascriptInterface
    public void alipayAndBack(final String orderInfo, String returnUrl) {
        LogUtil.debug(TAG3, "javascript:apay" + returnUrl);
        // The return URL is stored before the payment thread starts, so it is already set when
        // PayResultHandler receives the result.
        payReturnUrl = returnUrl;
        LogUtil.debug(TAG3, orderInfo);
        Thread payThread = new Thread() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(AbsWebView.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
                MobclickAgent.onEvent(AbsWebView.this, "130", "支付宝");
            }
        };
        payThread.start();
    }

    /**
     * 微信支付
     */
    @JavascriptInterface
    public void wxPay(final String prepayid, final String noncestr,
                      final String timestamp,
                      final String packageValue, final String sign) {
        LogUtil.debug(TAG3, "javascript:wxpay");
        Thread payThread;
        payThread = new Thread() {
            @Override
            public void run() {
                // The request is built on a worker thread. Only its sending through wxApi needs
                // the instance created in onCreate.
                PayReq req = new PayReq();
                req.appId = App.config.getWeChatAppId();
                // prepayid may carry "prepay|partner". For example, "wx1|190" gives prepayId wx1
                // and partnerId 190, and anything after a second pipe is ignored. Without a pipe,
                // the fixed partner id below is used.
                if (prepayid.contains("|")) {
                    String[] ids = prepayid.split("\\|");
                    req.prepayId = ids[0];
                    req.partnerId = ids[1];
                    LogUtil.verbose(TAG3, "prepayId=" + ids[0]);
                    LogUtil.verbose(TAG3, "partnerId=" + ids[1]);
                } else {
                    req.prepayId = prepayid;
                    req.partnerId = "YOUR_WX_PARTNER_ID";
                }
                req.nonceStr = noncestr;
                req.timeStamp = timestamp;
                // JavaScript passes only the part after "Sign=". For example, "WXPay" becomes
                // "Sign=WXPay".
                req.packageValue = "Sign" + "=" + packageValue;
                req.sign = sign;
                // No result is read here. This thread only sends the request and logs the
                // analytics event.
                wxApi.sendReq(req);
                MobclickAgent.onEvent(AbsWebView.this, "130", "微信");
            }
        };
        payThread.start();
    }

    @JavascriptInterface
    public void wxPayAndBack(final String prepayid, final String noncestr,
                             final String timestamp,
                             final String packageValue, final String sign, String returnUrl) {
        LogUtil.debug(TAG3, "javascript:wxpay");
        // Stores the return URL before the pay thread starts. The request itself is built exactly
        // as in wxPay.
        payReturnUrl = returnUrl;
        Thread payThread = new Thread() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = App.config.getWeChatAppId();
                if (prepayid.contains("|")) {
                    String[] ids = prepayid.split("\\|");
                    req.prepayId = ids[0];
                    req.partnerId = ids[1];
                    LogUtil.verbose(TAG3, "prepayId=" + ids[0]);
                    LogUtil.verbose(TAG3, "partnerId=" + ids[1]);
                } else {
                    req.prepayId = prepayid;
                    req.partnerId = "YOUR_WX_PARTNER_ID";
                }
                req.nonceStr = noncestr;
                req.timeStamp = timestamp;
                req.packageValue = "Sign" + "=" + packageValue;
                req.sign = sign;
                wxApi.sendReq(req);
                MobclickAgent.onEvent(AbsWebView.this, "130", "微信");
            }
        };
        payThread.start();
    }

    @JavascriptInterface
    public void redirectToPay(String url) {
        LogUtil.debug(TAG3, "javascript:redirectToPay" + "---" + url);
        runOnUiThread(() -> {
            PayUrlJsBean urlBean;
            if (!StringUtils.isEmpty(url)) {
                urlBean = new Gson().fromJson(url, PayUrlJsBean.class);
                if (urlBean != null) {
                    ARouter.getInstance().build("/pay/main", "m_main")
                            .withInt("type", urlBean.getType())
                            .withString("title", urlBean.getTitle())
                            .withString("serviceid", urlBean.getServiceid())
                            .withString("entid", urlBean.getEntid())
                            .withString("activityId", urlBean.getActivityId())
                            .withString("activityChannelId", urlBean.getActivityChannelId())
                            .withString("billprice", urlBean.getBillprice())
                            .withString("mi", urlBean.getMi())
                            .withString("num", urlBean.getNum())
                            .withString("category", urlBean.getCategory())
                            .withString("memo", urlBean.getMemo())
                            .withString("memo2", urlBean.getMemo2())
                            .withString("tip", urlBean.getTip())
                            .navigation();
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param type 图片标签
     */
    @JavascriptInterface
    public void uploadPhoto(String type) {
        LogUtil.debug(TAG3, "uploadPhoto:type=" + type);
        // The one-argument form defaults the selection mode to "1".
        uploadPhotoSelect(type, "1");
    }

    /**
     * 上传图片
     *
     * @param type 图片标签
     * @param mode 选择模式
     */
    @JavascriptInterface
    public void uploadPhoto(String type, String mode) {
        LogUtil.debug(TAG3, "uploadPhoto:type=" + type + "&mode=" + mode);
        uploadPhotoSelect(type, mode);
    }

    /**
     * Uploading needs a logged-in user. Otherwise the login screen opens with the upload route as
     * its marker, and no picker is shown.
     */
    private void uploadPhotoSelect(final String type, final String mode) {
        runOnUiThread(() -> {
            if (isLoggedIn()) {
                ARouter.getInstance().build("/util/upload_select", "m_tool")
                        .withString("type", type)
                        .withString("mode", mode)
                        .navigation();
            } else {
                openLogin("/util/upload_select");
            }
        });
    }

    @JavascriptInterface
    public void uploadPhotoYun(String spaceName, String type) {
        LogUtil.debug(TAG3, "uploadPhotoYun:spaceName=" + spaceName + "," + "name=" + type);
        // Like uploadPhoto, but it also forwards a storage space name, and mode again defaults to
        // "1".
        uploadPhotoYunSelect(spaceName, type, "1");
    }

    @JavascriptInterface
    public void uploadPhotoYun(String spaceName, String type, String mode) {
        LogUtil.debug(TAG3,
                "uploadPhotoYun:spaceName=" + spaceName + "," + "name=" + type + "," +
                        "mode=" + mode);
        uploadPhotoYunSelect(spaceName, type, mode);
    }

    /**
     * Opens the same picker route as uploadPhotoSelect, adding spaceName, with the same login
     * check.
     */
    private void uploadPhotoYunSelect(String spaceName, String type, String mode) {
        runOnUiThread(() -> {
            if (isLoggedIn()) {
                ARouter.getInstance().build("/util/upload_select", "m_tool")
                        .withString("type", type)
                        .withString("spaceName", spaceName)
                        .withString("mode", mode)
                        .navigation();
            } else {
                openLogin("/util/upload_select");
            }
        });
    }

    @JavascriptInterface
    public void getShopInfo(String data) {
        LogUtil.debug(TAG3, "javascript:getShopInfo" + "---" + data);
        runOnUiThread(() -> {
            // An empty argument leaves info null, and null is what gets passed on.
            JsShopInfo info = null;
            if (!StringUtils.isEmpty(data)) {
                Gson gson = new Gson();
                info = gson.fromJson(data, JsShopInfo.class);
            }
            onShopInfo(info);
        });
    }

    @JavascriptInterface
    public void getRightMenuInfo(String data) {
        LogUtil.debug(TAG3, "javascript:getRightMenuInfo" + "---" + data);
        runOnUiThread(() -> {
            // Empty data is ignored. Otherwise the parsed bean goes to onRightMenuInfo on the UI
            // thread.
            if (!StringUtils.isEmpty(data)) {
                Gson gson = new Gson();
                onRightMenuInfo(gson.fromJson(data, GetRightMenuInfoBean.class));
            }
        });
    }

    /**
     * 获得信息推点的key
     */
    @JavascriptInterface
    public void getNotifyKey(String key) {
        LogUtil.debug(TAG3, "javascript:getNotifyKey" + key);
        // Despite the name, this only stores the key the page passes in, exactly like
        // setNotifyKey.
        notifyKey = key;
    }

    /**
     * 设置信息推点的key
     */
    @JavascriptInterface
    public void setNotifyKey(String key) {
        LogUtil.debug(TAG3, "javascript:setNotifyKey");
        // Overwrites notifyKey without a thread hop, since it is a plain field assignment.
        notifyKey = key;
    }

    /**
     * 通知事件
     */
    @JavascriptInterface
    public void triggerNotify(String data) {
        LogUtil.debug(TAG3, "javascript:triggerNotify");
        // Posted straight from the bridge thread with the raw string. EventBus delivers it to each
        // subscriber on the thread mode that subscriber declares.
        EventBus.getDefault().post(new TaggedMessage(140201, data));
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void showShare() {
        LogUtil.debug(TAG3, "javascript:showShare");
        // 分享
        runOnUiThread(() -> onShowShare());
    }

    @JavascriptInterface
    public void showShare2(String data) {
        LogUtil.debug(TAG3, "javascript:showShare2:" + data);
        // Parses the same ShareInfoBean JSON as showShare3 and sharePlatForm; the three differ
        // only in which hook receives it.
        runOnUiThread(() -> {
            if (!StringUtils.isEmpty(data)) {
                Gson gson = new Gson();
                onShareInfo(gson.fromJson(data, ShareInfoBean.class));
            }
        });
    }

    @JavascriptInterface
    public void showShare3(String data) {
        LogUtil.debug(TAG3, "javascript:showShare3:" + data);
        // Empty data is ignored; otherwise the parsed bean goes to onShareDialog on the UI thread.
        runOnUiThread(() -> {
            if (!StringUtils.isEmpty(data)) {
                Gson gson = new Gson();
                onShareDialog(gson.fromJson(data, ShareInfoBean.class));
            }
        });
    }

    @JavascriptInterface
    public void sharePlatForm(String data) {
        LogUtil.debug(TAG3, "javascript:sharePlatForm:" + data);
        // Empty data is ignored; otherwise the parsed bean goes to onSharePlatform on the UI
        // thread.
        runOnUiThread(() -> {
            if (!StringUtils.isEmpty(data)) {
                Gson gson = new Gson();
                onSharePlatform(gson.fromJson(data, ShareInfoBean.class));
            }
        });
    }

    @JavascriptInterface
    public void hongbaoShare() {
        LogUtil.debug(TAG3, "javascript:hongbaoShare");
        // 分享
        runOnUiThread(() -> onHongbaoShare());
    }

    @JavascriptInterface
    public void shareMiniImage(String data) {
        LogUtil.debug(TAG3, "javascript:shareMiniImage");
        Gson gson = new Gson();
        // Parsed and posted on the bridge thread. The EssayClickEvent carries the item together
        // with the codes 7 and 3 for its subscriber, then a loading message is shown while the
        // share image is built.
        EssayItemBean itemBean = gson.fromJson(data, EssayItemBean.class);
        EventBus.getDefault().post(new EssayClickEvent(itemBean, 7, 3));
        showLoading("正在生成分享图片，请稍候！");
        MobclickAgent.onEvent(AbsWebView.this, "191", "网页新发现分享朋友圈");
    }

    @JavascriptInterface
    public void redirectToShopMap(String data) {
        LogUtil.debug(TAG3, "javascript:redirectToShopMap");
        // Empty data is ignored. The hook is called directly on the bridge thread, so an override
        // that touches views must switch threads itself.
        if (!StringUtils.isEmpty(data)) {
            Gson gson = new Gson();
            onShopMap(gson.fromJson(data, EnterIinfoBean.class));
        }
    }

    /**
     * 跳转到评论页面
     *
     * @param entId     商户 Id
     * @param bPush     是否创建评论
     * @param serviceId 对应服务 Id
     */
    @JavascriptInterface
    public void redirectToComment(final String entId, final String bPush, final
    int serviceId) {
        LogUtil.debug(TAG3, "javascript:redirectToComment" + ",entID=" + entId + "&publish="
                + bPush + "&serviceid=" + serviceId);
        runOnUiThread(() -> {
            // bPush "1" opens the write-comment page, which requires login. Any other value opens
            // the comment list. For example, ("12","1",5) opens the comment page with entID "12"
            // and serviceid 5, while ("12","0",5) opens the list with the int entId 12.
            if (bPush.equals("1")) {
                if (isLoggedIn()) {
                    MobclickAgent.onEvent(AbsWebView.this, "128", "发布评论");
                    ARouter.getInstance().build("/store/comment", "m_shop")
                            .withString("couponID", "0")
                            .withString("entID", entId)
                            .withInt("serviceid", serviceId)
                            .navigation();
                } else {
                    openLogin("/store/comment");
                }
            } else {
                MobclickAgent.onEvent(AbsWebView.this, "128", "全部评论");
                // On the list route entId must be a numeric string, because Integer.valueOf parses
                // it.
                ARouter.getInstance().build("/store/comment_tab", "m_shop")
                        .withInt("entId", Integer.valueOf(entId).intValue())
                        .withInt("serviceId", serviceId)
                        .navigation();
            }
        });
    }

    @JavascriptInterface
    public void close() {
        LogUtil.debug(TAG3, "javascript:close");
        // Posted to the UI thread because finish is an Activity call.
        runOnUiThread(this::finish);
    }

    /**
     * 按 JSON 参数打开链接
     */
    @JavascriptInterface
    public void openURLJson(String data) {
        LogUtil.debug(TAG3, "javascript:openURLJson" + "---" + data);
        runOnUiThread(() -> {
            OpenUrlJsonBean bean;
            if (!StringUtils.isEmpty(data)) {
                Gson gson = new Gson();
                bean = gson.fromJson(data, OpenUrlJsonBean.class);
                if (bean != null) {
                    // safari 0 opens the URL in a new in-app web page. refresh 1 then reloads
                    // currentUrl in this page, and close 1 finishes this one. safari 1 hands the
                    // URL to an external viewer with ACTION_VIEW, and other values do nothing.
                    if (bean.getSafari() == 0) {
                        bean.getHide();
                        ARouter.getInstance().build("/web/main", "m_main")
                                .withString("defaultUrl", bean.getUrl())
                                .navigation();
                        if (bean.getRefresh() == 1) {
                            this.webView.loadUrl(currentUrl);
                        }
                        if (bean.getClose() == 1) {
                            this.finish();
                        }
                    }
                    if (bean.getSafari() == 1) {
                        Uri uri = Uri.parse(bean.getUrl());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                }
            }
        });
    }

    /**
     * 用Activity打开Url
     *
     * @param type  1=外部浏览器，2=webView打开并关闭当前页，其他=webView打开
     * @param extra 未使用
     * @param url   要打开的Url地址
     */
    @JavascriptInterface
    public void openURL(final String type, String extra, final String url) {
        LogUtil.debug(TAG3, "javascript:openURL");
        runOnUiThread(() -> {
                    // Type "1" goes to an external viewer. The other types first check that
                    // java.net.URL accepts the string. For example, "abc" throws
                    // MalformedURLException, so nothing opens, and for type "2" the current page
                    // then also stays open because finish is skipped.
                    switch (type) {
                        case "1":
                            Uri uri = Uri.parse(url);
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            break;
                        case "2":
                            try {
                                new URL(url);
                                ARouter.getInstance().build("/web/main", "m_main")
                                        .withString("defaultUrl", url)
                                        .navigation();
                                finish();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            try {
                                new URL(url);
                                ARouter.getInstance().build("/web/main", "m_main")
                                        .withString("defaultUrl", url)
                                        .navigation();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
        );
    }

    /**
     * 用Activity打开Url，之后发送关闭事件
     *
     * @param type  1=外部浏览器，其他=webView打开
     * @param extra 未使用
     * @param url   要打开的Url地址
     */
    @JavascriptInterface
    public void openURL2(final String type, String extra, final String url) {
        LogUtil.debug(TAG3, "javascript:openURL2");
        runOnUiThread(() -> {
            // Type "1" opens an external viewer. Any other type opens an in-app page once
            // java.net.URL accepts the string.
            if (type.equals("1")) {
                Uri uri = Uri.parse(url);
                AbsWebView.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                try {
                    new URL(url);
                    ARouter.getInstance().build("/web/main", "m_main")
                            .withString("defaultUrl", url)
                            .navigation();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
            // The TaggedMessage is posted in every case, including when the URL was rejected and
            // nothing opened.
            EventBus.getDefault().post(new TaggedMessage(8));
        });
    }

    @JavascriptInterface
    public void dial(final String phone) {
        LogUtil.debug(TAG3, "javascript:dial");
        runOnUiThread(() -> {
            // Empty numbers are ignored. The dial intent comes from PhoneUtils.dialIntent.
            if (!StringUtils.isEmpty(phone)) {
                startActivity(PhoneUtils.dialIntent(phone));
            }
        });
    }

    @JavascriptInterface
    public void sendSMS(final String phone, final String body) {
        LogUtil.debug(TAG3, "javascript:sendSMS");
        runOnUiThread(() -> {
            if (!StringUtils.isEmpty(phone)) {
                // The smsto: URI with ACTION_SENDTO opens a messaging app with the number and the
                // sms_body text filled in.
                Uri uri = Uri.parse("smsto:" + phone);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                intent.putExtra("sms_body", body);
                startActivity(intent);
            }
        });
    }

    /**
     * 卡券登录
     */
    @JavascriptInterface
    public void gitfLogin(String gitfType) {
        LogUtil.debug(TAG3, "javascript:gitfLogin");
        // Passes the string argument to onGitfLogin, a different hook from giftLogin's
        // onGiftLogin.
        runOnUiThread(() -> onGitfLogin(gitfType));
    }

    /**
     * 卡券登录
     */
    @JavascriptInterface
    public void giftLogin(int type, String msg) {
        LogUtil.debug(TAG3, "javascript:giftLogin&type=" + type);
        // Forwards the int type and the message to onGiftLogin on the UI thread.
        runOnUiThread(() -> onGiftLogin(type, msg));
    }

    /**
     * 按 type 跳转到对应页面
     */
    @JavascriptInterface
    public void redirectShopList(int type) {
        // The try only covers posting the runnable. An exception thrown later inside
        // dispatchShortcut is not caught here.
        try {
            LogUtil.debug(TAG3, "javascript:redirectShopList");
            runOnUiThread(() -> dispatchShortcut(type, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void redirectShopList(int type, String strValue) {
        try {
            LogUtil.debug(TAG3, "javascript:redirectShopList");
            runOnUiThread(() -> dispatchShortcut(type, strValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a shortcut code to a destination. Codes under 40 that have no case do nothing. Every
     * code of 40 or more skips the switch and goes to routeUrl together with value.
     */
    private void dispatchShortcut(int type, String value) {
        switch (type) {
            case 1:
                //洗车门店列表
                ARouter.getInstance().build("/setting/self_clean", "m_shop").navigation();
                break;
            case 5:
                //按爱车品牌打开附近门店，没有品牌时选择品牌
                String brandName;
                int brandId;
                // The saved car brand comes first, then the temporary pick, and only when neither
                // has an id above 0 and a non-empty name does the brand selector open. For
                // example, a saved id of 0 with a temporary 12/"X" opens nearby stores for brand
                // 12.
                brandId = mmkv.decodeInt("mycar_brand_id", 0);
                brandName = mmkv.decodeString("mycar_brand_name", "");
                if (brandId > 0 && brandName.length() > 0) {
                    openCarBrand(brandId, brandName);
                } else {
                    brandId = mmkv.decodeInt("mycar_brand_id_temp", 0);
                    brandName = mmkv.decodeString("mycar_brand_name_temp", "");
                    if (brandId > 0 && brandName.length() > 0) {
                        openCarBrand(brandId, brandName);
                    } else {
                        openBrandSelect2();
                    }
                }
                break;
            case 6:
                // The nearby type sent to the route is not the shortcut code. For example, 6 sends
                // 7 and 7 sends 6, so keep the pairs as they are.
                ARouter.getInstance().build("/nearby/text", "m_more")
                        .withInt("type", 7)
                        .navigation();
                break;
            case 7:
                ARouter.getInstance().build("/nearby/text", "m_more")
                        .withInt("type", 6)
                        .navigation();
                break;
            case 8:
                ARouter.getInstance().build("/nearby/text", "m_more")
                        .withInt("type", 3)
                        .navigation();
                break;
            case 9:
                ARouter.getInstance().build("/nearby/text", "m_more")
                        .withInt("type", 4)
                        .navigation();
                break;
            case 10:
                ARouter.getInstance().build("/nearby/text", "m_more")
                        .withInt("type", 2)
                        .navigation();
                break;
            case 11:
                //违章查询
                if (app.isNetworkAvailable()) {
                    ARouter.getInstance().build("/wz/main", "m_more").navigation();
                } else {
                    showStringToast(R.string.no_internet);
                }
                break;
            case 14:
                //我的配送单
                if (settings.decodeInt("deliver_num", 0) > 0) {
                    ARouter.getInstance().build("/my/deliver", "m_my").navigation();
                } else {
                    ARouter.getInstance().build("/my/deliver_add", "m_my").navigation();
                }
                break;
            case 17:
                //我的车况
                if (isLoggedIn()) {
                    // A logged-in user with a stored car id sees the car list; without one the car
                    // editor opens.
                    if (mmkv.decodeInt("hasCarId", 0) > 0) {
                        ARouter.getInstance().build("/my/car_list", "m_my").navigation();
                    } else {
                        ARouter.getInstance().build("/my/car_edit", "m_my").navigation();
                    }
                } else {
                    openLogin("awv_17");
                }
                break;
            case 19:
                // Codes 19 to 22 select main tabs 0 to 3 through switchTab.
                switchTab(0);
                break;
            case 20:
                switchTab(1);
                break;
            case 21:
                switchTab(2);
                break;
            case 22:
                switchTab(3);
                break;
            case 23:
                EventBus.getDefault().post(new TaggedMessage(800102));
                break;
            case 24:
                //我的个人信息
                ARouter.getInstance().build("/my/info", "m_my").navigation();
                break;
            case 25:
                //加油
                ARouter.getInstance().build("/gas/main", "m_more").navigation();
                break;
            case 26:
                //我的订单
                ARouter.getInstance().build("/pay/mydan", "m_main").navigation();
                break;
            case 29:
                //绑定列表
                ARouter.getInstance().build("/login/bindinglist", "m_main").navigation();
                break;
            case 30:
                //我的违章
                openViolationQuery();
                break;
            case 33:
                //门店详情
                ARouter.getInstance().build("/store/main", "m_shop")
                        .withString("entId", value)
                        .navigation();
                break;
            case 34:
                //跳转到服务详情
                ARouter.getInstance().build("/store/service_detail", "m_shop")
                        .withInt("serviceId", Integer.valueOf(value).intValue())
                        .navigation();
                break;
            case 35:
                //跳转到代金券列表界面
                ARouter.getInstance().build("/voucher/unuse", "m_my").navigation();
                break;
        }
        // Codes of 40 or more have no case above, so they reach only this branch.
        if (type >= 40) {
            routeUrl(String.valueOf(type), value);
        }
    }

    /**
     * 门店二级目录,根据Type展示不同模块
     */
    @JavascriptInterface
    public void shopServiceTab(String data) {
        LogUtil.debug(TAG3, "javascript:shopServiceTab:" + data);
        runOnUiThread(() -> {
            ShopDetailTabBean rBean;
            try {
                if (!StringUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    rBean = gson.fromJson(data, ShopDetailTabBean.class);
                    List<Integer> dataList = new ArrayList<>();
                    // The int array is copied one item at a time into a List<Integer> for the
                    // route extra. The names array becomes a modifiable ArrayList. Malformed JSON
                    // or missing arrays throw inside the try, the exception is printed, and
                    // nothing opens.
                    for (int i = 0; i < rBean.getTypes().length; i++) {
                        dataList.add(rBean.getTypes()[i]);
                    }
                    List<String> nameList = new ArrayList<>(Arrays.asList(rBean.getNames()));
                    //跳转
                    ARouter.getInstance().build("/store/service_tab", "m_shop")
                            .withString("title", rBean.getTitle())
                            .withInt("id", rBean.getSelect())
                            .withInt("serviceId", rBean.getServiceId())
                            .withString("entId", "" + rBean.getEntId())
                            .withObject("dataList", (Object) dataList)
                            .withObject("nameList", (Object) nameList)
                            .navigation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 切换主页标签
     */
    @Override
    public void switchTab(int type) {
        // Posts the tab index first, then CodeHolder(1), so subscribers see the tab change before
        // the second event.
        EventBus.getDefault().post(new TaggedMessage(800002, type));
        EventBus.getDefault().post(new CodeHolder(1));
    }

    /**
     * type > 0 打开我的配送单列表，否则打开配送单添加页
     */
    @JavascriptInterface
    public void deliver(int type) {
        LogUtil.debug(TAG3, "javascript:deliver");
        runOnUiThread(() -> {
            // Any positive type opens the delivery list; zero or a negative type opens the add
            // page.
            if (type > 0) {
                ARouter.getInstance().build("/my/deliver", "m_my").navigation();
            } else {
                ARouter.getInstance().build("/my/deliver_add", "m_my").navigation();
            }
        });
    }

    /**
     * Builds a CarBrand from the stored id and name and opens nearby stores with type 1 and that
     * brand.
     */
    private void openCarBrand(int mBrandId, String mBrandName) {
        CarBrand brand = new CarBrand();
        brand.setId(mBrandId);
        brand.setName(mBrandName);
        ARouter.getInstance().build("/nearby/text", "m_more")
                .withInt("type", 1)
                .withObject("mCarBrand", (Object) brand)
                .navigation();
    }

    private void openBrandSelect2() {
        ARouter.getInstance().build("/select/brand", "m_tool").navigation();
    }

    @JavascriptInterface
    public void startVideo(String videoUrl, String videoTtile) {
        LogUtil.debug(TAG3, "javascript:startVideo，url=" + videoUrl + "，title=" + videoTtile);
        // Opens the player library's fullscreen activity directly. The inline videoPlayer field is
        // not used here.
        runOnUiThread(() -> JZVideoPlayerStandard.startFullscreen(AbsWebView.this, JZVideoPlayerStandard.class, videoUrl,
                videoTtile, "notShowFullScreenBtn"));
    }

    @JavascriptInterface
    public void startWxVideo(String videoUrl) {
        LogUtil.debug(TAG3, "javascript:startWxVideo");
        // Runs on the bridge thread. When the TBS player cannot be used, nothing happens.
        if (TbsVideo.canUseTbsPlayer(this)) {
            TbsVideo.openVideo(this, videoUrl);
        }
    }

    @JavascriptInterface
    public void linkWX() {
        LogUtil.debug(TAG3, "javascript:linkWX");
        runOnUiThread(() -> onLinkWx());
    }

    @JavascriptInterface
    public void redirectTaobao2(String url, String type) {
        LogUtil.debug(TAG3, "javascript:redirectTaobao2，" + "url=" + url + "&type=" + type);
        if (PackageUtil.isPackageInstalled(this, "com.taobao.taobao")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url.replace("https", "taobao").replace("http", "taobao"));
            intent.setData(content_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            if (type.equals("1")) {
                this.webView.loadUrl(url);
            }
            if (type.equals("2")) {
                Uri uri = Uri.parse(url);
                AbsWebView.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    /**
     * 跳转京东
     *
     * @param url  京东url
     * @param type 跳转方式 #参数1，webview打开   #参数2，外部浏览器打开
     */
    @JavascriptInterface
    public void redirectJD(String url, String type) {
        LogUtil.debug(TAG3, "javascript:redirectJD，" + "url=" + url + "&type=" + type);
        // Both values are stored before the request is made, so the status callback can fall back
        // to them.
        jdType = type;
        jdUrl = url;
        KeplerApiManager.getWebViewService().openAppWebViewPage(this, url,
                keplerParameter, jdOpenAppAction);
    }

    @JavascriptInterface
    public void openMini(String name) {
        // The defaults apply unless the JSON supplies a non-empty name, path or type. Any parse or
        // launch exception is swallowed, so malformed JSON means no mini program opens.
        String mName = "YOUR_MINI_PROGRAM_ID";
        String mPath = "";
        String mType = "1";
        try {
            if (!StringUtils.isEmpty(name)) {
                Gson gson = new Gson();
                MiniProgramBean rBean = gson.fromJson(name, MiniProgramBean.class);
                if (!StringUtils.isEmpty(rBean.getName())) {
                    mName = rBean.getName();
                }
                if (!StringUtils.isEmpty(rBean.getPath())) {
                    mPath = rBean.getPath();
                }
                if (!StringUtils.isEmpty(rBean.getType())) {
                    mType = rBean.getType();
                }
            }
            launchMiniProgram(mName, mPath, mType);
        } catch (Exception e) {

        }
    }

    private void backToSource() {
        // jdType "1", the default, reloads jdUrl in this WebView. "2" opens it in an external
        // viewer, and any other value does nothing.
        if (jdType.equals("1")) {
            webView.loadUrl(jdUrl);
        }
        if (jdType.equals("2")) {
            Uri uri = Uri.parse(jdUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @JavascriptInterface
    public void openAppNavi(String data) {
        // The single POI from the page is wrapped in a one-item list. The map screen receives both
        // the item and the list.
        PoiResult poiResult = new Gson().fromJson(data, PoiResult.class);
        List<PoiResult> routePassPoiList = new ArrayList<>();
        routePassPoiList.add(poiResult);
        ARouter.getInstance().build("/setting/self_map", "m_shop")
                .withObject("defaultPoiResult", (Object) routePassPoiList.get(0))
                .withObject("defaultPoiResultList", (Object) routePassPoiList)
                .withBoolean("isFromStoreDetail", true)
                .navigation();
    }

    @JavascriptInterface
    public void openScan() {
        LogUtil.debug(TAG3, "javascript:openScan");
        runOnUiThread(() -> {
            // Without camera permission this asks for it and does not open the scanner. With
            // permission the scanner opens with type 1.
            if (!AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
                requestCameraPermission();
            } else {
                ARouter.getInstance().build("/scan/main", "m_tool")
                        .withInt("type", 1)
                        .navigation();
            }
        });
    }

    @Override
    protected void onPause() {
        // All players are released before the base pause, so video never keeps playing behind a
        // paused page.
        JZVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // When the player library uses the back press, for example to leave fullscreen, players
        // are released and the inline view is hidden. A visible inline player is handled the same
        // way. Only otherwise does back leave the page.
        if (JZVideoPlayer.backPress()) {
            JZVideoPlayer.releaseAllVideos();
            videoPlayer.setVisibility(View.GONE);
        } else if (this.videoPlayer.getVisibility() == View.VISIBLE) {
            JZVideoPlayer.releaseAllVideos();
            videoPlayer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /*==========================================触发方法===============================================*/

    /**
     * 获取店铺信息并返回
     */
    private void onShopInfo(JsShopInfo info) {
    }

    /**
     * 卡券登录
     */
    protected void onGiftLogin(int type, String msg) {
    }

    /**
     * Receives the bean parsed by showShare2 on the UI thread. The default ignores it.
     */
    protected void onShareInfo(ShareInfoBean bean) {

    }

    /**
     * Called from redirectToShopMap on the bridge thread, not the UI thread. The default ignores
     * it.
     */
    protected void onShopMap(EnterIinfoBean bean) {

    }

    /**
     * Receives the bean parsed by getRightMenuInfo on the UI thread. The default ignores it.
     */
    protected void onRightMenuInfo(GetRightMenuInfoBean bean) {

    }

    /**
     * 分享
     */
    protected void onShareDialog(ShareInfoBean shareInfo) {
    }

    /**
     * 分享
     */
    protected void onSharePlatform(ShareInfoBean shareInfo) {

    }

    /**
     * 获取位置信息
     *
     * @param callBack 回调方法名称
     */
    protected void onLocation(String callBack) {

    }

    /**
     * 卡券登录
     */
    protected void onGitfLogin(String gitfType) {

    }

    /**
     * 分享
     */
    protected void onShowShare() {

    }

    /**
     * 红包分享
     */
    protected void onHongbaoShare() {

    }

    /**
     * 关联微信
     */
    protected void onLinkWx() {

    }

    /**
     * 更新应用，由子类覆盖
     */
    protected void onUpdateApp() {

    }

}
