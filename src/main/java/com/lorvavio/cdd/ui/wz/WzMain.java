/*
 * Drives a traffic-violation lookup screen through numbered states: a loading view, an input form,
 * a querying view with an animation, and result or error views. onCreate fills the plate, frame,
 * engine and city fields from route extras, then from MMKV, then from the app's location, and then
 * loads the rules for that city from a local cache or from the server. Every server reply arrives
 * in onResult2 keyed by a task id: 230103 and 230105 return city rules, 230101 returns violations,
 * 230106 returns the user's cars, and 230112 acknowledges a saved car. Rules must be present
 * before validateInput passes, so a violation query always follows a rules load. EventBus messages
 * bring back a car picked from the car-list screen and tell the screen to refresh banners or the
 * car list.
 */
package com.lorvavio.cdd.ui.wz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvavio.R;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.CarListItem;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.wz.widget.WzResultItem;
import com.lorvavio.cdd.ui.wz.widget.picker.CityPickerDialog;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.common.constant.AppConstants;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.util.MaskTransformation;
import com.lorvavio.common.webapi.bean.SupportCity;
import com.lorvavio.common.webapi.bean.SupportCityList;
import com.lorvavio.common.webapi.bean.UserCarListBean;
import com.lorvavio.common.webapi.bean.WzInfoCarList;
import com.lorvavio.common.webapi.bean.WzInfoData;
import com.lorvavio.common.webapi.bean.newbean.WzCityListBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/*
 * Traffic-violation query screen.
 */
@Route(path = "/wz/main", group = "m_more")
public class WzMain extends AbsBackView implements ApiCallback {

    @BindView(R.id.cdd_run)
    CddRun cdd_run;
    @BindView(R.id.title_orange)
    View title_orange;
    @BindView(R.id.top_bg)
    SimpleDraweeView top_bg;
    @BindView(R.id.wz_query)
    LinearLayout wz_query;
    @BindView(R.id.plue_all)
    RelativeLayout plue_all;
    @BindView(R.id.wz_result)
    LinearLayout wz_result;
    @BindView(R.id.wz_result_city)
    TextView wz_result_city;
    @BindView(R.id.wz_result_exist)
    LinearLayout wz_result_exist;
    @BindView(R.id.wz_result_no)
    TextView wz_result_no;
    @BindView(R.id.wz_result_no_change)
    RelativeLayout wz_result_no_change;
    @BindView(R.id.wz_result_none)
    LinearLayout wz_result_none;
    @BindView(R.id.wz_result_none_img)
    ImageView wz_result_none_img;
    @BindView(R.id.wz_result_none_tv)
    TextView wz_result_none_tv;
    @BindView(R.id.wz_result_none_btn)
    Button wz_result_none_btn;

    //查询区域

    @BindView(R.id.wz_query_no)
    EditText wz_query_no;
    @BindView(R.id.wz_query_vin)
    EditText wz_query_vin;
    @BindView(R.id.wz_query_vin_tip)
    TextView wz_query_vin_tip;
    @BindView(R.id.wz_query_engine)
    EditText wz_query_engine;
    @BindView(R.id.wz_query_engine_tip)
    TextView wz_query_engine_tip;
    @BindView(R.id.wz_query_city_tv)
    TextView wz_query_city_tv;
    @BindView(R.id.wz_query_city_tip)
    TextView wz_query_city_tip;
    @BindView(R.id.wz_query_sheng)
    TextView wz_query_sheng;
    @BindView(R.id.wz_query_no_change)
    ImageView wz_query_no_change;

    @BindView(R.id.top_et)
    EditText top_et;
    @BindView(R.id.loading)
    TextView loading;

    /**
     * Built once in onCreate; its callback records the picked province and city and then starts a
     * rules request.
     */
    private CityPickerDialog cityPicker;

