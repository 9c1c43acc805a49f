/*
 * Shows the outcome of a payment for the order whose id arrives through route injection, fetching
 * it from the server and switching between loading, failure and success panels. onCreate schedules
 * the result request at two seconds and a retry at five. onResult2 dispatches every response by
 * request code, and the first usable result goes to showResult. showResult fills in the amounts or
 * a ticket button, an optional plate-and-model form, an optional rating panel with share setup,
 * and an optional banner request. The car form is completed through picker screens that answer by
 * activity result or EventBus events, and any rating is submitted when the screen is destroyed.
 */
package com.lorvavio.cdd.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.prefs.AppInfoPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.AutoModelsItem;
import com.lorvavio.cdd.event.CarModelItem;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.main.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.home.widget.AdGalleryHelper;
import com.lorvavio.cdd.widget.LineBreakLayout;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.constant.AppConstants;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.util.MaskTransformation;
import com.lorvavio.common.webapi.bean.ListAutoModelsDetailBean;
import com.lorvavio.common.webapi.bean.newbean.PayResultBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.PhoneUtils;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;
import com.lorvavio.ui.dialog.DialogTwoBtn;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付结果
 */

@Route(path = "/pay/result", group = "m_main", extras = 1)
public class PayResult extends AbsBackView implements ApiCallback {

    @BindView(R2.id.title_bar)
    TitleBar title_bar;

    @BindView(R2.id.body_loading)
    LinearLayout body_loading;
    @BindView(R2.id.body_fail)
    LinearLayout body_fail;
    @BindView(R2.id.tv_fail)
    TextView tv_fail;
    @BindView(R2.id.body_success)
    ScrollView body_success;

    @BindView(R2.id.tv_paystatus)
    TextView tv_paystatus;
    @BindView(R2.id.tv_money)
    TextView tv_money;
    @BindView(R2.id.tv_money2)
    TextView tv_money2;
    @BindView(R2.id.tv_tip)
    TextView tv_tip;
    @BindView(R2.id.btn_ticket)
    Button btn_ticket;
    @BindView(R2.id.btn_share)
    LinearLayout btn_share;
    /**
     * Coupon id from the result; while it stays 0 the ticket button opens the unused-ticket list
     * instead of a single coupon.
     */
    private int ticketId = 0;

    @BindView(R2.id.body_carinfo)
    LinearLayout body_carinfo;
    @BindView(R2.id.tv_sheng)
    TextView tv_sheng;
    @BindView(R2.id.et_chepaihao)
    EditText et_chepaihao;
    @BindView(R2.id.btn_save)
    Button btn_save;
    /**
     * Set once a non-null result is shown. It stops the 5-second retry from being sent and makes
     * onResult2 drop any later 160005 response, so the page is filled only once.
     */
    private boolean resultLoaded = false;
    //评论
    @BindView(R2.id.body_comment)
    LinearLayout body_comment;
    @BindView(R2.id.ll_share)
    LinearLayout ll_share;
    @BindView(R2.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R2.id.breakLayout)
    LineBreakLayout breakLayout;
    /**
     * Set only when the result enables the comment panel; onDestroy submits the rating only when
     * this is above 0.
     */
    private int entId = 0;
    private int serviceId = 0;
    private String shareImg = "";
    private String shareTitle = "";
    private String shareUrl = "";
    private String shareBrief = "";
    //友盟
    private ShareHelper shareHelper = null;
    /**
     * Star value sent in onDestroy. It stays 5 unless the user moves the rating bar, and once
     * moved it is never below 1.
     */
    private float rating = 5;
    private final ArrayList<String> badComments = new ArrayList<>();//差评标签
    private final ArrayList<String> goodComments = new ArrayList<>();//好评标签
    /**
     * Tag texts the user has checked, in check order; cleared whenever the tag set switches
     * between good and bad.
     */
    private final ArrayList<String> selectedComments = new ArrayList<>();
    /**
     * Starts false to match the bad tags that showResult fills first, so the first rating of 4 or
     * more swaps in the good tags.
     */
    private boolean positiveMode = false;//不在好评模式
    //汽车信息
    @BindView(R2.id.tv_carinfo1)
    TextView tv_carinfo1;
    @BindView(R2.id.tv_carinfo2)
    TextView tv_carinfo2;
    /**
     * Series id from the brand picker event; -1 means none is chosen, which blocks the model
     * lookup. carTypeId likewise stays -1 until a model is picked and is reset when the series
     * changes. carId is the server's car record id, 0 when the result carried none.
     */
    private int seriesId = -1;//车系id
    private int brandId = -1;
    private int carTypeId = -1;
    private int carId = 0;
    //广告条
    @BindView(R2.id.ad_gallery)
    RelativeLayout ad_gallery;
    private AdGalleryHelper bannerGallery;

