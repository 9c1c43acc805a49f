/*
 * Runs a fuel-card top-up screen: it fetches the user's card and the offered amounts, lets the
 * user pick one (or a single voucher amount), and passes the amount, card and service id to the
 * "/pay/main" route. onCreate starts the card request plus either a tips request or a voucher
 * request. Each reply arrives in onResult2, keyed by its request code, and fills the shared fields
 * state, cardNo, prices, serviceId, ticketId and splitTip. The click handlers read those fields
 * and refuse to go on until state is 1 and the needed values are set. EventBus messages trigger
 * reloads, switch voucher mode on or off, and refresh the banners that are also drawn at creation.
 */
package com.lorvavio.cdd.ui.gas;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.google.gson.reflect.TypeToken;
import com.lorvavio.R;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.GasInfoByTicketBean;
import com.lorvavio.common.webapi.bean.GasListItemBean;
import com.lorvavio.common.webapi.bean.GasRechargeBean;
import com.lorvavio.common.webapi.bean.newbean.GetHomepagePopupBean;
import com.lorvavio.common.widget.MyGridView;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;
import com.seltatro.prefs.UserInfoPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/gas/main", group = "m_more")
public class Gas extends AbsBackView implements ApiCallback {
    @BindView(R.id.top_bg)
    SimpleDraweeView top_bg;
    @BindView(R.id.top_add)
    TextView top_add;
    @BindView(R.id.top_edit_logo)
    ImageView top_edit_logo;
    @BindView(R.id.top_edit)
    RelativeLayout top_edit;
    @BindView(R.id.top_edit_tv)
    TextView top_edit_tv;
    @BindView(R.id.top_loading)
    TextView top_loading;
    @BindView(R.id.gas_weihu)
    LinearLayout gas_weihu;
    @BindView(R.id.gas_weihu_tv)
    TextView gas_weihu_tv;

