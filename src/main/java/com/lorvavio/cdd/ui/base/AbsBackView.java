/*
 * Base activity for screens that can be dismissed by swiping from the left edge. It also keeps the
 * App instance and a Gson object for subclasses. Its main job is routing: handleFirstPageModel
 * records an analytics event and hands the item's url to routeUrl. routeUrl reads the url as an
 * integer code and switches to an ARouter path or a helper method. A non-numeric url falls through
 * to mini-program, ticket or web handling. The helpers read stored values through mmkv and
 * settings to choose between two possible screens. The location-failure dialog offers a help page
 * or posts a CodeEvent.
 */
package com.lorvavio.cdd.ui.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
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

public class AbsBackView extends SwipeBackActivity {

    private static final String TAG = "AbsBackView";
    protected App app;
    protected com.google.gson.Gson gson;

    @Override
    protected void onCreate(Bundle arg0) {
        // app and gson are set only after super.onCreate, so subclasses must call this before they
        // use either field.
        super.onCreate(arg0);
        app = (App) getApplication();
        gson = new com.google.gson.Gson();
        SwipeBackLayout mSwipeBackLayout = getSwipeBackLayout();
        // A transparent scrim means the screen below shows through without dimming while the user
        // swipes back. Tracking is limited to the left edge.
        mSwipeBackLayout.setScrimColor(Color.TRANSPARENT);
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    /**
     * Opens the login route with a come_from tag naming the caller, using a custom enter and exit
     * animation.
     */
    public void openLogin(String comeFrom){
        ARouter.getInstance()
                //在添加跳转信息
                .build("/login/main","m_main")
                .withString("come_from",comeFrom)
                .withTransition(R.anim.activity_anim_in,R.anim.activity_anim_alpha_down)
                .navigation();
    }

    @Override
    public void onBackPressed() {
        // The slide animation is applied right after finish so it replaces the default closing
        // animation.
        finish();
        overridePendingTransition(R.anim.slide_left_push_in, R.anim.slide_left_push_out);
    }

    public void handleFirstPageModel(FirstPageModelList item) {
        // The analytics call sits in its own try so a failure there is ignored and navigation
        // still happens.
        try {
            HashMap<String, String> m = new HashMap<>();
            m.put("name", item.getTitle());
            MobclickAgent.onEvent(this, "155", m);
        } catch (Exception e) {
        }
        // First-page items carry no extra argument, so ext is always empty on this path.
        routeUrl(item.getUrl(), "");
    }

         /**
          * Integer.valueOf throws for a non-numeric itemUrl, which sends control to the catch
          * branch below. Because the catch covers the whole switch, an exception thrown inside any
          * case also reaches it.
          */
         protected void routeUrl(String itemUrl, String ext) {
        try {
            int type = Integer.valueOf(itemUrl);
            // Several codes lead to the same target. For example, 30, 42, 8 and 43 all open the
            // violation query, and 1 and 40 both open the cleaning setting. Codes with no case do
            // nothing.
            switch (type) {
                // The codes listed here are accepted on purpose but do nothing.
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
                    // Codes 21 to 24 and 56 to 59 map to tab indexes 0 to 3 through switchTab.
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
                    // Broadcasts a TaggedMessage with code 800102 to whichever subscriber handles
                    // it.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedMessage(800102));
                    break;
                case 26:
                case 61:
                    ARouter.getInstance().build("/my/info","m_my").navigation();
                    break;
                case 27:
                case 62:
                    ARouter.getInstance().build("/gas/main","m_more").navigation();
                    break;
                case 28:
                case 63:
                    ARouter.getInstance().build("/pay/mydan","m_main").navigation();
                    break;
                case 29:
                case 64:
                    ARouter.getInstance().build("/login/bindinglist","m_main").navigation();
                    break;
                case 35:
                    ARouter.getInstance().build("/voucher/unuse","m_my").navigation();
                    break;
                case 50:
                case 11:
                    ARouter.getInstance().build("/ticket/unuse","m_my").navigation();
                    break;
                case 51:
                    ARouter.getInstance().build("/voucher/unuse","m_my").navigation();
                    break;
                case 51001:
                    // Opens the gas voucher list with a fixed title, status and stint filter
                    // passed as string extras.
                    ARouter.getInstance().build("/voucher/gas","m_my").withString("title","加油直充代金券").withString("status","100").withString("StintType","12").withString("StintItems","78").navigation();
                    break;
                case 67:
                    // A store can only be opened with an id, so an empty ext skips navigation.
                    if(!StringUtils.isEmpty(ext)){
                        ARouter.getInstance().build("/store/main","m_shop")
                                .withString("entId",ext).navigation();
                    }
                    break;
                case 68:
                    if(!StringUtils.isEmpty(ext)){
                        ARouter.getInstance().build("/store/service_detail","m_shop")
                                .withInt("serviceId",Integer.valueOf(ext).intValue()).navigation();
                    }
                    break;
                case 70:
                    // This inner try swallows a non-numeric ext, so this case never falls into the
                    // outer catch.
                    try {
                        if(!StringUtils.isEmpty(ext)){
                            ARouter.getInstance().build("/my/car_edit","m_my").withInt("carId",Integer.valueOf(ext).intValue()).navigation();
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 71:
                    // Only acts when the user is logged out. A logged-in user gets no navigation
                    // for this code.
                    if(!isLoggedIn()){
                        openLogin("abv_71");
                    }
                    break;
                case 73:
                    ARouter.getInstance().build("/carmanager/diary","m_my").withInt("type",1).navigation();
                    break;
                case 74:
                    // With an ext the car editor opens for that car id, and without one it opens
                    // empty.
                    if(!StringUtils.isEmpty(ext)){
                        ARouter.getInstance().build("/my/car_edit","m_my").withInt("carId",Integer.valueOf(ext).intValue()).navigation();
                    }else{
                        ARouter.getInstance().build("/my/car_edit","m_my").navigation();
                    }
                    break;
                case 75:
                    ARouter.getInstance().build("/store/rank","m_shop").withInt("rankType",1).navigation();
                    break;
                case 76:
                    ARouter.getInstance().build("/store/rank","m_shop").withInt("rankType",2).navigation();
                    break;
                case 77:
                    ARouter.getInstance().build("/news/theme","m_more").navigation();
                    break;
                case 78:
                    ARouter.getInstance().build("/home/main2_yangmao","m_main").navigation();
                    break;
                case 79:
                    ARouter.getInstance().build("/bao/main","m_my").navigation();
                    break;
                case 80:
                    // A stored flag picks the target. With a driver licence the model page opens
                    // with type 4, and without one the licence page opens.
                    if(mmkv.decodeBool("mycar_has_driver_license",false)){
                        ARouter.getInstance().build("/carmanager/model","m_my").withInt("type",4).navigation();
                    }else {
                        ARouter.getInstance().build("/my/license","m_my").navigation();
                    }
                    break;
                case 81:
                    ARouter.getInstance().build("/bankcard/list","m_my").navigation();
                    break;
                case 82:
                    ARouter.getInstance().build("/service/point","m_more").navigation();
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
                    int sep = itemUrl.indexOf("||");
                    if (sep >= 0) {
                        launchMiniProgram(itemUrl.substring(0, sep).replace("mini://", ""), itemUrl.substring(sep + 2), "1");
                    } else {
                        launchMiniProgram(itemUrl.replace("mini://", ""), "", "1");
                    }
                    return;
                }
                else if (itemUrl.startsWith("ticket/")) {
                    // For example, "ticket/123" opens the ticket detail with orderId "123".
                    ARouter.getInstance().build("/ticket/detail2","m_my").withString("orderId",itemUrl.replace("ticket/","")).navigation();
                    return;
                }
                // Any other non-empty text is treated as a web address. An empty itemUrl leads to
                // no navigation at all.
                ARouter.getInstance().build("/web/main","m_main").withString("defaultUrl",itemUrl).navigation();
            }
        }
    }

    private void openCleanSetting() {
        ARouter.getInstance().build("/setting/self_clean","m_shop").navigation();
    }

    void openViolationQuery() {
        // The query screen needs the network, so offline users see a toast instead.
        if (app.isNetworkAvailable()) {
            ARouter.getInstance().build("/wz/main","m_more").navigation();
        } else {
            showStringToast(R.string.no_internet);
        }
    }

    private void openBrandNearby() {
        // A stored brand counts only when the id is positive and the name is non-empty. For
        // example, id 5 with an empty name falls back to the temporary pair, and if that also
        // fails the brand picker opens.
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
        // The brand is passed as an object extra together with type 1, so the nearby screen
        // filters by that brand.
        ARouter.getInstance().build("/nearby/text","m_more").withInt("type",1).withObject("mCarBrand",(Object) brand).navigation();
    }

    private void openBrandSelect() {
        ARouter.getInstance().build("/select/brand","m_tool").navigation();
    }

    private void openNearbyType7() {
        ARouter.getInstance().build("/nearby/text","m_more").withInt("type",7).navigation();
    }

    private void openNearbyType6() {
        ARouter.getInstance().build("/nearby/text","m_more").withInt("type",6).navigation();
    }

    private void openNearbyType3() {
        ARouter.getInstance().build("/nearby/text","m_more").withInt("type",3).navigation();
    }

    private void openNearbyType4() {
        ARouter.getInstance().build("/nearby/text","m_more").withInt("type",4).navigation();
    }

    private void openNearbyType2() {
        ARouter.getInstance().build("/nearby/text","m_more").withInt("type",2).navigation();
    }

    private void openDeliver() {
        // Opens the delivery list when the stored count is above zero, and the add-delivery page
        // otherwise.
        int deliver_num = settings.decodeInt("deliver_num", 0);
        if (deliver_num > 0) {
            ARouter.getInstance().build("/my/deliver","m_my").navigation();
        } else {
            ARouter.getInstance().build("/my/deliver_add","m_my").navigation();
        }
    }

    private void openScan2() {
        ARouter.getInstance().build("/scan/main","m_tool").navigation();
        // The analytics event is sent after navigation starts.
        MobclickAgent.onEvent(this, "112");
    }

    private void openMyCar() {
        // Login comes first, then a positive stored hasCarId opens the car list, and anything else
        // opens the car editor.
        if (isLoggedIn()) {
            int mIsHasCar = mmkv.decodeInt("hasCarId", 0);
            if (mIsHasCar > 0) {
                ARouter.getInstance().build("/my/car_list","m_my").navigation();
            } else {
                ARouter.getInstance().build("/my/car_edit","m_my").navigation();
            }
        } else {
            openLogin("abv_goToMyCar");
        }

    }

    void switchTab(int index) {
        // Posts two messages in this order: the tab switch carrying the index, then a CodeHolder
        // with 1.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedMessage(800002, index));
        org.greenrobot.eventbus.EventBus.getDefault().post(new CodeHolder(1));
    }

    protected void showLocationFailure(){
        // Passing false keeps this screen open after the second button is pressed.
        showLocationFailedDialog(false);
    }

    /**
     * The first button dismisses the dialog and opens the location help page in the web view. The
     * second posts CodeEvent(6, 2), dismisses, and finishes this activity only when finished is
     * true.
     */
    private void showLocationFailedDialog(boolean finished){
        DialogTwoBtn.newInstance("定位失败", "请到“全部设置->定位服务”中开启定位后重试", "查看教程", "重新定位",
                (View v, Dialog dialog) -> {
                    dialog.dismiss();
                    ARouter.getInstance().build("/web/main","m_main").withString("defaultUrl","https://m.autohelp.example/Help/Location").navigation();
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
