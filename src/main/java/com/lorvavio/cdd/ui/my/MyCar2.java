/*
 * Edits one of the user's cars, or adds a new one when no car id was routed in. In edit mode it
 * requests the user's car list, picks the entry whose id equals carId and copies the plate, frame
 * and engine numbers, registration date, model names and license state into the form. Choices made
 * on other screens come back through EventBus events (brand/model), onActivityResult (plate
 * prefix) and UploadEvent (fields parsed from an uploaded image). saveCar validates and posts the
 * form, and every network reply arrives in onResult2 keyed by request id. carBean holds the loaded
 * car so that hasChanges can decide whether leaving should first offer to save.
 */
package com.lorvavio.cdd.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.common.UploadBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.AutoModelsItem;
import com.lorvavio.cdd.event.CarModelItem;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.my.widget.DatePicker;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.constant.AppConstants;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.util.MaskTransformation;
import com.lorvavio.common.webapi.bean.UserCarListBean;
import com.lorvavio.common.webapi.bean.newbean.CarEditBean;
import com.lorvavio.common.webapi.bean.rental.CarListBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.event.UploadEvent;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.ui.dialog.DialogTwoBtn;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.PlateNumberValidator;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/car_edit", group = "m_my", extras = 1)
public class MyCar2 extends AbsBackView implements TextView.OnEditorActionListener, ApiCallback {
    /**
     * Views are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R2.id.et_chepaihao)
    EditText et_chepaihao;
    @BindView(R2.id.et_chejiahao)
    EditText et_chejiahao;
    @BindView(R2.id.et_fadongji)
    EditText et_fadongji;
    @BindView(R2.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R2.id.tv_car_date)
    TextView tv_car_date;
    @BindView(R2.id.top_bg)
    SimpleDraweeView top_bg;
    @BindView(R2.id.btn_sheng)
    TextView btn_sheng;
    @BindView(R2.id.btn_save)
    Button btn_save;
    @BindView(R2.id.title_bar)
    TitleBar title_bar;
    @BindView(R2.id.pop)
    RelativeLayout pop;
    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R2.id.cdd_run)
    CddRun cdd_run;
    @BindView(R2.id.btn_upload)
    Button btn_upload;
    @BindView(R2.id.btn_more)
    TextView btn_more;
    @BindView(R2.id.ll_more)
    LinearLayout ll_more;

    /**
     * Registration date as yyyy-MM-dd used to position the date picker; set to today in onCreate,
     * then replaced by the picker's choice or the shown date text.
     */
    private String regDate = "";
    private DatePicker datePicker;
    /**
     * The list entry whose id matched carId; null until the 210201 reply finds it, which makes
     * confirmDeleteCar do nothing and hasChanges report no change for an existing car.
     */
    private CarListBean carBean = null;
    /**
     * Sent as "id" in the save request: 0 for a new car, otherwise the routed carId.
     */
    private int editCarId = 0;
    /**
     * Failure reason copied from a car whose license state is 3, shown by showAuditFailure.
     */
    private String auditMsg = "";
    /**
     * Model and detail ids sent with a save; -1 until a car is loaded or a model is picked, and
     * compared against carBean in hasChanges.
     */
    private int modelId = -1;
    private int detailId = -1;
    /**
     * Brand selection from the last CarModelItem with count 2; it only reaches modelId, detailId
     * and the shown text when an AutoModelsItem or a 210210 message commits it.
     */
    private int brandId = -1;
    private String brandName = "";
    private String modelName = "";

