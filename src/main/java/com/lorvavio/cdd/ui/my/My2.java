/*
 * Drives the "my" page: a header that switches between logged-in and logged-out layouts, a grid of
 * menu entries, a strip of bottom ad banners and a dismissible guide button. The grid list comes
 * first from the appInfo cache under MY_MODEL_DATA, otherwise from a built-in JSON list, and is
 * then replaced by the result of request 210104. User details from request 210103 are written into
 * kvCache, and refreshLoginState reads them back from there to draw the header. Network results
 * arrive in onResult2 keyed by request flag, and bus events arrive in onEventMainThread; both
 * update the same views and fields.
 */
package com.lorvavio.cdd.ui.my;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsFragmentView;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.my.widget.My2BottomAd;
import com.lorvavio.common.image.ImageLoadListener;
import com.lorvavio.common.webapi.bean.GetUserInfo4cddBean;
import com.lorvavio.common.webapi.bean.newbean.MyListBean;
import com.lorvavio.common.widget.MyGridView;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;
import com.lorvavio.widget.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/main2", group = "m_my")
public class My2 extends AbsFragmentView implements ApiCallback {
    private UserInfoPrefs accountManager;
    private AppInfoPrefs shareManager;
    private DisplayImageOptions displayOptions;
    /**
     * Reused for every remote head image so load callbacks go through one listener instance.
     */
    private final ImageLoadingListener imageLoadListener = new ImageLoadListener();
    private ImageLoader imageLoader = null;
    private ShareHelper shareDialog = null;
    /**
     * The adapter reads this field directly rather than a copy, so the grid changes by reassigning
     * it and then calling refreshGrid or notifyDataSetChanged.
     */
    private ArrayList<MyListBean> menuItems = new ArrayList<>();
    private GridAdapter gridAdapter;
    /**
     * Set when the logged-out header opens login; onResume consumes it once, so returning from
     * login opens the result page a single time.
     */
    private boolean loginPending = false;
    /**
     * Head URL last sent to the image loader, used to skip reloading the same picture on every
     * refresh; empty means nothing remote is shown.
     */
    private String lastHeadUrl = "";
    private Unbinder unbinder;

    @BindView(R2.id.top_login)
    RelativeLayout top_login;
    @BindView(R2.id.top_login_head)
    ImageView top_login_head;
    @BindView(R2.id.top_login_name)
    TextView top_login_name;
    @BindView(R2.id.top_login_male)
    LinearLayout top_login_male;
    @BindView(R2.id.top_login_female)
    LinearLayout top_login_female;
    @BindView(R2.id.top_login_nomale)
    LinearLayout top_login_nomale;
    @BindView(R2.id.top_loginout)
    RelativeLayout top_loginout;
    @BindView(R2.id.top_loginout_head)
    ImageView top_loginout_head;
    @BindView(R2.id.item_gridview)
    MyGridView item_gridview;
    @BindView(R2.id.ad_bottom)
    LinearLayout ad_bottom;
    @BindView(R2.id.btn_guird)
    LinearLayout btn_guird;

    /**
     * Inner, not static, because getView reads menuItems, shareManager, shareListener and
     * getActivity() from the fragment.
     */
    class GridAdapter extends BaseAdapter {
        private final Context context;
        private ImageLoader imageLoader = null;

        GridAdapter(Context context, List<MyListBean> list) {
            super();
            this.context = context;
            this.imageLoader = ImageLoader.getInstance();
        }

        @Override
        public int getCount() {
            // A null or empty list reports zero cells, so the grid can be attached before any data
            // exists.
            return (menuItems == null || menuItems.size() == 0) ? 0 : menuItems.size();
        }

        @Override
        public Object getItem(int position) {
            return menuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridItemHolder itemHolder;

            // Recycled cells keep their GridItemHolder in the view tag, so findViewById runs only
            // when a new cell is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.my_item_grid, null);
                itemHolder = new GridItemHolder();
                itemHolder.itemBody = (RelativeLayout) convertView.findViewById(R.id.item_body);
                itemHolder.itemImage = (ImageView) convertView.findViewById(R.id.item_img);
                itemHolder.itemTitle = (TextView) convertView.findViewById(R.id.item_tv);
                itemHolder.itemMore = (TextView) convertView.findViewById(R.id.item_more);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (GridItemHolder) convertView.getTag();
            }

