/*
 * Shows one store's detail page: a pull-down header body, store info, service types, comments,
 * honors, staff, a photo gallery, an optional promotion overlay and a bottom pay bar. onCreate
 * binds views, injects the routed entId, then fires two requests (190201 detail, 190202 employees)
 * whose answers come back in onResult2 and fill the views. Later refreshes arrive the same way:
 * 190208 for comments and 190209 for the ticket id, triggered by bus events or by logging in. The
 * pull layouts report state changes through the listener callbacks, which toggle the header, mask
 * and pay bar. Fields such as serviceId, ticketId, tel and share are filled by the detail response
 * and read later by click handlers, so those handlers act on defaults until it arrives.
 */
package com.lorvavio.cdd.ui.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.cdd.ui.home.widget.AdGalleryHelper;
import com.lorvavio.cdd.ui.store.adapter.HonorAdapter;
import com.lorvavio.cdd.ui.store.adapter.WorkAdapter;
import com.lorvavio.cdd.ui.store.widget.StoreDetailCommentUI;
import com.lorvavio.cdd.ui.store.widget.StoreDetailItem1;
import com.lorvavio.cdd.ui.store.widget.StoreDetailItem2;
import com.lorvavio.cdd.ui.store.widget.StoreDetailItem3;
import com.lorvavio.cdd.ui.store.widget.doublepull.PullState;
import com.lorvavio.cdd.ui.store.widget.doublepull.listener.OnScrollChangedListener;
import com.lorvavio.cdd.ui.store.widget.doublepull.listener.OnStateChangeListener;
import com.lorvavio.cdd.ui.store.widget.doublepull.widget.BodyRelativeLayout;
import com.lorvavio.cdd.ui.store.widget.doublepull.widget.HeaderRelativeLayout;
import com.lorvavio.cdd.ui.store.widget.doublepull.widget.PullScrollView;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.newbean.ShareBean;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailBean;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailEmployees;
import com.lorvavio.common.widget.MyGridView;
import com.lorvavio.event.ItemClickEvent;
import com.lorvavio.net.SortedParams;
import com.lorvavio.net.callback.OnPullListener;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺详情
 */
public class StoreDetail extends AbsBackView implements OnStateChangeListener, OnScrollChangedListener, OnPullListener, ApiCallback {
    private final static String TAG=StoreDetail.class.getSimpleName();

