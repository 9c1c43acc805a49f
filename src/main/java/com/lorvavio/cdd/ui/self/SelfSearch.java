/*
 * Screen that searches shops by keyword and shows the results in a paged list. onCreate binds the
 * views and pulls the route extras. It then either loads at once when a keyword was passed, or
 * focuses the input and opens the keyboard. Searches and error retries go through refreshData,
 * which resets the page and the shared results list before loadData sends a request, but only when
 * fromType is 1. onResult2 receives the response, converts each entry into a PoiResult, appends it
 * to results and decides whether another page may be pulled. The adapter reads that same list, so
 * changes are followed by notifyDataSetChanged.
 */
package com.lorvavio.cdd.ui.self;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.self.adapter.SelfSearchAdapter;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.webapi.bean.WashCarEnterpriseBean;
import com.lorvavio.common.webapi.bean.WashCarEnterpriseListBean;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

@Route(path = "/setting/self_search", group = "m_shop")
public class SelfSearch extends AbsBackView implements TextView.OnEditorActionListener, ApiCallback {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.mAbPullListView)
    AbPullListView mAbPullListView;
    @BindView(R.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R.id.cdd_run)
    CddRun cdd_run;
    private TextView footerStatus;
    private View footerView;
    private SelfSearchAdapter adapter;

    /**
     * 已加载的搜索结果
     */
    private final ArrayList<PoiResult> results = new ArrayList<>();
    /**
     * A 1-based page number sent with each request. refreshData resets it to 1 and onLoadMore
     * increments it first, so a search followed by two pulls sends 1, 2 and then 3.
     */
    private int pageIndex = 1;
    /**
     * search overwrites this with the trimmed input, so later pages are requested for the last
     * keyword searched.
     */
    @Autowired
    String keyword = "";
    @Autowired
    int isFreeClean = 0;
    /**
     * Decides whether loadData calls the server (only when it is 1), and is passed on to the map
     * and store routes.
     */
    @Autowired
    int fromType = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_search);
        ButterKnife.bind(this);
        // Injection must come before keyword is read just below. The views bound at the previous
        // step must exist before the listeners are set.
        ARouter.getInstance().inject(this);
        cdd_run.stopAnimation();
        et_content.setOnEditorActionListener(this);
        title_bar.setTitleText("搜索结果");
        et_content.setText(keyword);
        try {
            // Moves the cursor to the end of the prefilled keyword. Any exception is swallowed and
            // the cursor is left where it is.
            et_content.setSelection(keyword.length());
        } catch (Exception ignored) {
        }

        empty_error_view.setConfig("搜索不到相应的商户\n试试在地图界面查找商户", R.drawable.icon_voucher_error, "查看地图", "数据获取失败", R.drawable.icon_voucher_error, "");
        // The button on the empty state opens the map screen and passes fromType along.
        empty_error_view.setOnEmptyClickListener(v -> ARouter.getInstance().build("/setting/self_map", "m_shop").withInt("fromType", fromType).navigation());
        // Retry only reloads when the network is available. Otherwise it stops the spinner it just
        // started and shows a toast.
        empty_error_view.setOnErrorClickListener(v -> {
            cdd_run.startAnimation();
            if (app.isNetworkAvailable()) {
                refreshData();
            } else {
                showToast("网络错误");
                cdd_run.stopAnimation();
            }
        });

        initListView();
        // A keyword that came with the route triggers an immediate load of page 1. With no
        // keyword, the user is left to type one.
        if (! StringUtils.isEmpty(keyword)) {
            cdd_run.startAnimation();
            loadData();
        } else {
            cdd_run.stopAnimation();
            et_content.requestFocus();
            ActivityUtils.showKeyboard(SelfSearch.this, et_content);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {

        // Paging is switched on before the request. onResult2 or updateEmptyState then sets the
        // final state.
        mAbPullListView.setPullLoadEnable(true);
        // Any fromType other than 1 sends no request. It ends the loading state right away, and
        // after refreshData the list is empty, so the empty view shows.
        if (fromType == 1) {
            // 50001 is the request code that onResult2 checks to recognise this response. Only
            // keyword and page carry values; district and sort are sent empty.
            App.getApiClient().get(SelfSearch.this,"https://api.shop-service.example/api/micro-ent/@getNearEnterpriseForWashCar" ,50001,
                    SortedParams.buildSortedMap("districtId","","keyWord",keyword,"sort","","pageIndex","" + pageIndex));
        } else {
            cdd_run.stopAnimation();
            mAbPullListView.stopLoadMore();
            updateEmptyState(results.isEmpty());
        }
    }

    /**
     * 初始化列表
     */
    private void initListView() {

        // Pull-to-refresh is never enabled. Loading more is enabled only once a page reports that
        // more exist.
        mAbPullListView.setPullRefreshEnable(false);
        mAbPullListView.setPullLoadEnable(false);
        // The footer carries the paging status text, which stays hidden until the first page with
        // results arrives.
        footerView = inflater.inflate(R.layout.com_self_listview_foot, null);
        mAbPullListView.addFooterView(footerView, null, true);

        footerStatus = footerView.findViewById(R.id.tv_status);
        footerStatus.setVisibility(View.GONE);
        adapter = new SelfSearchAdapter(SelfSearch.this, results, R.layout.self_search_listview);
        mAbPullListView.setAdapter(adapter);
        /** 设置进度条的样式 */
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // The clicked PoiResult is read from a tag: on the row itself when it is a TextView,
        // otherwise on its R.id.address child. Rows without that child or without a tag are
        // ignored.
        mAbPullListView.setOnItemClickListener((parent, view, position, id) -> {
            View type = view;
            PoiResult item = new PoiResult();
            if (type instanceof TextView) {
                item = (PoiResult) view.getTag();
            } else {
                TextView textView = view.findViewById(R.id.address);
                if (textView == null) {
                    return;
                }
                item = (PoiResult) textView.getTag();
            }
            if (item == null) {
                return;
            }
            // 跳转到商户页面
            if (! StringUtils.isEmpty(item.getAutoWashLink())) {
                ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", item.getAutoWashLink()).navigation();
            } else {
                ARouter.getInstance().build("/store/main", "m_shop").withString("entId", "" + item.getId()).withInt("fromType", fromType).navigation();
                MobclickAgent.onEvent(SelfSearch.this, "176", "搜索");
                MobclickAgent.onEvent(SelfSearch.this, "120");
            }
        });

        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {

            // Left empty because pull-to-refresh is disabled in initListView.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before loading so the request asks for the next page.
                // The footer text is hidden until the response sets it again.
                pageIndex++;
                loadData();
                footerStatus.setVisibility(View.GONE);
            }

        });
    }

    @OnClick(R.id.btn_search)
    void btn_searchClicked() {
        search();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every editor action, including the keyboard's enter or search key, runs a search.
        // Returning true marks the event as handled.
        search();
        return true;
    }

    private void search() {
        // The trimmed text replaces keyword. Blank or whitespace-only input is rejected with a
        // toast and leaves the current results untouched.
        keyword = et_content.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            showToast("关键字不能为空");
            return;
        }
        cdd_run.startAnimation();
        ActivityUtils.hideKeyboard(SelfSearch.this);
        refreshData();
    }

    /**
     * Paging is disabled and the empty/error view hidden before the list is cleared, so the old
     * results and states vanish while page 1 loads.
     */
    private void refreshData() {
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
        empty_error_view.hide();

        pageIndex = 1;
        results.clear();
        adapter.notifyDataSetChanged();

        loadData();
    }

    /**
     * An empty list also disables both pull gestures, so the user cannot page past nothing.
     */
    private void updateEmptyState(boolean isEmpty) {
        if (isEmpty) {
            mAbPullListView.setPullLoadEnable(false);
            mAbPullListView.setPullRefreshEnable(false);
            empty_error_view.showEmpty();
        } else {
            empty_error_view.hide();
        }
    }

    /**
     * Used for an error string from the server, for missing data and for any exception while
     * handling the response. Each case disables paging.
     */
    private void showError(String string) {
        empty_error_view.showError();
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
        showToast(string);
    }

    @Override
    public void onResult2(int requestCode, Object... paramVarArgs) {
        // The list and spinner loading indicators are stopped for every request code, before the
        // code is checked.
        try{
            mAbPullListView.stopRefresh();
            mAbPullListView.stopLoadMore();
            cdd_run.stopAnimation();
        } catch (Exception e){
            e.printStackTrace();
        }

        if (requestCode == 50001) {
            try{
                // Index 0 holds an error message, where an empty string means success. Index 1
                // holds the ComJsonModel whose data is parsed below.
                String error = (String) paramVarArgs[0];
                if(!(error.length() == 0)){
                    showError(error);
                    return;
                }

                ComJsonModel jsonModel = (ComJsonModel) paramVarArgs[1];
                // The data object is written back to JSON and parsed as WashCarEnterpriseBean,
                // which maps its content onto that class's fields.
                Gson gson = new Gson();
                String json = gson.toJson(jsonModel.getData());
                WashCarEnterpriseBean data = gson.fromJson(json, WashCarEnterpriseBean.class);
                if (data == null || data.getList() == null) {
                    showError("数据获取失败50001,请返回重试");
                } else {
                    if (data.getList().size() > 0) {
                        // Each entry is copied field by field into a PoiResult, the type the
                        // adapter and click listener read. They are collected first and then
                        // appended in one addAll.
                        ArrayList<PoiResult> rs1 = new ArrayList<>();
                        for (WashCarEnterpriseListBean item : data.getList()) {
                            PoiResult poiResult = new PoiResult();
                            poiResult.setName(item.getName());
                            poiResult.setAddress(item.getAddress());
                            poiResult.setDistance(item.getDis());
                            poiResult.setLogo(item.getImg());
                            poiResult.setId(item.getEID());
                            poiResult.setNcommen(item.getComments());
                            poiResult.setPhone(item.getPhone());
                            poiResult.setCoord(item.getPoint());
                            poiResult.setNorder(item.getOrders());
                            poiResult.setAutoWashLink(item.getAutoWashLink());
                            poiResult.setLabel(item.getLabel());
                            poiResult.setPjId(item.getPjId());
                            rs1.add(poiResult);
                        }
                        results.addAll(rs1);
                    }
                }
                if (results.size() == 0) {
                    updateEmptyState(true);
                } else {
                    updateEmptyState(false);
                    footerStatus.setVisibility(View.VISIBLE);
                    // More pages are allowed only when this page had entries and the loaded count
                    // is still below unlimitedIfZero(data.getCount()). For example, with a count
                    // of 25 and pages of 10, 20 loaded enables paging, but 25 loaded shows the
                    // no-more text.
                    if (data.getList().size() > 0 && results.size() < unlimitedIfZero(data.getCount())) {
                        mAbPullListView.setPullLoadEnable(true);
                        empty_error_view.hide();
                        footerStatus.setText("上滑加载更多");
                    } else {
                        mAbPullListView.setPullLoadEnable(false);
                        empty_error_view.hide();
                        footerStatus.setText("没有更多了哦");
                    }
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e){
                // A failed cast, a null list or a parse error anywhere above ends in the same
                // generic error state.
                showError("数据获取失败50001,请返回重试");
                e.printStackTrace();
            }
        }
    }
}
