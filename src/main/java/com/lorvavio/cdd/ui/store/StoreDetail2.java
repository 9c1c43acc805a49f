/*
 * Shows one shop's detail page. onCreate posts a shop-home request for entId with code 190201, and
 * onResult2 fills the header, rank badge, image gallery, info card and five stacked sections
 * bg1–bg5 from the returned bean. Each of bg1–bg4 reports its height once through a pre-draw
 * listener. When all four have reported, computeTabAnchors turns the heights into scroll offsets.
 * The scroll listener uses those offsets to highlight a tab, and EventBus messages 190210–190214
 * use them to scroll to a section. Other messages and callbacks refresh the ticket id (190209),
 * rebuild only the comments section (190208) and request a virtual phone number (190222), all
 * routed back through onResult2 by request code.
 */
package com.lorvavio.cdd.ui.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.seltatro.prefs.AppInfoPrefs;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.shop.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.home.widget.AdGalleryHelper;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2Activity;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2Comment;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2Info;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2Service;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2TypeUI;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2VipCard;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.newbean.ShareBean;
import com.lorvavio.common.webapi.bean.newbean.StoreDetail2Bean;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailActivity;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;
import com.lorvavio.widget.MyScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/store/main", group = "m_shop")
public class StoreDetail2 extends AbsBackView implements ApiCallback {
    private static final String TAG = "StoreDetail2";

    /**
     * Loading animation; started before every shop-home request and stopped when its result
     * arrives or when the retry finds no network.
     */
    @BindView(R2.id.cdd_run)
    CddRun cdd_run;
    /**
     * Hidden on a successful load; showError is called when the response carries a message, the
     * bean is null or parsing throws, and its retry click re-posts the 190201 request.
     */
    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;
    //顶部左右
    @BindView(R2.id.btn_top_back)
    ImageView btn_top_back;
    /**
     * Visible only when the rank is between 1 and 98, and shows a drawable only for ranks 1 to 10;
     * other ranks in that range keep the number text but hide this icon.
     */
    @BindView(R2.id.rank_icon)
    ImageView rank_icon;
    /**
     * btn_top_back through btn_top_share form the header set shown while scrollY is at most 50;
     * the fields ending in 2 are the set shown once scrolled further, and each pair of handlers
     * does the same thing.
     */
    @BindView(R2.id.btn_top_info)
    ImageView btn_top_info;
    @BindView(R2.id.btn_top_info_tv)
    TextView btn_top_info_tv;
    @BindView(R2.id.btn_top_debug)
    ImageView btn_top_debug;
    @BindView(R2.id.btn_top_ticket)
    ImageView btn_top_ticket;
    @BindView(R2.id.btn_top_share)
    ImageView btn_top_share;
    /**
     * Header background whose orange alpha follows the scroll position; it starts fully
     * transparent.
     */
    @BindView(R2.id.btn_top_bg)
    RelativeLayout btn_top_bg;
    @BindView(R2.id.btn_top_back2)
    ImageView btn_top_back2;
    @BindView(R2.id.btn_top_info2)
    ImageView btn_top_info2;
    @BindView(R2.id.btn_top_info_tv2)
    TextView btn_top_info_tv2;
    @BindView(R2.id.btn_top_debug2)
    ImageView btn_top_debug2;
    @BindView(R2.id.btn_top_ticket2)
    ImageView btn_top_ticket2;
    @BindView(R2.id.btn_top_share2)
    ImageView btn_top_share2;
    /**
     * Its scroll listener, set in initTitleScroll, drives the header swap, the pinned tab strip
     * and tab highlighting.
     */
    @BindView(R2.id.scroll_view)
    MyScrollView scroll_view;
    /**
     * In-page tab strip; tab_top below is a copy pinned at the top, and every setTab and
     * setTabVisible call in this class is applied to both so they stay in step.
     */
    @BindView(R2.id.tab)
    StroeDetail2TypeUI tab;
    @BindView(R2.id.tab_top)
    StroeDetail2TypeUI tab_top;
    /**
     * Opens the coupon code page when ticketId is positive, otherwise the payment page; its text
     * is chosen in the 190201 handler.
     */
    @BindView(R2.id.btn_buy)
    Button btn_buy;
    @BindView(R2.id.ad_gallery)
    RelativeLayout ad_gallery;
    /**
     * bg1 to bg5 hold, in scroll order, the vip cards, shop activities, services, comments and
     * description sections; only the heights of bg1 to bg4 feed the anchor offsets.
     */
    @BindView(R2.id.bg1)
    LinearLayout bg1;
    @BindView(R2.id.bg2)
    LinearLayout bg2;
    @BindView(R2.id.bg3)
    LinearLayout bg3;
    @BindView(R2.id.bg4)
    LinearLayout bg4;
    @BindView(R2.id.bg5)
    LinearLayout bg5;
    //活动对话框
    @BindView(R2.id.guide_layout)
    RelativeLayout guide_layout;
    /**
     * Parts of the guide overlay filled by showGuide from the first activity; type 1 sets only
     * guide_bg, type 2 also fills the image, texts, shop name and money.
     */
    @BindView(R2.id.guide_bg)
    ImageView guide_bg;
    @BindView(R2.id.guide_img)
    ImageView guide_img;
    @BindView(R2.id.guide_info1)
    TextView guide_info1;
    @BindView(R2.id.guide_info2)
    TextView guide_info2;
    @BindView(R2.id.guide_money)
    TextView guide_money;
    @BindView(R2.id.guide_name)
    TextView guide_name;
    @BindView(R2.id.btn_guide_back)
    ImageView btn_guide_back;
    //顶部ui
    @BindView(R2.id.title_orange)
    View title_orange;
    /**
     * title_orange and title_orange2 are resized to the status bar height when the status bar mode
     * check passes; only title_orange gets the scroll-driven color.
     */
    @BindView(R2.id.title_orange2)
    View title_orange2;
    //ui
    @BindView(R2.id.card_name)
    TextView card_name;
    /**
     * Info card fields filled by bindStoreCard; card_time shows the work time when the shop is
     * open, card_time2 replaces it on vacation or outside hours.
     */
    @BindView(R2.id.card_time)
    TextView card_time;
    @BindView(R2.id.card_time2)
    TextView card_time2;
    @BindView(R2.id.card_address)
    TextView card_address;
    @BindView(R2.id.card_order_num)
    TextView card_order_num;
    @BindView(R2.id.card_order_comment)
    TextView card_order_comment;
    @BindView(R2.id.card_order_rating)
    RatingBar card_order_rating;
    @BindView(R2.id.card_order_fen)
    TextView card_order_fen;

