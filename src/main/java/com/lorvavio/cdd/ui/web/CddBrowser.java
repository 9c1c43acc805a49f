package com.lorvavio.cdd.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.bean.common.AppVersionBean;
import com.lorvavio.bean.common.ShareInfoBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.base.AbsWebView;
import com.lorvavio.cdd.ui.welcome.Welcome;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.webapi.bean.EnterIinfoBean;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;
import com.lorvavio.widget.ProgressWebView;

import java.util.ArrayList;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * The in-app browser: loads defaultUrl in the web view and lets its pages call the app through
 * the bridge of AbsWebView, registered as window.cdd (JS_BRIDGE_NAME). Extras (route /web/main or a
 * push Intent): defaultUrl, title (until the page has its own), isShareWx "true" = share to
 * WeChat only, isRunning = false when a push opened it with the app not running (closing then
 * starts the app), homeLocation = closing returns to the home tab, shareSource = analytics label
 * of a share. Pages whose address holds cddwebview=full show without the title bar, with floating
 * back and share buttons; shop pages (/shop/) show the bottom bar (page back/forward, customer
 * service call, share, my tickets, home).
 * Only pages on the host of defaultUrl get the bridge: it is removed before a link to another host
 * loads and registered again before a link back to that host loads; a page reached otherwise (back,
 * forward, a direct load) with the wrong one loads again.
 */
@Route(path = "/web/main", group = "m_main")
public class CddBrowser extends AbsWebView implements ActivityResultStarter, ApiCallback {

