/*
 * Shows a paged list of nearby car-wash merchants with district, open-status and sort filters. A
 * header card offers either a city-wide price purchase or an unused voucher, plus promotional
 * banner items and a shareable red-envelope prompt. onCreate wires the views and fires the
 * merchant, voucher and banner requests, and every response comes back through onResult2, keyed by
 * the request code given to the API client. The voucher and banner replies each set a state field,
 * and updatePriceCard draws the header card only once neither is still pending. Filter choices,
 * overlay toggles and location results arrive as EventBus messages; pull-to-refresh posts a
 * code-900005 event, and the ConfigEvent handler for that code decides whether the list reloads.
 */
package com.lorvavio.cdd.ui.self;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.seltatro.prefs.AppInfoPrefs;
import com.seltatro.prefs.UserInfoPrefs;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.R;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.event.ConfigEvent;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.common.BuriedPointBean;
import com.lorvavio.bean.common.CityDistrictBean;
import com.lorvavio.bean.common.ShareInfoBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.self.adapter.ShopListAdapter;
import com.lorvavio.cdd.ui.self.widget.CustomSpinner;
import com.lorvavio.cdd.ui.self.widget.SelfServiceTextTeHui;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.GetExpireTicketBean;
import com.lorvavio.common.webapi.bean.WashCarEnterpriseBean;
import com.lorvavio.common.webapi.bean.WashCarEnterpriseListBean;
import com.lorvavio.common.webapi.bean.other.ArrayListStringBean;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.net.SortedParams;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/setting/self_clean", group = "m_shop")
public class SelfClean extends AbsBackView implements AbPullListView.OnListScrollListener, ApiCallback {

    private static final String TAG9 = "SelfClean";

    /**
     * Header inflated in initListView and added to the list; its height sets the fade range used
     * in onScroll.
     */
    private View headView;
    private SimpleDraweeView headTopBg;
    private SimpleDraweeView cardBodyBg;
    private LinearLayout teHuiLayout;
    private LinearLayout teHuiItem;
    private RelativeLayout ticketLayout;
    private TextView ticketTip;
    private TextView ticketHelp;
    private RelativeLayout ticketMode1Layout;
    private TextView ticketMode1Price;
    private TextView ticketMode1Name;
    private TextView ticketMode1Info;
    private RelativeLayout ticketMode2Layout;
    private TextView ticketMode2Name;
    private TextView ticketMode2Info;
    private RelativeLayout headRl;
    private RelativeLayout headButtons;
    private Button rankButton;
    private Button searchButton;
    private Button mapButton;
    private RelativeLayout headChoose1;
    private RelativeLayout headChoose2;
    private RelativeLayout headChoose3;
    private TextView headChoose1Name;
    private TextView headChoose2Name;
    private TextView headChoose3Name;

    /**
     * The footer holds the empty/error view, the loading animation and the status text, so those
     * fields stay null until initListView has run.
     */
    private View footView;
    private TextView footStatus;
    private TextView emptyBg;
    private EmptyErrorView emptyErrorView;
    /**
     * Kept so showLocationState can put the relocation action back after another empty-state
     * configuration has replaced the click listener.
     */
    private View.OnClickListener relocateClickListener;
    private CddRun cddRun;

    /**
     * Both are created in onCreate. flagStore holds the interstitial-ad flag; userSettings holds
     * the last share title and the one-time logging flags.
     */
    private UserInfoPrefs flagStore;
    private AppInfoPrefs userSettings;

