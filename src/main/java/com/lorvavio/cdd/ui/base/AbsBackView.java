package com.lorvavio.cdd.ui.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.c.a_2;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.event.CodeHolder;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.cdd.app.App;
import com.lorvavio.common.R;
import com.lorvavio.common.webapi.bean.FirstPageModelList;
import com.lorvavio.common.webapi.bean.other.CarBrand;
import com.lorvavio.util.StringUtils;
import com.lorvavio.ui.dialog.DialogTwoBtn;

import java.util.HashMap;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base activity with left-edge swipe-back, a transparent scrim, and routing from numeric or string
 * link codes to screens.
 */
public class AbsBackView extends SwipeBackActivity {

    private static final String TAG = "AbsBackView";
    protected App app;
    protected com.google.b.f gson;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        app = (App) getApplication();
        gson = new com.google.b.f();
        SwipeBackLayout mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setScrimColor(Color.TRANSPARENT);
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    /**
     * Opens the login screen, passing comeFrom so the login flow can tell which entry point sent
     * the user.
     */
    public void openLogin(String comeFrom){
        a_2.a()
                //在添加跳转信息
                .a("/login/main","m_main")
                .a("come_from",comeFrom)
                .a(R.anim.activity_anim_in,R.anim.activity_anim_alpha_down)
                .j();
    }

    /**
     * Finishes with the slide-out transition instead of the default back animation.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_left_push_in, R.anim.slide_left_push_out);
    }

    /**
     * The analytics call is wrapped so a reporting failure never stops the navigation that
     * follows.
     */
    public void handleFirstPageModel(FirstPageModelList item) {
        try {
            HashMap<String, String> m = new HashMap<>();
            m.put("name", item.getTitle());
            MobclickAgent.onEvent(this, "155", m);
        } catch (Exception e) {
        }
        routeUrl(item.getUrl(), "");
    }

