/*
 * Gets the device location through the Baidu location SDK and publishes the outcome as a
 * ConfigEvent on the EventBus. A CodeEvent calls startLocation, which stores the request type and
 * flag and starts the client. LocationReceiver then either builds the address straight from the
 * SDK fix in handleBaiduLocation, or by default sends the coordinates to a reverse-geocoding HTTP
 * request whose reply goes through onResult2 into deliverLocation. deliverLocation and
 * handleBaiduLocation each stop the client and post a ConfigEvent carrying the stored requestType
 * and locationFlag, so those fields must be set before start() is called.
 */
package com.lorvavio.cdd.ui.base;

import android.os.Bundle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.lorvavio.bean.common.BaiduLocBean;
import com.lorvavio.cdd.app.App;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.event.ConfigEvent;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.store.LastGeoStore;
import com.lorvavio.util.DateUtil;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses get the whole location lifecycle: the client is created in onCreate and released in
 * onDestroy. This object is also the ApiCallback that receives the reverse-geocoding reply.
 */
public abstract class AbsLocationView extends AbsView implements ApiCallback {
    private LocationClient locationClient = null;
    private final BDAbstractLocationListener locationListener = new LocationReceiver();
    private final boolean autoRestart = true;
    private static final String TAG=AbsLocationView.class.getSimpleName();
    /**
     * Holds -1 until the first startLocation. Neither field is interpreted here; both are only
     * copied into each ConfigEvent so subscribers can match a result to its request. A start made
     * before the previous result arrives overwrites them.
     */
    private int requestType=-1;//用来区分回调
    private int locationFlag=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationClient=new LocationClient(getApplicationContext());
        // The listener is registered before any start() so that the fix reaches LocationReceiver.
        locationClient.registerLocationListener(locationListener);
        initLocationOption();
    }

    private void initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");     //设置返回经纬度坐标类型
        // A scan span of 0 asks for one fix per start() rather than periodic updates, which is why
        // every result path calls stop().
        option.setScanSpan(0);
        option.setIsNeedAddress(true);    //返回的定位结果包含地址信息
        option.setOpenGps(true);          //设置是否打开GPS
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setNeedNewVersionRgc(true);
        locationClient.setLocOption(option);
    }

    /**
     * MAIN thread mode runs startLocation and locationClient.start() on the UI thread, whatever
     * thread posted the CodeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CodeEvent locEvent) {
        if(locEvent!=null){
            startLocation(locEvent.getRequestType(),locEvent.getLocationFlag());
        }
    }

    protected void startLocation(int requestType,int locationFlag) {
        // With no network the request is dropped without a reply: the fields keep their old
        // values, the client is not started and no ConfigEvent is posted.
        if (app2.isNetworkAvailable()) {
            this.requestType=requestType;
            this.locationFlag=locationFlag;
            locationClient.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers teardown that happens before onCreate has assigned the client.
        if (this.locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
        }
    }
    /**
     * Callers pass (latitude, longitude), so x is latitude and y is longitude, in the order they
     * are placed in the location parameter. The request code 9000021 is what onResult2 checks to
     * recognise this reply.
     */
    public void reverseGeocode(double x,double y){
        String reverseGeocode="http://api.map.baidu.com/reverse_geocoding/v3/?ak=YOUR_BAIDU_AK&output=json&coordtype=bd09ll&mcode=YOUR_MCODE&location="+x+","+y;
        App.getLegacyJsonClient().get(this,reverseGeocode,9000021);
    }
    public void deliverLocation(int locType,double lat,double lon,String adcode,
                                String prov,String city,String district,
                                String street,String streetNumber){
        // -666 is the success marker, set only by onResult2 after a status-0 reply. Any other
        // locType takes the failure branch and is reported with an empty store.
        if(locType==-666){
            LastGeoStore lastGeoStore=new LastGeoStore();
            try{
                lastGeoStore.setAdCode(adcode);
                // When the service gives no city, district stands in for it only if both adcode
                // and district are present; otherwise the city is blank.
                if(StringUtils.isEmpty(city)){
                    if(StringUtils.isEmpty(adcode)||StringUtils.isEmpty(district)){
                        lastGeoStore.setCity("");
                    }else{
                        lastGeoStore.setCity(district);
                    }
                }else{
                    // "市" is removed first, so for example "杭州市" becomes "杭州" before the longer
                    // suffixes are tried.
                    lastGeoStore.setCity(city.replace("市", "").replace("地区","").replace("黎族自治县", "").replace("土家族苗族自治州", "")
                            .replace("黎族苗族自治县", "").replace("藏族羌族自治州", "").replace("藏族自治州", "")
                            .replace("彝族自治州", "").replace("布依族苗族自治州", "").replace("苗族侗族自治州", "")
                            .replace("哈尼族彝族自治州","").replace("壮族苗族自治州", "").replace("回族自治州", "")
                            .replace("傣族自治州","").replace("白族自治州", "").replace("傣族景颇族自治州", "")
                            .replace("傈僳族自治州", "").replace("朝鲜族自治州", "").replace("回族自治州", "")
                            .replace("柯尔克孜自治州","").replace("蒙古自治州", "").replace("哈萨克自治州", "")
                            .replace("蒙古族藏族自治州", ""));//去掉城市名中的“市”“地区”及自治州等后缀
                }
                if(!StringUtils.isEmpty(prov)){
                    // For example, "浙江省" becomes "浙江" and "北京市" becomes "北京".
                    lastGeoStore.setProvince(prov.replace("市","").replace("省", ""));
                }else{
                    lastGeoStore.setProvince("");
                }
                lastGeoStore.setDistrict(district);
                // Street and number are joined with no separator, so two empty parts give an empty
                // address.
                lastGeoStore.setAddStr(street + streetNumber);
                lastGeoStore.setLat(lat);
                lastGeoStore.setLon(lon);
                // The unmodified city name is kept beside the normalised one.
                lastGeoStore.setBaiduCity(city);

                String timeStr = DateUtil.getCompactNow();
                lastGeoStore.setTime(timeStr);
                app2.saveSettings(lastGeoStore);
                // The cached city loses only "市", so a prefecture name keeps its suffix here while
                // the stored city does not.
                app2.setCachedCity(city.replace("市", ""));
                app2.setCachedProvince(lastGeoStore.getProvince());
                if (!StringUtils.isEmpty(lastGeoStore.getLonLat())) {
                    LogUtil.debug(TAG, "更新接口地理信息头部参数：" + lastGeoStore.getLonLat() + " " + timeStr);
                }
            }catch(Exception e){
                ThrowableExtension.printStackTrace(e);
            }finally {
                // This runs even when normalising or saving throws, so the client is always
                // stopped and subscribers still receive an event, possibly with a partly filled
                // store.
                locationClient.stop();
                EventBus.getDefault().post(new ConfigEvent(lastGeoStore, locType,this.requestType,this.locationFlag));
                System.out.println("end location ...");
            }
        }else{
            // The failure store uses zero coordinates, empty names and adcode "0", and the event's
            // locType tells subscribers why it failed.
            LastGeoStore lastGeoStore=new LastGeoStore();
            lastGeoStore.setLon(0.0);
            lastGeoStore.setLat(0.0);
            lastGeoStore.setAddStr("");
            lastGeoStore.setDistrict("");
            lastGeoStore.setCity("");
            lastGeoStore.setProvince("");
            lastGeoStore.setAdCode("0");
            lastGeoStore.setBaiduCity("");
            locationClient.stop();
            EventBus.getDefault().post(new ConfigEvent(lastGeoStore, locType,this.requestType,this.locationFlag));
            System.out.println("end location ...");
        }
    }
    @Override
    public void onResult2(int requestCode, Object... param) {
        try {
            Gson gson=new Gson();
            // Replies with any other request code are ignored, and no ConfigEvent is posted for
            // them.
            if(requestCode==9000021){
                // An empty first parameter marks a successful call, with the JSON body in
                // param[1]. A non-empty one is reported as -101.
                if(((String)param[0]).length()==0){
                    String jsonStr=(String)param[1];
                    BaiduLocBean geoInfo=gson.fromJson(jsonStr,BaiduLocBean.class);
                    // Status 0 is success. Any other status is passed on unchanged as the locType.
                    if(geoInfo!=null&&geoInfo.getStatus()==0){
                        deliverLocation(-666,
                                geoInfo.getResult().getLocation().getLat(),geoInfo.getResult().getLocation().getLng(),
                                geoInfo.getResult().getAddressComponent().getAdcode(),
                                geoInfo.getResult().getAddressComponent().getProvince(),geoInfo.getResult().getAddressComponent().getCity(),
                                geoInfo.getResult().getAddressComponent().getDistrict(),geoInfo.getResult().getAddressComponent().getStreet(),
                                geoInfo.getResult().getAddressComponent().getStreet_number());
                    }else if(geoInfo==null){
                        // Gson yields null for an empty body, which is reported as -102.
                        deliverLocation(-102,0,0,"","","","","","");
                    }else{
                        System.out.println(""+geoInfo.getStatus());
                        deliverLocation(geoInfo.getStatus(),0,0,"","","","","","");
                    }
                }else{
                    deliverLocation(-101,0,0,"","","","","","");
                }
            }
        }catch(Exception e){
            ThrowableExtension.printStackTrace(e);
            // Any exception, such as a failed cast or a missing result or location object, becomes
            // -103 so that an event is still posted.
            deliverLocation(-103,0,0,"","","","","","");
        }
    }

    /**
     * This path is used when the "is_old_location" flag is set. It takes the address from the SDK
     * fix with no HTTP call, and it accepts GPS, network and offline fixes.
     */
    private void handleBaiduLocation(BDLocation location){
        LastGeoStore lastGeoStore=new LastGeoStore();
        int locType=-1;
        try{
            // Other fix types skip the store filling, so the posted store stays empty and only
            // locType signals the failure.
            if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                lastGeoStore.setAdCode(location.getAdCode());
                if(StringUtils.isEmpty(location.getCity())){
                    if(StringUtils.isEmpty(location.getAdCode())||StringUtils.isEmpty(location.getDistrict())){
                        lastGeoStore.setCity("");
                    }else{
                        lastGeoStore.setCity(location.getDistrict());
                    }
                }else{
                    lastGeoStore.setCity(location.getCity().replace("市", "").replace("地区","").replace("黎族自治县", "").replace("土家族苗族自治州", "")
                            .replace("黎族苗族自治县", "").replace("藏族羌族自治州", "").replace("藏族自治州", "")
                            .replace("彝族自治州", "").replace("布依族苗族自治州", "").replace("苗族侗族自治州", "")
                            .replace("哈尼族彝族自治州","").replace("壮族苗族自治州", "").replace("回族自治州", "")
                            .replace("傣族自治州","").replace("白族自治州", "").replace("傣族景颇族自治州", "")
                            .replace("傈僳族自治州", "").replace("朝鲜族自治州", "").replace("回族自治州", "")
                            .replace("柯尔克孜自治州","").replace("蒙古自治州", "").replace("哈萨克自治州", "")
                            .replace("蒙古族藏族自治州", ""));//去掉城市名中的“市”“地区”及自治州等后缀
                }
                if(!StringUtils.isEmpty(location.getProvince())){
                    lastGeoStore.setProvince(location.getProvince().replace("市","").replace("省", ""));
                }else{
                    lastGeoStore.setProvince("");
                }
                lastGeoStore.setDistrict(location.getDistrict());
                lastGeoStore.setAddStr(location.getStreet() + location.getStreetNumber());
                lastGeoStore.setLat(location.getLatitude());
                lastGeoStore.setLon(location.getLongitude());
                lastGeoStore.setBaiduCity(location.getCity());

                String timeStr = DateUtil.getCompactNow();
                lastGeoStore.setTime(timeStr);
                app2.saveSettings(lastGeoStore);
                app2.setCachedCity(location.getCity().replace("市", ""));
                app2.setCachedProvince(lastGeoStore.getProvince());
                if (!StringUtils.isEmpty(lastGeoStore.getLonLat())) {
                    LogUtil.debug(TAG, "更新接口地理信息头部参数：" + lastGeoStore.getLonLat() + " " + timeStr);
                }
            }
            // Here locType only selects a console message; the value actually posted is set again
            // in finally.
            locType = location.getLocType();
            switch (locType) {
                case BDLocation.TypeGpsLocation:// gps定位结果
                    System.out.println("gps定位成功");
                    break;
                case BDLocation.TypeNetWorkLocation://网络定位成功
                    System.out.println("网络定位成功");
                    break;
                case BDLocation.TypeOffLineLocation:// 离线定位结果
                    System.out.println("离线定位成功，离线定位结果也是有效的");
                    break;
                case BDLocation.TypeServerError:
                    System.out.println("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    break;
                case BDLocation.TypeNetWorkException:
                    System.out.println("网络不同导致定位失败，请检查网络是否通畅");
                    break;
                case BDLocation.TypeCriteriaException:
                    System.out.println("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    break;
                default:
                    break;
            }
        }catch(Exception e){
            ThrowableExtension.printStackTrace(e);
        }finally {
            try{
                // Reading the type again makes the event carry the SDK's type even if the address
                // handling threw. A null location makes this read throw, and -1 is posted.
                locType=location.getLocType();
            }catch(Exception e){
                locType=-1;
            }
            locationClient.stop();
            EventBus.getDefault().post(new ConfigEvent(lastGeoStore, locType,this.requestType,this.locationFlag));
            System.out.println("end location ...");
        }
    }
    /**
     * This listener decides, for each fix, whether to handle it locally or send it to reverse
     * geocoding.
     */
    public class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            System.out.println("start location ...");
            System.out.println(""+location.getLocType());
            // The flag defaults to false, so reverse geocoding is the default path.
            if(mmkv.decodeBool("is_old_location",false)){
                handleBaiduLocation(location);
            }else {
                try {
                    // Unlike handleBaiduLocation, this path also rejects offline fixes and
                    // non-positive coordinates. For example, a longitude of 0.0 fails the > 0
                    // test, and the negated comparison also rejects NaN; the SDK's locType is then
                    // delivered as a failure.
                    if (location == null||(location.getLocType()!= BDLocation.TypeGpsLocation&&
                            location.getLocType()!=BDLocation.TypeNetWorkLocation)||!(location.getLongitude() > 0) || !(location.getLatitude() > 0)) {
                        deliverLocation(location.getLocType(), 0, 0, "", "", "", "", "", "");
                    }else{
                        System.out.println("start api ...");
                        // Latitude goes first, so it arrives in reverseGeocode as x.
                        reverseGeocode(location.getLatitude(), location.getLongitude());
                    }
                }catch(Exception e){
                    // Any exception thrown while checking the fix, including one from a null
                    // location, is reported as -100 so that subscribers still get a ConfigEvent.
                    deliverLocation(-100, 0, 0, "", "", "", "", "", "");
                }
            }
        }
    }
}