            final MyListBean item = menuItems.get(position);

            // The badge is shown only for items whose hot text StringUtils.isEmpty reports
            // non-empty; otherwise GONE, so a recycled cell never keeps an older badge.
            if (!StringUtils.isEmpty(item.getHotText())) {
                itemHolder.itemMore.setVisibility(View.VISIBLE);
                itemHolder.itemMore.setText(item.getHotText());
            } else {
                itemHolder.itemMore.setVisibility(View.GONE);
            }


            imageLoader.displayImage(item.getImg(), itemHolder.itemImage);

            itemHolder.itemTitle.setText(item.getTitle());

            itemHolder.itemBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Any exception in the tap, including a null link or an activity that is not
                    // an AbsView, is caught and dropped, so the tap just does nothing.
                    try {
                        // Link "69" opens a share sheet instead of a route; every other link is
                        // passed to openRoute.
                        if (item.getLink().equals("69")) {
                            MobclickAgent.onEvent(getActivity(), "169", "分享");
                            // The title is stored before the dialog opens because
                            // shareListener.onResult reads it back from shareManager when
                            // reporting the share.
                            shareManager.getLastShareTitle().put("洗车加油查违章，救援年检买车险，爱车就用行途");
                            shareDialog = new ShareHelper(
                                    getActivity(),

                                    "洗车加油查违章，救援年检买车险，爱车就用行途",
                                    "爱车就用行途！",
                                    "https://m.carapp.example/Activity/WashCar?click=appshare",
                                    "https://files-cdn.carapp.example/banner/20181024115902802577.png",

                                    shareListener,
                                    "7",
                                    "0",
                                    "pages/list/list",
                                    "YOUR_MINI_PROGRAM_ID");
                            shareDialog.open2();
                        } else {
                            ((AbsView) getActivity()).openRoute(item.getLink(), "");
                            MobclickAgent.onEvent(getActivity(), "169", item.getTitle());
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

            return convertView;
        }

    }

    static class GridItemHolder {
        RelativeLayout itemBody;
        ImageView itemImage;
        TextView itemTitle;
        TextView itemMore;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The layout is inflated without attaching to the container, and ButterKnife fills the
        // @BindView fields from it through My2_ViewBinding.
        View view = inflater.inflate(R.layout.my2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds a new view.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ButterKnife.bind(getActivity());
        ARouter.getInstance().inject(this);

        accountManager = new UserInfoPrefs(getActivity());
        shareManager = new AppInfoPrefs(getActivity());

        imageLoader = ImageLoader.getInstance();
        // Head images use rounded display with radius 0, disk caching only, and picture_fail for
        // empty or failed URIs.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading((Drawable) null)
                .showImageForEmptyUri(R.drawable.picture_fail)
                .showImageOnFail(R.drawable.picture_fail)
                .cacheInMemory(false).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(0))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();

