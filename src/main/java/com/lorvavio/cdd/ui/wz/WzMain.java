package com.lorvavio.cdd.ui.wz;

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
import com.lorvavio.R;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.CarListItem;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.wz.widget.picker.CityPickerDialog;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.common.util.MaskTransformation;
import com.lorvavio.common.webapi.bean.UserCarListBean;
import com.lorvavio.common.webapi.bean.WzInfoData;
import com.lorvavio.common.webapi.bean.newbean.WzCityListBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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

    private CityPickerDialog cityPicker;

    private boolean isReady = false;
    private boolean needCarList = true;
    private UserCarListBean carList = null;
    private WzCityListBean cityList = null;
    private String provinceName = "";
    private String cityKey = "";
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
        ARouter.getInstance().inject(this);

        if (isTranslucentStatus()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            title_orange.setLayoutParams(params);
        }
        // The title bar starts fully transparent (alpha 0) over the orange colour; only its colour
        // channels are set here, so anything that later fades it in must raise the alpha.
        title_orange.setBackgroundColor(Color.argb(0, 255, 145, 0));

        showStep(1);

        ActivityUtils.hideKeyboard(this);

        wz_query_no.setTransformationMethod(new MaskTransformation());
        wz_query_vin.setTransformationMethod(new MaskTransformation());
        wz_query_engine.setTransformationMethod(new MaskTransformation());

        wz_query_no.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                //失去焦点
                String no = wz_query_no.getText().toString().trim();
                setMaskedPlate(wz_query_no, no);
            } else {
                // Regaining focus strips the " • " separator that the masked display adds, so the
                // user edits the raw plate text; losing focus masks it again.
                wz_query_no.setText(wz_query_no.getText().toString().replace(" • ", ""));
            }
        });

        switchTab(getBannerList(23));

        cityPicker = new CityPickerDialog(this, (provinceName, cityName, loop) -> {
            // An empty city name from the picker keeps the previous city, but cityKey below is
            // still overwritten with the empty name.
            if (!StringUtils.isEmpty(cityName)) {
                this.city = cityName;
            }
            this.provinceName = provinceName;
            this.cityKey = cityName;
            showLoading(getString(com.lorvavio.cdd.more.R.string.common_receive_data));
            if (!loop) {
                // Request code 230103 only loads the city rules; 230105 (the loop case, re-picked
                // from the result screen) is the code used when a plate is already known, so the
                // response handler can go on to run the query.
                App.getApi().request(this, "https://apiv8.carservice.example/api/user/@getWzCityV3", 230103, SortedParams.buildSortedMap("cId", this.findCityCode(WzMain.this.city)));
            } else {
                App.getApi().request(this, "https://apiv8.carservice.example/api/user/@getWzCityV3", 230105, SortedParams.buildSortedMap("cId", this.findCityCode(WzMain.this.city)));
            }
            wz_query_city_tv.setText(WzMain.this.city);
        });
        cityPicker.setLoop(false);

        //判断缓存
        if (StringUtils.isEmpty(plateNo))
            plateNo = kv.decodeString("wz_plate_no", "");
        if (StringUtils.isEmpty(frameNo))
            frameNo = kv.decodeString("wz_frame_no", "");
        if (StringUtils.isEmpty(engineNo))
            engineNo = kv.decodeString("wz_engine_no", "");
        if (StringUtils.isEmpty(city))
            city = kv.decodeString("wz_city", "").replace("市", "");
        boolean isPlateNo = !StringUtils.isEmpty(plateNo);

        // A city from the cache or from app.getUserToken() loads the rules for that city; with no
        // city at all the input form is shown instead.
        if (!StringUtils.isEmpty(city)) {
            showLocationFailedDialog(isPlateNo);
        } else {
            city = app.getUserToken().replace("市", "");
            if (!StringUtils.isEmpty(city)) {
                showLocationFailedDialog(isPlateNo);
            } else {
                //显示查询页面
                showStep(2);
            }
        }
        // Without a plate the form is shown even after the rules request has started, so
        // showStep(2) can follow the call above.
        if (!isPlateNo) {
            //无输入车牌，弹出查询页面
            showStep(2);
        }

        // A province name is kept only together with a city key; if it is empty, both are cleared
        // so the picker opens with nothing preselected.
        provinceName = app.getUserName();
        if (StringUtils.isEmpty(provinceName)) {
            provinceName = "";
            cityKey = "";
        } else {
            cityKey = city;
        }
    }

    /**
     * Rules are cached in app.appInfo under "WZ_CITY_RLUE_V3_" plus the city. On a cache hit the
     * hints are set at once and, with a plate, the query runs straight away; on a miss they are
     * fetched first.
     */
    private void showLocationFailedDialog(boolean isPlateNo) {
        cityList = (WzCityListBean) app.appInfo.get("WZ_CITY_RLUE_V3_" + city);
        if (cityList == null) {
            showLoading(getString(com.lorvavio.cdd.more.R.string.common_receive_data));
            if (isPlateNo)
                App.getApi().request(this, "https://apiv8.carservice.example/api/user/@getWzCityV3", 230105, SortedParams.buildSortedMap("cId", WzMain.this.findCityCode(city)));
            else
                App.getApi().request(this, "https://apiv8.carservice.example/api/user/@getWzCityV3", 230103, SortedParams.buildSortedMap("cId", WzMain.this.findCityCode(city)));
        } else {
            openCleanSetting();
            if (isPlateNo)
                openBrandSelect();
        }
    }

    /**
     * classa and engine say whether the frame and engine numbers are needed (1) or optional (0).
     * classNo and engineNo give how many trailing characters are needed, with 0 meaning the whole
     * number. For example, classNo 6 shows "车架号（后6位）".
     */
    private void openCleanSetting() {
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
     * This returns an error message, or an empty string when the input passes. Later checks
     * overwrite earlier ones, so when several fail only the last message is shown. A length check
     * only asks for at least N characters; for example, with classNo 6 a 17-character frame number
     * passes.
     */
    private String openBrandNearby() {
        String str = "";
        if (StringUtils.isEmpty(this.plateNo) || StringUtils.isEmpty(this.city)) {
            str = "城市或车牌号码不能为空";
        } else if (cityList != null) {
            //车架号
            if (cityList.getClassa() == 1) {//0不需要,1需要
                if (StringUtils.isEmpty(this.frameNo)) {
                    str = "请填写车架号";
                } else {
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

    private void openBrandSelect() {
        String str = openBrandNearby();

        if (StringUtils.isEmpty(str)) {
            //开始搜索
            if (StringUtils.isEmpty(findCityCode(this.city)))
                showToast("违章城市查询有误，请重新选择");
            else {
                setMaskedNo(wz_result_no, this.plateNo);
                wz_result_city.setText(this.city);
                showStep(3);

                // Request 230101 sends the full plate including the province prefix, plus the
                // frame and engine numbers and the city id.
                App.getApi().request(this, "https://apiv8.carservice.example/api/user/@getWzDetailV3", 230101,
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
        openNearbyType7();
    }

    @OnClick(R.id.btn_query)
    void btn_queryClicked() {
        if (wz_query_no.getText().toString().trim().length() == 0) {
            showToast("车牌号码不能为空");
        } else if (wz_query_no.getText().toString().replace(" • ", "").length() == 6 || wz_query_no.getText().toString().replace(" • ", "").length() == 7) {
            // This checks the first character of the text as displayed, which must be a letter
            // (the city code letter after the province).
            if (!Character.isLetter(wz_query_no.getText().toString().charAt(0))) {
                showToast("车牌号格式错误");
            } else {
                // The province label from wz_query_sheng is put in front of the typed characters
                // to build the stored plate.
                plateNo = wz_query_sheng.getText().toString().trim() + wz_query_no.getText().toString().trim().replace(" • ", "").toUpperCase();
                frameNo = wz_query_vin.getText().toString().trim().toUpperCase();
                engineNo = wz_query_engine.getText().toString().trim().toUpperCase();
                openBrandSelect();
            }
        } else {
            showToast("车牌号码长度不正确");
        }
    }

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



    @OnClick(R.id.wz_result_no_choose)
    void wz_result_no_chooseClicked() {
        // Only a logged-in user with a known plate can switch to a saved car; otherwise the form
        // is shown so the plate can be typed.
        if (this.isLogin() && !StringUtils.isEmpty(plateNo)) {
            openNearbyType7();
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
     * The car list is fetched again whenever needCarList is set, which a 230107 event does, or
     * when nothing is held yet. Otherwise the list already held is reused. Guests are sent to
     * login tagged "wz_changeCar".
     */
    private void openNearbyType7() {
        if (this.isLogin()) {
            if (!needCarList && carList != null) {
                openNearbyType6();
            } else {
                showLoading(getString(com.lorvavio.cdd.more.R.string.common_receive_data));
                App.getApi().request(this, "https://apiv8.carservice.example/api/user/@listUserCar", 230106, null);
            }
        } else {
            openLogin("wz_changeCar");
        }
    }

    private void openNearbyType6() {
        ARouter.getInstance().build("/wz/car_list", "m_more").withObject("userCarListBean", carList).withString("defualtNo", plateNo).navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage message) {
        if (message != null) {
            // Type 230107 marks the saved car list as stale so the next change-car action fetches
            // it again; 10103 reloads banner 23.
            if (message.getType() == 230107)
                needCarList = true;
            if (message.getType() == 10103) {
                switchTab(getBannerList(23));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarListItem event) {
        if (event != null) {
            // The plate, frame and engine numbers are upper-cased to match what manual entry
            // produces. The city is taken as given, and the query only runs when both the plate
            // and the city are present.
            plateNo = event.getCarList().getPlateNo().toUpperCase();
            frameNo = event.getCarList().getFrameNo().toUpperCase();
            engineNo = event.getCarList().getEngineNo().toUpperCase();
            city = event.getCarList().getCity();
            showStep(2);
            if (!StringUtils.isEmpty(plateNo) && !StringUtils.isEmpty(city)) {
                showLocationFailedDialog(true);
            }
        }
    }

    private void showStep(int step) {
        showState(step, null);
    }

}