    /**
     * Filled from the intent by inject before the first request, and sent as "EntId" in every shop
     * request, the debug report URL and the payment page; stays empty if the caller passes
     * nothing.
     */
    @Autowired
    String entId = "";
    /**
     * Only reported as the value of analytics event 168 in onCreate.
     */
    @Autowired
    int fromType = 0;

    /**
     * Stores the title of the last opened share so the share-success callback can send it with the
     * share record.
     */
    private AppInfoPrefs userInfoHelper;
    private AdGalleryHelper adBanner;
    /**
     * Null until a 190201 response parses to a non-null bean; read by bindStoreCard, the map click
     * and the 190215 navigation cases. 190208 results do not replace it.
     */
    private StoreDetail2Bean storeDetail = null;

    /**
     * A positive value makes the buy button open the coupon code page; set from the 190201
     * response and updated by the 190209 refresh.
     */
    private int ticketId = 0;
    private int serviceId = 0;
    /**
     * Login state last seen, so onResume can tell that the user logged in since the page opened.
     */
    private boolean loggedIn = false;
    /**
     * Lowest tab to highlight above anchor3. It starts at 1, becomes 2 when there are no vip
     * cards, and then 3 when there are also no shop activities. For example, a shop with neither
     * gets 3, so the top of the page highlights tab 3.
     */
    private int tabIndex = 1;
    /**
     * Gates the 190215 navigation so only a page in the foreground reacts to that message.
     */
    private boolean isResumed = true;
    private String distanceText = "";
    /**
     * Stays 0 unless the Lollipop and status-bar-mode check passes; subtracted from the 280dp base
     * of every anchor and of the pinned-tab threshold.
     */
    private int statusBarHeight = 0;
    /**
     * Assigned only when the response's share data has a non-empty title; while null, both share
     * buttons only log the analytics event.
     */
    private ShareBean shareInfo = null;
    /**
     * Set from the rank range check; lets the scroll listener show the rank button and number only
     * when there is a rank.
     */
    private boolean hasRank = false;
    private DisplayImageOptions imageOptions = null;
    private String guideUrl = "";
    /**
     * Header state: 1 transparent at the top, 2 fading, 3 opaque. States 1 and 3 apply their
     * visibility changes once on entry, while state 2 is re-applied on every scroll event to
     * update the alpha.
     */
    private int scrollState = 1;

