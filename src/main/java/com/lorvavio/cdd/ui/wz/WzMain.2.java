package com.lorvavio.cdd.ui.wz;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvavio.R;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.wz.widget.WzResultItem;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.common.constant.AppConstants;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.UserCarListBean;
import com.lorvavio.common.webapi.bean.WzInfoCarList;
import com.lorvavio.common.webapi.bean.WzInfoData;
import com.lorvavio.common.webapi.bean.newbean.WzCityListBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.thread.ThreadUtil;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

// 违章查询
@Route(path = "/wz/main", group = "m_more")
public class WzMain extends AbsBackView implements ApiCallback {

    @BindView(R.id.loading)
    TextView loading;

    @BindView(R.id.cdd_run)
    CddRun cdd_run;

    @BindView(R.id.top_bg)
    SimpleDraweeView top_bg;

    @BindView(R.id.top_et)
    EditText top_et;

    @BindView(R.id.wz_query)
    LinearLayout wz_query;

    @BindView(R.id.wz_query_city_tip)
    TextView wz_query_city_tip;

    @BindView(R.id.wz_query_city_tv)
    TextView wz_query_city_tv;

    @BindView(R.id.wz_query_sheng)
    TextView wz_query_sheng;

    @BindView(R.id.wz_query_no)
    EditText wz_query_no;

    @BindView(R.id.wz_query_vin)
    EditText wz_query_vin;

    @BindView(R.id.wz_query_engine)
    EditText wz_query_engine;

    @BindView(R.id.wz_result)
    LinearLayout wz_result;

    @BindView(R.id.wz_result_exist)
    LinearLayout wz_result_exist;

    @BindView(R.id.wz_result_no)
    TextView wz_result_no;

    @BindView(R.id.wz_result_none)
    LinearLayout wz_result_none;

    @BindView(R.id.wz_result_none_btn)
    Button wz_result_none_btn;

    @BindView(R.id.wz_result_none_img)
    ImageView wz_result_none_img;

    @BindView(R.id.wz_result_none_tv)
    TextView wz_result_none_tv;

    // 查询进行中时为 true
    private boolean isReady = false;

    // 查询车辆信息
    private boolean needCarList = true;
    private UserCarListBean carList = null;
    // 查询城市列表
    private WzCityListBean cityList = null;

    @Autowired
    String plateNo = "";

    @Autowired
    String frameNo = "";

    @Autowired
    String engineNo = "";

    @Autowired
    String city = "";