    /**
     * Set by ARouter injection from the "carId" extra; -1 means the screen is adding a new car.
     */
    @Autowired
    int carId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_car2);
        ButterKnife.bind(this);
        // Injection must run before the carId check below, otherwise carId is still -1 and the
        // screen always opens in add mode.
        ARouter.getInstance().inject(this);
        // The title bar's back button takes the same path as the system back key.
        title_bar.setLeftListener(view -> {
            if (hasChanges()) {
                confirmSaveChanges();
            } else {
                finish();
            }
        });
        empty_error_view.setConfig("暂无车辆", R.drawable.icon_voucher_error, "添加车辆",
                "加载失败", R.drawable.icon_voucher_error, "");
        // Retry re-issues the same list request with id 210201, whose reply is handled in
        // onResult2.
        empty_error_view.setOnErrorClickListener(view -> {
            cdd_run.startAnimation();
            App.getApiClient().get(MyCar2.this,
                    "https://apiv8.carservice.example/api/user/@listUserCar",
                    210201, null);
        });
        if (carId != -1) {
            title_bar.setTitleText("我的爱车");
            // The delete icon is offered only when the id stored under "hasCarId" (default 0)
            // differs from this car's id.
            if (mmkv.decodeInt("hasCarId", 0) != carId) {
                title_bar.setRightImageResource(R.drawable.icon_title_del);
                title_bar.setRightImgListener(view -> confirmDeleteCar());
            }
            editCarId = carId;
            cdd_run.startAnimation();
            App.getApiClient().get(MyCar2.this,
                    "https://apiv8.carservice.example/api/user/@listUserCar",
                    210201, null);
        } else {
            // Add mode: no license state to show, extra fields collapsed behind the "more" toggle,
            // and the top image invites an upload.
            cdd_run.stopAnimation();
            title_bar.setTitleText("我的爱车");
            btn_upload.setVisibility(View.GONE);
            ll_more.setVisibility(View.GONE);
            btn_more.setVisibility(View.VISIBLE);
            loadTopBg(true, "", "");
        }
        ActivityUtils.init(MyCar2.this);
        // The date picker's upper bound is now; regDate keeps only the part before the space, i.e.
        // the yyyy-MM-dd date.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        regDate = date.split(" ")[0];
        datePicker = new DatePicker(this, (year, month, day, selectDate) -> {
            regDate = selectDate;
            tv_car_date.setText(regDate);
        }, "1990-01-01", date);
        datePicker.showSpecificTime(false);
        datePicker.setIsLoop(false);
        // An empty plate makes getProvinceAbbr fall back to the cached province's abbreviation or
        // the fixed default.
        btn_sheng.setText(getProvinceAbbr(""));
        // The plate field is normally empty here, so this formats nothing; formatting otherwise
        // happens when the field loses focus.
        formatPlateNo(et_chepaihao.getText().toString());
        et_chepaihao.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                formatPlateNo(et_chepaihao.getText().toString().trim());
            }
        });
        et_chepaihao.setTransformationMethod(new MaskTransformation());
        et_chejiahao.setTransformationMethod(new MaskTransformation());
        et_fadongji.setTransformationMethod(new MaskTransformation());
        et_chepaihao.setOnEditorActionListener(this);
    }

    /**
     * Any editor action on the plate field reveals the frame and engine section and moves focus to
     * the frame number; returning true consumes the action so the keyboard's default handling does
     * not run.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        btn_more.setVisibility(View.GONE);
        ll_more.setVisibility(View.VISIBLE);
        et_chejiahao.setFocusable(true);
        et_chejiahao.setFocusableInTouchMode(true);
        et_chejiahao.requestFocus();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (hasChanges()) {
            confirmSaveChanges();
        } else {
            finish();
        }
    }

    @OnClick(R2.id.btn_sheng)
    void btn_shengClicked() {
        // Request code 1102 is matched in onActivityResult, where the chosen abbreviation arrives
        // as the result intent's action.
        ARouter.getInstance().build("/select/car_province2", "m_tool")
                .navigation(MyCar2.this, 1102);
    }

    @OnClick(R2.id.btn_car_type)
    void btn_car_typeClicked() {
        // The brand picker's choices come back as CarModelItem and AutoModelsItem events rather
        // than as an activity result.
        ARouter.getInstance().build("/select/brand", "m_tool")
                .withInt("type", 2)
                .withBoolean("isOnlyBrand", false)
                .navigation();
    }

    @OnClick(R2.id.btn_car_date)
    void btn_car_dateClicked() {
        try {
            // Splitting on "-" and parsing month and day as integers makes malformed text throw
            // (fewer than three parts or non-numeric pieces), which falls back to today's date.
            if (tv_car_date.getText().toString().trim().length() > 0) {
                String tempDate[] = tv_car_date.getText().toString().split("-");
                int m = Integer.valueOf(tempDate[1]);
                int d = Integer.valueOf(tempDate[2]);
                if (m < 10) {
                    regDate = tempDate[0] + "-" + tempDate[1];
                } else {
                    regDate = tempDate[0] + "-" + tempDate[1];
                }
                if (d < 10) {
                    regDate += "-" + tempDate[2];
                } else {
                    regDate += "-" + tempDate[2];
                }
            }
        } catch (Exception e) {
            regDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()).split(" ")[0];
        }
        datePicker.show(regDate);
    }

    @OnClick(R2.id.btn_more)
    void btn_moreClicked() {
        btn_more.setVisibility(View.GONE);
        ll_more.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.btn_save)
    void btn_saveClicked() {
        saveCar();
    }

    private void saveCar() {
        // The plate field shows a " • " separator added by formatPlateNo, so it is removed before
        // checking; frame and engine numbers have every space stripped.
        String u_car1 = btn_sheng.getText().toString().trim();
        String u_car2 = et_chepaihao.getText().toString().replace(" • ", "").trim();
        String u_car3 = et_chejiahao.getText().toString().replace(" ", "");
        String u_car4 = et_fadongji.getText().toString().replace(" ", "");
        String u_car5 = tv_car_date.getText().toString().trim();

        // The plate without its province prefix must be 6 or 7 characters and start with a letter,
        // e.g. "A • 12345" becomes "A12345", length 6, accepted.
        if (StringUtils.isEmpty(u_car2)) {
            showToast("请填写车牌号");
            return;
        } else if (u_car2.length() != 6 && u_car2.length() != 7) {
            showToast("车牌号错误");
            return;
        } else {
            if (!Character.isLetter(u_car2.charAt(0))) {
                showToast("车牌号格式错误");
                return;
            }
        }

        // A non-empty frame number is rejected if it contains I, O or Q in either case.
        if (!StringUtils.isEmpty(u_car3) && (u_car3.contains("I") || u_car3.contains("i") || u_car3.contains("O") || u_car3.contains("o") || u_car3.contains("Q") || u_car3.contains("q"))) {
            showToast("车架号中不会含有字母I、O、Q哦，请检查是否和数字1、0混淆了");
            return;
        }

        // The date is read as midnight of that day, so today is still accepted and only a future
        // date is refused; a parse failure is only logged and the save continues.
        if (!u_car5.equals("")) {
            try {
                SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date t1 = ft.parse(u_car5 + " 00:00");
                Date t2 = new Date(System.currentTimeMillis());
                long diff = t2.getTime() - t1.getTime();
                if (diff < 0) {
                    showToast("注册时间必须早于当前时间!");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The button stays disabled until onResult2 handles the 210208 reply and re-enables it.
        btn_save.setClickable(false);
        btn_save.setText("保存中");
        title_bar.hideRightImage();
        // plateNo joins the prefix and the plate, e.g. a one-character prefix plus "A12345" gives
        // 7 characters; ids are sent as strings and a new car sends id "0".
        App.getApiClient().postJson(MyCar2.this,
                "https://apiv8.carservice.example/api/user/@updateCarInfoV2",
                210208, null, gson.toJson(SortedParams.buildSortedMap(
                        "plateNo", u_car1 + u_car2, "frameNo", u_car3, "engineNo", u_car4,
                        "registDate", u_car5, "detailId", String.valueOf(detailId),
                        "modelId", String.valueOf(modelId), "id", editCarId + "")));
    }

    /**
     * The second button opens the upload selector with type "-6", the same type the UploadEvent
     * handler listens for.
     */
    private void showAuditFailure() {
        DialogTwoBtn.newInstance("审核失败原因：", auditMsg, "取消", "重新上传", (v, d) -> {
            d.dismiss();
        }, (v, d) -> {
            ARouter.getInstance().build("/util/upload_select", "m_tool")
                    .withString("type", "-6")
                    .navigation();
            d.dismiss();
        }).show(MyCar2.this.getSupportFragmentManager(), "dialog");
    }

    /**
     * 加载顶部图
     */
    private void loadTopBg(boolean isUpload, String imgurl, String link) {
        // Upload mode shows a bundled prompt image whose tap opens the upload selector; each
        // branch sets a new click listener so an earlier one never survives.
        if (isUpload) {
            ImageLoader.loadImage(top_bg, "res://" + getPackageName() + "/" + R.drawable.my_car_upload_bg);
            top_bg.setOnClickListener(v -> ARouter.getInstance()
                    .build("/util/upload_select", "m_tool")
                    .withString("type", "-6")
                    .navigation());
        } else {
            if (StringUtils.isEmpty(imgurl)) {
                ImageLoader.loadImage(top_bg, "res://" + getPackageName() + "/" + R.drawable.defaultbg_carwash);
                top_bg.setOnClickListener(v -> {
                });
            } else {
                // A remote image is loaded at the screen density's size, and a tap opens the web
                // screen only when a link was supplied.
                ImageLoader.loadImageSized(top_bg, imgurl, "0", getDpiName());
                top_bg.setOnClickListener(v -> {
                    if (!StringUtils.isEmpty(link)) {
                        ARouter.getInstance().build("/web/main", "m_main")
                                .withString("defaultUrl", link).navigation();
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadEvent event) {
        try {
            if (event != null) {
                // Only uploads of type "-6" are handled here; a null event type throws and ends in
                // the failure toast below.
                if (event.getType().equals("-6")) {
                    if (StringUtils.isEmpty(event.getResponse())) {
                        showToast("T_T 识别失败了，请重新上传");
                        return;
                    }
                    Gson parser = new Gson();
                    ComJsonModel model = parseComJson(event.getResponse());
                    // The generic data object is written back to JSON and read again as
                    // UploadBean; an empty image URL counts as a failed recognition.
                    UploadBean bannerBean = parser.fromJson(parser.toJson(model.getData()), UploadBean.class);
                    if (StringUtils.isEmpty(bannerBean.getImgUrl())) {
                        MobclickAgent.onEvent(MyCar2.this, "172", "识别失败，没有图片地址");
                        showToast("T_T 识别失败了，请重新上传");
                        return;
                    }
                    EventBus.getDefault().post(new TaggedMessage(210205, "refresh"));
                    // A usable result marks the license as under review in the same style
                    // fillCarInfo uses for state 1, with a no-op click listener replacing any
                    // earlier one.
                    btn_upload.setVisibility(View.VISIBLE);
                    btn_upload.setText("审核中");
                    btn_upload.setTextColor(getResources().getColor(R.color.text_com3));
                    btn_upload.setBackgroundResource(R.drawable.bg_ed_r_180);
                    btn_upload.setPadding(DisplayUtil.dip2px(MyCar2.this, 6.0F), 0, DisplayUtil.dip2px(MyCar2.this, 6.0F), 0);
                    btn_upload.setOnClickListener(v -> {
                    });
                    // A recognised plate is applied only when valid: its first character goes to
                    // the province button and the rest to the plate field, which is then
                    // formatted.
                    if (PlateNumberValidator.isValidPlateNumber(bannerBean.getCarNo())) {
                        MobclickAgent.onEvent(MyCar2.this, "172", "识别成功");
                        showToast("识别成功");
                        btn_sheng.setText(getProvinceAbbr(bannerBean.getCarNo()));
                        et_chepaihao.setText(bannerBean.getCarNo().substring(1));
                        formatPlateNo(et_chepaihao.getText().toString());
                    }
                    if (!StringUtils.isEmpty(bannerBean.getFrameNo())) {
                        et_chejiahao.setText(bannerBean.getFrameNo());
                    }
                    if (!StringUtils.isEmpty(bannerBean.getEngineNo())) {
                        et_fadongji.setText(bannerBean.getEngineNo());
                    }
                    if (bannerBean.getRegDate() != null) {
                        // Only an 8-character yyyyMMdd date is used, split at positions 4 and 6
                        // into yyyy-MM-dd; any other length leaves the date unchanged.
                        if (bannerBean.getRegDate().length() == 8) {
                            tv_car_date.setText(bannerBean.getRegDate().substring(0, 4) + "-" + bannerBean.getRegDate().substring(4, 6) + "-" + bannerBean.getRegDate().substring(6, 8));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.onEvent(MyCar2.this, "172", "识别失败，EX");
            showToast("T_T 识别失败了，请重新上传");
        }
    }

    /**
     * 显示默认顶部图
     */
    private void showDefaultTopBg() {
        ImageLoader.loadImage(top_bg, "res://" + getPackageName() + "/" + R.drawable.defaultbg_carwash);
        top_bg.setOnClickListener(v -> {
        });
    }

    /**
     * A banner is used only when exactly one is given and it has an image; its id is posted as a
     * TextItem prefixed with "1000", e.g. id 7 gives "10007". Every other case shows the default
     * image.
     */
    public void onBannerLoaded(ArrayList<BannerBean> datas) {
        if (datas != null) {
            if (datas.size() == 1) {
                if (!StringUtils.isEmpty(datas.get(0).getImg())) {
                    loadTopBg(false, datas.get(0).getImg(), datas.get(0).getLink());
                    EventBus.getDefault().post(new TextItem("1000" + datas.get(0).getId()));
                } else {
                    showDefaultTopBg();
                }
            } else {
                showDefaultTopBg();
            }
        } else {
            showDefaultTopBg();
        }
    }

    private void confirmDeleteCar() {
        // Deletion needs the loaded car's id, so nothing happens until the list reply has set
        // carBean.
        if (carBean == null) return;
        DialogTwoBtn.newInstance("提示", "确认删除?", (v, d) -> {
            showLoading(getString(R.string.common_receive_data));
            // The delete reply comes back to onResult2 under request id 210206.
            App.getApiClient().postJson(MyCar2.this,
                    "https://apiv8.carservice.example/api/user/@updateCarInfo",
                    210206, null, gson.toJson(SortedParams.buildSortedMap("id", carBean.getId() + "", "oper", "delete")));
            d.dismiss();
        }, (v, d) -> d.dismiss()).show(MyCar2.this.getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onResult2(int requestId, Object... obj) {
        try {
            try {
                dismissLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // obj[0] is the error message, empty on success, and obj[1] the parsed reply; a failed
            // cast or missing element is caught by the outer catch and only logged.
            String msg = (String) obj[0];
            // Both the delete and the save reply re-enable the save button, whatever their
            // outcome.
            if (requestId == 210206 || requestId == 210208) {
                btn_save.setClickable(true);
                btn_save.setText("保存");
            }
            switch (requestId) {
                case 210201:
                    // The loop fills the form only for the entry whose id equals carId; if none
                    // matches, nothing is filled and carBean stays null.
                    cdd_run.stopAnimation();
                    try {
                        if (msg.length() == 0) {
                            ComJsonModel model = (ComJsonModel) obj[1];
                            Gson parser = new Gson();
                            UserCarListBean bean = parser.fromJson(parser.toJson(model.getData()), UserCarListBean.class);
                            if (bean != null && bean.getCarList().size() > 0) {
                                empty_error_view.hide();
                                for (int i = 0; i < bean.getCarList().size(); i++) {
                                    if (carId == bean.getCarList().get(i).getId()) {
                                        fillCarInfo(bean.getCarList().get(i));
                                        this.carBean = bean.getCarList().get(i);
                                        // A car that already has a frame or engine number shows
                                        // the extra section expanded.
                                        if (!StringUtils.isEmpty(carBean.getFrameNo()) || !StringUtils.isEmpty(carBean.getEngineNo())) {
                                            ll_more.setVisibility(View.VISIBLE);
                                            btn_more.setVisibility(View.GONE);
                                        }
                                        // If any field is still empty and no license has been
                                        // uploaded (state 0), the top image asks for an upload;
                                        // otherwise banners for position 56 are shown.
                                        if (StringUtils.isEmpty(carBean.getPlateNo()) || StringUtils.isEmpty(carBean.getBrandName()) ||
                                                StringUtils.isEmpty(carBean.getFrameNo()) || StringUtils.isEmpty(carBean.getEngineNo()) ||
                                                StringUtils.isEmpty(carBean.getRegistDate())) {
                                            if (carBean.getDrivingLicenseState() == 0) {
                                                loadTopBg(true, "", "");
                                            } else {
                                                onBannerLoaded(getBannersByModel(56));
                                            }
                                        } else {
                                            onBannerLoaded(getBannersByModel(56));
                                        }
                                        return;
                                    }
                                }
                            } else {
                                empty_error_view.showError();
                                showToast("数据有误210201，请返回重试");
                            }
                        } else {
                            empty_error_view.showError();
                            showToast(msg);
                        }
                    } catch (Exception e) {
                        empty_error_view.showError();
                        showToast("数据获取失败210201，请返回重试");
                    }
                    break;
                case 210206:
                    try {
                        ComJsonModel model = (ComJsonModel) obj[1];
                        if (model == null) {
                            showToast("数据获取失败，请返回重试");
                            return;
                        }
                        // Code 1 means success: two refresh messages are posted for other screens
                        // and this screen closes.
                        if (model.getCode() == 1) {
                            EventBus.getDefault().post(new TaggedMessage(800001));
                            EventBus.getDefault().post(new TaggedMessage(210205, "refresh"));
                            finish();
                        } else {
                            showToast(model.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 210208:
                    try {
                        ComJsonModel model = (ComJsonModel) obj[1];
                        if (model == null) {
                            showToast("数据获取失败，请返回重试");
                            return;
                        }
                        if (model.getCode() == 1) {
                            try {
                                Gson parser = new Gson();
                                CarEditBean bannerBean = parser.fromJson(parser.toJson(model.getData()), CarEditBean.class);
                                // When the reply reports maintenance status 1, a dialog offers two
                                // choices, and each posts request 210209 with the same car id and
                                // a type of "2" or "1" depending on the button.
                                if (bannerBean.getMaintenanceInfoStatus() == 1) {
                                    DialogTwoBtn.newInstance("提示", bannerBean.getPopMsg(), "迁移", "不迁移", (v, d) -> {
                                        showLoading(getString(R.string.common_receive_data));
                                        App.getApiClient().postJson(MyCar2.this,
                                                "https://apiv8.carservice.example/api/user/@updateUserCarMaintenance",
                                                210209, null, parser.toJson(SortedParams.buildSortedMap(
                                                        "carId", bannerBean.getCardId() + "",
                                                        "type", "2")));
                                    }, (v, d) -> {
                                        showLoading(getString(R.string.common_receive_data));
                                        App.getApiClient().postJson(MyCar2.this,
                                                "https://apiv8.carservice.example/api/user/@updateUserCarMaintenance",
                                                210209, null, parser.toJson(SortedParams.buildSortedMap(
                                                        "carId", bannerBean.getCardId() + "",
                                                        "type", "1")));
                                    }, false).show(MyCar2.this.getSupportFragmentManager(), "dialog");
                                } else {
                                    EventBus.getDefault().post(new TaggedMessage(800001));
                                    EventBus.getDefault().post(new TaggedMessage(210205, "refresh"));
                                    finish();
                                }
                            } catch (Exception ne) {
                                EventBus.getDefault().post(new TaggedMessage(800001));
                                EventBus.getDefault().post(new TaggedMessage(210205, "refresh"));
                                finish();
                            }
                        } else {
                            showToast(model.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 210209:
                    try {
                        ComJsonModel model = (ComJsonModel) obj[1];
                        if (model == null) {
                            showToast("数据获取失败，请返回重试");
                            return;
                        }
                        // Same success handling as a delete: refresh messages, then finish.
                        if (model.getCode() == 1) {
                            EventBus.getDefault().post(new TaggedMessage(800001));
                            EventBus.getDefault().post(new TaggedMessage(210205, "refresh"));
                            finish();
                        } else {
                            showToast(model.getMsg());
                        }
                    } catch (Exception e) {
                        showToast("数据获取失败，请返回重试");
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充车辆信息
     */
    private void fillCarInfo(CarListBean carListBean) {
        switch (carListBean.getDrivingLicenseState()) {
            case 0://0上传行驶证；1认证中（审核中）；2已认证(已确认)（审核成功）；3行驶证审核失败
                btn_upload.setVisibility(View.GONE);
                break;
            case 1:
                btn_upload.setVisibility(View.VISIBLE);
                btn_upload.setText("审核中");
                btn_upload.setTextColor(getResources().getColor(R.color.text_com3));
                btn_upload.setBackgroundResource(R.drawable.bg_ed_r_180);
                btn_upload.setPadding(DisplayUtil.dip2px(MyCar2.this, 6.0F), 0, DisplayUtil.dip2px(MyCar2.this, 6.0F), 0);
                // The no-op listener replaces the click handler that state 3 may have set earlier.
                btn_upload.setOnClickListener(v -> {

                });
                break;
            case 2:
                btn_upload.setVisibility(View.VISIBLE);
                btn_upload.setText("已认证");
                btn_upload.setTextColor(getResources().getColor(R.color.text_com5));
                btn_upload.setBackgroundResource(R.drawable.bg_w_r_180_s_com5);
                btn_upload.setPadding(DisplayUtil.dip2px(MyCar2.this, 6.0F), 0, DisplayUtil.dip2px(MyCar2.this, 6.0F), 0);
                btn_upload.setOnClickListener(v -> {

                });
                break;
            case 3:
                // In state 3 a tap shows the stored reason when there is one, and otherwise goes
                // straight to a new upload.
                auditMsg = carListBean.getDefaultMsg();
                btn_upload.setVisibility(View.VISIBLE);
                btn_upload.setText("审核失败");
                btn_upload.setTextColor(getResources().getColor(R.color.text_com3));
                btn_upload.setBackgroundResource(R.drawable.bg_ed_r_180);
                btn_upload.setPadding(DisplayUtil.dip2px(MyCar2.this, 6.0F), 0, DisplayUtil.dip2px(MyCar2.this, 6.0F), 0);
                btn_upload.setOnClickListener(v -> {
                    if (!StringUtils.isEmpty(auditMsg)) {
                        showAuditFailure();
                    } else {
                        ARouter.getInstance().build("/util/upload_select", "m_tool")
                                .withString("type", "-6")
                                .navigation();
                    }
                });
                break;
            default:
                break;
        }

        // Storing the loaded ids makes them equal carBean's right after filling, so hasChanges
        // starts out false.
        detailId = carListBean.getDetailId();
        modelId = carListBean.getModelId();
        btn_sheng.setText(getProvinceAbbr(carListBean.getPlateNo()));
        // The first plate character goes to the province button and the remainder to the field;
        // the cursor is placed after formatPlateNo has rewritten the text.
        if (carListBean.getPlateNo().length() > 1) {
            et_chepaihao.setText(carListBean.getPlateNo().substring(1));
            formatPlateNo(et_chepaihao.getText().toString());
            et_chepaihao.setSelection(et_chepaihao.getText().toString().length());
        }
        et_chejiahao.setText(carListBean.getFrameNo());
        et_fadongji.setText(carListBean.getEngineNo());
        if (!StringUtils.isEmpty(carListBean.getRegistDate())) {
            tv_car_date.setText(carListBean.getRegistDate());
        }
        if (!StringUtils.isEmpty(carListBean.getModelName()) || !StringUtils.isEmpty(carListBean.getDetailName())) {
            tv_car_type.setText(carListBean.getModelName() + " " + carListBean.getDetailName());
        }
    }

    /**
     * 获取车牌省的姓
     */
    private String getProvinceAbbr(String carPlate) {
        if (carPlate.length() > 1) {
            return carPlate.substring(0, 1);
        } else if (carPlate.length() == 1) {
            return carPlate;
        } else {
            if (app.getSettings() != null) {
                int sp = DisplayUtil.indexOf(AppConstants.provinceNames, app.getCachedProvince());
                if (sp > -1) {
                    return AppConstants.plateProvinceShort[sp];
                }
            }
            return "浙";
        }
    }

    private boolean hasChanges() {
        String c1 = btn_sheng.getText().toString().trim();
        String c2 = et_chepaihao.getText().toString().replace(" • ", "").trim();
        String carStr = c1 + c2;

        // In add mode any complete plate counts as a change: prefix plus plate of 7 or 8
        // characters, matching the 6 or 7 accepted by saveCar.
        if (carId == -1) {
            return (carStr.length() == 7 || carStr.length() == 8);
        }
        // 车辆信息尚未加载成功时无可比较的数据
        if (carBean == null) {
            return false;
        }
        String c3 = et_chejiahao.getText().toString().replace(" ", "");
        String c4 = et_fadongji.getText().toString().replace(" ", "");
        String c5 = tv_car_date.getText().toString().trim();
        // If the stored plate is null, equals returns false and the car counts as changed.
        if (!carStr.equals(carBean.getPlateNo())) {
            return true;
        }
        if (detailId != carBean.getDetailId()) {
            return true;
        }
        if (modelId != carBean.getModelId()) {
            return true;
        }
        // While the extra section is still collapsed, the frame and engine numbers and the date
        // are not compared.
        if (btn_more.getVisibility() == View.VISIBLE) return false;
        if (!c3.equals(carBean.getFrameNo())) {
            return true;
        }
        if (!c4.equals(carBean.getEngineNo())) {
            return true;
        }
        if (!c5.equals(carBean.getRegistDate())) {
            return true;
        }
        return false;
    }

    /**
     * 更改车辆信息提醒
     */
    private void confirmSaveChanges() {
        // The first button discards the edits and closes; the second saves, and if validation
        // fails the dialog closes while the screen stays open.
        DialogTwoBtn.newInstance("提示", "车辆信息已变化，是否更新?", "不更新", "更新", (v, d) -> {
            d.dismiss();
            finish();
        }, (v, d) -> {
            saveCar();
            d.dismiss();
        }).show(MyCar2.this.getSupportFragmentManager(), "dialog");
    }

    private void formatPlateNo(String c1) {
        // Inserts " • " after the first character, e.g. "A12345" becomes "A • 12345"; text already
        // containing "•" is left alone, so refocusing does not add a second separator.
        if (c1.length() > 1 && !c1.contains("•")) {
            String tmp = c1.substring(0, 1);
            if (Character.isLetter(tmp.charAt(0))) {
                et_chepaihao.setText(tmp + " • " + c1.substring(1));
            } else {
                showToast("车牌号码不符合规范");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1102:
                // A result code of 0 (cancelled) or a missing intent leaves the province
                // unchanged.
                if (resultCode != 0) {
                    if (data != null) {
                        btn_sheng.setText(data.getAction());
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage tItem) {
        if (tItem != null) {
            // Message 210210 commits the brand without a detail: detail id 0 and only the model
            // name shown. It relies on an earlier CarModelItem with count 2; otherwise modelId
            // becomes -1 and the text empty.
            if (tItem.getType() == 210210) {
                modelId = brandId;
                detailId = 0;
                tv_car_type.setText(modelName);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarModelItem citem) {
        if (citem != null) {
            // Only items with count 2 are kept, and nothing visible changes until a detail or a
            // 210210 message arrives.
            if (citem.getCount() == 2) {
                brandId = citem.getCarModel().getId();
                brandName = citem.getCarModel().getBrandName();
                modelName = citem.getCarModel().getName();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AutoModelsItem citem) {
        if (citem != null) {
            // Choosing a detail commits both ids together, taking the brand id from the last
            // CarModelItem.
            detailId = citem.getAutoModels().getId();
            modelId = brandId;
            tv_car_type.setText(modelName + " " + citem.getAutoModels().getName());
        }
    }

    @OnClick(R2.id.iv_info)
    void iv_infoClicked() {
        // Both info icons open the same overlay, which a tap on the overlay or on its image
        // closes.
        pop.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.iv_info2)
    void iv_info2Clicked() {
        pop.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.pop)
    void popClicked() {
        pop.setVisibility(View.GONE);
    }

    @OnClick(R2.id.pop_iv)
    void pop_ivClicked() {
        pop.setVisibility(View.GONE);
    }
}
