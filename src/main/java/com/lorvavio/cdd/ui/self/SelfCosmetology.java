/*
 * Shows a paged list of nearby shops for one service category, filtered by service detail,
 * district and sort order. onCreate reads the routed arguments, builds the three filter menus and
 * the list, then calls loadShops, which sends one request with the current filters and page
 * cursor. onResult2 appends each returned page to shops, keeps the next pageItem and sets the
 * footer and empty state. Choosing a filter clears the list and cursor before requesting again. A
 * location event with request type 900008 reloads from page one when needReload is set, when no
 * request position is held, or when the stored position moved more than 20 by DistanceUtil.
 */
package com.lorvavio.cdd.ui.self;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.R;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.home.widget.AdGalleryHelper;
import com.lorvavio.cdd.ui.self.adapter.ShopAdapter;
import com.lorvavio.cdd.ui.self.widget.DistanceFilterView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.util.ServiceTypeUtils;
import com.lorvavio.common.webapi.bean.GetEnterInfoBean;
import com.lorvavio.common.webapi.bean.GetEnterpriseAndServiceInfoBean;
import com.lorvavio.common.webapi.bean.GetServiceDetailBean;
import com.lorvavio.common.widget.ExpandTabView;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.event.ConfigEvent;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.CityDatabase;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.UrlConfig;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/setting/self_cosmetology", group = "m_shop")
public class SelfCosmetology extends AbsBackView implements ApiCallback {

