/*
 * Shows stores on a Baidu map with an info card for the selected one, in two modes chosen by the
 * fromStoreDetail extra. In store-detail mode the injected defaultPoiResult is the only entry, and
 * onMapRefresh selects it and plans a driving route from the user's saved location. Otherwise
 * onMapRefresh requests up to 30 stores inside the current map bounds. onResult2, under tag
 * 300000, turns the reply into PoiResult entries, rebuilds the markers and selects the first.
 * poiResults, markers and selectedIndex come from the base class and are shared by these steps,
 * the click handlers and onPoiSelected, which fills the card.
 */
package com.lorvavio.cdd.ui.self;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.utils.DistanceUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.R;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.event.ConfigEvent;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.MyBaseMapView;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.MapDataLabelBean;
import com.lorvavio.common.webapi.bean.newbean.NearEntMapInfo;
import com.lorvavio.net.RequestManager;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.util.StringUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/setting/self_map", group = "m_shop")

public class SelfMap extends MyBaseMapView implements ApiCallback {
    /**
     * Used as the request tag, so a pending store request can be cancelled before each refresh and
     * on destroy.
     */
    private static final String cacheKey = "map";
    @BindView(R.id.ncommen)
    TextView ncommen;
    @BindView(R.id.orders)
    TextView orders;
    @BindView(R.id.iv_orders)
    ImageView iv_orders;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_dis)
    TextView tv_dis;
    @BindView(R.id.img)
    SimpleDraweeView img;
    @BindView(R.id.img_bg)
    SimpleDraweeView img_bg;
    /**
     * Never changed in this class, so the DetailId parameter is always "0".
     */
    private String detailId = "0";
    /**
     * Switches to single-store mode: zoom 15, no network search, and the shop button only closes
     * the screen.
     */
    @Autowired
    boolean fromStoreDetail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( com.lorvavio.cdd.shop.R.layout.self_map );
        ButterKnife.bind( this );
        ARouter.getInstance().inject( this );

        // selectedPoi and the single-entry poiResults must be set before initMapView and
        // updateLocation, because onMapRefresh in store-detail mode reads poiResults.get(0).
        selectedPoi = defaultPoiResult;
        if(fromStoreDetail) {
            zoomLevel = 15;
            poiResults.add( defaultPoiResult );
        }

        // The map view is assigned here, before initMapView and updateLocation run.
        mapView = (MapView) findViewById( com.lorvavio.cdd.shop.R.id.bmapView );
        initMapView();
        updateLocation( false, false );

    }
    /**
     * Stays null when the extra is missing or no serialization service exists. In store-detail
     * mode that null still becomes the single poiResults entry.
     */
    @Autowired
    PoiResult defaultPoiResult = null;
    /**
     * Only forwarded to the store page when the shop button opens it.
     */
    @Autowired
    int fromType = 0;

    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    @OnClick(R.id.btn_navigation)

    void btn_navigationClicked() {
        try{
            // The start point is the location saved in app settings, not a fresh fix.
            LatLng ll = new LatLng( app.getSettings().getLat(), app.getSettings().getLon());
            // Store coordinates are stored as a "lng,lat" style string; parseCoord picks one part
            // by its flag. Any failure, such as no location or an empty list, is only logged.
            LatLng llDriving = new LatLng( DisplayUtil.parseCoord(poiResults.get( selectedIndex ).getCoord(), false), DisplayUtil.parseCoord( poiResults.get( selectedIndex ).getCoord(), true));
            // showNaviDialog takes longitude before latitude for both the start and the store.
            showNaviDialog( ll.longitude, ll.latitude, llDriving.longitude, llDriving.latitude );
            isFirstLoad = false;
        }catch (Exception e) {
            ThrowableExtension.printStackTrace( e );
        }
    }
    @OnClick(R.id.btn_shop)

    void btn_shopClicked() {
        if(fromStoreDetail){
            finish();
        }else{
            // This guard does not reject selectedIndex equal to size, so the get below can throw in
            // that case.
            if (selectedIndex > poiResults.size() || poiResults.size() == 0) return;
            // A store with an auto-wash link opens that link in the web page instead of the store
            // page. The return also skips the analytics event below.
            if(!StringUtils.isEmpty(poiResults.get( selectedIndex ).getAutoWashLink())){
                ARouter.getInstance()
                        .build("/web/main", "m_main")
                        .withString("defaultUrl", poiResults.get( selectedIndex ).getAutoWashLink())
                        .navigation();
                return;
            }
            ARouter.getInstance()
                    .build("/store/main", "m_shop")
                    .withString("entId", "" + poiResults.get( selectedIndex ).getId())
                    .withInt("fromType", fromType)
                    .navigation();
            MobclickAgent.onEvent( this, "176","地图" );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigEvent evnet) {
        // A null event is ignored, and request types other than 7 fall through the switch with no
        // effect.
        if (evnet == null)
            return;
        switch(evnet.getRequestType()) {
            // Config event request type 7: if a city is known, locating is retried; otherwise a location
            // error is shown.
            case 7:
                if (!StringUtils.isEmpty( evnet.getLocation().getCity() ))
                    updateLocation( false, true );
                else{
                    showLocationError();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage message) {
        if (message == null)
            return;
        // Only type 50110 is handled, and it closes this screen; every other type is ignored.
        switch(message.getType()) {
            case 50110:
                finish();
                break;
        }
    }

    @OnClick(R.id.btn_back)

    void btn_backClicked() {
        finish();
    }

    @OnClick(R.id.btn_location)

    void btn_locationClicked() {
        // Unlike the call in onCreate, both flags are true here, the same as for the config event
        // retry except for the first flag.
        updateLocation( true, true );
    }

    @OnClick(R.id.btn_map_zoom)

    void btn_map_zoomClicked() {
        // Animates one zoom level in; the narrow button below zooms one level out the same way.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomIn();
        baiduMap.animateMapStatus( msu );
    }

    @OnClick(R.id.btn_map_narrow)

    void btn_map_narrowClicked() {
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomOut();
        baiduMap.animateMapStatus( msu );
    }

    @Override
    public void onMapRefresh() {
        try{
            // In store-detail mode no request is sent. The single entry is shown and a driving
            // route is planned from the saved location to it.
            if (fromStoreDetail) {
                dismissLoading();
                onPoiSelected( poiResults.get( 0 ) );
                LatLng ll = new LatLng( app.getSettings().getLat(), app.getSettings().getLon());
                LatLng llDriving = new LatLng( DisplayUtil.parseCoord( poiResults.get( 0 ).getCoord(), false), DisplayUtil.parseCoord( poiResults.get( 0 ).getCoord(), true));
                searchDrivingRoute( PlanNode.withLocation( ll ), PlanNode.withLocation( llDriving ) );
            } else {
                try{
                    // Cancels any earlier request with the same tag, so a slower old reply cannot
                    // overwrite newer results. Failures while cancelling are ignored.
                    RequestManager.getInstance().cancel( cacheKey );
                }catch (Exception e) {
                }
                // The bounds map supplies the left, right and center keys, sent as PosA, PosB and
                // Pos.
                Map<String, String> env2 = getMapBounds();
                // Requests page 1 with up to 30 stores. The number 300000 is the tag that
                // onResult2 switches on, and cacheKey is the cancel tag.
                App.getApiClient().get( (ApiCallback) this, "https://apiv8.carwash.example/api/micro-ent/@getEntForMap", 300000, SortedParams.buildSortedMap( "PosA", env2.get( "left" ), "PosB", env2.get( "right" ), "DetailId", detailId, "Pos", env2.get( "center" ), "PageIndex", "1", "PageSize", "30" ), (Object) cacheKey );

            }
        }catch (Exception e) {
            // Any failure in either branch, for example a coordinate that cannot be parsed, is
            // only logged, and the map keeps its previous state.
            ThrowableExtension.printStackTrace( e );
        }

    }

    @Override
    public void onResult2(int tag, Object... params) {
        try{
            dismissLoading();
        }catch (Exception e) {
            ThrowableExtension.printStackTrace( e );
        }
        switch(tag) {
            case 300000:
                try{
                    String errMsg = (String) params[0];
                    if (errMsg.length() == 0) {
                        ComJsonModel comModel = (ComJsonModel) params[1];
                        ArrayList<NearEntMapInfo> entArrayList;
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<NearEntMapInfo>>() {
                        }.getType();
                        // The untyped data is written back to JSON and reparsed, so Gson can build
                        // typed NearEntMapInfo objects from it.
                        String dataStr = gson.toJson( comModel.getData() );
                        entArrayList = gson.fromJson( dataStr, listType );
                        // A null list shows a failure toast. An empty list shows a notice and
                        // leaves the earlier poiResults, markers and map overlays in place.
                        if (entArrayList == null) {
                            showToast( "数据获取失败" + tag + ",请返回重试" );
                        } else {
                            if (entArrayList.size() == 0) {
                                showToast( "附近暂无商户" );
                            } else {
                                // Lists and map overlays are cleared together, so the new stores
                                // replace the old ones rather than being added to them.
                                poiResults.clear();
                                markers.clear();
                                baiduMap.clear();
                                for (NearEntMapInfo info : entArrayList) {
                                    PoiResult res = new PoiResult();
                                    res.setName( info.getName() );
                                    res.setAddress( info.getAddress() );
                                    // Builds the comma-separated coord that parseCoord reads
                                    // later; a position of {113.3, 23.1} gives "113.3,23.1".
                                    res.setCoord( info.getPosition()[0] + "," + info.getPosition()[1] );
                                    res.setId( info.getEId() );
                                    res.setDistance( info.getDistance() );
                                    res.setAutoWashLink(info.getAutoWashLink());
                                    res.setLogo( info.getImg() );             //图片
                                    res.setLabel( info.getLabel() );          //标签
                                    res.setWorkTime( info.getWorkTime() );    //营业时间
                                    res.setScore( info.getScore() );
                                    res.setNcommen( info.getComments() );
                                    res.setNorder( info.getOrders() );
                                    poiResults.add( res );
                                }
                            }
                        }
                        // With autoShowFirst set and poiResults still empty, get(0) throws, and
                        // the handler below reports that as the fetch failure toast.
                        if (autoShowFirst)
                            onPoiSelected( poiResults.get( 0 ) );
                        addPoiMarkers();
                        // The first marker is selected once all markers exist. With no markers,
                        // nothing is selected.
                        if(markers.size() > 0){
                            selectPoiMarker(markers.get( 0 ),true);
                        }
                    } else {
                        showToast( errMsg );
                    }
                } catch (Exception e) {
                    // Any exception in this case, including a cast failure on params, ends here
                    // with the same failure toast.
                    showToast( "数据获取失败" + tag + ",请返回重试" );
                    ThrowableExtension.printStackTrace( e );
                }
        }
    }

    @Override
    public void onPoiSelected(PoiResult res) {
        ImageLoader.loadImageSized( img, res.getLogo(), "-2", "" );
        tv_name.setText( res.getName() );
        tv_address.setText( res.getAddress() );
        if (res.getLabel() != null && res.getLabel().size() > 0) {
            img_bg.setVisibility( View.GONE );
            for(MapDataLabelBean bean : res.getLabel()){
                // Any label containing "暂停营业" shows the paused overlay. When labels exist, closing
                // hours are never checked, and img_bg stays hidden if none of the labels match.
                if(bean.getText().contains( "暂停营业" )){
                    img_bg.setVisibility( View.VISIBLE );
                    ImageLoader.loadImage( img_bg, "res://" + getPackageName() + "/" + com.lorvavio.cdd.shop.R.drawable.self_clean_fangjia );
                    break;
                }
            }
        }else{
            if(!isWorkingNow( res.getWorkTime() )){
                img_bg.setVisibility( View.VISIBLE );
                ImageLoader.loadImage( img_bg, "res://" + getPackageName() + "/" + com.lorvavio.cdd.shop.R.drawable.self_clean_xiaban );
            }else{
                img_bg.setVisibility( View.GONE );
            }
        }
        try{
            // Distance is shown only when a city is known in settings. DistanceUtil returns
            // metres, which are divided by 1000 before formatting, and the replace turns, for
            // example, "500.0米" into "500米".
            if (!StringUtils.isEmpty( app.getSettings().getCity() )) {
                double mars = DistanceUtil.getDistance( new LatLng( app.getSettings().getLat(),
                        app.getSettings().getLon() ), new LatLng(
                        DisplayUtil.parseCoord( res.getCoord(), false ),
                        DisplayUtil.parseCoord( res.getCoord(), true ) ) ) / 1000.0;
                tv_dis.setText( DisplayUtil.formatDistance( String.valueOf( mars ) ).replace( ".0米", "米" ) );
            } else {
                tv_dis.setText( "" );
            }
        }catch (Exception e) {
            // A coordinate that cannot be parsed, or any other error here, leaves the distance
            // blank instead of failing the card.
            tv_dis.setText( "" );
        }
        // A score of exactly 0 counts as unrated and hides both the stars and the score text.
        if(res.getScore() == 0.0d){
            ratingBar.setVisibility( View.GONE );
            tv_score.setVisibility( View.GONE );
        }else{
            ratingBar.setRating( (float) res.getScore() );
            tv_score.setText( res.getScore() + " 分" );
            ratingBar.setVisibility( View.VISIBLE );
            tv_score.setVisibility( View.VISIBLE );
        }
        // The comment count is always shown, even when it is 0, unlike the order count below.
        ncommen.setText( "" + res.getNcommen() );
        if(res.getNorder() == 0){
            iv_orders.setVisibility( View.GONE );
            orders.setVisibility( View.GONE );
        }else{
            iv_orders.setVisibility( View.VISIBLE );
            orders.setVisibility( View.VISIBLE );
            orders.setText( "" + res.getNorder() );
        }
    }

    // Expects "HH:mm-HH:mm"; unparsable input counts as open.
    public static boolean isWorkingNow(String storeWorkingTime) {
        // Starts as open, so any failure below still reports the store as open.
        boolean result = true;
        try{
            // Fixed offsets are used: "08:00-20:00" gives "08:00" and "20:00". The character at
            // index 5 is never checked.
            String startTime = storeWorkingTime.substring( 0, 5 );
            String endTime = storeWorkingTime.substring( 6, 11 );
            // The current time is formatted and parsed again, so all three dates fall on the same
            // day and only the clock times are compared.
            String nowTime = new SimpleDateFormat( "HH:mm" ).format( new Date() );
            Date dateNow = new SimpleDateFormat( "HH:mm" ).parse( nowTime );
            Date startDate = new SimpleDateFormat( "HH:mm" ).parse( startTime );
            Date endDate = new SimpleDateFormat( "HH:mm" ).parse( endTime );

            // Both boundary minutes count as open, because before and after below are strict.
            if (dateNow.getTime() == startDate.getTime()) return true;
            if (dateNow.getTime() == endDate.getTime()) return true;

            Calendar date = Calendar.getInstance();
            date.setTime( dateNow );

            Calendar begin = Calendar.getInstance();
            begin.setTime( startDate );

            Calendar end = Calendar.getInstance();
            end.setTime( endDate );

            // A range that crosses midnight, such as 22:00-06:00, has its start after its end, so
            // only the two exact boundary minutes count as open.
            result = (date.after( begin ) && date.before( end ));
        }catch (Exception e) {
            // Null, short or unparsable input ends here and counts as open.
            result = true;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        try{
            // The pending store request is cancelled before super.onDestroy, so no reply is
            // delivered to a destroyed screen.
            RequestManager.getInstance().cancel( cacheKey );
        }catch (Exception e) {
        }
        super.onDestroy();
    }
}
