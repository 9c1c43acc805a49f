/*
 * Activity that shows one detail page chosen by the injected type (2, 3 or 4), using carId and
 * plateNo for types 2 and 3. onCreate checks type, shows a clickable image that opens a web page
 * for type 4, builds the header and item list, then loadDetail requests the detail under request
 * code 30204. onResult2 fills the header differently for each type and replaces the item list; for
 * type 4 a header button posts request 120102, and a successful reply to it triggers loadDetail
 * again. Clicking the info button sets reloadOnResume, so the detail is fetched again whenever the
 * activity resumes.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.carmanager.adapter.ModelListAdapter;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.common.webapi.bean.newbean.ManagerModel;
import com.lorvavio.common.webapi.bean.newbean.ManagerModelList;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

import java.util.ArrayList;

@Route(path = "/carmanager/model", group = "m_my", extras = 1)
public class CarManagerModel extends AbsBackView implements ApiCallback {

    @BindView(R2.id.mAbPullListView)
    AbPullListView mAbPullListView;

    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;

    @BindView(R2.id.cdd_run)
    CddRun cdd_run;

    @BindView(R2.id.license_gif)
    SimpleDraweeView license_gif;

    /**
     * The same list instance is given to ModelListAdapter; each successful 30204 reply clears and
     * refills it in place, then notifies the adapter.
     */
    private final ArrayList<ManagerModelList> items = new ArrayList<>();
    private View headerView;
    private TextView infoText1;
    private TextView infoText2;
    private TextView infoText3;
    private TextView chexianText;
    private LinearLayout bodyLayout;
    private Button weizhangButton;
    private Button jiaojingButton;
    private Button cheguansuoButton;
    private ModelListAdapter adapter = null;

    /**
     * False until btn_info is clicked; after that, every onResume fetches the detail again, since
     * nothing in this class sets it back.
     */
    private boolean reloadOnResume = false;
    /**
     * onCreate accepts only 2, 3 and 4, so the default of 1 is rejected when no type extra is
     * passed.
     */
    @Autowired
    int type = 1;// 2,保险;3,车档案;4,驾驶证
    /**
     * btn_infoClicked treats 0 and -1 as no car for types 2 and 3.
     */
    @Autowired
    int carId = 0;
    @Autowired
    String plateNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmanager_model);
        // Views are bound and extras injected before the type check, so the check sees the
        // injected value and license_gif already exists.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Any other type shows a toast and calls finish.
        if (!(type == 2 || type == 3 || type == 4)) {
            showToast("参数错误，请返回重试");
            finish();
        }

        if (type == 4) {
            license_gif.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(license_gif, "res://" + getPackageName() + "/" + R.drawable.license_gif);
            license_gif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String loadUrl = "https://m.autocare.example/Package/TransferForStatistics?url=https%3A%2F%2Fauto.autocare.example%2Fplatinum%2Fidp%2Findex&location=0&flag=0&cddfrom=10003785&id=10003785&cddwebview=full&openTb=0";
                    ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", loadUrl).navigation();
                }
            });
        }

        // No text is given for the empty-state button and only an error listener is set; retry
        // restarts the spinner and runs loadDetail again.
        empty_error_view.setConfig("暂无数据", R.drawable.icon_voucher_error, null, "数据获取失败", R.drawable.icon_voucher_error, "");
        empty_error_view.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cdd_run.startAnimation();
                loadDetail();
            }
        });

        cdd_run.startAnimation();
        initListView();
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
            cdd_run.startAnimation();
            loadDetail();
        }
    }

    private void loadDetail() {
        // Type 4 sends only type; types 2 and 3 also send carId and plateNo. All of them use code
        // 30204, which onResult2 matches.
        if (type == 4) {
            App.getApiClient().get(CarManagerModel.this, "https://apiv8.autocare.example/api/user/@getButlerDetail", 30204, SortedParams.buildSortedMap("type", "" + type));
        } else {
            App.getApiClient().get(CarManagerModel.this, "https://apiv8.autocare.example/api/user/@getButlerDetail", 30204, SortedParams.buildSortedMap("type", "" + type, "carId", "" + carId, "plateNo", plateNo));
        }
    }

    private void initListView() {
        // Both pulls are off because the whole detail arrives in one reply, and onResult2 replaces
        // the items instead of appending them.
        mAbPullListView.setPullRefreshEnable(false);
        mAbPullListView.setPullLoadEnable(false);

        headerView = inflater.inflate(R.layout.carmanager_model_listview_head, null);
        mAbPullListView.addHeaderView(headerView, null, true);
        infoText1 = (TextView) headerView.findViewById(R.id.tv_info1);
        infoText2 = (TextView) headerView.findViewById(R.id.tv_info2);
        infoText3 = (TextView) headerView.findViewById(R.id.tv_info3);
        chexianText = (TextView) headerView.findViewById(R.id.btn_chexian);
        bodyLayout = (LinearLayout) headerView.findViewById(R.id.ll_body);

        weizhangButton = (Button) headerView.findViewById(R.id.btn_weizhang);
        jiaojingButton = (Button) headerView.findViewById(R.id.btn_jiaojing);
        cheguansuoButton = (Button) headerView.findViewById(R.id.btn_cheguansuo);

        // Each header button passes its own fixed code to routeUrl, with an empty second argument.
        weizhangButton.setOnClickListener(view -> routeUrl("43", ""));
        jiaojingButton.setOnClickListener(view -> routeUrl("48", ""));
        cheguansuoButton.setOnClickListener(view -> routeUrl("47", ""));

        adapter = new ModelListAdapter(CarManagerModel.this, items, R.layout.carmanager_model_listview);
        mAbPullListView.setAdapter(adapter);
        //使用自定的进度样式
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // A row's ManagerModelList is read from the tag of an ImageView, either the clicked view
        // itself or its child with id img. Rows without that image or tag return early, and the
        // web route opens only for a non-empty link.
        mAbPullListView.setOnItemClickListener((parent, view, position, id) -> {
            ManagerModelList model = new ManagerModelList();
            if (view instanceof ImageView) {
                model = (ManagerModelList) view.getTag();
            } else {
                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                if (imageView == null) {
                    return;
                }
                model = (ManagerModelList) imageView.getTag();
            }
            if (model == null) {
                return;
            }
            if (!StringUtils.isEmpty(model.getLink())) {
                ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", model.getLink()).navigation();
            }
        });
    }

    @OnClick(R2.id.btn_back)
    void btn_backClicked() {
        finish();
    }

    @OnClick(R2.id.btn_info)
    void btn_infoClicked() {
        // Set before the type checks, so the detail reloads on resume even when this click
        // navigated nowhere.
        reloadOnResume = true;

        // Type 2 opens a web page with carid in its query, type 3 opens the car edit route and
        // type 4 the license route. For types 2 and 3, a carId of 0 or -1 gives a toast or no
        // action.
        if (type == 2) {
            if (carId == -1 || carId == 0) {
                showToast("获取车辆信息失败，请返回重试");
            } else {
                String loadUrl = "https://m.autocare.example/CarSteward/EnsureIndex?carid=" + carId;
                ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", loadUrl).navigation();
            }
        }
        if (type == 3) {
            if (!(carId == -1 || carId == 0)) {
                ARouter.getInstance().build("/my/car_edit", "m_my").withInt("carId", carId).navigation();
            }
        }
        if (type == 4) {
            ARouter.getInstance().build("/my/license", "m_my").navigation();
        }
    }

    /**
     * Shows the error overlay no matter what items are loaded, then toasts msg.
     */
    private void showError(String msg) {
        empty_error_view.showError();
        showToast(msg);
    }

    @Override
    public void onResult2(int requestCode, Object... objs) {
        // For every request code this stops the spinner and pull indicators and hides the overlay,
        // so the error view comes back only through showError.
        try {
            cdd_run.stopAnimation();
            mAbPullListView.stopRefresh();
            mAbPullListView.stopLoadMore();
            empty_error_view.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (requestCode == 30204) {
            try {
                String errorInfo = (String) objs[0];
                // An empty objs[0] means success, with the envelope in objs[1]; otherwise the
                // string is shown as the error. The data is sent through Gson twice to get a
                // ManagerModel.
                if (errorInfo.length() == 0) {
                    ComJsonModel model = (ComJsonModel) objs[1];
                    Gson gson = new Gson();
                    ManagerModel resInfo = gson.fromJson(gson.toJson(model.getData()), ManagerModel.class);

                    if (resInfo == null) {
                        showError("数据获取失败30204,请返回重试");
                    } else {
                        // Type 2: without a link, the header shows a hint and hides the button and
                        // body; with a link, the button opens that link in the web route.
                        if (type == 2) {
                            if (StringUtils.isEmpty(resInfo.getLink())) {
                                infoText1.setText(resInfo.getTitle());
                                infoText2.setText(resInfo.getTime());
                                infoText3.setText("到期前60天内才可以算价哦");
                                infoText3.setVisibility(View.VISIBLE);
                                chexianText.setVisibility(View.GONE);
                                bodyLayout.setVisibility(View.GONE);
                            } else {
                                infoText1.setText(resInfo.getTitle());
                                infoText2.setText(resInfo.getTime());
                                infoText3.setVisibility(View.GONE);
                                chexianText.setText("立即在线算价");
                                chexianText.setVisibility(View.VISIBLE);
                                chexianText.setOnClickListener(view -> ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", resInfo.getLink()).navigation());
                                bodyLayout.setVisibility(View.GONE);
                            }
                        }

                        if (type == 3) {
                            infoText1.setText(resInfo.getTitle());
                            infoText2.setText(resInfo.getTime());
                            infoText3.setVisibility(View.INVISIBLE);
                            chexianText.setVisibility(View.GONE);
                            bodyLayout.setVisibility(View.VISIBLE);
                        }

                        // Type 4: an empty time sends the user to the license route and closes
                        // this page, and the exact text "永久有效" hides the button. Any other time
                        // shows a button that posts request 120102 behind a loading dialog.
                        if (type == 4) {
                            infoText1.setText(resInfo.getTitle());
                            if (StringUtils.isEmpty(resInfo.getTime())) {
                                ARouter.getInstance().build("/my/license", "m_my").navigation();
                                finish();
                            } else {
                                if (resInfo.getTime().equals("永久有效")) {
                                    infoText2.setText(resInfo.getTime());
                                    chexianText.setVisibility(View.GONE);
                                } else {
                                    infoText2.setText(resInfo.getTime());
                                    chexianText.setText("我已换证");
                                    chexianText.setVisibility(View.VISIBLE);
                                    chexianText.setOnClickListener(view -> {
                                        showLoading(getString(R.string.common_receive_data));
                                        App.getApiClient().postJson(CarManagerModel.this, "https://apiv8.autocare.example/api/user/@putOffDrivingLicenseExpireTime", 120102, null, null);
                                    });
                                }
                            }
                            infoText3.setVisibility(View.GONE);
                            bodyLayout.setVisibility(View.GONE);
                        }

                        // Items are replaced, not appended; a null or empty list leaves the list
                        // empty.
                        items.clear();
                        if (resInfo.getItems() != null && resInfo.getItems().size() > 0) {
                            items.addAll(resInfo.getItems());
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showError(errorInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showError("数据获取失败30204,请返回重试");
            }
        }

        // The reply's server message is toasted, and the detail reloads only when the code is 1.
        // objs[0] is not read here, and a missing or wrongly typed objs[1] brings up the
        // submit-failure toast instead.
        if (requestCode == 120102) {
            dismissLoading();
            try {
                ComJsonModel model = (ComJsonModel) objs[1];
                showToast(model.getMsg());
                if (model.getCode() == 1) {
                    cdd_run.startAnimation();
                    loadDetail();
                }
            } catch (Exception e) {
                showToast("数据提交失败，请返回重试120102");
            }
        }
    }
}