    private static final String TAG = SelfCosmetology.class.getSimpleName();

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.listView)
    AbPullListView mAbPullListView;
    @BindView(R.id.filter)
    ExpandTabView filter;
    @BindView(R.id.cdd_run)
    CddRun cdd_run;
    @BindView(R.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R.id.btn_search)
    Button btn_search;
    private View footerView;  //自定义footerView
    /**
     * Tells whether more pages remain; it stays hidden until onResult2 has at least one shop.
     */
    private TextView footerStatusText;
    //轮播广告
    private View adHeaderView;
    private RelativeLayout adGallery;
    private AdGalleryHelper adBanner;
    private LinearLayout headLayout;

    private ShopAdapter adapter;

    /**
     * Backing list shared with ShopAdapter; refreshList and onFilterSelected clear it and
     * onResult2 appends to it, and the adapter is notified after each change.
     */
    private final ArrayList<GetEnterInfoBean> shops = new ArrayList<>();

    /**
     * Position the last request was sent from; onEventMainThread measures the distance from it to
     * decide whether to reload.
     */
    private LatLng userLocation;
    /**
     * Set by the empty and error tap handlers so the next matching location event reloads from
     * page one without any distance check.
     */
    private boolean needReload = false;
    /**
     * Paging cursor returned by the server; an empty value requests the first page.
     */
    private String pageItem = "";

    private DistanceFilterView serviceTypeMenu;              //服务类型
    private DistanceFilterView districtMenu;             //所属地区
    private DistanceFilterView sortMenu;                 //排序
    private final ArrayList<View> filterViews = new ArrayList<>();

    /**
     * 0 stands for the whole city and matches districtIds[0].
     */
    private String districtId = "0";
    /**
     * The default 5 is the first entry of sortValues, the smart sort.
     */
    private int sortType = 5;

    /**
     * sortLabels and sortValues are parallel: picking the label at index i sends the value at
     * index i, e.g. 距离-从近到远 sends sort 1. onFilterSelected also matches these labels to shorten
     * the tab text.
     */
    private final String sortLabels[] = {"默认-智能排序", "距离-从近到远", "订单-从多到少", "价格-从低到高"};
    private final String sortValues[] = {"5", "1", "2", "3"};

    /**
     * serviceTypeNames and serviceTypeIds are parallel arrays filled by initFilterData; index 0 is
     * the detail used when none was routed in.
     */
    private String serviceTypeNames[];
    private String serviceTypeIds[];
    /**
     * Index 0 is the whole-city entry with id 0, followed by the city's regions in database order.
     */
    private String districtNames[];
    private String[] districtIds;

    /**
     * Service catalogue taken from the app cache, or parsed from the built-in JSON in onCreate
     * when nothing is cached.
     */
    private GetServiceDetailBean serviceDetail = null;


    /**********************************传入参数**********************************/
    //int 服务类别
    @Autowired
    int type = 1;

    //String 服务细节，"0"表示全部
    @Autowired
    String detail = "0";

    //布尔值（1/0）
    @Autowired
    int freeClean = 0;

    //String 标题栏
    @Autowired
    String title = "";

    //String 提示语
    @Autowired
    String emptyInfo = "服务商户还在挖掘中...";

    /**
     * Order matters here: views are bound before ARouter injects the arguments, and the title, the
     * filters and the first request all read the injected type, detail and title. initFilterData
     * must run before initFilterTabs, which indexes the arrays it builds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and drawables come from the shop module's R, while the @BindView ids use
        // com.lorvavio.R, so both resource sets must define these ids.
        setContentView(com.lorvavio.cdd.shop.R.layout.self_cosmetology);
        ButterKnife.bind(this);

        // Replaces the field defaults with intent extras through the generated injector, so it has
        // to precede every use of type, detail, freeClean or title.
        ARouter.getInstance().inject(this);

        // Default empty and error texts; showEmptyState later swaps the empty text for the
        // location-failed or no-shops message.
        empty_error_view.setConfig("服务商户还在挖掘中...", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error,
                "点击重新获取定位 >", "数据获取失败",
                com.lorvavio.cdd.shop.R.drawable.icon_voucher_error, "");
        // Tapping the empty view sets needReload and posts event code 900008, the request type
        // onEventMainThread accepts, so a matching ConfigEvent then reloads from page one; without
        // a network the spinner stops at once.
        empty_error_view.setOnEmptyClickListener(v -> {
            cdd_run.startAnimation();
            needReload = true;
            if (app.isNetworkAvailable()) {
                EventBus.getDefault().post(new CodeEvent(900008, 1));
            } else {
                showToast("网络错误");
                cdd_run.stopAnimation();
            }
        });

        // Same retry path as the empty tap, used for the error state.
        empty_error_view.setOnErrorClickListener(v -> {
            cdd_run.startAnimation();
            needReload = true;
            if (app.isNetworkAvailable()) {
                EventBus.getDefault().post(new CodeEvent(900008, 1));
            } else {
                showToast("网络错误");
                cdd_run.stopAnimation();
            }
        });

        //服务大项信息
        serviceDetail = (GetServiceDetailBean) app.appInfo.getObject("SERVICE_TYPE_LIST_V6");
        // The fallback is parsed by Gson into the same bean type as the cached value, so
        // initFilterData handles both alike.
        if (serviceDetail == null) {
            //服务大项
            String temp = "{\"ServiceTypes\":[{\"TypeId\":2,\"ServiceName\":\"变速机油\",\"DetailId\":1},{\"TypeId\":2,\"ServiceName\":\"轮胎\",\"DetailId\":3},{\"TypeId\":2,\"ServiceName\":\"助力器油\",\"DetailId\":7},{\"TypeId\":2,\"ServiceName\":\"电瓶检查\",\"DetailId\":9},{\"TypeId\":2,\"ServiceName\":\"发动机漏油检查\",\"DetailId\":10},{\"TypeId\":2,\"ServiceName\":\"排气管检查\",\"DetailId\":13},{\"TypeId\":2,\"ServiceName\":\"底盘悬挂检查\",\"DetailId\":14},{\"TypeId\":2,\"ServiceName\":\"刹车片\",\"DetailId\":15},{\"TypeId\":3,\"ServiceName\":\"轮胎动平衡\",\"DetailId\":19},{\"TypeId\":3,\"ServiceName\":\"四轮换位\",\"DetailId\":20},{\"TypeId\":3,\"ServiceName\":\"补胎\",\"DetailId\":21},{\"TypeId\":3,\"ServiceName\":\"打气\",\"DetailId\":22},{\"TypeId\":4,\"ServiceName\":\"拖吊\",\"DetailId\":23},{\"TypeId\":4,\"ServiceName\":\"充电\",\"DetailId\":25},{\"TypeId\":4,\"ServiceName\":\"换胎\",\"DetailId\":26},{\"TypeId\":4,\"ServiceName\":\"送油\",\"DetailId\":27},{\"TypeId\":4,\"ServiceName\":\"现场小修\",\"DetailId\":28},{\"TypeId\":6,\"ServiceName\":\"标准洗车\",\"DetailId\":31},{\"TypeId\":6,\"ServiceName\":\"精致洗车\",\"DetailId\":32},{\"TypeId\":6,\"ServiceName\":\"内饰清洁\",\"DetailId\":39},{\"TypeId\":11,\"ServiceName\":\"车辆年检\",\"DetailId\":40},{\"TypeId\":1,\"ServiceName\":\"车身打蜡\",\"DetailId\":41},{\"TypeId\":1,\"ServiceName\":\"车身抛光\",\"DetailId\":42},{\"TypeId\":1,\"ServiceName\":\"车身封釉\",\"DetailId\":43},{\"TypeId\":2,\"ServiceName\":\"玻璃水\",\"DetailId\":45},{\"TypeId\":2,\"ServiceName\":\"大保养\",\"DetailId\":46},{\"TypeId\":2,\"ServiceName\":\"小保养\",\"DetailId\":47},{\"TypeId\":6,\"ServiceName\":\"空调清洗\",\"DetailId\":48},{\"TypeId\":6,\"ServiceName\":\"轮毂清洗\",\"DetailId\":49},{\"TypeId\":6,\"ServiceName\":\"节气门清洗\",\"DetailId\":50},{\"TypeId\":6,\"ServiceName\":\"喷油嘴清洗\",\"DetailId\":51},{\"TypeId\":1,\"ServiceName\":\"油漆面\",\"DetailId\":52},{\"TypeId\":2,\"ServiceName\":\"安全检测\",\"DetailId\":53},{\"TypeId\":1,\"ServiceName\":\"车辆贴膜\",\"DetailId\":54},{\"TypeId\":3,\"ServiceName\":\"四轮定位\",\"DetailId\":55},{\"TypeId\":2,\"ServiceName\":\"镀膜\",\"DetailId\":56},{\"TypeId\":2,\"ServiceName\":\"镀晶\",\"DetailId\":57},{\"TypeId\":6,\"ServiceName\":\"车内消毒\",\"DetailId\":58},{\"TypeId\":1,\"ServiceName\":\"导航安装\",\"DetailId\":59}],\"Count\":39}";
            Gson g = new Gson();
            serviceDetail = g.fromJson(temp, GetServiceDetailBean.class);
        }

        // An empty or missing routed title falls back to the default list title.
        if (!StringUtils.isEmpty(title)) {
            title_bar.setTitleText(title);
        } else {
            title_bar.setTitleText("商家列表");
        }
        title_bar.showRightImage();
        title_bar.setRightImageResource(com.lorvavio.cdd.shop.R.drawable.icon_title_map);

        initFilterData();
        initFilterTabs();
        bindFilterListeners();
        initListView();

        // The spinner is stopped by loadShops when no location is known, or by onResult2 when the
        // response arrives.
        cdd_run.startAnimation();

        // initFilterTabs has already reset an unknown detail to 0 by now. With a known detail the
        // first request uses it; otherwise loadShops(true) swaps 0 for serviceTypeIds[0], the
        // first entry of the service menu.
        if (!detail.equals("0")) {  //指定了服务细节
            loadShops(false);
        } else {  //未指定服务细节
            loadShops(true);
        }
    }

    /**
     * 刷新数据
     */
    private void loadShops(boolean isInitTabTitle) {
        // Without settings or a located city no request is sent; the location-failed empty state
        // offers a retry instead.
        if (app.getSettings() == null || StringUtils.isEmpty(app.getBaiduCity())) {
            cdd_run.stopAnimation();
            showEmptyState(true,true);
            return;
        }

        if (isInitTabTitle) {
            detail = serviceTypeIds[0];
        }

        // Saved before the request so onEventMainThread can compare later positions with the one
        // this page was fetched for.
        userLocation = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());

        // Result code 50102 is matched in onResult2; District and sort are sent as strings.
        App.getApiClient().get(this, new UrlConfig(this).getCddApiUrl() + "/cdd/Ent/NearEntForBeauty", 50102, SortedParams.buildSortedMap(
                "District", "" + districtId,
                "DetailId", detail,
                "pageitem", pageItem,
                "sort", "" + sortType,
                "keyword", ""));
    }

    /**********************************通用**********************************/
    @OnClick(R.id.img_right)
    void img_rightClicked() {
        // Opens the map view for the current detail, which is sent as the string extra "type";
        // without a network only a toast is shown.
        if (app.isNetworkAvailable()) {
            ARouter.getInstance().build("/setting/self_map", "m_shop")
                    .withString("type", detail)
                    .withInt("fromType", 3)
                    .navigation();
            MobclickAgent.onEvent(this, "114", "美容");
        } else {
            showStringToast(com.lorvavio.cdd.shop.R.string.no_internet);
        }
    }

    /**********************************ListView设置**********************************/
    private void initListView() {
        mAbPullListView.setPullRefreshEnable(true); //设置可以下拉刷新
        mAbPullListView.setPullLoadEnable(true);   //设置可以上拉加载

        //初始化
        footerView = inflater.inflate(com.lorvavio.cdd.shop.R.layout.com_self_listview_foot, null);
        // The footer is added as selectable and the ad header as not selectable, so taps on the
        // header are not passed to the item click listener.
        mAbPullListView.addFooterView(footerView, null, true);
        footerStatusText = (TextView) footerView.findViewById(com.lorvavio.cdd.shop.R.id.tv_status);
        // Hidden until onResult2 has shops; onLoadMore hides it again while a page is loading.
        footerStatusText.setVisibility(View.GONE);

        //轮播广告
        adHeaderView = inflater.inflate(com.lorvavio.cdd.shop.R.layout.self_cosmetology_listview_ad, null);
        mAbPullListView.addHeaderView(adHeaderView, null, false);
        adGallery = (RelativeLayout) adHeaderView.findViewById(com.lorvavio.cdd.shop.R.id.ad_gallery);
        headLayout = (LinearLayout) adHeaderView.findViewById(com.lorvavio.cdd.shop.R.id.head_ll);

        //加载列表
        adapter = new ShopAdapter(this, shops, com.lorvavio.cdd.shop.R.layout.self_cosmetology_listview);
        mAbPullListView.setAdapter(adapter);

        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(com.lorvavio.cdd.shop.R.drawable.progress_circular));
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(com.lorvavio.cdd.shop.R.drawable.progress_circular));

        //点击进入商户详情
        mAbPullListView.setOnItemClickListener((parent, view, position, id) -> {
            // The shop bean is read from the tag of the row's address view, or from the clicked
            // view itself when it is a TextView. Rows with no such view or no tag are ignored.
            GetEnterInfoBean info = new GetEnterInfoBean();
            if (view instanceof TextView) {
                info = (GetEnterInfoBean) view.getTag();
            } else {
                TextView temp = (TextView) view.findViewById(com.lorvavio.cdd.shop.R.id.address);
                if (temp == null) return;
                info = (GetEnterInfoBean) temp.getTag();
            }

            if (info == null) return;

            // Opens the shop detail with the shop id sent as a string.
            ARouter.getInstance().build("/store/main", "m_shop")
                    .withString("entId", "" + info.getId())
                    .withInt("fromType", 3)
                    .navigation();

            MobclickAgent.onEvent(this, "125");
        });

        // onRefresh is pull-to-refresh and asks for a new location, which triggers the reload through
        // onEventMainThread; onLoadMore uses the current pageItem.
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                EventBus.getDefault().post(new CodeEvent(900008, 1));
            }

            @Override
            public void onLoadMore() {
                // Requests the next page with the stored pageItem; the cursor and list are kept,
                // so the new rows are appended.
                loadShops(false);
                footerStatusText.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reload from page one: it turns pulling back on after an empty or error state disabled it,
     * clears the cursor and the list, and notifies the adapter before the request so no stale rows
     * remain visible.
     */
    private void refreshList() {
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.setPullRefreshEnable(true);
        empty_error_view.hide();
        pageItem = "";
        shops.clear();
        adapter.notifyDataSetChanged();
        loadShops(false);
    }

    /**********************************配置下拉框**********************************/
    private void initFilterData() {
        //筛选项动态加载
        if (serviceDetail != null && serviceDetail.getServiceTypes() != null && serviceDetail.getServiceTypes().size() > 0) {
            // Names come from ServiceTypeUtils for the routed type, and each id is looked up by
            // its name, which keeps both arrays aligned by index.
            serviceTypeNames = ServiceTypeUtils.getServiceNames(type, serviceDetail);
            serviceTypeIds = new String[serviceTypeNames.length];
            for (int i = 0; i < serviceTypeNames.length; i++) {
                serviceTypeIds[i] = String.valueOf(ServiceTypeUtils.getDetailId(type, serviceTypeNames[i], serviceDetail));
            }
        } else {
            // Without a catalogue the service menu holds one entry, 全部, with id 0.
            serviceTypeNames = new String[]{"全部"};
            serviceTypeIds = new String[]{"0"};
        }
        serviceTypeMenu = new DistanceFilterView(this, serviceTypeNames, serviceTypeIds);

        //所属地区
        ArrayList<String> districts = CityDatabase.getRegionNames(this, app.getSettings().getCity());
        ArrayList<String> districtIdlist = CityDatabase.getRegionCodes(this, app.getSettings().getCity());
        // Region names and codes move up one place to leave index 0 for the whole city, e.g.
        // regions A and B with codes a and b give names 全市, A, B and ids 0, a, b.
        if (districts != null) {
            districtNames = new String[districts.size() + 1];
            districtIds = new String[districtIdlist.size() + 1];

            districtNames[0] = "全市";
            districtIds[0] = "0";

            for (int i = 0; i < districts.size(); i++) {
                districtNames[i + 1] = districts.get(i);
            }
            for (int i = 0; i < districtIdlist.size(); i++) {
                districtIds[i + 1] = districtIdlist.get(i);
            }
        }

        districtMenu = new DistanceFilterView(this, districtNames, districtIds);

        //排序
        sortMenu = new DistanceFilterView(this, sortLabels, sortValues);
    }

    /**
     * Sets the initial label of each tab in the same order as filterViews.
     */
    private void initFilterTabs() {
        // The order here sets the tab index used by indexOfFilter and setTabText: 0 service type,
        // 1 district, 2 sort.
        filterViews.add(serviceTypeMenu);
        filterViews.add(districtMenu);
        filterViews.add(sortMenu);

        ArrayList<String> tips = new ArrayList<>();

        //类型
        if (!detail.equals("0")) {
            // Looks for the routed detail among the service ids; if it is absent, detail falls
            // back to 0 and the tab shows 全部, so onCreate then requests the first service id.
            boolean isMatch = false;
            for (int i = 0; i < serviceTypeIds.length; i++) {
                if (serviceTypeIds[i].equals(detail)) {
                    tips.add(serviceTypeNames[i]);
                    isMatch = true;
                    break;
                }
            }

            if (!isMatch) { //detail没有匹配
                detail = "0";
                tips.add("全部");
            }

        } else {
            // With no detail the first service name labels the tab, matching the id
            // loadShops(true) will request.
            tips.add(serviceTypeNames[0]);
        }

        //所属地区
        tips.add("全市");

        //排序
        tips.add("智能");

        // tips and filterViews must have the same length and order, one label per menu.
        filter.initTabs(tips, filterViews, -1);
    }

    private void bindFilterListeners() {
        // The last argument picks the state onFilterSelected changes: 1 for detail, 2 for
        // districtId, 3 for sortType.
        serviceTypeMenu.setOnSelectListener((value, showText) -> onFilterSelected(serviceTypeMenu, value, showText, -1, 1));
        districtMenu.setOnSelectListener((value, showText) -> onFilterSelected(districtMenu, value, showText, -1, 2));
        sortMenu.setOnSelectListener((value, showText) -> onFilterSelected(sortMenu, value, showText, -1, 3));
    }

    /**
     * Any selection restarts from page one with the spinner running, then updates one filter field
     * and requests again.
     */
    private void onFilterSelected(View view, String value, String showText, int position, int type) {
        filter.dismissPopup();
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.setPullRefreshEnable(true);
        empty_error_view.hide();
        cdd_run.startAnimation();
        pageItem = "";
        shops.clear();
        adapter.notifyDataSetChanged();

        int tab = indexOfFilter(view);
        // The tab text is only rewritten when it differs from the chosen text. Sort labels are cut
        // to a short word, e.g. 价格-从低到高 becomes 价格, and other choices are shown as they are. This
        // check runs for every menu, not only the sort menu.
        if (tab >= 0 && !filter.getTabText(tab).equals(showText)) {
            if (showText.equals(sortLabels[0])) { //智能排序
                filter.setTabText("智能", tab);
                MobclickAgent.onEvent(this, "116", "4");
            } else if (showText.equals(sortLabels[1])) { //距离
                filter.setTabText("距离", tab);
                MobclickAgent.onEvent(this, "116", "1");
            } else if (showText.equals(sortLabels[2])) { //订单
                filter.setTabText("订单", tab);
                MobclickAgent.onEvent(this, "116", "2");
            } else if (showText.equals(sortLabels[3])) { //价格
                filter.setTabText("价格", tab);
                MobclickAgent.onEvent(this, "116", "3");
            } else {
                filter.setTabText(showText, tab);
            }
        }

        if (type == 1) {
            detail = value;
        }

        if (type == 2) {
            MobclickAgent.onEvent(this, "121", "美容");
            districtId = value;
        }

        if (type == 3) {
            // Sort values come from sortValues, so they parse as ints, e.g. 2 for order count.
            sortType = Integer.valueOf(value);
        }

        loadShops(false);
    }

    /**
     * Compares by identity; a view that isn't a tab gives -1, and onFilterSelected then leaves
     * every tab text unchanged.
     */
    private int indexOfFilter(View view) {
        for (int i = 0; i < filterViews.size(); i++) {
            View item = filterViews.get(i);
            if (item == view) return i;
        }
        return -1;
    }

    @OnClick(R.id.btn_search)
    void btn_searchClicked() {
        // detail is sent as an int, so Integer.valueOf needs it to hold a numeric id.
        ARouter.getInstance().build("/setting/self_search", "m_shop")
                .withInt("isFreeClean", 0)
                .withInt("fromType", 3)
                .withInt("type", Integer.valueOf(detail))
                .navigation();

        MobclickAgent.onEvent(this, "119", "美容");
    }

    //**********************************业务API回调处理**********************************/
    private void showEmptyState(boolean isOk, boolean isLocFailed) {
        // isOk true shows an empty message and disables both pulls, with isLocFailed choosing the
        // location-failed text and its retry prompt; false only hides the view.
        if (isOk) {
            mAbPullListView.setPullLoadEnable(false);
            mAbPullListView.setPullRefreshEnable(false);
            if (isLocFailed) {
                empty_error_view.setEmptyConfig("定位失败，无法获取附近商户", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error, "点击重新获取定位 >", null);
            } else {
                empty_error_view.setEmptyConfig("服务商户还在挖掘中...", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error, null, null);
            }
        } else {
            empty_error_view.hide();
        }
    }

    /**
     * Shows the error view with a toast and disables both pulls; the error tap handler set in
     * onCreate is the way back to a reload.
     */
    private void showError(String msg) {
        empty_error_view.showError();
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
        showToast(msg);
    }

    /**
     * Only code 50102, the shop list request, is handled. objects[0] is an error string that is
     * empty on success, and objects[1] is the response model whose data Gson re-serializes into
     * the list bean.
     */
    @Override
    public void onResult2(int code, Object... objects) {
        // Both pull indicators stop for every response; failures there are only logged.
        try {
            mAbPullListView.stopRefresh();
            mAbPullListView.stopLoadMore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (code == 50102) {
            cdd_run.stopAnimation();
            try {
                String err = (String) objects[0];
                if (err.length() == 0) {
                    ComJsonModel jb = (ComJsonModel) objects[1];
                    Gson g = new Gson();
                    GetEnterpriseAndServiceInfoBean bean = g.fromJson(g.toJson(jb.getData()), GetEnterpriseAndServiceInfoBean.class);

                    if (bean == null || bean.getList() == null) {
                        showError("数据获取失败50001,请返回重试");
                        return;
                    }

                    // A non-empty page is appended and its cursor kept; a blank cursor is stored
                    // as empty, so the next load requests the first page.
                    if (bean.getList().size() > 0) {
                        shops.addAll(bean.getList());
                        if (StringUtils.isEmpty(bean.getPageItem())) {
                            pageItem = "";
                        } else {
                            pageItem = bean.getPageItem();
                        }
                    }

                    // Empty state comes from the total loaded so far, not this page alone, so an
                    // empty later page keeps the earlier rows visible.
                    if (shops.size() == 0) {
                        showEmptyState(true, false);
                    } else {
                        showEmptyState(false, false);
                        footerStatusText.setVisibility(View.VISIBLE);
                        // Load-more stays on while this page had rows and fewer than Count are
                        // loaded, e.g. 20 loaded of 45 keeps it on; an empty page or reaching
                        // Count turns it off.
                        if (bean.getList().size() > 0 && shops.size() < bean.getCount()) {
                            mAbPullListView.setPullLoadEnable(true);
                            empty_error_view.hide();
                            footerStatusText.setText("上滑加载更多");
                        } else {
                            mAbPullListView.setPullLoadEnable(false);
                            empty_error_view.hide();
                            footerStatusText.setText("没有更多了哦");
                        }
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    showError(err);
                }
            } catch (Exception ee) {
                showError("数据获取失败50102,请返回重试");
            }
        }
    }

    /**
     * Handles location updates on the main thread and acts only on request type 900008, the code
     * the retry taps and pull-to-refresh post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigEvent event) {
        LogUtil.debug("location", TAG + "：" + event.getRequestType());
        // This null check runs after event.getRequestType() has already been called on the logging line
        // above.
        if (event == null) return;
        if (event.getRequestType() != 900008) return;
        // A blank address counts as a failed location: nothing is loaded and the location-failed
        // empty state offers a retry.
        if (StringUtils.isEmpty(event.getLocation().getAddStr())) {
            dismissLoading();
            showToast("定位信息更新失败：" + event.getLocType());

            cdd_run.stopAnimation();
            showEmptyState(true,true);
            return;
        } else {
            showEmptyState(false,false);
        }

        // A retry tap forces a full reload whatever the distance moved.
        if (needReload) {
            needReload = false;
            refreshList();
            return;
        }

        // dis stays 0 when no request position exists, and a null userLocation then forces a
        // reload. Otherwise a move above 20 reloads, e.g. 35 reloads while 10 only stops the
        // refresh indicator.
        double dis = 0;
        if (userLocation != null && app.getSettings() != null) {
            LatLng nn = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
            dis = DistanceUtil.getDistance(userLocation, nn);
        }

        if (Math.abs(dis) > 20 || userLocation == null) {
            refreshList();
        } else {
            mAbPullListView.stopRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup failures are logged, and super.onDestroy still runs after them.
        try {
            if (adBanner != null) {
                adBanner.stopGallery();
            }
            ActivityUtils.releaseActivity(this);
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }
    /**********************************其它**********************************/
    public void setHeaderStyle(int pos){
        // Cases 1 and 3 hide headLayout without header dividers, 2 shows it with dividers, and 4
        // shows it without; any other value changes nothing.
        switch (pos) {
            case 1:
                mAbPullListView.setHeaderDividersEnabled(false);
                headLayout.setVisibility(View.GONE);
                break;
            case 2:
                mAbPullListView.setHeaderDividersEnabled(true);
                headLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                mAbPullListView.setHeaderDividersEnabled(false);
                headLayout.setVisibility(View.GONE);
                break;
            case 4:
                mAbPullListView.setHeaderDividersEnabled(false);
                headLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
