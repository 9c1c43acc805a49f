/*
 * Lets the user view and edit their driving licence. On create it fetches the stored licence
 * (request 120104) and fills the form; the save button checks the form and posts it (request
 * 120101). The pickers write into licenseType, changeStatus and expiryDate, and saving reads those
 * fields rather than the labels. The date button is the one exception: it reads tv_change. Both
 * responses arrive in onResult2, which stops the spinner and loading dialog and then branches on
 * the request id. A successful save posts a TaggedMessage with 120103 on the EventBus before
 * closing the screen.
 */
package com.lorvavio.cdd.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.common.webapi.bean.newbean.LicenseInfo;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.ActivityUtils;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Route(path = "/my/license",group ="m_my" ,extras = 1)
public class LicenseEdit extends AbsBackView implements ApiCallback {

    /**
     * Created once in onCreate; btn_timeClicked only shows it.
     */
    private com.lorvavio.cdd.ui.my.widget.DatePicker datePicker;
    private com.lorvavio.cdd.widget.SelectPickerDialog optionPicker;
    /**
     * Set to today's day in onCreate, so it holds a date even when none was chosen; that is why
     * saving checks expiryDateSet instead of this value.
     */
    private String expiryDate = "";
    /**
     * True once a date is picked or filled in from the stored licence; save checks only this flag.
     */
    private boolean expiryDateSet = false;
    /**
     * Default type, which saves as code 6 unless the user picks another type or the load fills one
     * in; load code 0 leaves this default.
     */
    private String licenseType = "C1-小型汽车";
    /**
     * Empty until the user picks an option or the load sets it; btn_editClicked refuses to save
     * while it is empty.
     */
    private String changeStatus = "";