    /** The name under which pages find the bridge: window.cdd.getClientInfo() and so on. */
    public static final String JS_BRIDGE_NAME = "cdd";
    /** Customer service line, dialled from the shop bar. */
    private static final String SERVICE_PHONE = "4000000000";

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.title_orange)
    View title_orange;
    @BindView(R.id.btn_top_back)
    ImageView btn_top_back;
    @BindView(R.id.btn_top_share)
    ImageView btn_top_share;
    @BindView(R.id.rl_btn)
    RelativeLayout rl_btn;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.btn_off_left)
    ImageButton btn_off_left;
    @BindView(R.id.btn_off_right)
    ImageButton btn_off_right;

    private WebUploadChromeClient uploadClient;
    private boolean homeLocation;
    private String shareSource;
    private String shareMode;
    private String title;
    /** What the page asked to share (JS showShare2); null = the page itself. */
    private ShareInfoBean pageShare;
    /** The host of defaultUrl, the only host whose pages get the bridge. */
    private String bridgeHost;
    /** Whether the bridge is registered now. */
    private boolean bridged = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cdd_browser);
        ButterKnife.bind(this);
        webView = (ProgressWebView) findViewById(R.id.web_view);
        videoPlayer = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);

        Intent extras = getIntent();
        currentUrl = extras.getStringExtra("defaultUrl");
        title = extras.getStringExtra("title");
        homeLocation = extras.getBooleanExtra("homeLocation", false);
        shareSource = extras.getStringExtra("shareSource");
        shareMode = "true".equals(extras.getStringExtra("isShareWx")) ? "2" : "1";

        title_bar.setTitleText(StringUtils.isEmpty(title) ? "" : title);
        title_bar.setLeftListener(v -> leave());
        title_bar.setRightImageResource(R.drawable.icon_title_share);
        title_bar.setRightImgListener(v -> share());
        boolean full = currentUrl != null && currentUrl.contains("cddwebview=full");
        title_bar.setVisibility(full ? View.GONE : View.VISIBLE);
        title_orange.setVisibility(full ? View.GONE : View.VISIBLE);
        btn_top_back.setVisibility(full ? View.VISIBLE : View.GONE);
        rl_btn.setVisibility(full ? View.VISIBLE : View.GONE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(this, JS_BRIDGE_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    bridgeFor(url);
                    return false;
                }
                // tel:, weixin:, alipays: and other app links go to the app that handles them
                try {
                    startActivity(url.startsWith("tel:") ? PhoneUtils.dialIntent(url.substring(4))
                            : new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // a page reached without a link (history, a direct load) that started with the
                // wrong bridge loads again with the right one
                if (bridgeFor(url)) {
                    view.reload();
                }
                currentUrl = url;
                pageShare = null;
                showShopBar(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(view.getTitle())) {
                    title_bar.setTitleText(view.getTitle());
                }
            }
        });
        uploadClient = new WebUploadChromeClient(this, this);
        uploadClient.setFileProviderAuthority(getPackageName() + ".fileprovider");
        uploadClient.setProgressListener(progress -> {
            webView.getProgressbar().setProgress(progress);
            webView.getProgressbar().setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        });
        webView.setWebChromeClient(uploadClient);

        if (!StringUtils.isEmpty(currentUrl)) {
            showShopBar(currentUrl);
            bridgeHost = Uri.parse(currentUrl).getHost();
            webView.loadUrl(currentUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // JS autoFreshen("1"): the page is loaded again each time the user comes back to it
        if (autoFreshenEnabled && !StringUtils.isEmpty(currentUrl)) {
            webView.loadUrl(currentUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uploadClient.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registers the bridge for a page about to load on bridgeHost and removes it for any other;
     * true when that changed whether the bridge is there.
     */
    private boolean bridgeFor(String url) {
        boolean own = bridgeHost != null && bridgeHost.equalsIgnoreCase(Uri.parse(url).getHost());
        if (own == bridged) {
            return false;
        }
        bridged = own;
        if (own) {
            webView.addJavascriptInterface(this, JS_BRIDGE_NAME);
        } else {
            webView.removeJavascriptInterface(JS_BRIDGE_NAME);
        }
        return true;
    }

    private void showShopBar(String url) {
        rl_bottom.setVisibility(url != null && url.contains("/shop/") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress() || videoPlayer.getVisibility() == View.VISIBLE) {
            JZVideoPlayer.releaseAllVideos();
            videoPlayer.setVisibility(View.GONE);
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            leave();
        }
    }

    /** Leaves the browser: to the home tab (homeLocation), into the app (push, app not running) or back. */
    private void leave() {
        if (homeLocation) {
            switchTab(0);
            return;
        }
        if (getIntent().hasExtra("isRunning") && !getIntent().getBooleanExtra("isRunning", true)) {
            startActivity(new Intent(this, Welcome.class));
        }
        finish();
    }

    void btn_top_backClicked() {
        leave();
    }

    void rl_btnClicked() {
        share();
    }

    void btn_off_leftClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    void btn_off_rightClick() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    void btn_shop_callClicked() {
        startActivity(PhoneUtils.dialIntent(SERVICE_PHONE));
    }

    void btn_shop_shareClicked() {
        share();
    }

    void btn_shop_ticketClicked() {
        myTickets();
    }

    void btn_shop_homeClicked() {
        switchTab(0);
    }

    /** Opens the share board with what the page asked to share, else the page itself. */
    private void share() {
        ShareInfoBean info = pageShare;
        if (info == null) {
            info = new ShareInfoBean();
            info.setTitle(StringUtils.isEmpty(webView.getTitle()) ? title : webView.getTitle());
            info.setContent(info.getTitle());
            info.setLink(currentUrl);
        }
        onShareDialog(info);
    }

    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (!StringUtils.isEmpty(shareSource)) {
                MobclickAgent.onEvent(CddBrowser.this, "191", shareSource);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    private ShareHelper shareHelper(ShareInfoBean info, String mode) {
        return new ShareHelper(this, info.getTitle(), info.getContent(), info.getLink(), info.getImage(),
                shareListener, mode, "0", info.getPath(), info.getName());
    }

    @Override
    protected void onShareInfo(ShareInfoBean bean) {
        pageShare = bean;
    }

    @Override
    protected void onShareDialog(ShareInfoBean shareInfo) {
        shareHelper(shareInfo, StringUtils.isEmpty(shareInfo.getShareChannel()) ? shareMode
                : shareInfo.getShareChannel()).open2();
    }

    @Override
    protected void onSharePlatform(ShareInfoBean shareInfo) {
        shareHelper(shareInfo, shareMode).shareTo(shareInfo);
    }

    @Override
    protected void onShowShare() {
        share();
    }

    @Override
    protected void onHongbaoShare() {
        share();
    }

    @Override
    protected void onLocation(String callBack) {
        callJsWithClientInfo(callBack);
    }

    @Override
    protected void onGitfLogin(String gitfType) {
        if (!isLoggedIn()) {
            openLogin("gitfLogin");
        }
    }

    @Override
    protected void onGiftLogin(int type, String msg) {
        if (!isLoggedIn()) {
            openLogin("giftLogin");
        }
    }

    @Override
    protected void onLinkWx() {
        if (isLoggedIn()) {
            ARouter.getInstance().build("/login/bindinglist", "m_main").navigation();
        } else {
            openLogin("linkWX");
        }
    }

    @Override
    protected void onShopMap(EnterIinfoBean bean) {
        PoiResult poi = new PoiResult();
        poi.setId(bean.getEntId());
        poi.setName(bean.getName());
        poi.setAddress(bean.getAddress());
        poi.setPhone(bean.getTelephone());
        poi.setCoord(bean.getPosition());
        ArrayList<PoiResult> list = new ArrayList<>();
        list.add(poi);
        ARouter.getInstance().build("/setting/self_map", "m_shop")
                .withObject("defaultPoiResult", poi)
                .withObject("defaultPoiResultList", list)
                .withBoolean("isFromStoreDetail", true)
                .navigation();
    }

    /** JS updateApp: asks for the newest version; a newer one opens the update screen. */
    @Override
    protected void onUpdateApp() {
        App.getApiClient().get(this, "https://api.vendor.example/api/user/@getAppVersion2", 210403, null);
    }

    @Override
    public void onResult2(int requestId, Object... objs) {
        if (requestId != 210403) {
            return;
        }
        String error = (String) objs[0];
        if (!StringUtils.isEmpty(error)) {
            showToast(error);
            return;
        }
        Gson parser = new Gson();
        AppVersionBean bean = parser.fromJson(parser.toJson(((ComJsonModel) objs[1]).getData()), AppVersionBean.class);
        if (bean != null && bean.isUpdate() && !StringUtils.isEmpty(bean.getUrl())) {
            startUpdateActivity(bean.getNote(), bean.getUrl(), bean.isMustUpdate(), bean.getName());
        } else {
            showToast("已是最新版本!");
        }
    }
}
