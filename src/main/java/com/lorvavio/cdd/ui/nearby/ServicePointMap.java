/*
 * Shows nearby service points on a map and lets the user filter them by type. onCreate centres the
 * map and requests the type list (request 190404); its reply builds the filter panel, whose result
 * comes back as a ResultEvent with type 200103 and fills selectedTypeIds. onMapRefresh sends the
 * visible bounds plus those ids as request 190403, and onResult2 turns the reply into poiResults
 * and markers and selects the first. onPoiSelected then fills the detail card with phone, hours,
 * type labels, navigation and distance. Map requests share PAGE_TAG so a new refresh or onDestroy
 * can cancel the pending one.
 */
package com.lorvavio.cdd.ui.nearby;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavio.cdd.more.R;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.MyBaseMapView;
import com.lorvavio.cdd.widget.LineBreakLayout;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.CheckBoxBean;
import com.lorvavio.common.webapi.bean.CheckBoxBody;
import com.lorvavio.common.webapi.bean.CheckBoxCell;
import com.lorvavio.common.webapi.bean.ServicePointBean;
import com.lorvavio.common.webapi.bean.ServicePointList;
import com.lorvavio.common.webapi.bean.ServicePointType;
import com.lorvavio.event.ConfigEvent;
import com.lorvavio.event.ResultEvent;
import com.lorvavio.net.RequestManager;
import com.lorvavio.net.SortedParams;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 修理厂地图展示
@Route(path = "/service/point/map", group = "m_more")
public class ServicePointMap extends MyBaseMapView implements ApiCallback {
    @BindView(R.id.iv_call)
    ImageView iv_call;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.breakLayout_rl)
    RelativeLayout breakLayout_rl;
    @BindView(R.id.breakLayout_tv)
    TextView breakLayout_tv;
    @BindView(R.id.breakLayout)
    LineBreakLayout breakLayout;
    @BindView(R.id.btn_navigation)
    RelativeLayout btn_navigation;
    @BindView(R.id.tv_dis)
    TextView tv_dis;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_type)
    ImageView btn_type;

    /**
     * Tag attached to every points request so onMapRefresh and onDestroy can cancel whatever is
     * still pending under it.
     */
    private static final String PAGE_TAG = "service_point_map";

    /**
     * Type ids ticked in the filter screen, rebuilt from scratch on each filter result; when
     * empty, no type filter is sent.
     */
    private ArrayList<String> selectedTypeIds = new ArrayList<>();
    /**
     * Whether the label area of the detail card is at full height; it is kept across point
     * selections, so the next point opens in the same state.
     */
    private boolean breakLayoutExpanded = false;
    /**
     * Filter panel model: null until the type list loads, then replaced by the edited copy each
     * filter result returns, so earlier ticks show again.
     */
    private CheckBoxBean checkBoxBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_point_map);// 设置布局
        // Binding needs the layout set just above, or the required views are not found.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The map view field is set here, before initMapView is called.
        mapView = (MapView) findViewById(R.id.bmapView);
        initMapView();
        // The map is centred before any request goes out; a later ConfigEvent with request type 7 can
        // centre it again or reload the location.
        updateLocation(false, false);

        // Loads the service point type list with no parameters; the reply arrives in onResult2 as
        // 190404 and builds the filter.
        App.getApiClient().get(this, "https://api.service.example/api/micro-ent/@getNearStationTypes", 190404, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigEvent event) {
        // Only config events with request type 7 concern this screen. A non-empty address means the fix
        // succeeded, so the map moves to it; otherwise the fix failed and the location error is
        // shown, whose button asks again.
        if (event != null && event.getRequestType() == 7) {
            if (!StringUtils.isEmpty(event.getLocation().getAddStr())) {
                updateLocation(false, true);
            } else {
                showLocationError();
            }
        }
    }

    protected int getMapType() {
        return 1;
    }

    @Override
    public void onMapRefresh() {
        try {
            // Drops any earlier points request still pending, so a slow older reply cannot redraw
            // markers for bounds the user has left.
            RequestManager.getInstance().cancel(PAGE_TAG);
            Map<String, String> bounds = getMapBounds();

            String types = "";// 选中的修理厂类型
            // Joins the ids with commas, e.g. ["3", "8"] becomes "3,8"; with none selected,
            // typeIds goes out as an empty string.
            if (selectedTypeIds != null && selectedTypeIds.size() > 0) {
                StringBuffer typesBF = new StringBuffer();
                for (int i = 0; i < selectedTypeIds.size(); i++) {
                    if (i == 0) {
                        typesBF.append(selectedTypeIds.get(i));
                    } else {
                        typesBF.append("," + selectedTypeIds.get(i));
                    }
                }
                types = typesBF.toString();
            }
            // Always asks for the first page of ten points inside the current bounds, with left,
            // right and center taken from getMapBounds; the reply comes back as 190403.
            App.getApiClient().get(this, "https://api.service.example/api/micro-ent/@getNearStationsForMap", 190403,
                    SortedParams.buildSortedMap("pageIndex", "1"
                            , "pageSize", "10"
                            , "searchWord", ""
                            , "typeIds", types
                            , "PosA", bounds.get("left")
                            , "PosB", bounds.get("right")
                            , "Pos", bounds.get("center")), PAGE_TAG);
        } catch (Exception e) {
            // A failure while building the request is only logged, so the map keeps its current
            // markers.
            e.printStackTrace();
        }
    }

    @Override
    public void onResult2(int reqId, Object... objs) {
        try {
            // The loading indicator is hidden for either request before parsing; a failure here
            // must not stop the result from being handled.
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (reqId) {
            case 190403:
                try {
                    // objs[0] is the error text, empty on success, and objs[1] is the response
                    // model.
                    String error = (String) objs[0];
                    if (error.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) objs[1];
                        Gson gson = new Gson();
                        // The untyped data is written back to JSON and read again as
                        // ServicePointBean to get a typed bean.
                        ServicePointBean servicePointBean = gson.fromJson(gson.toJson(jsonModel.getData()), ServicePointBean.class);
                        if (servicePointBean == null) {
                            showToast("数据获取失败" + "190403" + ",请返回重试");

                        } else if (servicePointBean.getList().size() == 0) {
                            // With an empty list, the previous points and markers stay in place.
                            showToast("附近暂无商户");

                        } else {
                            // Old results, markers and map overlays are all cleared before the new
                            // list goes in, so nothing from the last area remains.
                            poiResults.clear();
                            markers.clear();
                            baiduMap.clear();
                            for (ServicePointList pointList : servicePointBean.getList()) {
                                PoiResult poiResult = new PoiResult();
                                poiResult.setPhone(pointList.getTel());
                                poiResult.setName(pointList.getName());
                                poiResult.setWorkTime(pointList.getWorkTime());
                                poiResult.setInfo1(pointList.getTypeName());
                                poiResult.setAddress(pointList.getAddress());
                                poiResult.setCoord(pointList.getPosition());
                                poiResult.setId(pointList.getId());
                                poiResults.add(poiResult);
                            }
                        }

                        // With autoShowFirst, the card is filled with the first point before the
                        // markers are drawn.
                        if (autoShowFirst) {
                            onPoiSelected(poiResults.get(0));
                        }
                        addPoiMarkers();
                        // The first marker is highlighted whenever any marker exists.
                        if (markers.size() > 0) {
                            selectPoiMarker(markers.get(0), true);
                        }
                    } else {
                        showToast(error);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or drawing ends in this same toast.
                    showToast("数据获取失败" + "190403" + ",请返回重试");
                }
                break;
            case 190404:// 修理厂类型列表
                try {
                    String error = (String) objs[0];
                    if (error.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) objs[1];
                        Gson gson = new Gson();
                        // The TypeToken keeps the List element type, so Gson builds
                        // ServicePointType objects rather than maps.
                        Type tt = new TypeToken<List<ServicePointType>>() {
                        }.getType();
                        ArrayList<ServicePointType> pointTypes = gson.fromJson(gson.toJson(jsonModel.getData()), tt);
                        // With no types the filter is never built, and btn_type keeps the
                        // visibility the layout gave it; buildTypeFilter is the only place that
                        // shows it.
                        if (pointTypes == null || pointTypes.size() == 0) return;
                        buildTypeFilter(pointTypes);
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    @OnClick(R.id.btn_back)
    void btn_backClicked() {
        finish();
    }

    @OnClick(R.id.btn_location)
    void btn_locationClicked() {
        updateLocation(true, true);
    }

    @OnClick(R.id.btn_map_zoom)
    void btn_map_zoomClicked() {
        // Each tap animates one zoom step in; the narrow button below steps out.
        MapStatusUpdate ms = MapStatusUpdateFactory.zoomIn();
        baiduMap.animateMapStatus(ms);
    }

    @OnClick(R.id.btn_map_narrow)
    void btn_map_narrowClicked() {
        MapStatusUpdate ms = MapStatusUpdateFactory.zoomOut();
        baiduMap.animateMapStatus(ms);
    }

    //监听显示poi详情
    @Override
    public void onPoiSelected(PoiResult poi) {
        // With a phone number the icon is active and a tap dials it; otherwise the listener is
        // cleared so the previous point's number cannot be dialled.
        if (!StringUtils.isEmpty(poi.getPhone())) {
            iv_call.setImageResource(R.drawable.icon_phone_p);
            iv_call.setOnClickListener(view -> startActivity(PhoneUtils.dialIntent(poi.getPhone())));
        } else {
            iv_call.setImageResource(R.drawable.icon_phone_u);
            iv_call.setOnClickListener(null);
        }
        tv_name.setText(poi.getName());
        if (StringUtils.isEmpty(poi.getWorkTime())) {
            tv_time.setText("工作时间：暂无信息");
        } else {
            tv_time.setText("工作时间：" + poi.getWorkTime());
        }
        if (StringUtils.isEmpty(poi.getInfo1())) {
            breakLayout_rl.setVisibility(View.GONE);
        } else {
            // Old labels are removed first, since the same card is reused for every point.
            breakLayout.removeAllViews();
            breakLayout_rl.setVisibility(View.VISIBLE);
            // Type names arrive joined by commas, e.g. "A,B" gives two label views.
            String[] labels = poi.getInfo1().split(",");
            for (int i = 0; i < labels.length; i++) {
                TextView tv = (TextView) inflater.inflate(R.layout.service_point_listview_label, null);
                tv.setText(labels[i]);
                breakLayout.addView(tv);
            }
            // Reapplies the stored expansion state to the new labels; the toggle then flips it.
            setBreakLayoutExpanded(breakLayoutExpanded);
            breakLayout_tv.setOnClickListener(view -> setBreakLayoutExpanded(!breakLayoutExpanded));
        }

        // The listener is replaced on each selection so it captures the current poi; for a point
        // without coordinates, the button does nothing.
        btn_navigation.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(poi.getCoord())) {
                try {
                    LatLng start = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
                    // parseCoord with false gives the latitude and with true the longitude,
                    // matching LatLng's latitude-then-longitude order.
                    LatLng end = new LatLng(DisplayUtil.parseCoord(poi.getCoord(), false), DisplayUtil.parseCoord(poi.getCoord(), true));
                    // The start point comes from the saved settings, and showNaviDialog takes
                    // longitude before latitude for both ends.
                    showNaviDialog(start.longitude, start.latitude, end.longitude, end.latitude);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tv_address.setText(poi.getAddress());
        try {

            // Distance is shown only when the app's latitude and longitude are both non-zero; a
            // zero is treated as no fix.
            if (app.getLatitude() != 0 && app.getLongitude() != 0) {
                // DistanceUtil returns metres, which are divided by 1000 into kilometres as text,
                // e.g. 1500 m becomes "1.5" before formatting.
                String dis = String.valueOf(DistanceUtil.getDistance(new LatLng(app.getLatitude(), app.getLongitude()), new LatLng(DisplayUtil.parseCoord(poi.getCoord(), false), DisplayUtil.parseCoord(poi.getCoord(), true))) / 1000);
                // Drops a trailing ".0" before 米, e.g. "500.0米" becomes "500米".
                tv_dis.setText(DisplayUtil.formatDistance(dis).replace(".0米", "米"));
            } else {
                tv_dis.setText("");
            }
        } catch (Exception e) {
            // A coordinate that fails to parse leaves the distance blank instead of breaking the
            // card.
            tv_dis.setText("");
        }
    }

    /**
     * Collapsed, the label area is clipped to 28dp tall; expanded, it wraps all labels (-1 and -2
     * are MATCH_PARENT and WRAP_CONTENT). The flag is stored last, so the toggle flips from the
     * state just applied.
     */
    private void setBreakLayoutExpanded(boolean expanded) {

        if (expanded) {
            breakLayout_tv.setText("...收起");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            breakLayout_rl.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, DisplayUtil.dip2px(this, 28));
            breakLayout_rl.setLayoutParams(params);
            breakLayout_tv.setText("...展开");
        }
        breakLayoutExpanded = expanded;
    }

    // 构造筛选面板
    private void buildTypeFilter(ArrayList<ServicePointType> types) {
        // Titles and bodies are built in the same order, so index i of each refers to the same
        // type.
        checkBoxBean = new CheckBoxBean();
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            titles.add(types.get(i).getName());
        }
        checkBoxBean.setTitles(titles);

        ArrayList<CheckBoxBody> bodys = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            CheckBoxBody boxBody = new CheckBoxBody();
            ArrayList<CheckBoxCell> cells = new ArrayList<>();
            // Each item becomes a cell keyed by its display name with its type id as value, which
            // the filter result later reads back.
            for (int j = 0; j < types.get(i).getItems().size(); j++) {
                CheckBoxCell cell = new CheckBoxCell();
                cell.setKey(types.get(i).getItems().get(j).getName());
                cell.setValue(types.get(i).getItems().get(j).getTypeId());
                cells.add(cell);
            }
            boxBody.setCells(cells);
            bodys.add(boxBody);
        }

        checkBoxBean.setBodys(bodys);
        // The filter button appears only once a non-empty type list has been built.
        btn_type.setVisibility(View.VISIBLE);
    }

    // 筛选修理厂类型
    @OnClick(R.id.btn_type)
    void btn_typeClicked() {
        // jobId 200103 is the type the filter screen's ResultEvent carries back, matched in
        // onEventMainThread below.
        ARouter.getInstance().build("/util/check_box", "m_tool")
                .withObject("checkBoxBean", checkBoxBean)
                .withInt("jobId", 200103)
                .navigation();
    }

    // 监听 得到筛选的修理厂类型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResultEvent event) {
        // Results of other types are ignored.
        if (event.getType() == 200103) {// 修理厂类型筛选
            // Keeps the returned panel so the next opening shows the user's current ticks.
            checkBoxBean = (CheckBoxBean) event.getData();
            selectedTypeIds.clear();
            for (int i = 0; i < checkBoxBean.getBodys().size(); i++) {
                for (int j = 0; j < checkBoxBean.getBodys().get(i).getCells().size(); j++) {
                    // Cells with isShow set are the ticked ones, and their values are type ids.
                    if (checkBoxBean.getBodys().get(i).getCells().get(j).isShow()) {
                        selectedTypeIds.add(checkBoxBean.getBodys().get(i).getCells().get(j).getValue());
                    }
                }
            }
            // Reloads the points for the current bounds with the new filter.
            onMapRefresh();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Cancels any points request still pending under PAGE_TAG before teardown; a failure
            // here is ignored.
            RequestManager.getInstance().cancel(PAGE_TAG);
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
