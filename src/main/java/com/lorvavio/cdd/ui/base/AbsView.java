/*
 * Turns a route value, from a home-page item or any other caller, into a screen opening. openRoute
 * parses the value as an integer and dispatches on the code to ARouter paths, EventBus posts or
 * private helpers. A value that is not an integer reaches the catch block, which treats it as a
 * mini program link, a ticket id or a web address. Several helpers read flags from the inherited
 * settings store to choose between two screens. openRoute relies on isLoggedIn, launchMiniProgram
 * and showStringToast from the parent classes. onCreate must have run before openWz is reached,
 * because that helper uses app2.
 */
package com.lorvavio.cdd.ui.base;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.cdd.app.App;
import com.lorvavio.common.R;
import com.lorvavio.common.webapi.bean.FirstPageModelList;
import com.lorvavio.common.webapi.bean.other.CarBrand;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.event.CodeHolder;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.ui.dialog.DialogNavi;
import com.lorvavio.ui.dialog.DialogTwoBtn;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

@SuppressWarnings("All")
public abstract class AbsView extends CddActivityBase {

    /**
     * Set in onCreate from getApplication(), so it is null until then; openWz depends on it.
     */
    protected App app2;
    /**
     * Created once per activity in onCreate and left for subclasses to use.
     */
    protected Gson gson;
    private static final String TAG = "AbsView";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application class to be App; any other class throws
        // ClassCastException here.
        app2 = (App) getApplication();
        gson = new Gson();
    }

    /**
     * Passes comeFrom as the come_from extra; within this class the callers use "av_71" and
     * "av_goToMyCar".
     */
    public void openLogin(String comeFrom) {
        ARouter.getInstance()
                .build("/login/main", "m_main")
                .withString("come_from", comeFrom)
                .withTransition(R.anim.activity_anim_in, R.anim.activity_anim_alpha_down)
                .navigation();
    }

    public void onFirstPageClick(FirstPageModelList item) {
        // The analytics call sits in its own try with an empty catch, so a failure while building
        // or sending the event cannot stop the openRoute call below.
        try {
            HashMap<String, String> p = new HashMap<>();
            p.put("name", item.getTitle());
            MobclickAgent.onEvent(this, "155", p);
         } catch (Exception e) {
        }
        // Passes an empty param, so codes that need one (67, 68, 70) open nothing, and code 74
        // opens car_edit without a carId.
        openRoute(item.getUrl(), "");
    }

    //打开路由页面，参数路由地址；不是数字时按小程序、票券或网页地址处理
    public void openRoute(String result, String param) {
        try {
            // For any non-numeric text, such as "ticket/12" or a web address, Integer.valueOf
            // throws NumberFormatException and control jumps to the outer catch; that jump is how
            // non-code routes get handled. An exception thrown inside the switch lands in the same
            // catch.
            int path = Integer.valueOf(result);
            // Codes 35, 51001 and 62001 are handled before the switch and return early; 62001 does
            // nothing at all.
            if (path == 35) {
                ARouter.getInstance()
                        .build("/voucher/unuse", "m_my")
                        .navigation();
                return;
            }
            if (path == 51001) {
                ARouter.getInstance()
                        .build("/voucher/gas", "m_my")
                        .withString("title", "加油直充代金券")
                        .withString("status", "100")
                        .withString("StintType", "12")
                        .withString("StintItems", "78")
                        .navigation();
                return;
            }
            if (path == 62001) {
                return;
            }
            // Codes are paired, for example 1 and 40, or 12 and 44, and both members of a pair
            // reach the same action. The explicitly listed no-op codes and any code without a case
            // end at break with no effect.
            switch (path) {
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
                    break;
                case 1:
                case 40:
                    openSelfClean();
                    break;
                case 12:
                case 44:
                    // Which screen opens depends on stored brand data; see openCarBrand.
                    openCarBrand();
                    break;
                case 13:
                case 45:
                    // Codes 13 to 17 and their pairs 45 to 49 all open /nearby/text and differ
                    // only in the type extra: 7, 6, 3, 4 and 2 respectively.
                    openNearbyType7();
                    break;
                case 14:
                case 46:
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
                case 11:
                case 50:
                    ARouter.getInstance()
                            .build("/ticket/unuse", "m_my")
                            .navigation();
                    break;
                case 51:
                    ARouter.getInstance()
                            .build("/voucher/unuse", "m_my")
                            .navigation();
                    break;
                case 8:
                case 30:
                case 42:
                case 43:
                    openWz();
                    break;
                case 52:
                case 18:
                    openDeliver();
                    break;
                case 53:
                case 19:
                    openScan();
                    break;
                case 54:
                case 20:
                    openMyCar();
                    break;
                case 56:
                case 21:
                    // For example, "21" or "56" gives postTabEvent(0), which also closes this
                    // activity through the CodeHolder handler in the base class.
                    postTabEvent(0);
                    break;
                case 57:
                case 22:
                    postTabEvent(1);
                    break;
                case 58:
                case 23:
                    postTabEvent(2);
                    break;
                case 59:
                case 24:
                    postTabEvent(3);
                    break;
                case 60:
                case 25:
                    TaggedMessage message = new TaggedMessage(800102);
                    EventBus.getDefault().post(message);
                    break;
                case 61:
                case 26:
                    ARouter.getInstance()
                            .build("/my/info", "m_my")
                            .navigation();
                    break;

                case 62:
                case 27:
                    ARouter.getInstance()
                            .build("/gas/main", "m_more")
                            .navigation();
                    break;
                case 63:
                case 28:
                    ARouter.getInstance()
                            .build("/pay/mydan", "m_main")
                            .navigation();
                    break;
                case 29:
                case 64:
                    ARouter.getInstance()
                            .build("/login/bindinglist", "m_main")
                            .navigation();
                    break;

                case 78:
                    ARouter.getInstance()
                            .build("/home/main2_yangmao", "m_main")
                            .navigation();
                    break;
                case 79:
                    ARouter.getInstance()
                            .build("/bao/main", "m_my")
                            .navigation();
                    break;

                case 71:
                    // A logged-in user gets nothing for code 71; only a logged-out user is sent to
                    // login.
                    if (!isLoggedIn()) {
                        openLogin("av_71");
                    }
                    break;

                case 70:
                    //param 为车辆 id 时打开车辆编辑，出错时不再按网页处理
                    try {
                        if (!StringUtils.isEmpty(param)) {
                            ARouter.getInstance()
                                    .build("/my/car_edit", "m_my")
                                    .withInt("carId", Integer.valueOf(param))
                                    .navigation();
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 75:
                    ARouter.getInstance()
                            .build("/store/rank", "m_shop").withInt("rankType", 1)
                            .navigation();
                    break;
                case 76:
                    ARouter.getInstance()
                            .build("/store/rank", "m_shop").withInt("rankType", 2)
                            .navigation();
                    break;
                case 77:
                    //专题页
                    ARouter.getInstance()
                            .build("/news/theme", "m_more")
                            .navigation();
                    break;
                case 81:
                    //银行卡
                    ARouter.getInstance()
                            .build("/bankcard/list", "m_my")
                            .navigation();
                    break;
                case 80:
                    // The flag defaults to false, so an unset key sends the user to the license
                    // screen rather than the model screen.
                    boolean hasDriverLicense = settings.decodeBool("mycar_has_driver_license", false);
                    if (hasDriverLicense) {
                        ARouter.getInstance()
                                .build("/carmanager/model", "m_my")
                                .withInt("type", 4)
                                .navigation();

                    } else {
                        ARouter.getInstance()
                                .build("/my/license", "m_my")
                                .navigation();
                    }
                    break;
                case 67:
                    //门店详情
                    if (!StringUtils.isEmpty(param)) {
                        // Here param is passed unchanged as the string extra entId.
                        ARouter.getInstance().build("/store/main", "m_shop").withString("entId", param).navigation();
                    }
                    break;
                case 68:
                    //服务详情
                    if (!StringUtils.isEmpty(param)) {
                        // Here param must be a numeric service id, because it goes through
                        // Integer.valueOf.
                        ARouter.getInstance().build("/store/service_detail", "m_shop").withInt("serviceId", Integer.valueOf(param)).navigation();
                    }
                    break;
                case 73:
                    //汽车日记
                    ARouter.getInstance()
                            .build("/carmanager/diary", "m_my").withInt("type", 1)
                            .navigation();
                    break;
                case 74:
                    //添加车辆
                    if (!StringUtils.isEmpty(param)) {
                        // A non-empty param edits that car id; an empty param opens car_edit with
                        // no carId.
                        ARouter.getInstance().build("/my/car_edit", "m_my").withInt("carId", Integer.valueOf(param)).navigation();
                    } else {
                        ARouter.getInstance().build("/my/car_edit", "m_my").navigation();
                    }
                    break;
                case 82:
                    ARouter.getInstance().build("/service/point", "m_more").navigation();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // This branch is reached only when result is not an integer, or when a case above
            // threw; empty text is filtered out by StringUtils.isEmpty and opens nothing.
            if (!StringUtils.isEmpty(result)) {
                //格式：mini://小程序原始id||页面路径
                if (result.startsWith("mini:")) {
                    int sep = result.indexOf("||");
                    if (sep >= 0) {
                        // envVersion "1" makes launchMiniProgram pick the version from the current
                        // environment.
                        launchMiniProgram(result.substring(0, sep).replace("mini://", ""), result.substring(sep + 2), "1");
                    } else {
                        launchMiniProgram(result.replace("mini://", ""), "", "1");
                    }
                    return;
                } else if (result.startsWith("ticket/")) {
                    // For example, "ticket/88" opens the ticket detail screen with orderId "88".
                    ARouter.getInstance().build("/ticket/detail2", "m_my").
                            withString("orderId", result.replace("ticket/", ""))
                            .navigation();
                    return;
                }
                // The web page is opened for every other result.
                ARouter.getInstance()
                        .build("/web/main", "m_main")
                        .withString("defaultUrl", result)
                        .navigation();
            }
        }
    }

    private void openSelfClean() {
        ARouter.getInstance()
                .build("/setting/self_clean", "m_shop")
                .navigation();
    }

    /**
     * Needs app2, which onCreate sets; without a network it only shows a toast.
     */
    private void openWz() {
        if (app2.isNetworkAvailable()) {
            ARouter.getInstance()
                    .build("/wz/main", "m_more")
                    .navigation();
        } else {
            showStringToast(R.string.no_internet);
        }
    }

    /**
     * Prefers the saved brand, then the temporary brand, and falls back to the brand picker. A
     * pair is used only if its id is positive and its name non-empty; id 12 with name "" skips to
     * the next source.
     */
    private void openCarBrand() {
        int mycarBrandId = settings.decodeInt("mycar_brand_id", 0);
        String mycarBrandName = settings.decodeString("mycar_brand_name", "");
        if (mycarBrandId > 0 && mycarBrandName.length() > 0) {
            openNearbyWithBrand(mycarBrandId, mycarBrandName);
            return;
        }
        int mycarBrandId2 = settings.decodeInt("mycar_brand_id_temp", 0);
        String mycarBrandName2 = settings.decodeString("mycar_brand_name_temp", "");
        if (mycarBrandId2 > 0 && mycarBrandName2.length() > 0) {
            openNearbyWithBrand(mycarBrandId2, mycarBrandName2);
            return;
        }
        openBrandSelect();
    }

    /**
     * withObject passes the CarBrand through ARouter's serialization service.
     */
    private void openNearbyWithBrand(int id, String name) {
        CarBrand carBrand = new CarBrand();
        carBrand.setId(id);
        carBrand.setName(name);
        ARouter.getInstance()
                .build("/nearby/text", "m_more")
                .withInt("type", 1)
                .withObject("mCarBrand", carBrand)
                .navigation();
    }

    private void openBrandSelect() {
        ARouter.getInstance()
                .build("/select/brand", "m_tool")
                .navigation();
    }

    private void openNearbyType7() {
        ARouter.getInstance()
                .build("/nearby/text", "m_more")
                .withInt("type", 7)
                .navigation();
    }

    private void openNearbyType6() {
        ARouter.getInstance()
                .build("/nearby/text", "m_more")
                .withInt("type", 6)
                .navigation();
    }

    private void openNearbyType3() {
        ARouter.getInstance()
                .build("/nearby/text", "m_more")
                .withInt("type", 3)
                .navigation();
    }

    private void openNearbyType4() {
        ARouter.getInstance()
                .build("/nearby/text", "m_more")
                .withInt("type", 4)
                .navigation();
    }

    private void openNearbyType2() {
        ARouter.getInstance()
                .build("/nearby/text", "m_more")
                .withInt("type", 2)
                .navigation();
    }

    /**
     * A positive deliver_num opens the list; zero or an unset key opens the add screen.
     */
    private void openDeliver() {

        //我的快递列表
        int deliverNum = settings.decodeInt("deliver_num", 0);
        if (deliverNum > 0) {
            //电子快递单列表
            ARouter.getInstance()
                    .build("/my/deliver", "m_my")
                    .navigation();
        } else {
            //添加电子快递单
            ARouter.getInstance()
                    .build("/my/deliver_add", "m_my")
                    .navigation();
        }
    }

    private void openScan() {
        ARouter.getInstance()
                .build("/scan/main", "m_tool")
                .navigation();

        // The analytics event is sent after navigation starts.
        MobclickAgent.onEvent(this, "112");
    }

    /**
     * Logged in with a positive hasCarId opens the car list; logged in without one opens car_edit
     * to add a car; logged out opens login.
     */
    private void openMyCar() {
        if (isLoggedIn()) {
            int hasCarId = settings.decodeInt("hasCarId", 0);
            if (hasCarId > 0) {
                ARouter.getInstance()
                        .build("/my/car_list", "m_my")
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/my/car_edit", "m_my")
                        .navigation();
            }
        } else {
            openLogin("av_goToMyCar");
        }
    }

    /**
     * Posts the tab index first, then CodeHolder(1). The base class handler finishes on code 1, so
     * any subscribed activity of this base closes after the tab switch is requested.
     */
    private void postTabEvent(int index) {

        //tab索引切换
        EventBus.getDefault().post(new TaggedMessage(800002, index));
        EventBus.getDefault().post(new CodeHolder(1));
    }

    protected void showNaviDialog(Double x1, Double y1, Double x2, Double y2) {
        // Both coordinate pairs are handed to DialogNavi unchanged; the dialog is shown under the
        // tag "dialog".
        DialogNavi dialog = DialogNavi.newInstance(x1, y1, x2, y2);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    //定位失败提示
    protected void showLocationError() {
        // Always passes false, so the activity stays open after "重新定位".
        showLocationFailDialog(false);
    }

    //定位失败提示，可选择查看教程或重新定位
    private void showLocationFailDialog(final boolean isFinish) {
        // The first button dismisses the dialog and opens the help web page. The second posts
        // CodeEvent(6, 2), dismisses the dialog and, if isFinish is true, finishes the activity.
        DialogTwoBtn dialog = DialogTwoBtn.newInstance("定位失败",
                "请到“全部设置->定位服务”中开启定位后重试",
                "查看教程", "重新定位",
                (v, dialog2) -> {
                    dialog2.dismiss();
                    ARouter.getInstance()
                            .build("/web/main", "m_main")
                            .withString("defaultUrl", "https://m.carservice.example/Help/Location")
                            .navigation();
                },
                (v, dialog1) -> {
                    EventBus.getDefault().post(new CodeEvent(6, 2));
                    dialog1.dismiss();
                    if (isFinish) {
                        finish();
                    }
                });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

}
