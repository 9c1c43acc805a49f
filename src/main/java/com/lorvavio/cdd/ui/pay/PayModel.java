/*
 * Runs a checkout screen that loads payment details for a service and lets the user pick vouchers,
 * wallet balance, a tip label and a payment channel, then starts the matching payment SDK.
 * onCreate injects the launch extras into the @Autowired fields and requests pay info (request
 * type 4), at once in scene 1 or after an amount is typed in scene 2. onResult2 filters that
 * reply, and bindPayInfo stores it and draws the rows and channel cells. totalPrice, ticket0Price,
 * ticket1Price and balanceUsed are shared by refreshBalanceView, refreshChannelDiscounts and
 * refreshSelectedChannel, which derive payRemaining from them. submitPay then requests a pay link
 * (type 5), whose reply decides between Alipay, WeChat, UnionPay, CMBApi, an immediate finish or a
 * redirect page.
 */
package com.lorvavio.cdd.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBEventHandler;
import cmbapi.CMBRequest;
import cmbapi.CMBResponse;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.seltatro.prefs.AppInfoPrefs;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.pay.widget.PayCell;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.BindingInfoBean;
import com.lorvavio.common.webapi.bean.pay.PayChannelBean;
import com.lorvavio.common.webapi.bean.pay.PayInfoBean;
import com.lorvavio.common.webapi.bean.pay.PayTicketBean;
import com.lorvavio.common.webapi.bean.pay.PayUrlBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.event.TypeEvent;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.pay.result.PayResultHandler;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.ui.dialog.DialogOneBtn;
import com.lorvavio.ui.dialog.DialogTwoBtn;
import com.lorvavio.ui.dialog.DialogTwoBtnOneEdit;
import com.lorvavio.util.DateUtil;
import com.lorvavio.util.PackageUtil;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.crypto.HashUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pay/main", group = "m_main", extras = 1)
public class PayModel extends AbsBackView implements CMBEventHandler, ApiCallback {

    /**
     * Time of the last pay attempt; submitPay compares it with the clock to drop attempts that
     * come less than a second apart.
     */
    private long lastClickTime;
    /**
     * Channel code actually sent with the pay-link request. It differs from selectedPayWay when
     * nothing is left to pay, and the type-5 reply branches on it to choose the SDK call.
     */
    private int payWay;
    private IWXAPI wxApi;
    private AppInfoPrefs appInfoPrefs;
    /**
     * Pay-way codes of the three UnionPay variants. addPayCell adds the UnionPay badge for the
     * first two, onResult2 drops the last two when their AppInfoPrefs flag is false, and the
     * type-5 reply picks startPay or startSEPay by comparing payWay with them.
     */
    private static int UNIONPAY_PAY_WAY = 53;
    private static int UNIONPAY_SE_PAY_WAY = 54;
    private static int UNIONPAY_QUICK_PAY_WAY = 55;