    /**
     * True only while state 3 is on screen; the delayed status line checks it before it changes
     * the animation text.
     */
    private boolean isReady = false;
    /**
     * Starts true so the first changeCar fetches the car list; it turns false once a list is
     * loaded and true again on TaggedMessage 230107, which forces a refetch.
     */
    private boolean needCarList = true;
    /**
     * The last car list from task 230106, reused by changeCar while needCarList is false.
     */
    private UserCarListBean carList = null;
    /**
     * Field rules for the current city, from the local cache or from task 230103/230105; null
     * makes validateInput fail with the rules message.
     */
    private WzCityListBean cityList = null;
    /**
     * Handed to cityPicker.show as the preselected entries; both are reset to empty when the app
     * has no province.
     */
    private String provinceName = "";
    private String cityKey = "";
    /**
     * These four are filled by ARouter's inject from route extras and, when empty, from MMKV in
     * onCreate.
     */
    @Autowired
    String plateNo = "";
    @Autowired
    String frameNo = "";
    @Autowired
    String engineNo = "";
    @Autowired
    String city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.more.R.layout.wz_main);
        ButterKnife.bind(this);
        // Must run before the cache checks below, because those checks only fill fields the route
        // left empty.
        ARouter.getInstance().inject(this);

        // The header bar is resized to the status bar's height so the content sits below a
        // translucent status bar.
        if (isAboveLollipop()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            title_orange.setLayoutParams(params);
        }
        // Alpha 0 makes the header bar fully transparent at first.
        title_orange.setBackgroundColor(Color.argb(0, 255, 145, 0));

        // Shows the loading state until the rules or the form decide what comes next.
        showStep(1);

        ActivityUtils.hideKeyboard(this);

        // All three inputs show their text through MaskTransformation.
        wz_query_no.setTransformationMethod(new MaskTransformation());
        wz_query_vin.setTransformationMethod(new MaskTransformation());
        wz_query_engine.setTransformationMethod(new MaskTransformation());

        // On focus loss the number is redrawn as first char, separator, rest (for example "A12345"
        // becomes "A • 12345"); on focus gain the separator is removed again so the user edits the
        // plain text.
        wz_query_no.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                //失去焦点
                String no = wz_query_no.getText().toString().trim();
                setMaskedPlate(wz_query_no, no);
            } else {
                wz_query_no.setText(wz_query_no.getText().toString().replace(" • ", ""));
            }
        });

        // Banner model 23 supplies the header image; the same call repeats on TaggedMessage 10103.
        showBanners(getBannersByModel(23));

        // loop is false when the picker opens from the form and true when it opens from the result
        // view: false sends task 230103, which only refreshes the rules, and true sends 230105,
        // which also reruns the query. An empty city name keeps the old city but still clears
        // cityKey.
        cityPicker = new CityPickerDialog(this, (provinceName, cityName, loop) -> {
            if (!StringUtils.isEmpty(cityName)) {
                this.city = cityName;
            }
            this.provinceName = provinceName;
            this.cityKey = cityName;
            showLoading(getString(com.lorvavio.cdd.more.R.string.common_receive_data));
            if (!loop) {
                App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getWzCityV3", 230103, SortedParams.buildSortedMap("cId", this.findCityCode(WzMain.this.city)));
            } else {
                App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getWzCityV3", 230105, SortedParams.buildSortedMap("cId", this.findCityCode(WzMain.this.city)));
            }
            wz_query_city_tv.setText(WzMain.this.city);
        });
        cityPicker.setLoop(false);

        //判断缓存
        if (StringUtils.isEmpty(plateNo))
            plateNo = mmkv.decodeString("wz_plate_no", "");
        if (StringUtils.isEmpty(frameNo))
            frameNo = mmkv.decodeString("wz_frame_no", "");
        if (StringUtils.isEmpty(engineNo))
            engineNo = mmkv.decodeString("wz_engine_no", "");
        if (StringUtils.isEmpty(city))
            city = mmkv.decodeString("wz_city", "").replace("市", "");
        boolean isPlateNo = !StringUtils.isEmpty(plateNo);

        // A city from the cache or from app.getCity() loads the rules for that city; with no
        // city at all the input form is shown instead.
        if (!StringUtils.isEmpty(city)) {
            loadCityRules(isPlateNo);
        } else {
            city = app.getCity().replace("市", "");
            if (!StringUtils.isEmpty(city)) {
                loadCityRules(isPlateNo);
            } else {
                //显示查询页面
                showStep(2);
            }
        }
        // This runs after loadCityRules, so with no plate the form replaces any state set above.
        if (!isPlateNo) {
            //无输入车牌，弹出查询页面
            showStep(2);
        }

        // cityKey follows the city only when a province is known, so the picker gets either both
        // values or neither.
        provinceName = app.getProvince();
        if (StringUtils.isEmpty(provinceName)) {
            provinceName = "";
            cityKey = "";
        } else {
            cityKey = city;
        }
    }

    /**
     * Reads the cache under the same key that onResult2 writes. On a miss it asks the server,
     * using task 230105 when a plate exists so that the query follows the reply, and 230103
     * otherwise. On a hit it shows the tips at once and queries only when a plate exists.
     */
    private void loadCityRules(boolean isPlateNo) {
        cityList = (WzCityListBean) app.appInfo.getObject("WZ_CITY_RLUE_V3_" + city);
        if (cityList == null) {
            showLoading(getString(com.lorvavio.cdd.more.R.string.common_receive_data));
            if (isPlateNo)
                App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getWzCityV3", 230105, SortedParams.buildSortedMap("cId", WzMain.this.findCityCode(city)));
            else
                App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getWzCityV3", 230103, SortedParams.buildSortedMap("cId", WzMain.this.findCityCode(city)));
        } else {
            showRuleTips();
            if (isPlateNo)
                queryViolations();
        }
    }

    /**
     * Sets the hint text for the frame and engine fields from the rules. A required field with
     * length 0 asks for the full number; with length N it asks for the last N characters (N = 6
     * gives "车架号（后6位）"). Flag values other than 0 and 1 leave the hint as it was.
     */
    private void showRuleTips() {
        if (cityList != null) {
            //车架号
            if (cityList.getClassa() == 1) {//0不需要,1需要
                if (cityList.getClassNo() == 0)///0完整,其他后几位
                    wz_query_vin_tip.setText("车架号（完整）");
                else
                    wz_query_vin_tip.setText("车架号（后" + cityList.getClassNo() + "位）");
            }
            if (cityList.getClassa() == 0) {//0不需要,1需要
                wz_query_vin_tip.setText("车架号（选填）");
            }
            //发动机
            if (cityList.getEngine() == 1) {
                if (cityList.getEngineNo() == 0)///0完整,其他后几位
                    wz_query_engine_tip.setText("发动机号（完整）");
                else
                    wz_query_engine_tip.setText("发动机号（后" + cityList.getEngineNo() + "位）");
            }
            if (cityList.getEngine() == 0) {///0不需要，1需要
                wz_query_engine_tip.setText("发动机号（选填）");
            }
        }
    }

    /**
     * Returns an empty string when the input passes, otherwise the message to show. Each failing
     * check overwrites str, so when both numbers fail the engine message is the one returned.
     */
    private String validateInput() {
        String str = "";
        if (StringUtils.isEmpty(this.plateNo) || StringUtils.isEmpty(this.city)) {
            str = "城市或车牌号码不能为空";
        } else if (cityList != null) {
            //车架号
            if (cityList.getClassa() == 1) {//0不需要,1需要
                if (StringUtils.isEmpty(this.frameNo)) {
                    str = "请填写车架号";
                } else {
                    // Only a minimum length is checked: with a rule of 6, "12345" fails while a
                    // full 17-character frame number passes.
                    if (cityList.getClassNo() > 0) {
                        if (frameNo.length() < cityList.getClassNo())
                            str = "车架号长度不符合要求";
                    }
                }
            }
            //发动机
            if (cityList.getEngine() == 1) {///0不需要，1需要
                if (StringUtils.isEmpty(this.engineNo)) {
                    str = "请填写发动机号";
                } else {
                    if (cityList.getEngineNo() > 0) {
                        if (cityList.getEngineNo() > engineNo.length())
                            str = "发动机长度不符合要求";
                    }
                }
            }
        } else {
            str = "规则获取失败";
        }
        return str;
    }

    /**
     * Validates the input, shows the masked plate and the city, switches to the querying state,
     * and sends task 230101 with the plate, frame, engine and city code. Any validation message
     * returns the user to the form.
     */
    private void queryViolations() {
        String str = validateInput();

        if (StringUtils.isEmpty(str)) {
            //开始搜索
            if (StringUtils.isEmpty(findCityCode(this.city)))
                showToast("违章城市查询有误，请重新选择");
            else {
                setMaskedNo(wz_result_no, this.plateNo);
                wz_result_city.setText(this.city);
                showStep(3);

                App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getWzDetailV3", 230101,
                        SortedParams.buildSortedMap("carPlate", this.plateNo, "frameNo", this.frameNo, "engineNo", this.engineNo, "cityId", this.findCityCode(this.city)));
            }
        } else {
            showToast(str);
            showStep(2);
        }
    }



    @OnClick(R.id.btn_back)
    void btn_backClicked() {
        this.finish();
    }

    @OnClick(R.id.wz_query_city_btn)
    void wz_query_city_btnClicked() {
        cityPicker.show(provinceName, cityKey, false);
    }

    @OnClick(R.id.wz_query_sheng)
    void wz_query_shengClicked() {
        ARouter.getInstance().build("/select/car_province2", "m_tool").navigation(this, 1401);
    }


    @OnClick(R.id.wz_query_no_change)
    void wz_query_no_changeClicked() {
        changeCar();
    }

    /**
     * The number, without the separator, must be 6 or 7 characters and start with a letter. The
     * separator is inserted after the first character, so charAt(0) on the raw text still reads
     * the first plate character.
     */
    @OnClick(R.id.btn_query)
    void btn_queryClicked() {
        if (wz_query_no.getText().toString().trim().length() == 0) {
            showToast("车牌号码不能为空");
        } else if (wz_query_no.getText().toString().replace(" • ", "").length() == 6 || wz_query_no.getText().toString().replace(" • ", "").length() == 7) {
            if (!Character.isLetter(wz_query_no.getText().toString().charAt(0))) {
                showToast("车牌号格式错误");
            } else {
                // The full plate is the province character from wz_query_sheng followed by the
                // uppercased number without the separator.
                plateNo = wz_query_sheng.getText().toString().trim() + wz_query_no.getText().toString().trim().replace(" • ", "").toUpperCase();
                frameNo = wz_query_vin.getText().toString().trim().toUpperCase();
                engineNo = wz_query_engine.getText().toString().trim().toUpperCase();
                queryViolations();
            }
        } else {
            showToast("车牌号码长度不正确");
        }
    }

    /**
     * Both question buttons open the same help overlay, which closes on a tap.
     */
    @OnClick(R.id.wz_query_vin_question)
    void wz_query_vin_questionClicked() {
        ActivityUtils.hideKeyboard(this);
        plue_all.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.wz_query_engine_question)
    void wz_query_engine_questionClicked() {
        ActivityUtils.hideKeyboard(this);
        plue_all.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.plue_all)
    void plue_allClicked() {
        plue_all.setVisibility(View.GONE);
    }



    /**
     * With a stored plate and a logged-in user this offers the car list; in any other case it goes
     * back to the form.
     */
    @OnClick(R.id.wz_result_no_choose)
    void wz_result_no_chooseClicked() {
        if (this.isLoggedIn() && !StringUtils.isEmpty(plateNo)) {
            changeCar();
        } else
            showStep(2);
    }

    @OnClick(R.id.wz_result_city_tip)
    void wz_result_city_tipClicked() {
        cityPicker.show(provinceName, cityKey, true);
    }

    @OnClick(R.id.wz_result_city_btn)
    void wz_result_city_btnClicked() {
        cityPicker.show(provinceName, cityKey, true);
    }

    /**
     * Reuses carList unless needCarList marks it as stale, and otherwise fetches task 230106,
     * whose reply opens the list. A user who is not logged in is sent to login with the tag
     * "wz_changeCar".
     */
    private void changeCar() {
        if (this.isLoggedIn()) {
            if (!needCarList && carList != null) {
                openCarList();
            } else {
                showLoading(getString(com.lorvavio.cdd.more.R.string.common_receive_data));
                App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@listUserCar", 230106, null);
            }
        } else {
            openLogin("wz_changeCar");
        }
    }

    private void openCarList() {
        // The current plate goes along so the list screen can mark it; the user's choice comes
        // back as a CarListItem event.
        ARouter.getInstance().build("/wz/car_list", "m_more").withObject("userCarListBean", carList).withString("defualtNo", plateNo).navigation();
    }

    /**
     * Both subscribers run on the main thread because they touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage message) {
        if (message != null) {
            if (message.getType() == 230107)
                needCarList = true;
            if (message.getType() == 10103) {
                showBanners(getBannersByModel(23));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarListItem event) {
        if (event != null) {
            // The chosen car replaces all four query fields. The form is shown first, and
            // loadCityRules(true) then replaces it with a query when the car has both a plate and
            // a city.
            plateNo = event.getCarList().getPlateNo().toUpperCase();
            frameNo = event.getCarList().getFrameNo().toUpperCase();
            engineNo = event.getCarList().getEngineNo().toUpperCase();
            city = event.getCarList().getCity();
            showStep(2);
            if (!StringUtils.isEmpty(plateNo) && !StringUtils.isEmpty(city)) {
                loadCityRules(true);
            }
        }
    }

    /**
     * State 1 is loading, 2 the form, 3 querying, 4 request failure with a retry button, 5 the
     * violation list, 6 no violations, 7 a notice with an optional web link, and 8 a notice with
     * an optional button back to the form. States 6 to 8 read data and state 5 reads data's list,
     * so they are reached only from onResult2; showStep passes null.
     */
    private void showState(int state, WzInfoData data) {
        // Cleared first so that only state 3 leaves it true; the delayed status text in
        // showConnectedLater checks this flag and stays silent once any other state has been
        // shown.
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
                // A stored plate is split into its first character, which goes to the province
                // field, and the rest, which goes masked into the number field (for example a
                // 7-character plate gives 1 plus 6).
                if (plateNo.length() > 1) {
                    wz_query_sheng.setText(plateNo.substring(0, 1));
                    setMaskedPlate(wz_query_no, plateNo.substring(1));
                } else {
                    try {
                        // Maps the current province to its short name through two parallel arrays,
                        // so provinceNames and plateProvinceShort must stay the same length and
                        // order. An index of -1 leaves the field unchanged.
                        int j = DisplayUtil.indexOf(AppConstants.provinceNames, app.getSettings().getProvince());
                        if (j > -1)
                            wz_query_sheng.setText(AppConstants.plateProvinceShort[j]);
                    } catch (Exception e) {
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
                showConnectedLater();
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
                wz_result_none_btn.setOnClickListener(view -> queryViolations());
                break;

            case 5:
                // 有信息
                loading.setVisibility(View.GONE);
                wz_query.setVisibility(View.GONE);
                wz_result.setVisibility(View.VISIBLE);
                wz_result_none.setVisibility(View.GONE);
                wz_result_exist.setVisibility(View.VISIBLE);
                cdd_run.stopAnimation();
                wz_result_exist.removeAllViews();
                // One WzResultItem view is added for each violation; the earlier views are removed
                // first so that a repeat query does not add to them.
                for (int i = 0; i < data.getWzInfos().size(); i++) {
                    WzResultItem temp = new WzResultItem(this);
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
                // The button is shown only when a URL is present, and it opens that URL in the web
                // screen.
                if (StringUtils.isEmpty(data.getUrl())) {
                    wz_result_none_btn.setVisibility(View.GONE);
                } else {
                    wz_result_none_btn.setVisibility(View.VISIBLE);
                    wz_result_none_btn.setText(data.getButton());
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
                    wz_result_none_btn.setOnClickListener(view -> showStep(2));
                }
                break;

            default:
                break;
        }
    }

    /**
     * After 2000 ms the status line changes to a success message, but only if the querying state
     * is still on screen.
     */
    private void showConnectedLater() {
        ThreadUtil.postDelayed("", new Runnable() {
            @Override
            public void run() {
                if (isReady)
                    cdd_run.setUI("连接成功，正在查询违章...");
            }
        }, 2000);
    }

    /**
     * objArr[0] is an error string that is empty on success, and objArr[1] is the response model.
     * dismissLoading is wrapped so that a failure there does not stop the reply handling.
     */
    @Override
    public void onResult2(int taskId, Object... objArr) {
        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (taskId) {

            case 230101:
                // 获取违章信息
                try {
                    String errMsg = (String) objArr[0];
                    if (errMsg.length() == 0) {
                        ComJsonModel comJsonModel = (ComJsonModel) objArr[1];
                        Gson gson = new Gson();
                        // The untyped data is written to JSON and read back so that Gson builds
                        // the typed bean.
                        WzInfoData datas = gson.fromJson(gson.toJson(comJsonModel.getData()), WzInfoData.class);
                        if (datas != null && datas.getCarInfos() != null && datas.getCarInfos().size() != 0) {
                            // Reply types 0 to 3 map to states 5 to 8; any other type leaves the
                            // querying state on screen.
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
                            // A guest's last successful car is always saved locally, while a
                            // logged-in user's car is saved only when no plate is stored yet.
                            if (!isLoggedIn()) {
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
                                if (datas.getCarInfos() == null || datas.getCarInfos().size() <= 0) {
                                    // 添加到服务器
                                    Object sss = SortedParams.buildSortedMap(
                                            "carPlate", mmkv.decodeString("wz_plate_no", ""),
                                            "frameNo", mmkv.decodeString("wz_frame_no", ""),
                                            "engineNo", mmkv.decodeString("wz_engine_no", ""),
                                            "city", mmkv.decodeString("wz_city", ""),
                                            "carId", "0"
                                    );
                                    App.getApiClient().postJson(this, "https://apiv8.service.example/api/user/@postCreateWzCarInfo", 230112, null, gson.toJson(sss));
                                } else {
                                    // TaggedMessage 800001 is posted to other EventBus
                                    // subscribers.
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
                        // Only task 230105 falls back to the form, since that task was meant to
                        // run the query.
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
                            // seconds. Task 230105 then goes on to queryViolations, while
                            // 230103 only refreshes the cache.
                            app.appInfo.put("WZ_CITY_RLUE_V3_" + city, cityList, 3600 * 24 * 10);
                            showRuleTips();
                            if (taskId == 230105)
                                queryViolations();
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
                            needCarList = false;
                            openCarList();
                        }
                    } else {
                        showToast(errMsg);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败，请返回重试230106");
                }
                break;

            // A reply code of 1 posts TaggedMessage 800001 for other subscribers; a null model
            // ends the case with no action.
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
            // 1401 is the province picker started in wz_query_shengClicked. It returns the chosen
            // short name as the intent action, and resultCode 0 (RESULT_CANCELED) is ignored.
            case 1401:
                if (resultCode != 0 && data != null) {
                    wz_query_sheng.setText(data.getAction());
                }
                break;

        }
    }

    /**
     * Masks only text of at least two characters that is not masked yet; for example "A12345" is
     * shown as "A • 12345". A first character that is not a letter shows a toast and leaves the
     * text as it was.
     */
    private void setMaskedPlate(TextView tv, String content) {
        if (content.length() <= 1 || content.contains("•"))
            return;
        String real = content.substring(0, 1);
        if (Character.isLetter(real.charAt(0)))
            tv.setText(real + " • " + content.substring(1));
        else
            showToast("车牌号码不符合规范");
    }

    /**
     * Inserts the separator after the first two characters, for example "XA12345" becomes "XA •
     * 12345". Text of two characters or fewer, or text already masked, is shown as it is.
     */
    private void setMaskedNo(TextView tv, String content) {
        if (content.length() <= 2 || content.contains("•"))
            tv.setText(content);
        else
            tv.setText(content.substring(0, 2) + " • " + content.substring(2));
    }

    // 加载横幅
    public void showBanners(ArrayList<BannerBean> list) {
        if (list != null && list.size() > 0) {
            ImageLoader.loadImageSized(top_bg, list.get(0).getImg(), "-1", "");
            top_bg.setOnClickListener(view -> {
                if (!StringUtils.isEmpty(list.get(0).getLink()))
                    ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", list.get(0).getLink()).navigation();
            });
            EventBus.getDefault().post(new TextItem("1000" + list.get(0).getId()));
        } else {
            ImageLoader.loadImage(top_bg, "res://" + getPackageName() + "/" + com.lorvavio.cdd.more.R.drawable.wz_defaultbg);
        }
    }

    // Returns the code of the first bundled city whose name starts with the same two
    // characters as the given name, or "0" when nothing matches.
    public String findCityCode(String plate) {
        // The bundled city table is the one the city picker holds (CityPickerDialog.SUPPORT_CITIES).
        // Only each entry's CName and CCode are read below, and the top-level Code and Msg are
        // ignored. Entry order matters because the lookup returns the first hit. Within a province,
        // entries are ordered by the PY letter, so a reorder can change which code a shared
        // two-character prefix resolves to.
        // The whole table is parsed again with Gson on every call, and nothing is cached.
        // getData() gives null if the "Data" key is missing, which the next check handles.
        List<SupportCity> data = new Gson().fromJson(CityPickerDialog.SUPPORT_CITIES, SupportCityList.class).getData();
        if (data == null || data.size() == 0) {
            return "0";
        }

        // Both the argument and each CName need at least two characters, because substring(0, 2)
        // throws on anything shorter.
        for (SupportCity city : data) {
            if (city.getCName().substring(0, 2).equals(plate.substring(0, 2))) {
                return city.getCCode() + "";
            }
        }

        return "0";
    }

    /**
     * Sends a null data, so it is only used for states that do not read data.
     */
    private void showStep(int step) {
        showState(step, null);
    }

}