    //页面传值
    @Autowired
    String orderId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ButterKnife.bind(this);
        // Injects orderId from the route extras; this must run before the empty check below,
        // otherwise orderId would still hold its empty default.
        ARouter.getInstance().inject(this);

        sessionStore = new AppInfoPrefs(this);
        title_bar.setTitleText("支付结果");

        // Without an order id no request is sent and the page stays on the failure panel.
        if (StringUtils.isEmpty(orderId)) {
            showFail("订单号异常，请联系客服");
            return;
        }

        et_chepaihao.setTransformationMethod(new MaskTransformation());
        // Losing focus reformats the typed plate, inserting the separator after its first letter
        // (see formatPlate).
        et_chepaihao.setOnFocusChangeListener((v, hasFocus) -> {
            //按完车牌号再按确认键，输入空间干掉焦点
            if (!hasFocus) {
                formatPlate(et_chepaihao.getText().toString().trim());
            }
        });
        // Touch brings the cursor back, since the picker buttons hide it; returning false lets the
        // EditText still handle the touch.
        et_chepaihao.setOnTouchListener((v, event) -> {
            et_chepaihao.setCursorVisible(true);
            return false;
        });


        //界面详细信息
        ThreadUtil.postDelayed("", () -> {
            // First query after a two-second delay. The second posted task repeats it at five
            // seconds only if no usable result has arrived, and each response ends in onResult2
            // under code 160005.
            App.getApiClient().get(PayResult.this, "https://apiv8.carpay.example/api/payment/@getPayResultForApp", 160005, SortedParams.buildSortedMap("orderId", orderId));
        }, 2000);
        ThreadUtil.postDelayed("", () -> {
            if (!resultLoaded) {
                App.getApiClient().get(PayResult.this, "https://apiv8.carpay.example/api/payment/@getPayResultForApp", 160005, SortedParams.buildSortedMap("orderId", orderId));
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Submits the rating once, as the screen closes, and only when the result enabled
        // comments. Selected tags are joined as #tag# pairs, e.g. tags A and B give "#A##B#"; with
        // no tags the content is empty.
        if (entId > 0) {
            String text = "";
            for (int i = 0; i < selectedComments.size(); i++) {
                text += ("#" + selectedComments.get(i) + "#");
            }
            String content = "";
            if (!text.equals("")) {
                content += text;
            }
            // star is the float as text, so the default rating sends "5.0"; action and couponId
            // are fixed values here.
            App.getApiClient().postJson(this, "https://apiv8.carpay.example/api/user/@submitUserComment", 30004, null,
                    gson.toJson(SortedParams.buildSortedMap(
                        "entId", "" + entId,
                        "content", content,
                        "action", "0",
                        "star", "" + rating,
                        "couponId", "",
                        "serviceId", "" + serviceId,
                        "orderId", orderId
                    )));
        }
        super.onDestroy();
    }

    @OnClick(R2.id.btn_ticket)
    void btn_ticketClicked() {
        // A positive ticket id opens that coupon's code screen; otherwise the general
        // unused-ticket list is shown.
        if (ticketId > 0) {
            ARouter.getInstance().build("/ticket/code", "m_my")
                .withInt("couponID", ticketId).navigation();
        } else {
            ARouter.getInstance().build("/ticket/unuse", "m_my").navigation();
        }
    }

    @OnClick(R2.id.btn_share)
    void btn_shareClicked() {
        // shareHelper is built only when the result enables the comment panel, so before that a
        // toast is shown instead.
        if (shareHelper == null) {
            showToast("分享初始化失败");
            return;
        }
        shareHelper.open2();
    }

    @OnClick(R2.id.btn_sheng)
    void btn_shengClicked() {
        // Moving focus off the plate field fires its focus listener, so the plate is formatted
        // before the picker opens; the cursor stays hidden until the field is touched again.
        et_chepaihao.clearFocus();
        btn_save.requestFocus();
        et_chepaihao.setCursorVisible(false);

        // Request code 1102 is matched in onActivityResult to fill in the province.
        ARouter.getInstance().build("/select/car_province2", "m_tool").navigation(this, 1102);
    }

    @OnClick(R2.id.btn_chexi)
    void btn_chexiClicked() {
        et_chepaihao.clearFocus();
        btn_save.requestFocus();
        et_chepaihao.setCursorVisible(false);

        // The brand/series choice comes back as a CarModelItem event, not as an activity result.
        ARouter.getInstance().build("/select/brand", "m_tool")
            .withInt("type", 1)
            .withBoolean("isOnlyBrand", false)
            .navigation();
    }

    @OnClick(R2.id.tv_carinfo2)
    void tv_carinfo2Clicked() {
        et_chepaihao.clearFocus();
        btn_save.requestFocus();
        et_chepaihao.setCursorVisible(false);

        // A model list can only be fetched for a chosen series; the response arrives as 210203.
        if (seriesId == -1) {
            showToast("请先选择品牌车系");
            return;
        }

        showLoading(getString(R.string.common_receive_data));
        App.getLegacyJsonClient().post(PayResult.this, "https://auto.carpay.example/api/tgtxl/ListAutoModelsDetail", 210203, SortedParams.buildSortedMap("mid", seriesId + ""));
    }

    @OnClick(R2.id.btn_save)
    void btn_saveClicked() {
        // Removes the display separator added by formatPlate, so "A • 12345" becomes "A12345"
        // (length 6) before the checks.
        String cPhao = et_chepaihao.getText().toString().replace(" • ", "").trim();
        String shengfen = tv_sheng.getText().toString().trim();
        // The plate body must be 6 or 7 characters, start with a letter and have a province; a
        // model must be chosen too.
        if (cPhao.length() != 6 && cPhao.length() != 7) {
            showToast("车牌号错误");
            return;
        }
        if (!Character.isLetter(cPhao.charAt(0)) || StringUtils.isEmpty(shengfen)) {
            showToast("车牌号格式错误");
            return;
        }
        if (carTypeId == -1) {
            showToast("请选择车辆品牌型号");
            return;
        }
        // The button is disabled while saving and is restored at the top of onResult2 for code
        // 210206, whatever the outcome.
        btn_save.setClickable(false);
        btn_save.setText("保存中");
        // plateNo joins province and body, e.g. province P and body A12345 give PA12345; carId 0
        // is sent when the result had no car record.
        App.getApiClient().postJson(this, "https://apiv8.carpay.example/api/user/@updateCarInfoV2", 210206, null,
            gson.toJson(SortedParams.buildSortedMap(
                "plateNo", shengfen + cPhao,
                "frameNo", "",
                "engineNo", "",
                "registDate", "",
                "detailId", carTypeId + "",
                "modelId", seriesId + "",
                "id", "" + carId,
                "ForGasPayOver", "1"
            )));
    }

    @OnClick(R2.id.btn_call)
    void btn_callClicked() {
        startActivity(PhoneUtils.dialIntent("4000000000"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1102) {
            // A non-zero result code with data carries the chosen province short form in the
            // intent's action string; a cancelled pick (code 0) leaves the field unchanged.
            if (resultCode != 0 && intent != null) {
                tv_sheng.setText(intent.getAction());
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result is also forwarded to the share SDK, which handles the ones coming
        // from its share flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Holds the last share title; showResult writes it and the share listener reads it back when
     * reporting a share.
     */
    private AppInfoPrefs sessionStore;
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Maps the platform to the source code sent to the server. An unlisted platform sends
            // an empty source, and SMS shares are not reported at all.
            String platformStr = "";
            if (platform == SHARE_MEDIA.WEIXIN) {
                platformStr = "wx";
            }
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                platformStr = "friend";
            }
            if (platform == SHARE_MEDIA.SINA) {
                platformStr = "weibo";
            }
            if (platform == SHARE_MEDIA.QQ) {
                platformStr = "QQ";
            }
            if (platform == SHARE_MEDIA.QZONE) {
                platformStr = "QQ_space";
            }
            if (platform == SHARE_MEDIA.SMS) {
                return;
            }

            App.getApiClient().postJson(PayResult.this, "https://apiv8.carpay.example/api/user/@postShare", 190002, null, gson.toJson(SortedParams.buildSortedMap(
                "source", platformStr,
                "title", (String) sessionStore.getLastShareTitle().get()
            )));

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CarModelItem msg) {
        // Only events with count 1 are taken. A new series invalidates the chosen model, so
        // carTypeId goes back to -1 and the model label back to its prompt.
        if (msg != null && msg.getCount() == 1) {
            tv_carinfo1.setText(msg.getCarModel().getBrandName() + "-" + msg.getCarModel().getName());
            tv_carinfo1.setTextColor(getResources().getColor(R.color.text_com2));
            seriesId = msg.getCarModel().getId();
            brandId = msg.getCarModel().getBrandID();

            carTypeId = -1;//清空原型号选择值
            tv_carinfo2.setText("请选择");
            tv_carinfo2.setTextColor(getResources().getColor(R.color.text_com3));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AutoModelsItem msg) {
        if (msg != null) {
            // Any model event sets the model, which the save check requires.
            carTypeId = msg.getAutoModels().getId();
            tv_carinfo2.setText(msg.getAutoModels().getName());
            tv_carinfo2.setTextColor(getResources().getColor(R.color.text_com2));
        }
    }


    // -------------如下是支付结果返回相关代码----------------------------------------------------
    private void showFail(String text) {
        // Hides the loading and success panels so only the failure message shows; used for a
        // missing order id and for bad result responses.
        body_success.setVisibility(View.GONE);
        body_loading.setVisibility(View.GONE);
        body_fail.setVisibility(View.VISIBLE);
        tv_fail.setText(text);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult2(int requestCode, Object... result) {
        // Dismissal is guarded so an error there cannot stop the response handling below; every
        // response passes through here first.
        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Save button is restored before the switch, for both success and failure of the car
        // update.
        if (requestCode == 210206) {//汽车信息
            btn_save.setClickable(true);
            btn_save.setText("保存");
        }
        switch (requestCode) {
            // Banner response: result[0] is an error message, empty on success, and result[1] is
            // the parsed model, whose data becomes BannerBean items through a JSON round trip.
            case 20001:
                try {
                    if (((String) result[0]).length() == 0) {
                        ComJsonModel comJsonModel = (ComJsonModel) result[1];
                        Gson gson = new Gson();
                        ArrayList<BannerBean> listTmp = gson.fromJson(gson.toJson(comJsonModel.getData()),
                            new TypeToken<List<BannerBean>>() {
                            }.getType());
                        try {
                            if (listTmp != null && listTmp.size() > 0) {
                                // Each banner becomes a web ad with its link and image and an
                                // empty title.
                                ArrayList<CddAdBean> carousels = new ArrayList<>();
                                for (int i = 0; i < listTmp.size(); i++) {
                                    CddAdBean cddAdBean = new CddAdBean();
                                    cddAdBean.setUrl(listTmp.get(i).getLink());
                                    cddAdBean.setImg(listTmp.get(i).getImg());
                                    cddAdBean.setIsWeb(true);
                                    cddAdBean.setTitle("");
                                    carousels.add(cddAdBean);
                                }
                                ad_gallery.setVisibility(View.VISIBLE);
                                bannerGallery = new AdGalleryHelper(this, carousels, 6000, 0.26, 16, 10);
                                ad_gallery.addView(bannerGallery.getRoot());
                                bannerGallery.startGallery();

                                //多广告位
                                String modelIds = "";
                                // Builds a comma list with each banner id prefixed by "1000", e.g.
                                // ids 3 and 5 give "10003,10005", which is posted as a TextItem
                                // event.
                                for (int i = 0; i < listTmp.size(); i++) {
                                    if (i == 0) {
                                        modelIds = "1000" + listTmp.get(i).getId();
                                    } else {
                                        modelIds = modelIds + ",1000" + listTmp.get(i).getId();
                                    }
                                }
                                EventBus.getDefault().post(new TextItem(modelIds));
                            } else {
                                // An empty list, any exception or a failed response all hide the
                                // banner area.
                                ad_gallery.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ad_gallery.setVisibility(View.GONE);
                        }
                    } else {
                        ad_gallery.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ad_gallery.setVisibility(View.GONE);
                }
                break;
            case 210203:
                try {
                    // This response's second element is raw JSON text rather than a parsed model,
                    // so it is parsed here.
                    if (((String) result[0]).length() == 0) {
                        Gson gson = new Gson();
                        ListAutoModelsDetailBean listAutoModelsDetailBean = gson.fromJson((String) result[1], new TypeToken<ListAutoModelsDetailBean>() {
                        }.getType());
                        // Only a series that has models opens the model picker, which receives the
                        // whole list; a series without models only gets a toast.
                        if (listAutoModelsDetailBean.getTotal() > 0) {
                            ARouter.getInstance().build("/select/brand_type", "m_tool")
                                .withObject("listAutoModelsDetailBean", listAutoModelsDetailBean)
                                .navigation();
                        } else {
                            showToast("该车系无具体车型");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 210206://保存车牌号
                try {
                    // Only the parsed model is checked here; code 1 means success, and any other
                    // code shows the server message.
                    ComJsonModel comJsonModel = (ComJsonModel) result[1];
                    if (comJsonModel == null) {
                        showToast("数据获取失败，请返回重试");
                    } else {
                        if (comJsonModel.getCode() == 1) {
                            // On success a tag 800001 message is posted, the car form is hidden,
                            // and a dialog offers to open the unused-voucher list.
                            EventBus.getDefault().post(new TaggedMessage(800001));

                            body_carinfo.setVisibility(View.GONE);
                            DialogTwoBtn.newInstance(
                                "提示", "领取成功", "取消", "查看",
                                (v, dialog) -> dialog.dismiss(),
                                (v, dialog) -> {
                                    ARouter.getInstance().build("/voucher/unuse", "m_my").navigation();
                                    dialog.dismiss();
                                }).show(getSupportFragmentManager(), "dialog");
                        } else {
                            showToast(comJsonModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 160005:
                // Drops any response once a result has been shown, which happens when both the 2 s
                // and the 5 s requests come back.
                if (resultLoaded) return;
                try {
                    String errMsg = (String) result[0];
                    // An error message goes straight to the failure panel, as does a null bean,
                    // and an exception gives a generic text. resultLoaded stays false in these
                    // cases, so the 5 s retry can still replace the failure with a result.
                    if (errMsg.length() == 0) {
                        ComJsonModel comJsonModel = (ComJsonModel) result[1];
                        Gson gson = new Gson();
                        PayResultBean bean = gson.fromJson(gson.toJson(comJsonModel.getData()), PayResultBean.class);
                        if (bean != null) {
                            resultLoaded = true;
                            showResult(bean);
                        } else {
                            showFail("数据返回异常，请联系客服");
                        }
                    } else {
                        showFail(errMsg);
                    }
                } catch (Exception e) {
                    showFail("数据错误，请联系客服");
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches to the success panel and posts two tagged messages (160006 and 800001) before
     * filling the sections.
     */
    private void showResult(PayResultBean bean) {
        body_success.setVisibility(View.VISIBLE);
        body_loading.setVisibility(View.GONE);
        body_fail.setVisibility(View.GONE);
        EventBus.getDefault().post(new TaggedMessage(160006));
        EventBus.getDefault().post(new TaggedMessage(800001));

        // With a ticket, tv_money shows the pay tip and the button links to the ticket. Otherwise
        // the paid amount shows, with the unpaid amount and the tip each shown only when
        // non-empty.
        if (bean.isShowTicket()) {
            tv_money.setText(bean.getPayTip());
            btn_ticket.setVisibility(View.VISIBLE);
            ticketId = bean.getTicketId();
            tv_money2.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_money.setText(bean.getPayAmount());
            if (StringUtils.isEmpty(bean.getUnPayAmount())) {
                tv_money2.setVisibility(View.GONE);
            } else {
                tv_money2.setText(bean.getUnPayAmount());
                tv_money2.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmpty(bean.getPayTip())) {
                tv_tip.setVisibility(View.GONE);
            } else {
                tv_tip.setText(bean.getPayTip());
                tv_tip.setVisibility(View.VISIBLE);
            }
            btn_ticket.setVisibility(View.GONE);
        }
        //填写省份
        if (bean.isShowCompleteCarInfo()) {
            // The province defaults from the app settings: its name is looked up in provinceNames
            // and the short form at the same index is shown. No settings, no match or an exception
            // all fall back to a fixed default.
            body_carinfo.setVisibility(View.VISIBLE);
            try {
                if (app.getSettings() != null) {
                    int index = DisplayUtil.indexOf(AppConstants.provinceNames, app.getSettings().getProvince());
                    if (index > -1) {
                        tv_sheng.setText(AppConstants.plateProvinceShort[index]);
                    } else {
                        tv_sheng.setText("浙");
                    }
                } else {
                    tv_sheng.setText("浙");
                }
            } catch (Exception e) {
                tv_sheng.setText("浙");
            }
            //保存车牌信息
            if (bean.getCarId() != 0) {
                // A known car fills the form from the stored plate: the first character goes to
                // the province and the rest is formatted in the field. A null or empty plate
                // throws, which clears both.
                carId = bean.getCarId();
                try {
                    tv_sheng.setText(bean.getPlateNo().substring(0, 1));
                    et_chepaihao.setText(bean.getPlateNo().substring(1));
                    formatPlate(et_chepaihao.getText().toString());
                } catch (Exception e) {
                    tv_sheng.setText("");
                    et_chepaihao.setText("");
                }
            }
        }

        //评论
        try {
            // entId set here enables the submit in onDestroy. Both tag lists are filled and the
            // bad tags are shown first, matching positiveMode being false.
            if (bean.isShowAddComment()) {
                entId = bean.getEntId();
                serviceId = bean.getServiceId();
                body_comment.setVisibility(View.VISIBLE);

                goodComments.add("服务很认真，很仔细");
                goodComments.add("服务热情");
                goodComments.add("环境挺好");
                goodComments.add("店铺很大");

                badComments.add("清洗不干净");
                badComments.add("服务态度差");
                badComments.add("排队时间长");
                badComments.add("环境差");
                badComments.add("店面小");

                // Any rating change reveals the share row. Ratings of 4 or more use the good tags
                // and lower ones the bad tags, and a rating at or below 1 is forced back to 1.
                // Tags and selections are rebuilt only when the mode flips, e.g. 4 then 5 keeps
                // the checked tags, while 4 then 3 clears them.
                ratingBar.setOnRatingBarChangeListener((ratingBar, rat, fromUser) -> {
                    ll_share.setVisibility(View.VISIBLE);
                    //4分及以上显示好评标签，否则显示差评标签，最低1分
                    if (rat >= 4) {
                        rating = rat;
                        breakLayout.setVisibility(View.VISIBLE);
                        if (!positiveMode) {
                            positiveMode = true;
                            selectedComments.clear();
                            breakLayout.removeAllViews();
                            fillTags(breakLayout, goodComments);
                        }
                    } else {
                        if (rat <= 1) {
                            ratingBar.setRating(1);
                            rating = 1;
                        } else {
                            rating = rat;
                        }
                        breakLayout.setVisibility(View.VISIBLE);
                        if (positiveMode) {
                            positiveMode = false;
                            selectedComments.clear();
                            breakLayout.removeAllViews();
                            fillTags(breakLayout, badComments);
                        }
                    }
                });

                breakLayout.removeAllViews();
                fillTags(breakLayout, badComments);

                shareBrief = bean.getShareBrief();
                shareTitle = bean.getShareTitle();
                shareUrl = (bean.getShareUrl() == null) ? "" : bean.getShareUrl();
                shareImg = bean.getShareImg();
                // The title is stored so the share listener can report it after a share completes.
                sessionStore.getLastShareTitle().put(shareTitle);
                shareHelper = new ShareHelper(this, shareTitle, shareBrief,
                    shareUrl, shareImg, shareListener, "2", "0", "", "");
            }
        } catch (Exception e) {
            body_comment.setVisibility(View.GONE);
            e.printStackTrace();
        }

        //广告条
        if (bean.getBannerType() > 0 && (bean.getBannerType() == 3
            || bean.getBannerType() == 5
            || bean.getBannerType() == 6)) {
            // Only banner types 3, 5 and 6 request banners, passing that type as modelIds; the
            // response comes back as 20001.
            App.getApiClient().get(PayResult.this, "https://apiv8.carpay.example/api/user/@getBannersPlus", 20001,
                SortedParams.buildSortedMap("modelIds", "" + bean.getBannerType(), "mi", "1288"));
        }
    }


    /**
     * Adds one CheckBox per text. Checking adds its text to selectedComments and unchecking
     * removes the first equal entry. The last tag of each list is never recorded, though it can
     * still be checked.
     */
    private void fillTags(LineBreakLayout layout, ArrayList<String> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            CheckBox t = (CheckBox) inflater.inflate(R.layout.store_comment_text, null);
            t.setText(arrayList.get(i));
            int position2 = i;
            t.setOnCheckedChangeListener((button, isChecked) -> {
                if (position2 == arrayList.size() - 1) {
                    //不可选
                } else {
                    if (isChecked) {
                        selectedComments.add(button.getText().toString());
                    } else {
                        for (int k = 0; k < selectedComments.size(); k++) {
                            if (selectedComments.get(k).equals(button.getText().toString())) {
                                selectedComments.remove(k);
                                break;
                            }
                        }
                    }
                }
            });
            layout.addView(t);
        }
    }

    private void formatPlate(String carNo) {
        // Formats only once: text that already contains the dot, or has one character or fewer, is
        // left alone. For example "A12345" becomes "A • 12345", while a non-letter first character
        // only shows a toast.
        if (carNo.length() > 1 && !carNo.contains("•")) {
            String tSheng = carNo.substring(0, 1);
            if (Character.isLetter(tSheng.charAt(0))) {
                et_chepaihao.setText(tSheng + " • " + carNo.substring(1));
            } else {
                showToast("车牌号码不符合规范");
            }
        }
    }


}
