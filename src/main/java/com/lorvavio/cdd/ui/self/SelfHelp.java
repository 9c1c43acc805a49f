/*
 * Shows a six-image service description page with a buy button, plus a ticket button that appears
 * only when the caller passed a positive ticket id. onCreate binds the views, then injects the
 * route extras, and only then reads ticketId to set the ticket button's visibility, so injection
 * must come before that check. Both buttons require a logged-in user; otherwise they open login
 * with a source tag and close this page. Buying routes to the payment screen with the injected
 * serviceId and fixed order values.
 */
package com.lorvavio.cdd.ui.self;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;

@Route(path = "/setting/self_help", group = "m_shop")
public class SelfHelp extends AbsBackView {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.btn_look)
    Button btn_look;

    /**
     * Stays 0 unless the ticketIdForV8 extra is supplied; only values above 0 show btn_look.
     */
    @Autowired
    int ticketId = 0;
    /**
     * Forwarded unchanged as the serviceid extra of the payment route; empty when the caller omits
     * it.
     */
    @Autowired
    String serviceId = "";//服务id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.shop.R.layout.self_help);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("特惠洗车");
        imageLoader.displayImage("https://files.carwash.example/banner/ServiceDesc01.jpg",img1);
        imageLoader.displayImage("https://files.carwash.example/banner/ServiceDesc02.jpg",img2);
        imageLoader.displayImage("https://files.carwash.example/banner/ServiceDesc03.jpg",img3);
        imageLoader.displayImage("https://files.carwash.example/banner/ServiceDesc04.jpg",img4);
        imageLoader.displayImage("https://files.carwash.example/banner/ServiceDesc05.jpg",img5);
        imageLoader.displayImage("https://files.carwash.example/banner/ServiceDesc06.jpg",img6);
        if (ticketId > 0) {
            btn_look.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the button takes no layout space when there is no
            // ticket.
            btn_look.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_look)
    void btn_lookClicked() {
        if(isLoggedIn()){
            ARouter.getInstance()
                    .build("/ticket/unuse", "m_my")
                    .navigation();

        }else {
            // Each button passes its own tag to openLogin. finish() removes this page, so it is
            // not shown again when the login screen closes.
            openLogin("self_help_ticketlist");
            finish();
        }
    }

    @OnClick(R.id.btn_buy)
    void btn_buyClicked() {
        if(isLoggedIn()){
            // Apart from type and serviceid, every extra here is a constant string, for example
            // num "1" and memo "".
            ARouter.getInstance()
                    .build("/pay/main", "m_main")
                    .withInt("type", 1)
                    .withString("serviceid", serviceId)
                    .withString("entid", "1")
                    .withString("activityId", "0")
                    .withString("activityChannelId", "0")
                    .withString("billprice", "0")
                    .withString("mi", "0")
                    .withString("num", "1")
                    .withString("category", "1")
                    .withString("memo", "")
                    .navigation();
            // The analytics event is sent only on the logged-in path, after navigation has been
            // requested.
            MobclickAgent.onEvent(this,"174");


        }else {
            openLogin("self_help_buy");
            finish();
        }
    }
}
