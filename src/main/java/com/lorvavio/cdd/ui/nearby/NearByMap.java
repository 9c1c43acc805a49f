/*
 * Shows one point of interest on a map, with the driving route to it from the stored location.
 * onCreate receives the target PoiResult through router injection, sets up the call button and
 * starts the map. onMapRefresh fills in the name and address, clears any old route and requests a
 * new one. onRouteDistance adds a route distance to the address text. Buttons zoom the map,
 * recentre it, close the screen or open a navigation dialog, and config events trigger a location
 * update.
 */
package com.lorvavio.cdd.ui.nearby;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.ui.base.MyBaseMapView;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.event.ConfigEvent;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with the router under this path and group, which is how other screens open it with a
 * "poiResult" extra.
 */
@Route(path = "/nearby/map", group = "m_more")
public class NearByMap extends MyBaseMapView {
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_call)
    ImageView btn_call;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Set by ARouter.inject from the "poiResult" intent extra and null before that; onCreate and
     * the map handlers dereference it.
     */
    @Autowired
    PoiResult poiResult = null;//地点
    protected int getMapType() {
        return 1;
    }
    //详细信息
    @Override
    public void onPoiSelected(PoiResult poiResult) {
        tv_name.setText(poiResult.getName());
        tv_address.setText(poiResult.getAddress());
    }
    //距离
    @Override
    public void onRouteDistance(int distance) {
        // The first call adds the distance because the text has no full-width bracket yet. The
        // distance is divided by 1000.0, so 1500 becomes "1.5" before formatting, and a ".0米"
        // ending is shortened to "米".
        String address = tv_address.getText().toString();
        if (!address.contains("（")) {
            tv_address.append("（" + DisplayUtil.formatDistance(String.valueOf(distance / 1000.0)).replace(".0米", "米") + "）");
        } else {//原节点数据有（），先判断距离是否改变，没变不改
            try {
                // Takes the text from the last opening bracket through the last closing one. If
                // there is no closing bracket, substring throws, the empty catch swallows it, and
                // the text stays as it is.
                String str = address.substring(address.lastIndexOf("（"), address.lastIndexOf("）") + 1);
                // Appends only when the formatted distance differs from the last bracket shown, so
                // repeated callbacks with the same distance don't lengthen the text.
                if (!str.equals("（" + DisplayUtil.formatDistance(String.valueOf(distance / 1000.0)).replace(".0米", "米") + "）")) {
                    tv_address.append("（" + DisplayUtil.formatDistance(String.valueOf(distance / 1000.0)).replace(".0米", "米") + "）");
                }
            } catch (Exception e) {
            }
        }
    }
    //显示路线
    @Override
    public void onMapRefresh() {
        dismissLoading();
        // Any exception, such as a null poiResult or a coordinate that won't parse, is only
        // printed and leaves the map without a new route.
        try {
            clearRoute();//清空路线
            onPoiSelected(poiResult);
            LatLng from = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
            // parseCoord with false supplies the latitude and with true the longitude, matching
            // the LatLng(latitude, longitude) argument order.
            LatLng androidCoordinate = new LatLng(DisplayUtil.parseCoord(poiResult.getCoord(), false), DisplayUtil.parseCoord(poiResult.getCoord(), true));
            LatLng dest = androidCoordinate;
            searchDrivingRoute(PlanNode.withLocation(from), PlanNode.withLocation(dest));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearby_map);
        ButterKnife.bind(this);
        // Injection must run before the phone check below, which reads poiResult.
        ARouter.getInstance().inject(this);
        zoomLevel = 15;//设置放大倍数
        // The call button shows only for a non-empty phone number, and clicking it opens the
        // dialer intent built from that number.
        if (!StringUtils.isEmpty(poiResult.getPhone())) {//电话存在，则添加拨打电话按钮
            btn_call.setVisibility(View.VISIBLE);
            btn_call.setOnClickListener(v -> startActivity(PhoneUtils.dialIntent(poiResult.getPhone())));
        } else btn_call.setVisibility(View.GONE);
        // mapView is assigned from the layout before initMap runs, so the map setup works on this
        // view.
        mapView = (MapView) findViewById(R.id.bmapView);
        initMap();
    }

    private void initMap() {
        initMapView();
        updateLocation(false, false);
    }

    @OnClick(R.id.btn_back)
    void btn_backClicked() {
        finish();
    }
    @OnClick(R.id.btn_location)
    void btn_locationClicked() {
        updateLocation(true, true);
    }
    //缩小
    @OnClick(R.id.btn_map_narrow)
    void btn_map_narrowClicked() {
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomOut();
        // Animates one zoom level outward from the current map state.
        baiduMap.animateMapStatus(msu);
    }
    //放大
    @OnClick(R.id.btn_map_zoom)
    void btn_map_zoomClicked() {
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomIn();
        baiduMap.animateMapStatus(msu);
    }
    //导航
    @OnClick(R.id.btn_navigation)
    void btn_navigationClicked() {
        try {
            LatLng start = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
            LatLng androidCoordinate = new LatLng(DisplayUtil.parseCoord(poiResult.getCoord(), false), DisplayUtil.parseCoord(poiResult.getCoord(), true));
            LatLng end = androidCoordinate;
            // showNaviDialog takes longitude before latitude for each point, the reverse of
            // LatLng's order.
            showNaviDialog(start.longitude, start.latitude, end.longitude, end.latitude);
            // Cleared only after the dialog is requested; an exception earlier leaves the flag
            // unchanged.
            isFirstLoad = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 在MainThread执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigEvent event) {
        // Only request type 7 config events are handled; a non-empty value starts a location fix without
        // moving the camera, otherwise the default location is shown.
        if (event != null && event.getRequestType() == 7)
            if (!StringUtils.isEmpty(event.getLocation().getAddStr()))
                updateLocation(false, true);
            else showLocationError();
    }
}