    @BindView(R2.id.title_orange)
    View title_orange;
    @BindView(R2.id.top_bg)
    SimpleDraweeView top_bg;
    @BindView(R2.id.tv_type)
    TextView tv_type;
    @BindView(R2.id.et_num)
    EditText et_num;
    @BindView(R2.id.et_dangan)
    EditText et_dangan;
    @BindView(R2.id.tv_change)
    TextView tv_change;
    @BindView(R2.id.tv_time)
    TextView tv_time;
    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R2.id.cdd_run)
    CddRun cdd_run;

    /**
     * Overlay shown by the two arrow buttons and hidden when it is tapped.
     */
    @BindView(R2.id.plue_all)
    RelativeLayout plue_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.license_edit);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // getStatusBarMode returns 1 in this class, so the title strip is always sized to the
        // status bar height.
        if (getStatusBarMode() == 1) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            title_orange.setLayoutParams(layoutParams);
        }
        // Alpha 0 makes the strip fully transparent over the header image.
        title_orange.setBackgroundColor(Color.argb(0, 255, 145, 0));
        ImageLoader.loadImage(top_bg, "res://" + getPackageName() + "/" + R.drawable.license_bg);
        ActivityUtils.hideKeyboard(this);

        // The format puts date and time apart by a space. expiryDate keeps only the yyyy-MM-dd
        // part, while the picker gets the full string together with a fixed end date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = dateFormat.format(new Date());
        expiryDate = now.split(" ")[0];
        // Picking a date sets the flag that saving requires and shows the date in the active text
        // colour.
        datePicker = new com.lorvavio.cdd.ui.my.widget.DatePicker(this, (year, month, day, dateDesc) -> {
            expiryDateSet = true;
            expiryDate = dateDesc;
            tv_time.setText(expiryDate);
            tv_time.setTextColor(getResources().getColor(R.color.text_com1));

        }, now, "2099-12-31");
        datePicker.setIsLoop(false);
        empty_error_view.setConfig("暂无信息", R.drawable.icon_voucher_error, null, "数据获取失败", R.drawable.icon_voucher_error, "");
        // Tapping the error view retries the same load.
        empty_error_view.setOnErrorClickListener(v -> loadLicense());
        loadLicense();
    }

    /**
     * Starts the spinner and issues the GET; the result comes back through onResult2 under id
     * 120104, which stops the spinner.
     */
    private void loadLicense() {
        cdd_run.startAnimation();
        App.getApiClient().get(LicenseEdit.this, "https://apiv8.cars.example/api/user/@getDrivingLicenseInfo", 120104, null);
    }

    @OnClick(R2.id.btn_back)
    void btn_backClicked() {
        finish();
    }

    @OnClick(R2.id.btn_type)
    void btn_typeClicked() {
        // A new dialog is built on every tap and opened on the current licenseType.
        optionPicker = null;
        optionPicker = new com.lorvavio.cdd.widget.SelectPickerDialog(this, type -> {
            licenseType = type;
            tv_type.setText(licenseType);
        }, 1);
        optionPicker.setLoop(false);
        optionPicker.show(licenseType);
    }

    @OnClick(R2.id.btn_change)
    void btn_changeClicked() {
        optionPicker = null;
        optionPicker = new com.lorvavio.cdd.widget.SelectPickerDialog(this, change -> {
            changeStatus = change;
            tv_change.setText(changeStatus);
            tv_change.setTextColor(getResources().getColor(R.color.text_com1));

            // With two changes the date label shows the permanent-validity text. Otherwise the
            // label goes back to expiryDate only if a date was actually chosen, and to the prompt
            // if not.
            if (changeStatus.equals("换过两次")) {
                tv_time.setText("永久有效");
                tv_time.setTextColor(getResources().getColor(R.color.text_com1));
            } else {
                if (expiryDateSet) {
                    tv_time.setText(expiryDate);
                    tv_time.setTextColor(getResources().getColor(R.color.text_com1));
                } else {
                    tv_time.setText("请选择");
                    tv_time.setTextColor(getResources().getColor(R.color.text_com3));
                }
            }

        }, 2);
        optionPicker.setLoop(false);
        optionPicker.show(changeStatus);
    }

    @OnClick(R2.id.btn_time)
    void btn_timeClicked() {
        // Reads the label rather than changeStatus; in the two-changes case no date can be picked.
        if (tv_change.getText().toString().equals("换过两次")) return;
        // Refills today's day if expiryDate was emptied, so the picker opens on a date.
        if (StringUtils.isEmpty(expiryDate)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String now = dateFormat.format(new Date());
            expiryDate = now.split(" ")[0];
        }
        datePicker.show(expiryDate);
    }

    @OnClick(R2.id.btn_edit)
    void btn_editClicked() {
        // Strips the prompt text if it ended up in the field. An empty result is sent as an empty
        // string, while a non-empty one must be exactly 18 characters. For example, 17 characters
        // shows an error toast and nothing is sent.
        String num = et_num.getText().toString().replace("请填写", "");
        if (StringUtils.isEmpty(num)) {
            num = "";
        } else {
            if (num.length() != 18) {
                showToast("驾驶证号码填写有误");
                return;
            }
        }
        // Same rule for the file number, which must be exactly 12 characters.
        String dangan = et_dangan.getText().toString().replace("请填写", "");
        if (StringUtils.isEmpty(dangan)) {
            dangan = "";
        } else {
            if (dangan.length() != 12) {
                showToast("档案编号填写有误");
                return;
            }
        }

        if (StringUtils.isEmpty(changeStatus)) {
            showToast("请选择是否换证");
            return;
        }

        // With two changes no date is sent. Otherwise expiryDateSet must be true, because
        // expiryDate already holds today's day from onCreate even when nothing was picked.
        String time = "";
        if (changeStatus.equals("换过两次")) {
            time = "";
        } else {
            if (!expiryDateSet) {
                showToast("请选择驾驶证到期日期");
                return;
            }
            time = expiryDate;
        }
        // Maps the label to the server's type code by checking its prefix in order: A1 gives 1,
        // and so on up to C2, which gives 7; anything else gives 0. The default C1 label gives 6.
        // onResult2 uses the inverse mapping when loading.
        String lt = "";
        if (licenseType.contains("A1")) {
            lt = "1";
        } else if (licenseType.contains("A2")) {
            lt = "2";
        } else if (licenseType.contains("A3")) {
            lt = "3";
        } else if (licenseType.contains("B1")) {
            lt = "4";
        } else if (licenseType.contains("B2")) {
            lt = "5";
        } else if (licenseType.contains("C1")) {
            lt = "6";
        } else if (licenseType.contains("C2")) {
            lt = "7";
        } else {
            lt = "0";
        }

        // Maps the change label to the count in the field comment below by one character in it;
        // for example, the changed-once label contains 一 and gives 1. Any other text gives -1.
        String ct = "";
        if (changeStatus.contains("未")) {
            ct = "0";
        } else if (changeStatus.contains("一")) {
            ct = "1";
        } else if (changeStatus.contains("两")) {
            ct = "2";
        } else {
            ct = "-1";
        }

        // The loading dialog opened here is dismissed at the top of onResult2.
        showLoading(getString(R.string.common_receive_data));
        App.getApiClient().postJson(LicenseEdit.this,
                "https://apiv8.cars.example/api/user/@editDrivingLicense", 120101, null,
                gson.toJson(SortedParams.buildSortedMap(
                        "licenseType", lt,//驾驶证类型
                        "licenseNum", num,//驾驶证号码
                        "licenseFileNum", dangan,//档案号码
                        "licenseChangeNum", ct,//换证次数：0 未换过，1 换过一次，2 换过两次
                        "lastInspectionTime", time//到期日期
                )));
    }

    @Override
    public void onResult2(int resultId, Object... params) {
        // Guarded so that a failure while stopping the spinner or dialog does not block handling
        // the result.
        try {
            cdd_run.stopAnimation();
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (resultId) {
            case 120101:
                try {
                    // params[1] is read as the response model, and its message is shown whatever
                    // the code. Code 1 notifies listeners with id 120103 and closes the screen. A
                    // missing or wrongly typed param lands in the catch.
                    ComJsonModel comJsonModel = (ComJsonModel) params[1];
                    showToast(comJsonModel.getMsg());
                    if (comJsonModel.getCode() == 1) {
                        EventBus.getDefault().post(new TaggedMessage(120103));
                        finish();
                    }
                } catch (Exception e) {
                    showToast("数据提交失败，请返回重试120101");
                }
                break;
            case 120104:
                try {
                    // params[0] is error text. When it is empty, the model in params[1] is parsed;
                    // otherwise the text is shown and the error view is displayed.
                    String json = (String) params[0];
                    if (json.length() == 0) {
                        LicenseInfo licenseInfo = null;
                        ComJsonModel comJsonModel = (ComJsonModel) params[1];
                        Gson gson = new Gson();
                        // The data part is serialised again and then parsed, so it can be read as
                        // a LicenseInfo whatever object type it arrived as.
                        String jsonV = gson.toJson(comJsonModel.getData());
                        licenseInfo = gson.fromJson(jsonV, LicenseInfo.class);

                        if (licenseInfo == null) {
                            showToast("数据获取失败120104,请返回重试");
                            empty_error_view.showError();
                        } else {
                            // Inverse of the save mapping; 0 or an unknown code keeps the default
                            // C1 label and does not change its colour.
                            switch (licenseInfo.getLicenseType()) {
                                case 0:
                                    break;
                                case 1:
                                    licenseType = "A1-大型客车";
                                    tv_type.setText(licenseType);
                                    tv_type.setTextColor(getResources().getColor(R.color.text_com1));
                                    break;
                                case 2:
                                    licenseType = "A2-牵引车";
                                    tv_type.setText(licenseType);
                                    tv_type.setTextColor(getResources().getColor(R.color.text_com1));
                                    break;
                                case 3:
                                    licenseType = "A3-城市公交车";
                                    tv_type.setText(licenseType);
                                    tv_type.setTextColor(getResources().getColor(R.color.text_com1));
                                    break;
                                case 4:
                                    licenseType = "B1-中型客车";
                                    tv_type.setText(licenseType);
                                    tv_type.setTextColor(getResources().getColor(R.color.text_com1));
                                    break;
                                case 5:
                                    licenseType = "B2-大型货车";
                                    tv_type.setText(licenseType);
                                    tv_type.setTextColor(getResources().getColor(R.color.text_com1));
                                    break;
                                case 6:
                                    licenseType = "C1-小型汽车";
                                    tv_type.setText(licenseType);
                                    tv_type.setTextColor(getResources().getColor(R.color.text_com1));
                                    break;
                                case 7:
                                    licenseType = "C2-小型自动挡汽车";
                                    tv_type.setText(licenseType);
                                    tv_type.setTextColor(getResources().getColor(R.color.text_com1));
                                    break;
                            }

                            // Empty values are skipped, so the fields keep their prompt text.
                            if (!StringUtils.isEmpty(licenseInfo.getLicenseNum())) {
                                et_num.setText(licenseInfo.getLicenseNum());
                            }
                            if (!StringUtils.isEmpty(licenseInfo.getLicenseFileNum())) {
                                et_dangan.setText(licenseInfo.getLicenseFileNum());
                            }
                            // A change count of 2 also shows the permanent-validity label in place
                            // of a date.
                            switch (licenseInfo.getLicenseChangeNum()) {
                                case 0:
                                    changeStatus = "未换过";
                                    tv_change.setText(changeStatus);
                                    tv_change.setTextColor(getResources().getColor(R.color.text_com1));
                                    break;
                                case 1:
                                    changeStatus = "换过一次";
                                    tv_change.setText(changeStatus);
                                    tv_change.setTextColor(getResources().getColor(R.color.text_com1));
                                    break;
                                case 2:
                                    changeStatus = "换过两次";
                                    tv_change.setText(changeStatus);
                                    tv_change.setTextColor(getResources().getColor(R.color.text_com1));
                                    tv_time.setText("永久有效");
                                    tv_time.setTextColor(getResources().getColor(R.color.text_com1));
                                    break;
                            }


                            // A stored date is used only when it is present, does not contain 1900
                            // and the licence is not in the two-changes case. Only then does
                            // expiryDateSet become true, which lets the user save without picking
                            // the date again.
                            if (!StringUtils.isEmpty(licenseInfo.getLastInspectionTime())
                                    && !licenseInfo.getLastInspectionTime().contains("1900")
                                    && !changeStatus.equals("换过两次")) {
                                expiryDateSet = true;
                                expiryDate = licenseInfo.getLastInspectionTime();
                                tv_time.setText(expiryDate);
                                tv_time.setTextColor(getResources().getColor(R.color.text_com1));
                            }

                        }
                    } else {
                        empty_error_view.showError();
                        showToast(json);
                    }
                } catch (Exception e) {
                    // Any parse or cast failure falls back to the error view.
                    e.printStackTrace();
                    showToast("数据获取失败120104,请返回重试");
                    empty_error_view.showError();
                }
                break;
        }
    }

    /**
     * Both arrow buttons hide the keyboard and show the plue_all overlay, which hides itself again
     * when tapped.
     */
    @OnClick(R2.id.arrow_num)
    void arrow_numClicked() {
        ActivityUtils.hideKeyboard(this);
        plue_all.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.arrow_dangan)
    void arrow_danganClicked() {
        ActivityUtils.hideKeyboard(this);
        plue_all.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.plue_all)
    void plue_allClicked() {
        plue_all.setVisibility(View.GONE);
    }

    /**
     * Returns 1, which makes onCreate resize title_orange to the status bar height.
     */
    @Override
    protected int getStatusBarMode() {
        return 1;
    }
}
