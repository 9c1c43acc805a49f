/*
 * Builds and runs a membership screen as an ARouter-routed fragment that switches between a member
 * and a non-member layout. On creation it reads the stored VIP status and renders from it. Each
 * resume asks the server for the current status, prices and service id; onResult2 stores the
 * status, rebuilds the page only when it changed, and fills the header and buy bar. Banner lists
 * from getBannersForModel fill a grid adapter and several row-built grids, and their clicks go out
 * as EventBus messages. EventBus messages coming in can force a rebuild, re-request data or start
 * a Hyphenate chat login that retries once after fetching an account.
 */
package com.lorvavio.cdd.ui.vip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.prefs.AppInfoPrefs;
import com.seltatro.prefs.UserInfoPrefs;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.R;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsFragmentView;
import com.lorvavio.cdd.ui.home.widget.AdGalleryHelper;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.newbean.VipMianBean;
import com.lorvavio.common.widget.MyGridView;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.UrlConfig;
import com.lorvavio.util.crypto.HashUtil;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.widget.MyScrollView;
import com.lorvavio.widget.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Route registered under group "m_my", so ARouter callers must build with that group. It
 * implements ApiCallback so that every request below passes `this` and gets its reply in
 * onResult2, keyed by the integer tag given with the request.
 */
@Route(path = "/vip/main",group = "m_my")
public class Vip extends AbsFragmentView implements ApiCallback {

    private static final String TAG = "Vip";
    private Unbinder unbinder;

