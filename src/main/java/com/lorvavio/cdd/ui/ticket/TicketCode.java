/*
 * Loads one coupon's redemption code from the server and shows it as text and as a QR bitmap,
 * together with the shop, tip and usage text. onCreate injects the route extras, then loadCode
 * sends request 150103. onResult2 either fills the screen or shows the server's message, and keeps
 * the answer in ticketCode for the more link. Tapping the QR code sends the request again.
 */
package com.lorvavio.cdd.ui.ticket;

import android.os.Bundle;
import android.view.View;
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
import com.google.gson.Gson;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.ui.ticket.qrcode.QrCodeUtils;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.newbean.TicketCodeBean;
import com.lorvavio.net.SortedParams;
import com.lorvavio.util.StringUtils;

import java.util.TreeMap;

/**
 * 券码页：显示一张可用服务券的验证码和二维码，供门店验券。
 * 路由参数：couponID（券id），IsForceCoord（该券须带定位验券，请求时带上当前坐标）。
 */
@Route(path = "/ticket/code", group = "m_my", extras = 1)
public class TicketCode extends AbsView implements ApiCallback {

    @BindView(R.id.main_bg) RelativeLayout main_bg;
    @BindView(R.id.title_orange) View title_orange;
    @BindView(R.id.img_code) ImageView img_code;
    @BindView(R.id.img_bg) ImageView img_bg;
    @BindView(R.id.code) TextView code;
    @BindView(R.id.code_desc) TextView code_desc;
    @BindView(R.id.btn_go) TextView btn_go;
    @BindView(R.id.tv_shop) TextView tv_shop;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.tv_desc) TextView tv_desc;
    @BindView(R.id.btn_more) LinearLayout btn_more;

    /**
     * Left at 0 when the route carries no couponID; it is sent as the ticketId parameter and
     * reused by the store and comment links.
     */
    @Autowired
    int couponID = 0;
    @Autowired(name = "IsForceCoord")
    boolean isForceCoord = false;

    /** Set by a successful answer; the description link and the comment need it. */
    private TicketCodeBean ticketCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_code);
        ButterKnife.bind(this);
        // Injection comes after binding and before loadCode, so the request uses the routed
        // couponID and IsForceCoord.
        ARouter.getInstance().inject(this);
        // Stays hidden until an answer with a non-empty description arrives.
        btn_more.setVisibility(View.GONE);
        loadCode();
    }

    /** 查询券码；强制坐标的券带上最近一次定位的经纬度。 */
    private void loadCode() {
        showLoading(getString(R.string.common_receive_data));
        // All values are sent as strings, e.g. couponID 42 becomes "42".
        TreeMap<String, String> params = isForceCoord
                ? SortedParams.buildSortedMap("ticketId", couponID + "",
                        "lat", app.getSettings().getLat() + "", "lng", app.getSettings().getLon() + "")
                : SortedParams.buildSortedMap("ticketId", couponID + "");
        App.getApiClient().get(this, "https://apiv8.carwash.example/api/payment/@getTicketCodeForApp", 150103, params);
    }

    @Override
    public void onResult2(int id, Object... params) {
        dismissLoading();
        // Only the answer to the code request is handled, but the loading dialog is dismissed for
        // any id.
        if (id != 150103) {
            return;
        }
        // params[0] is the error message, empty on success; params[1] holds the ComJsonModel whose
        // data is converted below.
        String msg = (String) params[0];
        ticketCode = null;
        try {
            if (msg.length() == 0) {
                Gson gson = new Gson();
                // The data is written back to JSON and parsed into TicketCodeBean, which turns the
                // generic parsed data into the bean; a malformed body is caught and treated as no
                // answer.
                ticketCode = gson.fromJson(gson.toJson(((ComJsonModel) params[1]).getData()), TicketCodeBean.class);
            }
        } catch (Exception e) {
            ticketCode = null;
        }
        if (ticketCode == null || StringUtils.isEmpty(ticketCode.getCode())) {
            // 券不可用或请求失败：不显示券码，提示原因
            ticketCode = null;
            // A success without a usable code gets a fixed message; otherwise the server's message
            // is shown in place of the code and as a toast.
            String err = msg.length() == 0 ? "数据获取失败150103,请返回重试" : msg;
            code.setText("");
            code_desc.setText(err);
            img_code.setImageDrawable(null);
            showToast(err);
            return;
        }
        code.setText(ticketCode.getCode());
        code_desc.setText("请向商家出示券码或二维码");
        tv_shop.setText(ticketCode.getName());
        time.setText(ticketCode.getTip());
        // An empty description shows "无" and keeps the more button hidden, so btn_moreClicked is
        // reached only when there is a description.
        tv_desc.setText(StringUtils.isEmpty(ticketCode.getDescription()) ? "无" : ticketCode.getDescription());
        btn_more.setVisibility(StringUtils.isEmpty(ticketCode.getDescription()) ? View.GONE : View.VISIBLE);
        try {
            // The QR bitmap size is 200 dp converted to px for this screen; if creation throws,
            // the image is cleared and the code text stays.
            img_code.setImageBitmap(QrCodeUtils.createQrCode(ticketCode.getCode(),
                    DisplayUtil.dip2px(this, 200), 0, 0, this, false));
        } catch (Exception e) {
            e.printStackTrace();
            img_code.setImageDrawable(null);
        }
    }

    /** 点击二维码重新获取券码 */
    @OnClick(R.id.img_code)
    void img_codeClicked() {
        loadCode();
    }

    /** 查看可用此券的门店 */
    @OnClick(R.id.btn_go)
    void btn_goClicked() {
        // The routed couponID, not a field of the answer, picks the stores to list.
        ARouter.getInstance().build("/setting/self_com", "m_shop")
                .withString("title", "适用门店")
                .withInt("ticketId", couponID)
                .navigation();
    }

    /** 使用说明全文 */
    @OnClick(R.id.btn_more)
    void btn_moreClicked() {
        if (ticketCode != null && !StringUtils.isEmpty(ticketCode.getDescription())) {
            ARouter.getInstance().build("/ticket/code_info", "m_my")
                    .withString("info", ticketCode.getDescription())
                    .navigation();
        }
    }

    @OnClick(R.id.btn_back)
    void btn_backClicked() {
        finish();
    }

    /** 点击券面以外的区域关闭页面 */
    @OnClick(R.id.body)
    void bodyClicked() {
        finish();
    }

    /** 评价这张券（按券id取暂存的评价） */
    @OnClick(R.id.comment)
    void commentClicked() {
        ARouter.getInstance().build("/ticket/comment", "m_my")
                .withString("orderId", couponID + "")
                .withString("action", "1")
                .navigation();
    }
}
