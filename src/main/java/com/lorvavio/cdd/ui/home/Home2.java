package com.lorvavio.cdd.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;
import cn.jzvd.JZVideoPlayer;

import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.seltatro.prefs.AppInfoPrefs;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;
import com.lorvavio.app.AppBase;
import com.lorvavio.bean.common.AppVersionBean;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.bean.common.CityDistrictBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.CitySelection;
import com.lorvavio.cdd.event.EssayClickEvent;
import com.lorvavio.cdd.event.EssayList;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.push.PushAliasHelper;
import com.lorvavio.cdd.ui.base.AbsFragmentView;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.home.adapter.CommentListAdapter;
import com.lorvavio.cdd.ui.home.widget.AdGalleryHelper;
import com.lorvavio.cdd.ui.home.widget.HomeActivityBanner;
import com.lorvavio.cdd.ui.home.widget.HomeMaoBanner;
import com.lorvavio.common.util.DeviceInfo;
import com.lorvavio.common.webapi.bean.GetWlConfigBean;
import com.lorvavio.common.webapi.bean.newbean.EssayItemBean;
import com.lorvavio.common.webapi.bean.newbean.GetHomePopupBean;
import com.lorvavio.common.webapi.bean.newbean.HomeBean;
import com.lorvavio.common.webapi.bean.newbean.HomeComment;
import com.lorvavio.common.webapi.bean.newbean.HomeCommentBean;
import com.lorvavio.common.webapi.bean.newbean.HomeEnterpriseBean;
import com.lorvavio.common.webapi.bean.newbean.HomeServiceBean;
import com.lorvavio.common.webapi.bean.other.MlReturnBean;
import com.lorvavio.common.webapi.bean.other.MlUploadBean;
import com.lorvavio.common.widget.MyGridView;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.event.ConfigEvent;
import com.lorvavio.event.LocationData;
import com.lorvavio.event.PairHolder;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.ui.dialog.DialogOneBtn;
import com.lorvavio.update.UpdateActivity2;
import com.lorvavio.update.UpdateAppService;
import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.DateUtil;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.util.PermissionSettings;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.PlateRegexValidator;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.crypto.HashUtil;
import com.lorvavio.image.ImageLoader;
import com.yanzhenjie.nohttp.Logger;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path. The class is its own scroll listener, which drives the
 * title-bar fade, and its own ApiCallback, so both API clients hand their replies to onResult2.
 */
@Route(path = "/home/main2", group = "m_main")
public class Home2 extends AbsFragmentView implements AbPullListView.OnListScrollListener, ApiCallback {

    // 新版首页
    private static final String LOG_TAG = "Home2";
    /**
     * Used by the ad request, reply and click-report logs, and also by the location-failure logs
     * in the ConfigEvent handler.
     */
    private static final String AD_LOG_TAG = "AD_LOG_TAG_HOME";
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it. The header
     * views inflated in initHeaderViews are found with findViewById and are not part of this
     * binding.
     */
    private Unbinder unbinder;

    // UI控件定义
    private AppInfoPrefs homeStore;
    /**
     * title_orange and title_body together form the top bar. Both start fully transparent, and
     * onScroll and message 800005 change only the alpha of the same orange.
     */
    @BindView(R.id.title_orange)
    View title_orange;
    /**
     * Shows the current city, or a status text while a location request runs or after one fails.
     */
    @BindView(R.id.btn_top_city)
    TextView btn_top_city;
    /**
     * Filled from the home reply's limit-license text, and emptied when that text is absent.
     */
    @BindView(R.id.btn_top_tip)
    TextView btn_top_tip;
    @BindView(R.id.btn_top_location)
    ImageView btn_top_location;
    @BindView(R.id.title_body)
    RelativeLayout title_body;
    /**
     * Notification prompt overlay. Case 10001 shows it; tapping the background only hides it,
     * while tapping the image also opens the system notification settings.
     */
    @BindView(R.id.notification_bg)
    RelativeLayout notification_bg;
    /**
     * The only scrolling view. Headers are added before the comment adapter, so the header views
     * take the low positions that onScroll sees as firstVisibleItem.
     */
    @BindView(R.id.mAbPullListView)
    AbPullListView mAbPullListView;
    /**
     * Overlay for a closed shop, shown by handleOffLineEnt; ent_off_img, ent_off_tv and
     * ent_off_btn are its picture, text and close button.
     */
    @BindView(R.id.ent_off_bg)
    RelativeLayout ent_off_bg;
    @BindView(R.id.ent_off_img)
    SimpleDraweeView ent_off_img;
    @BindView(R.id.ent_off_tv)
    TextView ent_off_tv;
    @BindView(R.id.ent_off_btn)
    Button ent_off_btn;

    // 评论列表数据
    private final ArrayList<HomeCommentBean> comments = new ArrayList<>();
    /**
     * One-based comment page. onLoadMore increments it before each request, refreshHome resets it
     * to 1, and case 800008 replaces the list only when the value is 1.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every comment request; it is never changed here.
     */
    private int pageSize = 10;

    // 评论ListAdapter
    private CommentListAdapter commentAdapter;

    /**
     * Gathers the in-house ads from model 8 and the third-party ads as their replies arrive. The
     * whole list is cached and posted as one EssayList.
     */
    ArrayList<EssayItemBean> adItems = new ArrayList<>();
    /**
     * Number of third-party requests sent for the current banner refresh. Example: two type 255
     * banners and one type 254 banner give 3, so the list is published on the third reply.
     */
    private int thirdPartyAdTotal = 0;
    /**
     * Replies counted so far. The count goes up before parsing, so a failed reply still counts.
     * The 10103 handler resets both counters to 0 before it sends anything.
     */
    private int thirdPartyAdReceived = 0;