    /**
     * Filled by the router inject call in onCreate; every request sends it as the EntId parameter,
     * so it must be set before the requests go out.
     */
    @Autowired()
    String entId="";
    /**
     * Sent as the value of the analytics event logged in onCreate.
     */
    @Autowired()
    int fromType=0;
    @BindView(R.id.guide_bg)
    ImageView guide_bg;
    @BindView(R.id.guide_img)
    ImageView guide_img;
    @BindView(R.id.guide_info1)
    TextView guide_info1;
    @BindView(R.id.guide_info2)
    TextView guide_info2;
    @BindView(R.id.guide_name)
    TextView guide_name;
    @BindView(R.id.guide_money)
    TextView guide_money;
    @BindView(R.id.guide_layout)
    RelativeLayout guide_layout;
    @BindView(R.id.mPullScrollView)
    PullScrollView mPullScrollView;
    @BindView(R.id.mHeaderRelativeLayout)
    HeaderRelativeLayout mHeaderRelativeLayout;
    @BindView(R.id.mBodyRelativeLayout)
    BodyRelativeLayout mBodyRelativeLayout;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.ad_gallery)
    RelativeLayout ad_gallery;
    @BindView(R.id.business_item1)
    LinearLayout business_item1;
    @BindView(R.id.comment_ll)
    LinearLayout comment_ll;
    @BindView(R.id.comment_empty)
    LinearLayout comment_empty;
    @BindView(R.id.comment_body)
    LinearLayout comment_body;
    @BindView(R.id.ll_description)
    LinearLayout ll_description;
    @BindView(R.id.ll_description_no)
    LinearLayout ll_description_no;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.com_content)
    ScrollView scroll;
    @BindView(R.id.myMask)
    SimpleDraweeView myMask;
    @BindView(R.id.myWriteBg)
    View myWriteBg;
    @BindView(R.id.btn_top_bg)
    RelativeLayout btn_top_bg;
    @BindView(R.id.guide_btn_ll)
    LinearLayout guide_btn_ll;
    @BindView(R.id.myGreyBg)
    View myGreyBg;
    @BindView(R.id.btn_pay_clean)
    LinearLayout btn_pay_clean;
    @BindView(R.id.btn_pay_repair)
    LinearLayout btn_pay_repair;
    @BindView(R.id.btn_top_back2)
    ImageView btn_top_back2;
    @BindView(R.id.myMaskNull)
    SimpleDraweeView myMaskNull;
    @BindView(R.id.ent_name)
    TextView ent_name;
    @BindView(R.id.ent_info)
    TextView ent_info;
    @BindView(R.id.ent_add)
    TextView ent_add;
    @BindView(R.id.ent_time)
    TextView ent_time;
    @BindView(R.id.ent_vip)
    SimpleDraweeView ent_vip;
    @BindView(R.id.ent_vip_txt)
    TextView ent_vip_txt;
    @BindView(R.id.ent_vip_rl)
    RelativeLayout ent_vip_rl;
    @BindView(R.id.ent_honor)
    LinearLayout ent_honor;
    @BindView(R.id.ent_work)
    LinearLayout ent_work;
    @BindView(R.id.honor_gird)
    MyGridView honor_gird;
    @BindView(R.id.work_gird)
    MyGridView work_gird;
    @BindView(R.id.ent_description)
    TextView ent_description;


    /**
     * Measured once in the first global layout; onScrollChanged compares scroll y against 70% of
     * it, and until that layout it is 0.
     */
    private int headerHeight;
    private AdGalleryHelper adGallery;
    private StoreDetailBean storeDetail = null;
    /**
     * Set from the detail response; greater than 0 enables the clean-pay button in
     * updatePayVisibility and is passed as serviceid on the pay route.
     */
    private int serviceId = 0;
    private String activityUrl = "";
    /**
     * Greater than 0 sends the clean-pay button to the ticket code screen instead of the payment
     * screen; refreshed by the 190209 response.
     */
    private int ticketId = 0;
    private String tel = "";
    private String position = "";
    private String storeName = "";
    private String address = "";
    /**
     * Stays null unless the detail response carries a share with a non-empty title, so the share
     * button does nothing until then.
     */
    private ShareBean share = null;
    /**
     * Captured when the share panel opens so the share listener can report which title was shared.
     */
    private String shareTitle = "";
    private HonorAdapter honorAdapter = null;
    private WorkAdapter workAdapter = null;
    /**
     * Built in onCreate and reused for every guide image the detail response loads.
     */
    private DisplayImageOptions imageOptions = null;
    /**
     * Login state as of onCreate; onResume compares it with the current state to detect a login
     * that happened while away.
     */
    private boolean loggedIn = false;


    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the annotated views exist, and inject
        // must run before the requests below read entId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initListeners();
        // No placeholder drawables for loading, empty or failed URIs; RGB_565 uses two bytes per
        // pixel instead of four, and power-of-two sampling shrinks large images during decode.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading((Drawable) null)
                .showImageForEmptyUri((Drawable) null)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail((Drawable) null)
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        loggedIn = isLoggedIn();
        MobclickAgent.onEvent(this,"168","" + fromType);

        // Pushes the top button bar down by 15dp plus the status bar height so it sits below the
        // status bar in the status bar mode chosen above.
        RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(0, DisplayUtil.dip2px(this,15) + getStatusBarHeight(), 0, 0);
        btn_top_bg.setLayoutParams(itemLayoutParams);
        // The second back button is a 28dp square placed at the same offset as the top bar.
        RelativeLayout.LayoutParams itemLayoutParams3 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(this,28), DisplayUtil.dip2px(this,28));
        itemLayoutParams3.setMargins(DisplayUtil.dip2px(this,15), DisplayUtil.dip2px(this,15) + getStatusBarHeight(), 0, 0);
        btn_top_back2.setLayoutParams(itemLayoutParams3);

        // Both requests are fired together; their responses can arrive in either order and are
        // told apart by id in onResult2.
        App.getApiClient().get(this, "", 190201, SortedParams.buildSortedMap("EntId", entId));
        App.getApiClient().get(this, "cdd/Ent/GetEmployees", 190202, SortedParams.buildSortedMap("EntId", entId));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs at most once per activity: when the user logs in after the page opened, reloads the
        // detail (id 190209) so ticketId reflects the new account, then marks loggedIn.
        if(!loggedIn && isLoggedIn()){
            App.getApiClient().get(this, "", 190209, SortedParams.buildSortedMap("EntId", entId));
            loggedIn = true;
        }

    }

    private void initListeners() {
        // Both masks get width/height 1.8, which is the width*5/9 height subtracted when the grey
        // background is sized in onResult2.
        myMask.setAspectRatio(1.8f);
        myMaskNull.setAspectRatio(1.8f);

        mBodyRelativeLayout.setOnStateChangeListener(this);

        mPullScrollView.setOnScrollChangedListener(this);

        // The header height is only known after the first layout pass, so it is read here; the
        // listener removes itself so this setup and refreshHeaderLayout run once.
        mBodyRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        headerHeight = mHeaderRelativeLayout.getMeasuredHeight();
                        // Caps how far the body layout can be pulled at 120dp converted to pixels.
                        mBodyRelativeLayout.setMaxOffset(DisplayUtil.dip2px(StoreDetail.this,120));
                        refreshHeaderLayout();

                        mBodyRelativeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(
                                this);
                    }
                });

        mPullScrollView.showPull();
    }

    @OnClick(R.id.btn_guide_shop)
    void btn_guide_shopClicked() {
        guide_layout.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_guide_activity)
    void btn_guide_activityClicked() {
        // Opens the activity web page only when a detail response supplied a URL; the guide is
        // hidden a second later either way.
        if (!StringUtils.isEmpty(activityUrl)) {
            ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", activityUrl).navigation();
        }
        hideGuideDelayed();
    }

    @OnClick(R.id.btn_top_back)
    void btn_top_backClicked() {
        finish();
    }

    @OnClick(R.id.btn_top_back2)
    void btn_top_back2Clicked() {
        finish();
    }

    @OnClick(R.id.btn_top_ticket)
    void btn_top_ticketClicked() {
        ARouter.getInstance().build("/ticket/main", "m_my").navigation();
        MobclickAgent.onEvent(this,"168","");
    }

    @OnClick(R.id.btn_top_share)
    void btn_top_shareClicked() {
        if (share != null) {
            shareTitle = share.getTitle();
            new ShareHelper(this, share.getTitle(), share.getContent(), share.getUrl(), share.getImg(),shareListener, share.getShareChannel() + "", "0", share.getWxPath(), "").open2();
        }
        MobclickAgent.onEvent(this,"168","");
    }

    @OnClick(R.id.btn_top_info)
    void btn_top_infoClicked() {
        // In the open or shown states this hides the pay bar and pulls the body by 100; in HIDE it
        // restores the layout; any other state only logs the event.
        if (mBodyRelativeLayout.getState() == PullState.OPEN_FINISH || mBodyRelativeLayout.getState() == PullState.SHOW) {
            updatePayVisibility(false);
            mBodyRelativeLayout.setPullOffset(100);
        } else if (mBodyRelativeLayout.getState() == PullState.HIDE) {
            resetBodyLayout();
        }
        MobclickAgent.onEvent(this,"168","");
    }

    @OnClick(R.id.btn_call)
    void btn_callClicked() {
        // Dials only when the detail response supplied a phone number.
        if (!StringUtils.isEmpty(tel)) {
            startActivity(PhoneUtils.dialIntent(tel));
        }
        MobclickAgent.onEvent(this,"168","");
    }

    @OnClick(R.id.btn_map)
    void btn_mapClicked() {
        // Does nothing until the detail response sets position; the map screen receives the point
        // both alone and as a one-element list.
        if (!StringUtils.isEmpty(position)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ItemClickEvent(50110));
            PoiResult mapPoint = new PoiResult();
            mapPoint.setName(storeName);
            mapPoint.setAddress(address);
            mapPoint.setCoord(position);
            ArrayList<Object> mapPointList = new ArrayList<>();
            mapPointList.add(mapPoint);
            ARouter.getInstance().build("/setting/self_map", "m_shop").withObject("defaultPoiResult", mapPointList.get(0)).withObject("defaultPoiResultList", (Object) mapPointList).withBoolean("isFromStoreDetail", true).navigation();
        }
        MobclickAgent.onEvent(this,"168","");
    }

    @OnClick(R.id.btn_write_comment1)
    void btn_write_comment1Clicked() {
        // storeDetail is null before the detail response arrives, so the comment screen cannot be
        // opened until then.
        if (storeDetail != null) {
            ARouter.getInstance().build("/store/comment", "m_shop").withString("entID", storeDetail.getInfo().getId() + "").navigation();
        } else {
            showToast("");
        }
    }

    @OnClick(R.id.btn_write_comment2)
    void btn_write_comment2Clicked() {
        if (storeDetail != null) {
            ARouter.getInstance().build("/store/comment", "m_shop").withString("entID", storeDetail.getInfo().getId() + "").navigation();
        } else {
            showToast("");
        }
    }

    @OnClick(R.id.btn_write_comment3)
    void btn_write_comment3Clicked() {
        if (storeDetail != null) {
            ARouter.getInstance().build("/store/comment", "m_shop").withString("entID", storeDetail.getInfo().getId() + "").navigation();
        } else {
            showToast("");
        }
    }

    @OnClick(R.id.btn_comment_all)
    void btn_comment_allClicked() {
        if (storeDetail != null) {
            // Passes the numeric store id and the store name so the comment tab screen can title
            // itself.
            ARouter.getInstance().build("/store/comment_tab", "m_shop").withInt("entId", storeDetail.getInfo().getId()).withString("title", storeDetail.getInfo().getName()).navigation();
        } else {
            showToast("");
        }
    }


    @OnClick(R.id.main_open_iv)
    void main_open_ivClicked() {
        resetBodyLayout();
    }

    @OnClick(R.id.btn_pay_clean)
    void btn_pay_cleanClicked() {
        // Not logged in opens login; logged in with a ticket shows the ticket code; otherwise
        // starts payment type 1 for serviceId with fixed single-item values.
        if (isLoggedIn()) {
            if (ticketId > 0) {
                ARouter.getInstance().build("/ticket/code", "m_my").withInt("couponID", ticketId).navigation();
                MobclickAgent.onEvent(this,"178");
            } else {
                ARouter.getInstance().build("/pay/main", "m_main").withInt("type", 1).withString("serviceid", serviceId + "").withString("entid", entId).withString("activityId", "0").withString("activityChannelId", "0").withString("billprice", "0").withString("mi", "0").withString("num", "1").withString("category", "1").withString("memo", "").navigation();
                MobclickAgent.onEvent(this,"177");
            }
        }else{
            openLogin("store_detail_btn_pay_clean");
        }

    }


    @OnClick(R.id.btn_pay_repair)
    void btn_pay_repairClicked() {
            // Starts payment type 2 for the store without checking login and without a service id.
            ARouter.getInstance().build("/pay/main", "m_main").withInt("type", 2).withString("title", "").withString("serviceid", "").withString("entid", entId).navigation();
    }

    /**
     * 延迟隐藏引导层
     */
    private void hideGuideDelayed() {
        // The one-second delay lets the activity route started just before take over before the
        // guide disappears.
        ThreadUtil.postDelayed("", () -> guide_layout.setVisibility(View.GONE), 1000);
    }

    /**
     * Restores the body to its unpulled position, hides the floating header and shows the pull
     * hint again.
     */
    private void resetBodyLayout() {
        mBodyRelativeLayout.resetPull();
        mHeaderRelativeLayout.hideHeader();
        mPullScrollView.showPull();
    }

    /**
     * 刷新布局
     */
    private void refreshHeaderLayout() {

        // Applies the pull offset of 100 and then immediately resets the pull and hides the
        // header, so the page starts in the unpulled state with scroll-show enabled.
        mHeaderRelativeLayout.setScrollShow(true);
        mBodyRelativeLayout.setPullOffset(100);

        mBodyRelativeLayout.resetPull();
        mHeaderRelativeLayout.hideHeader();
    }

    @Override
    public void onBackPressed() {
        // While the body is pulled away, Back restores it instead of leaving the page.
        if (mBodyRelativeLayout.getState() == PullState.HIDE) {
            resetBodyLayout();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStateChanged(PullState state) {
        // Every state callback forwards the new state to the scroll view so its scrolling follows
        // the body layout.
        mPullScrollView.setPullRelativeLayoutState(state);
    }

    @Override
    public void onStateFinished(PullState state) {
        mPullScrollView.setPullRelativeLayoutState(state);
        // When a pull completes the header is hidden and the pay bar is removed so neither covers
        // the pulled-away view.
        mHeaderRelativeLayout.setVisibility(View.INVISIBLE);
        updatePayVisibility(false);
        MobclickAgent.onEvent(this,"168","");
    }

    @Override
    public void onStateProgress(PullState state, int progress) {
        mPullScrollView.setPullRelativeLayoutState(state);
    }

    @Override
    public void onPullReset() {
        // Scrolls back to the top only when the header had been revealed by scrolling, then shows
        // the header and hides the mask again.
        if (mHeaderRelativeLayout.isScrollShown()) {
            mPullScrollView.scrollTo(0, 0);
        }
        mHeaderRelativeLayout.setVisibility(View.VISIBLE);
        myMask.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPullReached() {
        // When the body is pulled to its limit the mask appears, the content scrolls to its top
        // and the pay bar is shown.
        myMask.setVisibility(View.VISIBLE);
        scroll.fullScroll(ScrollView.FOCUS_UP);
        updatePayVisibility(true);
    }

    @Override
    public void onScrollChanged(View who, int x, int y, int oldx, int oldy) {
        // With headerHeight 600 px the threshold is (int)(420.0) = 420, so scrolling past 420 px
        // while the body is in HIDE turns on scroll-show for the header.
        if (y > (int) (headerHeight * 0.7)) {
            if (mBodyRelativeLayout.getState() == PullState.HIDE) {
                mHeaderRelativeLayout.setScrollShow(true);
            }
        }
        //头部导航条显示隐藏
        if (y > 300) {
            btn_top_bg.setVisibility(View.GONE);
        } else {
            btn_top_bg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新底部购买控件
     */
    private void updatePayVisibility(boolean isBodyShow) {
        // When shown, the repair button is always visible and the clean button only when serviceId
        // is above 0; when hidden, the bar and both buttons are gone.
        if (isBodyShow) {
            ll_pay.setVisibility(View.VISIBLE);
            if (serviceId > 0) {
                btn_pay_clean.setVisibility(View.VISIBLE);
                btn_pay_repair.setVisibility(View.VISIBLE);
            } else {
                btn_pay_clean.setVisibility(View.GONE);
                btn_pay_repair.setVisibility(View.VISIBLE);
            }
        } else {
            ll_pay.setVisibility(View.GONE);
            btn_pay_clean.setVisibility(View.GONE);
            btn_pay_repair.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult2(int id, Object... params) {
        // Each response first dismisses the loading indicator; a failure there is only logged so
        // the response is still processed.
        try {
            dismissLoading();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // For every id params[0] is an error string, empty meaning success, and params[1] the
        // parsed response model.
        switch (id) {
            case 190201: {
                try {
                    String error = (String) params[0];
                    if (error.length() == 0) {
                        ComJsonModel model = (ComJsonModel) params[1];
                        Gson gson = new Gson();
                        // The data object is turned back into JSON and parsed again so the generic
                        // response data becomes a typed StoreDetailBean.
                        storeDetail = gson.fromJson(gson.toJson(model.getData()), StoreDetailBean.class);
                        try {
                            if (storeDetail != null) {
                                //判断店铺是否是关闭
                                if(!storeDetail.getInfo().isEnabled()){
                                    ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", "https://m.seltatro.com/shop/ShopOffLine").navigation();
                                    finish();
                                    return;
                                }

                                serviceId = storeDetail.getServiceId();
                                tel = storeDetail.getInfo().getTelPhone();
                                position = storeDetail.getInfo().getPosition();
                                address = storeDetail.getInfo().getAddress();
                                storeName = storeDetail.getInfo().getName();
                                ticketId = storeDetail.getTicketId();
                                try {
                                    // Only the first activity is used: its URL goes to the guide
                                    // button, type 1 shows just its image as background, type 2
                                    // fills the full guide card.
                                    if (storeDetail.getActivitys() != null && storeDetail.getActivitys().size() > 0) {
                                        activityUrl = storeDetail.getActivitys().get(0).getUrl();
                                        guide_layout.setVisibility(View.VISIBLE);
                                        guide_btn_ll.setVisibility(View.VISIBLE);
                                        if (storeDetail.getActivitys().get(0).getType() == 1) {
                                            imageLoader.displayImage(storeDetail.getActivitys().get(0).getImg(), guide_bg, imageOptions);
                                        }
                                        if (storeDetail.getActivitys().get(0).getType() == 2) {
                                            imageLoader.displayImage("drawable://" + R.drawable.store_detail_guide_bg, guide_bg, imageOptions);
                                            imageLoader.displayImage(storeDetail.getActivitys().get(0).getImg(), guide_img, imageOptions);
                                            guide_info1.setText(storeDetail.getActivitys().get(0).getTitle());
                                            guide_info2.setText(storeDetail.getActivitys().get(0).getNote());
                                            guide_name.setText(storeDetail.getInfo().getName() + "");
                                            try {
                                                String my_str = storeDetail.getActivitys().get(0).getMoney();
                                                String my_str2 = "" + my_str + "";
                                                // The spans assume two characters before the amount
                                                // and one after it (24dp, 40dp, 24dp); if any range
                                                // falls outside the text, the catch shows the amount
                                                // as plain text.
                                                SpannableStringBuilder builder = new SpannableStringBuilder(my_str2);
                                                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(DisplayUtil.dip2px(StoreDetail.this, 24));
                                                builder.setSpan(span1, 0, 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(DisplayUtil.dip2px(StoreDetail.this, 40));
                                                builder.setSpan(span2, 2, my_str.length() + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                AbsoluteSizeSpan span4 = new AbsoluteSizeSpan(DisplayUtil.dip2px(StoreDetail.this, 24));
                                                builder.setSpan(span4, my_str.length() + 2, my_str.length() + 3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                guide_money.setText(builder);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                guide_money.setText("" + storeDetail.getActivitys().get(0).getMoney() + "");
                                            }
                                        }
                                    } else {
                                        guide_layout.setVisibility(View.GONE);
                                        guide_btn_ll.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    guide_layout.setVisibility(View.GONE);
                                    guide_btn_ll.setVisibility(View.GONE);
                                    LogUtil.error(TAG, "");
                                    e.printStackTrace();
                                }
                                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(StoreDetail.this, 150));
                                layoutParams1.addRule(RelativeLayout.BELOW, R.id.myMaskNull);
                                myWriteBg.setLayoutParams(layoutParams1);

                                // Fills the space below the 150dp white block: with a 1080x1920
                                // screen, 72 px status bar and 450 px for 150dp, 1920 - 1080/9*5 -
                                // 72 - 450 = 798 px.
                                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight() - (getScreenWidth() / 9 * 5) - getStatusBarHeight() - DisplayUtil.dip2px(this, 150));
                                layoutParams2.addRule(RelativeLayout.BELOW, R.id.myWriteBg);
                                myGreyBg.setLayoutParams(layoutParams2);

                                if (storeDetail.getShare() != null && !StringUtils.isEmpty(storeDetail.getShare().getTitle())) {
                                    share = storeDetail.getShare();
                                }

                                // The pay bar appears once serviceId is known so the clean button
                                // follows it.
                                updatePayVisibility(true);

                                // Each section below sits in its own try so a missing field hides
                                // or skips only that section and the rest still renders.
                                try {
                                    ent_name.setText(storeDetail.getInfo().getName());
                                    ent_add.setText(storeDetail.getInfo().getAddress());
                                    if (StringUtils.isEmpty(storeDetail.getInfo().getWorkTime())) {
                                        ent_time.setText("");
                                    } else {
                                        ent_time.setText(storeDetail.getInfo().getWorkTime());
                                    }
                                    if (storeDetail.getHonors() != null && storeDetail.getHonors().size() > 0) {
                                        ent_info.setText(storeDetail.getHonors().get(0).getTitle() + "");
                                        ent_info.setVisibility(View.VISIBLE);
                                    } else {
                                        ent_info.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtil.error(TAG,"");
                                }

                                try {
                                    // Only the first banner is shown, and only if its image URL is
                                    // non-empty; its link is captured now and opens in the web
                                    // page when tapped.
                                    if (storeDetail.getBanners() != null && storeDetail.getBanners().size() > 0 && !StringUtils.isEmpty(storeDetail.getBanners().get(0).getImg())) {
                                        ent_vip_rl.setVisibility(View.VISIBLE);
                                        Uri uri = Uri.parse(storeDetail.getBanners().get(0).getImg());
                                        ent_vip.setAspectRatio(6.0f);
                                        ent_vip.setImageURI(uri);
                                        ent_vip_txt.setText(storeDetail.getBanners().get(0).getTitle());
                                        ent_vip_txt.invalidate();
                                        String url = storeDetail.getBanners().get(0).getUrl();
                                        ent_vip_rl.setOnClickListener(view -> {
                                            if (!StringUtils.isEmpty(url)) {
                                                ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", url).navigation();
                                            }
                                        });
                                    } else {
                                        ent_vip_rl.setVisibility(View.GONE);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    LogUtil.error(TAG,"");
                                }

                                try {
                                    // One to four types share the width minus 15dp; with 1080 px,
                                    // 45 px for 15dp and three types, each is 345 px wide and 172
                                    // px high, one type gets width/4.
                                    if (storeDetail.getBusinessTypes().size() == 2 || storeDetail.getBusinessTypes().size() == 3 || storeDetail.getBusinessTypes().size() == 4 || storeDetail.getBusinessTypes().size() == 1) {
                                        business_item1.removeAllViews();
                                        business_item1.setPadding(DisplayUtil.dip2px(this, 8), 0, DisplayUtil.dip2px(this, 8), 0);
                                        int width = (getScreenWidth() - DisplayUtil.dip2px(this, 15)) / storeDetail.getBusinessTypes().size();
                                        for (int i = 0; i < storeDetail.getBusinessTypes().size(); i++) {
                                            StoreDetailItem1 storeDetailItem1 = new StoreDetailItem1(this);
                                            RelativeLayout.LayoutParams layoutParams = storeDetail.getBusinessTypes().size() == 1 ? new RelativeLayout.LayoutParams(width, width / 4) : new RelativeLayout.LayoutParams(width, width / 2);
                                            storeDetailItem1.setLayoutParams(layoutParams);
                                            storeDetailItem1.bindData(storeDetail.getBusinessTypes().get(i), storeDetail.getBusinessTypes().size());
                                            business_item1.addView(storeDetailItem1);
                                        }
                                        business_item1.setWeightSum(1);
                                    }
                                    // Five types split the full screen width evenly, 216 px each
                                    // on a 1080 px screen, with content-driven height.
                                    if (storeDetail.getBusinessTypes().size() == 5) {
                                        business_item1.removeAllViews();
                                        int width = getScreenWidth() / storeDetail.getBusinessTypes().size();
                                        for (int i = 0; i < storeDetail.getBusinessTypes().size(); i++) {
                                            StoreDetailItem2 storeDetailItem2 = new StoreDetailItem2(this);
                                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            storeDetailItem2.setLayoutParams(layoutParams);
                                            storeDetailItem2.setUI(storeDetail.getBusinessTypes().get(i));
                                            business_item1.addView(storeDetailItem2);
                                        }
                                        business_item1.setWeightSum(1);

                                    }
                                    // Six types are drawn by a single composite view; counts of 0
                                    // or above 6 leave the row untouched, and a null list ends up
                                    // in the catch.
                                    if (storeDetail.getBusinessTypes().size() == 6) {
                                        business_item1.removeAllViews();
                                        StoreDetailItem3 storeDetailItem3 = new StoreDetailItem3(this);
                                        storeDetailItem3.setUI(storeDetail.getBusinessTypes());
                                        business_item1.addView(storeDetailItem3);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtil.error(TAG, "");
                                }

                                try {
                                    // The comment list is rebuilt from scratch so repeated
                                    // responses do not stack rows; with no comments the
                                    // empty-state view replaces it.
                                    if (storeDetail.getComments() != null && storeDetail.getComments().size() > 0) {
                                        comment_ll.setVisibility(View.VISIBLE);
                                        comment_empty.setVisibility(View.GONE);
                                        comment_body.removeAllViews();
                                        for (int i = 0; i < storeDetail.getComments().size(); i++) {
                                            StoreDetailCommentUI commentUI = new StoreDetailCommentUI(this);
                                            commentUI.setUI(storeDetail.getComments().get(i));
                                            comment_body.addView(commentUI);
                                        }
                                    } else {
                                        comment_ll.setVisibility(View.GONE);
                                        comment_empty.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtil.error(TAG, "");
                                }

                                try {
                                    if (!StringUtils.isEmpty(storeDetail.getInfo().getDescription())) {
                                        ll_description.setVisibility(View.VISIBLE);
                                        ll_description_no.setVisibility(View.GONE);
                                        ent_description.setText(storeDetail.getInfo().getDescription());
                                    } else {
                                        ll_description.setVisibility(View.GONE);
                                        ll_description_no.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    LogUtil.error(TAG, "");
                                    e.printStackTrace();
                                }

                                try {
                                    // Scrolling to the top after setting the adapter keeps the
                                    // grid's layout from moving the page away from its top.
                                    if (storeDetail.getHonors() != null && storeDetail.getHonors().size() > 0) {
                                        ent_honor.setVisibility(View.VISIBLE);
                                        honorAdapter = new HonorAdapter(StoreDetail.this, storeDetail.getHonors(), R.layout.store_detail_honor_list);
                                        honor_gird.setAdapter(honorAdapter);
                                        scroll.fullScroll(ScrollView.FOCUS_UP);
                                    } else {
                                        ent_honor.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    LogUtil.error(TAG,"");
                                    e.printStackTrace();
                                }

                                try {
                                    // Each photo becomes a non-web gallery item with redirect 3,
                                    // and the helper builds its own view that is added to
                                    // ad_gallery before it starts.
                                    if (storeDetail.getImgs() != null && storeDetail.getImgs().length > 0) {
                                        ad_gallery.setVisibility(View.VISIBLE);
                                        ArrayList<CddAdBean> advertList = new ArrayList<>();
                                        for (int i = 0; i < storeDetail.getImgs().length; i++) {
                                            CddAdBean bean = new CddAdBean();
                                            bean.setRedirect(3);
                                            bean.setIsWeb(false);
                                            bean.setImg(storeDetail.getImgs()[i]);
                                            advertList.add(bean);
                                        }
                                        adGallery = new AdGalleryHelper(StoreDetail.this, advertList, 6000, 0.5555555555555556, 0.0, 9);
                                        ad_gallery.addView(adGallery.getRoot());
                                        adGallery.startGallery();
                                    } else {
                                        ad_gallery.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    LogUtil.error(TAG, "滑动图片加载失败");
                                    e.printStackTrace();
                                }

                            } else {
                                showToast("");
                            }
                        } catch (Exception e) {
                            showToast("");
                            e.printStackTrace();
                        }

                    } else {
                        showToast(error);
                    }
                } catch (Exception e) {
                    try {
                        showToast("");
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            }
            // Reload after login or after the delayed event: it replaces storeDetail and updates
            // only ticketId, leaving the views as they are.
            case 190209: {
                try {
                    String error = (String) params[0];
                    if (error.length() == 0) {
                        ComJsonModel model = (ComJsonModel) params[1];
                        Gson gson = new Gson();
                        storeDetail = gson.fromJson(gson.toJson(model.getData()), StoreDetailBean.class);
                        if (storeDetail != null) {
                            ticketId = storeDetail.getTicketId();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 190202: {
                try {
                    String error = (String) params[0];
                    if (error.length() == 0) {
                        ComJsonModel model = (ComJsonModel) params[1];
                        Gson gson = new Gson();
                        StoreDetailEmployees storeDetailEmployees = gson.fromJson(gson.toJson(model.getData()), StoreDetailEmployees.class);
                        if (storeDetailEmployees != null) {
                            try {
                                // An employee list of size 0 hides the staff section; a null list
                                // ends up in the inner catch.
                                if (storeDetailEmployees.getEmployees().size() > 0) {
                                    ent_work.setVisibility(View.VISIBLE);
                                    workAdapter = new WorkAdapter(this, storeDetailEmployees.getEmployees(), R.layout.store_detail_work_list);
                                    work_gird.setAdapter(workAdapter);
                                } else {
                                    ent_work.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                LogUtil.error(TAG, "");
                                e.printStackTrace();
                            }

                        } else {
                            showToast("");
                        }

                    } else {
                        showToast(error);
                    }
                } catch (Exception e) {
                    try {
                        showToast("");
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            }
            // Comment refresh: replaces storeDetail and rebuilds only the comment list, with the
            // same empty-state switch as the first load.
            case 190208: {
                try {
                    String error = (String) params[0];
                    if (error.length() == 0) {
                        ComJsonModel model = (ComJsonModel) params[1];
                        Gson gson = new Gson();
                        storeDetail = gson.fromJson(gson.toJson(model.getData()), StoreDetailBean.class);
                        if (storeDetail == null) {
                            return;
                        }
                        if (storeDetail.getComments() != null && storeDetail.getComments().size() > 0) {
                            comment_ll.setVisibility(View.VISIBLE);
                            comment_empty.setVisibility(View.GONE);
                            comment_body.removeAllViews();
                            for (int i = 0; i < storeDetail.getComments().size(); i++) {
                                StoreDetailCommentUI commentUI = new StoreDetailCommentUI(this);
                                commentUI.setUI(storeDetail.getComments().get(i));
                                comment_body.addView(commentUI);
                            }
                        } else {
                            comment_ll.setVisibility(View.GONE);
                            comment_empty.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ItemClickEvent event) {
        // Event types handled here: 200003 reloads comments, 160006 reloads the ticket id after a
        // 2000 ms delay, 190203 opens the service tab.
        if(event == null){
            return;
        }
        switch (event.getType()) {
            case 200003:
                App.getApiClient().get(this, "", 190208, SortedParams.buildSortedMap("EntId", entId));
                break;
            case 160006:{
                ThreadUtil.postDelayed("",new Runnable(){

                    @Override
                    public void run() {
                        App.getApiClient().get(StoreDetail.this, "",190209, SortedParams.buildSortedMap("EntId", entId));
                    }
                },2000);
                break;
            }
            case 190203: {
                // The ids and titles of all business types go into two parallel lists in the same
                // order, and event.getValue() picks the tab to open.
                ArrayList<Integer> idData = new ArrayList<>();
                ArrayList<String> nameData = new ArrayList<>();
                if (storeDetail != null && storeDetail.getBusinessTypes() != null && storeDetail.getBusinessTypes().size() > 0) {
                    for (int i = 0; i < storeDetail.getBusinessTypes().size(); i++) {
                        idData.add(storeDetail.getBusinessTypes().get(i).getId());
                        nameData.add(storeDetail.getBusinessTypes().get(i).getTitle());
                    }
                }
                ARouter.getInstance().build("/store/service_tab", "m_shop").withString("title", storeDetail.getInfo().getName()).withInt("id", event.getValue()).withInt("serviceId", serviceId).withString("entId", storeDetail.getInfo().getId() + "").withObject("dataList", (Object) idData).withObject("nameList", (Object) nameData).navigation();

                break;
            }
        }
    }


    /**
     * Reports a finished share with a source text chosen per platform and the title saved when the
     * share panel opened; SMS shares return without a report.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            String txt = "";
            if (platform == SHARE_MEDIA.WEIXIN) {
                txt = "";
            }
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                txt = "";
            }
            if (platform == SHARE_MEDIA.SINA) {
                txt = "";
            }
            if (platform == SHARE_MEDIA.QQ) {
                txt = "";
            }
            if (platform == SHARE_MEDIA.QZONE) {
                txt = "";
            }
            if (platform == SHARE_MEDIA.SMS) {
                return;
            }
            App.getApiClient().postJson(StoreDetail.this, "cdd/User/Share", 190002, null, gson.toJson(SortedParams.buildSortedMap("source", txt, "title", shareTitle)));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Forwards activity results to the share API so the share listener receives the outcome of
     * shares that opened another app.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**友盟分享*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