    @BindView(R.id.vip_body)
    LinearLayout vip_body;
    @BindView(R.id.vip_img)
    ImageView vip_img;
    @BindView(R.id.vip_name)
    TextView vip_name;
    @BindView(R.id.vip_info)
    TextView vip_info;
    @BindView(R.id.vip_share)
    Button vip_share;

    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.ad_gallery)
    RelativeLayout ad_gallery;

    @BindView(R.id.model_bg)
    RelativeLayout model_bg;
    @BindView(R.id.model_gridview)
    MyGridView model_gridview;

    @BindView(R.id.service1_body)
    LinearLayout service1_body;
    @BindView(R.id.service2_body)
    LinearLayout service2_body;
    @BindView(R.id.service3_body)
    LinearLayout service3_body;

    @BindView(R.id.devio1_body)
    LinearLayout devio1_body;
    @BindView(R.id.devio2_body)
    LinearLayout devio2_body;

    @BindView(R.id.buy1_btn)
    LinearLayout buy1_btn;
    @BindView(R.id.buy1_tv_1)
    TextView buy1_tv_1;
    @BindView(R.id.buy1_tv_2)
    TextView buy1_tv_2;

    @BindView(R.id.buy2_btn)
    LinearLayout buy2_btn;
    @BindView(R.id.buy2_tv_1)
    TextView buy2_tv_1;
    @BindView(R.id.buy2_tv_2)
    TextView buy2_tv_2;

    @BindView(R.id.bottom_line)
    View bottom_line;


    /**
     * Rebuilt on every refreshVipState pass, so the grid's adapter always matches the current
     * member state.
     */
    private ModelGridAdapter modelAdapter;

    /**
     * Holds the persisted VIP status: it is read once in onActivityCreated and written back after
     * each successful index reply.
     */
    private UserInfoPrefs superVipStore;
    /**
     * Stores the share title when the share button is clicked, so shareListener can read it back
     * once the share finishes.
     */
    private AppInfoPrefs shareTitleStore;
    /**
     * True only when the status value is 2. refreshVipState compares against it to skip rebuilds,
     * and the scroll listener reads it to decide on buy2_btn.
     */
    private boolean superVip = false;

    /**
     * Lets the first onResume request the index even when the user is not logged in. Later resumes
     * request it only for logged-in users.
     */
    private boolean firstResume = true;

    /**
     * Built in onActivityCreated. The header avatar falls back to head_pic for an empty or failed
     * URL and is cached on disk only, not in memory.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    /**
     * Shared Universal Image Loader singleton, used for the header avatar and for BannerItemView
     * images.
     */
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    /**
     * Stays 0 until an index reply with carType 1 or 2 sets it, and both buy handlers refuse to
     * open payment while it is 0 or below.
     */
    private int serviceId = 0;
    /**
     * Column counts passed to fillServiceGrid. A count of 1 stacks items vertically, and any
     * higher count lays them out in rows of that width.
     */
    private int service1Columns = 1;
    private int service2Columns = 2;
    private int service3Columns = 3;
    private int devio1Columns = 2;
    private int devio2Columns = 3;
    /**
     * Replaced wholesale on each refreshVipState with the member or non-member banner list.
     */
    private ArrayList<BannerBean> service1List = new ArrayList<BannerBean>();
    private ArrayList<BannerBean> service2List = new ArrayList<BannerBean>();
    private ArrayList<BannerBean> service3List = new ArrayList<BannerBean>();
    private ArrayList<BannerBean> devio1List = new ArrayList<BannerBean>();
    private ArrayList<BannerBean> devio2List = new ArrayList<BannerBean>();

    /**
     * Recreated with a new gallery whenever the non-member ad strip is rebuilt.
     */
    private AdGalleryHelper adBanner;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lorvavio.cdd.my.R.layout.vip, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding after super drops the bound view references, so nothing below may touch them once
     * the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(getActivity());
        ARouter.getInstance().inject(this);

        superVipStore = new UserInfoPrefs(getActivity());
        shareTitleStore = new AppInfoPrefs(getActivity());

        // The stored status must be non-null here for the unboxing to succeed. A value of 2 means
        // member, and any other value means non-member.
        if ((Integer) superVipStore.getVipStatus().get() == 2) {
            superVip = true;
        } else {
            superVip = false;
        }

        // Avatar options: no placeholder while loading, and the image is stretched exactly to the
        // view.
        imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading((Drawable) null)
                .showImageForEmptyUri(com.lorvavio.cdd.my.R.drawable.head_pic)
                .showImageOnFail(com.lorvavio.cdd.my.R.drawable.head_pic)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
                .build();

        // Shows the floating buy2_btn only to non-members, and only after the scroll offset passes
        // the 510 value converted by DisplayUtil.dip2px. Near the top the inline buy1_btn is on
        // screen and buy2 stays hidden.
        scroll.setOnScrollListener(new MyScrollView.ScrollListener() {
            @Override
            public void onScrolled(int scrollY, boolean isStopped) {
                if (scrollY <= DisplayUtil.dip2px(getActivity(), 510)) {
                    buy2_btn.setVisibility(View.GONE);
                } else {
                    if (!superVip) {
                        buy2_btn.setVisibility(View.VISIBLE);
                    } else {
                        buy2_btn.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Forced so the page renders from the stored status before any server reply arrives.
        refreshVipState(superVip, true);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (firstResume) {
            requestSuperVipIndex();
            firstResume = false;
        } else {
            if (isLoggedIn()) {
                requestSuperVipIndex();
            }
        }
    }

    // 主页信息
    private void requestSuperVipIndex() {
        // Tag 220001 is the case onResult2 handles to parse the membership index.
        App.getApiClient().get(this, "https://apiv8.carapp.example/api/user/@getSuperVipIndex", 220001, null);
    }

    /**
     * Rebuilds every status-dependent part of the page: the ad strip, the model grid, the three
     * service grids and the two device grids. When isForce is false and the status is unchanged it
     * returns at once. For example, if the stored status was 2 and the server also returns 2, then
     * refreshVipState(true, false) does nothing.
     */
    private void refreshVipState(boolean isSuperVip, boolean isForce) {
        if (!isForce && isSuperVip == superVip) {
            return;
        }

        // The field is updated before any rebuilding, because every branch below reads superVip
        // rather than the parameter.
        superVip = isSuperVip;

        // Jumps back to the top so the rebuilt content is not shown at a stale offset.
        scroll.fullScroll(View.FOCUS_UP);

        // Only non-members see the ad gallery. Any exception while building it hides the strip
        // instead of leaving it half-filled.
        if (!superVip) {
            try {
                ArrayList<BannerBean> list = getBannersForModel(134);
                ArrayList<CddAdBean> adList = new ArrayList<CddAdBean>();
                // Each banner becomes a web ad. With no banners, a single fallback ad with an
                // empty image and a fixed web URL is used, so the gallery is never empty.
                if (list != null && list.size() > 0) {
                    // 广告栏
                    for (int i = 0; i < list.size(); i++) {
                        CddAdBean adBean = new CddAdBean();
                        adBean.setImg(list.get(i).getImg());
                        adBean.setUrl(list.get(i).getLink());
                        adBean.setIsWeb(true);
                        adList.add(adBean);
                    }
                } else {
                    CddAdBean adBean = new CddAdBean();
                    adBean.setImg("");
                    adBean.setUrl("https://auto.carapp.example/platinum/index/right?tab=JYYH&actId=WZz14hYPz9gNcws8hvvR2g==");
                    adBean.setIsWeb(true);
                    adList.add(adBean);
                }
                ad_gallery.setVisibility(View.VISIBLE);
                // Clears the previous gallery view so repeated refreshes do not stack galleries.
                ad_gallery.removeAllViews();
                // 宽高比例
                double proportion = 0.4533333333333333;
                // The 0.4533… value is the ratio noted above. The 6000, 0d and 12 are passed
                // through as AdGalleryHelper expects them.
                adBanner = new AdGalleryHelper(getActivity(), adList, 6000, proportion, 0d, 12);
                ad_gallery.addView(adBanner.getRoot());
                adBanner.startGallery();
            } catch (Exception e) {
                ad_gallery.setVisibility(View.GONE);
                LogUtil.verbose(TAG, "");
                e.printStackTrace();
            }
        } else {
            ad_gallery.setVisibility(View.GONE);
        }

        // Members get a dark grid background and banner set 142, while non-members get a white
        // background and set 135.
        if (superVip) {
            model_bg.setBackgroundColor(Color.parseColor("#2b2b2b"));
            modelAdapter = new ModelGridAdapter(getActivity(), getBannersForModel(142));
        } else {
            model_bg.setBackgroundColor(Color.parseColor("#ffffff"));
            modelAdapter = new ModelGridAdapter(getActivity(), getBannersForModel(135));
        }
        model_gridview.setAdapter(modelAdapter);

        // Each service grid takes its list from a member or non-member model id, in matching
        // order: 143/136, 144/137 and 145/138.
        if (superVip) {
            service1List = getBannersForModel(143);
            service2List = getBannersForModel(144);
            service3List = getBannersForModel(145);
        } else {
            service1List = getBannersForModel(136);
            service2List = getBannersForModel(137);
            service3List = getBannersForModel(138);
        }
        fillServiceGrid(service1_body, service1List, service1Columns);
        fillServiceGrid(service2_body, service2List, service2Columns);
        fillServiceGrid(service3_body, service3List, service3Columns);

        // Device grids follow the same pairing: 146/139 and 147/140.
        if (superVip) {
            devio1List = getBannersForModel(146);
            devio2List = getBannersForModel(147);
        } else {
            devio1List = getBannersForModel(139);
            devio2List = getBannersForModel(140);
        }
        fillServiceGrid(devio1_body, devio1List, devio1Columns);
        fillServiceGrid(devio2_body, devio2List, devio2Columns);
    }

    /**
     * Picks the web URL according to UrlConfig.getCddUrlType: types 1 and 2 share one URL, type 3
     * uses another host, and any other type opens nothing.
     */
    @OnClick(R.id.model_more)
    void model_moreClicked() {
        UrlConfig urlConfig = new UrlConfig(getActivity());
        switch (urlConfig.getCddUrlType()) {
            case 1:
            case 2: {
                String url = "https://auto.carapp.example/platinum/index/right-list?ApiKey=YOUR_API_KEY&ApiST=1582033773&ApiSign=YOUR_API_SIGN";
                ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", url).navigation();
                break;
            }
            case 3: {
                String url = "https://testauto.carapp.example/platinum/index/right-list?ApiKey=YOUR_API_KEY&ApiST=1582033547&ApiSign=YOUR_API_SIGN";
                ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", url).navigation();
                break;
            }
        }
    }

    /**
     * Logged-out users go to login tagged "vip". Otherwise the pay route opens with a fixed order
     * of one item, zero prices and this page's serviceId.
     */
    @OnClick(R.id.buy1_btn)
    void buy1_btnClicked() {
        if (!isLoggedIn()) {
            openLogin("vip");
        } else {
            // Stops payment when no service id has arrived, for example before the index reply or
            // when carType was neither 1 nor 2.
            if (serviceId <= 0) {
                showToast("");
                return;
            }
            ARouter.getInstance().build("/pay/main", "m_main")
                    .withInt("type", 1)
                    .withString("serviceid", serviceId + "")
                    .withString("entid", "1")
                    .withString("activityId", "0")
                    .withString("activityChannelId", "0")
                    .withString("billprice", "0")
                    .withString("mi", "0")
                    .withString("num", "1")
                    .withString("category", "1")
                    .withString("memo", "")
                    .navigation();
        }
    }

    /**
     * Same flow as buy1_btnClicked. This button is the floating copy that the scroll listener
     * shows.
     */
    @OnClick(R.id.buy2_btn)
    void buy2_btnClicked() {
        if (!isLoggedIn()) {
            openLogin("vip");
        } else {
            if (serviceId <= 0) {
                showToast("");
                return;
            }
            ARouter.getInstance().build("/pay/main", "m_main")
                    .withInt("type", 1)
                    .withString("serviceid", serviceId + "")
                    .withString("entid", "1")
                    .withString("activityId", "0")
                    .withString("activityChannelId", "0")
                    .withString("billprice", "0")
                    .withString("mi", "0")
                    .withString("num", "1")
                    .withString("category", "1")
                    .withString("memo", "")
                    .navigation();
        }
    }

    /**
     * ThreadMode.MAIN delivers messages on the UI thread, so the view changes below are allowed.
     * The type checks are independent ifs, but each message carries only one type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage message) {
        if (message != null) {
            // Type 10103 forces a rebuild with the current status, type 210000 re-requests the
            // index, and type 800102 starts chat with one retry allowed.
            if (message.getType() == 10103) {
                refreshVipState(superVip, true);
            }
            if (message.getType() == 210000) {
                requestSuperVipIndex();
            }
            if (message.getType() == 800102) {
                startChat(true);
            }
        }
    }

    /**
     * args[0] is the error text, where empty means success, and args[1] is the parsed response.
     * Any reply tag without a case here, such as the share report's 190002, only hides the
     * progress view.
     */
    @Override
    public void onResult2(int tag, Object... args) {
        // hideProgress can fail when no progress view is shown, so its exception is swallowed so
        // the reply is still handled.
        try {
            hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (tag) {
            case 220001: // 主页信息
                try {
                    // Any cast or parse failure in this case falls to the catch, and the page
                    // keeps its previous state.
                    String error = (String) args[0];// 错误描述
                    if (error.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) args[1];
                        Gson gs = new Gson();
                        // The generic data is serialized and parsed again so Gson can turn it into
                        // a typed VipMianBean.
                        VipMianBean jsonBean = gs.fromJson(gs.toJson(jsonModel.getData()), VipMianBean.class);
                        if (jsonBean != null) {
                            // Persists the status so the next onActivityCreated renders from it
                            // before the network returns.
                            superVipStore.getVipStatus().put(jsonBean.getSuperVip());
                            // The rebuild is not forced, so the page changes only when the
                            // server's status differs from the one already shown.
                            if (jsonBean.getSuperVip() == 2) {
                                refreshVipState(true, false);
                            } else {
                                refreshVipState(false, false);
                            }

                            // The member header shows avatar, expiry text and either mobile number
                            // alone or mobile plus plate number.
                            if (jsonBean.getSuperVip() == 2) {
                                vip_body.setVisibility(View.VISIBLE);
                                imageLoader.displayImage(jsonBean.getUserHead(), vip_img, imageOptions);
                                vip_info.setText(jsonBean.getExpiretime());
                                // With no plate number, the header button opens a web page. With a
                                // plate number, it shares instead.
                                if (StringUtils.isEmpty(jsonBean.getPlateno())) {
                                    vip_name.setText(jsonBean.getUserMobileStr());
                                    vip_share.setText("");
                                    vip_share.setOnClickListener(v -> {
                                        ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", "https://auto.carapp.example/platinum/index/bind").navigation();
                                    });
                                } else {
                                    vip_name.setText(jsonBean.getUserMobileStr() + " " + jsonBean.getPlateno());
                                    vip_share.setText("");
                                    vip_share.setOnClickListener(v -> {
                                        // The title is stored before the share opens, because
                                        // shareListener reads it from the store when reporting the
                                        // share.
                                        shareTitleStore.getLastShareTitle().put(jsonBean.getShareTitle());
                                        ShareHelper shareHelper = new ShareHelper(getActivity(), jsonBean.getShareTitle(), "爱车就用安途！", jsonBean.getShareUrl(), jsonBean.getShareImgUrl(), shareListener, jsonBean.getShareChannel(), "0", jsonBean.getSharePath(), jsonBean.getShareName());
                                        shareHelper.open2();
                                    });
                                }
                            } else {
                                vip_body.setVisibility(View.GONE);
                            }

                            // carType 1 takes serviceId and carType 2 takes suvServiceId. Any
                            // other value leaves the previous serviceId in place.
                            if (jsonBean.getCarType() == 1) {
                                serviceId = jsonBean.getServiceId();
                            }
                            if (jsonBean.getCarType() == 2) {
                                serviceId = jsonBean.getSuvServiceId();
                            }
                            // Members get no buy bar. For non-members only buy1_btn is made
                            // visible here, and buy2_btn is left to the scroll listener.
                            if (jsonBean.getSuperVip() == 2) {
                                buy1_btn.setVisibility(View.GONE);
                                buy2_btn.setVisibility(View.GONE);
                                bottom_line.setVisibility(View.GONE);
                            } else {
                                buy1_btn.setVisibility(View.VISIBLE);
                                bottom_line.setVisibility(View.VISIBLE);
                                // Both buttons show the same price so the inline and floating bars
                                // match.
                                buy1_tv_1.setText("" + jsonBean.getPayPrice() + "");
                                buy2_tv_1.setText("" + jsonBean.getPayPrice() + "");
                                // Equal pay and VIP prices show the promotional label. Otherwise
                                // the label shows the post-coupon text with the original VIP
                                // price.
                                if (jsonBean.getPayPrice().equals(jsonBean.getVipPrice())) {
                                    buy1_tv_2.setText("限时特惠\n安途白金会员");
                                    buy2_tv_2.setText("限时特惠\n安途白金会员");
                                } else {
                                    buy1_tv_2.setText("用券后价格\n原价¥" + jsonBean.getVipPrice() + "");
                                    buy2_tv_2.setText("用券后价格\n原价¥" + jsonBean.getVipPrice() + "");
                                }
                            }
                        }
                    } else {
                        showToast(error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Chat account reply. On success it calls startChat(false), so a second login failure
            // shows a toast instead of looping. The full path is: event 800102 calls
            // startChat(true), the login fails, requestChatAccount runs, and code 1 calls
            // startChat(false).
            case 800101:
                try {
                    String error2 = (String) args[0];
                    if (error2.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) args[1];
                        if (jsonModel == null) {
                            showToast("");
                        } else {
                            // Only code 1 counts as success, and any other code shows the server's
                            // message.
                            if (jsonModel.getCode() == 1) {
                                startChat(false);
                            } else {
                                showToast(jsonModel.getMsg());
                            }
                        }
                    } else {
                        showToast(error2);
                    }
                } catch (Exception e) {
                    printMessage("");
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Replaces the container's children with banner items. For an empty or null list, the
     * container is hidden and stays empty. A 10dp spacer comes before each item or row, and
     * another goes between columns.
     */
    public void fillServiceGrid(LinearLayout container, ArrayList<BannerBean> beans, int columns) {
        container.removeAllViews();
        if (beans == null || beans.size() == 0) {
            container.setVisibility(View.GONE);
            return;
        }

        container.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams bodyParams;

        // One column: each banner becomes a full-width item placed directly in the vertical
        // container.
        if (columns == 1) {
            for (int i = 0; i < beans.size(); i++) {
                container.addView(createSpacer());
                BannerItemView serviceItem = new BannerItemView(getActivity());
                serviceItem.bindBanner(getActivity(), beans.get(i));
                container.addView(serviceItem);
            }
        } else {
            // Rounds the row count up. For example, 5 banners in 3 columns give 5 % 3 = 2, so 5 /
            // 3 + 1 = 2 rows.
            int count = beans.size() % columns == 0 ? beans.size() / columns : beans.size() / columns + 1;
            for (int row = 0; row < count; row++) {
                container.addView(createSpacer());

                LinearLayout body = new LinearLayout(getActivity());
                bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                body.setLayoutParams(bodyParams);
                body.setOrientation(LinearLayout.HORIZONTAL);

                // Positions run row * columns + column. With 5 banners and 3 columns, row 1 covers
                // positions 3, 4 and 5.
                for (int column = 0; column < columns; column++) {
                    int position = row * columns + column;
                    // The position + 1 <= size check keeps only real positions. In the 5-banner
                    // example position 5 fails, so that slot gets a placeholder.
                    if (position + 1 <= beans.size()) {
                        BannerItemView serviceItem1 = new BannerItemView(getActivity());
                        serviceItem1.bindBanner(getActivity(), beans.get(position));
                        serviceItem1.setVisibility(View.VISIBLE);
                        body.addView(serviceItem1);
                    } else {
                        // The placeholder is bound to the first banner but made INVISIBLE, so it
                        // holds its weighted width and the last row's items line up with the rows
                        // above.
                        BannerItemView serviceItem2 = new BannerItemView(getActivity());
                        serviceItem2.bindBanner(getActivity(), beans.get(0));
                        serviceItem2.setVisibility(View.INVISIBLE);
                        body.addView(serviceItem2);
                    }

                    // A spacer goes only between columns, never after the last one.
                    if (column != columns - 1) {
                        body.addView(createSpacer());
                    }
                }
                container.addView(body);
            }
        }
    }

    /**
     * Returns a new 10dp-by-10dp view (converted by DisplayUtil.dip2px) each call, because one
     * View cannot have two parents.
     */
    public View createSpacer() {
        View view = new View(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getActivity(), 10), DisplayUtil.dip2px(getActivity(), 10));
        view.setLayoutParams(params);
        return view;
    }

    /**
     * One banner tile with an image and a clickable area, built in code for the row grids.
     */
    class BannerItemView extends LinearLayout {
        private ImageView image;
        private LinearLayout button;

        public BannerItemView(Context context) {
            this(context, null);
        }

        public BannerItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BannerItemView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        /**
         * Inflates the tile layout into this view, so it must be called once per instance. Every
         * caller above creates a new BannerItemView before binding.
         */
        public void bindBanner(Context context, final BannerBean bean) {
            LayoutInflater.from(context).inflate(com.lorvavio.cdd.my.R.layout.vip_com_model, this);
            // Weight 1 with MATCH_PARENT makes tiles in a horizontal row share its width equally.
            this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
            image = (ImageView) this.findViewById(com.lorvavio.cdd.my.R.id.gird_img);
            button = (LinearLayout) this.findViewById(com.lorvavio.cdd.my.R.id.gird_btn);
            imageLoader.displayImage(bean.getImg(), image);
            // Posts a type 10006 message with the link, and tiles with an empty link do nothing
            // when clicked.
            button.setOnClickListener(v -> {
                if (!StringUtils.isEmpty(bean.getLink())) {
                    EventBus.getDefault().post(new TaggedMessage(10006, 1, bean.getLink()));
                }
            });
        }
    }

    /**
     * Adapter for the model grid, backed by the list passed in. That list may be null.
     */
    class ModelGridAdapter extends BaseAdapter {
        private final Context context;
        private final List<BannerBean> items;

        ModelGridAdapter(Context context, List<BannerBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null or empty list both give a count of 0, so getItem and getView are never called
            // for a missing list.
            return items == null || items.size() == 0 ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            // Not null-checked. This relies on the grid asking only for positions below getCount.
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses the holder pattern. A new row is inflated and its child views are looked up once,
         * and a recycled row reuses the holder stored in its tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(com.lorvavio.cdd.my.R.layout.vip_gird_model, null);
                holder = new GridViewHolder();
                holder.image = (SimpleDraweeView) convertView.findViewById(com.lorvavio.cdd.my.R.id.gird_img);
                holder.title = (TextView) convertView.findViewById(com.lorvavio.cdd.my.R.id.gird_title);
                holder.info = (TextView) convertView.findViewById(com.lorvavio.cdd.my.R.id.gird_info);
                holder.button = (LinearLayout) convertView.findViewById(com.lorvavio.cdd.my.R.id.gird_btn);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }

            // Every field and the click listener are reset on each bind, so a recycled row never
            // keeps an older banner's data.
            final BannerBean bean = items.get(position);
            ImageLoader.loadImageSized(holder.image, bean.getImg(), "", "");

            holder.title.setText(bean.getTitle());
            holder.info.setText(bean.getContent());

            // Click behaviour matches BannerItemView: a type 10006 message with the link, and
            // nothing for an empty link.
            holder.button.setOnClickListener(v -> {
                if (!StringUtils.isEmpty(bean.getLink())) {
                    EventBus.getDefault().post(new TaggedMessage(10006, 1, bean.getLink()));
                }
            });

            return convertView;
        }
    }

    /**
     * Caches a grid row's child views so recycled rows skip findViewById.
     */
    static class GridViewHolder {
        SimpleDraweeView image;
        TextView title;
        TextView info;
        LinearLayout button;
    }

    /**
     * Reports a completed share to the server, and the error, cancel and start callbacks do
     * nothing.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            String sourceStr = "";
            // Maps the platform to a source string. A platform not listed here is posted with an
            // empty source.
            if (platform == SHARE_MEDIA.WEIXIN) {// 微信好友
                sourceStr = "wx";
            }
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {// 微信朋友圈
                sourceStr = "friend";
            }
            if (platform == SHARE_MEDIA.SINA) {// 微博
                sourceStr = "weibo";
            }
            if (platform == SHARE_MEDIA.QQ) {// QQ
                sourceStr = "QQ";
            }
            if (platform == SHARE_MEDIA.QZONE) {// QQ空间
                sourceStr = "QQ_space";
            }
            // SMS shares are not reported.
            if (platform == SHARE_MEDIA.SMS) {
                return;
            }
            // The body is a sorted map of source and the title stored when the share button was
            // clicked. Tag 190002 has no case in onResult2.
            App.getApiClient().postJson(Vip.this, "https://apiv8.carapp.example/api/user/@postShare", 190002, null, gson.toJson(SortedParams.buildSortedMap("source", sourceStr, "title", (String) shareTitleStore.getLastShareTitle().get())));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };

    /**
     * Opens the customer chat screen. Logged-out users go to login first. A Hyphenate session that
     * already exists navigates at once, and otherwise it logs in first.
     */
    private void startChat(final boolean canRetry) {
        if (isLoggedIn()) {
            // isLoggedInBefore reflects a prior Hyphenate login, so the login call is skipped when
            // one exists.
            if (EMClient.getInstance().isLoggedInBefore()) {
                // 在线客服
                ARouter.getInstance().build("/carmanager/chat", "m_my").navigation();
            } else {
                showLoading("");
                // The username is the stored userid, or 0 when none is stored. The password is
                // that id hashed with HashUtil and lowercased.
                EMClient.getInstance().login(kvCache.decodeInt("userid", 0) + "", HashUtil.hash(kvCache.decodeInt("userid", 0) + "").toLowerCase(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        hideProgress();
                        // 在线客服
                        ARouter.getInstance().build("/carmanager/chat", "m_my").navigation();
                    }

                    @Override
                    public void onError(int i, String s) {
                        hideProgress();
                        // canRetry allows one recovery attempt by fetching the chat account. When
                        // it is false, the failure ends with a toast.
                        if (canRetry) {
                            requestChatAccount();
                        } else {
                            showToast("");
                        }
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
            }
        } else {
            openLogin("car_manager_huanXinLogin");
        }
    }

    // 获取客服信息
    private void requestChatAccount() {
        // Tag 800101 is the onResult2 case that calls startChat(false) on success.
        App.getApiClient().get(this, "https://apiv8.carapp.example/api/user/@getChatAccount", 800101, null);
    }

}