    private int bg1Height = 0;
    private int bg2Height = 0;
    private int bg3Height = 0;
    private int bg4Height = 0;
    /**
     * Placeholder offsets of 9999999 until computeTabAnchors runs, so any realistic scrollY falls
     * below anchor2 and only the first tab branch, or the isBottom branch, applies.
     */
    private int anchor1 = 9999999;
    private int anchor2 = 9999999;
    private int anchor3 = 9999999;
    private int anchor4 = 9999999;
    private int anchor5 = 9999999;
    /**
     * Each flag is set by its own one-shot pre-draw listener; computeTabAnchors does nothing until
     * all four are true.
     */
    private boolean bg1Measured = false;
    private boolean bg2Measured = false;
    private boolean bg3Measured = false;
    private boolean bg4Measured = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and ButterKnife binding come first so the views exist, and inject runs before
        // the request below so entId already holds the caller's value.
        setContentView(R.layout.store_detail2);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        userInfoHelper = new AppInfoPrefs(this);
        // getStatusBarMode in this class always returns 1, so this reduces to the Lollipop check.
        if (isAboveLollipop() && getStatusBarMode() == 1) {
            statusBarHeight = getStatusBarHeight();
        }
        // Captured here so that onResume can detect a login that happens while the page is open.
        loggedIn = isLoggedIn();
        initTitleScroll();
        // Configures the message and icons shown by the empty/error view when loading fails.
        empty_error_view.setConfig("服务商户还在挖掘中...", R.drawable.icon_voucher_error, null, "", R.drawable.icon_voucher_error, "");
        // Retry re-posts the same 190201 request only when the network is available; otherwise it
        // shows a toast and stops the loading animation it just started.
        empty_error_view.setOnErrorClickListener(v -> {
            cdd_run.startAnimation();
            if (app.isNetworkAvailable()) {
                App.getApiClient().post(StoreDetail2.this, "https://api.storeapp.example/api/micro-ent/@getShopHome", 190201, SortedParams.buildSortedMap("EntId", entId));
            } else {
                showToast("");
                cdd_run.stopAnimation();
            }
        });
        cdd_run.startAnimation();
        // Initial load; the response arrives in onResult2 under code 190201.
        App.getApiClient().post(StoreDetail2.this, "https://api.storeapp.example/api/micro-ent/@getShopHome", 190201, SortedParams.buildSortedMap("EntId", entId));
        MobclickAgent.onEvent(this, "168", fromType + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so that the 190215 navigation runs only while this page is in the
        // foreground.
        isResumed = true;
        //登录状态变化后刷新优惠券
        if (!loggedIn && isLoggedIn()) {
            // Runs only on the first switch from logged out to logged in. Setting loggedIn to true
            // right after means later resumes skip the request.
            App.getApiClient().get(this, "", 190209, SortedParams.buildSortedMap("EntId", entId));
            loggedIn = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    @OnClick(R2.id.btn_top_back)
    void btn_top_backClicked() {
        finish();
    }

    @OnClick(R2.id.btn_top_back2)
    void btn_top_back2Clicked() {
        finish();
    }

    /**
     * A logged-in user gets the error-report web page for entId; otherwise login opens with the
     * "store_detail_btn_debug" source tag. The analytics event fires in both cases.
     */
    @OnClick(R2.id.btn_top_debug)
    void btn_top_debugClicked() {
        if (isLoggedIn()) {
            ARouter.getInstance().build("/web/main", "m_main")
                    .withString("defaultUrl", "https://app.storeapp.example/entErrorReport/index?id=" + entId).navigation();
        } else {
            openLogin("store_detail_btn_debug");
        }
        MobclickAgent.onEvent(this, "168", "");
    }

    /**
     * Same behavior as btn_top_debugClicked for the scrolled-header button.
     */
    @OnClick(R2.id.btn_top_debug2)
    void btn_top_debug2Clicked() {
        if (isLoggedIn()) {
            ARouter.getInstance().build("/web/main", "m_main")
                    .withString("defaultUrl", "https://app.storeapp.example/entErrorReport/index?id=" + entId).navigation();
        } else {
            openLogin("store_detail_btn_debug");
        }
        MobclickAgent.onEvent(this, "168", "");
    }

    @OnClick(R2.id.btn_top_ticket2)
    void btn_top_ticket2Clicked() {
        ARouter.getInstance().build("/ticket/unuse", "m_my").navigation();
        MobclickAgent.onEvent(this, "168", "");
    }

    @OnClick(R2.id.btn_top_ticket)
    void btn_top_ticketClicked() {
        ARouter.getInstance().build("/ticket/unuse", "m_my").navigation();
        MobclickAgent.onEvent(this, "168", "");
    }

    /**
     * The title is saved before the share sheet opens, because shareListener.onResult reads it
     * back when reporting a completed share.
     */
    @OnClick(R2.id.btn_top_share)
    void btn_top_shareClicked() {
        if (shareInfo != null) {
            userInfoHelper.getLastShareTitle().put(shareInfo.getTitle());
            new ShareHelper(this, shareInfo.getTitle(), shareInfo.getContent(),
                    shareInfo.getUrl(), shareInfo.getImg() + "", shareListener, "" + shareInfo.getShareChannel(),
                    "0", shareInfo.getWxPath(), shareInfo.getShareName()).open2();
        }
        MobclickAgent.onEvent(this, "168", "");
    }

    @OnClick(R2.id.btn_top_share2)
    void btn_top_share2Clicked() {
        if (shareInfo != null) {
            userInfoHelper.getLastShareTitle().put(shareInfo.getTitle());
            new ShareHelper(this, shareInfo.getTitle(), shareInfo.getContent(),
                    shareInfo.getUrl(), shareInfo.getImg() + "", shareListener, "" + shareInfo.getShareChannel(),
                    "0", shareInfo.getWxPath(), shareInfo.getShareName()).open2();
        }
        MobclickAgent.onEvent(this, "168", "");
    }

    @OnClick(R2.id.btn_top_info)
    void btn_top_infoClicked() {
        ARouter.getInstance().build("/store/rank", "m_shop").navigation();
        MobclickAgent.onEvent(this, "168", "");
    }

    @OnClick(R2.id.btn_top_info2)
    void btn_top_info2Clicked() {
        ARouter.getInstance().build("/store/rank", "m_shop").navigation();
        MobclickAgent.onEvent(this, "168", "");
    }

    @OnClick(R2.id.rank_icon)
    void rank_iconClicked() {
        ARouter.getInstance().build("/store/rank", "m_shop").navigation();
        MobclickAgent.onEvent(this, "168", "");
    }

    /**
     * Three outcomes: a positive ticketId opens the coupon code page with event 178, otherwise the
     * payment page opens for serviceId and entId with quantity 1 and event 177, and a logged-out
     * user gets the login page instead.
     */
    @OnClick(R2.id.btn_buy)
    void btn_buyClicked() {
        if (isLoggedIn()) {
            if (ticketId > 0) {
                ARouter.getInstance().build("/ticket/code", "m_my").withInt("couponID", ticketId).navigation();
                MobclickAgent.onEvent(this, "178");
            } else {
                ARouter.getInstance().build("/pay/main", "m_main")
                        .withInt("type", 1).withString("serviceid", serviceId + "").withString("entid", entId)
                        .withString("activityId", "0").withString("activityChannelId", "0").withString("billprice", "0").withString("mi", "0")
                        .withString("num", "1").withString("category", "1").withString("memo", "").navigation();
                MobclickAgent.onEvent(this, "177");
            }
        } else {
            openLogin("store_detail_btn_pay_clean");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage message) {
        if (message != null) {
            switch (message.getType()) {
                // After a 2000 ms delay, requests the ticket data again with code 190209 so
                // onResult2 can update ticketId.
                case 160006:
                    //延迟刷新优惠券
                    ThreadUtil.postDelayed("", new Runnable() {
                        @Override
                        public void run() {
                            App.getApiClient().get(StoreDetail2.this, "", 190209, SortedParams.buildSortedMap("EntId", entId));
                        }
                    }, 2000);
                    break;
                // Reloads the shop data under code 190208, whose handler rebuilds only the
                // comments section.
                case 200003:
                    //重新获取商家详情
                    App.getApiClient().post(StoreDetail2.this, "https://api.storeapp.example/api/micro-ent/@getShopHome", 190208, SortedParams.buildSortedMap("EntId", entId));
                    break;
                case 190215:
                    // The count picks the destination: 1 cards, 2 activities, 3 service tabs, 4
                    // comment tabs, 7 workers; other counts do nothing.
                    if (isResumed) {
                        switch (message.getCount()) {
                            case 1:
                                //优惠卷
                                ARouter.getInstance().build("/store/card", "m_shop")
                                        .withObject("storeDetail", storeDetail).navigation();
                                break;
                            case 2:
                                //活动
                                ARouter.getInstance().build("/store/activity", "m_shop")
                                        .withObject("storeDetail", storeDetail).navigation();
                                break;
                            // The id and title lists are built in the same loop so that index i in
                            // both refers to the same business type; both stay empty when the info
                            // or its types are missing.
                            case 3:
                                //服务项目
                                ArrayList<Integer> dataList = new ArrayList<>();
                                ArrayList<String> nameList = new ArrayList<>();
                                if (storeDetail != null && storeDetail.getInfo() != null) {
                                    if (storeDetail.getInfo().getBusinessTypes() != null && storeDetail.getInfo().getBusinessTypes().size() > 0) {
                                        for (int i = 0; i < storeDetail.getInfo().getBusinessTypes().size(); i++) {
                                            dataList.add(storeDetail.getInfo().getBusinessTypes().get(i).getId());
                                            nameList.add(storeDetail.getInfo().getBusinessTypes().get(i).getTitle());

                                        }
                                    }
                                }
                                ARouter.getInstance().build("/store/service_tab", "m_shop")
                                        .withString("title", storeDetail.getInfo().getName()).withInt("id", 0)
                                        .withInt("serviceId", serviceId).withString("entId", storeDetail.getInfo().getId() + "")
                                        .withObject("dataList", dataList).withObject("nameList", nameList).navigation();
                                break;
                            case 4:
                                //评价
                                ARouter.getInstance().build("/store/comment_tab", "m_shop")
                                        .withInt("entId", storeDetail.getInfo().getId())
                                        .withString("title", storeDetail.getInfo().getName()).navigation();
                                break;
                            case 7:
                                //技工
                                ARouter.getInstance().build("/store/worker", "m_shop")
                                        .withObject("storeDetail", storeDetail).navigation();
                                break;
                        }
                    }
                    break;
                // Messages 190210 to 190214 scroll to anchor1 to anchor5, which hold the
                // placeholder 9999999 until all four sections have been measured.
                case 190210:
                    //跳转到优惠券
                    scroll_view.smoothScrollTo(0, anchor1);
                    break;
                case 190211:
                    //跳转到活动
                    scroll_view.smoothScrollTo(0, anchor2);
                    break;
                case 190212:
                    //跳转到项目
                    scroll_view.smoothScrollTo(0, anchor3);
                    break;
                case 190213:
                    //跳转到评价
                    scroll_view.smoothScrollTo(0, anchor4);
                    break;
                case 190214:
                    //跳转到详情
                    scroll_view.smoothScrollTo(0, anchor5);
                    break;
            }
        }
    }


    @Override
    public void onResult2(int requestCode, Object... datas) {
        // Any exception from dismissing the loading dialog is swallowed so the result is still
        // handled.
        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (requestCode) {
            // datas[0] is a message string, where empty means success, and datas[1] is the
            // ComJsonModel; the outer try only guards stopAnimation and logging.
            case 190201:
                //获取服务商户数据
                try {
                    cdd_run.stopAnimation();
                    try {
                        String msg = (String) datas[0];
                        if (msg.length() == 0) {
                            ComJsonModel comJsonModel = (ComJsonModel) datas[1];
                            Gson gson = new Gson();
                            // The data object is serialized back to JSON and parsed again so Gson
                            // can map it onto StoreDetail2Bean.
                            StoreDetail2Bean bean = gson.fromJson(gson.toJson(comJsonModel.getData()), StoreDetail2Bean.class);
                            if (bean != null) {
                                storeDetail = bean;
                                empty_error_view.hide();
                                // A disabled shop gets no content; the offline web page opens and
                                // this activity finishes.
                                if (storeDetail.getInfo().isEnabled()) {
                                    ticketId = storeDetail.getInfo().getTicketId();
                                    serviceId = storeDetail.getInfo().getServiceId();
                                    // ticketId, fetched just above, decides the buy button text
                                    // here and its click target later.
                                    if (ticketId > 0) {
                                        btn_buy.setText("");
                                    } else {
                                        btn_buy.setText("");
                                    }
                                    if (storeDetail.getShare() != null && !StringUtils.isEmpty(storeDetail.getShare().getTitle())) {
                                        shareInfo = storeDetail.getShare();
                                    }
                                    // Ranks 1 to 98 show the number on both header sets. The
                                    // icon's drawable comes from the switch, and any rank from 11
                                    // to 98 falls to default, which hides the icon. For example,
                                    // rank 12 shows "12" with no icon.
                                    if (storeDetail.getInfo().getRank() > 0 && storeDetail.getInfo().getRank() < 99) {
                                        //有排行
                                        btn_top_info_tv.setText("" + storeDetail.getInfo().getRank());
                                        btn_top_info_tv2.setText("" + storeDetail.getInfo().getRank());
                                        btn_top_info.setVisibility(View.VISIBLE);
                                        btn_top_info_tv.setVisibility(View.VISIBLE);
                                        rank_icon.setVisibility(View.VISIBLE);
                                        switch (storeDetail.getInfo().getRank()) {
                                            case 1:
                                                rank_icon.setImageResource(R.drawable.shop_rank_1);
                                                break;
                                            case 2:
                                                rank_icon.setImageResource(R.drawable.shop_rank_2);
                                                break;
                                            case 3:
                                                rank_icon.setImageResource(R.drawable.shop_rank_3);
                                                break;
                                            case 4:
                                                rank_icon.setImageResource(R.drawable.shop_rank_4);
                                                break;
                                            case 5:
                                                rank_icon.setImageResource(R.drawable.shop_rank_5);
                                                break;
                                            case 6:
                                                rank_icon.setImageResource(R.drawable.shop_rank_6);
                                                break;
                                            case 7:
                                                rank_icon.setImageResource(R.drawable.shop_rank_7);
                                                break;
                                            case 8:
                                                rank_icon.setImageResource(R.drawable.shop_rank_8);
                                                break;
                                            case 9:
                                                rank_icon.setImageResource(R.drawable.shop_rank_9);
                                                break;
                                            case 10:
                                                rank_icon.setImageResource(R.drawable.shop_rank_10);
                                                break;
                                            default:
                                                rank_icon.setVisibility(View.GONE);
                                                break;
                                        }
                                        hasRank = true;
                                    } else {
                                        hasRank = false;
                                    }
                                    // Shows or hides the guide overlay from the first activity in
                                    // the list.
                                    showGuide(storeDetail.getActivities(), storeDetail.getInfo().getName());
                                    // These listeners are registered before the sections are
                                    // filled below, so the heights read on the next draw include
                                    // the new content. Each listener removes itself, reads its
                                    // height once and calls computeTabAnchors, which proceeds only
                                    // after the fourth one.
                                    bg1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            bg1.getViewTreeObserver().removeOnPreDrawListener(this);
                                            bg1Height = bg1.getHeight();
                                            bg1Measured = true;
                                            computeTabAnchors();
                                            return true;
                                        }
                                    });
                                    bg2.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            bg2.getViewTreeObserver().removeOnPreDrawListener(this);
                                            bg2Height = bg2.getHeight();
                                            bg2Measured = true;
                                            computeTabAnchors();
                                            return true;
                                        }
                                    });
                                    bg3.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            bg3.getViewTreeObserver().removeOnPreDrawListener(this);
                                            bg3Height = bg3.getHeight();
                                            bg3Measured = true;
                                            computeTabAnchors();
                                            return true;
                                        }
                                    });
                                    bg4.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            bg4.getViewTreeObserver().removeOnPreDrawListener(this);
                                            bg4Height = bg4.getHeight();
                                            bg4Measured = true;
                                            computeTabAnchors();
                                            return true;
                                        }
                                    });
                                    try {
                                        // Each image path becomes one CddAdBean with redirect 3
                                        // and isWeb false; with no images the gallery container is
                                        // hidden.
                                        if (storeDetail.getInfo().getImgs() != null && storeDetail.getInfo().getImgs().length > 0) {
                                            ad_gallery.setVisibility(View.VISIBLE);
                                            ArrayList<CddAdBean> cateAdList = new ArrayList<>();
                                            for (int i = 0; i < storeDetail.getInfo().getImgs().length; i++) {
                                                CddAdBean cateAd = new CddAdBean();
                                                cateAd.setRedirect(3);
                                                cateAd.setIsWeb(false);
                                                cateAd.setImg(storeDetail.getInfo().getImgs()[i] + "");
                                                cateAdList.add(cateAd);
                                            }
                                            adBanner = new AdGalleryHelper(this, cateAdList, 6000, 0.5555555555555556, 0, 9);
                                            ad_gallery.addView(adBanner.getRoot());
                                            adBanner.startGallery();
                                        } else {
                                            ad_gallery.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        LogUtil.verbose(TAG, "滑动图片加载失败");
                                        e.printStackTrace();
                                    }
                                    // Fills the name, hours, address, distance, orders, comments
                                    // and score on the info card from storeDetail.
                                    bindStoreCard();
                                    // Each section is cleared before its new view is added, so a
                                    // second successful load does not stack section views.
                                    bg1.removeAllViews();
                                    // When vip cards exist, setTabVisible(1, false) is called on
                                    // both strips, otherwise true. In the second case tabIndex
                                    // moves from 1 to 2, which the activities check below can move
                                    // on to 3.
                                    if (storeDetail.getBanners() != null && storeDetail.getBanners().size() > 0) {
                                        StroeDetail2VipCard smallCardView = new StroeDetail2VipCard(this);
                                        smallCardView.bindCards(storeDetail.getBanners(), 5);
                                        bg1.addView(smallCardView);
                                        tab.setTabVisible(1, false);
                                        tab_top.setTabVisible(1, false);
                                    } else {
                                        tab.setTabVisible(1, true);
                                        tab_top.setTabVisible(1, true);
                                        if (tabIndex == 1) {
                                            tabIndex = 2;
                                        }
                                    }
                                    bg2.removeAllViews();
                                    if (storeDetail.getShopActivities() != null && storeDetail.getShopActivities().size() > 0) {
                                        StroeDetail2Activity smallActivity = new StroeDetail2Activity(this);
                                        smallActivity.setActivities(storeDetail.getShopActivities(), 5);
                                        bg2.addView(smallActivity);
                                        tab.setTabVisible(2, false);
                                        tab_top.setTabVisible(2, false);
                                    } else {
                                        tab.setTabVisible(2, true);
                                        tab_top.setTabVisible(2, true);
                                        if (tabIndex == 2) {
                                            tabIndex = 3;
                                        }
                                    }
                                    bg3.removeAllViews();
                                    // The services section is always added; it gets a null list
                                    // when there are no services but still receives the business
                                    // types and entId.
                                    StroeDetail2Service smallService = new StroeDetail2Service(this);
                                    if (storeDetail.getServices() != null && storeDetail.getServices().size() > 0) {
                                        smallService.bindData(storeDetail.getServices(), storeDetail.getInfo().getBusinessTypes(), entId);
                                    } else {
                                        smallService.bindData(null, storeDetail.getInfo().getBusinessTypes(), entId);
                                    }
                                    bg3.addView(smallService);
                                    bg4.removeAllViews();
                                    // The comments section is always added, with a null list when
                                    // there are none, and always gets the shop id.
                                    StroeDetail2Comment smallComment = new StroeDetail2Comment(this);
                                    if (storeDetail.getComments() != null && storeDetail.getComments().size() > 0) {
                                        smallComment.setComments(storeDetail.getComments(), storeDetail.getInfo().getId());
                                    } else {
                                        smallComment.setComments(null, storeDetail.getInfo().getId());
                                    }
                                    bg4.addView(smallComment);
                                    bg5.removeAllViews();
                                    // Description, honors and employees go into the last section;
                                    // its height is not part of any anchor.
                                    StroeDetail2Info smallInfo = new StroeDetail2Info(this);
                                    smallInfo.bindData(storeDetail.getInfo().getDescription(), storeDetail.getInfo().getHonors(),
                                            storeDetail.getEmployees());
                                    bg5.addView(smallInfo);
                                } else {
                                    ARouter.getInstance().build("/web/main", "m_main")
                                            .withString("defaultUrl", "https://m.storeapp.example/shop/ShopOffLine").navigation();
                                    finish();
                                }
                            } else {
                                // A successful response whose data maps to a null bean shows the
                                // error view.
                                empty_error_view.showError();
                                showToast("");
                            }
                        } else {
                            empty_error_view.showError();
                            showToast(msg);
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or binding (a failed cast, a missing field)
                        // shows the error view and a toast.
                        empty_error_view.showError();
                        showToast("");
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Rebuilds only the comments section from the fresh bean. storeDetail, the other
            // sections and the anchors are left as they were, and failures are only logged.
            case 190208:
                //重新加载商家详情
                try {
                    cdd_run.stopAnimation();
                    try {
                        String msg = (String) datas[0];
                        if (msg.length() == 0) {
                            ComJsonModel comJsonModel = (ComJsonModel) datas[1];
                            Gson gson = new Gson();
                            StoreDetail2Bean bean = gson.fromJson(gson.toJson(comJsonModel.getData()), StoreDetail2Bean.class);
                            if (bean != null) {
                                bg4.removeAllViews();
                                StroeDetail2Comment smallComment = new StroeDetail2Comment(this);
                                if (bean.getComments() != null && bean.getComments().size() > 0) {
                                    smallComment.setComments(bean.getComments(), bean.getInfo().getId());
                                } else {
                                    smallComment.setComments(null, bean.getInfo().getId());
                                }
                                bg4.addView(smallComment);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Only ticketId changes here; the buy button text set in the 190201 handler stays as
            // it was.
            case 190209:
                //重置优惠卷
                try {
                    String msg = (String) datas[0];
                    if (msg.length() == 0) {
                        ComJsonModel comJsonModel = (ComJsonModel) datas[1];
                        Gson gson = new Gson();
                        StoreDetailBean bean = gson.fromJson(gson.toJson(comJsonModel.getData()), StoreDetailBean.class);
                        if (bean != null) {
                            ticketId = bean.getTicketId();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // datas[0] is used as the toast text, datas[2] being empty selects the toast path, and
            // otherwise datas[1] code 1 dials the returned number while any other code shows its
            // message inside the phone panel.
            case 190222:
                //获取商家虚拟电话
                try {
                    String mobileCall = (String) datas[0];
                    try {
                        // This local variable shadows the ticketId field, which this case never
                        // changes.
                        String ticketId = (String) datas[2];
                        if (ticketId.equals("")) {
                            showPhoneError(true, mobileCall);
                            MobclickAgent.onEvent(this, "206", mobileCall);
                        } else {
                            ComJsonModel comJsonModel = (ComJsonModel) datas[1];
                            if (comJsonModel.getCode() == 1) {
                                startActivity(PhoneUtils.dialIntent((String) comJsonModel.getData()));
                                MobclickAgent.onEvent(this, "206", "");
                            } else {
                                showPhoneError(false, comJsonModel.getMsg());
                                MobclickAgent.onEvent(this, "206", comJsonModel.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        // A missing or mistyped datas[1] or datas[2] ends up here with an empty
                        // toast.
                        showPhoneError(true, "");
                        MobclickAgent.onEvent(this, "206", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Only the first activity is used, and any exception hides the overlay.
     */
    private void showGuide(ArrayList<StoreDetailActivity> activities, String name) {
        //代金券活动
        try {
            if (activities != null && activities.size() > 0) {
                guide_layout.setVisibility(View.VISIBLE);
                guideUrl = activities.get(0).getUrl();
                // Options are rebuilt on each call: memory and disk cache on, RGB_565 bitmaps,
                // power-of-two sampling, and no placeholder drawables.
                imageOptions = new DisplayImageOptions.Builder()
                        .showImageOnLoading((Drawable) null).showImageForEmptyUri((Drawable) null).bitmapConfig(Bitmap.Config.RGB_565).showImageOnFail((Drawable) null)
                        .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .displayer(new SimpleBitmapDisplayer()).build();
                // Type 1 shows just the activity image as the background, and type 2 shows a fixed
                // background plus the image, texts, name and money. Any other type leaves the
                // overlay visible with nothing set.
                if (activities.get(0).getType() == 1) {
                    imageLoader.displayImage(activities.get(0).getImg(), guide_bg, imageOptions);
                }
                if (activities.get(0).getType() == 2) {
                    imageLoader.displayImage("drawable://" + R.drawable.store_detail_guide_bg, guide_bg, imageOptions);
                    imageLoader.displayImage(activities.get(0).getImg(), guide_img, imageOptions);
                    guide_info1.setText(activities.get(0).getTitle());
                    guide_info2.setText(activities.get(0).getNote());
                    guide_name.setText(name + "");
                    try {
                        String money = activities.get(0).getMoney();
                        String all_money = "" + money + "";
                        SpannableStringBuilder builder = new SpannableStringBuilder(all_money);
                        // The spans expect two leading characters, then the money text, then one
                        // trailing character, sized 24dp, 40dp and 24dp. For money "50" the ranges
                        // are [0,2), [2,4) and [4,5). If setSpan throws, the catch sets the plain
                        // text instead.
                        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(DisplayUtil.dip2px(this, 24));
                        builder.setSpan(span1, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(DisplayUtil.dip2px(this, 40));
                        builder.setSpan(span2, 2, money.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(DisplayUtil.dip2px(this, 24));
                        builder.setSpan(span3, money.length() + 2, money.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        guide_money.setText(builder);
                    } catch (Exception e) {
                        e.printStackTrace();
                        guide_money.setText("" + activities.get(0).getMoney() + "");
                    }
                }
            } else {
                guide_layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            guide_layout.setVisibility(View.GONE);
            LogUtil.verbose(TAG, "");
            e.printStackTrace();
        }
    }


    /**
     * 填充商家信息卡片
     */
    public void bindStoreCard() {
        //商家名称
        card_name.setText(storeDetail.getInfo().getName());
        //营业时间
        if (storeDetail.getInfo().getVacation() == 1) {
            // Vacation value 1 takes priority over the hours check and shows card_time2 instead of
            // the work time.
            card_time.setVisibility(View.GONE);
            card_time2.setVisibility(View.VISIBLE);
            card_time2.setText("");
        } else {
            // The hours check returns true on any parse failure, so a malformed work time still
            // shows card_time.
            if (!isWithinBusinessHours(storeDetail.getInfo().getWorkTime())) {
                card_time.setVisibility(View.GONE);
                card_time2.setVisibility(View.VISIBLE);
                card_time2.setText("");
            } else {
                card_time.setVisibility(View.VISIBLE);
                card_time.setText("" + storeDetail.getInfo().getWorkTime());
                card_time2.setVisibility(View.GONE);
            }
        }
        //商家地址
        try {
            // Distance is shown only when the stored address setting is non-empty. DistanceUtil
            // returns meters, so 2350 m becomes "2.35" before formatDistance. parseCoord with
            // false gives the latitude argument and true gives the longitude.
            if (!StringUtils.isEmpty(app.getSettings().getAddStr())) {
                LatLng locationPoint = new LatLng(app.getLatitude(), app.getLongitude());
                double dis = DistanceUtil.getDistance(locationPoint, new LatLng(DisplayUtil.parseCoord(storeDetail.getInfo().getPosition(), false),
                        DisplayUtil.parseCoord(storeDetail.getInfo().getPosition(), true)));
                distanceText = DisplayUtil.formatDistance(String.valueOf(dis / 1000)).replace("", "");
                card_address.setText(storeDetail.getInfo().getAddress() + "" + distanceText);
            } else {
                card_address.setText(storeDetail.getInfo().getAddress());
            }
        } catch (Exception e) {
            // Any failure in the location or distance code falls back to the bare address.
            card_address.setText(storeDetail.getInfo().getAddress());
        }
        card_order_num.setText(storeDetail.getInfo().getOrders() + "");
        card_order_comment.setText("" + storeDetail.getInfo().getComments());
        card_order_rating.setRating(storeDetail.getInfo().getScore());
        card_order_fen.setText(storeDetail.getInfo().getScore() + "");
    }

    /**
     * 地图
     */
    @OnClick(R2.id.card_btn_map)
    void card_btn_mapClicked() {
        // Only with a stored position does this post event 50110 and open the self-map page with a
        // PoiResult copied from the shop info; the analytics event fires either way.
        if (!StringUtils.isEmpty(storeDetail.getInfo().getPosition())) {
            EventBus.getDefault().post(new TaggedMessage(50110));
            //跳转
            PoiResult item = new PoiResult();
            item.setName(storeDetail.getInfo().getName());
            item.setAddress(storeDetail.getInfo().getAddress());
            item.setCoord(storeDetail.getInfo().getPosition());
            item.setId(storeDetail.getInfo().getId());
            item.setLogo(storeDetail.getInfo().getIcon());
            item.setWorkTime(storeDetail.getInfo().getWorkTime());
            item.setLabel(storeDetail.getInfo().getLabel());
            item.setScore(storeDetail.getInfo().getScore());
            item.setNcommen(storeDetail.getInfo().getComments());
            item.setNorder(storeDetail.getInfo().getOrders());
            ARouter.getInstance().build("/setting/self_map", "m_shop")
                    .withObject("defaultPoiResult", item).withBoolean("isFromStoreDetail", true).navigation();
        }
        MobclickAgent.onEvent(this, "168", "");
    }

    /**
     * 判断营业时间
     */
    public static boolean isWithinBusinessHours(String workTime) {
        // Expects the start time at characters 0–5 and the end at 6–11: "09:00-18:00" gives
        // "09:00" and "18:00". The current time is formatted and re-parsed so it keeps only the
        // fields the pattern keeps, the same as start and end. Equality with either end counts as
        // open, and otherwise now must be strictly between them. So an end earlier than the start,
        // such as "22:00-02:00", is always closed except at the two exact times. A null, short or
        // unparsable string returns true.
        try {
            String startTime = workTime.substring(0, 5);
            String endTime = workTime.substring(6, 11);
            SimpleDateFormat sdf = new SimpleDateFormat("");
            String format = sdf.format(new Date());
            SimpleDateFormat dateFormat = new SimpleDateFormat("");
            Date parse = dateFormat.parse(format);
            Date startDate = new SimpleDateFormat("").parse(startTime);
            Date endDate = new SimpleDateFormat("").parse(endTime);
            if (parse.getTime() == startDate.getTime() || parse.getTime() == endDate.getTime()) {
                return true;
            }
            Calendar date = Calendar.getInstance();
            date.setTime(parse);
            Calendar begin = Calendar.getInstance();
            begin.setTime(startDate);
            Calendar end = Calendar.getInstance();
            end.setTime(endDate);
            if (date.after(begin) && date.before(end)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return true;
        }
    }

    //标题栏初始化及滚动时切换顶部按钮和标签
    private void initTitleScroll() {
        // Sizes both orange strips to the status bar height under the same condition that sets
        // statusBarHeight in onCreate.
        if (isAboveLollipop() && getStatusBarMode() == 1) {
            RelativeLayout.LayoutParams lp_title_orange = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            title_orange.setLayoutParams(lp_title_orange);
            title_orange2.setLayoutParams(lp_title_orange);
        }
        // Both backgrounds start fully transparent, matching header state 1.
        title_orange.setBackgroundColor(Color.argb((int) (0), 255, 145, 0));
        btn_top_bg.setBackgroundColor(Color.argb((int) (0), 255, 145, 0));

        scroll_view.setOnScrollListener(new MyScrollView.ScrollListener() {

            @Override
            public void onScrolled(int scrollY, boolean isBottom) {
                // The fade runs over the first 180dp of scroll; past that the header is opaque.
                int height = DisplayUtil.dip2px(StoreDetail2.this, 180);

                // The scrollState check means the reset to the top header runs once each time
                // scrolling returns to 50 px or less.
                if (scrollY <= 50 && scrollState != 1) {
                    scrollState = 1;
                    btn_top_back.setVisibility(View.VISIBLE);
                    btn_top_debug.setVisibility(View.VISIBLE);
                    btn_top_ticket.setVisibility(View.VISIBLE);
                    btn_top_share.setVisibility(View.VISIBLE);
                    if (hasRank) {
                        btn_top_info.setVisibility(View.VISIBLE);
                        btn_top_info_tv.setVisibility(View.VISIBLE);
                    }
                    btn_top_back2.setVisibility(View.GONE);
                    btn_top_debug2.setVisibility(View.GONE);
                    btn_top_ticket2.setVisibility(View.GONE);
                    btn_top_share2.setVisibility(View.GONE);
                    btn_top_info2.setVisibility(View.GONE);
                    btn_top_info_tv2.setVisibility(View.GONE);
                    btn_top_bg.setBackgroundColor(Color.argb((int) (0), 255, 145, 0));
                    title_orange.setBackgroundColor(Color.argb((int) (0), 255, 145, 0));
                }

                // Alpha is scrollY divided by the 180dp height, times 255. With height 540 px and
                // scrollY 270, alpha is 127.5 and the cast makes 127.
                if (scrollY <= height && scrollY > 50) {
                    scrollState = 2;
                    btn_top_back.setVisibility(View.GONE);
                    btn_top_debug.setVisibility(View.GONE);
                    btn_top_ticket.setVisibility(View.GONE);
                    btn_top_share.setVisibility(View.GONE);
                    btn_top_info.setVisibility(View.GONE);
                    btn_top_info_tv.setVisibility(View.GONE);
                    btn_top_back2.setVisibility(View.VISIBLE);
                    btn_top_debug2.setVisibility(View.VISIBLE);
                    btn_top_ticket2.setVisibility(View.VISIBLE);
                    btn_top_share2.setVisibility(View.VISIBLE);
                    if (hasRank) {
                        btn_top_info2.setVisibility(View.VISIBLE);
                        btn_top_info_tv2.setVisibility(View.VISIBLE);
                    }
                    float alpha = ((float) scrollY / (float) (height)) * (float) (255);
                    btn_top_bg.setBackgroundColor(Color.argb((int) (alpha), 255, 145, 0));
                    title_orange.setBackgroundColor(Color.argb((int) (alpha), 255, 145, 0));
                }

                // Entered once per crossing of the 180dp mark; fixes both backgrounds at full
                // opacity.
                if (scrollY > height && scrollState != 3) {
                    scrollState = 3;
                    btn_top_back.setVisibility(View.GONE);
                    btn_top_debug.setVisibility(View.GONE);
                    btn_top_ticket.setVisibility(View.GONE);
                    btn_top_share.setVisibility(View.GONE);
                    btn_top_info.setVisibility(View.GONE);
                    btn_top_info_tv.setVisibility(View.GONE);
                    btn_top_back2.setVisibility(View.VISIBLE);
                    btn_top_debug2.setVisibility(View.VISIBLE);
                    btn_top_ticket2.setVisibility(View.VISIBLE);
                    btn_top_share2.setVisibility(View.VISIBLE);
                    if (hasRank) {
                        btn_top_info2.setVisibility(View.VISIBLE);
                        btn_top_info_tv2.setVisibility(View.VISIBLE);
                    }

                    btn_top_bg.setBackgroundColor(Color.argb(255, 255, 145, 0));
                    title_orange.setBackgroundColor(Color.argb(255, 255, 145, 0));
                }
                // Uses the same 280dp minus statusBarHeight base as anchor1, so the pinned strip
                // appears when the first section reaches the top.
                if (scrollY > DisplayUtil.dip2px(StoreDetail2.this, 280) - statusBarHeight) {
                    tab_top.setVisibility(View.VISIBLE);
                } else {
                    tab_top.setVisibility(View.GONE);
                }

                // tabIndex acts as a floor for the first two ranges. With tabIndex 3, scroll
                // positions below anchor3 highlight tab 3.
                if (scrollY < anchor2) {
                    if (1 < tabIndex) {
                        tab.setTab(tabIndex);
                        tab_top.setTab(tabIndex);
                    } else {
                        tab.setTab(1);
                        tab_top.setTab(1);
                    }
                }
                if (anchor2 <= scrollY && scrollY < anchor3) {
                    if (2 < tabIndex) {
                        tab.setTab(tabIndex);
                        tab_top.setTab(tabIndex);
                    } else {
                        tab.setTab(2);
                        tab_top.setTab(2);
                    }
                }
                if (anchor3 <= scrollY && scrollY < anchor4) {
                    tab.setTab(3);
                    tab_top.setTab(3);
                }
                if (anchor4 <= scrollY && scrollY < anchor5) {
                    tab.setTab(4);
                    tab_top.setTab(4);
                }
                // This check comes last, so at the bottom tab 5 wins over any earlier range even
                // when anchor5 has not been reached.
                if (anchor5 <= scrollY || isBottom) {
                    tab.setTab(5);
                    tab_top.setTab(5);
                }

            }
        });
    }

    //四个区块都测量完后计算各标签的滚动位置
    public void computeTabAnchors() {
        // Runs once from each pre-draw listener, and only the last to arrive passes this check.
        // Example: 280dp is 840 px at density 3, with a status bar of 72, bg1 300 and bg2 200.
        // That gives anchor1 768, anchor2 1068 and anchor3 1268.
        if (bg1Measured && bg2Measured && bg3Measured && bg4Measured) {
            anchor1 = DisplayUtil.dip2px(this, 280) - statusBarHeight;
            anchor2 = DisplayUtil.dip2px(this, 280) - statusBarHeight + bg1Height;
            anchor3 = DisplayUtil.dip2px(this, 280) - statusBarHeight + bg1Height + bg2Height;
            anchor4 = DisplayUtil.dip2px(this, 280) - statusBarHeight + bg1Height + bg2Height + bg3Height;
            anchor5 = DisplayUtil.dip2px(this, 280) - statusBarHeight + bg1Height + bg2Height + bg3Height + bg4Height;
            // Highlights the starting tab as soon as the offsets exist.
            tab.setTab(tabIndex);
            tab_top.setTab(tabIndex);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Heights are refreshed on gaining focus, but the anchors are not recomputed here; the new
        // heights only matter if computeTabAnchors runs again.
        if (hasFocus) {
            bg1Height = bg1.getHeight();
            bg2Height = bg2.getHeight();
            bg3Height = bg3.getHeight();
            bg4Height = bg4.getHeight();
        }
    }

    @Override
    protected int getStatusBarMode() {
        // A constant 1 makes every status bar mode check in this class depend only on the Lollipop
        // check.
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share SDK so share flows started from this page
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        // Maps the platform to a source name and posts a share record with the title saved when
        // the share was opened; SMS returns without posting, and unlisted platforms send an empty
        // source.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            String source = "";
            if (platform == SHARE_MEDIA.WEIXIN) {
                source = "";
            }
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                source = "friend";
            }
            if (platform == SHARE_MEDIA.SINA) {
                source = "weibo";
            }
            if (platform == SHARE_MEDIA.QQ) {
                source = "QQ";
            }
            if (platform == SHARE_MEDIA.QZONE) {
                source = "QQ_space";
            }
            if (platform == SHARE_MEDIA.SMS) {
                return;
            }
            App.getApiClient().postJson(StoreDetail2.this, "https://api.storeapp.example/api/user/@postShare", 190002, null,
                    gson.toJson(SortedParams.buildSortedMap("source", source, "title",
                            userInfoHelper.getLastShareTitle().get())));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的回调
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
        }
    };

    /**
     * true shows the text as a toast; false swaps the phone panel's input view for its error view
     * and shows the text there.
     */
    private void showPhoneError(boolean isServerError, String text) {
        if (isServerError) {
            showToast(text);
        } else {
            phone_show.setVisibility(View.GONE);
            phone_error.setVisibility(View.VISIBLE);
            phone_error_tv.setText(text);
        }
    }

    //电话
    @BindView(R2.id.phone_body)
    RelativeLayout phone_body;
    @BindView(R2.id.phone_show)
    LinearLayout phone_show;
    @BindView(R2.id.phone_et)
    EditText phone_et;
    @BindView(R2.id.phone_error)
    LinearLayout phone_error;
    @BindView(R2.id.phone_error_tv)
    TextView phone_error_tv;

    @OnClick(R2.id.card_btn_call)
    void card_btn_callClicked() {
        // Logged-out users get the login page. Otherwise the phone panel opens in input mode,
        // prefilled with the stored mobile number when one exists.
        if (!isLoggedIn()) {
            openLogin("store_detail_btn_phone");
        } else {
            phone_body.setVisibility(View.VISIBLE);
            phone_show.setVisibility(View.VISIBLE);
            phone_error.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(settings.decodeString("mobile", ""))) {
                phone_et.setText(settings.decodeString("mobile", ""));
            }
        }
        MobclickAgent.onEvent(this, "168", "");
    }

    /**
     * Tapping the panel background closes it. The empty handlers below are clickable and consume
     * taps inside the form, so those taps do not reach the background and close the panel.
     */
    @OnClick(R2.id.phone_body)
    void phone_bodyClicked() {
        phone_body.setVisibility(View.GONE);
    }

    @OnClick(R2.id.phone_show)
    void phone_showClicked() {

    }

    @OnClick(R2.id.phone_error)
    void phone_errorClicked() {

    }

    @OnClick(R2.id.phone_call)
    void phone_callClicked() {
        // Only an 11-character number is sent. The loading dialog shown here is dismissed at the
        // start of onResult2 when the 190222 result arrives.
        String mobile = phone_et.getText().toString();
        if (StringUtils.isEmpty(mobile) || mobile.length() != 11) {
            showToast("请填写正确的手机号");
        } else {
            MobclickAgent.onEvent(this, "206", "");
            showLoading(getString(com.lorvavio.cdd.shop.R.string.common_receive_data));
            App.getApiClient().post(StoreDetail2.this, "https://api.storeapp.example/api/micro-ent/@getShopVirtualPhone", 190222, SortedParams.buildSortedMap("EntId", entId, "Mobile", mobile));
        }
    }

    @OnClick(R2.id.phone_error_kefu)
    void phone_error_kefuClicked() {
        startActivity(PhoneUtils.dialIntent(""));
    }

    //活动对话框点击事件
    @OnClick(R2.id.btn_guide_back)
    void btn_guide_backClicked() {
        // Finishes the whole page, not just the overlay.
        finish();
    }

    @OnClick(R2.id.btn_guide_shop)
    void btn_guide_shopClicked() {
        guide_layout.setVisibility(View.GONE);
    }

    @OnClick(R2.id.btn_guide_activity)
    void btn_guide_activityClicked() {
        // Opens the activity URL when there is one, then hides the overlay after 1000 ms whether
        // or not a page was opened.
        if (!StringUtils.isEmpty(guideUrl)) {
            ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", guideUrl).navigation();
        }
        ThreadUtil.postDelayed("", () -> guide_layout.setVisibility(View.GONE), 1000);
    }

}
