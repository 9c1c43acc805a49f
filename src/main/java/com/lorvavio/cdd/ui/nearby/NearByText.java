/*
 * Searches one keyword around the stored location and turns each page of Baidu POI results into
 * PoiResult rows in poiList, which the adapter displays. onCreate injects the route extras,
 * derives the keyword from type, sets up the list and the search, and then refreshes. refresh
 * clears the list and asks for page 0, and pulling to load asks for the next page. onGetPoiResult
 * appends rows, records the page and decides whether more pages can be pulled. Loading indicators
 * stop on every result, and the empty/error view reflects whether anything is listed.
 */
package com.lorvavio.cdd.ui.nearby;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.lorvavio.cdd.event.PoiItem;
import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.nearby.poi.NearbyPoiAdapter;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.webapi.Constants;
import com.lorvavio.common.webapi.bean.other.CarBrand;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Places of one kind around the last location fix, nearest first, ten a page (Baidu nearby POI
 * search): type 1 the 4S shops of mCarBrand, 2 inspection stations, 3 vehicle offices, 4 traffic
 * police, 6 car parks, 7 filling stations. A row's map button opens the place on /nearby/map, its
 * phone button asks to call it.
 */
@Route(path = "/nearby/text", group = "m_more")
public class NearByText extends AbsBackView implements OnGetPoiSearchResultListener {

    /** Search radius around the fix, metres. */
    private static final int RADIUS = 10000;
    /**
     * This is the page capacity sent with every search. It also limits how many rows one result
     * can add.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.mAbPullListView)
    AbPullListView mAbPullListView;
    @BindView(R.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R.id.cdd_run)
    CddRun cdd_run;

    /**
     * Filled by ARouter.inject in onCreate. The default 0 matches no place type and falls back to
     * the generic keyword.
     */
    @Autowired
    int type = 0;
    @Autowired
    CarBrand mCarBrand = null;

    /**
     * The adapter shares this list, so every change to it is followed by notifyDataSetChanged.
     */
    private final ArrayList<PoiResult> poiList = new ArrayList<>();
    private NearbyPoiAdapter adapter;
    private PoiSearch poiSearch;
    private String keyword;
    /**
     * Holds the number of the last page received. Loading more asks for the page after it.
     */
    private int pageNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearby_text);
        ButterKnife.bind(this);
        // Injection must come before keywordOf, because the keyword reads type and mCarBrand.
        ARouter.getInstance().inject(this);

        // The keyword is fixed for the life of the screen and is reused by every page search.
        keyword = keywordOf(type);
        title_bar.setTitleText("附近" + keyword);
        empty_error_view.setConfig("附近暂无" + keyword, R.drawable.icon_voucher_error, null, "数据获取失败", R.drawable.icon_voucher_error, "");
        // Retrying from the error view starts over from page 0.
        empty_error_view.setOnErrorClickListener(v -> refresh());

        adapter = new NearbyPoiAdapter(this, poiList, R.layout.nearby_text_listview, type);
        mAbPullListView.setPullRefreshEnable(true);
        // Loading more stays off until a result reports further pages.
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setAdapter(adapter);
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                search(pageNum + 1);
            }
        });

        poiSearch = PoiSearch.newInstance();
        // Search results come back asynchronously through onGetPoiResult.
        poiSearch.setOnGetPoiSearchResultListener(this);
        refresh();
    }

    /** The search word of a place type; type 1 names the brand's 4S shops. */
    private String keywordOf(int type) {
        switch (type) {
            case Constants.CAR_SHOP:
                // Without a brand, the keyword is just the 4S suffix.
                return (mCarBrand == null ? "" : mCarBrand.getName()) + "4S店";
            case Constants.CAR_CHECK_STATION:
                return "车检站";
            case Constants.CAR_DMV:
                return "车管所";
            case Constants.CAR_TRAFFIC_POLICE:
                return "交警大队";
            case Constants.CAR_PARKING:
                return "停车场";
            case Constants.CAR_GAS:
                return "加油站";
            default:
                return "汽车服务";
        }
    }

    private void refresh() {
        // Clearing first means page 0 replaces the old rows and order numbers restart at 1.
        poiList.clear();
        adapter.notifyDataSetChanged();
        cdd_run.startAnimation();
        search(0);
    }

    /** Searches one page around the last fix; without a fix there is nothing to search around. */
    private void search(int page) {
        // A stored position of exactly 0,0 is treated as having no location fix.
        double lat = app.getSettings().getLat();
        double lon = app.getSettings().getLon();
        if (lat == 0 && lon == 0) {
            stopLoading();
            empty_error_view.showError();
            showLocationFailure();
            return;
        }
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .keyword(keyword)
                .location(new LatLng(lat, lon))
                .radius(RADIUS)
                .pageNum(page)
                .pageCapacity(PAGE_SIZE)
                .sortType(PoiSortType.distance_from_near_to_far));
    }

    /**
     * All three indicators are stopped whichever one was running, since a result may answer a
     * first load, a refresh or a load-more.
     */
    private void stopLoading() {
        cdd_run.stopAnimation();
        mAbPullListView.stopRefresh();
        mAbPullListView.stopLoadMore();
    }

    @Override
    public void onGetPoiResult(com.baidu.mapapi.search.poi.PoiResult result) {
        stopLoading();
        // RESULT_NOT_FOUND counts as success with no rows, so it leads to the empty view rather
        // than the error view. Any other failure shows the error view only when nothing is listed.
        // Otherwise a toast appears and the existing rows stay.
        if (result == null || (result.error != SearchResult.ERRORNO.NO_ERROR && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND)) {
            if (poiList.isEmpty()) {
                empty_error_view.showError();
            } else {
                showToast("数据获取失败，请稍后重试");
            }
            return;
        }
        pageNum = result.getCurrentPageNum();
        // A null page of places is treated as empty.
        for (PoiInfo info : result.getAllPoi() == null ? new ArrayList<PoiInfo>() : result.getAllPoi()) {
            PoiResult poi = new PoiResult();
            // Numbering continues across pages. After ten rows, the first place of the next page
            // gets 11.
            poi.setOrderID(poiList.size() + 1);
            poi.setName(info.getName());
            poi.setAddress(info.getAddress());
            poi.setPhone(info.getPhoneNum());
            poi.setDistance(String.valueOf(info.getDistance()));
            // A place without a location is still listed, but without a coordinate.
            if (info.getLocation() != null) {
                // PoiResult keeps "lng,lat", the order DisplayUtil.parseCoord reads.
                poi.setCoord(info.getLocation().longitude + "," + info.getLocation().latitude);
            }
            poiList.add(poi);
        }
        adapter.notifyDataSetChanged();
        // For example, with 3 pages in all, receiving page 1 keeps loading on because 2 < 3, and
        // receiving page 2 turns it off because 3 < 3 is false.
        mAbPullListView.setPullLoadEnable(pageNum + 1 < result.getTotalPageNum());
        if (poiList.isEmpty()) {
            empty_error_view.showEmpty();
        } else {
            empty_error_view.hide();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    /** Row buttons: the map button (its id) shows the place on the map, -100 asks to call it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PoiItem item) {
        // Events without a place are ignored.
        if (item == null || item.getPoi() == null) {
            return;
        }
        // Any index other than the map button id and -100 is ignored.
        if (item.getIndex() == R.id.btn_map) {
            ARouter.getInstance().build("/nearby/map", "m_more").withObject("poiResult", item.getPoi()).navigation();
        } else if (item.getIndex() == -100) {
            dialPoi(item.getPoi(), 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the PoiSearch created in onCreate.
        poiSearch.destroy();
        super.onDestroy();
    }
}