    /**
     * Switches the screen between its views by number: 1 loading, 2 entry form, 3 query running, 4
     * connection failure, 5 violations listed, 6 no violations, 7 tip with an optional web link, 8
     * tip with an optional return to the form. States 5 to 8 read from data, so they need a
     * non-null data; the others ignore it.
     */
    private void showState(int state, WzInfoData data) {
        // Cleared first so that only state 3 leaves it true; the delayed status text in
        // openNearbyType3 checks this flag and stays silent once any other state has been shown.
        isReady = false;
        switch (state) {
            case 1:
                // 正在查询信息
                loading.setVisibility(View.VISIBLE);
                wz_query.setVisibility(View.GONE);
                wz_result.setVisibility(View.GONE);
                wz_result_none.setVisibility(View.GONE);
                wz_result_exist.setVisibility(View.GONE);
                cdd_run.stopAnimation();
                break;

            case 2:
                // 填写信息
                loading.setVisibility(View.GONE);
                wz_query.setVisibility(View.VISIBLE);
                wz_result.setVisibility(View.GONE);
                wz_result_none.setVisibility(View.GONE);
                wz_result_exist.setVisibility(View.GONE);
                cdd_run.stopAnimation();
                top_et.requestFocus();
                if (StringUtils.isEmpty(city)) {
                    wz_query_city_tv.setText("");
                    wz_query_city_tip.setVisibility(View.VISIBLE);
                } else {
                    wz_query_city_tv.setText(city);
                    wz_query_city_tip.setVisibility(View.GONE);
                }
                // A stored plate is split into its first character, shown in the province field,
                // and the rest, shown masked. A plate of 0 or 1 characters falls back to the
                // province from app state instead.
                if (plateNo.length() > 1) {
                    wz_query_sheng.setText(plateNo.substring(0, 1));
                    setMaskedPlate(wz_query_no, plateNo.substring(1));
                } else {
                    try {
                        // Maps the current province to its short name through two parallel arrays,
                        // so PROVINCE_KEYS and PROVINCE_SHORT_NAMES must stay the same length and
                        // order. An index of -1 leaves the field unchanged.
                        int j = DisplayUtil.indexOf(AppConstants.PROVINCE_KEYS, appState.getProvince());
                        if (j > -1)
                            wz_query_sheng.setText(AppConstants.PROVINCE_SHORT_NAMES[j]);
                    } catch (Exception e) {
                        // Any failure while looking up the province leaves the province field
                        // blank rather than ending the screen.
                        wz_query_sheng.setText("");
                    }
                    wz_result_no.setText("");
                }
                wz_query_vin.setText(frameNo);
                wz_query_engine.setText(engineNo);
                break;

            case 3:
                // 正在查询
                isReady = true;
                loading.setVisibility(View.GONE);
                wz_query.setVisibility(View.GONE);
                wz_result.setVisibility(View.VISIBLE);
                wz_result_none.setVisibility(View.GONE);
                wz_result_exist.setVisibility(View.GONE);
                cdd_run.setUI("正在连接车管所...");
                cdd_run.startAnimation();
                // Must come after startAnimation; the text it sets two seconds later is only
                // applied while the query is still running.
                openNearbyType3();
                break;

            case 4:
                // 服务连接失败
                loading.setVisibility(View.GONE);
                wz_query.setVisibility(View.GONE);
                wz_result.setVisibility(View.VISIBLE);
                wz_result_none.setVisibility(View.VISIBLE);
                wz_result_exist.setVisibility(View.GONE);
                cdd_run.stopAnimation();
                wz_result_none_img.setImageResource(com.lorvavio.cdd.more.R.drawable.icon_voucher_error);
                wz_result_none_tv.setText("查询失败");
                wz_result_none_btn.setVisibility(View.VISIBLE);
                wz_result_none_btn.setText("重新获取");
                wz_result_none_btn.setOnClickListener(view -> openBrandSelect());
                break;

            case 5:
                // 有信息
                loading.setVisibility(View.GONE);
                wz_query.setVisibility(View.GONE);
                wz_result.setVisibility(View.VISIBLE);
                wz_result_none.setVisibility(View.GONE);
                wz_result_exist.setVisibility(View.VISIBLE);
                cdd_run.stopAnimation();
                // Cleared before filling so that showing results again does not append to the old
                // rows.
                wz_result_exist.removeAllViews();
                for (int i = 0; i < data.getWzInfos().size(); i++) {
                    WzResultItem temp = new WzResultItem(this);
                    // Each element of getWzInfos is cast to WzInfoCarList, so the list must hold
                    // only that type or a ClassCastException is thrown here.
                    temp.setUI((WzInfoCarList) data.getWzInfos().get(i));
                    wz_result_exist.addView(temp);
                }
                break;

            case 6:
                // 无信息
                loading.setVisibility(View.GONE);
                wz_query.setVisibility(View.GONE);
                wz_result.setVisibility(View.VISIBLE);
                wz_result_none.setVisibility(View.VISIBLE);
                wz_result_exist.setVisibility(View.GONE);
                cdd_run.stopAnimation();
                wz_result_none_img.setImageResource(com.lorvavio.cdd.more.R.drawable.icon_voucher_like);
                wz_result_none_tv.setText(data.getTip());
                wz_result_none_btn.setVisibility(View.GONE);
                break;

            case 7:
                loading.setVisibility(View.GONE);
                wz_query.setVisibility(View.GONE);
                wz_result.setVisibility(View.VISIBLE);
                wz_result_none.setVisibility(View.VISIBLE);
                wz_result_exist.setVisibility(View.GONE);
                cdd_run.stopAnimation();
                wz_result_none_img.setImageResource(com.lorvavio.cdd.more.R.drawable.icon_voucher_error);
                wz_result_none_tv.setText(data.getTip());
                if (StringUtils.isEmpty(data.getUrl())) {
                    wz_result_none_btn.setVisibility(View.GONE);
                } else {
                    wz_result_none_btn.setVisibility(View.VISIBLE);
                    wz_result_none_btn.setText(data.getButton());
                    // The link is read from data when the button is pressed, so the data object
                    // passed in must stay unchanged while this state is shown.
                    wz_result_none_btn.setOnClickListener(view -> ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", data.getUrl()).navigation());
                }
                break;

            case 8:
                loading.setVisibility(View.GONE);
                wz_query.setVisibility(View.GONE);
                wz_result.setVisibility(View.VISIBLE);
                wz_result_none.setVisibility(View.VISIBLE);
                wz_result_exist.setVisibility(View.GONE);
                cdd_run.stopAnimation();
                wz_result_none_img.setImageResource(com.lorvavio.cdd.more.R.drawable.icon_voucher_error);
                wz_result_none_tv.setText(data.getTip());
                if (StringUtils.isEmpty(data.getButton())) {
                    wz_result_none_btn.setVisibility(View.GONE);
                } else {
                    wz_result_none_btn.setVisibility(View.VISIBLE);
                    wz_result_none_btn.setText(data.getButton());
                    // The button appears only when the server gives it a label; pressing it goes
                    // back to the entry step.
                    wz_result_none_btn.setOnClickListener(view -> showStep(2));
                }
                break;

            default:
                break;
        }
    }

    private void openNearbyType3() {
        // Two seconds after the query starts the status text advances, unless showState has since
        // moved to another state and cleared isReady.
        ThreadUtil.postDelayed("", new Runnable() {
            @Override
            public void run() {
                if (isReady)
                    cdd_run.setUI("连接成功，正在查询违章...");
            }
        }, 2000);
    }

    @Override
    public void onResult2(int taskId, Object... objArr) {
        try {
            // Runs before any result handling, so the progress dialog closes on every task id,
            // including ones not handled below.
            dismissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (taskId) {

            case 230101:
                // 获取违章信息
                try {
                    // An empty error string means success, and the payload then sits in objArr[1].
                    // A null errMsg throws and ends up in the failure branch below.
                    String errMsg = (String) objArr[0];
                    if (errMsg.length() == 0) {
                        ComJsonModel comJsonModel = (ComJsonModel) objArr[1];
                        Gson gson = new Gson();
                        // The untyped data is serialised and parsed again to turn it into a
                        // WzInfoData.
                        WzInfoData datas = gson.fromJson(gson.toJson(comJsonModel.getData()), WzInfoData.class);
                        // A reply without car info counts as a failure even when the request
                        // succeeded. A type outside 0 to 3 shows no result state, but the vehicle
                        // is still saved below.
                        if (datas != null && datas.getCarInfos() != null && datas.getCarInfos().size() != 0) {
                            switch (datas.getType()) {
                                case 0:
                                    showState(5, datas);
                                    break;

                                case 1:
                                    showState(6, datas);
                                    break;

                                case 2:
                                    showState(7, datas);
                                    break;

                                case 3:
                                    showState(8, datas);
                                    break;
                            }
                            // Saves the queried vehicle to mmkv. A logged-out user always
                            // overwrites the saved values, while a logged-in user only saves when
                            // no plate is stored yet.
                            if (!isLogin()) {
                                // 未登录时只保存在本地
                                mmkv.encode("wz_plate_no", plateNo);
                                mmkv.encode("wz_frame_no", frameNo);
                                mmkv.encode("wz_engine_no", engineNo);
                                mmkv.encode("wz_city", city);
                            } else if (StringUtils.isEmpty(mmkv.decodeString("wz_plate_no", ""))) {
                                // 存储最后一个查询成功的车辆信息
                                mmkv.encode("wz_plate_no", plateNo);
                                mmkv.encode("wz_frame_no", frameNo);
                                mmkv.encode("wz_engine_no", engineNo);
                                mmkv.encode("wz_city", city);
                                // This branch cannot run at this point, because the check above
                                // already required a non-empty car info list, so the else branch
                                // always posts 800001.
                                if (datas.getCarInfos() == null || datas.getCarInfos().size() <= 0) {
                                    // 添加到服务器
                                    Object sss = SortedParams.buildSortedMap(
                                            "carPlate", mmkv.decodeString("wz_plate_no", ""),
                                            "frameNo", mmkv.decodeString("wz_frame_no", ""),
                                            "engineNo", mmkv.decodeString("wz_engine_no", ""),
                                            "city", mmkv.decodeString("wz_city", ""),
                                            "carId", "0"
                                    );
                                    // The reply comes back as task 230112, which posts 800001 only
                                    // when the code is 1.
                                    App.getInstance().request(this, "https://apiv8.service.example/api/user/@postCreateWzCarInfo", 230112, null, gson.toJson(sss));
                                } else {
                                    EventBus.getDefault().post(new TaggedMessage(800001));
                                }
                            }
                        } else {
                            showToast("数据获取失败，请返回重试230101");
                            showStep(4);
                        }
                    } else {
                        showToast(errMsg);
                        showStep(4);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败，请返回重试230101");
                    showStep(4);
                    e.printStackTrace();
                }
                break;

            case 230103:
            case 230105:
                // 获取城市规则
                String errMsg = "";
                try {
                    errMsg = (String) objArr[0];
                    if (errMsg.length() == 0) {
                        ComJsonModel comJsonModel = (ComJsonModel) objArr[1];
                        Gson gson = new Gson();
                        WzCityListBean datas = gson.fromJson(gson.toJson(comJsonModel.getData()), WzCityListBean.class);
                        if (datas == null) {
                            if (taskId == 230103)
                                showToast("数据获取失败，请返回重试230103");
                            if (taskId == 230105) {
                                showToast("数据获取失败，请返回重试230105");
                                showStep(2);
                            }
                        } else {
                            cityList = datas;
                            // The city rules are cached for ten days under a key built from the
                            // city name, for example a ten-day lifetime of 3600 × 24 × 10 = 864000
                            // seconds. Task 230105 then goes on to the brand selection step, while
                            // 230103 only refreshes the cache.
                            appState.cache.put("WZ_CITY_RLUE_V3_" + city, cityList, 3600 * 24 * 10);
                            openCleanSetting();
                            if (taskId == 230105)
                                openBrandSelect();
                        }
                    } else {
                        if (taskId == 230103)
                            showToast(errMsg);
                        if (taskId == 230105) {
                            showToast(errMsg);
                            showStep(2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (taskId == 230103)
                        showToast(errMsg);
                    if (taskId == 230105) {
                        showToast(errMsg);
                        showStep(2);
                    }
                }
                break;

            case 230106:
                // Read outside the try, so an objArr that is too short, or a non-String in
                // objArr[0], throws out of onResult2 instead of showing a toast.
                errMsg = (String) objArr[0];
                try {
                    if (errMsg.length() == 0) {
                        ComJsonModel comJsonModel = (ComJsonModel) objArr[1];
                        Gson g = new Gson();
                        UserCarListBean datas = g.fromJson(g.toJson(comJsonModel.getData()), UserCarListBean.class);
                        if (datas == null) {
                            showToast("数据获取失败，请返回重试230106");
                        } else if (datas.getCarList().size() == 0) {
                            showToast("暂无其他车辆，快去我的爱车添加吧");
                        } else {
                            carList = datas;
                            // needCarList stays true until a non-empty list arrives, so an empty
                            // or failed reply will fetch the list again next time.
                            needCarList = false;
                            openNearbyType6();
                        }
                    } else {
                        showToast(errMsg);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败，请返回重试230106");
                }
                break;

            case 230112:
                try {
                    ComJsonModel comJsonModel = (ComJsonModel) objArr[1];
                    if (comJsonModel == null)
                        break;
                    if (comJsonModel.getCode() == 1)
                        EventBus.getDefault().post(new TaggedMessage(800001));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1401:
                // Any non-zero result code with an intent is accepted; the chosen province is
                // carried in the intent's action string.
                if (resultCode != 0 && data != null) {
                    wz_query_sheng.setText(data.getAction());
                }
                break;

        }
    }

    private void setMaskedPlate(TextView tv, String content) {
        // Content that already contains the bullet is treated as masked and left as it is, so
        // repeat calls do not add a second mark. Content of one character or less is left
        // unchanged too.
        if (content.length() <= 1 || content.contains("•"))
            return;
        String real = content.substring(0, 1);
        // Only a plate whose first character after the province is a letter gets masked; for
        // example "A12345" becomes "A • 12345".
        if (Character.isLetter(real.charAt(0)))
            tv.setText(real + " • " + content.substring(1));
        else
            showToast("车牌号码不符合规范");
    }

    private void setMaskedNo(TextView tv, String content) {
        // Unlike setMaskedPlate, short or already masked content is still written to the view. For
        // example "ABC123" becomes "AB • C123".
        if (content.length() <= 2 || content.contains("•"))
            tv.setText(content);
        else
            tv.setText(content.substring(0, 2) + " • " + content.substring(2));
    }

    // 加载横幅
    public void showBanners(ArrayList<BannerBean> list) {
        if (list != null && list.size() > 0) {
            // Only the first banner is shown and made clickable, and a click does nothing if that
            // banner has no link.
            ImageLoader.loadImage(top_bg, list.get(0).getImg(), "-1", "");
            top_bg.setOnClickListener(view -> {
                if (!StringUtils.isEmpty(list.get(0).getLink()))
                    ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", list.get(0).getLink()).navigation();
            });
            // Posts the first banner's id with "1000" put in front as text, for example id 7
            // becomes "10007".
            EventBus.getDefault().post(new TextItem("1000" + list.get(0).getId()));
        } else {
            ImageLoader.loadImage(top_bg, "res://" + getPackageName() + "/" + com.lorvavio.cdd.more.R.drawable.wz_defaultbg);
        }
    }

}