        // The cache lookup may return null or an empty list; both fall through to the built-in
        // JSON below.
        menuItems = (ArrayList<MyListBean>) App.getInstance().appInfo.getObject("MY_MODEL_DATA");
        try {
            if (menuItems != null && menuItems.size() > 0) {
                refreshGrid();
            } else {
                Gson gson = new Gson();

                String jsonString = "{\n" +
                        "    \"Code\": 1,\n" +
                        "    \"Data\": [\n" +
                        "        {\n" +
                        "            \"Title\": \"积分商城\",\n" +
                        "            \"Content\": \"签到赢好礼\",\n" +
                        "            \"Img\": \"https://files-cdn.carapp.example/banner/20181101205741141154.png\",\n" +
                        "            \"Link\": \"111\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"Title\": \"消费记录\",\n" +
                        "            \"Img\": \"https://files-cdn.carapp.example/banner/my_xiaofei_03.png\",\n" +
                        "            \"Link\": \"222\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"Title\": \"我的爱车\",\n" +
                        "            \"Img\": \"https://files-cdn.carapp.example/banner/my_car_04.png\",\n" +
                        "            \"Link\": \"333\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"Title\": \"我的兑换码\",\n" +
                        "            \"Img\": \"https://files-cdn.carapp.example/banner/my_duihuan_06.png\",\n" +
                        "            \"Link\": \"666\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"Title\": \"邮寄地址\",\n" +
                        "            \"Img\": \"https://files-cdn.carapp.example/banner/my_add_07.png\",\n" +
                        "            \"Link\": \"777\"\n" +
                        "        }\n" +
                        "    ]\n" +
                        "}";
                // The JSON is parsed as a ComJsonModel, its Data is written back to a string and
                // parsed again with a List<MyListBean> TypeToken, so the same two-step path as the
                // 210104 response yields typed beans.
                ComJsonModel jsonModel = gson.fromJson(jsonString, ComJsonModel.class);

                Type listType = new TypeToken<List<MyListBean>>() {
                }.getType();

                String strJson = gson.toJson(jsonModel.getData());

                menuItems = gson.fromJson(strJson, listType);
                refreshGrid();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result arrives in onResult2 under 210104; until then the cached or built-in grid
        // stays on screen.
        App.getApiClient().get(My2.this, "https://api.carapp.example/api/user/@getUserHomePageModuleV8", 210104, null);

        // The header is drawn from whatever kvCache already holds, and the banners for model 115
        // come from getBannersForModel.
        refreshLoginState();
        showBottomAds(getBannersForModel(115));

    }

    @Override
    public void onResume() {
        super.onResume();
        // loginPending is cleared before checking login, so a cancelled login does not open the
        // page on a later resume.
        if (loginPending) {
            loginPending = false;
            if (isLoggedIn()) {
                ARouter.getInstance().build("/web/main", "m_main")
                        .withString("defaultUrl", "https://m.carapp.example/tip/result?click=mine")
                        .navigation();
            }
        }
        // When logged in, header data is refreshed through 210103 and redrawn in onResult2; when
        // logged out, the logged-out header is drawn at once.
        if (isLoggedIn()) {
            App.getApiClient().get(My2.this, "https://api.carapp.example/api/user/@getUserHomePageInfoV8", 210103, null);
        } else {
            refreshLoginState();
        }

        // The guide button appears only while has_ticket_query is 1; btn_guirdClicked writes 2, so
        // after a tap this check stays false.
        if (isLoggedIn() &&
                kvStore.decodeInt("has_ticket_query", 0) == 1) {
            btn_guird.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Chooses the logged-in or logged-out header from isLoggedIn and fills the logged-in
     * header from the values that 210103 stores in kvCache.
     */
    private void refreshLoginState() {
        if (isLoggedIn()) {
            top_login.setVisibility(View.VISIBLE);
            top_loginout.setVisibility(View.GONE);
            // With no stored head URL, the bundled default head is shown and lastHeadUrl is
            // cleared so a later real URL is loaded.
            if (kvCache.decodeString("my_info_pic_head", "").equals("")) {
                imageLoader.displayImage("drawable://" + R.drawable.default_person_head,
                        top_login_head,
                        displayOptions);
                lastHeadUrl = "";
            } else {
                // The image loads only when the stored URL differs from the last one shown; for
                // example two resumes with the same URL load it once.
                if (!lastHeadUrl.equals(kvCache.decodeString("my_info_pic_head", ""))) {
                    String headUrl = kvCache.decodeString("my_info_pic_head", "");
                    // URLs containing "files-cdn" get "_W180H180" appended; other URLs are loaded
                    // unchanged.
                    if (headUrl != null && headUrl.contains("files-cdn")) {
                        imageLoader.displayImage(headUrl + "_W180H180",
                                top_login_head,
                                displayOptions,
                                imageLoadListener);
                    } else {
                        imageLoader.displayImage(headUrl, top_login_head, displayOptions, imageLoadListener);
                    }

                }
                lastHeadUrl = kvCache.decodeString("my_info_pic_head", "");
            }

            if (kvCache.decodeString("my_info_name", "").equals("")) {
                top_login_name.setText("[编辑姓名]");
            } else {
                top_login_name.setText(kvCache.decodeString("my_info_name", ""));
            }
            // user_sex 1 shows the male badge, 2 the female badge, and 0 or any other value the
            // neutral badge, so exactly one of the three is visible.
            switch (kvCache.decodeInt("user_sex", 0)) {
                case 1:
                    top_login_male.setVisibility(View.VISIBLE);
                    top_login_female.setVisibility(View.GONE);
                    top_login_nomale.setVisibility(View.GONE);
                    break;
                case 2:
                    top_login_male.setVisibility(View.GONE);
                    top_login_female.setVisibility(View.VISIBLE);
                    top_login_nomale.setVisibility(View.GONE);
                    break;
                case 0:
                default:
                    top_login_male.setVisibility(View.GONE);
                    top_login_female.setVisibility(View.GONE);
                    top_login_nomale.setVisibility(View.VISIBLE);
                    break;
            }

        } else {
            top_login.setVisibility(View.GONE);
            top_loginout.setVisibility(View.VISIBLE);
            imageLoader.displayImage("drawable://" + R.drawable.my_head,
                    top_loginout_head,
                    displayOptions);
            // Cleared so that after logging back in the stored head URL counts as changed and is
            // loaded again.
            lastHeadUrl = "";
        }
    }

    @OnClick(R2.id.top_login)
    void top_loginClicked() {
        MobclickAgent.onEvent(getActivity(), "151", "登录布局--个人资料");
        ARouter.getInstance().build("/my/info", "m_my").navigation();
    }

    @OnClick(R2.id.top_loginout)
    void top_loginoutClicked() {
        MobclickAgent.onEvent(getActivity(), "151", "未登录布局--前往登录");
        // The flag must be set before openLogin so that onResume, running after the login screen
        // closes, sees it.
        loginPending = true;
        openLogin("我的礼包头像");
    }

    @OnClick(R2.id.setting)
    void settingClicked() {
        MobclickAgent.onEvent(getActivity(), "151", "设置");
        ARouter.getInstance().build("/setting/main2", "m_my").navigation();
    }

    @OnClick(R2.id.ticket)
    void ticketClicked() {
        MobclickAgent.onEvent(getActivity(), "151", "卡券包");
        ARouter.getInstance().build("/bao/main", "m_my").navigation();
    }

    @OnClick(R2.id.exchange)
    void exchangeClicked() {
        MobclickAgent.onEvent(getActivity(), "151", "兑换码");
        // Logged-out users get the login screen, and the tap is not repeated after login.
        if (isLoggedIn()) {
            ARouter.getInstance().build("/web/main", "m_main")
                    .withString("defaultUrl", "https://open.carapp.example/member/exchange-all")
                    .navigation();
        } else {
            openLogin("my_exchangeClicked");
        }
    }

    @OnClick(R2.id.bank)
    void couponClicked() {
        MobclickAgent.onEvent(getActivity(), "151", "银行卡");
        if (isLoggedIn()) {
            ARouter.getInstance().build("/bankcard/list", "m_my").navigation();
        } else {
            openLogin("my_bankClicked");
        }
    }

    /**
     * Reports finished shares to the server as request 190002; start, error and cancel are
     * ignored.
     */
    private final UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            String source = "";
            // Each platform is compared separately, and a platform that matches none is posted
            // with an empty source.
            if (platform == SHARE_MEDIA.WEIXIN) {
                source = "wx";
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
            // SMS shares return here, before any report is sent.
            if (platform == SHARE_MEDIA.SMS) {
                return;
            }

            // The title is the one stored in shareManager by the grid tap just before the dialog
            // opened.
            App.getApiClient().postJson(My2.this,
                    "https://api.carapp.example/api/user/@postShare",
                    190002,
                    null,
                    gson.toJson(SortedParams.buildSortedMap(
                            "source", source,
                            "title", (String) shareManager.getLastShareTitle().get()
                    ))
            );
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage t) {
        // Each type is checked separately and the types are distinct, so one message triggers at
        // most one action.
        if (t == null)
            return;

        if (t.getType() == 210010) {
            showLoading(getString(R.string.common_receive_data));
        }
        if (t.getType() == 210015) {
            App.getApiClient().get(My2.this, "https://api.carapp.example/api/user/@getUserHomePageInfoV8", 210103, null);
        }
        if (t.getType() == 10103) {
            // showBottomAds clears the strip first, so reloading the same model does not duplicate
            // banners.
            showBottomAds(getBannersForModel(115));
        }
        if (t.getType() == 800010) {
            // Unlike onResume, this shows the guide button without checking login state or
            // has_ticket_query.
            btn_guird.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult2(int flag, Object... params) {
        try {
            // Wrapped separately so a failure here cannot stop the result from being handled.
            hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String error;
        switch (flag) {
            case 210103:
                try {
                    error = (String) params[0];
                    // An empty error string at params[0] marks success, and params[1] then holds
                    // the parsed ComJsonModel; otherwise the string itself is shown.
                    if (error.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) params[1];
                        Gson gson = new Gson();

                        String strJson = gson.toJson(jsonModel.getData());

                        GetUserInfo4cddBean myInfo = gson.fromJson(strJson, GetUserInfo4cddBean.class);

                        if (myInfo == null) {
                            showToast("数据获取失败210103,请返回重试");
                            return;
                        }
                        // These kvCache keys are the ones refreshLoginState reads, so they must be
                        // written before it runs below.
                        accountManager.getVipStatus().put(myInfo.getStatus());
                        kvCache.encode("my_info_name", myInfo.getUserName());
                        kvCache.encode("my_info_pic_head", myInfo.getHeadImg());
                        kvCache.encode("user_sex", myInfo.getSex());
                        kvCache.encode("deliver_num", myInfo.getDeliverAddressCount());
                        kvCache.encode("mycar_has_driver_license", myInfo.isHasDriverLicense());
                        String driverLicenseExpireMsg = "";
                        if (!StringUtils.isEmpty(myInfo.getDriverLicenseExpireMsg())) {
                            driverLicenseExpireMsg = myInfo.getDriverLicenseExpireMsg();
                        }
                        // Only the first item whose link is "80" gets the driver licence message;
                        // a missing message becomes "" so the adapter hides the badge.
                        for (MyListBean item : menuItems) {
                            if (item.getLink().equals("80")) {
                                item.setHotText(driverLicenseExpireMsg);
                                break;
                            }
                        }
                        // Rebinds visible cells so the new hot text shows without replacing the
                        // adapter.
                        gridAdapter.notifyDataSetChanged();
                        refreshLoginState();
                    } else {
                        showToast(error);
                    }
                } catch (Exception e) {
                    try {
                        showToast("数据获取失败210103,请返回重试");
                    } catch (Exception ignored) {
                    }
                }
                break;
            // On success the menu list is replaced, the grid rebuilt and the list cached under
            // MY_MODEL_DATA for the next onActivityCreated.
            case 210104:
                try {
                    error = (String) params[0];
                    if (error.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) params[1];
                        Gson gson = new Gson();

                        Type listType = new TypeToken<List<MyListBean>>() {
                        }.getType();

                        String strJson = gson.toJson(jsonModel.getData());

                        ArrayList<MyListBean> responseModel = gson.fromJson(strJson, listType);

                        // Null and empty responses are both rejected, so the grid keeps its cached
                        // or built-in items.
                        if (responseModel == null) {
                            showToast("数据获取失败210104,请返回重试");
                            return;
                        } else if (responseModel.size() == 0) {
                            showToast("数据获取失败210104,请返回重试");
                            return;
                        }
                        menuItems = responseModel;

                        refreshGrid();

                        App.getInstance().appInfo.put("MY_MODEL_DATA", responseModel, 2592000);

                    } else {
                        showToast(error);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败210104,请返回重试");
                }
                break;
            case 190002:
                break;
            default:
                break;
        }
    }

    /**
     * A new adapter is created on every call, and an empty list hides the grid rather than showing
     * a blank area.
     */
    private void refreshGrid() {
        if (menuItems != null && menuItems.size() > 0) {
            gridAdapter = new GridAdapter(getActivity(), menuItems);
            item_gridview.setAdapter(gridAdapter);
            item_gridview.setVisibility(View.VISIBLE);
        } else {
            item_gridview.setVisibility(View.GONE);
        }
    }

    public void showBottomAds(ArrayList<BannerBean> banners) {
        // Removing old views first makes the call idempotent for the same banner list; a null or
        // empty list leaves the strip empty.
        ad_bottom.removeAllViews();
        if (banners != null && banners.size() > 0) {
            for (int i = 0; i < banners.size(); i++) {
                My2BottomAd bottem = new My2BottomAd(getActivity());
                bottem.setData(banners.get(i).getImg(), banners.get(i).getLink());
                ad_bottom.addView(bottem);
            }
        }
    }

    @OnClick(R2.id.btn_guird)
    void btn_guirdClicked() {
        // Writing 2 moves the flag away from 1, which is the only value onResume shows the button
        // for.
        kvStore.encode("has_ticket_query", 2);
        btn_guird.setVisibility(View.GONE);
    }
}