    // UI和布局
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.home2, container, false);
        // Binds this fragment's @BindView fields and @OnClick methods to the new view. The
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super. After this the bound widget fields no longer refer to the old view
        // tree.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(getActivity());

        // Fills the @Autowired pendingHomeRefresh field from the route arguments. This happens
        // before any request is sent, so the 800004 reply sees the routed value.
        ARouter.getInstance().inject(this);

        // Preferences wrapper for popup ids, pay-support flags, the city-picker switch and the
        // last share title.
        homeStore = new AppInfoPrefs(getActivity());

        // From Lollipop on, the orange strip is given exactly the status bar height from
        // getStatusBarHeight. On older versions it keeps its layout size.
        if (isLollipopOrLater()) {
            RelativeLayout.LayoutParams titlePm2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            title_orange.setLayoutParams(titlePm2);
        }

        // Alpha 0 makes both bars start transparent. The RGB values are the same everywhere in
        // this class, and only the alpha is varied.
        title_orange.setBackgroundColor(Color.argb(0, 0xFF, 0x91, 0x00));

        title_body.setBackgroundColor(Color.argb(0, 0xFF, 0x91, 0x00));

        // 如果是在WiFi下那么自动检查更新
        if (app.isWifiConnected())
            silentUpdate = true;

        // 检查新版本
        App.getApiClient().get(this, "https://api.vendor.example/api/user/@getAppVersion2", 210403, null);

        // 初始化布局
        initHeaderViews();

        // 首页评论
        loadIndexComments();

        // 获取服务器参数
        App.getApiClient().get(this, "https://api.vendor.example/api/user/@getAppConfig", 9, null);

        // 注册自升级Receiver
        updateReceiver = new MyReceiver();
        // The broadcast action matched here is the one MyReceiver reacts to. It carries the
        // downloaded file path in its path extra.
        IntentFilter homeFilter = new IntentFilter();
        homeFilter.addAction("com.seltatro.app.update");
        // Android 13 (TIRAMISU) added registerReceiver with export flags. RECEIVER_NOT_EXPORTED
        // stops other apps from delivering this action; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(updateReceiver, homeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(updateReceiver, homeFilter);
        }

        // 查询手机Pay信息
        querySePayInfo();

        // 清除缓存地市表数据
        clearOldCityDb();

        // Local reminder notifications: at most one per calendar day, and at most five in total,
        // counted down in login_push_times.
        String today = DateUtil.getTodayDate();

        // login_push_times defaults to 5. Once it reaches 0 this block is skipped for good, and
        // login_push_day blocks a second notice on the same date.
        if (kvStore.decodeInt("login_push_times", 5) > 0) {
            if (!today.equals(kvStore.decodeString("login_push_day"))) {
                JPushLocalNotification localNotification = new JPushLocalNotification();
                localNotification.setBuilderId(0);
                // The text is chosen by the remaining count, so the first notice uses case 5 and
                // the fifth uses case 1. Each choice is also logged as analytics event 193 with
                // the same text.
                switch (kvStore.decodeInt("login_push_times", 5)) {
                    case 1: {
                        localNotification.setContent("天降红包，数量有限，快来领取吧》");
                        MobclickAgent.onEvent(getActivity(), "193", "天降红包，数量有限，快来领取吧》");
                        break;
                    }
                    case 2: {
                        localNotification.setContent("星级客户专享壕礼，点击领取吧》");
                        MobclickAgent.onEvent(getActivity(), "193", "星级客户专享壕礼，点击领取吧》");
                        break;
                    }
                    case 3: {
                        localNotification.setContent("感恩大回馈，双手奉上一份大红包，点击查看》");
                        MobclickAgent.onEvent(getActivity(), "193", "感恩大回馈，双手奉上一份大红包，点击查看》");
                        break;
                    }
                    case 4: {
                        localNotification.setContent("您有一份爱车养护大礼包未领取哦，点击查看》");
                        MobclickAgent.onEvent(getActivity(), "193", "您有一份爱车养护大礼包未领取哦，点击查看》");
                        break;
                    }
                    case 5: {
                        localNotification.setContent("刚好遇见你，送上见面礼，立即领取》");
                        MobclickAgent.onEvent(getActivity(), "193", "刚好遇见你，送上见面礼，立即领取》");
                        break;
                    }
                }
                localNotification.setTitle("易驾宝");
                localNotification.setNotificationId(20190114);
                // Scheduled 1 × 60 × 1000 ms, one minute, after setup.
                localNotification.setBroadcastTime(System.currentTimeMillis() + 1 * 60 * 1000);// 设置通知的时间
                Map<String, String> extras = new HashMap<String, String>();
                extras.put("type", "4");
                extras.put("url", "https://m.vendor.example/tip/voucher");
                // The extras carry a type and a URL serialized as one JSON string, as the JPush
                // local notification API expects a string here.
                localNotification.setExtras(new JSONObject(extras).toString());
                JPushInterface.addLocalNotification(getActivity().getApplicationContext(), localNotification);
                // The decrement and the day stamp are written only after the notice is added.
                // Example: a count of 3 becomes 2, and no further notice is scheduled until the
                // date changes.
                kvStore.encode("login_push_times", kvStore.decodeInt("login_push_times", 5) - 1);
                kvStore.encode("login_push_day", today);
            }
        }
    }

    /**
     * Runs deferred work when the screen becomes visible again: a refresh requested by an earlier
     * tap, the first-run guide, a mock-location warning, and links held until after login. Any
     * exception in the first part is swallowed.
     */
    @Override
    public void onResume() {
        try {
            // refreshOnResume is set by the coupon-block and top-card taps before they leave the
            // screen. Coming back reloads comment page 1 and the home data once, then clears the
            // flag.
            if (refreshOnResume) {
                refreshHome(1);
                refreshOnResume = false;
            }

            // 如果是第一次使用app引导
            if (kvStore.decodeBool("first_in_app", true)) {
                // Opens on each resume while first_in_app is true. This class only reads that
                // flag.
                ARouter.getInstance().build("/util/dialog_activity", "m_tool").withInt("type", 1).navigation();
            }

            // 判断是不是模拟定位
            if (!AppBase.isSdkAtLeast(Build.VERSION_CODES.M) && Settings.Secure.getInt(getActivity().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0) {
                // Checked only below Android M, using the ALLOW_MOCK_LOCATION secure setting. The
                // dialog cannot be cancelled, and its button tries to open developer options;
                // failures to open them are ignored.
                DialogOneBtn btDialog = DialogOneBtn.newInstance("提示", "请在开发者选项中关闭模拟定位", (v, dialog) -> {
                    try {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                });
                btDialog.setCancelable(false);
                btDialog.show(getFragmentManager(), "dialog");
            }
        } catch (Exception ex) {
        }

        // Set by a top-card tap while logged out. The stored link opens only if the user is now
        // logged in, and it is cleared either way, so it cannot fire on a later resume.
        if (pendingAvatarLink) {
            pendingAvatarLink = false;

            if (this.isLoggedIn()) {
                openLink(pendingAvatarUrl);
            }

            pendingAvatarUrl = "";
        }

        // Same pattern for a share link received as message 800007: opened once after login, then
        // discarded.
        if (hasPendingShare) {
            hasPendingShare = false;

            if (this.isLoggedIn()) {
                openLink(pendingShareUrl);
            }

            pendingShareUrl = "";
        }

        // super.onResume runs last, after the deferred links have been handled.
        super.onResume();
    }

    private void openLink(String link) {
        ((AbsView) getActivity()).openRoute(link, "");
    }

    /**
     * Unregisters the receiver registered in onActivityCreated. An exception, for example for a
     * receiver that was never registered, is printed and destroy continues.
     */
    @Override
    public void onDestroy() {
        // 注销自升级的Receiver
        try {
            if (updateReceiver != null) {
                getActivity().unregisterReceiver(updateReceiver);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        super.onDestroy();
    }

    /**
     * Reply arrives in onResult2 as case 800008. SortedParams builds the PageIndex and PageSize
     * map from the current field values.
     */
    private void loadIndexComments() {
        // 首页评论
        App.getApiClient().get(this, "https://api.vendor.example/api/user/@getIndexCommentV8", 800008, SortedParams.buildSortedMap("PageIndex", pageIndex + "", "PageSize", pageSize + ""));
    }

    // 顶部View
    private View headTopView;
    /**
     * Rebuilt by each setAdGallery call; its root is placed into adGallery after that container is
     * emptied.
     */
    private AdGalleryHelper adGalleryHelper;
    private RelativeLayout adGallery;
    /**
     * The carno views make up the top card filled by setCarnoHead. carnoTip is the reminder badge
     * that case 800004 shows at most once a day.
     */
    private SimpleDraweeView carnoImg;
    private ImageView carnoArrow;
    private TextView carnoTitle;
    private TextView carnoContent;
    private TextView carnoTip;
    private RelativeLayout carnoBtn;

    // 生活服务View
    private View modelHeadView;
    /**
     * Grid for the model 74 banners, filled through setModelGrid and ModelAdapter.
     */
    private MyGridView modelGrid;

    // 门店服务View
    private View shopHeadView;
    /**
     * Coupon block: setShopTicket fills the price texts and sets this button's tap. The tap opens
     * the ticket or the pay page.
     */
    private RelativeLayout shopPriceBtn;
    private TextView shopPricePayTip;
    private TextView shopVipPrice;
    private TextView shopPayDes;
    private TextView shopPay;
    /**
     * Holds the three shops chosen by setShopTicket, or is hidden when fewer than three distinct
     * shops exist.
     */
    private MyGridView shopGrid;
    /**
     * Share button and its divider view; both are shown only when the ticket says a share tip
     * exists.
     */
    private Button shopBtnRed;
    private View shopBtnView;
    private Button shopBtnList;

    // 今日养羊毛View
    private View maoHeadView;
    /**
     * Wraps both the deal banner strip and the score row. refreshBannerVisibility hides it only
     * when both are empty.
     */
    private LinearLayout maoBody;
    private TextView maoAll;
    /**
     * Vertical list of HomeMaoBanner views, one per model 108 banner.
     */
    private LinearLayout maoBanner;
    /**
     * Row of up to three score icons from the home reply's activities.
     */
    private LinearLayout maoScore;
    private SimpleDraweeView maoScore1;
    private SimpleDraweeView maoScore2;
    private SimpleDraweeView maoScore3;

    // 更多洗车服务View
    private View moreHeadView;
    /**
     * Always shown by setServices, which fills moreGrid with either server services or the
     * built-in pair. It is hidden only when setting up the list fails.
     */
    private LinearLayout moreBody;
    private MyGridView moreGrid;

    // 热点活动View
    private View activityHeadView;
    /**
     * Hidden when model 109 has no banners. Otherwise activityLl gets up to six HomeActivityBanner
     * views.
     */
    private LinearLayout activityBody;
    private LinearLayout activityLl;

    // 更多评论View
    private View lineHeadView;
    /**
     * Title above the comments. Case 800008 hides it while the comment list is empty.
     */
    private RelativeLayout commentTitle;
    private View footView;
    /**
     * The end-of-list marker inside the footer.
     */
    private LinearLayout footBody;

    // 初始化ListView和事件
    private void initHeaderViews() {

        // 下拉刷新
        mAbPullListView.setPullRefreshEnable(false);
        //上拉加载
        mAbPullListView.setPullLoadEnable(true);

        // 定义顶部View的事件
        headTopView = inflater.inflate(R.layout.home2_head_top, null);
        // Headers go in screen order: top card, service grid, shop block, deal strip, service
        // list, campaigns and comment title. All of them, and the footer, are added before
        // setAdapter below.
        mAbPullListView.addHeaderView(headTopView, null, true);

        adGallery = (RelativeLayout) headTopView.findViewById(R.id.ad_gallery);

        carnoImg = (SimpleDraweeView) headTopView.findViewById(R.id.carno_img);
        carnoArrow = (ImageView) headTopView.findViewById(R.id.carno_arrow);
        carnoTitle = (TextView) headTopView.findViewById(R.id.carno_title);
        carnoContent = (TextView) headTopView.findViewById(R.id.carno_content);
        carnoTip = (TextView) headTopView.findViewById(R.id.carno_tip);
        carnoBtn = (RelativeLayout) headTopView.findViewById(R.id.carno_btn);

        ImageLoader.loadImage(carnoImg, "res://" + getActivity().getPackageName() + "/" + R.drawable.home_car);
        // Fade distance is screen width / 1.8. On a 1080 px wide screen that is 600 px of
        // scrolling for the bar to go from clear to solid.
        topFadeHeight = (int) (getScreenWidth() / 1.8);
        // Scroll events go to this fragment's onScroll, which records row sizes and sets the bar
        // alpha.
        mAbPullListView.setMyOnScroll(this);

        // 生活服务View
        modelHeadView = inflater.inflate(R.layout.home2_head_model, null);
        mAbPullListView.addHeaderView(modelHeadView, null, true);
        modelGrid = (MyGridView) modelHeadView.findViewById(R.id.model_gridview);

        // 门店服务View
        shopHeadView = inflater.inflate(R.layout.home2_head_shop, null);
        mAbPullListView.addHeaderView(shopHeadView, null, true);

        shopPriceBtn = (RelativeLayout) shopHeadView.findViewById(R.id.shop_price_btn);
        shopPricePayTip = (TextView) shopHeadView.findViewById(R.id.shop_price_paytip);
        shopVipPrice = (TextView) shopHeadView.findViewById(R.id.shop_price_vipprice);
        shopPayDes = (TextView) shopHeadView.findViewById(R.id.shop_price_paydes);
        shopPay = (TextView) shopHeadView.findViewById(R.id.shop_price_pay);
        shopGrid = (MyGridView) shopHeadView.findViewById(R.id.shop_gridview);
        shopBtnRed = (Button) shopHeadView.findViewById(R.id.shop_btn_red);
        shopBtnView = (View) shopHeadView.findViewById(R.id.shop_btn_view);
        shopBtnList = (Button) shopHeadView.findViewById(R.id.shop_btn_list);

        // 今日养羊毛View
        maoHeadView = inflater.inflate(R.layout.home2_head_mao, null);
        mAbPullListView.addHeaderView(maoHeadView, null, true);

        maoBody = (LinearLayout) maoHeadView.findViewById(R.id.mao_body);
        maoAll = (TextView) maoHeadView.findViewById(R.id.mao_all);
        maoBanner = (LinearLayout) maoHeadView.findViewById(R.id.mao_banner);
        maoScore = (LinearLayout) maoHeadView.findViewById(R.id.mao_score);
        maoScore1 = (SimpleDraweeView) maoHeadView.findViewById(R.id.mao_score_1);
        maoScore2 = (SimpleDraweeView) maoHeadView.findViewById(R.id.mao_score_2);
        maoScore3 = (SimpleDraweeView) maoHeadView.findViewById(R.id.mao_score_3);

        // The link next to the deal strip opens the full deal list screen.
        maoAll.setOnClickListener(v -> {
            ARouter.getInstance().build("/home/main2_yangmao", "m_main").navigation();
        });

        // 更多洗车服务View
        moreHeadView = inflater.inflate(R.layout.home2_head_more, null);
        mAbPullListView.addHeaderView(moreHeadView, null, true);
        moreBody = (LinearLayout) moreHeadView.findViewById(R.id.more_body);
        moreGrid = (MyGridView) moreHeadView.findViewById(R.id.more_gridview);

        // 热点活动View
        activityHeadView = inflater.inflate(R.layout.home2_head_activity, null);
        mAbPullListView.addHeaderView(activityHeadView, null, true);
        activityBody = (LinearLayout) activityHeadView.findViewById(R.id.activity_body);
        activityLl = (LinearLayout) activityHeadView.findViewById(R.id.activity_ll);

        // 评论标题栏
        lineHeadView = inflater.inflate(R.layout.home2_head_line, null);
        mAbPullListView.addHeaderView(lineHeadView, null, true);
        commentTitle = (RelativeLayout) lineHeadView.findViewById(R.id.comment_title);

        // 底部View
        footView = inflater.inflate(R.layout.home2_foot_view, null);
        mAbPullListView.addFooterView(footView, null, true);
        footBody = (LinearLayout) footView.findViewById(R.id.foot_body);
        // Stays hidden until a page comes back empty while earlier comments exist.
        footBody.setVisibility(View.GONE);

        // 评论列表
        commentAdapter = new CommentListAdapter(getActivity(), comments, R.layout.home_comment_item);
        // The adapter wraps the same comments list that refreshHome and case 800008 change in
        // place. Those changes appear through notifyDataSetChanged, with no new adapter.
        mAbPullListView.setAdapter(commentAdapter);

        // 加载视图，如果有缓存就用缓存
        setAdGallery(getBannersForModel(1));
        // HOMEPAGE_MODEL_V8 is written by case 800004 and prefills the headers before the network
        // answers. On a first run it may be empty: setShopTicket returns at once and setServices
        // falls back to its built-in list.
        setCarnoHead((HomeBean) App.getInstance().appInfo.getObject("HOMEPAGE_MODEL_V8"));

        // 生活服务View
        setModelBanners(getBannersForModel(74));
        // The same cached home bean feeds the card, the coupon block and the service list. The
        // banner blocks read model ids 1, 74, 108 and 109 through getBannersForModel.
        setShopTicket((HomeBean) App.getInstance().appInfo.getObject("HOMEPAGE_MODEL_V8"));
        setMaoBanners(getBannersForModel(108));
        setServices((HomeBean) App.getInstance().appInfo.getObject("HOMEPAGE_MODEL_V8"));
        setActivityBanners(getBannersForModel(109));

        //底部
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // 设置ListView的事件
        mAbPullListView.setAbOnListViewListener(new com.ab.view.listener.AbOnListViewListener() {

            //加载下一页
            @Override
            public void onLoadMore() {
                // pageIndex goes up before the request, so loadIndexComments sends the next page
                // number. Case 800008 then appends, because the page is no longer 1.
                MobclickAgent.onEvent(Home2.this.getActivity(), "194", "加载下一页评论");
                pageIndex++;
                loadIndexComments();
            }

            //下拉刷新
            @Override
            public void onRefresh() {
            }
        });
    }

    @OnClick(R.id.title_body)
    void title_bodyClicked() {
    }

    @OnClick(R.id.ent_off_bg)
    void ent_off_bgClicked() {

    }

    // 查询手机Pay信息
    private void querySePayInfo() {
        // 默认不存在, 先写一个不存在的值, 等整体成功后改为true
        homeStore.getExistHuaWeiPay().put(false);
        // getSEPayInfo answers later through paySeCallback. Until then the stored flag reads
        // false.
        UPPayAssistEx.getSEPayInfo(getActivity(), paySeCallback);
    }

    /**
     * Stores two device-pay flags from one query. Each is true only when merchantId equals its own
     * code, so at most one is true after a successful result.
     */
    private UPQuerySEPayInfoCallback paySeCallback = new UPQuerySEPayInfoCallback() {

        @Override
        public void onResult(String seName, String merchantId, int status, Bundle extraInfo) {
            if (merchantId.equals("04")) {
                homeStore.getExistHuaWeiPay().put(true);
            } else {
                homeStore.getExistHuaWeiPay().put(false);
            }
            if (merchantId.equals("25")) {
                homeStore.getExistXiaoMiPay().put(true);
            } else {
                homeStore.getExistXiaoMiPay().put(false);
            }
        }

        @Override
        public void onError(String seName, String errorCode, String errorDesc, String transInfo) {
            // An error resets only the first flag; the second keeps whatever an earlier result
            // stored.
            homeStore.getExistHuaWeiPay().put(false);
        }
    };

    /* 清除缓存地市表数据 */
    private void clearOldCityDb() {
        // Runs once per installed version code. de_new_ver starts at 0; once the file is deleted,
        // the current code is stored. Example: after an upgrade from code 100 to 101 the city
        // database is deleted once, and later starts see 101 and skip.
        if (!kvStore.decodeString("de_new_ver", "0").equals(PackageUtil.getVersionCode(getActivity()))) {
            try {
                // Path is /data, then the data directory path, then the package name, then
                // mycity.db. With a data directory of /data this gives
                // /data/data/<package>/mycity.db.
                String city_db = File.separator + "data" + Environment.getDataDirectory().getAbsolutePath() + File.separator + getActivity().getPackageName() + File.separator + "mycity.db";
                File cd = new File(city_db);
                // A false return from delete, such as for a missing file, is ignored, and the
                // version is stored anyway. Only an exception leaves the old version in place, so
                // the delete is tried again on the next start.
                cd.delete();
                kvStore.encode("de_new_ver", PackageUtil.getVersionCode(getActivity()));
            } catch (Exception e) {
            }
        }
    }

    // 滑动效果变量
    private int scrollIndex = 0;
    private int topFadeHeight = 0;
    /**
     * Maps a list position to the height and top last measured while that row was the first
     * visible child. getScrollDistance adds these heights up.
     */
    private final SparseArray scrollInfos = new SparseArray(0);

    /**
     * One measurement per list position, overwritten each time that row is first on screen.
     */
    class ScrollInfo {
        int height = 0;
        int top = 0;
    }

    /**
     * Estimated offset is the sum of recorded heights for positions 0 to scrollIndex − 1, minus
     * the current first row's top. Example: rows measured at 400 and 300 px, first row 2 with top
     * −50, gives 700 − (−50) = 750.
     */
    private int getScrollDistance() {
        try {
            int height = 0;
            for (int i = 0; i < scrollIndex; i++) {
                // A position never recorded gives null here, and reading its height throws. The
                // catch then returns 50, which onScroll treats as transparent.
                ScrollInfo helper = (ScrollInfo) scrollInfos.get(i);
                height += helper.height;
            }
            ScrollInfo helper = (ScrollInfo) scrollInfos.get(scrollIndex);
            if (helper == null) {
                helper = new ScrollInfo();
            }
            return height - helper.top;
        } catch (Exception e) {
            return 50;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored before measuring, so getScrollDistance sums the rows above the current first one.
        scrollIndex = firstVisibleItem;
        View firstChild = absListView.getChildAt(0);
        // An empty list has nothing to measure, and the bar is left as it is.
        if (firstChild == null) {
            return;
        }
        ScrollInfo helper = (ScrollInfo) scrollInfos.get(firstVisibleItem);
        if (helper == null) {
            helper = new ScrollInfo();
        }
        helper.height = firstChild.getHeight();
        helper.top = firstChild.getTop();
        // SparseArray.append falls back to put when the key is not larger than the last key, so
        // revisiting a row overwrites its entry and does not duplicate it.
        scrollInfos.append(firstVisibleItem, helper);

        // 根据滑动距离渐变标题栏背景
        int scrollY = getScrollDistance();

        // Between 50 px and topFadeHeight the alpha rises linearly. Example: topFadeHeight 600 and
        // scrollY 300 give 0.5, so the color alpha is (int)(0.5 × 255) = 127.
        if (scrollY <= topFadeHeight && scrollY > 50) {
            float imgAlpha = (float) scrollY / topFadeHeight;
            title_orange.setBackgroundColor(Color.argb((int) (imgAlpha * 255), 0xFF, 0x91, 0x00));

            title_body.setBackgroundColor(Color.argb((int) (imgAlpha * 255), 0xFF, 0x91, 0x00));
        } else {
            // At 50 px or less the bar is fully clear, which also covers the fallback value 50
            // from getScrollDistance.
            if (scrollY <= 50) {
                title_orange.setBackgroundColor(Color.argb(0, 0xFF, 0x91, 0x00));

                title_body.setBackgroundColor(Color.argb(0, 0xFF, 0x91, 0x00));
            }
            // Past the fade distance the alpha is 1 × 255, fully opaque.
            if (scrollY > topFadeHeight) {
                title_orange.setBackgroundColor(Color.argb(1 * 255, 0xFF, 0x91, 0x00));

                title_body.setBackgroundColor(Color.argb(1 * 255, 0xFF, 0x91, 0x00));
            }
        }
    }

    /**
     * When the picker switch in homeStore or the debug metadata flag is on, a tap opens the city
     * picker, whose choice returns as a CitySelection. Otherwise the tap starts a fresh location
     * exactly like btn_top_city.
     */
    @OnClick(R.id.btn_top_location)
    void btn_top_locationClicked() {
        // 已开启城市选择或处于调试模式时直接选择城市，否则重新定位
        if (((Boolean) homeStore.getOpenCity().get()) || AppMetaData.getMetaDataBoolean(getActivity(), "com.lorvavio.debug")) {
            ARouter.getInstance().build("/select/city", "m_tool").withInt("selectCityType", 0).navigation();
        } else {
            // Without a network the tap stops here, and the city text stays unchanged.
            if (!app.isNetworkAvailable()) {
                showToast("请检查网络");
                return;
            }
            btn_top_city.setText("定位中");
            showToast("正在定位，请稍后");
            // Marks a user-started request. The ConfigEvent handler shows the failure dialog only
            // when this is set and no cached city exists.
            locating = true;
            // Posts CodeEvent 9000016. The ConfigEvent handler treats request type 9000016 as the
            // matching reply and shows the success toast only for it.
            EventBus.getDefault().post(new CodeEvent(9000016, 1));
        }
    }

    /**
     * Same request as the location button's fallback branch, without the picker check.
     */
    @OnClick(R.id.btn_top_city)
    void btn_top_cityClicked() {
        if (!app.isNetworkAvailable()) {
            showToast("请检查网络");
            return;
        }
        btn_top_city.setText("定位中");
        showToast("正在定位，请稍后");
        locating = true;
        EventBus.getDefault().post(new CodeEvent(9000016, 1));
    }

    @OnClick(R.id.btn_scan)
    void btn_scanClicked() {
        ARouter.getInstance().build("/pay/mydan", "m_main").navigation();
    }

    @OnClick(R.id.notification_bg)
    void notification_bgClicked() {
        notification_bg.setVisibility(View.GONE);
    }

    /**
     * Hides the prompt first, then opens the system notification settings for the app.
     */
    @OnClick(R.id.notification_img)
    void notification_imgClicked() {
        notification_bg.setVisibility(View.GONE);
        PermissionSettings.openNotificationSettings(getActivity());
    }

    /**
     * Only closes the overlay. The shop id was already stored in ent_off when it was shown.
     */
    @OnClick(R.id.ent_off_btn)
    void ent_off_btnClicked() {
        ent_off_bg.setVisibility(View.GONE);
    }

    /**
     * Handles tagged app-wide messages. The checks are separate ifs, but each type matches at most
     * one of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage msg) {
        if (msg == null) {
            return;
        }

        // Also posted by case 230110 after the car details upload succeeds.
        if (msg.getType() == 800001) {
            refreshHome(1);
        }

        // Restarts the label-then-banner chain, because the 10101 reply always ends with
        // loadBanners.
        if (msg.getType() == 10104) {
            loadUserLabels();
        }

        // Ends the loader started by share action 5 in the EssayClickEvent handler; only a count
        // of 1 is acted on.
        if (msg.getType() == 200003) {
            if (msg.getCount() == 1) {
                hideProgress();
            }
        }

        // Same loader, closed with an error toast when image creation failed.
        if (msg.getType() == 200004) {
            if (msg.getCount() == 1) {
                hideProgress();
                showToast("生成图片失败，请重试");
            }
        }

        // Scrolls back to the first header and clears the bar. The recorded scroll sizes are kept.
        if (msg.getType() == 800005) {
            mAbPullListView.smoothScrollToPosition(0);
            title_orange.setBackgroundColor(Color.argb(0, 0xFF, 0x91, 0x00));

            title_body.setBackgroundColor(Color.argb(0, 0xFF, 0x91, 0x00));
        }

        // Held until onResume, which opens it only for a logged-in user.
        if (msg.getType() == 800007) {
            hasPendingShare = true;
            pendingShareUrl = msg.getText();
        }

        if (msg.getType() == 180001) {
            if (!StringUtils.isEmpty(msg.getText())) {
                openLink(msg.getText());
            }
        }

        // The grid, service-list and score taps in this class post 10006 with count 1 and their
        // link, so those taps open through this branch.
        if (msg.getType() == 10006 || msg.getType() == 10007) {
            if (msg.getCount() == 1 && !StringUtils.isEmpty(msg.getText())) {
                openLink(msg.getText());
            }
        }

        // Posted by case 10102 after new banners are cached. The four banner blocks are redrawn,
        // then the model 8 banners are turned into the essay ad list.
        if (msg.getType() == 10103) {
            setAdGallery(getBannersForModel(1));
            setModelBanners(getBannersForModel(74));
            setMaoBanners(getBannersForModel(108));
            setActivityBanners(getBannersForModel(109));

            // 拉取第三方广告
            adItems.clear();
            // Counters restart with each refresh, so replies to a newer round of requests are
            // counted against the newer total.
            thirdPartyAdTotal = 0;
            thirdPartyAdReceived = 0;

            try {
                // 判断该Item是否需要拉取
                ArrayList<BannerBean> mineBanners = getBannersForModel(8);
                // True if any model 8 banner is type 255 or 254. In that case the list is
                // published by the last third-party reply in onResult2, not at the end of this
                // loop.
                boolean requestSSP = false;

                for (BannerBean banner : mineBanners) {
                    if (banner.getType() == 255 || banner.getType() == 254) {
                        requestSSP = true;
                    }
                }

                if (requestSSP) {
                    LogUtil.debug(AD_LOG_TAG, "myHome，需要请求第三方广告");
                } else {
                    LogUtil.debug(AD_LOG_TAG, "myHome，不需要请求第三方广告");
                }

                for (int i = 0; i < mineBanners.size(); i++) {

                    // Types 11, 12 and 13 are in-house ads copied into EssayItemBean. The banner
                    // link becomes params, which openLink routes on tap.
                    if (mineBanners.get(i).getType() == 11 || mineBanners.get(i).getType() == 12 || mineBanners.get(i).getType() == 13) {
                        // 自家广告
                        EssayItemBean item = new EssayItemBean();
                        item.setImg(mineBanners.get(i).getImg());
                        item.setTitle(mineBanners.get(i).getTitle());
                        item.setParams(mineBanners.get(i).getLink());
                        item.setId(mineBanners.get(i).getId());
                        item.setType(mineBanners.get(i).getType());

                        // Server sort is one-based; it is shifted to zero-based and clamped at 0.
                        // Example: sort 3 becomes 2, sort 0 stays 0.
                        if (mineBanners.get(i).getSort() - 1 >= 0) {
                            item.setSort(mineBanners.get(i).getSort() - 1);
                        } else {
                            item.setSort(0);
                        }
                        adItems.add(item);
                    }

                    // A large-image slot (255) and a small-image slot (254) each send one request
                    // and raise the expected total by one.
                    if (mineBanners.get(i).getType() == 255) {
                        // 第三方广告大图
                        thirdPartyAdTotal++;

                        // The slot's sort travels as the request's extra value and comes back as
                        // o[2], where it becomes the ad's position.
                        this.requestSspAd(210521, mineBanners.get(i).getSort() + "");
                        LogUtil.debug(AD_LOG_TAG, "发起大图广告请求");
                    }

                    if (mineBanners.get(i).getType() == 254) {
                        // 第三方广告小图
                        thirdPartyAdTotal++;

                        this.requestSspAd(210522, mineBanners.get(i).getSort() + "");
                        LogUtil.debug(AD_LOG_TAG, "发起小图广告请求");
                    }
                }

                LogUtil.debug(AD_LOG_TAG, "计算得出需要请求的第三方广告数量为=" + thirdPartyAdTotal);

                // Without third-party slots the in-house list is cached under HOMEPAGE_AD_V6 and
                // posted at once. With no slots and no in-house ads, nothing is posted and the
                // earlier list stays.
                if (!requestSSP && adItems != null && adItems.size() > 0) {
                    App.getInstance().appInfo.put("HOMEPAGE_AD_V6", adItems, 24 * 60 * 60);
                    EventBus.getDefault().post(new EssayList(adItems));
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        if (msg.getType() == 150301) {
            // The message text and extra are passed on as two arguments, with "1" as the third.
            launchMiniProgram(msg.getText(), msg.getExtra(), "1");
        }

        // If routing set pendingHomeRefresh, the bean kept by case 800004 goes to handleOffLineEnt
        // now, which clears the flag. Otherwise any kept bean is dropped.
        if (msg.getType() == 800009) {
            if (pendingHomeRefresh) {
                pendingHomeRefresh = false;
                handleOffLineEnt(pendingHomeBean);
            } else {
                pendingHomeRefresh = false;
                pendingHomeBean = null;
            }
        }
    }

    /**
     * Pairs whose first value is 1 are API-level events. Value 2 forces login and then logout;
     * values 3 and 4 check the version again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PairHolder pair) {
        if (pair == null) {
            return;
        }

        // Api事件, 专门安排给mainModule的Api回调
        if (pair.getFirst() == 1) {
            // 根据事件的第二个数字做特定回调
            switch (pair.getSecond()) {
                case 2:
                    openLogin("ApiCommonEvent_2");
                    logout();
                    break;
                case 3:
                case 4:
                    // silentUpdate is turned off first, so a non-forced update from this check
                    // opens the update screen instead of starting the service.
                    silentUpdate = false;
                    App.getApiClient().get(Home2.this, "https://api.vendor.example/api/user/@getAppVersion2", 210403, null);
                    break;
            }
        }
    }

    /**
     * Reloads from page 1. Comments are cleared at once, then comments (800008) and home data
     * (800004) are requested again. Type 2, used after a city pick, also empties the
     * HOMEPAGE_AD_V6 cache and reloads banners; type 1 keeps them.
     */
    private void refreshHome(int type) {
        pageIndex = 1;
        // Load-more is turned on again, because an earlier empty page may have disabled it.
        mAbPullListView.setPullLoadEnable(true);
        comments.clear();
        commentAdapter.notifyDataSetChanged();

        App.getApiClient().get(Home2.this, "https://api.vendor.example/api/user/@getIndexCommentV8", 800008, SortedParams.buildSortedMap(
                "PageIndex", pageIndex + "",
                "PageSize", pageSize + ""));

        boolean returnGuide = false;
        // has_ticket_query 0 means not yet known. For a logged-in user the request asks for guide
        // data, and checkTicketQuery makes the 800004 reply store 1 or 2, so later refreshes stop
        // asking.
        if (kvStore.decodeInt("has_ticket_query", 0) == 0) {
            if (isLoggedIn()) {
                returnGuide = true;
                checkTicketQuery = true;
            }
        }

        App.getApiClient().get(Home2.this, "https://api.vendor.example/api/user/@getIndexV8", 800004, SortedParams.buildSortedMap(
                "returnGuide", returnGuide + ""
        ));

        // 如果是刷新头部则刷新广告
        if (type == 2) {
            // The cache entry is overwritten with an empty string, not removed. loadBanners then
            // starts the 10102 → 10103 chain that publishes a new list.
            App.getInstance().appInfo.put("HOMEPAGE_AD_V6", "", 60 * 60 * 24);
            loadBanners();
        }
    }

    /**
     * The reply is case 10101, which stores ad_user_label and then calls loadBanners.
     */
    public void loadUserLabels() {
        // 获取用户标签
        App.getApiClient().get(this, "https://api.vendor.example/api/user/@getUserLabelIdsByUserId", 10101, null);
    }

    /**
     * One request covers every model id listed. Case 10102 caches the whole reply, and each block
     * then reads its own model (1, 8, 74, 108, 109) through getBannersForModel.
     */
    public void loadBanners() {
        //获取Banners
        App.getApiClient().get(this, "https://api.vendor.example/api/user/@getBannersPlus", 10102, SortedParams.buildSortedMap(
                "modelIds", "1,3,5,6,8,21,22,23,24,53,54,56,74,108,109,110,111,112,113,114,115,134,135,136,137,138,139,140,142,143,144,145,146,147,159",
                "ticketId", "0",
                "isSpecial", "0",
                "mi", "1288"));
    }

    // 请求第三方广告接口
    public void requestSspAd(int callType, final String type) {
        // Builds one JSON body of device and app fields and posts it to the ad endpoint with
        // callType 210521 or 210522. The type argument is the slot's sort, passed as the extra
        // value returned in o[2].
        DeviceInfo info = new DeviceInfo(getActivity());

        int netType;
        // Maps the network type codes 1 to 4 from DeviceInfo to 2, 4, 5 and 6; any other code is
        // sent as 0. Example: code 3 is sent as 5.
        switch (DeviceInfo.getNetworkType(getActivity())) {
            case 1:
                netType = 2;
                break;
            case 2:
                netType = 4;
                break;
            case 3:
                netType = 5;
                break;
            case 4:
                netType = 6;
                break;
            default:
                netType = 0;
                break;
        }

        String secreatKey = "YOUR_SSP_KEY";
        // Only the hash of this key goes into the body.
        String hashKey = HashUtil.hash(secreatKey);
        // Brand and model are URL-encoded before they are placed in the JSON. Screen width and
        // height are sent as strings from the default display.
        MlUploadBean uploadBean = new MlUploadBean(android.os.Build.VERSION.RELEASE, info.getImei(getActivity()),
                info.getSubscriberId(), info.getAndroidId(), info.getMacAddress(getActivity()), info.getSerial(), info.getOperatorName(getActivity()),
                info.getLanguage(), netType + "", "", info.getIpAddress(getActivity()), getActivity().getWindowManager().getDefaultDisplay().getWidth() + "",
                getActivity().getWindowManager().getDefaultDisplay().getHeight() + "",
                StringUtils.urlEncode(android.os.Build.BRAND), StringUtils.urlEncode(android.os.Build.MODEL),
                PackageUtil.getVersionName(getActivity()), hashKey, "YOUR_SSP_APP_ID"
        );

        Gson mlGson = new Gson();
        String mlUploadData = mlGson.toJson(uploadBean);

        // Sent through the legacy JSON client with a version header and a JSON content type. The
        // reply reaches onResult2 as raw text in o[1].
        App.getLegacyJsonClient().post(this, "https://ssp.api.swift99.cn/req/index", callType, SortedParams.buildSortedMap(
                "IN-SSP-VER", "1.0", "Content-Type", "application/json"), null, mlUploadData, type);
    }

    /**
     * Sends a GET for each non-empty show-report URL, with callType 10. onResult2 has no case for
     * 10, so the replies fall to default. A null or empty array does nothing.
     */
    public void requestSspAd2(String[] reports) {
        if (reports != null && reports.length > 0) {
            for (String url : reports) {
                if (!StringUtils.isEmpty(url)) {
                    LogUtil.debug(AD_LOG_TAG, "发起report请求1次");
                    App.getLegacyJsonClient().get(this, url, 10);
                }
            }
        }
    }

    /**
     * Replaces the eight click-coordinate placeholders in each URL with the tap values, then sends
     * it like requestSspAd2. Example: x=IT_CLK_PNT_DOWN_X&y=IT_CLK_PNT_DOWN_Y with values 120 and
     * 340 becomes x=120&y=340.
     */
    public void reportClicks(String[] reports,
                             String IT_CLK_PNT_DOWN_X, String IT_CLK_PNT_DOWN_Y,
                             String IT_CLK_PNT_UP_X, String IT_CLK_PNT_UP_Y,
                             String IT_SCN_CLK_DOWN_X, String IT_SCN_CLK_DOWN_Y,
                             String IT_SCN_CLK_UP_X, String IT_SCN_CLK_UP_Y) {
        if (reports != null && reports.length > 0) {
            for (String url : reports) {
                if (!StringUtils.isEmpty(url)) {
                    LogUtil.debug(AD_LOG_TAG, "发起点击report请求1次");
                    // No placeholder name contains another one, so the order of the replace calls
                    // does not change the result.
                    App.getLegacyJsonClient().get(this, url.replace("IT_CLK_PNT_DOWN_X", IT_CLK_PNT_DOWN_X)
                            .replace("IT_CLK_PNT_DOWN_Y", IT_CLK_PNT_DOWN_Y)
                            .replace("IT_CLK_PNT_UP_X", IT_CLK_PNT_UP_X)
                            .replace("IT_CLK_PNT_UP_Y", IT_CLK_PNT_UP_Y)
                            .replace("IT_SCN_CLK_DOWN_X", IT_SCN_CLK_DOWN_X)
                            .replace("IT_SCN_CLK_DOWN_Y", IT_SCN_CLK_DOWN_Y)
                            .replace("IT_SCN_CLK_UP_X", IT_SCN_CLK_UP_X)
                            .replace("IT_SCN_CLK_UP_Y", IT_SCN_CLK_UP_Y), 10);
                    // Logs the same substituted URL, built a second time with the same chain.
                    LogUtil.debug(AD_LOG_TAG, "请求地址：" + url.replace("IT_CLK_PNT_DOWN_X", IT_CLK_PNT_DOWN_X)
                            .replace("IT_CLK_PNT_DOWN_Y", IT_CLK_PNT_DOWN_Y)
                            .replace("IT_CLK_PNT_UP_X", IT_CLK_PNT_UP_X)
                            .replace("IT_CLK_PNT_UP_Y", IT_CLK_PNT_UP_Y)
                            .replace("IT_SCN_CLK_DOWN_X", IT_SCN_CLK_DOWN_X)
                            .replace("IT_SCN_CLK_DOWN_Y", IT_SCN_CLK_DOWN_Y)
                            .replace("IT_SCN_CLK_UP_X", IT_SCN_CLK_UP_X)
                            .replace("IT_SCN_CLK_UP_Y", IT_SCN_CLK_UP_Y));
                }
            }
        }
    }

    // 接口回调
    @Override
    public void onResult2(int callType, Object... o) {
        // Single reply entry for every request this fragment sends, and callType selects the case.
        // From the main API client, o[0] is an error text that is empty on success, and o[1] is a
        // ComJsonModel. From the ad client, o[1] is raw JSON and o[2] the extra value. The outer
        // catch drops anything a case throws.
        try {
            switch (callType) {
                // 在线参数
                case 9:
                    // Config: is_old_location and debug_open are stored from the server strings
                    // "true". Any other value, an error reply or a parse failure turns off logcat,
                    // Umeng and NoHttp logging and stores debug_open false. Logging is never
                    // turned back on here.
                    try {
                        if (((String) o[0]).length() == 0) {
                            ComJsonModel model = (ComJsonModel) o[1];
                            Gson parser = new Gson();
                            // Data is turned back into JSON and parsed as the target bean, because
                            // model.getData() holds a generic parsed value; the same step is used
                            // in every case below.
                            GetWlConfigBean bean = parser.fromJson(parser.toJson(model.getData()), GetWlConfigBean.class);
                            if (bean.getIsOldLocation().equals("true")) {
                                kvStore.encode("is_old_location", true);
                            } else {
                                kvStore.encode("is_old_location", false);
                            }
                            if (bean.getDebugOpen().equals("true")) {
                                kvStore.encode("debug_open", true);
                            } else {
                                LogUtil.logcatEnabled = false;
                                UMConfigure.setLogEnabled(false);
                                Logger.setDebug(false);
                                kvStore.encode("debug_open", false);
                            }
                        } else {
                            LogUtil.logcatEnabled = false;
                            UMConfigure.setLogEnabled(false);
                            Logger.setDebug(false);
                            kvStore.encode("debug_open", false);
                        }
                    } catch (Exception e) {
                        LogUtil.verbose(LOG_TAG, "在线参数获取失败");
                        ThrowableExtension.printStackTrace(e);
                        LogUtil.logcatEnabled = false;
                        UMConfigure.setLogEnabled(false);
                        Logger.setDebug(false);
                        kvStore.encode("debug_open", false);
                    }
                    break;

                // 首页弹窗广告
                case 10001: {
                    // Platform popup: shown only for a positive id whose id or type differs from
                    // the ones last stored in homeStore, so the same popup does not repeat. Its
                    // id, prefixed with 1000, is then sent as a TextItem for exposure reporting.
                    boolean popupShown = false;
                    try {
                        if (((String) o[0]).length() == 0) {
                            ComJsonModel model = (ComJsonModel) o[1];
                            Gson parser = new Gson();
                            GetHomePopupBean bean = parser.fromJson(parser.toJson(model.getData()), GetHomePopupBean.class);
                            try {
                                if (bean != null
                                        && (bean.getId() != ((Integer) homeStore.getAdId().get()).intValue()
                                        || bean.getType() != ((Integer) homeStore.getAdType().get()).intValue())
                                        && bean.getId() > 0) {
                                    homeStore.getAdId().put(bean.getId());
                                    homeStore.getAdType().put(bean.getType());
                                    ARouter.getInstance().build("/util/banner_activity", "m_tool")
                                            .withString("Img", bean.getImg())
                                            .withString("Link", bean.getAction())
                                            .withInt("Id", bean.getId())
                                            .navigation();
                                    popupShown = true;
                                    EventBus.getDefault().post(new TextItem("1000" + bean.getId()));
                                }
                            } catch (Exception e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.verbose(LOG_TAG, "首页广告获取失败");
                        ThrowableExtension.printStackTrace(e);
                    }

                    // 未弹广告且未开启通知时, 每5天提示一次开启通知
                    if (popupShown) {
                        // After a popup, the notification prompt is skipped for this round.
                        return;
                    }
                    if (PermissionSettings.isNotificationEnabled(getActivity())) {
                        return;
                    }
                    // Times are stored in seconds, and the default is now, so on the first check
                    // elapsed is 0 and the prompt shows at once. After that it shows again only
                    // once more than 432000 s (5 × 86400) have passed. Example: last shown 100000
                    // s ago leads to break, with no prompt.
                    int lastTime = kvStore.decodeInt("NOTIFICATION_LOG_TIME", (int) (System.currentTimeMillis() / 1000L));
                    int elapsed = (int) (System.currentTimeMillis() / 1000L) - lastTime;
                    if (elapsed <= 432000 && elapsed != 0) {
                        break;
                    }
                    notification_bg.setVisibility(View.VISIBLE);
                    kvStore.encode("NOTIFICATION_LOG_TIME", (int) (System.currentTimeMillis() / 1000L));
                    break;
                }

                // 用户标签
                case 10101:
                    try {
                        // User labels: the server's comma list, or "1" when empty, gets a brand
                        // label and then an operator label appended, and the result goes to
                        // ad_user_label. Example: labels 12,30 on a brand not listed, with
                        // operator type 3, give 12,30,575,787.
                        ComJsonModel model = (ComJsonModel) o[1];
                        if (model != null && model.getCode() == 1) {
                            String labels = (String) model.getData();
                            if (StringUtils.isEmpty(labels)) {
                                labels = "1";
                            }
                            String brandLabel;
                            // Build.BRAND is upper-cased before matching, so any letter case of a
                            // listed brand maps to the same label; unlisted brands get ,575.
                            switch (Build.BRAND.toUpperCase()) {
                                case "OPPO":
                                    brandLabel = ",570";
                                    break;
                                case "XIAOMI":
                                    brandLabel = ",571";
                                    break;
                                case "HONOR":
                                    brandLabel = ",572";
                                    break;
                                case "MEIZU":
                                    brandLabel = ",573";
                                    break;
                                case "HUAWEI":
                                    brandLabel = ",574";
                                    break;
                                case "SAMSUNG":
                                    brandLabel = ",577";
                                    break;
                                case "VIVO":
                                    brandLabel = ",578";
                                    break;
                                case "REDMI":
                                    brandLabel = ",579";
                                    break;
                                default:
                                    brandLabel = ",575";
                                    break;
                            }
                            String userLabel = labels + brandLabel;
                            if (!PackageUtil.getVersionName(getActivity()).equals("8.7.0")) {
                                showToast("请改用户版本标签");
                            }
                            // Operator types 1 and 2 both add ,1241, type 3 adds ,787, and other
                            // types add nothing.
                            switch (PhoneUtils.operatorType(new DeviceInfo(getActivity()).getSubscriberId())) {
                                case 1:
                                    userLabel = userLabel + ",1241";
                                    break;
                                case 2:
                                    userLabel = userLabel + ",1241";
                                    break;
                                case 3:
                                    userLabel = userLabel + ",787";
                                    break;
                                default:
                                    break;
                            }
                            kvStore.encode("ad_user_label", userLabel);
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    // Outside the try, so banners load even when the label reply failed or had a
                    // code other than 1.
                    loadBanners();
                    break;

                // Banners
                case 10102:
                    try {
                        // Banners: a non-empty list is cached under AD_ALL and announced with
                        // 10103, which redraws the blocks. An empty or failed reply keeps the
                        // earlier cache and posts nothing.
                        if (((String) o[0]).length() == 0) {
                            ComJsonModel model = (ComJsonModel) o[1];
                            Gson parser = new Gson();
                            Type type = new TypeToken<List<BannerBean>>() {
                            }.getType();
                            ArrayList<BannerBean> banners = (ArrayList<BannerBean>) parser.fromJson(parser.toJson(model.getData()), type);
                            if (banners != null) {
                                try {
                                    if (banners.size() > 0) {
                                        App.getInstance().appInfo.put("AD_ALL", banners, 2592000);
                                        EventBus.getDefault().post(new TaggedMessage(10103));
                                    }
                                } catch (Exception e) {
                                    ThrowableExtension.printStackTrace(e);
                                }
                            }
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    break;

                // 城市区域
                case 50114:
                    try {
                        // Districts are cached under the current ad code plus _CITY_DISTRICT_ACHE.
                        // The ConfigEvent handler checks that same key before asking again.
                        if (((String) o[0]).length() == 0) {
                            ComJsonModel model = (ComJsonModel) o[1];
                            Gson parser = new Gson();
                            Type type = new TypeToken<List<CityDistrictBean>>() {
                            }.getType();
                            ArrayList<CityDistrictBean> districts = (ArrayList<CityDistrictBean>) parser.fromJson(parser.toJson(model.getData()), type);
                            if (districts != null && districts.size() > 0) {
                                App.getInstance().appInfo.put(app.getSettings().getAdCode() + "_CITY_DISTRICT_ACHE", districts, 604800);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.verbose(LOG_TAG, "区域ID获取失败");
                        ThrowableExtension.printStackTrace(e);
                    }
                    break;

                // 版本更新
                case 210403:
                    try {
                        // Version check: nothing happens unless isUpdate is true and a URL exists.
                        // A forced update always opens the update screen. Otherwise, with
                        // silentUpdate set (Wi-Fi at startup), UpdateAppService gets the URL;
                        // without it, the screen opens directly.
                        if (((String) o[0]).length() == 0) {
                            ComJsonModel model = (ComJsonModel) o[1];
                            Gson parser = new Gson();
                            AppVersionBean bean = parser.fromJson(parser.toJson(model.getData()), AppVersionBean.class);
                            if (bean == null || !bean.isUpdate() || StringUtils.isEmpty(bean.getUrl())) {
                                break;
                            }
                            // Kept in fields because MyReceiver needs the note and name when the
                            // update broadcast arrives later.
                            updateNote = bean.getNote();
                            updateName = bean.getName();
                            if (bean.isMustUpdate()) {
                                startUpdateActivity(updateNote, bean.getUrl(), bean.isMustUpdate(), updateName);
                            } else if (silentUpdate) {
                                Intent intent = new Intent(getActivity(), UpdateAppService.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("URI", bean.getUrl());
                                bundle.putBoolean("isTouTou", true);
                                intent.putExtras(bundle);
                                getActivity().startService(intent);
                            } else {
                                startUpdateActivity(updateNote, bean.getUrl(), bean.isMustUpdate(), updateName);
                            }
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    break;

                // 第三方广告返回
                case 210521:
                case 210522:
                    LogUtil.debug(AD_LOG_TAG, "收到第三方的广告信息");
                    // Counted before parsing, so an error or a non-200 reply still moves the count
                    // toward thirdPartyAdTotal and cannot hold back the publish step below.
                    thirdPartyAdReceived++;
                    try {
                        MlReturnBean bean = new Gson().fromJson((String) o[1], MlReturnBean.class);
                        if (bean != null && bean.getRc() == 200) {
                            // Only ad_type "1" becomes an item, using the first image URL. Other
                            // types are counted and dropped.
                            if (bean.getAd_type().equals("1")) {
                                int position = Integer.valueOf((String) o[2]);
                                EssayItemBean item = new EssayItemBean();
                                item.setImg(bean.getImage_urls()[0]);
                                item.setTitle(bean.getTitle());
                                item.setParams(bean.getLanding_url());
                                // Same one-based to zero-based shift as the in-house ads: position
                                // 1 gives sort 0, and position 0 is clamped to 0.
                                int sort = position - 1;
                                if (sort >= 0) {
                                    item.setSort(sort);
                                } else {
                                    item.setSort(0);
                                }
                                // Large-slot replies become type 12 and small-slot replies type
                                // 11, the same types the in-house ads use.
                                if (callType == 210521) {
                                    LogUtil.debug(AD_LOG_TAG, "收到第三方的广告信息，是大图广告，位置是：" + position);
                                    item.setType(12);
                                }
                                if (callType == 210522) {
                                    LogUtil.debug(AD_LOG_TAG, "收到第三方的广告信息，是小图广告，位置是：" + position);
                                    item.setType(11);
                                }
                                Random random = new Random();
                                // The id comes from characters 9 to 12 of the millisecond time
                                // string plus a random 1 to 100. Example: a time string ending in
                                // …2345 gives an id from 2346 to 2445.
                                item.setId(Integer.valueOf(DateUtil.getCurrentTimeMillisString().substring(9, 13)).intValue() + random.nextInt(100) + 1);
                                // Marks the item for the third-party branch of the EssayClickEvent
                                // handler, which opens params in the web view and sends the stored
                                // click reports.
                                item.setSpecialAd(true);
                                item.setClick_report(bean.getClick_urls());
                                adItems.add(item);
                                if (bean.getShow_urls() != null && bean.getShow_urls().length != 0) {
                                    LogUtil.debug(AD_LOG_TAG, "这个第三方广告需要Show_urls，数量是：" + bean.getShow_urls().length);
                                } else {
                                    LogUtil.debug(AD_LOG_TAG, "这个第三方广告不需要Show_urls");
                                }
                                // Show reports are sent here, when the ad is received.
                                requestSspAd2(bean.getShow_urls());
                            }
                        } else {
                            LogUtil.debug(AD_LOG_TAG, "这个第三方的广告错误");
                        }
                    } catch (Exception e) {
                        LogUtil.debug(AD_LOG_TAG, "这个第三方的广告错误Exception");
                        ThrowableExtension.printStackTrace(e);
                    }
                    // When every expected reply has been counted, the merged list is cached and
                    // posted. Items are in arrival order, and their sort fields carry the intended
                    // positions.
                    if (thirdPartyAdReceived == thirdPartyAdTotal) {
                        LogUtil.debug(AD_LOG_TAG, "第三方广告返回数量正确，为" + thirdPartyAdReceived);
                        if (adItems != null && adItems.size() > 0) {
                            App.getInstance().appInfo.put("HOMEPAGE_AD_V6", adItems, 86400);
                            EventBus.getDefault().post(new EssayList(adItems));
                        }
                        break;
                    }
                    LogUtil.debug(AD_LOG_TAG, "第三方广告返回数量：" + thirdPartyAdReceived + "，应有" + thirdPartyAdTotal + "条，继续等待");
                    break;

                // 违章车辆信息
                case 230110:
                    try {
                        // Car-details upload: code 1 triggers a home refresh through 800001. Any
                        // other answer clears the four wz_ entries, so the 800004 case stops
                        // uploading them on later loads.
                        ComJsonModel model = (ComJsonModel) o[1];
                        if (model != null && model.getCode() == 1) {
                            EventBus.getDefault().post(new TaggedMessage(800001));
                            break;
                        }
                        kvCache.encode("wz_plate_no", "");
                        kvCache.encode("wz_frame_no", "");
                        kvCache.encode("wz_engine_no", "");
                        kvCache.encode("wz_city", "");
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    break;

                // 首页数据
                case 800004: {
                    // Home data. An error text is shown as a toast, and a null bean shows a fixed
                    // failure toast; otherwise every block below is refreshed from the bean.
                    String error = (String) o[0];
                    if (error.length() == 0) {
                        ComJsonModel model = (ComJsonModel) o[1];
                        Gson parser = new Gson();
                        HomeBean bean = parser.fromJson(parser.toJson(model.getData()), HomeBean.class);
                        if (bean != null) {
                            try {
                                // With a plate in the reply (fax), the bullet character U+2022 is
                                // removed and the plate format checked; only valid plates update
                                // the wz_ cache. Without one, a plate cached earlier is uploaded
                                // as case 230110, but only for a logged-in user.
                                if (!StringUtils.isEmpty(bean.getMain().getFax())) {
                                    if (PlateRegexValidator.isValidPlate(bean.getMain().getFax().replace("\u2022", ""))) {
                                        kvCache.encode("wz_plate_no", bean.getMain().getFax().replace("\u2022", ""));
                                        kvCache.encode("wz_frame_no", bean.getMain().getFrameNo());
                                        kvCache.encode("wz_engine_no", bean.getMain().getEngineNo());
                                        kvCache.encode("wz_city", bean.getMain().getCity());
                                    }
                                } else if (!StringUtils.isEmpty(kvCache.decodeString("wz_plate_no", "")) && isLoggedIn()) {
                                    App.getApiClient().postJson(this, "https://api.vendor.example/api/user/@postCreateWzCarInfo", 230110, null,
                                            parser.toJson(SortedParams.buildSortedMap(
                                                    "carPlate", kvCache.decodeString("wz_plate_no", ""),
                                                    "frameNo", kvCache.decodeString("wz_frame_no", ""),
                                                    "engineNo", kvCache.decodeString("wz_engine_no", ""),
                                                    "city", kvCache.decodeString("wz_city", ""),
                                                    "carId", "0")));
                                }
                            } catch (Exception e) {
                                LogUtil.verbose(LOG_TAG, "违章信息记录失败");
                                ThrowableExtension.printStackTrace(e);
                            }
                            // While pendingHomeRefresh is set, the closed-shop overlay waits. The
                            // bean is kept for message 800009.
                            if (!pendingHomeRefresh) {
                                handleOffLineEnt(bean);
                            } else {
                                pendingHomeBean = bean;
                            }
                            setCarnoHead(bean);
                            setMaoScores(bean.getActivities());
                            setServices(bean);
                            setShopTicket(bean);
                            if (!StringUtils.isEmpty(bean.getMain().getLimitLicense())) {
                                btn_top_tip.setText(bean.getMain().getLimitLicense());
                            } else {
                                btn_top_tip.setText("");
                            }
                            // Festival and rank flags are stored for other screens. The tab
                            // background text is passed on through message 800006.
                            kvStore.encode("is_spring", bean.getMain().isSpringFestival());
                            kvStore.encode("is_rank", bean.getMain().isHasRankLink());
                            // Cached for the next start, where initHeaderViews prefills the card,
                            // coupon block and service list from it.
                            App.getInstance().appInfo.put("HOMEPAGE_MODEL_V8", bean, 2592000);
                            if (!StringUtils.isEmpty(bean.getMain().getTabBg())) {
                                EventBus.getDefault().post(new TaggedMessage(800006, bean.getMain().getTabBg()));
                            }
                            kvCache.encode("hasCarId", bean.getMain().getCarId());
                            // Set by refreshHome only when has_ticket_query was 0. Storing 1 or 2
                            // here means the guide data is not asked for again.
                            if (checkTicketQuery) {
                                if (bean.getMain().isHasHistoryTicket()) {
                                    kvStore.encode("has_ticket_query", 1);
                                    EventBus.getDefault().post(new TaggedMessage(800010));
                                } else {
                                    kvStore.encode("has_ticket_query", 2);
                                }
                                checkTicketQuery = false;
                            }
                            // The reminder badge shows at most once a day. Its tap, or the
                            // top-card tap, stores today's date in home_red_time, and the check
                            // fails until the date changes.
                            if (bean.getUserCarRemind() > 0 && !DateUtil.getTodayDate().equals(kvCache.decodeString("home_red_time", ""))) {
                                carnoTip.setVisibility(View.VISIBLE);
                                carnoTip.setOnClickListener(v -> {
                                    ARouter.getInstance().build("/my/car_list", "m_my").navigation();
                                    carnoTip.setVisibility(View.GONE);
                                    kvCache.encode("home_red_time", DateUtil.getTodayDate());
                                });
                            }
                            break;
                        }
                        showToast("数据获取失败800004,请返回重试");
                        break;
                    }
                    showToast(error);
                    break;
                }

                // 首页评论
                case 800008:
                    try {
                        // Comments: a reply without a list returns from onResult2 and leaves the
                        // views as they are.
                        if (((String) o[0]).length() == 0) {
                            ComJsonModel model = (ComJsonModel) o[1];
                            Gson parser = new Gson();
                            HomeComment comment = parser.fromJson(parser.toJson(model.getData()), HomeComment.class);
                            if (comment == null || comment.getList() == null) {
                                return;
                            }
                            // Page 1 replaces the list; later pages append to it.
                            if (pageIndex == 1) {
                                mAbPullListView.setPullLoadEnable(true);
                                comments.clear();
                                commentAdapter.notifyDataSetChanged();
                            }
                            if (comment.getList().size() > 0) {
                                comments.addAll(comment.getList());
                            }
                            // No comments at all hides the title and footer and disables loading
                            // more. Comments plus an empty page show the end footer and disable
                            // loading. A non-empty page keeps loading on. Example: page 3 returns
                            // 0 items after 20 shown, so the footer appears and load-more stops.
                            if (comments.size() == 0) {
                                commentTitle.setVisibility(View.GONE);
                                footBody.setVisibility(View.GONE);
                                mAbPullListView.setPullLoadEnable(false);
                            } else {
                                commentTitle.setVisibility(View.VISIBLE);
                                if (comment.getList().size() == 0) {
                                    footBody.setVisibility(View.VISIBLE);
                                    mAbPullListView.setPullLoadEnable(false);
                                } else {
                                    footBody.setVisibility(View.GONE);
                                    mAbPullListView.setPullLoadEnable(true);
                                }
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    // 弹出下线商户提示, 已提示过则请求平台弹窗广告
    private void handleOffLineEnt(HomeBean bean) {
        // Shows the closed-shop overlay at most once per shop id, keeping the seen ids as a comma
        // list in ent_off. The platform popup request (10001) is sent only when no overlay shows,
        // and needPlatformBanners limits it to once per fragment instance.
        if (bean == null) {
            return;
        }
        if (bean.getMain().getOffLineEnt() != null && bean.getMain().getOffLineEnt().getEntId() > 0) {
            // Example: ent_off is 12,34. Shop 34 counts as seen, so the popup request runs
            // instead; shop 56 shows the overlay and ent_off becomes 12,34,56.
            if (!StringUtils.isEmpty(kvCache.decodeString("ent_off"))) {
                String[] shownIds = kvCache.decodeString("ent_off").split(",");
                boolean notShown = true;
                for (String id : shownIds) {
                    if (id.equals("" + bean.getMain().getOffLineEnt().getEntId())) {
                        notShown = false;
                        break;
                    }
                }
                if (notShown) {
                    ent_off_bg.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(ent_off_img, "res://" + getActivity().getPackageName() + "/" + R.drawable.home_ent_off_img);
                    ent_off_tv.setText(bean.getMain().getOffLineEnt().getContent());
                    kvCache.encode("ent_off", kvCache.decodeString("ent_off") + "," + bean.getMain().getOffLineEnt().getEntId());
                } else if (needPlatformBanners) {
                    // lastId sends the popup id last stored in homeStore, so the server knows
                    // which popup was already seen.
                    App.getApiClient().get(this, "https://api.vendor.example/api/user/@getPlatformBanners", 10001,
                            SortedParams.buildSortedMap("lastId", "" + String.valueOf(homeStore.getAdId().get())));
                    needPlatformBanners = false;
                }
            } else {
                // First overlay ever: ent_off starts as this one id, with no leading comma.
                ent_off_bg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(ent_off_img, "res://" + getActivity().getPackageName() + "/" + R.drawable.home_ent_off_img);
                ent_off_tv.setText(bean.getMain().getOffLineEnt().getContent());
                kvCache.encode("ent_off", "" + bean.getMain().getOffLineEnt().getEntId());
            }
        } else if (needPlatformBanners) {
            App.getApiClient().get(this, "https://api.vendor.example/api/user/@getPlatformBanners", 10001,
                    SortedParams.buildSortedMap("lastId", "" + String.valueOf(homeStore.getAdId().get())));
            needPlatformBanners = false;
        }
        // Clears the bean kept by case 800004, whichever branch ran.
        pendingHomeBean = null;
    }

    // 首页各模块适配器
    private MoreServiceAdapter serviceAdapter;
    private EnterpriseAdapter enterpriseAdapter;
    /**
     * Recreated by setModelGrid each time the grid gets a new list.
     */
    private ModelAdapter modelAdapter;

    // 是否需要记录历史券查询结果
    private boolean checkTicketQuery = false;

    // 待处理的登陆链接
    private boolean pendingAvatarLink = false;
    /**
     * Link to open after login, set by a logged-out top-card tap.
     */
    private String pendingAvatarUrl = "";

    // 待处理的分享链接
    private boolean hasPendingShare = false;
    /**
     * Link received through message 800007, opened by onResume after login.
     */
    private String pendingShareUrl = "";

    // 更新相关功能
    private boolean silentUpdate = false;
    /**
     * Update note and name from the last version reply, used by MyReceiver.
     */
    private String updateNote = "";
    private String updateName = "";
    private MyReceiver updateReceiver = null;

    private String cityName = "";
    /**
     * A boxed Boolean, set true by a user-started location request and cleared once its failure
     * dialog has been shown.
     */
    private Boolean locating = false;

    // 薅羊毛模块状态
    private int maoState = 0;
    /**
     * maoState and scoreState are 0 until their setter first runs, then 1 for content and 2 for
     * none. refreshBannerVisibility waits until both are non-zero.
     */
    private int scoreState = 0;

    /* 从其他页面返回首页后是否刷新首页 */
    private boolean refreshOnResume = false;
    /**
     * Starts true. Set false after the first popup request, so later home replies do not request
     * it again.
     */
    private boolean needPlatformBanners = true;
    /**
     * The first location reply, success or failure, starts the label request and through it the
     * banner chain. Later replies skip it.
     */
    private boolean firstLocate = true;

    /**
     * Passed to ShareHelper by the coupon block's share button. An SMS result returns early, and
     * the other callbacks take no action.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.SMS) {
                return;
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

    /**
     * Location replies: request types 9000016 (user tap) and 9000017, or location flag 2, are
     * handled, and all other events are ignored. Every handled path ends in refreshHome(1).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigEvent g) {
        LogUtil.debug("location", LOG_TAG + "：" + g.getRequestType());
        if (g == null) return;
        if (g.getRequestType() == 9000016 || g.getLocationFlag() == 2 || g.getRequestType() == 9000017) {
            if (firstLocate) {
                this.loadUserLabels();
                firstLocate = false;
            }
            // A named city updates the title and fetches districts when none are cached for the
            // current ad code. Only a user-started request (9000016) gets the success toast.
            if (!StringUtils.isEmpty(g.getLocation().getCity())) {
                cityName = g.getLocation().getCity();
                btn_top_city.setText(cityName);
                if (g.getRequestType() == 9000016) {
                    showToast("定位成功!");
                }
                ArrayList<CityDistrictBean> districtBeans = (ArrayList<CityDistrictBean>) App.getInstance().appInfo.getObject(app.getSettings().getAdCode() + "_CITY_DISTRICT_ACHE");
                if (null == districtBeans || districtBeans.size() == 0)
                    App.getApiClient().get(this, "https://api.vendor.example/api/user/@findByCityIdForDistrict", 50114, null);
                refreshHome(1);
            } else {
                // Without a city, the cached city is used if there is one. Only when there is none
                // does the title ask to locate again, and the dialog appears only for a
                // user-started request.
                if (!StringUtils.isEmpty(app.getCachedCity())) {
                    cityName = app.getCachedCity();
                    btn_top_city.setText(cityName);
                    LogUtil.debug(AD_LOG_TAG, "定位失败，错误码：" + g.getLocType());
                    refreshHome(1);
                } else {
                    btn_top_city.setText("重新定位");
                    showToast("定位失败，错误码：" + g.getLocType());
                    LogUtil.debug(AD_LOG_TAG, "定位失败，错误码：" + g.getLocType());
                    refreshHome(1);
                    if (locating) {
                        this.showLocationFailedDialog();
                        locating = false;
                    }
                }
            }
        }
    }

    // 检测首页Essay点击事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EssayClickEvent event) {
        // Tap events from the essay list: action 1 opens an ad, 3 opens a topic, 4 and 5 start
        // sharing to friends or to moments.
        if (event != null) {

            // 点击广告
            if (event.getAction() == 1) {
                // Any playing video is released before leaving the screen.
                JZVideoPlayer.releaseAllVideos();
                // 第三方的广告
                if (event.getItem().isSpecialAd()) {
                    // Third-party ads open their landing URL in the web view when one exists, and
                    // click reports are sent even without one.
                    if (!StringUtils.isEmpty(event.getItem().getParams())) {
                        LogUtil.debug(AD_LOG_TAG, "第三方广告可以跳转");
                        ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", event.getItem().getParams()).navigation();
                    } else {
                        LogUtil.debug(AD_LOG_TAG, "第三方广告URL是空");
                    }

                    reportClicks(event.getItem().getClick_report(), event.getDownX() + "",
                            event.getDownY() + "", event.getUpX() + "",
                            event.getUpY() + "", event.getScreenDownX() + "",
                            event.getScreenDownY() + "", event.getScreenUpX() + "",
                            event.getScreenUpY() + "");
                    return;
                }

                // 自家的广告
                if (event.getItem().getType() == 11 || event.getItem().getType() == 12 || event.getItem().getType() == 13) {
                    // In-house ads open through the app's route handler, using the banner link
                    // kept in params.
                    this.openLink(event.getItem().getParams());

                    // Source 1 is not logged here. Source 2 and any other source log event 193
                    // with the ad type.
                    if (event.getSource() != 1) {
                        if (event.getSource() == 2) {
                            MobclickAgent.onEvent(getActivity(), "193", "发现模块的广告" + event.getItem().getType());
                        } else {
                            MobclickAgent.onEvent(getActivity(), "193", "未知模块的广告" + event.getItem().getType());
                        }
                    }
                }
            }

            //如果是点击文章话题的情况
            if (event.getAction() == 3) {
                // Topics open a fixed web page with the item id as Aid, tagged with a share source
                // for statistics.
                ARouter.getInstance().build("/web/main", "m_main")
                        .withString("defaultUrl", "https://m.vendor.example/topic/index/detail?Aid=" + event.getItem().getId())
                        .withString("shareSource", "新发现分享统计").navigation();
                MobclickAgent.onEvent(getActivity(), "193", "话题栏目，来自" + event.getSource());
            }

            //如果是点击文章分享朋友的情况
            if (event.getAction() == 4) {
                if (event.getSource() == 1) {
                    // The same item is posted again as action 6 with source 1; actions 6 and 7
                    // have no branch in this class.
                    EventBus.getDefault().post(new EssayClickEvent(event.getItem(), 6, 1));
                    MobclickAgent.onEvent(getActivity(), "191", "首页新发现分享好友");
                }
            }

            //如果是点击文章分享朋友圈的情况
            if (event.getAction() == 5) {
                if (event.getSource() == 1) {
                    EventBus.getDefault().post(new EssayClickEvent(event.getItem(), 7, 1));
                    // The loader shown here is closed by message 200003 or 200004.
                    showLoading("正在生成分享图片，请稍候！");
                    MobclickAgent.onEvent(getActivity(), "191", "首页新发现分享朋友圈");
                }
            }
        }
    }

    // 上报Banner曝光
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TextItem msg) {
        // Reports banner exposure. The text is a comma list of ids prefixed with 1000, from
        // setAdGallery or case 10001, and empty text is skipped.
        if (msg == null || StringUtils.isEmpty(msg.getText())) {
            return;
        }
        // Reply uses callType 10, which onResult2 ignores.
        App.getApiClient().postJson(this, "https://api.vendor.example/api/user/@setBannerExposure", 10, null, gson.toJson(SortedParams.buildSortedMap("BannerIds", msg.getText())));
    }

    // 选择城市后刷新首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CitySelection cs) {
        // Index 0 is the picker opened by the location button with selectCityType 0. The choice
        // sets the app's current and cached city, province and ad code, then registers the push
        // alias and tags again.
        if (cs != null) {
            if (cs.getIndex() == 0) {
                LogUtil.debug(LOG_TAG, "SelectCity");
                cityName = cs.getCity().getCity();
                btn_top_city.setText(cityName);
                app.setCity(cityName);
                app.setProvince(cs.getCity().getProvince());
                app.setAdCode(cs.getCity().getCityCode());
                app.setCachedCity(cityName);
                app.setCachedProvince(cs.getCity().getProvince());

                PushAliasHelper.setAliasAndTags(getActivity(), getMobile(), isLoggedIn(), PackageUtil.getVersionName(getActivity()), app.getCachedCity(), app.getCachedProvince());
                // Type 2, so the banner cache is reset and banners load for the new city.
                refreshHome(2);
            }
        }
    }

    // 地图导航
    // DialogNavi posts LocationData(mapApp, startLon, startLat, finishLon, finishLat).
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationData navigation) {
        // mapApp 0 uses web navigation, 1 uses app navigation with a web fallback, and 2 and 3
        // hand only the destination to other map apps. Coordinates are parsed with Double.valueOf,
        // so a value that is not numeric throws here.
        switch (navigation.getMapApp()) {
            case 0:
                openWebBaiduNavi(Double.valueOf(navigation.getStartLon()), Double.valueOf(navigation.getStartLat()),
                        Double.valueOf(navigation.getFinishLon()), Double.valueOf(navigation.getFinishLat()));
                break;
            case 1:
                openBaiduNavi(Double.valueOf(navigation.getStartLon()), Double.valueOf(navigation.getStartLat()),
                        Double.valueOf(navigation.getFinishLon()), Double.valueOf(navigation.getFinishLat()));
                break;
            case 2:
                openAmapNavi("" + navigation.getFinishLon(), "" + navigation.getFinishLat());
                break;
            case 3:
                openTencentNavi("" + navigation.getFinishLon(), "" + navigation.getFinishLat());
                break;
            default:
                break;
        }
    }

    private void openWebBaiduNavi(Double startLng, Double startLat, Double endLng, Double endLat) {
        // LatLng takes latitude first, so the parameters are passed in swapped order.
        LatLng start = new LatLng(startLat, startLng);
        LatLng end = new LatLng(endLat, endLng);
        NaviParaOption option = new NaviParaOption().startPoint(start).endPoint(end);
        try {
            BaiduMapNavigation.openWebBaiduMapNavi(option, getActivity());
        } catch (Exception e) {
            showToast("地址解析失败");
        }
    }

    /**
     * If app navigation throws, for example with no map app installed, the web route is tried with
     * the same option, and a second failure is ignored.
     */
    private void openBaiduNavi(Double startLng, Double startLat, Double endLng, Double endLat) {
        LatLng start = new LatLng(startLat, startLng);
        LatLng end = new LatLng(endLat, endLng);
        NaviParaOption option = new NaviParaOption().startPoint(start).endPoint(end);
        try {
            BaiduMapNavigation.openBaiduMapNavi(option, getActivity());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            try {
                BaiduMapNavigation.openWebBaiduMapNavi(option, getActivity());
            } catch (Exception e2) {
            }
        }
    }

    private boolean openAmapNavi(String lng, String lat) {
        try {
            // The URI takes the converted latitude (wantLng false) first and the longitude second.
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("androidamap://navi?lat="
                            + bdToGcj(Double.valueOf(lng).doubleValue(), Double.valueOf(lat).doubleValue(), false) + "&lon="
                            + bdToGcj(Double.valueOf(lng).doubleValue(), Double.valueOf(lat).doubleValue(), true) + "&dev=0&style=2"));
            // setPackage limits the intent to one app. If it is missing, startActivity throws
            // ActivityNotFoundException, which is caught, and false is returned.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
            return true;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    private boolean openTencentNavi(String lng, String lat) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // tocoord is latitude,longitude, both converted by bdToGcj. No package is set, so any
            // app that handles the scheme may open it.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord="
                    + bdToGcj(Double.valueOf(lng).doubleValue(), Double.valueOf(lat).doubleValue(), false) + ","
                    + bdToGcj(Double.valueOf(lng).doubleValue(), Double.valueOf(lat).doubleValue(), true)));
            startActivity(intent);
            return true;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return false;
        }
    }

    // 百度坐标转换为火星坐标, wantLng为true时返回经度, 否则返回纬度
    private Double bdToGcj(double lng, double lat, boolean wantLng) {
        // Removes the fixed offsets, converts to polar form, adjusts radius and angle by small
        // sine and cosine terms, and converts back. Example: lng 116.4065 and lat 39.906 give x =
        // 116.4 and y = 39.9 before the correction.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - Math.sin(y * 52.35987755982988) * 2e-05;
        double theta = Math.atan2(y, x) - Math.cos(x * 52.35987755982988) * 3e-06;
        if (wantLng) {
            return z * Math.cos(theta);
        }
        return z * Math.sin(theta);
    }

    // 首页模块适配器
    static class ModelHolder {
        LinearLayout button;
        SimpleDraweeView image;
        TextView title;
    }

    /**
     * Cells for the model 74 grid. Each tap posts TaggedMessage 10006 with the link, which this
     * class's handler opens, then logs analytics.
     */
    class ModelAdapter extends BaseAdapter {

        private final Context context;
        private final List<BannerBean> items;
        private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;

        ModelAdapter(Context context, List<BannerBean> items) {
            this.context = context;
            this.items = items;
            imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        }

        @Override
        public int getCount() {
            // A null list counts as 0 items, so the grid stays empty instead of throwing.
            return items == null || items.size() == 0 ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ModelHolder holder;
            // Recycled cells reuse the holder stored in the tag, so each row runs findViewById
            // only once.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.home2_head_model_item, null);
                holder = new ModelHolder();
                holder.button = (LinearLayout) convertView.findViewById(R.id.model_btn);
                holder.image = (SimpleDraweeView) convertView.findViewById(R.id.model_img);
                holder.title = (TextView) convertView.findViewById(R.id.model_tv);
                convertView.setTag(holder);
            } else {
                holder = (ModelHolder) convertView.getTag();
            }

            final BannerBean bean = items.get(i);

            ImageLoader.loadImageSized(holder.image, bean.getImg(), "-2", "");
            holder.title.setText(bean.getTitle());
            // A new listener on each bind, capturing the current bean, so a recycled cell opens
            // its new item.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    EventBus.getDefault().post(new TaggedMessage(10006, 1, bean.getLink()));

                    MobclickAgent.onEvent(getActivity(), "194", "首页模块统计");
                    // Link "1", or a title containing 洗车, also logs event 173.
                    if (bean.getLink().equals("1") || bean.getTitle().contains("洗车")) {
                        MobclickAgent.onEvent(getActivity(), "173", "顶部模块");
                    }

                    // Example: link 43 is logged as 43 under 186 or 185, depending on login state;
                    // a URL link throws in Integer.valueOf, so its title is logged instead.
                    try {
                        // 链接为数字时统计链接, 否则统计标题
                        Integer.valueOf(bean.getLink());

                        if (isLoggedIn()) {
                            MobclickAgent.onEvent(getActivity(), "186", bean.getLink());
                        } else {
                            MobclickAgent.onEvent(getActivity(), "185", bean.getLink());
                        }
                    } catch (Exception e) {
                        if (isLoggedIn()) {
                            MobclickAgent.onEvent(getActivity(), "186", bean.getTitle());
                        } else {
                            MobclickAgent.onEvent(getActivity(), "185", bean.getTitle());
                        }
                    }
                }
            });
            return convertView;
        }
    }

    static class EnterpriseHolder {
        LinearLayout button;
        SimpleDraweeView image;
        TextView title;
        TextView content;
    }

    /**
     * Shows the three distinct shops chosen by setShopTicket. A tap opens the store page by entId
     * and logs which kind of description it had.
     */
    class EnterpriseAdapter extends BaseAdapter {

        private final Context context;
        private final List<HomeEnterpriseBean> items;

        EnterpriseAdapter(Context context, List<HomeEnterpriseBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null || items.size() == 0 ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            EnterpriseHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.home2_head_shop_ent, null);
                holder = new EnterpriseHolder();
                holder.button = (LinearLayout) convertView.findViewById(R.id.shop_btn);
                holder.image = (SimpleDraweeView) convertView.findViewById(R.id.shop_img);
                holder.title = (TextView) convertView.findViewById(R.id.shop_title);
                holder.content = (TextView) convertView.findViewById(R.id.shop_content);
                convertView.setTag(holder);
            } else {
                holder = (EnterpriseHolder) convertView.getTag();
            }

            final HomeEnterpriseBean bean = items.get(i);

            ImageLoader.loadImageSized(holder.image, bean.getImg(), "2", "");
            holder.title.setText(bean.getEntName());
            // With a distance the line reads distance | description, for example 1.2km | nearby
            // text; otherwise it shows the description alone.
            if (!StringUtils.isEmpty(bean.getDistance())) {
                holder.content.setText(bean.getDistance() + " | " + bean.getDes());
            } else {
                holder.content.setText(bean.getDes());
            }
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/store/main", "m_shop").withString("entId", bean.getEntId() + "").navigation();

                    // The checks run in order, so a description containing 榜 is logged as the
                    // ranking case even if it also contains 常去.
                    if (bean.getDes().contains("榜")) {
                        MobclickAgent.onEvent(getActivity(), "194", "券模块-商铺跳转-榜单");
                    } else if (bean.getDes().contains("常去")) {
                        MobclickAgent.onEvent(getActivity(), "194", "券模块-商铺跳转-常去");
                    } else if (bean.getDes().contains("附近")) {
                        MobclickAgent.onEvent(getActivity(), "194", "券模块-商铺跳转-附近");
                    } else {
                        MobclickAgent.onEvent(getActivity(), "194", "券模块-商铺跳转-else");
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Receives the update broadcast registered in onActivityCreated. The path extra becomes the
     * url of UpdateActivity2 with type 3, together with the note and name saved by case 210403. An
     * intent without extras throws here.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String updateUrl = intent.getExtras().getString("path");
            Intent intent2 = new Intent(getActivity(), UpdateActivity2.class);
            intent2.putExtra("type", 3);
            intent2.putExtra("body", updateNote);
            intent2.putExtra("url", updateUrl);
            intent2.putExtra("version", updateName);
            startActivity(intent2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI, which completes share flows started from this fragment.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    static class MoreServiceHolder {
        RelativeLayout button;
        ImageView image;
        TextView title;
        TextView content;
        TextView des;
    }

    /**
     * Rows for the service list, from the server or the built-in pair in setServices. A tap posts
     * 10006 with the link and logs analytics.
     */
    class MoreServiceAdapter extends BaseAdapter {

        private final Context context;
        private final List<HomeServiceBean> items;
        private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;

        MoreServiceAdapter(Context context, List<HomeServiceBean> items) {
            this.context = context;
            this.items = items;
            imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        }

        @Override
        public int getCount() {
            return items == null || items.size() == 0 ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            MoreServiceHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.home2_head_more_item, null);
                holder = new MoreServiceHolder();
                holder.button = (RelativeLayout) convertView.findViewById(R.id.more_btn);
                holder.image = (ImageView) convertView.findViewById(R.id.more_img);
                holder.title = (TextView) convertView.findViewById(R.id.more_title);
                holder.content = (TextView) convertView.findViewById(R.id.more_content);
                holder.des = (TextView) convertView.findViewById(R.id.more_des);
                convertView.setTag(holder);
            } else {
                holder = (MoreServiceHolder) convertView.getTag();
            }

            final HomeServiceBean bean = items.get(i);

            imageLoader.displayImage(bean.getImg(), holder.image);
            holder.title.setText(bean.getTitle());
            holder.content.setText(bean.getContent());
            holder.des.setText(bean.getButton().getName());
            ((GradientDrawable) holder.des.getBackground().mutate()).setColor(Color.parseColor(bean.getButton().getColor()));
            holder.button.setBackgroundColor(Color.parseColor(bean.getBgColor()));
            holder.button.setOnClickListener(v -> {
                EventBus.getDefault().post(new TaggedMessage(10006, 1, bean.getLink()));
                MobclickAgent.onEvent(getActivity(), "194", "更多洗车服务");
                MobclickAgent.onEvent(getActivity(), "197", bean.getTitle());
            });
            return convertView;
        }
    }

    // 待刷新首页
    @Autowired
    boolean pendingHomeRefresh = false;
    /**
     * pendingHomeRefresh is filled by ARouter injection. While it is true, case 800004 parks its
     * bean here until message 800009 arrives.
     */
    private HomeBean pendingHomeBean = null;

    // 顶部轮播广告
    public void setAdGallery(ArrayList<BannerBean> items) {
        // Turns the banners into gallery items, with one built-in image when there are none. The
        // helper is rebuilt and started, then the ids are posted for exposure. Example: ids 5 and
        // 17 become 10005,100017.
        try {
            ArrayList<CddAdBean> ads = new ArrayList<>();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    CddAdBean ad = new CddAdBean();
                    ad.setImg(items.get(i).getImg());
                    ad.setUrl(items.get(i).getLink());
                    ad.setId(items.get(i).getId());
                    ad.setIsWeb(true);
                    ads.add(ad);
                }
            }
            if (ads.size() <= 0) {
                CddAdBean ad = new CddAdBean();
                ad.setImg("https://img.vendor.example/banner/20181108170811505554.jpg");
                ad.setUrl("https://m.vendor.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.vendor.example%2Fplatinum%2Findex%2Fdetail%3FpChannel%3DkIY1fMGTGdq6HFTHuJF0wA%3D%3D&location=0&flag=0&cddfrom=10003045&id=10003045&openTb=0");
                ad.setIsWeb(true);
                ads.add(ad);
            }
            // Clears the previous gallery first, because this runs at startup and again on each
            // 10103 message.
            adGallery.removeAllViews();
            this.topFadeHeight = (int) (getScreenWidth() / 1.8);
            adGalleryHelper = new AdGalleryHelper(getActivity(), ads, 6000, 0.6, 0.0, 1);
            adGallery.addView(adGalleryHelper.getRoot());
            adGalleryHelper.startGallery();
            String ids = "";
            for (int i = 0; i < ads.size(); i++) {
                if (i == 0) {
                    ids = "1000" + ads.get(i).getId();
                } else {
                    ids = ids + ",1000" + ads.get(i).getId();
                }
            }
            EventBus.getDefault().post(new TextItem(ids));
        } catch (Exception e) {
            LogUtil.verbose(LOG_TAG, "首页顶部轮询广告--设置失败");
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Adds one HomeMaoBanner per item, then records 1 or 2 in maoState for
     * refreshBannerVisibility.
     */
    public void setMaoBanners(ArrayList<BannerBean> items) {
        try {
            maoBanner.removeAllViews();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    HomeMaoBanner mb = new HomeMaoBanner(getActivity());
                    mb.setBanner(items.get(i).getImg(), items.get(i).getLink());
                    maoBanner.addView(mb);
                }
                maoState = 1;
            } else {
                maoState = 2;
            }
            this.refreshBannerVisibility();
        } catch (Exception e) {
            LogUtil.verbose(LOG_TAG, "一起薅羊毛banner--设置失败");
        }
    }

    public void setMaoScores(ArrayList<BannerBean> items) {
        try {
            // The score row shows only for 1 to 3 items; more than 3 hides it, the same as an
            // empty list.
            if (items != null && items.size() != 0 && items.size() <= 3) {
                maoScore.setVisibility(View.VISIBLE);
                scoreState = 1;
                switch (items.size()) {
                    case 1:
                        maoScore1.setVisibility(View.VISIBLE);
                        // Unused slots become INVISIBLE, not GONE, so they keep their space and
                        // the filled icons stay in place.
                        maoScore2.setVisibility(View.INVISIBLE);
                        maoScore3.setVisibility(View.INVISIBLE);
                        bindScoreItem(maoScore1, items.get(0).getImg(), items.get(0).getLink());
                        break;
                    case 2: {
                        maoScore1.setVisibility(View.VISIBLE);
                        maoScore2.setVisibility(View.VISIBLE);
                        maoScore3.setVisibility(View.INVISIBLE);
                        bindScoreItem(maoScore1, items.get(0).getImg(), items.get(0).getLink());
                        bindScoreItem(maoScore2, items.get(1).getImg(), items.get(1).getLink());
                        break;
                    }
                    case 3: {
                        maoScore1.setVisibility(View.VISIBLE);
                        maoScore2.setVisibility(View.VISIBLE);
                        maoScore3.setVisibility(View.VISIBLE);
                        bindScoreItem(maoScore1, items.get(0).getImg(), items.get(0).getLink());
                        bindScoreItem(maoScore2, items.get(1).getImg(), items.get(1).getLink());
                        bindScoreItem(maoScore3, items.get(2).getImg(), items.get(2).getLink());
                        break;
                    }
                }
            } else {
                maoScore.setVisibility(View.GONE);
                scoreState = 2;
            }
            this.refreshBannerVisibility();
        } catch (Exception e) {
            LogUtil.verbose(LOG_TAG, "一起薅羊毛score--设置失败");
        }
    }

    /**
     * Taps with an empty URL do nothing. Others post 10006 and log events 194 and 196.
     */
    public void bindScoreItem(SimpleDraweeView icon, String img, final String url) {
        ImageLoader.loadImageSized(icon, img, "-2", "");
        icon.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(url)) {
                EventBus.getDefault().post(new TaggedMessage(10006, 1, url));
                MobclickAgent.onEvent(getActivity(), "194", "薅羊毛-score");
                MobclickAgent.onEvent(getActivity(), "196", url);
            }
        });
    }

    /**
     * Acts only after both the banner strip and the score row have reported. The whole block hides
     * only when both are empty.
     */
    public void refreshBannerVisibility() {
        if (maoState == 0 || scoreState == 0) {
            return;
        }
        if (maoState == 2 && scoreState == 2) {
            maoBody.setVisibility(View.GONE);
        } else {
            maoBody.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the coupon block from the ticket and picks up to three shops. A null bean or ticket
     * leaves the block as it was.
     */
    public void setShopTicket(HomeBean bean) {
        try {
            if (bean == null) {
                return;
            }
            if (bean.getTicket() == null) {
                return;
            }
            shopPricePayTip.setText(bean.getTicket().getPayTip());
            shopPay.setText(bean.getTicket().getPay());
            // The struck-through member price is shown only when a pay description also exists.
            if (!StringUtils.isEmpty(bean.getTicket().getPayDes())) {
                shopPayDes.setVisibility(View.VISIBLE);
                shopPayDes.setText(bean.getTicket().getPayDes());
                if (!StringUtils.isEmpty(bean.getTicket().getVipPrice())) {
                    shopVipPrice.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString(bean.getTicket().getVipPrice());
                    // The span covers the whole string, from 0 to its length.
                    spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    shopVipPrice.setText(spannableString);
                } else {
                    shopVipPrice.setVisibility(View.GONE);
                }
            } else {
                shopVipPrice.setVisibility(View.GONE);
                shopPayDes.setVisibility(View.GONE);
            }

            // The tap uses the bean captured at bind time. Logged-out taps open login. Logged-in
            // taps set refreshOnResume, then open the ticket when ticketId > 0, or the pay page
            // for the serviceId otherwise.
            shopPriceBtn.setOnClickListener(v -> {
                if (!isLoggedIn()) {
                    openLogin("home_bai_kuang");
                    MobclickAgent.onEvent(getActivity(), "194", "券模块-登陆");
                    return;
                }
                refreshOnResume = true;
                if (bean.getTicket().getTicketId() > 0) {
                    ARouter.getInstance().build("/ticket/code", "m_my").withInt("couponID", bean.getTicket().getTicketId()).navigation();
                    MobclickAgent.onEvent(getActivity(), "194", "券模块-有券");
                } else {
                    ARouter.getInstance()
                            .build("/pay/main", "m_main")
                            .withInt("type", 1)
                            .withString("serviceid", bean.getTicket().getServiceId() + "")
                            .withString("entid", "1")
                            .withString("activityId", "0")
                            .withString("activityChannelId", "0")
                            .withString("billprice", "0")
                            .withString("mi", "0")
                            .withString("num", "1")
                            .withString("category", "1")
                            .withString("memo", "")
                            .navigation();
                    MobclickAgent.onEvent(getActivity(), "194", "券模块-无券");
                }
            });

            if (bean == null || bean.getEnterprise() == null || bean.getEnterprise().size() <= 0) {
                shopGrid.setVisibility(View.GONE);
            } else {
                // 去重后最多取3个商户
                ArrayList<HomeEnterpriseBean> items = new ArrayList<>();
                // Removes duplicate shops by entId, keeping the first of each, and stops at 3; the
                // grid shows only with exactly 3. Example: ids 7, 7, 9, 12 show 7, 9, 12; ids 7,
                // 9, 9 leave two and hide the grid.
                for (HomeEnterpriseBean b : bean.getEnterprise()) {
                    if (items.size() == 0) {
                        items.add(b);
                    } else {
                        boolean flag = true;
                        for (HomeEnterpriseBean c : items) {
                            if (c.getEntId() == b.getEntId()) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            items.add(b);
                        }
                    }
                    if (items.size() >= 3) {
                        break;
                    }
                }
                if (items.size() == 3) {
                    shopGrid.setVisibility(View.VISIBLE);
                    enterpriseAdapter = new EnterpriseAdapter(getActivity(), items);
                    shopGrid.setAdapter(enterpriseAdapter);
                } else {
                    shopGrid.setVisibility(View.GONE);
                }
            }

            // The share button stores the title in homeStore, then opens ShareHelper with the
            // ticket's share fields.
            if (bean.getTicket().isHasShardTip()) {
                shopBtnRed.setVisibility(View.VISIBLE);
                shopBtnView.setVisibility(View.VISIBLE);
                shopBtnRed.setOnClickListener(v -> {
                    homeStore.getLastShareTitle().put(bean.getTicket().getShareTitle());
                    new ShareHelper(getActivity(),
                            bean.getTicket().getShareTitle(),
                            bean.getTicket().getShareText(),
                            bean.getTicket().getShareUrl(),
                            bean.getTicket().getShareImgUrl(),
                            shareListener,
                            bean.getTicket().getShareChannel(),
                            "0",
                            bean.getTicket().getSharePath(),
                            bean.getTicket().getShareName()).open2();
                    MobclickAgent.onEvent(getActivity(), "194", "券模块-分享红包");
                });
            } else {
                shopBtnRed.setVisibility(View.GONE);
                shopBtnView.setVisibility(View.GONE);
            }

            // Opens the shop list screen and logs two analytics events.
            shopBtnList.setOnClickListener(v -> {
                ARouter.getInstance().build("/setting/self_clean", "m_shop").navigation();
                MobclickAgent.onEvent(getActivity(), "173", "券模块按钮");
                MobclickAgent.onEvent(getActivity(), "194", "券模块-查看商户");
            });
        } catch (Exception e) {
            LogUtil.verbose(LOG_TAG, "商户价格券模块--设置失败");
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void setModelBanners(ArrayList<BannerBean> items) {
        try {
            // When model 74 is empty, a built-in JSON list of ten grid entries in the same
            // BannerBean shape is parsed with Gson and shown instead.
            if (items != null && items.size() > 0) {
                setModelGrid(items);
            } else {
                ArrayList<BannerBean> modelList = (ArrayList<BannerBean>) new Gson().fromJson("[{\n" +
                        "\t\"BgColor\": \"#FFFFFF\",\n" +
                        "\t\"Content\": \"\",\n" +
                        "\t\"Duration\": 2500,\n" +
                        "\t\"Id\": 1225,\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190218131500971236.png\",\n" +
                        "\t\"IsSkipable\": false,\n" +
                        "\t\"LabelIds\": \"\",\n" +
                        "\t\"Link\": \"1\",\n" +
                        "\t\"MatchFlag\": false,\n" +
                        "\t\"ModelId\": 74,\n" +
                        "\t\"Price\": \"0\",\n" +
                        "\t\"Sort\": 10,\n" +
                        "\t\"Title\": \"特惠洗车\",\n" +
                        "\t\"Type\": 11\n" +
                        "}, {\n" +
                        "\t\"BgColor\": \"#FFFFFF\",\n" +
                        "\t\"Content\": \"\",\n" +
                        "\t\"Duration\": 2500,\n" +
                        "\t\"Id\": 1226,\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190218131515205062.png\",\n" +
                        "\t\"IsSkipable\": false,\n" +
                        "\t\"LabelIds\": \"\",\n" +
                        "\t\"Link\": \"43\",\n" +
                        "\t\"MatchFlag\": false,\n" +
                        "\t\"ModelId\": 74,\n" +
                        "\t\"Price\": \"0\",\n" +
                        "\t\"Sort\": 20,\n" +
                        "\t\"Title\": \"违章查询\",\n" +
                        "\t\"Type\": 11\n" +
                        "}, {\n" +
                        "\t\"BgColor\": \"#FFFFFF\",\n" +
                        "\t\"Content\": \"\",\n" +
                        "\t\"Duration\": 2500,\n" +
                        "\t\"Id\": 1227,\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190218131525348174.png\",\n" +
                        "\t\"IsSkipable\": false,\n" +
                        "\t\"LabelIds\": \"\",\n" +
                        "\t\"Link\": \"27\",\n" +
                        "\t\"MatchFlag\": false,\n" +
                        "\t\"ModelId\": 74,\n" +
                        "\t\"Price\": \"0\",\n" +
                        "\t\"Sort\": 30,\n" +
                        "\t\"Title\": \"加油充值\",\n" +
                        "\t\"Type\": 11\n" +
                        "}, {\n" +
                        "\t\"BgColor\": \"#FFFFFF\",\n" +
                        "\t\"Content\": \"\",\n" +
                        "\t\"Duration\": 2500,\n" +
                        "\t\"Id\": 1228,\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190218131533460241.png\",\n" +
                        "\t\"IsSkipable\": false,\n" +
                        "\t\"LabelIds\": \"-542\",\n" +
                        "\t\"Link\": \"https://m.vendor.example/Package/TransferForStatistics?url=https%3A%2F%2Finsure.vendor.example%2F&location=0&flag=0&cddfrom=10001228&id=10001228&openTb=0\",\n" +
                        "\t\"MatchFlag\": false,\n" +
                        "\t\"ModelId\": 74,\n" +
                        "\t\"Price\": \"0\",\n" +
                        "\t\"Sort\": 40,\n" +
                        "\t\"Title\": \"特价车险\",\n" +
                        "\t\"Type\": 11\n" +
                        "}, {\n" +
                        "\t\"BgColor\": \"#FFFFFF\",\n" +
                        "\t\"Content\": \"\",\n" +
                        "\t\"Duration\": 2500,\n" +
                        "\t\"Id\": 1584,\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190708142626194550.png\",\n" +
                        "\t\"IsSkipable\": false,\n" +
                        "\t\"LabelIds\": \"\",\n" +
                        "\t\"Link\": \"https://m.vendor.example/Package/TransferForStatistics?url=https%3A%2F%2Fm.partner.example%2Fcpaint%2Fweixin%2Findex%3Futm_source%3D2598_2622%26utm_campaign%3D2040&location=0&flag=0&cddfrom=10003053&id=10003053&openTb=0\",\n" +
                        "\t\"MatchFlag\": false,\n" +
                        "\t\"ModelId\": 74,\n" +
                        "\t\"Price\": \"0\",\n" +
                        "\t\"Sort\": 50,\n" +
                        "\t\"Title\": \"车身喷漆\",\n" +
                        "\t\"Type\": 11\n" +
                        "}, {\n" +
                        "\t\"BgColor\": \"#FFFFFF\",\n" +
                        "\t\"Content\": \"\",\n" +
                        "\t\"Duration\": 2500,\n" +
                        "\t\"Id\": 1324,\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190708142731680200.png\",\n" +
                        "\t\"IsSkipable\": false,\n" +
                        "\t\"LabelIds\": \"\",\n" +
                        "\t\"Link\": \"https://m.vendor.example/Package/TransferForStatistics?url=https%3A%2F%2Fm.vendor.example%2Fevenmore%2Falllist%2Fmaintenance&location=0&flag=0&cddfrom=10003054&id=10003054&openTb=0\",\n" +
                        "\t\"MatchFlag\": false,\n" +
                        "\t\"ModelId\": 74,\n" +
                        "\t\"Price\": \"0\",\n" +
                        "\t\"Sort\": 60,\n" +
                        "\t\"Title\": \"品牌店保养\",\n" +
                        "\t\"Type\": 11\n" +
                        "}, {\n" +
                        "\t\"BgColor\": \"#FFFFFF\",\n" +
                        "\t\"Content\": \"\",\n" +
                        "\t\"Duration\": 2500,\n" +
                        "\t\"Id\": 1325,\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190329215626692737.png\",\n" +
                        "\t\"IsSkipable\": false,\n" +
                        "\t\"LabelIds\": \"\",\n" +
                        "\t\"Link\": \"https://m.vendor.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.vendor.example%2Flcb%2Fhome%2Findex&location=0&flag=0&cddfrom=10001825&id=10001825&openTb=0\",\n" +
                        "\t\"MatchFlag\": false,\n" +
                        "\t\"ModelId\": 74,\n" +
                        "\t\"Price\": \"0\",\n" +
                        "\t\"Sort\": 70,\n" +
                        "\t\"Title\": \"4S店保养\",\n" +
                        "\t\"Type\": 11\n" +
                        "}, {\n" +
                        "\t\"BgColor\": \"#FFFFFF\",\n" +
                        "\t\"Content\": \"\",\n" +
                        "\t\"Duration\": 2500,\n" +
                        "\t\"Id\": 1232,\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190708142845886415.png\",\n" +
                        "\t\"IsSkipable\": false,\n" +
                        "\t\"LabelIds\": \"\",\n" +
                        "\t\"Link\": \"https://m.vendor.example/Package/TransferForStatistics?url=https%3A%2F%2Fm.vendor.example%2Fevenmore%2Falllist%2Ftransit%3Fflag%3D2%26tag%3D1&location=0&flag=0&cddfrom=10003055&id=10003055&openTb=0\",\n" +
                        "\t\"MatchFlag\": false,\n" +
                        "\t\"ModelId\": 74,\n" +
                        "\t\"Price\": \"0\",\n" +
                        "\t\"Sort\": 80,\n" +
                        "\t\"Title\": \"全车打蜡\",\n" +
                        "\t\"Type\": 11\n" +
                        "}, {\n" +
                        "\t\"BgColor\": \"#FFFFFF\",\n" +
                        "\t\"Content\": \"\",\n" +
                        "\t\"Duration\": 2500,\n" +
                        "\t\"Id\": 1504,\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190218131551344104.png\",\n" +
                        "\t\"IsSkipable\": false,\n" +
                        "\t\"LabelIds\": \"\",\n" +
                        "\t\"Link\": \"https://m.vendor.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.vendor.example%2Frescue%2Fuserrescue%2Findex&location=0&flag=0&cddfrom=10001232&id=10001232\",\n" +
                        "\t\"MatchFlag\": false,\n" +
                        "\t\"ModelId\": 74,\n" +
                        "\t\"Price\": \"0\",\n" +
                        "\t\"Sort\": 90,\n" +
                        "\t\"Title\": \"极速救援\",\n" +
                        "\t\"Type\": 11\n" +
                        "}, {\n" +
                        "\t\"BgColor\": \"#FFFFFF\",\n" +
                        "\t\"Content\": \"\",\n" +
                        "\t\"Duration\": 2500,\n" +
                        "\t\"Id\": 1234,\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190218131620543334.png\",\n" +
                        "\t\"IsSkipable\": false,\n" +
                        "\t\"LabelIds\": \"\",\n" +
                        "\t\"Link\": \"https://m.vendor.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.vendor.example%2Fplatinum%2Fcar-check%2Findex&location=0&flag=0&cddfrom=10001325&id=10001325\",\n" +
                        "\t\"MatchFlag\": false,\n" +
                        "\t\"ModelId\": 74,\n" +
                        "\t\"Price\": \"0\",\n" +
                        "\t\"Sort\": 100,\n" +
                        "\t\"Title\": \"年检代办\",\n" +
                        "\t\"Type\": 11\n" +
                        "}]", new TypeToken<List<BannerBean>>() {
                }.getType());
                setModelGrid(modelList);
            }
        } catch (Exception e) {
            LogUtil.verbose(LOG_TAG, "首页模块广告--设置失败");
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Rebuilds the adapter for each new list, and hides the grid for an empty one.
     */
    private void setModelGrid(ArrayList<BannerBean> items) {
        if (items != null && items.size() > 0) {
            modelAdapter = new ModelAdapter(getActivity(), items);
            modelGrid.setAdapter(modelAdapter);
            modelGrid.setVisibility(View.VISIBLE);
        } else {
            modelGrid.setVisibility(View.GONE);
        }
    }

    public void setServices(HomeBean bean) {
        try {
            // Both branches show moreBody; the built-in two-item list is used when the bean or its
            // services are missing.
            if (bean == null || bean.getServices() == null || bean.getServices().size() <= 0) {
                moreBody.setVisibility(View.VISIBLE);
                ArrayList<HomeServiceBean> moreList = (ArrayList<HomeServiceBean>) new Gson().fromJson("[{\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190625173606360026.png\",\n" +
                        "\t\"Link\": \"https://m.vendor.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.vendor.example%2Fthird%2Funion62%2Findex&location=0&flag=0&cddfrom=10003038&id=10003038&openTb=0\",\n" +
                        "\t\"Title\": \"12次洗车\",\n" +
                        "\t\"Content\": \"折合约XX元/次,全城商户通用\",\n" +
                        "\t\"BgColor\": \"#FFF1F0\",\n" +
                        "\t\"Button\": {\n" +
                        "\t\t\"Name\": \"立即购买\",\n" +
                        "\t\t\"Color\": \"#FA4640\"\n" +
                        "\t}\n" +
                        "}, {\n" +
                        "\t\"Img\": \"https://img.vendor.example/banner/20190625173554585724.png\",\n" +
                        "\t\"Link\": \"https://m.vendor.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.vendor.example%2Fplatinum%2Findex%2Fdetail%3FpChannel%3DkIY1fMGTGdq6HFTHuJF0wA%3D%3D&location=0&flag=0&cddfrom=10003035&id=10003035&openTb=0\",\n" +
                        "\t\"Title\": \"白金会员\",\n" +
                        "\t\"Content\": \"全年12次洗车,无限次道路救援\",\n" +
                        "\t\"BgColor\": \"#FFFAED\",\n" +
                        "\t\"Button\": {\n" +
                        "\t\t\"Name\": \"立即购买\",\n" +
                        "\t\t\"Color\": \"#ECBE4A\"\n" +
                        "\t}\n" +
                        "}]", new TypeToken<List<HomeServiceBean>>() {
                }.getType());
                serviceAdapter = new MoreServiceAdapter(getActivity(), moreList);
                moreGrid.setAdapter(serviceAdapter);
            } else {
                moreBody.setVisibility(View.VISIBLE);
                serviceAdapter = new MoreServiceAdapter(getActivity(), bean.getServices());
                moreGrid.setAdapter(serviceAdapter);
            }
        } catch (Exception e) {
            LogUtil.verbose(LOG_TAG, "更多洗车服务--设置失败");
            // A parse or adapter failure hides the whole block.
            moreBody.setVisibility(View.GONE);
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void setActivityBanners(ArrayList<BannerBean> items) {
        try {
            activityLl.removeAllViews();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    HomeActivityBanner ab = new HomeActivityBanner(getActivity());
                    ab.setUI(items.get(i));
                    activityLl.addView(ab);
                    // The break comes after the add, so positions 0 to 5 are shown: at most six
                    // banners.
                    if (i >= 5) {
                        break;
                    }
                }
                activityBody.setVisibility(View.VISIBLE);
            } else {
                activityBody.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.verbose(LOG_TAG, "商户特惠活动--设置失败");
            ThrowableExtension.printStackTrace(e);
        }
    }

    // 首页顶部白框
    public void setCarnoHead(HomeBean bean) {
        // Logged in: edit icon and the server image. Logged out: gray arrow and a bundled image.
        // With a null bean the method stops at the first getMain call and logs the failure.
        try {
            if (this.isLoggedIn()) {
                carnoArrow.setImageResource(R.drawable.home_edit_icon);

                ImageLoader.loadImageSized(carnoImg, bean.getMain().getImg(), "-2", "");
            } else {
                carnoArrow.setImageResource(R.drawable.arrow_gray);
                ImageLoader.loadImage(carnoImg, "res://" + getActivity().getPackageName() + "/" + R.drawable.home_head);
            }

            carnoTitle.setText(bean.getMain().getTitle());
            carnoContent.setText(bean.getMain().getContent());

            // The tap listener is set only when a link exists; without one, any earlier listener
            // stays.
            if (!StringUtils.isEmpty(bean.getMain().getLink())) {
                carnoBtn.setOnClickListener(v -> {
                    MobclickAgent.onEvent(getActivity(), "194", "首页顶部白框");
                    // 需要登录跳转
                    if (!isLoggedIn()) {
                        // Stored for onResume, which opens the link only after a successful login.
                        pendingAvatarLink = true;
                        pendingAvatarUrl = bean.getMain().getLink();
                        openLogin("首页礼包头像");
                        return;
                    }
                    refreshOnResume = true;
                    openLink(bean.getMain().getLink());

                    // Opening the card also clears the reminder badge for today, the same as
                    // tapping the badge itself.
                    if (carnoTip.getVisibility() == View.VISIBLE) {
                        carnoTip.setVisibility(View.GONE);
                        kvCache.encode("home_red_time", DateUtil.getTodayDate());
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.verbose(LOG_TAG, "顶部白框--设置失败");
            ThrowableExtension.printStackTrace(e);
        }
    }
}