    /**
     * These views are bound by ButterKnife.bind in onCreate, and none of them may be touched
     * before that call.
     */
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.top_add)
    TextView top_add;
    @BindView(R.id.top_name)
    TextView top_name;
    @BindView(R.id.top_money)
    TextView top_money;
    @BindView(R.id.top_pay)
    RelativeLayout top_pay;
    @BindView(R.id.top_buy)
    LinearLayout top_buy;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.body_icon1)
    ImageView body_icon1;
    @BindView(R.id.body_name1)
    TextView body_name1;
    @BindView(R.id.body_msg1)
    TextView body_msg1;
    @BindView(R.id.body_rl1)
    RelativeLayout body_rl1;
    @BindView(R.id.body_icon2)
    ImageView body_icon2;
    @BindView(R.id.body_name2)
    TextView body_name2;
    @BindView(R.id.body_msg2)
    TextView body_msg2;
    @BindView(R.id.body_rl2)
    RelativeLayout body_rl2;
    @BindView(R.id.body_icon3)
    ImageView body_icon3;
    @BindView(R.id.body_name3)
    TextView body_name3;
    @BindView(R.id.body_msg3)
    TextView body_msg3;
    @BindView(R.id.body_rl3)
    RelativeLayout body_rl3;
    @BindView(R.id.body_icon4)
    ImageView body_icon4;
    @BindView(R.id.body_name4)
    TextView body_name4;
    @BindView(R.id.body_msg4)
    TextView body_msg4;
    @BindView(R.id.body_rl4)
    RelativeLayout body_rl4;
    @BindView(R.id.body_tip1)
    TextView body_tip1;
    @BindView(R.id.body_tip2)
    TextView body_tip2;
    @BindView(R.id.body_tip3)
    TextView body_tip3;
    @BindView(R.id.body_tip4)
    TextView body_tip4;
    @BindView(R.id.pay_more)
    RelativeLayout pay_more;
    @BindView(R.id.btn_car_small)
    RelativeLayout btn_car_small;
    @BindView(R.id.btn_car_big)
    RelativeLayout btn_car_big;
    @BindView(R.id.et_car)
    EditText et_car;
    @BindView(R.id.tv_car_small)
    TextView tv_car_small;
    @BindView(R.id.tv_car_big)
    TextView tv_car_big;
    @BindView(R.id.img_car_small)
    ImageView img_car_small;
    @BindView(R.id.img_car_big)
    ImageView img_car_big;
    @BindView(R.id.sms_all)
    LinearLayout sms_all;
    @BindView(R.id.sms_code)
    EditText sms_code;
    @BindView(R.id.sms_tip)
    TextView sms_tip;
    @BindView(R.id.sms_btn)
    TextView sms_btn;
    @BindView(R.id.top_car)
    LinearLayout top_car;
    @BindView(R.id.pay_channel)
    LinearLayout pay_channel;
    @BindView(R.id.pay_channel_all)
    LinearLayout pay_channel_all;
    @BindView(R.id.pay_channel_all_line)
    View pay_channel_all_line;
    @BindView(R.id.top_tip)
    LinearLayout top_tip;
    @BindView(R.id.top_tip_text)
    TextView top_tip_text;
    /**
     * tab0 to tab5 are preset tip labels and tab6 is a custom one. Each tab is checked by hand,
     * and resetTabs keeps them mutually exclusive.
     */
    @BindView(R.id.tab0)
    RadioButton tab0;
    @BindView(R.id.tab1)
    RadioButton tab1;
    @BindView(R.id.tab2)
    RadioButton tab2;
    @BindView(R.id.tab3)
    RadioButton tab3;
    @BindView(R.id.tab4)
    RadioButton tab4;
    @BindView(R.id.tab5)
    RadioButton tab5;
    @BindView(R.id.tab6)
    RadioButton tab6;

    /**
     * A preset tab clears memo, so the pay request carries no label text for it. selectedTab
     * remembers the choice so that a cancelled custom label can restore it.
     */
    @OnClick(R.id.tab0)
    void tab0Clicked() {
        memo = "";
        selectedTab = tab0;
        resetTabs();
        tab0.setChecked(true);
    }

    @OnClick(R.id.tab1)
    void tab1Clicked() {
        memo = "";
        selectedTab = tab1;
        resetTabs();
        tab1.setChecked(true);
    }

    @OnClick(R.id.tab2)
    void tab2Clicked() {
        memo = "";
        selectedTab = tab2;
        resetTabs();
        tab2.setChecked(true);
    }

    @OnClick(R.id.tab3)
    void tab3Clicked() {
        memo = "";
        selectedTab = tab3;
        resetTabs();
        tab3.setChecked(true);
    }

    @OnClick(R.id.tab4)
    void tab4Clicked() {
        memo = "";
        selectedTab = tab4;
        resetTabs();
        tab4.setChecked(true);
    }

    @OnClick(R.id.tab5)
    void tab5Clicked() {
        memo = "";
        selectedTab = tab5;
        resetTabs();
        tab5.setChecked(true);
    }
    /**
     * Checks tab6 at once and opens an edit dialog filled with tab6's current text. The first
     * callback only dismisses, and the second reads and checks the entered text.
     */
    @OnClick(R.id.tab6)
    void tab6Clicked() {
        resetTabs();
        tab6.setChecked(true);
        String oldTipStr = tab6.getText().toString().trim();
        DialogTwoBtnOneEdit.newInstance("", "", oldTipStr.equals("") ? "" : oldTipStr, 1, "", "",
                (view, dialogFragment) -> {
                    // If tab6 has never been given a label, the check goes back to the tab chosen
                    // before; a tab6 that already holds text stays checked.
                    if (tab6.getText().toString().trim().equals("")) {
                        resetTabs();
                        selectedTab.setChecked(true);
                    }
                    dialogFragment.dismiss();
                }, (view, dialogFragment) -> {
                    EditText editText = (EditText) view.findViewById(R.id.dialog_message);
                    String tipStr = editText.getText().toString().trim();
                    // A label longer than 20 characters only shows a toast and leaves the dialog
                    // open, so the user can shorten it.
                    if (tipStr.length() > 20) {
                        showToast("标签最多20个字");
                    } else {
                        // Confirming an empty text stores nothing: memo and selectedTab are
                        // replaced only by a non-empty label, which also becomes tab6's text.
                        if (StringUtils.isEmpty(tipStr)) {
                            if (tab6.getText().toString().trim().equals("")) {
                                resetTabs();
                                selectedTab.setChecked(true);
                            }
                        } else {
                            tab6.setText(tipStr);
                            memo = tipStr;
                            selectedTab = tab6;
                            resetTabs();
                            tab6.setChecked(true);
                        }
                        dialogFragment.dismiss();
                    }
                }).show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Unchecks all seven tabs. Every caller then checks exactly one of them, which keeps a single
     * selection.
     */
    private void resetTabs() {
        tab0.setChecked(false);
        tab1.setChecked(false);
        tab2.setChecked(false);
        tab3.setChecked(false);
        tab4.setChecked(false);
        tab5.setChecked(false);
        tab6.setChecked(false);
    }

    /**
     * Channel code removed from every pay-info reply before any cell is built.
     */
    private int excludedPayWay = 31;
    /**
     * Pay info of the regular service variant; the car variant is kept in carPayInfo.
     * refreshBalanceView, refreshChannelDiscounts and refreshSelectedChannel read payInfo
     * whichever variant is currently bound.
     */
    private PayInfoBean payInfo = null;
    /**
     * Tab to restore when a custom label is cancelled. onCreate sets it to tab0 in scene 2.
     */
    private RadioButton selectedTab = null;

    /**
     * isAllow flag of the last bound pay info. While it is false, submitPay shows errorMessage
     * instead of requesting a pay link.
     */
    private boolean allowPay = false;
    private String errorMessage = "正在获取数据中...";
    /**
     * Channel cells are built only on the first bindPayInfo; later binds keep the existing cells
     * and the current selection.
     */
    private boolean channelsLoaded = false;
    /**
     * Stays true until the first bind with several channels has decided whether the more button is
     * needed, or until the user expands the list.
     */
    private boolean showDefaultChannels = true;
    /**
     * Set once the user expands the list, so that cells built afterwards are shown as well.
     */
    private boolean showAllChannels = false;

    /**
     * City plus shop name from the last bind. It goes back into the address line whenever no
     * shop-discount label applies.
     */
    private String cityAddress = "";
    /**
     * Gate for row clicks, cell clicks and submission. It is cleared while pay info for a new
     * amount is loading and set again at the end of bindPayInfo.
     */
    private boolean payReady = false;
    /**
     * Cleared while the account-binding check is pending or after it fails, and submitPay does
     * nothing while it is false.
     */
    private boolean pageValid = true;

    /**
     * Whether the wallet balance is applied. The chooser's "-1" and "-2" replies set it, and
     * refreshBalanceView uses it.
     */
    private boolean balanceDeductFlag = false;
    /**
     * Coupon page of the selected channel. While it is non-empty, submitPay opens this page
     * instead of paying.
     */
    private String discountUrl = "";
    /**
     * Set from the pay-link reply before an SDK starts. finishPaySuccess uses it to choose the
     * page shown after payment.
     */
    private String successUrl = "";


    /**
     * Opens the voucher chooser with type 1 only if at least one entry with entMatchType 0 has a
     * non-empty id. The blank placeholder that onResult2 puts first has an empty id, so it never
     * counts. The current ticketId0 is passed as "id".
     */
    @OnClick(R.id.body_rl2)
    void body_rl2Clicked() {
        if (checkPayInput(true)) {
            if (payReady) {
                PayInfoBean payBean = payInfo;
                // In car mode currentPayInfo is used, because it is the last bound variant and may
                // be carPayInfo rather than payInfo.
                if (carMode) {
                    payBean = currentPayInfo;
                }
                if (payBean.getSelectWalletTicket() != null && payBean.getSelectWalletTicket().size() > 0) {
                    boolean showVoucherWindow = false;
                    for (int i = 0; i < payBean.getSelectWalletTicket().size(); i++) {
                        if (payBean.getSelectWalletTicket().get(i).getEntMatchType() == 0) {
                            if (!StringUtils.isEmpty(payBean.getSelectWalletTicket().get(i).getId())) {
                                showVoucherWindow = true;
                            }
                        }
                    }
                    if (showVoucherWindow) {
                        ARouter.getInstance().build("/pay/choose", "m_main").withInt("type", 1).withObject("payInfoBean", (Object) payBean).withString("id", ticketId0).navigation();
                    }
                }
            }
        }
    }

    /**
     * Works like body_rl2Clicked but for shop discounts: it looks for entMatchType 1, uses chooser
     * type 3 and passes the current ticketId1.
     */
    @OnClick(R.id.body_rl4)
    void body_rl4Clicked() {
        if (checkPayInput(true)) {
            if (payReady) {
                PayInfoBean payBean = payInfo;
                if (carMode) {
                    payBean = currentPayInfo;
                }
                if (payBean.getSelectWalletTicket() != null && payBean.getSelectWalletTicket().size() > 0) {
                    boolean showVoucherWindow = false;
                    for (int i = 0; i < payBean.getSelectWalletTicket().size(); i++) {
                        if (payBean.getSelectWalletTicket().get(i).getEntMatchType() == 1) {
                            if (!StringUtils.isEmpty(payBean.getSelectWalletTicket().get(i).getId())) {
                                showVoucherWindow = true;
                            }
                        }
                    }
                    if (showVoucherWindow) {
                        ARouter.getInstance().build("/pay/choose", "m_main").withInt("type", 3).withObject("payInfoBean", (Object) payBean).withString("id", ticketId1).navigation();
                    }
                }
            }
        }
    }

    /**
     * Opens the chooser with type 2 and passes the current balance state as "-1" (in use) or "-2"
     * (not in use). These are the same codes onEventMainThread reads back. Nothing happens when
     * the balance is zero.
     */
    @OnClick(R.id.body_rl3)
    void body_rl3Clicked() { // 使用钱包的钱
        if (checkPayInput(true)) {
            if (payReady) {
                PayInfoBean payBean = payInfo;
                if (carMode) {
                    payBean = currentPayInfo;
                }
                if (payBean.getBalance()!= 0) {
                    if (balanceDeductFlag){
                        ARouter.getInstance().build("/pay/choose", "m_main").withInt("type", 2).withObject("payInfoBean", (Object) payBean).withString("id", "-1").navigation();

                    } else {
                        ARouter.getInstance().build("/pay/choose", "m_main").withInt("type", 2).withObject("payInfoBean", (Object) payBean).withString("id", "-2").navigation();
                    }
                }
            }
        }
    }

    /**
     * Shows every cell and hides the more button. With no cells it only hides the button and shows
     * a toast.
     */
    @OnClick(R.id.pay_more)
    void pay_moreClicked() {
        showAllChannels = true;
        if (payCells != null && payCells.size() > 0) {
            for (PayCell cell : payCells) {
                cell.setPayChannel(true);
            }
            pay_more.setVisibility(View.GONE);
            showDefaultChannels = false;
        } else {
            pay_more.setVisibility(View.GONE);
            showDefaultChannels = false;
            showToast("暂无更多支付方式");
        }
    }

    @OnClick(R.id.btn_pay)
    void btn_payClicked() {
        submitPay();
    }

    /**
     * Runs its checks in this order, and each failure returns silently or with a toast: page
     * validity, a one-second debounce, the amount check, payReady, a pending coupon page, the
     * channel selection, the SMS code and allowPay. Only when all of them pass is the pay-link
     * request sent; its reply is handled as type 5 in onResult2.
     */
    private void submitPay() { // 提交支付
        if (!pageValid) { // 页面是否有效
            return;
        }
        // An attempt within 1000 ms of the previous one is dropped, and the timestamp is refreshed
        // anyway. For example, taps at 0, 800 and 1600 ms let only the first through, because each
        // gap is under 1000 ms.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
        } else {
            lastClickTime = System.currentTimeMillis();
            return;
        }

        // In scene 2 a changed amount makes checkPayInput start a new pay-info request and return
        // false, so paying needs another tap after the reload.
        if (!checkPayInput(true)) { // 检查输入的价格
            return;
        }

        if (!payReady) {
            return;
        }

        // A channel with a coupon page sends the user there first, and no payment is made on this
        // tap.
        if (!StringUtils.isEmpty(discountUrl)) { // 是否需要跳转前往领券
            ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", discountUrl).navigation();
            return;
        }

        if (selectedPayWay == 0) {
            showToast("请选择支付渠道");
            return;
        }

        String smsCode = sms_code.getText().toString();
        // The code is demanded only after setSmsVisible(true), which happens when the price or the
        // remainder is zero. It must be exactly six characters.
        if (smsRequired) {
            if (StringUtils.isEmpty(smsCode) || smsCode.length() != 6) {
                showToast("");
                return;
            }
        }

        String carNo = et_car.getText().toString();

        if (allowPay) {
            payWay = selectedPayWay; //当前选定的支付方式
            // When vouchers, balance and the channel discount cover the whole amount, the chosen
            // channel is replaced: code 27 if a shop discount is applied, otherwise 6. The type-5
            // reply handles both codes by finishing without any SDK.
            if (payRemaining <= 0) { // 无需再支付
                if (!StringUtils.isEmpty(ticketId1)) {
                    payWay = 27;
                } else {
                    payWay = 6;
                }
            }
            boolean useYuE = false;
            if (balanceDeductFlag){
                useYuE = true;
            }

            String memo = "";
            // Scene 1 sends memo as it is. Scene 2 replaces each '#' with its percent escape, so
            // "A#1" is sent as "A%231".
            if (payScene == 1){
                memo = this.memo;
            }
            if (payScene == 2){
                memo = this.memo.replace("#", "%23");
            }

            try {
                // entId must parse as a positive integer. Non-numeric text or a value of zero or
                // below stops the payment with a toast.
                if (Integer.valueOf(entId) <= 0) {
                    showToast("");
                    return;
                }
            } catch (Exception e) {
                showToast("");
                return;
            }
            // Without a platform voucher the ticketId parameter is sent as "0".
            String id0 = "0";
            if (!StringUtils.isEmpty(ticketId0)){
                id0 = ticketId0;
            }
            String realServiceId = serviceId;
            // A selected platform voucher with entMatchType 0, isServiceIdUseForPay set and a
            // positive serviceId replaces the service id sent. For example, choosing voucher "v1"
            // with serviceId 42 sends serviceId "42". Only payInfo's list is searched, and the
            // first match wins.
            if (payInfo.getSelectWalletTicket()!=null && payInfo.getSelectWalletTicket().size()>0) {
                for (PayTicketBean bean : payInfo.getSelectWalletTicket()){
                    if (bean.getId().equals(id0) && !id0.equals("0") && bean.getEntMatchType() == 0 && bean.isServiceIdUseForPay() && bean.getServiceId()>0){
                        realServiceId = bean.getServiceId() + "";
                        break;
                    }

                }
            }

            // The amounts sent are totalPrice, payRemaining as realprice and balanceUsed, all from
            // the last refresh, and useYuEPay is always "0". validate hashes the SMS code, adds a
            // fixed prefix and hashes again, and nonce is the value created for the SMS request.
            showLoading(getString(R.string.common_receive_data));
            App.getApiClient().get(this, "https://apiv8.example/api/payment/@getPayLinkForApp", 5,
                    SortedParams.buildSortedMap("serviceId", realServiceId, "payWay", payWay + "",
                            "requestfrom", requestFrom, "billprice", totalPrice + "", "ticketId", id0, "memo1", ticketId1, "memo2", memo2, "entid", entId,
                            "activityId", activityId, "activityChannelId", activityChannelId, "category", category, "mi", extraParam, "memo", memo,
                            "useYuEPay", "0", "num", num ,
                            "isAliPayClient", isAlipayInstalled(),
                            "nonce", nonce, "validate", HashUtil.hash("payvaldate" + HashUtil.hash(smsCode)), "plateno", carNo,
                            "realprice", payRemaining + "", "balancepay", balanceUsed + ""));
        } else {
            // errorMessage holds the loading text until a bind or a failed reply replaces it.
            showToast(errorMessage);
        }
    }

    /**
     * formatFen renders all of these amounts as hundredths. ticket0Price is the platform voucher,
     * ticket1Price the shop discount, balanceUsed the applied balance, and payRemaining what is
     * left after the channel discount as well.
     */
    private int totalPrice = 0; // 总价格
    private int ticket0Price = 0;
    private int ticket1Price = 0;
    private int balanceUsed = 0;
    private int payRemaining = 0;
    /**
     * Ids of the selected platform voucher and shop discount; an empty value means none. ticketId0
     * is sent as ticketId, or "0" when empty, and ticketId1 is sent as memo1 as it is.
     */
    private String ticketId0 = "";
    private String ticketId1 = "";

    /**
     * Handles chooser replies (160002) and a request to recheck phone binding (210513). For 160002
     * the text is "-1" or "-2" for the balance state, or else a ticket id. A count of 1 updates
     * the platform-voucher row and a count of 3 the shop-discount row, matching the types that
     * body_rl2 and body_rl4 send. Each 160002 reply, including "error", ends in
     * refreshBalanceView, so the remaining amount is recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage event) {
        if (event != null){
            switch (event.getType()) {
                case 160002:
                    String error = event.getText();
                    switch (error) {
                        case "-1":
                            balanceDeductFlag = true;
                            break;
                        case "-2":
                            balanceDeductFlag = false;
                            break;
                        case "error":

                            break;
                        default:
                            PayInfoBean payBean = payInfo;
                            if (carMode) {
                                payBean = currentPayInfo;
                            }
                            // A text that matches no ticket id leaves both selections unchanged
                            // but still refreshes the amounts.
                            for (int i = 0; i < payBean.getSelectWalletTicket().size(); i++) {
                                if (event.getText().equals(payBean.getSelectWalletTicket().get(i).getId())) {
                                    if (event.getCount() == 1) {
                                        ticketId0 = payBean.getSelectWalletTicket().get(i).getId();
                                        ticket0Price = payBean.getSelectWalletTicket().get(i).getPrice();
                                        body_msg2.setText(payBean.getSelectWalletTicket().get(i).getTitle());
                                        if (StringUtils.isEmpty(payBean.getSelectWalletTicket().get(i).getTip())) {
                                            body_tip2.setText("");
                                            body_tip2.setVisibility(View.GONE);
                                        } else {
                                            body_tip2.setText("  " + payBean.getSelectWalletTicket().get(i).getTip());
                                            body_tip2.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if (event.getCount() == 3) {
                                        ticketId1 = payBean.getSelectWalletTicket().get(i).getId();
                                        ticket1Price = payBean.getSelectWalletTicket().get(i).getPrice();
                                        body_msg4.setText(payBean.getSelectWalletTicket().get(i).getTitle());
                                        if (StringUtils.isEmpty(payBean.getSelectWalletTicket().get(i).getTip())) {
                                            body_tip4.setText("");
                                            body_tip4.setVisibility(View.GONE);
                                        } else {
                                            body_tip4.setText("  " + payBean.getSelectWalletTicket().get(i).getTip());
                                            body_tip4.setVisibility(View.VISIBLE);
                                        }
                                        // An empty ticketId1 means the blank placeholder was
                                        // chosen, so the address line falls back to cityAddress
                                        // instead of a discount label.
                                        if (ticketId1.equals("")){ // 地址
                                            top_add.setText(cityAddress);
                                        } else {
                                            top_add.setText(payBean.getSelectWalletTicket().get(i).getSpecificLabel());
                                        }
                                    }
                                }

                            }
                            break;
                    }
                    refreshBalanceView(balanceDeductFlag);
                    break;
                case 210513:

                    // A phone status other than 2 invalidates the page and closes it; a status of
                    // 2 makes the page usable again.
                    if (getPhoneStatus() != 2) {
                        pageValid = false;
                        finish();
                    } else {
                        pageValid = true;
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Dispatches API results by request type: 4 is pay info, 5 is a pay link, 160004 is an SMS
     * send and 210503 is account binding. For types 4, 5 and 210503, paras[0] is an error string
     * that is empty on success, and paras[1] holds the ComJsonModel. Each case catches its own
     * exceptions, so a malformed reply is only logged.
     */
    @Override
    public void onResult2(int requestType, Object... paras) { // 网络回调
        // The loading indicator is dismissed for every result before dispatch. The CMBApi branch
        // of type 5 shows it again until onResp arrives.
        try {
            dismissLoading();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        switch (requestType) {

            case 4:
                try {
                    String errorString = (String) paras[0];
                    if (errorString.length() == 0) {
                        ComJsonModel data = (ComJsonModel) paras[1];
                        Gson gson = new Gson();
                        // data.getData() is serialised and parsed again, which turns the generic
                        // payload into a PayInfoBean.
                        PayInfoBean payBean = gson.fromJson(gson.toJson(data.getData()), PayInfoBean.class);
                        if (payBean!=null) {
                            // The list is walked from the end, so removing entry i does not shift
                            // the entries still to be visited. The loop removes excludedPayWay,
                            // each UnionPay variant whose AppInfoPrefs flag is false, code 50 when
                            // the CMB app is installed and code 71 when it is not.
                            for (int i=payBean.getPayChannel().size()-1;i>=0;i--){
                                if (payBean.getPayChannel().get(i).getPayWay() == excludedPayWay){
                                    payBean.getPayChannel().remove(i);
                                } else {
                                    if ( payBean.getPayChannel().get(i).getPayWay() == UNIONPAY_SE_PAY_WAY && !appInfoPrefs.getExistHuaWeiPay().get()){
                                        payBean.getPayChannel().remove(i);
                                    } else {
                                        if ( payBean.getPayChannel().get(i).getPayWay() == UNIONPAY_QUICK_PAY_WAY && !appInfoPrefs.getExistXiaoMiPay().get()){
                                            payBean.getPayChannel().remove(i);
                                        } else {

                                            // 根据招行客户端是否安装移除对应渠道
                                            boolean cmbInstalled = cmbApi.isCMBAppInstalled();
                                            if (cmbInstalled && payBean.getPayChannel().get(i).getPayWay() == 50){
                                                payBean.getPayChannel().remove(i);
                                            }
                                            if (!cmbInstalled  && payBean.getPayChannel().get(i).getPayWay() == 71){
                                                payBean.getPayChannel().remove(i);
                                            }
                                        }
                                    }
                                }
                            }
                            // An empty channel list only shows a toast; the reply is still bound,
                            // and bindPayInfo then leaves selectedPayWay at 0.
                            if (payBean.getPayChannel() == null || payBean.getPayChannel().size() == 0){ // 没有支付通道
                                showToast("无支付渠道，请联系客服");
                            }
                            // The channel matching the stored last pay way (0 means code 3, 1
                            // means code 4) is marked recommended and moved to the front.
                            // bindPayInfo then makes it the default selection. For example, with
                            // lastPayWay 0 the list [4, 3, 7] becomes [3, 4, 7]. onDataReady
                            // stores 0 and onPayEvent stores 1.
                            int lastPayWay = appInfoPrefs.getLastPayWay().get();
                            for (int i = 0; i < payBean.getPayChannel().size(); i++) { // 按上次支付方式置顶推荐
                                if (lastPayWay == 0 && payBean.getPayChannel().get(i).getPayWay() == 3) {
                                    payBean.getPayChannel().get(i).setRecommand(true);
                                    payBean.getPayChannel().add(0, payBean.getPayChannel().remove(i));
                                    break;
                                }
                                if (lastPayWay == 1 && payBean.getPayChannel().get(i).getPayWay() == 4) {
                                    payBean.getPayChannel().get(i).setRecommand(true);
                                    payBean.getPayChannel().add(0, payBean.getPayChannel().remove(i));
                                    break;
                                }
                            }

                            // Only the first entry with an empty id is removed. A blank
                            // placeholder with an empty id and price 0 is then put at index 0, so
                            // the list starts with an entry meaning "no voucher".
                            for (int i = 0; i < payBean.getSelectWalletTicket().size(); i++) {
                                if (StringUtils.isEmpty(payBean.getSelectWalletTicket().get(i).getId())) { // 代金券 id
                                    payBean.getSelectWalletTicket().remove(i);
                                    break;
                                }
                            }

                            PayTicketBean bean0 = new PayTicketBean();
                            bean0.setId("");
                            bean0.setTitle("");
                            bean0.setItem("");
                            bean0.setPrice(0);
                            payBean.getSelectWalletTicket().add(0, bean0);

                            // The car variant is offered only when the service list has a fourth
                            // entry. A shorter list makes get(3) throw, and the empty catch leaves
                            // carMode unchanged. On the first such reply carServiceId is taken
                            // from that entry and the toggle row is shown; after that carMode
                            // stays true.
                            try {
                                if (payBean.getService().get(3)!=null){
                                    if (!carMode){
                                        carServiceId = payBean.getService().get(3).getId();
                                        top_car.setVisibility(View.VISIBLE);
                                        if (StringUtils.isEmpty(payBean.getPayTip())) {
                                            payTip = "";
                                        } else {
                                            payTip = payBean.getPayTip();
                                        }
                                        if (payBean.getService().get(3).getImg().equals("")) {
                                            setCarButtons(true);
                                            tv_car_small.setText(payBean.getService().get(3).getMemo());
                                            tv_car_big.setText(payBean.getService().get(0).getMemo());
                                            showTopTip(true);
                                            carSmall = false;
                                        }
                                        if (payBean.getService().get(3).getImg().equals("")) {
                                            setCarButtons(false);
                                            tv_car_small.setText(payBean.getService().get(0).getMemo());
                                            tv_car_big.setText(payBean.getService().get(3).getMemo());
                                            showTopTip(false);
                                            carSmall = true;
                                        }
                                    }
                                    carMode = true;
                                }
                            } catch (Exception e) {
                            }

                            // A reply whose main service id equals carServiceId is the car variant
                            // and is cached in carPayInfo; any other reply becomes payInfo. Both
                            // are bound, and the car buttons later switch between the two caches
                            // without a new request.
                            if (carServiceId.equals(payBean.getService().get(0).getId())) {
                                setCarButtons(carSmall);
                                carPayInfo = payBean;
                            } else {
                                payInfo = payBean; // 上次的支付信息
                            }

                            bindPayInfo(payBean);

                            // From here on, back navigation shows cancelPayTip, if it is
                            // non-empty, instead of leaving at once.
                            hasPayInfo = true;

                            cancelPayTip = payBean.getCancelPayTip();

                        } else {
                            // A null bean disables payment and shows a dialog that cannot be
                            // cancelled and closes the page when dismissed.
                            allowPay = false;
                            errorMessage = "";
                            showErrorDialog();
                        }
                    } else {
                        // A non-empty error string becomes the dialog message and also the text
                        // submitPay would show.
                        allowPay = false;
                        errorMessage = errorString;
                        showErrorDialog();
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
            case 5:
                try {
                    String errorString = (String) paras[0];
                    if (errorString.length() == 0) {
                        ComJsonModel data = (ComJsonModel) paras[1];
                        Gson gson = new Gson();
                        PayUrlBean payBean = gson.fromJson(gson.toJson(data.getData()), PayUrlBean.class);
                        if (payBean != null) {
                            try {
                                MobclickAgent.onEvent(this,"203", payBean.getPayWay() + "");
                            } catch (Exception e) {
                            }

                            // Cleared so that a CMBApi result from an earlier attempt is not
                            // handled for this one; only the CMBApi branch below sets it again.
                            awaitingCmbResult = false;

                            // The branches are tried in this order, and the first whose payload is
                            // present wins. successUrl is stored before each SDK starts so that
                            // finishPaySuccess can route afterwards.
                            if (payBean.getAlipay() != null && !StringUtils.isEmpty(payBean.getAlipay().getOrderString())) { // 支付宝
                                successUrl = payBean.getSuccUrl();
                                startAlipay(payBean.getAlipay().getOrderString());

                            } else if (payBean.getWxPay() != null && !StringUtils.isEmpty(payBean.getWxPay().getPartnerId())) { // 微信支付
                                successUrl = payBean.getSuccUrl();
                                startWxPay(payBean.getWxPay().getPrepayId(), payBean.getWxPay().getNonceStr(), payBean.getWxPay().getTimeStamp(), payBean.getWxPay().getPackage(), payBean.getWxPay().getSign(), payBean.getWxPay().getPartnerId());
                            } else if (payBean.getApplePay()!=null && !StringUtils.isEmpty(payBean.getApplePay().getTn())){

                                successUrl = payBean.getSuccUrl();
                                // The UnionPay transaction number arrives through getApplePay().
                                // The call used depends on the payWay that was sent, and a code
                                // outside 53 to 55 starts nothing.
                                if (payWay == UNIONPAY_PAY_WAY) {
                                    UPPayAssistEx.startPay(this, null, null, payBean.getApplePay().getTn(), "00");
                                }
                                if (payWay == UNIONPAY_SE_PAY_WAY) {
                                    UPPayAssistEx.startSEPay(this, null, null, payBean.getApplePay().getTn(), "00", "04");
                                }
                                if (payWay == UNIONPAY_QUICK_PAY_WAY) {
                                    UPPayAssistEx.startSEPay(this, null, null, payBean.getApplePay().getTn(), "00", "25");
                                }
                            }
                            else if (payWay == 71 && payBean.getCmbPay() != null) { // 招行
                                successUrl = payBean.getSuccUrl();
                                //支付参数
                                CMBRequest payRequest = new CMBRequest();
                                payRequest.requestData = payBean.getCmbPay().getRequestData();
                                payRequest.CMBJumpAppUrl = payBean.getCmbPay().getCMBJumpUrl();
                                payRequest.CMBH5Url = payBean.getCmbPay().getH5Url();
                                payRequest.method = payBean.getCmbPay().getMethod();
                                cmbApi.sendReq(payRequest);
                                showLoading(getString(R.string.common_receive_data));
                                awaitingCmbResult = true;
                            } else if (payWay == 6 || payWay == 27) { // 全额抵扣
                                successUrl = payBean.getSuccUrl();
                                showToast("支付中，请稍后");
                                finishPaySuccess();
                            }
                            else {
                                // Any other channel opens the returned redirect page and closes
                                // this screen. Without a redirect URL nothing happens and the page
                                // stays open.
                                if (!StringUtils.isEmpty(payBean.getPayRedirectUrl())){
                                    ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", payBean.getPayRedirectUrl()).navigation();
                                    finish();
                                }

                            }
                        } else {
                            showToast("");
                        }
                    } else {
                        showToast(errorString);
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
            case 160004: // 验证码
                try {
                    ComJsonModel data = (ComJsonModel) paras[1];
                    if (data == null) {
                        showToast("");
                    } else {
                        showToast(data.getMsg());
                        // Only code 1 starts the 60-second countdown and blocks resending; the
                        // server's message is shown in either case.
                        if (data.getCode() == 1) { // 发送成功，开始倒计时
                            canSendSms = false;
                            smsTimer.start();
                        }
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
            case 210503:

                try {
                    String errorString = (String) paras[0];
                    try {
                        if (errorString.length() == 0) {
                            ComJsonModel data = (ComJsonModel) paras[1];
                            Gson gson = new Gson();
                            BindingInfoBean bean = gson.fromJson(gson.toJson(data.getData()), BindingInfoBean.class);
                            if (bean != null) {
                                int phoneStatus = bean.getPhoneStatus();
                                int qqStatus = bean.getQQStatus();
                                int wechatStatus = bean.getWechatStatus();
                                // A phone status other than 2 sends the user to the binding page
                                // and closes this one. A stored unionid is preferred (hasBind 2)
                                // over an openid with an access token (hasBind 1). With neither
                                // stored, the statuses are saved and the page becomes usable.
                                if (phoneStatus != 2) {
                                    String unionid = settings.decodeString("my_unionid", "");
                                    String openid = settings.decodeString("my_openid", "");
                                    String accessToken = settings.decodeString("my_access_token", "");
                                    if (!StringUtils.isEmpty(unionid)) {
                                        ARouter.getInstance().build("/login/binding", "m_main").withInt("type", 3).withInt("hasBind", 2).withString("unionid", unionid).navigation();
                                        finish();
                                        return;
                                    }
                                    if (!StringUtils.isEmpty(openid) && !StringUtils.isEmpty(accessToken)) {
                                        ARouter.getInstance().build("/login/binding", "m_main").withInt("type", 3).withInt("hasBind", 1).withString("openid", openid).withString("access_token", accessToken).navigation();
                                        finish();
                                        return;
                                    }
                                }
                                settings.encode("phonestatus", bean.getPhoneStatus());
                                settings.encode("wechatstatus", bean.getWechatStatus());
                                settings.encode("qqstatus", bean.getQQStatus());
                                pageValid = true;

                            } else {
                                pageValid = false;
                                showToast("");
                                finish();
                            }
                        } else {
                            showToast(errorString);
                            pageValid = false;
                            finish();
                        }
                    } catch (Exception e) {
                        pageValid = false;
                        showToast("");
                        finish();
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
                break;
        }

    }

    /**
     * ARouter.getInstance().inject in onCreate fills these fields from the launch extras, and the
     * values written here stay when an extra is missing. payScene 1 is the fixed-price payment and
     * 2 the enter-an-amount flow; any other value shows neither layout and requests nothing.
     */
    @Autowired
    int payScene = 1;
    @Autowired
    String title = ""; // 标题用 买单用
    @Autowired
    String serviceId = "";
    @Autowired
    String entId = "1";
    @Autowired
    String activityId = "0";
    @Autowired
    String activityChannelId = "0";
    /**
     * onCreate converts this with DisplayUtil.scale(billPrice, 100). In scene 2 it is replaced by
     * totalPrice whenever a new amount is requested.
     */
    @Autowired
    String billPrice = "0";
    @Autowired
    String extraParam = "0";
    @Autowired
    String num = "1";
    @Autowired
    String requestFrom = "";
    @Autowired
    String category = "1";
    @Autowired
    String memo = "";
    @Autowired
    String memo2 = "";
    @Autowired
    String topTip = ""; // 头部提示语
    @Autowired
    String voucherIds = "0";

    /**
     * The order matters here. Views must be bound before any setter runs, and inject must run
     * before the extras are read. cmbApi must exist before the type-4 request goes out, because
     * that reply calls isCMBAppInstalled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_model);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        appInfoPrefs = new AppInfoPrefs(this);

        // Without a service id nothing can be priced, so the page closes before any request is
        // sent.
        if (StringUtils.isEmpty(serviceId)) { // 服务id没有的话 关闭页面
            showToast("");
            finish();
            return;
        }

        // Extras that are present but empty are reset to the same defaults the fields declare, so
        // an empty activityId becomes "0" again.
        if (StringUtils.isEmpty(voucherIds)){
            voucherIds = "0";
        }
        if (StringUtils.isEmpty(activityId)){
            activityId = "0";
        }
        if (StringUtils.isEmpty(serviceId)){
            serviceId = "";
        }
        if (StringUtils.isEmpty(activityChannelId)){
            activityChannelId = "0";
        }
        if (StringUtils.isEmpty(extraParam)){
            extraParam = "0";
        }

        billPrice = DisplayUtil.scale(billPrice,100);

        sms_tip.setText("" + getMobile() + ""); // 短信验证码
        if (StringUtils.isEmpty(topTip)) {
            top_tip.setVisibility(View.GONE);
        } else {
            top_tip.setVisibility(View.VISIBLE);
            top_tip_text.setText(topTip);
        }
        // A 60-second countdown that ticks once a second. It must exist before any SMS reply
        // arrives, because that reply starts it.
        smsTimer = new SmsTimer(60000, 1000);
        canSendSms = true;
        wxApi = WXAPIFactory.createWXAPI(this, App.config.getWeChatAppId());

        cmbApi = CMBApiFactory.createCMBAPI(this, "");
        // handleIntent also runs on the launch intent, so a CMBApi result delivered by opening
        // this page is processed.
        cmbApi.handleIntent(getIntent(), this); // 处理响应

        // Unless the phone status is 2, the page stays unusable until the account-info reply
        // (210503) either confirms the binding or navigates away.
        if (getPhoneStatus() != 2) { // 查询账户绑定信息
            pageValid = false;
            showLoading(getString(R.string.common_receive_data));
            App.getApiClient().get(this, "https://apiv8.example/api/user/@getAccountInfo", 210503, null);
        }

        if (payScene == 1) { // 支付
            if (StringUtils.isEmpty(title)) { // 标题
                title_bar.setTitleText("");
            } else {
                title_bar.setTitleText(title);
            }
            title_bar.setLeftListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) { // 返回按钮的点击事件
                    // The same confirm-before-leaving rule as onBackPressed applies to the title
                    // bar's back button.
                    if (hasPayInfo && !StringUtils.isEmpty(cancelPayTip)) {
                        DialogTwoBtn.newInstance("", cancelPayTip, "", "", (view, dialogFragment) -> {
                            dialogFragment.dismiss();
                            finish();
                        }, (view, dialogFragment) -> {
                            submitPay();
                            dialogFragment.dismiss();
                        }).show(getSupportFragmentManager(), "dialog");
                    } else {
                        finish();
                    }
                }
            });
            top_pay.setVisibility(View.VISIBLE);
            top_buy.setVisibility(View.GONE);
            body_rl1.setVisibility(View.VISIBLE);
            // Scene 1 has a fixed price, so the page is marked ready and pay info is requested
            // right away.
            payReady = true;
            showLoading(getString(R.string.common_receive_data));
            App.getApiClient().get(this, "https://apiv8.example/api/payment/@getPayInfoForApp", 4,
                    SortedParams.buildSortedMap("serviceId", serviceId, "entid", entId, "activityId",
                            activityId, "voucherids", voucherIds, "activityChannelId", activityChannelId, "billprice", billPrice, "mi",
                            extraParam, "num", num));
        }

        // Scene 2 starts with tab0 selected and no label, and it requests nothing until a valid
        // amount is entered.
        if (payScene == 2) {
            memo = "";
            selectedTab = tab0;
            if (StringUtils.isEmpty(title)) { // 买单
                title_bar.setTitleText("");
            } else {
                title_bar.setTitleText(title);
            }
            top_pay.setVisibility(View.GONE);
            top_buy.setVisibility(View.VISIBLE);
            body_rl1.setVisibility(View.GONE);

            bindMoneyListener();
        }
    }

    /**
     * Validates the amount each time the field loses focus. checkPayInput itself requests new pay
     * info when the amount changed, and it returns true only when the amount equals the last one
     * requested.
     */
    private void bindMoneyListener() {
        et_money.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (checkPayInput(true)) {

                    if (lastAmountFen == totalPrice){
                        payReady = true;
                    } else {
                        lastAmountFen = totalPrice;
                        billPrice = totalPrice + "";
                        payReady = false;
                        showLoading(getString(R.string.common_receive_data));
                        App.getApiClient().get(this, "https://apiv8.example/api/payment/@getPayInfoForApp", 4,
                                SortedParams.buildSortedMap("serviceId", serviceId, "entid", entId, "activityId",
                                        activityId, "voucherids", voucherIds, "activityChannelId", activityChannelId, "billprice", billPrice, "mi",
                                        extraParam, "num", num));
                    }
                }
            }
        });
    }
    /**
     * Amount of the last pay-info request in scene 2. It is 0 until the first valid amount, so
     * entering the same amount again skips the reload.
     */
    private int lastAmountFen = 0;



    /**
     * Validates the amount for the current scene and returns whether payment may go on. As side
     * effects it shows or hides the SMS row and, in scene 2, may start a pay-info request. Any
     * scene other than 1 or 2 returns false.
     */
    private boolean checkPayInput(boolean showMsg) { // 检查支付金额
        if (payScene == 1) { // 支付
            if (totalPrice < 0) {
                if (showMsg) {
                    showToast("");
                }
                setSmsVisible(false);
                return false;
            }
            // A zero price shows the SMS row, because the payment will then be settled without a
            // channel.
            if (totalPrice == 0) {
                setSmsVisible(true);
                return true;
            }
            return true;
        } else if (payScene == 2) { // 买单
            String amount = et_money.getText().toString();
            Double amountDouble = 0d;
            if (StringUtils.isEmpty(amount)) { // 数字为空
                if (showMsg) {
                    showToast("");
                }
                setSmsVisible(false);
                return false;
            } else {
                // Digits beyond two decimals are cut, not rounded. In "12.345" the point is at
                // index 2 and the length is 6, and 6 - 2 = 4 > 3, so the text becomes "12.34", in
                // the field as well.
                if (amount.contains(".")) {
                    if (amount.length() - amount.indexOf(".") > 3) { // 小数点后三位
                        et_money.setText(amount.substring(0, amount.indexOf(".") + 3));
                        amount = amount.substring(0, amount.indexOf(".") + 3);
                    }
                }
                try {
                    amountDouble = Double.valueOf(amount);
                } catch (Exception e) {
                    if (showMsg) {
                        showToast("输入金额格式有误");
                    }
                    setSmsVisible(false);
                    return false;
                }
                // Amounts above 100000 and amounts equal to 0 are rejected with a toast, and the
                // SMS row is hidden.
                if (amountDouble > 100000) { // 买单金额限制
                    if (showMsg) {
                        showToast("");
                    }
                    setSmsVisible(false);
                    return false;
                }
                if (amountDouble == 0) {
                    if (showMsg) {
                        showToast("买单金额必须大于等于0.01哦");
                    }
                    setSmsVisible(false);
                    return false;
                }
                // A new amount is stored in lastAmountFen and billPrice, clicks are blocked
                // through payReady, and pay info is requested. The method returns false so that
                // the caller stops until bindPayInfo runs.
                try {
                    totalPrice = DisplayUtil.scaleToInt(amountDouble,100);
                    if (lastAmountFen == totalPrice){
                        payReady = true;
                        return true;
                    }
                    lastAmountFen = totalPrice;
                    billPrice = totalPrice + "";
                    payReady = false;
                    showLoading(getString(R.string.common_receive_data));
                    App.getApiClient().get(this, "https://apiv8.example/api/payment/@getPayInfoForApp", 4,
                            SortedParams.buildSortedMap("serviceId", serviceId, "entid", entId, "activityId",
                                    activityId, "voucherids", voucherIds, "activityChannelId", activityChannelId, "billprice", billPrice, "mi",
                                    extraParam, "num", num));
                    return false;
                } catch (Exception e) {
                    if (showMsg) {
                        showToast("输入金额格式有误");
                    }
                    setSmsVisible(false);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The first bind sets it to the first channel, and after that only cell clicks change it.
     */
    private int selectedPayWay = 0; // 0 = 未选择
    private boolean carMode = false; // 是否显示顶部车辆调换button
    private boolean carSmall = true; // true为小的一个 在下面
    /**
     * Holds -88 until a reply with a fourth service entry sets it. The car buttons refuse to fetch
     * when it is empty or "0".
     */
    private String carServiceId = "-88";
    /**
     * Cached car-variant pay info; it stays null until its first request returns, and the car
     * buttons fetch it while it is null.
     */
    private PayInfoBean carPayInfo = null;
    /**
     * Shown after topTip whenever showTopTip(false) runs.
     */
    private String payTip = "";
    /**
     * The last bound pay info, whether payInfo or carPayInfo; the row click handlers read it in
     * car mode.
     */
    private PayInfoBean currentPayInfo = null;
    private boolean hasPayInfo = false;
    private String cancelPayTip = "";


    private SmsTimer smsTimer;
    /**
     * False during the countdown, when sms_btnClicked shows an error instead of sending.
     */
    private Boolean canSendSms;
    /**
     * Created for each SMS request and sent again with the pay link, which ties the code to that
     * request.
     */
    private String nonce = "";
    /**
     * Set only through setSmsVisible; submitPay requires a six-character code while it is true.
     */
    private boolean smsRequired = false;

    /**
     * Holds one cell per channel, in the order of the first bound channel list.
     * refreshChannelDiscounts and refreshSelectedChannel pair cell i with payInfo's channel i, so
     * the two lists must stay the same length and order.
     */
    private final ArrayList<PayCell> payCells = new ArrayList<>();



    /**
     * Copies one pay-info reply into the price fields and rows. Service entry 0 is the item being
     * paid, entry 1 the preselected platform voucher, and the first entMatchType 1 ticket becomes
     * the shop discount. The channel cells are built only once. The method ends by recomputing
     * balance, discounts and the remaining amount, and it marks the page ready.
     */
    private void bindPayInfo(PayInfoBean payBean) { // 支付信息

        allowPay = payBean.isAllow(); // 允许支付
        if (!StringUtils.isEmpty(payBean.getErrorInfo())){ // 不允许的错误信息
            errorMessage = payBean.getErrorInfo();
        }
        // The bound variant's id becomes the service id sent with the pay link, so switching the
        // car variant changes which service is bought.
        serviceId = payBean.getService().get(0).getId(); // 重置支付服务id
        totalPrice = payBean.getService().get(0).getPrice();
        ticketId0 = payBean.getService().get(1).getId();
        ticket0Price = payBean.getService().get(1).getPrice();
        currentPayInfo = payBean;

        top_name.setText(payBean.getServiceName()); // 服务名字
        if (!StringUtils.isEmpty(payBean.getCity())) {
            top_add.setText(payBean.getCity() + payBean.getEntName());
            cityAddress = payBean.getCity() + payBean.getEntName();
        } else {
            top_add.setText(payBean.getEntName());
            cityAddress = payBean.getEntName();
        }

        body_name1.setText(payBean.getService().get(0).getItem());
        body_msg1.setText(payBean.getService().get(0).getTitle());
        if (StringUtils.isEmpty(payBean.getService().get(0).getTip())) {
            body_tip1.setText("");
            body_tip1.setVisibility(View.GONE);
        } else {
            body_tip1.setText("  " + payBean.getService().get(0).getTip());
            body_tip1.setVisibility(View.VISIBLE);
        }

        body_name2.setText(payBean.getService().get(1).getItem());
        body_msg2.setText(payBean.getService().get(1).getTitle());
        if (StringUtils.isEmpty(payBean.getService().get(1).getTip())) {
            body_tip2.setText("");
            body_tip2.setVisibility(View.GONE);
        } else {
            body_tip2.setText("  " + payBean.getService().get(1).getTip());
            body_tip2.setVisibility(View.VISIBLE);
        }

        // The arrow icon on the voucher row appears only when a platform voucher is preselected.
        if (!StringUtils.isEmpty(ticketId0)) {
            body_icon2.setVisibility(View.VISIBLE);
        } else {
            body_icon2.setVisibility(View.GONE);
        }

        body_icon4.setVisibility(View.GONE);
        body_rl4.setVisibility(View.GONE);
        ticketId1 = ""; // an order without a shop discount keeps none from the amount before
        ticket1Price = 0;
        for (int i = 0; i < payBean.getSelectWalletTicket().size(); i++) {
            if (payBean.getSelectWalletTicket().get(i).getEntMatchType() == 1) {
                body_rl4.setVisibility(View.VISIBLE);
                body_icon4.setVisibility(View.VISIBLE);
                ticketId1 = payBean.getSelectWalletTicket().get(i).getId();
                ticket1Price = payBean.getSelectWalletTicket().get(i).getPrice();
                body_msg4.setText(payBean.getSelectWalletTicket().get(i).getTitle());
                if (StringUtils.isEmpty(payBean.getSelectWalletTicket().get(i).getTip())) {
                    body_tip4.setText("");
                    body_tip4.setVisibility(View.GONE);
                } else {
                    body_tip4.setText("  " + payBean.getSelectWalletTicket().get(i).getTip());
                    body_tip4.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(payBean.getSelectWalletTicket().get(i).getSpecificLabel())) {
                    top_add.setText(payBean.getSelectWalletTicket().get(i).getSpecificLabel());
                } else {
                    top_add.setText(cityAddress);
                }
                break;
            }
        }

        // With no channels the selection falls back to 0, which makes submitPay ask for a channel.
        if (!channelsLoaded) { // 渠道
            pay_channel.removeAllViews();
            if (payBean.getPayChannel() != null && payBean.getPayChannel().size() != 0) {
                if (selectedPayWay == 0) {
                    selectedPayWay = payBean.getPayChannel().get(0).getPayWay();
                    if (!StringUtils.isEmpty(payBean.getPayChannel().get(0).getDiscountUrl())) {
                        discountUrl = payBean.getPayChannel().get(0).getDiscountUrl();
                    } else {
                        discountUrl = "";
                    }
                }
                // The more button appears only when there is more than one channel and at least
                // one of them is not recommended; this check is made once.
                if (payBean.getPayChannel().size() != 1 && showDefaultChannels) {
                    for (int i = 0; i < payBean.getPayChannel().size(); i++) {
                        if (!payBean.getPayChannel().get(i).isRecommand()) {
                            pay_more.setVisibility(View.VISIBLE);
                            pay_channel_all_line.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    showDefaultChannels = false;
                }
                for (int i = 0; i < payBean.getPayChannel().size(); i++) {
                    addPayCell(payBean.getPayChannel().get(i), i);
                }
            } else {
                selectedPayWay = 0;
                discountUrl = "";
            }
            channelsLoaded = true;
        }
        refreshBalanceView(false); // 优惠券钱包 余额
        payReady = true;
    }

    /**
     * Adds one channel cell in list order. The cell is visible when all channels are expanded or
     * the channel is recommended, and it starts checked if it is the current selection.
     */
    private void addPayCell(PayChannelBean payBean, int i) {
        PayCell cell = new PayCell(PayModel.this);
        cell.initView(this, payBean.getPayWay());
        LinearLayout.LayoutParams lly = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lly.weight = 1;
        if (showAllChannels) {
            cell.setPayChannel(true);
        } else {
            if (payBean.isRecommand()) {
                cell.setPayChannel(true);
            } else {
                cell.setPayChannel(false);
            }
        }

        if (selectedPayWay == payBean.getPayWay()) {
            cell.setChecked(true);
        } else {
            cell.setChecked(false);
        }
        cell.setPayImg(payBean.getImg());
        cell.setPayName(payBean.getName());
        if (payBean.getPayWay() == UNIONPAY_PAY_WAY) {
            cell.setPayImg2(R.drawable.pay_unionpay);
        }
        if (payBean.getPayWay() == UNIONPAY_SE_PAY_WAY) {
            cell.setPayImg2(R.drawable.pay_unionpay);
        }

        // A click re-validates the amount and requires payReady before it changes the selection
        // and the coupon page, so a click during a reload is ignored.
        cell.setOnClickEvent(v -> {
            if (checkPayInput(true)) {
                if (payReady) {
                    selectedPayWay = payBean.getPayWay();
                    if (!StringUtils.isEmpty(payBean.getDiscountUrl())) {
                        discountUrl = payBean.getDiscountUrl();
                    } else {
                        discountUrl = "";
                    }
                    refreshSelectedChannel();
                }
            }
        });
        cell.setLayoutParams(lly);
        payCells.add(cell);
        pay_channel.addView(cell);
        pay_channel_all_line.setVisibility(View.VISIBLE);
    }

    /**
     * Derives balanceUsed as the smaller of the balance and what the vouchers leave. For example,
     * a price of 3000 with vouchers of 500 and 0 and a balance of 1000 uses 1000, while a balance
     * of 4000 uses 2500. Nothing is used when the vouchers already cover the price, and use false
     * always gives 0. The method then refreshes the channel discounts, which in turn refresh the
     * selected channel.
     */
    private void refreshBalanceView(boolean use){
        if (use){ // 使用余额
            if (payInfo.getBalance()==0){
                balanceUsed = 0;
                body_msg3.setText("");
                body_tip3.setText("");
                body_tip3.setVisibility(View.GONE);
            } else { // 余额大于0
                if (totalPrice - ticket0Price - ticket1Price <=0) {
                    balanceUsed = 0;
                    body_msg3.setText("无需使用余额");
                    body_tip3.setText("");
                    body_tip3.setVisibility(View.GONE);
                } else {
                    if (totalPrice - ticket0Price - ticket1Price <= payInfo.getBalance()) { // 余额足够支付剩余金额
                        balanceUsed = totalPrice - ticket0Price - ticket1Price;
                    } else {
                        balanceUsed = payInfo.getBalance();
                    }
                    body_msg3.setText("");
                    body_tip3.setText("" + formatFen(balanceUsed));
                    body_tip3.setVisibility(View.VISIBLE);
                }
            }
        } else {
            balanceUsed = 0;
            body_tip3.setText("");
            body_tip3.setVisibility(View.GONE);
            if (payInfo.getBalance()==0){
                body_msg3.setText("");
            } else {
                body_msg3.setText("不使用余额支付");
            }

        }
        refreshChannelDiscounts();
    }

    /**
     * Computes each channel's discount on what is left after vouchers and balance, and writes it
     * into the cell at the same index. When the vouchers exceed the price the cells are not
     * redrawn, but the selected channel is still refreshed.
     */
    private void refreshChannelDiscounts() {
        // 刷新渠道优惠
        int realPrice2Pay = totalPrice - ticket0Price - ticket1Price - balanceUsed;
        if (realPrice2Pay >=0){
            for (int i = 0; i < payInfo.getPayChannel().size(); i++) {
                int discountPrice = calcDiscount(realPrice2Pay, payInfo.getPayChannel().get(i).getLimit(), payInfo.getPayChannel().get(i).getReduce(), payInfo.getPayChannel().get(i).getDiscount());
                if (payCells != null && payCells.size() > 0) {
                    String payWayName = "";
                    if (!StringUtils.isEmpty(payInfo.getPayChannel().get(i).getDiscountTitle())) {
                        payWayName = payInfo.getPayChannel().get(i).getDiscountTitle();
                    }
                    if (discountPrice == 0) {
                        if (totalPrice - ticket0Price - ticket1Price - balanceUsed > 0) {
                            payCells.get(i).setTexts(payWayName, "");
                        } else {
                            payCells.get(i).setTexts(payWayName, "");
                        }
                    } else {
                        payCells.get(i).setTexts(payWayName, formatFen(discountPrice) + "");
                    }
                }
            }
        }
        refreshSelectedChannel();
    }

    /**
     * Checks only the selected cell and sets payRemaining to totalPrice - ticket0Price -
     * ticket1Price - balanceUsed - discount. For a price of 3000, a voucher of 500 and a channel
     * with limit 2000 and reduce 200, 2500 >= 2000 gives a discount of 200 and payRemaining 2300,
     * shown as "23". If no channel matches selectedPayWay, payRemaining keeps its last value.
     */
    private void refreshSelectedChannel(){
        // 刷新已选渠道支付金额文本
        for (PayCell cell : payCells) {
            cell.setChecked(false);
        }
        int realPrice2Pay = totalPrice - ticket0Price - ticket1Price - balanceUsed;
        for (int i = 0; i < payInfo.getPayChannel().size(); i++) {
            if (selectedPayWay == payInfo.getPayChannel().get(i).getPayWay()) {
                payCells.get(i).setChecked(true);
                int discountMoney = calcDiscount(realPrice2Pay, payInfo.getPayChannel().get(i).getLimit(), payInfo.getPayChannel().get(i).getReduce(), payInfo.getPayChannel().get(i).getDiscount());
                if (totalPrice - ticket0Price - ticket1Price - balanceUsed - discountMoney <= 0) {
                    top_money.setText("");
                } else {
                    top_money.setText(formatFen(totalPrice - ticket0Price - ticket1Price - balanceUsed - discountMoney) + "");
                }
                payRemaining = totalPrice - ticket0Price - ticket1Price - balanceUsed - discountMoney;
                setRemainingButtons(discountMoney);
                break;
            }
        }
        // When nothing is left to pay the channel list is hidden, because submitPay then replaces
        // the channel with code 6 or 27.
        if (payRemaining <= 0){
            pay_channel_all.setVisibility(View.GONE);
            pay_channel_all_line.setVisibility(View.GONE);
        } else {
            pay_channel_all.setVisibility(View.VISIBLE);
            pay_channel_all_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The SMS row shows only when the amount is valid and vouchers, balance and discount cover it.
     * checkPayInput(false) validates without toasts, but in scene 2 it can still start a reload.
     */
    private void setRemainingButtons(int discountMoney) { // 无需再支付时需要短信验证码
        if (checkPayInput(false)) {
            if (totalPrice - ticket0Price - ticket1Price - balanceUsed - discountMoney <= 0) {
                setSmsVisible(true);
            } else {
                setSmsVisible(false);
            }
        } else {
            setSmsVisible(false);
        }
    }



    /**
     * Renders an amount in hundredths with at most two decimals: 1200 gives "12.0", which becomes
     * "12"; 1250 gives "12.5", which becomes "12.50"; 1234 stays "12.34".
     */
    private String formatFen(int fen) { // 分转元文本
        if (fen==0){
            return "0";
        }
        String str = String.valueOf(fen / 100.0);
        if (str.endsWith(".0")) {
            return str.substring(0, str.indexOf("."));
        } else {
            if (str.length()-str.indexOf(".")==2){
                return str + "0";
            }

        }
        return str;
    }

    /**
     * A fixed reduction applies when a limit is set and reached. Otherwise discount is the
     * percentage still paid, so 95 on 5000 takes 5000 * 5 / 100 = 250 off. A limit that is set but
     * not reached falls through to the percentage, and integer division drops any fraction.
     */
    private int calcDiscount(int price, int limit, int reduce, int discount) { // 计算支付渠道折扣
        if (limit != 0 && price >= limit) {
            return reduce;
        }
        if (discount > 0) {
            return price * (100 - discount) / 100;
        }
        return 0;
    }

    /**
     * Selects the small variant. When carSmall is true that is payInfo; otherwise it is
     * carPayInfo, which is fetched through request type 4 the first time and then bound from the
     * cache.
     */
    @OnClick(R.id.btn_car_small)
    void btn_car_smallClicked() {
        if (carSmall) {
            setCarButtons(false);
            bindPayInfo(payInfo);
        } else {
            if (carPayInfo == null) {
                if (StringUtils.isEmpty(carServiceId) || carServiceId.equals("0")){
                    showToast("");
                } else {
                    showLoading(getString(R.string.common_receive_data));
                    App.getApiClient().get(this, "https://apiv8.example/api/payment/@getPayInfoForApp", 4,
                            SortedParams.buildSortedMap("serviceId", carServiceId, "entid", entId, "activityId",
                                    activityId, "voucherids", voucherIds,"activityChannelId", activityChannelId, "billprice", billPrice, "mi",
                                    extraParam, "num", num));
                }
            } else {
                setCarButtons(false);
                bindPayInfo(carPayInfo);
            }
        }
        // The tip switches at once, even while the car variant is still loading.
        showTopTip(false);
    }

    /**
     * Mirror of btn_car_smallClicked: carPayInfo when carSmall is true, otherwise payInfo, with
     * the same fetch-once rule.
     */
    @OnClick(R.id.btn_car_big)
    void btn_car_bigClicked() {
        if (carSmall) {
            if (carPayInfo == null) {
                if (StringUtils.isEmpty(carServiceId) || carServiceId.equals("0")){
                    showToast("");
                } else {
                    showLoading(getString(R.string.common_receive_data));
                    App.getApiClient().get(this, "https://apiv8.example/api/payment/@getPayInfoForApp", 4,
                            SortedParams.buildSortedMap("serviceId", carServiceId, "entid", entId, "activityId",
                                    activityId, "voucherids", voucherIds, "activityChannelId", activityChannelId, "billprice", billPrice, "mi",
                                    extraParam, "num", num));
                }
            } else {
                setCarButtons(true);
                bindPayInfo(carPayInfo);
            }
        } else {
            setCarButtons(true);
            bindPayInfo(payInfo);
        }
        showTopTip(true);
    }

    /**
     * The big button shows only topTip. The small button appends payTip and hides the row only
     * when both are empty.
     */
    public void showTopTip(boolean big) {
        if (big) {

            if (StringUtils.isEmpty(topTip)) {
                top_tip.setVisibility(View.GONE);
            } else {
                top_tip.setVisibility(View.VISIBLE);
                top_tip_text.setText(topTip);
            }

        } else {
            if (StringUtils.isEmpty(topTip) && StringUtils.isEmpty(payTip)) {
                top_tip.setVisibility(View.GONE);
            } else {
                top_tip.setVisibility(View.VISIBLE);
                top_tip_text.setText(topTip + " " + payTip);
            }
        }
    }

    /**
     * Swaps the pressed and normal backgrounds between the two car buttons and shows the check
     * image on the opposite button to the one given the normal background.
     */
    private void setCarButtons(boolean first) {
        if (first) {
            btn_car_small.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pay_car_n));
            btn_car_big.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pay_car_p));
            img_car_small.setVisibility(View.GONE);
            img_car_big.setVisibility(View.VISIBLE);
        } else {
            btn_car_small.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pay_car_p));
            btn_car_big.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pay_car_n));
            img_car_small.setVisibility(View.VISIBLE);
            img_car_big.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.sms_btn)
    void sms_btnClicked() {

        if (canSendSms) {
            // The nonce is the first 11 characters of a hash of the current compact time, and
            // submitPay sends it again with the pay link.
            nonce = HashUtil.hash(DateUtil.getCompactNow() + "").substring(0, 11);
            showLoading(getString(R.string.common_receive_data));
            App.getApiClient().postJson(this, "https://apiv8.example/api/user/@postSendPayValidateMessage", 160004, null,
                    gson.toJson(SortedParams.buildSortedMap("nonce", nonce)));
        } else {
            showToast(getString(R.string.manager_code_error3));
        }
    }

    /**
     * Besides showing or hiding the row, this sets smsRequired, which decides whether submitPay
     * demands a code.
     */
    public void setSmsVisible(boolean required) {
        if (required) {
            smsRequired = true;
            sms_all.setVisibility(View.VISIBLE);
        } else {
            smsRequired = false;
            sms_all.setVisibility(View.GONE);
        }
    }

    /**
     * Counts down the resend delay on sms_btn and allows sending again when it finishes.
     */
    class SmsTimer extends CountDownTimer {
        SmsTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sms_btn.setText("");
            sms_btn.setTextColor(getResources().getColor(R.color.text_com1));
            canSendSms = true;
        }

        @Override
        public void onTick(long millisUntilFinished) { // 倒计时
            // Integer division shows whole seconds, so 59400 ms remaining is displayed as 59.
            sms_btn.setText("" + millisUntilFinished / 1000 + "");
            sms_btn.setTextColor(getResources().getColor(R.color.text_grey));
        }
    }

    /**
     * Receives the Alipay result that the worker thread in startAlipay posts with what = 1.
     */
    private final Handler handler = new PayResultHandler(this);

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread, and its
     * result map goes back through handler.
     */
    private void startAlipay(String payInfo) { // 支付宝支付
        new Thread() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayModel.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }

        }.start();
    }

    private void startWxPay(String prepayId, String nonceStr, String timeStamp, String package_, String sign, String partnerId) {
        new Thread() {
            @Override
            public void run() { // 微信支付 创建请求 发送
                final PayReq payRequest = new PayReq();
                payRequest.appId = App.config.getWeChatAppId();
                // A prepay id may carry the partner id after a '|', which replaces the partnerId
                // argument. For example, "abc|123" sends prepayId abc and partnerId 123. The pipe
                // is escaped because split takes a regular expression.
                if (prepayId.contains("|")) {
                    String[] ids = prepayId.split("\\|");
                    payRequest.prepayId = ids[0];
                    payRequest.partnerId = ids[1];
                } else {
                    payRequest.prepayId = prepayId;
                    payRequest.partnerId = partnerId;
                }

                payRequest.nonceStr = nonceStr;
                payRequest.timeStamp = timeStamp;
                // The package value is sent as "Sign=" followed by the server's value.
                payRequest.packageValue = "Sign=" + package_;
                payRequest.sign = sign;
                wxApi.sendReq(payRequest);
            }
        }.start();
    }

    /**
     * Stores 0 as the last pay way, which makes code 3 the recommended channel on the next visit,
     * and then reports success.
     */
    @Override
    public void onDataReady() {
        appInfoPrefs.getLastPayWay().put(0);
        finishPaySuccess();
    }

    /**
     * Only event type 3 counts as success. It stores 1 as the last pay way, which makes code 4
     * recommended next time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(TypeEvent intent) {
        if (intent != null){
            if (intent.getType() == 3) { // 成功
                showLoading("支付处理中…");
                appInfoPrefs.getLastPayWay().put(1);
                finishPaySuccess();
            }
        }
    }

    private CMBApi cmbApi = null; // 招行支付
    /**
     * True only between sending a CMBApi request and the next pay-link reply. onActivityResult and
     * onNewIntent forward intents to cmbApi only while it is set.
     */
    private boolean awaitingCmbResult = false;

    /**
     * Handles both the CMBApi and the UnionPay results. A null intent, or one without
     * "pay_result", returns before super.onActivityResult is called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data == null){
            return;
        }
        if (cmbApi != null && awaitingCmbResult) {
            cmbApi.handleIntent(data, this);
        }

        String str = data.getExtras().getString("pay_result"); // 银联支付
        if (str == null) {
            return;
        }
        // Success is reported only when result_data is also present; a success without it does
        // nothing.
        if (str.equalsIgnoreCase("success")) { // success = 支付成功
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                showToast("");
                finishPaySuccess();
            }
        } else if (str.equalsIgnoreCase("fail")) {
            showToast("");
        } else if (str.equalsIgnoreCase("cancel")) {
            showToast(" 你已取消了本次订单的支付！ ");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only respCode 0 counts as success; any other code shows the returned message and the page
     * stays open.
     */
    @Override
    public void onResp(CMBResponse response) { // 招行

        try {
            dismissLoading();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        if (response.respCode == 0) {
            finishPaySuccess();
        } else {
            showToast(response.respMsg);
        }
    }


    /**
     * setIntent replaces the stored intent, so later getIntent calls see the new one, and a
     * pending CMBApi result arriving this way is handled.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (cmbApi != null && awaitingCmbResult) {
            cmbApi.handleIntent(intent, this);
        }
    }

    /**
     * Waits 1000 ms and then records analytics, marks app_has_pay and routes by successUrl.
     * "ticket" opens the unused-voucher list, a value containing "http" opens a web page, and any
     * other non-empty value is passed as an order id to the result page. It finally posts
     * TaggedMessage 130002 and closes the page.
     */
    private void finishPaySuccess() {
        ThreadUtil.postDelayed("",new Runnable() { // 支付成功后
            @Override
            public void run() {
                dismissLoading();

                MobclickAgent.onEvent(PayModel.this,"179");

                if ((serviceId.equals("") || serviceId.equals("")) && !mmkv.decodeBool("app_has_pay",false)){
                    MobclickAgent.onEvent(PayModel.this,"remain_pay");
                }

                mmkv.encode("app_has_pay",true);

                MobclickAgent.onEvent(PayModel.this, "205", PayModel.this.serviceId);

                if (!StringUtils.isEmpty(successUrl)) {
                    if (successUrl.equals("ticket")){ // 未使用优惠券
                        ARouter.getInstance().build("/ticket/unuse", "m_my").navigation();
                    } else {
                        if (successUrl.contains("http")) {
                            ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", successUrl).withBoolean("homeLocation", true).navigation();
                        } else {
                            ARouter.getInstance().build("/pay/result", "m_main").withString("orderId", successUrl).navigation();
                        }
                    }
                }
                EventBus.getDefault().post(new TaggedMessage(130002));
                finish();
            }
        },1000);
    }

    @OnClick(R.id.ll_call)
    void ll_callClicked() {
        // Posts TaggedMessage 800102 to the event bus; this page does nothing else for the click.
        EventBus.getDefault().post(new TaggedMessage(800102));
    }

    /**
     * Reports "1" or "0" for whether that package is installed, which is sent as isAliPayClient
     * with the pay link.
     */
    private String isAlipayInstalled() {
        if (PackageUtil.isPackageInstalled(this, "com.eg.android.AlipayGphone")) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Once pay info is loaded and cancelPayTip is non-empty, leaving asks first: one button closes
     * the page and the other submits the payment.
     */
    @Override
    public void onBackPressed() { // 后退按钮
        if (hasPayInfo && !StringUtils.isEmpty(cancelPayTip)) {
            DialogTwoBtn.newInstance("", cancelPayTip, "", "", (view, dialogFragment) -> {
                dialogFragment.dismiss();
                finish();
            }, (view, dialogFragment) -> {
                submitPay();
                dialogFragment.dismiss();
            }).show(getSupportFragmentManager(), "dialog");
        } else {
            finish();
        }
    }

    /**
     * Cannot be cancelled, so the only way out is the button, which closes the page.
     */
    private void showErrorDialog(){
        DialogOneBtn dialogOneBtn = DialogOneBtn.newInstance("", errorMessage, (v, dialog) -> {
            dialog.dismiss();
            finish();
        });
        dialogOneBtn.setCancelable(false);
        dialogOneBtn.show(getSupportFragmentManager(), "dialog");
    }
}