    @BindView(R.id.gas_buy)
    LinearLayout gas_buy;
    @BindView(R.id.gas_ticket)
    TextView gas_ticket;
    @BindView(R.id.gas_buy_mode1)
    TextView gas_buy_mode1;
    @BindView(R.id.gas_buy_mode2)
    TextView gas_buy_mode2;
    @BindView(R.id.gas_buy_mode3)
    TextView gas_buy_mode3;
    @BindView(R.id.gas_zhichong_tip)
    TextView gas_zhichong_tip;
    /**
     * Load state of the card request, set only through showTopState: -1 failed, 0 loading, 1
     * loaded; the click handlers branch on it, so purchases are blocked until it is 1.
     */
    private int state = 0;
    /**
     * Empty means the user has no card on file; filled from the 700001 reply and used as the
     * "memo" prefix when paying.
     */
    private String cardNo = "";
    /**
     * Slots 0 to 2 back the three fixed amount tiles and slot 3 backs the voucher tile; a value of
     * 0 or less in the chosen slot blocks payment with a toast.
     */
    private int prices[] = {100, 500, 1000,0};
    private String serviceId = "";
    private UserInfoPrefs cardStore;
    /**
     * The string "0" means no voucher is applied; it is sent as "myTicketId" and checked by
     * onBuyModeClicked when isSpecial is true.
     */
    private String ticketId = "0";
    /**
     * Kept across reloads, because the 700001 reply only overwrites it when the new tip is
     * non-empty.
     */
    private String splitTip = "";
    /**
     * When true, the screen shows only the voucher tile and the 700001 reply leaves prices and
     * serviceId as the voucher reply set them; injected by ARouter, set by event 700009 and
     * cleared by event 160006.
     */
    @Autowired
    boolean isSpecial = false;
    @BindView(R.id.title_orange)
    View title_orange;
    @BindView(R.id.shuoming)
    TextView shuoming;
    @BindView(R.id.gas_more)
    LinearLayout gas_more;
    @BindView(R.id.ad_body)
    LinearLayout ad_body;
    @BindView(R.id.ad_gridview)
    MyGridView ad_gridview;
    private AdGridAdapter adapter;
    /**
     * Injected from the route's "id" extra; when non-empty, onCreate loads that voucher's details
     * instead of the platform tips.
     */
    @Autowired(name = "id")
    String voucherId="";

    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and the bind must happen before any view
        // field is touched below; ARouter.inject must run before voucherId and isSpecial are read.
        setContentView(com.lorvavio.cdd.more.R.layout.gas);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // getStatusBarMode always returns 1 here, so this only depends on isAboveLollipop; the
        // title strip is then given exactly the status bar's height.
        if (isAboveLollipop() && getStatusBarMode() == 1) {
            // 改变头布局
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight());
            title_orange.setLayoutParams(lp);
        }
        // Alpha 0 makes the strip fully transparent at first, leaving only its orange RGB
        // components defined.
        title_orange.setBackgroundColor(Color.argb(0, 0xff, 0x91, 0x00));
        shuoming.setText(Html
                .fromHtml("<font >本服务为代充服务，</font><font color=\"#ff0000\">不支持开发票，</font><font >充值成功后，请在油站，</font><font color=\"#ff0000\">圈存</font><font >后使用</font>"));
        cardStore=new UserInfoPrefs(this);
        loadGasInfo();
        // Exactly one of two requests is sent: with no voucher id, the tips request (code 10002,
        // type 4), whose reply may open a popup; otherwise the voucher detail request (code
        // 700010).
        if (StringUtils.isEmpty(voucherId)) {
            App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getPlatformTips", 10002,
                    SortedParams.buildSortedMap("type", "4"));
        }else{
            App.getApiClient().get(this, "https://apiv8.carservice.example/api/payment/@getVoucherDetailForAppById", 700010,
                    SortedParams.buildSortedMap("id", voucherId));
        }
        // Banners are read by model number, 22 for the top image and 21 for the ad grid, and are
        // redrawn by the same two calls when event 10103 arrives.
        showTopBanner(getBannersByModel(22));
        showAdBanners(getBannersByModel(21));
    }

    /**
     * Puts the screen in the loading state before firing request 700001, so clicks made while it
     * is in flight only show the wait toast.
     */
    private void loadGasInfo() {
        showTopState(0);
        App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getGasRecharge", 700001, null);
    }

    // -1 获取失败，0 获取中，1 获取成功
    private void showTopState(int state) {
        this.state = state;
        switch (state) {
            case -1:
                top_loading.setVisibility(View.VISIBLE);
                top_loading.setText(Html.fromHtml("<font color=\"#999999\">获取油卡中...</font>"));
                top_loading.setText(Html.fromHtml("<font color=\"#999999\">获取失败，</font><font color=\"#ff9900\">重新获取</font>"));
                // In the failed state, tapping the message retries the card request and, if a
                // voucher id was injected, also repeats the voucher request, since both feed the
                // purchase.
                top_loading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadGasInfo();
                        if (!StringUtils.isEmpty(voucherId)) {
                            App.getApiClient().get(Gas.this, "https://apiv8.carservice.example/api/payment/@getVoucherDetailForAppById",
                                    700010, SortedParams.buildSortedMap("id", voucherId));
                        }
                    }
                });
                top_add.setVisibility(View.GONE);
                top_edit.setVisibility(View.GONE);
                gas_more.setVisibility(View.GONE);
                break;
            case 0:
                top_loading.setVisibility(View.VISIBLE);
                top_loading.setText(Html.fromHtml("<font color=\"#ff9900\">获取油卡中...</font>"));
                top_add.setVisibility(View.GONE);
                top_edit.setVisibility(View.GONE);
                gas_more.setVisibility(View.GONE);
                break;
            // On success it only hides the loading text; onResult2 then chooses between the add
            // and edit controls from the card number.
            case 1:
                top_loading.setVisibility(View.GONE);
                gas_more.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_back)
    void btn_backClicked() {
        this.finish();
    }

    @OnClick(R.id.top_add)
    void top_addClicked() {
        onCardButtonClicked();
    }

    @OnClick(R.id.top_edit)
    void top_editClicked() {
        onCardButtonClicked();
    }

    /**
     * While loading (state 0) taps are ignored. After a failure a tap retries. Once loaded, a user
     * without a card goes straight to the add-only card screen, and a user with a card triggers
     * request 700002, whose reply opens the card screen with the list.
     */
    private void onCardButtonClicked() {
        if (state == -1) {
            loadGasInfo();
            return;
        }
        if (state == 1) {
            if (isLoggedIn()) {
                if (StringUtils.isEmpty(cardNo)) {
                    ARouter.getInstance().build("/gas/card", "m_more").withBoolean("onlyAdd", true).navigation();
                } else {
                    App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getGasCard", 700002, null);
                }
            } else {
                openLogin("/gas/card");
            }
        }
    }

    @OnClick(R.id.gas_explain1)
    void gas_explain1Clicked() {
        ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl",
                "https://m.carservice.example/evenmore/alllist/petroleum-descripe").navigation();
    }

    @OnClick(R.id.gas_history)
    void gas_historyClicked() {
        if (isLoggedIn()) {
            ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl",
                    "https://m.carservice.example/evenmore/alllist/petroleum-list").navigation();
        } else {
            // The tag passed to openLogin differs from the card flow's route path; how it is used
            // is decided in the base class.
            openLogin("gas_history");
        }
    }

    @OnClick(R.id.gas_buy_mode1)
    void gas_buy_mode1Clicked() {
        onBuyModeClicked(0);
    }

    @OnClick(R.id.gas_buy_mode2)
    void gas_buy_mode2Clicked() {
        onBuyModeClicked(1);
    }

    @OnClick(R.id.gas_buy_mode3)
    void gas_buy_mode3Clicked() {
        onBuyModeClicked(2);
    }

    @OnClick(R.id.gas_ticket)
    void gas_ticketClicked() {
        onBuyModeClicked(3);
    }

    /**
     * yourChoice indexes prices: 0 to 2 come from the three amount tiles and 3 from the voucher
     * tile.
     */
    private void onBuyModeClicked(int yourChoice) {
        switch (state) {
            case -1:
                showToast("可用充值金额获取中，请稍后");
                loadGasInfo();
                break;
            case 0:
                showToast("可用充值金额获取中，请稍后");
                break;
            case 1:
                if (isLoggedIn()) {
                    // Checks run in a fixed order (price, card, service id, voucher), so the first
                    // missing value is the one reported.
                    if (prices[yourChoice] <= 0) {
                        showToast("油卡价格有误，请退出重试");
                        break;
                    }
                    if (StringUtils.isEmpty(cardNo)) {
                        showToast("请添加油卡");
                        break;
                    }
                    if (StringUtils.isEmpty(serviceId)) {
                        showToast("服务id获取失败，请退出重试");
                        break;
                    }
                    // In voucher mode, ticketId still being "0" means the 700010 reply never
                    // arrived or failed.
                    if (isSpecial && ticketId.equals("0")) {
                        showToast("获取代金券失败，请返回重试");
                        return;
                    }
                    // The memo joins the card number with "_0", e.g. card 1000113200000000000
                    // gives "1000113200000000000_0"; billprice is the whole amount as text, e.g.
                    // "500".
                    ARouter.getInstance().build("/pay/main", "m_main").withInt("type", 1).withString("title", "加油充值").withString("serviceid", serviceId).withString("memo", cardNo + "_" + "0")
                            .withString("billprice", prices[yourChoice] + "").withString("myTicketId", ticketId).navigation();
                } else {
                    openLogin("gas_goToBuy");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Delivered on the main thread, so the handlers can touch views directly; several types can
     * only match one at a time, because each compares getType against a different constant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage event) {
        if (event != null) {
            if (event.getType() == 700005) {
                loadGasInfo();
            }
            if (event.getType() == 160006) {
                // Leaves voucher mode: resets ticketId and isSpecial, restores the three amount
                // tiles, then reloads so prices and serviceId come from the 700001 reply again.
                ticketId = "0";
                isSpecial=false;
                gas_buy.setVisibility(View.VISIBLE);
                gas_ticket.setVisibility(View.GONE);
                gas_more.setVisibility(View.GONE);
                gas_zhichong_tip.setVisibility(View.GONE);
                loadGasInfo();
            }
            if (event.getType() == 210014) {
                loadGasInfo();
            }
            if (event.getType() == 700009) {
                // Turns voucher mode on before asking for the voucher whose id is carried in the
                // event text; the 700010 reply then sets ticketId and prices[3].
                isSpecial = true;
                App.getApiClient().get(this, "https://apiv8.carservice.example/api/payment/@getVoucherDetailForAppById", 700010,
                        SortedParams.buildSortedMap("id", event.getText()));
            }
            if (event.getType() == 10103) {
                showTopBanner(getBannersByModel(22));
                showAdBanners(getBannersByModel(21));
            }
        }
    }
    @Override
    public void onResult2(int what, Object... result) {
        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (what) {
            case 700001: {
                try {
                    String err_msg = (String) result[0];
                    if (err_msg.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        Gson gson = new Gson();
                        // The untyped data is turned into a JSON tree and then mapped onto the
                        // bean, so Gson can bind whatever structure getData returns.
                        GasRechargeBean cmd = gson.fromJson(gson.toJsonTree(jsonModel.getData()),
                                GasRechargeBean.class);
                        if (null != cmd) {
                            showTopState(1);
                            if (!StringUtils.isEmpty(cmd.getSplitTip())){
                                splitTip=cmd.getSplitTip();
                            }
                            if (StringUtils.isEmpty(cmd.getCardNo())) {
                                cardNo="";
                                top_add.setVisibility(View.VISIBLE);
                                top_edit.setVisibility(View.GONE);
                            } else {
                                cardNo=cmd.getCardNo();
                                top_add.setVisibility(View.GONE);
                                top_edit.setVisibility(View.VISIBLE);
                                top_edit_tv.setText(formatCardNo(cardNo));
                                cardStore.getMyCard().put(cmd.getCardNo());
                                // The logo is chosen by the card's first digit: "1" and "9" pick
                                // their own drawables, and any other prefix gets the error image.
                                if (cardNo.startsWith("1")){
                                    top_edit_logo.setImageResource(com.lorvavio.cdd.more.R.drawable.gas_shihua);
                                }else if (cardNo.startsWith("9")){
                                    top_edit_logo.setImageResource(com.lorvavio.cdd.more.R.drawable.gas_shiyou);
                                }else{
                                    top_edit_logo.setImageResource(com.lorvavio.cdd.more.R.drawable.gas_error_null);
                                }
                            }
                            if (StringUtils.isEmpty(cmd.getRechargeTip())) {
                                gas_weihu.setVisibility(View.GONE);
                            } else {
                                gas_weihu.setVisibility(View.VISIBLE);
                                gas_weihu_tv.setText(cmd.getRechargeTip());
                            }
                            // In voucher mode the amount tiles stay hidden and prices[3] is left
                            // as the voucher reply set it; the split tip is recomputed here
                            // because splitTip may have just changed.
                            if (isSpecial){
                                gas_buy.setVisibility(View.GONE);
                                gas_ticket.setVisibility(View.VISIBLE);
                                if ((prices[3]==500 || prices[3]==100 || prices[3]==1000)||StringUtils.isEmpty(splitTip)){
                                    gas_zhichong_tip.setVisibility(View.GONE);
                                }else{
                                    gas_zhichong_tip.setVisibility(View.VISIBLE);
                                    gas_zhichong_tip.setText(splitTip);
                                }
                            } else {
                                gas_zhichong_tip.setVisibility(View.GONE);
                                serviceId = cmd.getServiceId()+"";
                                // Clearing slot 3 outside voucher mode means a stray voucher tile
                                // tap fails the price check.
                                prices[3]=0;
                                gas_ticket.setVisibility(View.GONE);
                                // Server amounts are used only when exactly three items arrive. A
                                // tile is enabled when its item's enabled value is 1 or -2. Any
                                // other count falls back to 100, 500 and 1000 with all tiles
                                // enabled.
                                if (cmd.getChooseItem()!=null && cmd.getChooseItem().size()==3){
                                    prices[0] = cmd.getChooseItem().get(0).getOirPrice();
                                    prices[1] = cmd.getChooseItem().get(1).getOirPrice();
                                    prices[2] = cmd.getChooseItem().get(2).getOirPrice();
                                    if (cmd.getChooseItem().get(0).getEnabled()==1 || cmd.getChooseItem().get(0).getEnabled()==-2) {
                                        gas_buy_mode1.setEnabled(true);
                                    }else{
                                        gas_buy_mode1.setEnabled(false);
                                    }
                                    if (cmd.getChooseItem().get(1).getEnabled()==1 || cmd.getChooseItem().get(1).getEnabled()==-2) {
                                        gas_buy_mode2.setEnabled(true);
                                    }else{
                                        gas_buy_mode2.setEnabled(false);
                                    }
                                    if (cmd.getChooseItem().get(2).getEnabled()==1 || cmd.getChooseItem().get(2).getEnabled()==-2) {
                                        gas_buy_mode3.setEnabled(true);
                                    }else{
                                        gas_buy_mode3.setEnabled(false);
                                    }
                                }else{
                                    prices[0] = 100;
                                    prices[1] = 500;
                                    prices[2] = 1000;
                                    gas_buy_mode1.setEnabled(true);
                                    gas_buy_mode2.setEnabled(true);
                                    gas_buy_mode3.setEnabled(true);
                                }
                                // Labels read e.g. "100元", built from the prices array after
                                // either branch has filled it.
                                gas_buy_mode1.setText(prices[0] + "元");
                                gas_buy_mode2.setText(prices[1] + "元");
                                gas_buy_mode3.setText(prices[2] + "元");
                            }
                        } else {
                            // 获取失败页面
                            showTopState(-1);
                            showToast("数据获取失败700001,请返回重试");
                        }
                    } else {
                        // 获取失败页面
                        showTopState(-1);
                        showToast(err_msg);
                    }
                } catch (Exception e) {
                    // 获取失败页面
                    showTopState(-1);
                    showToast("数据获取失败700001,请返回重试");
                }
            }
            break;
            // 获取油卡
            case 700002: {
                try {
                    String err_msg = (String) result[0];
                    if (err_msg.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        Gson gson = new Gson();
                        // TypeToken keeps the generic element type so Gson builds GasListItemBean
                        // objects rather than maps.
                        Type type = new TypeToken<List<GasListItemBean>>() {
                        }.getType();
                        ArrayList<GasListItemBean> cmds = gson.fromJson(
                                gson.toJsonTree(jsonModel.getData()), type);
                        if (null == cmds) {
                            // 获取失败
                            showToast("数据获取失败700002,请返回重试");
                        } else {
                            // 获取成功
                            if (cmds.size() == 0) {
                                // 添加加油卡
                                ARouter.getInstance().build("/gas/card", "m_more").withBoolean("onlyAdd",true).navigation();
                            } else {
                                // 进入油卡页面
                                ARouter.getInstance().build("/gas/card", "m_more").withBoolean("onlyAdd",false).withObject("cardInfos", cmds).navigation();
                            }
                        }
                    } else {
                        showToast(err_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 获取失败
                    showToast("数据获取失败700002,请返回重试");
                }
            }
            break;
            case 10002:
                try {
                    String err_msg = (String) result[0];
                    if (err_msg.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        Gson gson = new Gson();
                        GetHomepagePopupBean popup = gson.fromJson(
                                gson.toJsonTree(jsonModel.getData()), GetHomepagePopupBean.class);
                        // The popup only opens when the reply carries a non-empty image; errors
                        // and empty replies are silently ignored.
                        if (popup!=null && !StringUtils.isEmpty(popup.getImg())){
                            ARouter.getInstance().build("/util/banner_activity", "m_tool")
                                    .withString("Img",popup.getImg()).withString("Link",popup.getLink()).navigation();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 700010: {
                try {
                    String err_msg = (String) result[0];
                    if (err_msg.length() == 0) {
                        ComJsonModel jsonModel = (ComJsonModel) result[1];
                        Gson gson = new Gson();
                        GasInfoByTicketBean cmd = gson.fromJson(gson.toJsonTree(jsonModel.getData()), GasInfoByTicketBean.class);
                        if (null != cmd) {
                            // A voucher reply switches the purchase area to the single voucher
                            // tile and replaces serviceId, so the voucher's service is what gets
                            // paid for.
                            gas_buy.setVisibility(View.GONE);
                            gas_ticket.setVisibility(View.VISIBLE);
                            gas_more.setVisibility(View.VISIBLE);
                            serviceId = cmd.getServiceId()+"";
                            ticketId=cmd.getId()+"";
                            // If the converted value cannot be read as an integer, the exception
                            // ends up in the catch below and the failure toast is shown.
                            prices[3]=Integer.valueOf(DisplayUtil.parseValue(cmd.getValue()));
                            gas_ticket.setText("加油直充" + prices[3] + "元");
                            // The tip is hidden for the standard amounts 100, 500 and 1000 or when
                            // there is no tip text; e.g. a 300 voucher with a non-empty splitTip
                            // shows it.
                            if ((prices[3]==500 || prices[3]==100 || prices[3]==1000)||StringUtils.isEmpty(splitTip)){
                                gas_zhichong_tip.setVisibility(View.GONE);
                            }else{
                                gas_zhichong_tip.setVisibility(View.VISIBLE);
                                gas_zhichong_tip.setText(splitTip);
                            }
                        } else {
                            // 获取失败
                            showToast("数据获取失败700010,请返回重试");
                        }
                    } else {
                        showToast(err_msg);
                    }
                } catch (Exception e) {
                    showToast("数据获取失败700010,请返回重试");
                }

            }
            break;
        }
    }

    /**
     * Inserting from the highest index down keeps the lower offsets valid, so a 19-digit number
     * becomes groups of four, e.g. "1000 1132 0000 0000 000". An exactly 16-character string gets
     * a trailing space. Shorter strings skip the offsets past their end, e.g. 10 characters give
     * "abcd efgh ij".
     */
    private String formatCardNo(String string) {
        StringBuilder buf = new StringBuilder(string);
        insertSpace(buf, 16);
        insertSpace(buf, 12);
        insertSpace(buf, 8);
        insertSpace(buf, 4);
        return buf.toString();
    }

    /**
     * StringBuilder.insert throws when index exceeds the length; the exception is swallowed so
     * that offset is simply skipped.
     */
    private StringBuilder insertSpace(StringBuilder buf, int index) {
        try {
            buf.insert(index, " ");
        } catch (Exception e) {
        }
        return buf;
    }

    public void showTopBanner(final ArrayList<BannerBean> banners) {
        if (banners != null && banners.size() > 0) {
            ImageLoader.loadImageSized(top_bg, banners.get(0).getImg(), "-1", "");
            top_bg.setOnClickListener((v) -> {
                if (!StringUtils.isEmpty(banners.get(0).getLink())) {
                    ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", banners.get(0).getLink()).navigation();
                }
            });
            // Posts the first banner's id prefixed with "1000", e.g. id 5 gives "10005".
            EventBus.getDefault().post(new TextItem("1000" + banners.get(0).getId()));
        } else {
            ImageLoader.loadImage(top_bg, "res://" + getPackageName() + "/" + com.lorvavio.cdd.more.R.drawable.gas_defaultbg);
        }
    }

    public void showAdBanners(ArrayList<BannerBean> banners) {
        if (banners != null && banners.size() > 0) {
            adapter = new AdGridAdapter(this, banners);
            ad_gridview.setAdapter(adapter);
            ad_body.setVisibility(View.VISIBLE);
            // Builds a comma-separated list of prefixed ids, e.g. banner ids 5 and 7 give
            // "10005,10007", posted once per call.
            String ids = "";
            for (int i = 0; i < banners.size(); i++) {
                if (i == 0) {
                    ids = "1000" + banners.get(i).getId();
                } else {
                    ids += ",1000" + banners.get(i).getId();
                }
            }
            EventBus.getDefault().post(new TextItem(ids));
        } else {
            ad_body.setVisibility(View.GONE);
        }
    }

    /**
     * Feeds the ad grid from the banner list handed over by showAdBanners; each cell shows the
     * image, title and content, and opens the link on tap.
     */
    class AdGridAdapter extends BaseAdapter {
        private com.nostra13.universalimageloader.core.ImageLoader imageLoader = null;
        private final Context context;
        private final List<BannerBean> banners;

        AdGridAdapter(Context context, List<BannerBean> banners) {
            this.context = context;
            this.banners = banners;
            imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        }

        @Override
        public int getCount() {
            // Treats a null list as empty so the grid can render with no items.
            if (banners == null || banners.size() == 0) {
                return 0;
            }
            return banners.size();
        }

        @Override
        public Object getItem(int position) {
            return banners.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells reuse the holder stored in the view tag, which avoids repeated
            // findViewById calls.
            GridViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(Gas.this).inflate(
                        com.lorvavio.cdd.more.R.layout.gas_ad_grid, null);
                holder = new GridViewHolder();
                holder.layout = (RelativeLayout) convertView
                        .findViewById(com.lorvavio.cdd.more.R.id.ad_body);
                holder.icon = (ImageView) convertView.findViewById(com.lorvavio.cdd.more.R.id.ad_img);
                holder.title = (TextView) convertView
                        .findViewById(com.lorvavio.cdd.more.R.id.ad_name);
                holder.subtitle = (TextView) convertView
                        .findViewById(com.lorvavio.cdd.more.R.id.ad_info);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }
            final BannerBean banner = banners.get(position);
            imageLoader.displayImage(banner.getImg(), holder.icon);
            holder.title.setText(banner.getTitle());
            holder.subtitle.setText(banner.getContent());
            // The listener is replaced on every bind, so a recycled cell opens the link of the
            // banner now at its position, not the one it showed before.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(banner.getLink())) {
                        ARouter.getInstance().build("/web/main", "m_main").withString(
                                "defaultUrl", banner.getLink()).navigation();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the four child views of one grid cell so getView can rebind them without searching
     * the layout again.
     */
    static class GridViewHolder {
        RelativeLayout layout;
        ImageView icon;
        TextView title;
        TextView subtitle;
    }
}