    @BindView(com.lorvavio.cdd.shop.R.id.mAbPullListView)
    AbPullListView mAbPullListView;
    @BindView(com.lorvavio.cdd.shop.R.id.hongbao_small)
    ImageView hongbao_small;
    @BindView(com.lorvavio.cdd.shop.R.id.hongbao_bg)
    RelativeLayout hongbao_bg;
    @BindView(com.lorvavio.cdd.shop.R.id.choose_bg)
    LinearLayout choose_bg;
    @BindView(com.lorvavio.cdd.shop.R.id.choose_item)
    LinearLayout choose_item;
    @BindView(com.lorvavio.cdd.shop.R.id.choose_sp1)
    CustomSpinner choose_sp1;
    @BindView(com.lorvavio.cdd.shop.R.id.choose_sp2)
    CustomSpinner choose_sp2;
    @BindView(com.lorvavio.cdd.shop.R.id.choose_sp3)
    CustomSpinner choose_sp3;
    @BindView(com.lorvavio.cdd.shop.R.id.hongbao_big)
    SimpleDraweeView hongbao_big;
    @BindView(com.lorvavio.cdd.shop.R.id.btn_back)
    Button btn_back;
    @BindView(com.lorvavio.cdd.shop.R.id.btn_rank2)
    Button btn_rank2;
    @BindView(R.id.title_btns)
    LinearLayout title_btns;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_body)
    RelativeLayout title_body;
    /**
     * Strip behind the status bar. onCreate sizes it to the status bar height, and onScroll fades
     * it together with title_body.
     */
    @BindView(2131493501)
    View title_orange;

    private ShopListAdapter adapter;


    /**
     * Backing list shared with the adapter. Each page is appended to it, and only refresh clears
     * it; the map buttons open the map only while it is non-empty.
     */
    private final ArrayList<PoiResult> poiResults = new ArrayList<>();
    /**
     * True when the voucher needs coordinates but the stored longitude is 0. In that case a tap on
     * the ticket card requests a location instead of opening the voucher.
     */
    private Boolean needCoord = false;
    /**
     * True while a location request started from the ticket card is outstanding; the ConfigEvent
     * handler then only updates the card text and returns early.
     */
    private Boolean locating = false;
    /**
     * Filled from the voucher response and passed to the help page and the payment page. It stays
     * "" until that response arrives.
     */
    private String serviceId = "";
    private int ticketId = 0;
    /**
     * Passed to the help page; it stays 0 until the voucher response arrives.
     */
    private int ticketIdV8 = 0;
    /**
     * Set by taps on the empty or error view so that the next successful location always reloads
     * the list, with no distance check.
     */
    private boolean refreshing = false;

    /**
     * Built from the voucher response; share() does nothing while this is null.
     */
    private ShareInfoBean shareInfo=null;
    /**
     * 红包展示状态：0 初始，1 首次展示，2 再次展示
     */
    int hongbaoState = 0;

    /**
     * Comes either from the per-city cache read in initListView or from the 50115 response, and
     * feeds the district spinner.
     */
    private ArrayList<CityDistrictBean> cityDistricts=null;
    /**
     * Last voucher response. It is null after resetAndReload until 50104 answers again; the card
     * methods read it only after updatePriceCard has seen expireState 2.
     */
    private GetExpireTicketBean expireTicket = null;
    /**
     * Banner items, held in the reverse of the order the server returned.
     */
    private final ArrayList<BannerBean> banners = new ArrayList<BannerBean>();

    /**
     * "" means the whole city, matching the empty value of the first district entry; the no-shop
     * logging and the "我要开通" button both check for this.
     */
    private String districtId = "";
    /**
     * 1 is distance first and 2 is sales first, matching the values of the third spinner.
     */
    private int sortType = 1;
    /**
     * Page number starting at 1. onLoadMore raises it and refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * "0" lists all merchants and "1" only open ones, matching the second spinner's values.
     */
    private String workStatus = "0";

    /**
     * Login state captured in onCreate; onResume compares it with the current state to reload the
     * card once after a login.
     */
    private boolean loggedIn = false;
    /**
     * Set when the interstitial is launched in onCreate; the voucher response then keeps the big
     * red-envelope overlay hidden.
     */
    private boolean bannerShown = false;
    private int expireState = 1; //1未采集  2已采集  3无数据
    private int bannerState=1;  //1未采集  2已采集  3无数据

    /**
     * Checked by autoRefreshTask so the repeating redraw stops after the activity is destroyed.
     */
    public boolean destroyed = false;
    int refreshInterval = 4000;
    Handler handler = new Handler();
    /**
     * Every refreshInterval ms (4000), bumps adapter.refreshCount and rebinds the visible rows,
     * then reposts itself. initListView starts it, and it stops once destroyed is true.
     */
    Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (!destroyed) {
                adapter.refreshCount++;
                adapter.notifyDataSetChanged();
                handler.postDelayed(this, refreshInterval);
            }
        }
    };

    private final int itemHeightMax = 50;
    private final int itemHeightMin = 45;

    /**
     * Height and top of the list child last seen at one adapter position, as recorded by onScroll.
     */
    class ItemOffset {
        int height = 0;
        int top = 0;
    }

    /**
     * Keyed by adapter position. Only positions that were once the first visible item get an
     * entry, and computeScrollY needs entries for every position below the current one.
     */
    private final SparseArray itemOffsets = new SparseArray(0);
    private int firstVisiblePos = 0;
    /**
     * Scroll offset from computeScrollY. onScroll uses it for the fade, and the header filter taps
     * use it to work out how far to scroll.
     */
    private int scrollY = 0;


    /**
     * Animation for the current shake stage; it is replaced on every call to playHongbaoShake.
     */
    private Animation hongbaoAnim = null;

    /**
     * Receives the share SDK's outcome. Only a successful share is reported to the server.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Maps the platform to the source tag. Platforms not listed keep an empty source, and
            // SMS returns before anything is posted.
            String channel = "";
            if (platform == SHARE_MEDIA.WEIXIN) {
                channel = "wx";
            }
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                channel = "friend";
            }
            if (platform == SHARE_MEDIA.SINA) {
                channel = "weibo";
            }
            if (platform == SHARE_MEDIA.QQ) {
                channel = "QQ";
            }
            if (platform == SHARE_MEDIA.QZONE) {
                channel = "QQ_space";
            }
            if (platform == SHARE_MEDIA.SMS) {
                return;
            }
            // The title sent is the one stored by share() just before sharing.
            App.getApiClient().postJson(SelfClean.this, "https://api.carwash.example/api/user/@postShare", 190002,
                    null, gson.toJson(SortedParams.buildSortedMap("source", channel,"title", (String)userSettings.getLastShareTitle().get()))
            );
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the annotated fields, and those fields
        // are used right below.
        setContentView(com.lorvavio.cdd.shop.R.layout.self_clean);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // From Lollipop on, content is laid out under the status bar, so the strip is given
        // exactly the status bar's height.
        if (isAboveLollipop()){
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            title_orange.setLayoutParams(lp);
        }
        // The strip starts fully transparent; onScroll raises its alpha as the header scrolls
        // away.
        title_orange.setBackgroundColor(Color.argb(0, 255, 145, 0));
        flagStore = new UserInfoPrefs(this);
        userSettings = new AppInfoPrefs(this);

        // Each spinner gets its own code (50118, 50119 and 50120), and
        // onEventMainThread(TaggedMessage) handles a choice from each spinner by that code.
        choose_sp1.init(this, 50118);
        choose_sp2.init(this, 50119);
        choose_sp3.init(this, 50120);

        // Must run before the cddRun and emptyErrorView calls below, because those views are found
        // inside the footer that initListView inflates.
        initListView();

        //显示loading动画
        cddRun.setVisibility(View.VISIBLE);
        cddRun.startAnimation();

        // Starts page 1 of the merchant list, or shows the relocation state when no city is known.
        loadShops();

        // Loaded up front, although the image is only seen once the voucher response makes
        // hongbao_bg visible.
        ImageLoader.loadImageSized(hongbao_big, "https://static.carwash.example/static/hongbao4@2x.png", "0", getDpiName());

        // Default empty and error texts; showLocationState later replaces the empty configuration
        // to fit the cause.
        emptyErrorView.setConfig("服务商户还在挖掘中...", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error,
                "点击重新获取定位 >", "数据获取失败", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error, "");
        // Keeps the loading animation running, marks the refresh as user-driven and asks for a new
        // location; the list then reloads in the ConfigEvent handler. When offline it shows a
        // toast and stops the animation.
        emptyErrorView.setOnEmptyClickListener(relocateClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示loading动画
                cddRun.setVisibility(View.VISIBLE);
                cddRun.startAnimation();
                refreshing = true;
                if (app.isNetworkAvailable()) {
                    EventBus.getDefault().post(new CodeEvent(900005, 1));
                } else {
                    showToast("网络错误");
                    cddRun.setVisibility(View.GONE);
                    cddRun.stopAnimation();
                }
            }
        });
        // Same behaviour as the empty-view listener, for the error state shown by showError.
        emptyErrorView.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示loading动画
                cddRun.setVisibility(View.VISIBLE);
                cddRun.startAnimation();
                refreshing = true;
                if (app.isNetworkAvailable()) {
                    EventBus.getDefault().post(new CodeEvent(900005, 1));
                } else {
                    showToast("网络错误");
                    cddRun.setVisibility(View.GONE);
                    cddRun.stopAnimation();
                }
            }
        });

        loggedIn = isLoggedIn();
        // Voucher request, answered as 50104. Together with the banner request below, its reply
        // decides which header card updatePriceCard draws.
        App.getApiClient().get(this, "https://api.carwash.example/api/payment/@getVoucherExpireForApp", 50104,
                SortedParams.buildSortedMap("isShared", "false")
        );

        // Banner request, answered as 50108; its outcome sets bannerState.
        App.getApiClient().get(this, "https://api.carwash.example/api/user/@getBannersPlus", 50108,
                SortedParams.buildSortedMap("modelIds", "12","mi","1288")
        );

        //需要展示且未登录时展示插页广告
        if ((Boolean) flagStore.getIsShowCleanAd().get()){
            if (!isLoggedIn()){
                ARouter.getInstance().build("/util/banner_activity", "m_tool")
                        .withString("Img", "https://files.carwash.example/banner/01_howtov2.png").withString("Link", (String)null).navigation();
                // Remembered so the voucher response keeps the big red-envelope overlay hidden on
                // top of the interstitial.
                bannerShown = true;
                // Every branch stores false, so after this runs the flag is off whatever the login
                // state was.
                flagStore.getIsShowCleanAd().put(false);
            }else{
                flagStore.getIsShowCleanAd().put(false);
            }
        }else{
            flagStore.getIsShowCleanAd().put(false);
        }
        //显示顶部广告
        showBanners(getBannersByModel(24));

        // Routes list scroll events to onScroll for the title fade.
        mAbPullListView.setMyOnScroll(this);

        // The stored rank flag decides whether the title-bar rank button is shown; initListView
        // applies the same check to the header's rank button.
        if (mmkv.decodeBool("is_rank")) {
            btn_rank2.setVisibility(View.VISIBLE);
        }else{
            btn_rank2.setVisibility(View.GONE);
        }
    }

    /**
     * Each spinner receives a keys list of labels and a values list, kept at the same indexes, so
     * the label at position i goes with value i.
     */
    private void fillFilterSpinners() {
        ArrayListStringBean param1Data = new ArrayListStringBean();
        ArrayList<String> param1Keys = new ArrayList<String>();
        ArrayList<String> param1Values = new ArrayList<String>();
        // The first entry, "全市", has an empty value, which leaves districtId empty and means the
        // whole city. Districts follow in the order received, with their codes turned into
        // strings; with no districts, this entry is the only one.
        param1Keys.add("全市");
        param1Values.add("");
        if (cityDistricts!=null&&cityDistricts.size()>0){
            for (CityDistrictBean item : cityDistricts) {
                param1Keys.add(item.getdName());
                param1Values.add(item.getdCode()+"");
            }
        }
        param1Data.setKeys(param1Keys);
        param1Data.setValues(param1Values);
        choose_sp1.setData(param1Data);

        ArrayListStringBean param2Data = new ArrayListStringBean();
        ArrayList<String> param2Keys = new ArrayList<String>();
        ArrayList<String> param2Values = new ArrayList<String>();
        // Labels and values line up with workStatus: index 0 gives "0" and index 1 gives "1".
        param2Keys.add("全部商户");
        param2Keys.add("正常营业");
        param2Values.add("0");
        param2Values.add("1");
        param2Data.setKeys(param2Keys);
        param2Data.setValues(param2Values);
        choose_sp2.setData(param2Data);

        ArrayListStringBean param3Data = new ArrayListStringBean();
        ArrayList<String> param3Keys = new ArrayList<String>();
        ArrayList<String> param3Values = new ArrayList<String>();
        // Labels and values line up with sortType: index 0 gives "1" and index 1 gives "2".
        param3Keys.add("距离优先");
        param3Keys.add("销量优先");
        param3Values.add("1");
        param3Values.add("2");
        param3Data.setKeys(param3Keys);
        param3Data.setValues(param3Values);
        choose_sp3.setData(param3Data);
    }

    /**
     * choose_bg is the backdrop that the 50116 event makes visible while a filter popup is open.
     * Tapping it closes all three popups and hides the backdrop.
     */
    @OnClick(R.id.choose_bg)
    void choose_bgClicked() {
        choose_sp1.dismissPopup();
        choose_sp2.dismissPopup();
        choose_sp3.dismissPopup();

        choose_bg.setVisibility(View.GONE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisiblePos = firstVisibleItem;

        View item = view.getChildAt(0);
        // Fade distance: header height minus 95dp and the status bar height. Example: a 900 px
        // header, 95dp = 285 px at 3x density and a 75 px status bar give 540 px.
        int maxLimit = headView.getHeight() - DisplayUtil.dip2px(this,95) - getStatusBarHeight();

        if (item != null){
            int height = item.getHeight();
            int top = item.getTop();
            // The entry for this position is reused if it exists, and append replaces the stored
            // value when the key is already present.
            ItemOffset io = (ItemOffset) itemOffsets.get(firstVisibleItem);
            if (io == null){
                io = new ItemOffset();
            }
            io.height = height;
            io.top = top;
            itemOffsets.append(firstVisibleItem,io);
            scrollY = computeScrollY();
            // In the fade band (above 100 up to maxLimit), only the alpha changes; the pinned
            // filter bar and the title controls stay hidden, and the floating back button shows.
            if (scrollY>100&&scrollY<=maxLimit){
                int a = (int) ((float)scrollY / (float)maxLimit * 255);
                title_orange.setBackgroundColor(Color.argb(a, 255, 145, 0));
                title_body.setBackgroundColor(Color.argb(a, 255, 145, 0));
                choose_item.setVisibility(View.GONE);
                title_btns.setVisibility(View.GONE);
                title_back.setVisibility(View.GONE);
                title_tv.setVisibility(View.GONE);
                btn_back.setVisibility(View.VISIBLE);
            }else{
                // Near the top, the title is fully transparent and the layout is the same as in
                // the fade band.
                if (scrollY<=100){
                    title_orange.setBackgroundColor(Color.argb(0, 255, 145, 0));
                    title_body.setBackgroundColor(Color.argb(0, 255, 145, 0));
                    choose_item.setVisibility(View.GONE);
                    title_btns.setVisibility(View.GONE);
                    title_back.setVisibility(View.GONE);
                    title_tv.setVisibility(View.GONE);
                    btn_back.setVisibility(View.VISIBLE);
                }
                // Once the header is scrolled past maxLimit, the title turns opaque, the filter
                // bar is pinned, and the title controls replace the floating back button. If
                // maxLimit is 100 or less, the fade band is empty and the state jumps from
                // transparent to opaque.
                if (scrollY>maxLimit){
                    title_orange.setBackgroundColor(Color.argb(255, 255, 145, 0));
                    title_body.setBackgroundColor(Color.argb(255, 255, 145, 0));
                    choose_item.setVisibility(View.VISIBLE);
                    title_btns.setVisibility(View.VISIBLE);
                    title_back.setVisibility(View.VISIBLE);
                    title_tv.setVisibility(View.VISIBLE);
                    btn_back.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Adds the recorded heights of all positions above the first visible one, then subtracts that
     * item's top. Example: first position 2, heights 400 and 120, top -30 gives 400 + 120 + 30 =
     * 550.
     */
    private int computeScrollY() {
        int r = 0;
        try {
            for (int i=0;i<firstVisiblePos;i++){
                // A position with no recorded entry gives null here, which throws when its height
                // is read.
                r += ((ItemOffset)itemOffsets.get(i)).height;
            }
            ItemOffset io1 = (ItemOffset) itemOffsets.get(firstVisiblePos);
            if (io1 == null){
                io1 = new ItemOffset();
            }
            r -= io1.top;
        }catch (Exception err){
            // That failure gives 50, which falls in the transparent band of onScroll, so the title
            // stays in its top-of-list state.
            return 50;
        }
        return r;
    }

    @OnClick(R.id.title_back)
    void title_backClicked() {
        finish();
    }

    /**
     * Same navigation as the header's search button set up in initListView.
     */
    @OnClick(R.id.btn_search2)
    void btn_search2Clicked() {
        ARouter.getInstance().build("/setting/self_search", "m_shop")
                .withInt("isFreeClean", 1)
                .withInt("fromType", 1)
                .withInt("type", 0)
                .navigation();
        MobclickAgent.onEvent(this, "119", "洗车");
    }

    @OnClick(R.id.btn_map2)
    void btn_map2Clicked() {
        // The map opens only with a network connection and at least one merchant loaded; otherwise
        // a toast explains why.
        if (app.isNetworkAvailable()) {
            if (poiResults != null && poiResults.size() > 0) {
                ARouter.getInstance().build("/setting/self_map", "m_shop")
                        .withInt("fromType", 1)
                        .navigation();
                MobclickAgent.onEvent(this, "114", "洗车");
            } else {
                showStringToast(com.lorvavio.cdd.shop.R.string.common_nodata);
            }
        } else {
            showStringToast(com.lorvavio.cdd.shop.R.string.no_internet);
        }
    }

    @OnClick(R.id.btn_rank2)
    void btn_rank2Clicked() {
        ARouter.getInstance().build("/store/rank", "m_shop").navigation();
        MobclickAgent.onEvent(this, "168", "商铺排行_列表");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //进入页面时未登录，之后登录了则重新加载
        if(loggedIn == false){
            if(isLoggedIn() == true){
                //重新获取洗车劵信息
                resetAndReload();
                loggedIn = true; //登录后只重新加载一次
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super so autoRefreshTask sees it on its next tick and stops reposting.
        destroyed = true;
        super.onDestroy();
    }


    private void loadShops() {
        // With no settings or no city, no request is sent and the relocation empty state is shown
        // instead.
        if (app.getSettings() == null || StringUtils.isEmpty(app.getSettings().getCity())) {
            cddRun.setVisibility(View.GONE);
            cddRun.stopAnimation();
            showLocationState(true, true);
        } else {
            //按照附近门店获取方式业务处理
            userLocation = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
            // Fetches the page given by pageIndex with the current filters and an empty keyword;
            // the 50001 reply appends it to poiResults.
            App.getApiClient().get(this, "https://api.carwash.example/api/micro-ent/@getNearEnterpriseForWashCar", 50001,
                    SortedParams.buildSortedMap("districtId", districtId + "","keyWord","","workStatus",workStatus,"sort",sortType + "","pageIndex",pageIndex + ""));
        }
    }


    private void initListView() {
        //下拉刷新，上拉加载使能
        mAbPullListView.setPullRefreshEnable(true);
        mAbPullListView.setPullLoadEnable(true);

        //列表底部视图
        footView = inflater.inflate(com.lorvavio.cdd.shop.R.layout.self_clean_listview_foot,null);
        // The footer is added before the views inside it are looked up, and the lookups below are
        // the only way the fields get set.
        mAbPullListView.addFooterView(footView,null,true);

        //构建控件
        emptyErrorView = (EmptyErrorView) footView.findViewById(com.lorvavio.cdd.shop.R.id.empty_error_view);
        emptyBg = (TextView) footView.findViewById(com.lorvavio.cdd.shop.R.id.empty_bg);
        cddRun = (CddRun) footView.findViewById(com.lorvavio.cdd.shop.R.id.cdd_run);
        footStatus = (TextView) footView.findViewById(com.lorvavio.cdd.shop.R.id.tv_status);
        // Hidden until the first non-empty page sets the "load more" or "no more" text.
        footStatus.setVisibility(View.GONE);

        headView = inflater.inflate(com.lorvavio.cdd.shop.R.layout.self_clean_listview_head,null);
        mAbPullListView.addHeaderView(headView,null,true);

        headTopBg = (SimpleDraweeView) headView.findViewById(com.lorvavio.cdd.shop.R.id.head_top_bg);
        cardBodyBg = (SimpleDraweeView) headView.findViewById(com.lorvavio.cdd.shop.R.id.card_body_bg);
        teHuiLayout = (LinearLayout) headView.findViewById(com.lorvavio.cdd.shop.R.id.card_tehui_layout);
        teHuiItem = (LinearLayout) headView.findViewById(com.lorvavio.cdd.shop.R.id.card_tehui_item);

        ticketLayout = (RelativeLayout) headView.findViewById(com.lorvavio.cdd.shop.R.id.rl_ticket);
        ticketTip = (TextView) headView.findViewById(com.lorvavio.cdd.shop.R.id.ticket_tip);
        ticketHelp = (TextView) headView.findViewById(com.lorvavio.cdd.shop.R.id.ticket_help);

        ticketMode1Layout = (RelativeLayout) headView.findViewById(com.lorvavio.cdd.shop.R.id.ticket_mode1);
        ticketMode1Price = (TextView) headView.findViewById(com.lorvavio.cdd.shop.R.id.ticket_mode1_price);
        ticketMode1Name = (TextView) headView.findViewById(com.lorvavio.cdd.shop.R.id.ticket_mode1_name);
        ticketMode1Info = (TextView) headView.findViewById(com.lorvavio.cdd.shop.R.id.ticket_mode1_info);

        ticketMode2Layout = (RelativeLayout) headView.findViewById(com.lorvavio.cdd.shop.R.id.ticket_mode2);
        ticketMode2Name = (TextView) headView.findViewById(com.lorvavio.cdd.shop.R.id.ticket_mode2_name);
        ticketMode2Info = (TextView) headView.findViewById(com.lorvavio.cdd.shop.R.id.ticket_mode2_info);

        headRl = (RelativeLayout) headView.findViewById(com.lorvavio.cdd.shop.R.id.head_rl);
        headButtons = (RelativeLayout) headView.findViewById(com.lorvavio.cdd.shop.R.id.head_buttons);


        searchButton = (Button) headView.findViewById(com.lorvavio.cdd.shop.R.id.btn_search);
        rankButton = (Button) headView.findViewById(com.lorvavio.cdd.shop.R.id.btn_rank);
        mapButton = (Button) headView.findViewById(com.lorvavio.cdd.shop.R.id.btn_map);
        headChoose1 = (RelativeLayout) headView.findViewById(com.lorvavio.cdd.shop.R.id.head_choose1);
        headChoose2 = (RelativeLayout) headView.findViewById(com.lorvavio.cdd.shop.R.id.head_choose2);
        headChoose3 = (RelativeLayout) headView.findViewById(com.lorvavio.cdd.shop.R.id.head_choose3);
        headChoose1Name = (TextView) headView.findViewById(com.lorvavio.cdd.shop.R.id.head_choose1_name);
        headChoose2Name = (TextView) headView.findViewById(com.lorvavio.cdd.shop.R.id.head_choose2_name);
        headChoose3Name = (TextView) headView.findViewById(com.lorvavio.cdd.shop.R.id.head_choose3_name);

        // Scrolls by the header height minus the current offset, 93dp and the status bar height,
        // which brings the filter row to the top over 350 ms. The popup opens after 360 ms, just
        // after the scroll ends. Example: 900 - 100 - 279 - 75 = 446 px.
        headChoose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAbPullListView.smoothScrollBy(headRl.getHeight()-scrollY-DisplayUtil.dip2px(SelfClean.this,93)-getStatusBarHeight(),350);
                ThreadUtil.postDelayed("", () -> {
                    choose_sp1.togglePopup(SelfClean.this);
                }, 360L);
            }
        });
        headChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAbPullListView.smoothScrollBy(headRl.getHeight()-scrollY-DisplayUtil.dip2px(SelfClean.this,93)-getStatusBarHeight(),350);
                ThreadUtil.postDelayed("", () -> {
                    choose_sp2.togglePopup(SelfClean.this);
                }, 360L);
            }
        });
        headChoose3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAbPullListView.smoothScrollBy(headRl.getHeight()-scrollY-DisplayUtil.dip2px(SelfClean.this,93)-getStatusBarHeight(),350);
                ThreadUtil.postDelayed("", () -> {
                    choose_sp3.togglePopup(SelfClean.this);
                }, 360L);
            }
        });

        // Passes serviceId and ticketIdV8 as they are at tap time, so "" and 0 if the voucher
        // response has not arrived yet.
        ticketHelp.setOnClickListener(view -> ARouter.getInstance().build("/setting/self_help", "m_shop").withString("serviceId", serviceId).withInt("ticketIdForV8", ticketIdV8).navigation());

        // Placeholder card that stays until updatePriceCard has both replies.
        showPriceLoading();

        searchButton.setOnClickListener(view -> {
            ARouter.getInstance().build("/setting/self_search", "m_shop")
                    .withInt("isFreeClean", 1)
                    .withInt("fromType", 1)
                    .withInt("type", 0)
                    .navigation();
            MobclickAgent.onEvent(SelfClean.this, "119", "洗车");
        });

        mapButton.setOnClickListener(view -> {
            if (app.isNetworkAvailable()) {
                if (poiResults != null && poiResults.size() > 0) {
                    ARouter.getInstance().build("/setting/self_map", "m_shop")
                            .withInt("fromType", 1)
                            .navigation();
                    MobclickAgent.onEvent(SelfClean.this, "114", "洗车");
                } else {
                    showStringToast(com.lorvavio.cdd.shop.R.string.common_nodata);
                }
            } else {
                showStringToast(com.lorvavio.cdd.shop.R.string.no_internet);
            }
        });

        if (mmkv.decodeBool("is_rank")) {
            rankButton.setVisibility(View.VISIBLE);
            rankButton.setOnClickListener(view -> {
                ARouter.getInstance().build("/store/rank", "m_shop").navigation();
                MobclickAgent.onEvent(SelfClean.this, "168", "商铺排行_列表");
            });
        } else {
            rankButton.setVisibility(View.GONE);
        }

        // District list cached per city under a key built from the city's ad code; a missing or
        // empty entry triggers the 50115 request, whose reply fills the spinners.
        cityDistricts = (ArrayList<CityDistrictBean>) App.getInstance().appInfo.getObject(app.getSettings().getAdCode()+"_CITY_DISTRICT_ACHE");

        if (cityDistricts==null||cityDistricts.size()==0){
            App.getApiClient().get(this, "https://api.carwash.example/api/user/@findByCityIdForDistrict", 50115, null);
        }else{
            fillFilterSpinners();
        }

        // The adapter shares poiResults, so clearing or appending to the list followed by
        // notifyDataSetChanged updates the rows.
        adapter = new ShopListAdapter(this, poiResults, com.lorvavio.cdd.shop.R.layout.self_clean_listview);
        mAbPullListView.setAdapter(adapter);
        // Starts the periodic row redraw.
        handler.postDelayed(autoRefreshTask, refreshInterval);

        //设置进度条的样式
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(
                com.lorvavio.cdd.shop.R.drawable.progress_circular));
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(
                com.lorvavio.cdd.shop.R.drawable.progress_circular));
        mAbPullListView.setHeaderViewBackgroundColor("#f7f7f7");

        //列表选项点击事件
        mAbPullListView.setOnItemClickListener((parent, view, postion, id) -> {
            // Replaced in both branches; a null tag ends the handler below.
            PoiResult item = new PoiResult();
            // A row is either a TextView carrying the merchant in its tag, or a layout whose
            // address view carries it; rows with no address view are ignored.
            if (view instanceof TextView) {
                item = (PoiResult) view.getTag();
            } else {
                TextView addrView = (TextView) view.findViewById(com.lorvavio.cdd.shop.R.id.address);
                if (addrView == null) return;
                item = (PoiResult)addrView.getTag();
            }

            if (item == null) return;

            // A merchant with an auto-wash link opens that page instead of the store page, and the
            // analytics label differs.
            if (!StringUtils.isEmpty(item.getAutoWashLink())) {
                ARouter.getInstance().build("/web/main", "m_main")
                        .withString("defaultUrl", item.getAutoWashLink())
                        .navigation();
                MobclickAgent.onEvent(SelfClean.this, "176", "自助洗车");
                return;
            }

            ARouter.getInstance().build("/store/main", "m_shop")
                    .withString("entId", item.getId()+"")
                    .withInt("fromType", 1)
                    .navigation();
            MobclickAgent.onEvent(SelfClean.this, "176", "列表");
            MobclickAgent.onEvent(SelfClean.this, "124");
        });
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-down only asks for a new location; the list reloads in the ConfigEvent
                // handler when the location has changed enough.
                EventBus.getDefault().post(new CodeEvent(900005, 1));
            }

            @Override
            public void onLoadMore() {
                //页码 +1
                pageIndex += 1;
                loadShops();
                footStatus.setVisibility(View.GONE);
            }
        });
    }

    /**
     * With visible true, shows the empty state and turns off both pull gestures; needRelocation
     * selects the relocation message. With visible false, hides the empty state only.
     */
    private void showLocationState(boolean visible,boolean needRelocation) {
        if(visible == true){

            mAbPullListView.setPullLoadEnable(false);
            mAbPullListView.setPullRefreshEnable(false);

            emptyErrorView.setVisibility(View.VISIBLE);
            emptyBg.setVisibility(View.VISIBLE);

            // The relocation config replaces the click action, so the stored relocateClickListener
            // is reattached.
            if (needRelocation) {
                emptyErrorView.setEmptyConfig("定位失败，无法获取附近商户", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error,
                        "点击重新获取定位 >", null);
                emptyErrorView.setOnEmptyClickListener(relocateClickListener);
            }else{
                // With only open merchants selected, the empty message has no action, and the
                // method returns before hiding headButtons; the 50001 caller hides them itself.
                if(workStatus.equals("1") == true){
                    emptyErrorView.setEmptyConfig("暂无营业商户...", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error,
                            null, null);
                    return;
                }else{
                    // Whole-city search with no merchants. The "我要开通" action posts one log while
                    // NoShopBtnLog is false, and that flag is set only when the 50113 reply has
                    // code 1. The thank-you toast appears a second later whether or not the log
                    // was sent.
                    if(StringUtils.isEmpty(districtId) == true){
                        emptyErrorView.setEmptyConfig("抱歉，该地区暂未开通服务商户", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error,
                                "我要开通", null);
                        emptyErrorView.setOnEmptyClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!(Boolean) userSettings.getNoShopBtnLog().get() && !StringUtils.isEmpty(app.getSettings().getCity())) {
                                    BuriedPointBean bean = new BuriedPointBean();
                                    bean.setType(3);
                                    bean.setLogId("city_no_shop");
                                    bean.setLogStr1(app.getSettings().getCity());
                                    bean.setLogStr2("btn");

                                    Gson gson = new Gson();
                                    App.getApiClient().postJson(SelfClean.this, "https://api.carwash.example/api/user/@setBuriedPointData", 50113,
                                            null, gson.toJson(bean));
                                }
                                ThreadUtil.postDelayed("", new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast("已收到反馈，我们会尽快签约商户");
                                    }
                                },1000L);
                            }
                        });
                    }else{
                        // A selected district with no merchants gets a plain message.
                        emptyErrorView.setEmptyConfig("服务商户还在挖掘中...", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error,
                                null, null);
                    }
                }
            }
            headButtons.setVisibility(View.GONE);
        }else{
            emptyErrorView.setVisibility(View.GONE);
            emptyBg.setVisibility(View.GONE);
            emptyErrorView.hide();
        }
    }

    /**
     * Shows the error state, turns off both pull gestures and hides the header buttons; a tap on
     * the error view then starts a relocation through its listener.
     */
    private void showError(String message){
        emptyErrorView.setVisibility(View.VISIBLE);
        emptyBg.setVisibility(View.VISIBLE);
        emptyErrorView.showError();
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
        headButtons.setVisibility(View.GONE);
        showToast(message);
    }

    @OnClick(R.id.btn_back)
    void btn_backClicked() {
        finish();
    }

    @OnClick(R.id.title_body)
    void title_bodyClicked() {

    }


    @OnClick(R.id.hongbao_bg)
    void hongbao_bgClicked() {
        hongbao_bg.setVisibility(View.GONE);
    }

    /**
     * Starts sharing and closes the overlay.
     */
    @OnClick(R.id.hongbao_big)
    void hongbao_bigClicked() {
        share();
        hongbao_bg.setVisibility(View.GONE);
    }

    @OnClick(R.id.hongbao_small)
    void hongbao_smallClicked() {
        share();
    }

    /**
     * Stores the title before sharing, because shareListener reads it back when it reports a
     * successful share.
     */
    private void share(){
        if(shareInfo != null){
            userSettings.getLastShareTitle().put( shareInfo.getTitle());
            ShareHelper helper = new ShareHelper(this,
                    shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getLink(),
                    shareInfo.getImage(), shareListener, shareInfo.getShareChannel(),"0",shareInfo.getPath(),shareInfo.getName()
            );
            helper.shareTo(shareInfo);

            //记录为已分享状态
            App.getApiClient().get(this, "https://api.carwash.example/api/payment/@getVoucherExpireForApp", 50112,
                    SortedParams.buildSortedMap("isShared", "true")
            );
        }

    }


    /**
     * 筛选与广告相关的消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage event) {
        // Each type is checked separately, and a type that matches none of the codes below is
        // ignored.
        if (event != null) {
            if (event.getType() == 10103) {
                // 10103 re-applies the header image from the current banner data.
                showBanners(getBannersByModel(24));
            }

            // 50116 and 50117 show and hide the backdrop behind the filter popups.
            if (event.getType() == 50116) {
                choose_bg.setVisibility(View.VISIBLE);
            }
            if (event.getType() == 50117) {
                choose_bg.setVisibility(View.GONE);
            }

            // Each filter choice updates the header label and the matching filter value, then
            // refresh restarts the list from page 1 with the new filters.
            if (event.getType() == 50118) {
                //地区选择回调
                headChoose1Name.setText(event.getText());
                districtId = event.getExtra();
                refresh();
            }
            if (event.getType() == 50119) {
                //商户类型选择回调
                headChoose2Name.setText(event.getText());
                workStatus = event.getExtra();
                refresh();
            }
            if (event.getType() == 50120) {
                //排序类型选择回调
                headChoose3Name.setText(event.getText());
                // The sort value is parsed from the text extra, for example "2" for sales first.
                sortType = Integer.valueOf(event.getExtra());
                refresh();
            }
        }
    }

    /**
     * Turns the pull gestures back on, hides the empty state and shows loading. It resets to page
     * 1 and empties the list before requesting, so old rows disappear at once.
     */
    private void refresh() {
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.setPullRefreshEnable(true);

        //隐藏空界面
        emptyErrorView.setVisibility(View.GONE);
        emptyBg.setVisibility(View.GONE);
        emptyErrorView.hide();

        //显示loading动画
        cddRun.setVisibility(View.VISIBLE);
        mAbPullListView.smoothScrollToPosition(0);
        cddRun.startAnimation();

        pageIndex = 1;
        poiResults.clear();
        adapter.notifyDataSetChanged();

        loadShops();
    }



    @Override
    public void onResult2(int type, Object... data) {
        try {
            mAbPullListView.stopRefresh();
            mAbPullListView.stopLoadMore();
        }catch (Exception err) {
            ThrowableExtension.printStackTrace(err);
        }
        String msg;
        ComJsonModel comJsonModel;
        Gson gson;
        switch (type){
            //获取附近洗车商户列表
            case 50001:
                //隐藏loading动画
                cddRun.setVisibility(View.GONE);
                cddRun.stopAnimation();
                try {
                    msg = (String) data[0];
                    if (msg.length()==0){
                        comJsonModel = (ComJsonModel) data[1];
                        gson = new Gson();
                        // The untyped data is written back to JSON and read as the typed bean.
                        String json = gson.toJson(comJsonModel.getData());

                        WashCarEnterpriseBean p = gson.fromJson(json, WashCarEnterpriseBean.class);

                        // A reply with no list counts as a failure; an empty list is handled below
                        // as "no merchants".
                        if (p==null ||p.getList()==null){
                            showError("数据获取失败50001,请返回重试");
                        }else {
                            //本次的数组列表
                            if (p.getList().size()>0){
                                ArrayList<PoiResult> temp = new ArrayList<PoiResult>();

                                // Copies each merchant into a PoiResult, the type the adapter and
                                // the item click handler use.
                                for (WashCarEnterpriseListBean item : p.getList()) {
                                    PoiResult poiResult = new PoiResult();
                                    poiResult.setName(item.getName());
                                    poiResult.setAddress(item.getAddress());
                                    poiResult.setDistance(item.getDis());
                                    poiResult.setLogo(item.getImg());
                                    poiResult.setId(item.getEID());
                                    poiResult.setNcommen(item.getComments());

                                    poiResult.setPhone(item.getPhone());
                                    poiResult.setCoord(item.getPoint());
                                    poiResult.setScore(item.getScore());
                                    poiResult.setWorkTime(item.getWorkTime());
                                    poiResult.setNorder(item.getOrders());
                                    poiResult.setLabel(item.getLabel());
                                    poiResult.setHornors(item.getHornors());
                                    poiResult.setAutoWashLink(item.getAutoWashLink());
                                    poiResult.setRank(item.getRank());
                                    poiResult.setPjId(item.getPjId());

                                    temp.add(poiResult);
                                }

                                // Results are appended, so pages accumulate until refresh
                                // clears the list for a new filter or refresh.
                                poiResults.addAll(temp);

                            }


                            // No merchants after this page, so the cause-specific empty state is
                            // shown.
                            if (poiResults.size()==0){
                                showLocationState(true,false);
                                headButtons.setVisibility(View.GONE);

                                // Logs "no shop" once per install, and only for a whole-city
                                // search in a known city. The flag is stored right after posting
                                // without waiting for a reply, and code 10 has no case in this
                                // switch.
                                if (!(Boolean) userSettings.getNoShopLog().get()
                                        && StringUtils.isEmpty(districtId) && !StringUtils.isEmpty(app.getSettings().getCity())) {
                                    BuriedPointBean bean = new BuriedPointBean();
                                    bean.setType(3);
                                    bean.setLogId("city_no_shop");
                                    bean.setLogStr1(app.getSettings().getCity());
                                    bean.setLogStr2("auto");

                                    App.getApiClient().postJson(this, "https://api.carwash.example/api/user/@setBuriedPointData", 10,
                                            null, gson.toJson(bean));
                                    userSettings.getNoShopLog().put(true);
                                }

                            }else{
                                showLocationState(false,false);
                                headButtons.setVisibility(View.VISIBLE);

                                footStatus.setVisibility(View.VISIBLE);
                                //未达到总数时可继续上滑加载，否则提示没有更多
                                if (p.getList().size()>0&&poiResults.size()<p.getCount()){
                                    mAbPullListView.setPullLoadEnable(true);
                                    emptyErrorView.setVisibility(View.GONE);
                                    emptyBg.setVisibility(View.GONE);
                                    emptyErrorView.hide();

                                    footStatus.setText("上滑加载更多");
                                }else{
                                    mAbPullListView.setPullLoadEnable(false);
                                    emptyErrorView.setVisibility(View.GONE);
                                    emptyBg.setVisibility(View.GONE);
                                    emptyErrorView.hide();

                                    footStatus.setText("没有更多了哦");
                                }
                            }

                            adapter.notifyDataSetChanged();

                        }

                    }else{
                        // A non-empty message from the client is shown as the error text.
                        showError(msg);
                    }
                }catch (Exception err){
                    showError("数据获取失败50001,请返回重试");
                    ThrowableExtension.printStackTrace(err);
                }
                break;
            case 50104:
                try{
                    msg = (String) data[0];
                    if (msg.length()==0){
                        comJsonModel = (ComJsonModel) data[1];
                        gson = new Gson();
                        String json = gson.toJson(comJsonModel.getData());
                        GetExpireTicketBean p = gson.fromJson(json, GetExpireTicketBean.class);
                        expireTicket = p;
                        // The ids and the share info from this reply are what the help page,
                        // payment and share() use later.
                        serviceId = expireTicket.getServiceId()+"";
                        ticketId = expireTicket.getTicketId();
                        ticketIdV8 = expireTicket.getTicketIdForV8();
                        expireState = 2;

                        shareInfo = new ShareInfoBean();
                        shareInfo.setTitle(p.getShareTitle());
                        shareInfo.setContent(p.getShareText());
                        shareInfo.setImage(p.getShareImgUrl());
                        shareInfo.setLink(p.getShareUrl());

                        shareInfo.setName(p.getShareName());
                        shareInfo.setPath(p.getSharePath());
                        shareInfo.setShareChannel(p.getShareChannel());
                        shareInfo.setSharePlatform("1");

                        // The big overlay appears only for a zero-value voucher and only when no
                        // interstitial was shown this session.
                        if(expireTicket.getVoucherVal() !=0 || bannerShown == true){
                            hongbao_bg.setVisibility(View.GONE);
                        }else{
                            hongbao_bg.setVisibility(View.VISIBLE);
                            // The first display moves the state from 0 to 1 and any later display
                            // to 2. If one reply shows both the overlay and the small icon, it
                            // goes 0 → 1 → 2.
                            if(hongbaoState == 0){
                                hongbaoState = 1;
                            }else{
                                hongbaoState = 2;
                            }
                        }

                        // The small icon shows when the reply carries a tip, and its shake cycle
                        // starts at stage 1.
                        if(expireTicket.isHasTip()){
                            hongbao_small.setVisibility(View.VISIBLE);
                            if(hongbaoState == 0){
                                hongbaoState = 1;
                            }else{
                                hongbaoState = 2;
                            }
                            playHongbaoShake(1);
                        }else{
                            hongbao_small.setVisibility(View.GONE);
                        }

                    }else{
                        // Any failure sets state 3, so updatePriceCard shows the error card with
                        // its retry action.
                        expireState = 3;
                        showToast(msg);
                    }
                }catch (Exception err) {
                    expireState = 3;
                    ThrowableExtension.printStackTrace(err);
                } finally {
                    // Runs after every outcome, so the card updates once the banner reply has also
                    // arrived.
                    updatePriceCard();
                }
                break;
            case 50108:
                try{
                    msg = (String) data[0];
                    if (msg.length()==0){
                        comJsonModel = (ComJsonModel) data[1];
                        gson = new Gson();

                        Type valueType = new TypeToken<List<BannerBean>>() {
                        }.getType();

                        // Cleared before parsing so that a failed parse leaves no stale items for
                        // the card.
                        banners.clear();

                        List<BannerBean> p = gson.fromJson(gson.toJson(comJsonModel.getData()), valueType);
                        if (p != null && p.size() > 0) {
                            // Copied back to front. Example: a reply of [A, B, C] is stored as [C,
                            // B, A].
                            for(int i=p.size();i>0;i--){
                                banners.add(p.get(i-1));
                            }
                        }

                        //上报广告ID
                        String tempBanners = "";
                        if (p != null && p.size() > 0){
                            // Builds the reported id list in server order, each id prefixed with
                            // "1000". Example: ids 5 and 7 give "10005,10007".
                            for(int i=0;i< p.size();i++){
                                if(i==0){
                                    tempBanners =  "1000"+p.get(i).getId();
                                }else{
                                    tempBanners += ","+"1000"+p.get(i).getId();
                                }
                            }
                            EventBus.getDefault().post(new TextItem(tempBanners));
                        }
                        bannerState = 2;
                    }else{
                        bannerState = 3;
                    }
                }catch (Exception err) {
                    ThrowableExtension.printStackTrace(err);
                    bannerState = 3;
                } finally {
                    // Same as for the voucher result: the banner outcome must always reach
                    // updatePriceCard, or a voucher result waiting on it is never shown.
                    updatePriceCard();
                }
                break;
            //分享成功以后的回调 再次获取洗车劵的信息
            case 50112:
                // Reply to the "shared" request: fetches the voucher again with isShared false, so
                // the card and red-envelope state reflect the share.
                App.getApiClient().get(this, "https://api.carwash.example/api/payment/@getVoucherExpireForApp", 50104,
                        SortedParams.buildSortedMap("isShared", "false")
                );
                break;
            case 50113:
                try {
                    comJsonModel = (ComJsonModel) data[1];
                    // Only a reply with code 1 stops further button logs.
                    if (comJsonModel.getCode() == 1) {
                        userSettings.getNoShopBtnLog().put(true);
                    }
                }catch (Exception err) {
                    ThrowableExtension.printStackTrace(err);
                }
                break;
            case 50115:
                try {
                    msg = (String) data[0];
                    if (msg.length()==0) {
                        comJsonModel = (ComJsonModel) data[1];

                        gson = new Gson();

                        Type valueType = new TypeToken<List<CityDistrictBean>>() {
                        }.getType();

                        cityDistricts = gson.fromJson(gson.toJson(comJsonModel.getData()), valueType);

                        // Only a non-empty list is cached, so an empty reply is fetched again next
                        // time.
                        if (cityDistricts!=null&&cityDistricts.size()>0){
                            App.getInstance().appInfo.put(app.getSettings().getAdCode()+"_CITY_DISTRICT_ACHE",cityDistricts, 604800);
                        }
                    }
                }catch (Exception err){
                    LogUtil.verbose(TAG9,"区域ID获取失败");
                    ThrowableExtension.printStackTrace(err);
                }finally {
                    // Runs even after a failure, so the district spinner still gets at least the
                    // "全市" entry.
                    fillFilterSpinners();
                }
                break;
        }
    }

    /**
     * 红包抖动动画，按 1→2→3 阶段循环
     * @param flag
     */
    private void playHongbaoShake(int flag){
        if(flag == 1){
            hongbaoAnim = AnimationUtils.loadAnimation(this, com.lorvavio.cdd.shop.R.anim.red_shake_1);
        }
        if(flag == 2){
            hongbaoAnim = AnimationUtils.loadAnimation(this, com.lorvavio.cdd.shop.R.anim.red_shake_2);
        }
        if(flag == 3){
            hongbaoAnim = AnimationUtils.loadAnimation(this, com.lorvavio.cdd.shop.R.anim.red_shake_3);
        }

        // Copied into a final local so the listener knows which stage just ended.
        final int stage = flag;
        hongbaoAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(stage == 1){
                    playHongbaoShake(2);
                }

                if(stage == 2){
                    playHongbaoShake(3);
                }

                if(stage == 3){
                    ThreadUtil.postDelayed("", new Runnable() {
                        @Override
                        public void run() {
                            playHongbaoShake(1);
                        }
                    },2000L);
                }
            }
        });
        hongbao_small.startAnimation(hongbaoAnim );
    }





    /**
     * Returns while either reply is pending (state 1). A voucher failure shows the error card. A
     * voucher with banners shows the special-offer cards, or the plain ticket card when there are
     * no banners. A voucher whose banner request failed also shows the plain ticket card.
     */
    private void updatePriceCard() {
        //洗车券和广告两个请求都返回后再刷新卡片
        if ( expireState == 1 ||  bannerState == 1) {
            return;
        }else {
            if ( expireState == 3) {
                showPriceError();
            }else{
                if (expireState == 2 && bannerState == 2 ){
                    if( banners == null || banners.size()==0){
                        //显示价格卡片
                        showTicketCard();
                    }else{
                        //显示活动
                        showTeHuiCards();
                    }
                }else{
                    if ( expireState == 2 && bannerState == 3){
                        showTicketCard();
                    }
                }
            }
            return;
        }
    }

    /**
     * Clears the special-offer styling and shows a "fetching" message; the empty click listener
     * replaces any earlier action, so taps do nothing while loading.
     */
    private void showPriceLoading() {
        //隐藏特惠区域
        teHuiLayout.setVisibility(View.GONE);
        cardBodyBg.setVisibility(View.GONE);

        //去掉卡片背景
        ticketLayout.setBackground(null);
        ticketMode1Layout.setBackground(null);
        ticketMode2Layout.setBackground(null);

        showTicketAction("洗车价格获取中...", "",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The retry both resets the voucher and banner requests and reloads the merchant list from
     * page 1.
     */
    private void showPriceError(){
        //隐藏特惠区域
        teHuiLayout.setVisibility(View.GONE);
        cardBodyBg.setVisibility(View.GONE);

        //去掉卡片背景
        ticketLayout.setBackground(null);
        ticketMode1Layout.setBackground(null);
        ticketMode2Layout.setBackground(null);

        showTicketAction("洗车价格获取失败，", "重新获取",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAndReload();
                //显示loading动画
                cddRun.setVisibility(View.VISIBLE);
                cddRun.startAnimation();
                refresh();
            }
        });
    }

    /**
     * Draws the card without banner styling. Ticket id 0 gives the price purchase card and a
     * positive id the voucher card; a negative id matches neither, and the card keeps its earlier
     * content.
     */
    private void showTicketCard(){
        //隐藏特惠区域
        teHuiLayout.setVisibility(View.GONE);
        cardBodyBg.setVisibility(View.GONE);

        //去掉卡片背景
        ticketLayout.setBackground(null);
        ticketMode1Layout.setBackground(null);
        ticketMode2Layout.setBackground(null);

        //显示操作卡
        if (expireTicket.getTicketId()==0){
            showPriceCard(expireTicket.getPrice(),expireTicket.isSendWalletTicket());
        }

        if (expireTicket.getTicketId()>0){
            //洗车卡
            String message;
            // A longitude of 0 is treated as having no location; the click then requests one
            // instead of opening the voucher.
            if (expireTicket.isNeedCoord()&& app.getSettings().getLon() == 0){
                needCoord = true;
                message = "定位获取失败，请重新获取定位后使用";
            }else{
                needCoord = false;
                message = "你还有洗车券未使用哦";
            }

            // Captured so the click opens the voucher that was shown when the card was drawn.
            int myTicketId = expireTicket.getTicketId();

            showTicketAction(message, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The location result comes back in the ConfigEvent handler, which replaces
                    // this text with a success or failure message.
                    if(needCoord){
                        locating = true;
                        EventBus.getDefault().post(new CodeEvent(900005, 1));
                        ticketMode2Name.setText("获取定位中，请稍后...");
                    }else{
                        if(myTicketId >0){
                            ARouter.getInstance().build("/ticket/code", "m_my")
                                    .withInt("couponID", myTicketId)
                                    .navigation();
                            MobclickAgent.onEvent(SelfClean.this, "175");
                        }
                    }
                }
            });
        }
    }


    /**
     * Shows the banner items above the ticket card and applies card backgrounds. The loop stops
     * after index 2, so at most three items are shown; five banners give three views.
     */
    private void showTeHuiCards(){
        teHuiLayout.setVisibility(View.VISIBLE);
        teHuiItem.removeAllViews();

        ticketLayout.setBackgroundResource(com.lorvavio.cdd.shop.R.drawable.clean_card_bg);
        ticketMode1Layout.setBackgroundResource(com.lorvavio.cdd.shop.R.drawable.clean_card_bg_bottom);
        ticketMode2Layout.setBackgroundResource(com.lorvavio.cdd.shop.R.drawable.clean_card_bg_bottom);

        for(int i=0;i<banners.size();i++){
            SelfServiceTextTeHui iview = new SelfServiceTextTeHui(this);
            iview.setUI(banners.get(i));
            teHuiItem.addView(iview);
            if(i==2){
                break;
            }
        }

        // With two or more items the body background keeps its space but is not drawn; with fewer
        // it takes no space.
        if(banners.size()>=2){
            cardBodyBg.setVisibility(View.INVISIBLE);
        }else{
            cardBodyBg.setVisibility(View.GONE);
        }

        // The ticket part follows the same rules as showTicketCard.
        if (expireTicket.getTicketId()==0){
            showPriceCard(expireTicket.getPrice(),expireTicket.isSendWalletTicket());
        }

        if (expireTicket.getTicketId()>0){
            //洗车卡
            String message;
            if (expireTicket.isNeedCoord()&& app.getSettings().getLon() == 0){
                needCoord = true;
                message = "定位获取失败，请重新获取定位后使用";
            }else{
                needCoord = false;
                message = "你还有洗车券未使用哦";
            }

            int myTicketId = expireTicket.getTicketId();

            showTicketAction(message, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(needCoord){
                        locating = true;
                        EventBus.getDefault().post(new CodeEvent(900005, 1));
                        ticketMode2Name.setText("获取定位中，请稍后...");
                    }else{
                        if(myTicketId >0){
                            ARouter.getInstance().build("/ticket/code", "m_my")
                                    .withInt("couponID", myTicketId)
                                    .navigation();

                            MobclickAgent.onEvent(SelfClean.this, "175");
                        }
                    }
                }
            });
        }

    }

    /**
     * Switches to the single-line action layout. The optional info line shows only when info is
     * non-empty, and the given listener replaces the previous one.
     */
    private void showTicketAction(String name,String info,View.OnClickListener l){
        ticketTip.setText("爱车就用优洁");
        ticketMode1Layout.setVisibility(View.GONE);
        ticketMode2Layout.setVisibility(View.VISIBLE);

        ticketMode2Name.setText(name);
        if(!StringUtils.isEmpty(info)){
            ticketMode2Info.setText(info);
            ticketMode2Info.setVisibility(View.VISIBLE);
        }else{
            ticketMode2Info.setVisibility(View.GONE);
        }

        ticketMode2Layout.setOnClickListener(l);
    }

    /**
     * Shows the purchase layout with the price and the city name; need shows the extra info line.
     */
    private void showPriceCard(String price,boolean need){
        ticketTip.setText("洗车全城统一价，全城商户通用哦");
        ticketMode1Layout.setVisibility(View.VISIBLE);
        ticketMode2Layout.setVisibility(View.GONE);
        // Both yuan sign forms are removed. Example: "￥15.00" becomes "15.00".
        ticketMode1Price.setText(price.replace("￥", "").replace("¥",""));
        if(!StringUtils.isEmpty(app.getSettings().getCity())){
            ticketMode1Name.setText(app.getSettings().getCity() + "·标准洗车一次");
        }else{
            ticketMode1Name.setText("全国·标准洗车一次");
        }

        if(need){
            ticketMode1Info.setVisibility(View.VISIBLE);
        }else{
            ticketMode1Info.setVisibility(View.GONE);
        }

        // Logged-in users go to payment with the stored serviceId; everyone else is sent to login
        // first.
        ticketMode1Layout.setOnClickListener(view -> {
            if (isLoggedIn()) {
                ARouter.getInstance().build("/pay/main", "m_main")
                        .withInt("type", 1)
                        .withString("serviceid", serviceId)
                        .withString("entid", "1")
                        .withString("activityId", "0")
                        .withString("activityChannelId", "0")
                        .withString("billprice", "0")
                        .withString("mi", "0")
                        .withString("num", "1")
                        .withString("category", "1")
                        .withString("memo", "")
                        .navigation();
                MobclickAgent.onEvent(this, "174");
            }else{
                openLogin("self_clean_ticket_mode1");
            }
        });
    }


    /**
     * Puts both card states back to pending and shows the "fetching" card, then requests vouchers
     * and banners again. updatePriceCard redraws once both have answered.
     */
    private void resetAndReload(){
        expireState = 1;
        bannerState = 1;
        showPriceLoading();

        // Clearing these means nothing can draw from the previous voucher or banner data before
        // the new replies arrive.
        banners.clear();
        expireTicket = null;

        App.getApiClient().get(this, "https://api.carwash.example/api/payment/@getVoucherExpireForApp", 50104,
                SortedParams.buildSortedMap("isShared", "false")
        );

        App.getApiClient().get(this, new UrlConfig(this).getCddApiUrl() + "/cdd/Sys/Banners/12", 50108, null);
    }


    /**
     * Location used for the last list request; null until loadShops has sent one.
     */
    private LatLng userLocation;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigEvent event) {
        LogUtil.debug("location", TAG9 + "：" + event.getRequestType());
        if (event != null){
            if (event.getRequestType() == 900005) {
                //定位成功
                if (!StringUtils.isEmpty(event.getLocation().getAddStr())) {

                    // A location requested from the ticket card only updates that card; the list
                    // is left alone.
                    if(locating == true){
                        locating = false;
                        showToast("定位成功!");
                        needCoord = false;
                        ticketMode2Name.setText("你还有洗车券未使用哦");
                        return;
                    }

                    showLocationState(false,false);

                    // A location requested through the empty or error view always reloads,
                    // whatever the distance.
                    if (refreshing) {
                        refreshing = false;
                        refresh();
                        return;
                    }

                    double distance = 0;
                    if (userLocation != null && app.getSettings() != null) {
                        LatLng latLng_new = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
                        distance = DistanceUtil.getDistance(userLocation, latLng_new);
                    }

                    // Reloads when the user moved more than 20 metres since the last request, or
                    // when no request has been made yet. Example: 15 m only stops the pull
                    // indicator, while 25 m reloads from page 1.
                    if (Math.abs(distance) > 20 || userLocation == null) {
                        refresh();
                    }else {
                        mAbPullListView.stopRefresh();
                    }
                }else {
                    //定位失败
                    showToast("定位信息更新失败：" + event.getLocType());
                    // A failure during a ticket-card request keeps needCoord set, so the next tap
                    // asks for a location again.
                    if(locating == true){
                        locating = false;
                        needCoord = true;
                        ticketMode2Name.setText("打印失败，请开启定位后点此打开券");
                        return;
                    }
                    showLocationFailure();

                    // Scrolls to the top, stops loading and shows the relocation empty state,
                    // whose action retries.
                    mAbPullListView.smoothScrollToPosition(0);
                    //隐藏loading动画
                    cddRun.setVisibility(View.GONE);
                    cddRun.stopAnimation();

                    showLocationState(true, true);

                }
            }
        }
    }

    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses only the first item: its image becomes the header, a tap opens its link when the link
     * is non-empty, and its id is reported with the "1000" prefix. A null or empty list gets the
     * built-in car-wash background.
     */
    public void showBanners(ArrayList<BannerBean> items) {
        if (items!=null&&items.size()>0){
            ImageLoader.loadImageSized(headTopBg, items.get(0).getImg(), "-1", "");
            headTopBg.setOnClickListener(view -> {
                if (!StringUtils.isEmpty(items.get(0).getLink())) {
                    ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", items.get(0).getLink()).navigation();
                }
            });
            EventBus.getDefault().post(new TextItem("1000"+items.get(0).getId()));
        }else{
            ImageLoader.loadImage(headTopBg, "res://"+getPackageName()+"/"+com.lorvavio.cdd.shop.R.drawable.defaultbg_carwash);
        }
    }
}