         /**
          * A numeric itemUrl is treated as a screen code. Anything that fails to parse as an int
          * lands in the catch block and is handled as a mini program, ticket or web address.
          */
         protected void routeUrl(String itemUrl, String ext) {
        try {
            int type = Integer.valueOf(itemUrl);
            // Several codes come in pairs, such as 12 and 44, that open the same screen. Codes
            // listed here with no action are accepted and ignored, as are codes missing from the
            // switch.
            switch (type) {
                case 0:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                case 31:
                case 32:
                case 62001:
                    break;
                case 1:
                    openCleanSetting();
                    break;
                case 30:
                case 42:
                case 8:
                    openViolationQuery();
                    break;
                case 44:
                case 12:
                    openBrandNearby();
                    break;
                case 45:
                case 13:
                    openNearbyType7();
                    break;
                case 46:
                case 14:
                    openNearbyType6();
                    break;
                case 47:
                case 15:
                    openNearbyType3();
                    break;
                case 48:
                case 16:
                    openNearbyType4();
                    break;
                case 49:
                case 17:
                    openNearbyType2();
                    break;
                case 18:
                case 52:
                    openDeliver();
                    break;
                case 19:
                case 53:
                    openScan2();
                    break;
                case 20:
                case 54:
                    openMyCar();
                    break;
                case 21:
                case 56:
                    switchTab(0);
                    break;
                case 22:
                case 57:
                    switchTab(1);
                    break;
                case 23:
                case 58:
                    switchTab(2);
                    break;
                case 24:
                case 59:
                    switchTab(3);
                    break;
                case 25:
                case 60:
                    // Posts tagged message 800102 on the event bus; what it triggers is decided by
                    // its subscriber.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedMessage(800102));
                    break;
                case 26:
                case 61:
                    a_2.a().a("/my/info","m_my").j();
                    break;
                case 27:
                case 62:
                    a_2.a().a("/gas/main","m_more").j();
                    break;
                case 28:
                case 63:
                    a_2.a().a("/pay/mydan","m_main").j();
                    break;
                case 29:
                case 64:
                    a_2.a().a("/login/bindinglist","m_main").j();
                    break;
                case 35:
                    a_2.a().a("/voucher/unuse","m_my").j();
                    break;
                case 50:
                case 11:
                    a_2.a().a("/ticket/unuse","m_my").j();
                    break;
                case 51:
                    a_2.a().a("/voucher/unuse","m_my").j();
                    break;
                case 51001:
                    // Opens the gas voucher list with fixed filter extras; the values are passed
                    // through as strings.
                    a_2.a().a("/voucher/gas","m_my").a("title","加油直充代金券").a("status","100").a("StintType","12").a("StintItems","78").j();
                    break;
                case 67:
                    // Codes 67 and 68 do nothing when ext is empty, since the target screen needs
                    // an id.
                    if(!StringUtils.isEmpty(ext)){
                        a_2.a().a("/store/main","m_shop")
                                .a("entId",ext).j();
                    }
                    break;
                case 68:
                    if(!StringUtils.isEmpty(ext)){
                        // A non-numeric ext throws here and falls into the outer catch, which then
                        // opens the code itself as a web address.
                        a_2.a().a("/store/service_detail","m_shop")
                                .a("serviceId",Integer.valueOf(ext).intValue()).j();
                    }
                    break;
                case 70:
                    // Unlike code 74, a non-numeric carId here is swallowed, so nothing opens.
                    try {
                        if(!StringUtils.isEmpty(ext)){
                            a_2.a().a("/my/car_edit","m_my").a("carId",Integer.valueOf(ext).intValue()).j();
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 71:
                    // Only sends a logged-out user to login; a logged-in user gets no navigation.
                    if(!isLoggedIn()){
                        openLogin("abv_71");
                    }
                    break;
                case 73:
                    a_2.a().a("/carmanager/diary","m_my").a("type",1).j();
                    break;
                case 74:
                    if(!StringUtils.isEmpty(ext)){
                        a_2.a().a("/my/car_edit","m_my").a("carId",Integer.valueOf(ext).intValue()).j();
                    }else{
                        a_2.a().a("/my/car_edit","m_my").j();
                    }
                    break;
                case 75:
                    a_2.a().a("/store/rank","m_shop").a("rankType",1).j();
                    break;
                case 76:
                    a_2.a().a("/store/rank","m_shop").a("rankType",2).j();
                    break;
                case 77:
                    a_2.a().a("/news/theme","m_more").j();
                    break;
                case 78:
                    a_2.a().a("/home/main2_yangmao","m_main").j();
                    break;
                case 79:
                    a_2.a().a("/bao/main","m_main").j();
                    break;
                case 80:
                    // Without a stored driver license flag, the user is sent to add a license
                    // first.
                    if(mmkv.decodeBool("mycar_has_driver_license",false)){
                        a_2.a().a("/carmanager/model","m_my").a("type",4).j();
                    }else {
                        a_2.a().a("/my/license","m_my").j();
                    }
                    break;
                case 81:
                    a_2.a().a("/bankcard/list","m_my").j();
                    break;
                case 82:
                    a_2.a().a("/service/point","m_more").j();
                    break;
                case 40:
                    openCleanSetting();
                    break;
                case 43:
                    openViolationQuery();
                    break;
            }
        } catch (Exception e) {
            // 非数字的地址：小程序、卡券或网页
            if (!StringUtils.isEmpty(itemUrl)) {
                if (itemUrl.startsWith("mini:")) {
                    launchMiniProgram(itemUrl.substring(0, itemUrl.indexOf("||")).replace("mini://", ""), itemUrl.substring(itemUrl.indexOf("||") + 2), "1");
                    return;
                }
                else if (itemUrl.startsWith("ticket/")) {
                    // Everything after "ticket/" is passed on as the order id.
                    a_2.a().a("/ticket/detail2","m_my").a("orderId",itemUrl.replace("ticket/","")).j();
                    return;
                }
                // Any other non-empty string is opened in the web view; an empty or null one opens
                // nothing.
                a_2.a().a("/web/main","m_main").a("defaultUrl",itemUrl).j();
            }
        }
    }

    private void openCleanSetting() {
        a_2.a().a("/setting/self_clean","m_shop").j();
    }

    void openViolationQuery() {
        // Checks connectivity first and shows a toast instead of opening the violation query when
        // offline.
        if (app.isNetworkAvailable()) {
            a_2.a().a("/wz/main","m_more").j();
        } else {
            showStringToast(R.string.no_internet);
        }
    }

    /**
     * Prefers the saved brand, then the temporary one; a brand counts only with a positive id and
     * a non-empty name.
     */
    private void openBrandNearby() {
        int id = mmkv.decodeInt("mycar_brand_id", 0);
        String name = mmkv.decodeString("mycar_brand_name", "");
        if (id > 0 && name.length() > 0) {
            openNearbyWithBrand(id, name);
        } else {
            int id2 = mmkv.decodeInt("mycar_brand_id_temp", 0);
            String name2 = mmkv.decodeString("mycar_brand_name_temp", "");
            if (id2 > 0 && name2.length() > 0) {
                openNearbyWithBrand(id2, name2);
            } else {
                openBrandSelect();
            }
        }
    }

    private void openNearbyWithBrand(int id, String name) {
        CarBrand brand = new CarBrand();
        brand.setId(id);
        brand.setName(name);
        a_2.a().a("/nearby/text","m_more").a("type",1).a("mCarBrand",(Object) brand).j();
    }

    private void openBrandSelect() {
        a_2.a().a("/select/brand","m_tool").j();
    }

    private void openNearbyType7() {
        a_2.a().a("/nearby/text","m_more").a("type",7).j();
    }

    private void openNearbyType6() {
        a_2.a().a("/nearby/text","m_more").a("type",6).j();
    }

    private void openNearbyType3() {
        a_2.a().a("/nearby/text","m_more").a("type",3).j();
    }

    private void openNearbyType4() {
        a_2.a().a("/nearby/text","m_more").a("type",4).j();
    }

    private void openNearbyType2() {
        a_2.a().a("/nearby/text","m_more").a("type",2).j();
    }

    private void openDeliver() {
        // With no stored delivery entries, goes straight to adding one rather than showing an
        // empty list.
        int deliver_num = mmkv.decodeInt("deliver_num", 0);
        if (deliver_num > 0) {
            a_2.a().a("/my/deliver","m_my").j();
        } else {
            a_2.a().a("/my/deliver_add","m_my").j();
        }
    }

    private void openScan2() {
        a_2.a().a("/scan/main","m_tool").j();
        MobclickAgent.onEvent(this, "112");
    }

    private void openMyCar() {
        if (isLoggedIn()) {
            // A positive stored hasCarId opens the car list, otherwise the add-car form;
            // logged-out users are sent to login.
            int mIsHasCar = mmkv.decodeInt("hasCarId", 0);
            if (mIsHasCar > 0) {
                a_2.a().a("/my/car_list","m_my").j();
            } else {
                a_2.a().a("/my/car_edit","m_my").j();
            }
        } else {
            openLogin("abv_goToMyCar");
        }

    }

    /**
     * Posts the tab index, then a CodeHolder(1); both go to bus subscribers, which decide the tab
     * switch.
     */
    void switchTab(int index) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedMessage(800002, index));
        org.greenrobot.eventbus.EventBus.getDefault().post(new CodeHolder(1));
    }

    protected void showLocationFailure(){
        showLocationFailedDialog(false);
    }

    /**
     * The retry button posts CodeEvent(6, 2) and, when finished is true, also closes this
     * activity.
     */
    private void showLocationFailedDialog(boolean finished){
        DialogTwoBtn.newInstance("定位失败", "请到“全部设置->定位服务”中开启定位后重试", "查看教程", "重新定位",
                (View v, Dialog dialog) -> {
                    dialog.dismiss();
                    a_2.a().a("/web/main","m_main").a("defaultUrl","https://m.autohelp.example/Help/Location").j();
                },
                (View v, Dialog dialog) -> {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CodeEvent(6, 2));
                    dialog.dismiss();
                    if(finished){
                        finish();
                    }
                }
        ).show(getSupportFragmentManager(), "dialog");
    }
}
