/*
 * Shows the user's profile. onResume starts a spinner and a GET, and the reply comes back through
 * onResult2 under request id 210103. onResult2 either fills the rows or hides the body and shows
 * the error view with a toast. Tapping the error view runs the same load again, and the three row
 * buttons open other m_my screens by path.
 */
package com.lorvavio.cdd.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.GetUserInfo4cddBean;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.util.StringUtils;

/**
 * Profile of the signed-in user (route /my/info, login required): avatar, name and mobile from
 * the user home-page info (request 210103), with rows to the car list, the driving licence and
 * the mailing addresses. The info is loaded again on every resume, so edits made on those screens
 * show on return.
 */
@Route(path = "/my/info", group = "m_my", extras = 1)
public class MyInfo extends AbsBackView implements ApiCallback {

    @BindView(R2.id.title_bar)
    TitleBar title_bar;
    @BindView(R2.id.cdd_run)
    CddRun cdd_run;
    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R2.id.body)
    LinearLayout body;
    @BindView(R2.id.iv_head)
    SimpleDraweeView iv_head;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R2.id.tv_car)
    TextView tv_car;
    @BindView(R2.id.tv_license)
    TextView tv_license;
    @BindView(R2.id.tv_deliver)
    TextView tv_deliver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_info);
        ButterKnife.bind(this);
        // inject runs after ButterKnife.bind and before any load, so the views and any routed
        // extras are both ready when onResume calls loadInfo.
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("个人资料");
        empty_error_view.setConfig("", R.drawable.icon_voucher_error, null, "数据获取失败", R.drawable.icon_voucher_error, "");
        // Tapping the error view runs the same request again; nothing else is reset.
        empty_error_view.setOnErrorClickListener(v -> loadInfo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this call makes the first load too. Every later
        // return to the screen loads again.
        loadInfo();
    }

    private void loadInfo() {
        cdd_run.startAnimation();
        // The id 210103 is the key onResult2 checks. The reply is handled only under that id.
        App.getApiClient().get(this, "https://api.carapp.example/api/user/@getUserHomePageInfoV8", 210103, null);
    }

    @OnClick(R2.id.btn_car)
    void btn_carClicked() {
        ARouter.getInstance().build("/my/car_list", "m_my").navigation();
    }

    @OnClick(R2.id.btn_license)
    void btn_licenseClicked() {
        ARouter.getInstance().build("/my/license", "m_my").navigation();
    }

    @OnClick(R2.id.btn_deliver)
    void btn_deliverClicked() {
        ARouter.getInstance().build("/my/deliver", "m_my").navigation();
    }

    @Override
    public void onResult2(int requestId, Object... result) {
        try {
            // The spinner is stopped for every reply, even one whose id is not handled below.
            cdd_run.stopAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestId != 210103) return;
        try {
            // result[0] is an error text, and an empty string means success. A null value would
            // throw on length() and end in the catch block, which shows the same error view.
            String error = (String) result[0];
            if (error.length() != 0) {
                body.setVisibility(View.GONE);
                empty_error_view.showError();
                showToast(error);
                return;
            }
            Gson parser = new Gson();
            // Serializes getData() and parses it again so the untyped data becomes a
            // GetUserInfo4cddBean. A data shape that does not fit throws and goes to the catch.
            GetUserInfo4cddBean info = parser.fromJson(parser.toJson(((ComJsonModel) result[1]).getData()), GetUserInfo4cddBean.class);
            if (info == null) {
                body.setVisibility(View.GONE);
                empty_error_view.showError();
                showToast("数据获取失败210103,请返回重试");
                return;
            }
            empty_error_view.hide();
            body.setVisibility(View.VISIBLE);
            // An empty head image leaves the avatar as it was, which keeps any image from an
            // earlier load.
            if (!StringUtils.isEmpty(info.getHeadImg())) {
                ImageLoader.loadImage(iv_head, info.getHeadImg());
            }
            // When no user name is set, the name row shows the value from getMobile() as well.
            tv_name.setText(StringUtils.isEmpty(info.getUserName()) ? getMobile() : info.getUserName());
            tv_mobile.setText(getMobile());
            tv_car.setText(StringUtils.isEmpty(info.getAutoModelName()) ? "去添加" : info.getAutoModelName());
            // An expiry message takes priority. Only without one does the row show whether a
            // licence has been added.
            if (!StringUtils.isEmpty(info.getDriverLicenseExpireMsg())) {
                tv_license.setText(info.getDriverLicenseExpireMsg());
            } else {
                tv_license.setText(info.isHasDriverLicense() ? "已添加" : "去添加");
            }
            // The count is kept where the car-service links read it before opening the addresses.
            settings.encode("deliver_num", info.getDeliverAddressCount());
            // A count of 2 shows "2个". A count of 0 or less shows the add prompt.
            tv_deliver.setText(info.getDeliverAddressCount() > 0 ? info.getDeliverAddressCount() + "个" : "去添加");
        } catch (Exception e) {
            // Any exception while reading the reply leads to the same state as a failed request:
            // the body is hidden, the error view is shown and a toast appears.
            body.setVisibility(View.GONE);
            empty_error_view.showError();
            showToast("数据获取失败210103,请返回重试");
        }
    }
}
