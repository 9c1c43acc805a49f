/*
 * Shows the user's bound bank cards on an activity that the router opens only for logged-in users.
 * Each onResume requests the card list tagged 20101, and the reply reaches onResult2. onResult2
 * stops the spinner, then shows the error view, an empty state, or one BankCardItem per card. A
 * ResultEvent of type 20102 carrying a BankCardInfo opens the unbind page with that card. An
 * optional ad banner and two add buttons lead to other pages.
 */
package com.lorvavio.cdd.ui.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.router.RouterPaths;
import com.lorvavio.cdd.ui.bank.widget.BankCardItem;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.BankCardInfo;
import com.lorvavio.event.ResultEvent;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VALUE_ONE sets bit 1 of extras, so CddLoginInterceptor sends users without a token to login
 * instead of here.
 */
@Route(path = RouterPaths.BANKCARD_LIST, group = "m_my",
        //value/1 要求登陆
        extras = RouterPaths.VALUE_ONE)
public class BankCard extends AbsBackView implements ApiCallback {
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.empty)
    LinearLayout empty;

    @BindView(R.id.body)
    LinearLayout body;

    @BindView(R.id.btn_add2)
    Button btn_add2;

    @BindView(R.id.empty_error_view)
    EmptyErrorView empty_error_view;

    @BindView(R.id.cdd_run)
    CddRun cdd_run;

    @BindView(R.id.ad_banner)
    SimpleDraweeView ad_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankcard);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        title_bar.setTitleText("");

        //错误页面
        empty_error_view.setConfig("",
                R.drawable.icon_voucher_error, null,
                "",
                R.drawable.icon_voucher_error, "");

        // Retrying from the error view issues the same request as onResume.
        empty_error_view.setOnErrorClickListener(v -> loadBankCards());
        //广告位 159
        ArrayList<BannerBean> ls = getBannersByModel(159);
        if (ls != null && ls.size() == 1) {
            ad_banner.setVisibility(View.VISIBLE);
            BannerBean bb = ls.get(0);
            ImageLoader.loadImageSized(ad_banner, bb.getImg(), "", "");
            // The tap posts a TaggedMessage with the banner link for some other subscriber to
            // handle. With an empty link, the tap does nothing.
            ad_banner.setOnClickListener(v -> {
                if (!StringUtils.isEmpty(bb.getLink()))
                    EventBus.getDefault().post(new TaggedMessage(10006, 1, bb.getLink()));
            });
        } else {
            ad_banner.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from the add page or
        // the unbind page.
        loadBankCards();
    }

    /**
     * 加载银行卡
     */
    private void loadBankCards() {
        cdd_run.startAnimation();
        App.getApiClient().get(this, "https://apiv8.carapp.example/api/user/@getUserBankCards", 20101, null);
    }

    /**
     * Both add buttons open the same web page. btn_add2 is visible only when at least one card is
     * listed, as onResult2 sets.
     */
    @OnClick(R.id.btn_add)
    void btn_addClicked() {
        ARouter.getInstance().build(RouterPaths.WEB_MAIN, RouterPaths.MAIN_GROUP)
                .withString("defaultUrl", "https://m.carapp.example/bankcard/add").navigation();
    }

    @OnClick(R.id.btn_add2)
    void btn_add2Clicked() {
        ARouter.getInstance().build(RouterPaths.WEB_MAIN, RouterPaths.MAIN_GROUP)
                .withString("defaultUrl", "https://m.carapp.example/bankcard/add").navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResultEvent resultEvent) {
        if (resultEvent != null) {
            switch (resultEvent.getType()) {
                // The event data must be a BankCardInfo, or the cast throws. withObject serialises
                // it through JsonServiceImpl, and BankCardCancel parses it back.
                case 20102:
                    ARouter.getInstance().build(RouterPaths.BANKCARD_CANCEL, "m_my")
                            .withObject("cardInfo", (BankCardInfo) resultEvent.getData()).navigation();
                    break;
            }
        }
    }


    @Override
    public void onResult2(int type, Object... args) {
        // Spinner and loading dialog are stopped before the switch, so they end for every reply
        // type. Failures while stopping them are only printed.
        try {
            cdd_run.stopAnimation();
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (type) {
            case 20101:
                try {
                    // args[0] is an error message that is empty on success, and in that case
                    // args[1] holds the ComJsonModel response.
                    String msg = (String) args[0];
                    if (msg.length() == 0) {
                        ComJsonModel json = (ComJsonModel) args[1];
                        Gson gs = new Gson();
                        Type ts = new TypeToken<List<BankCardInfo>>() {
                        }.getType();
                        // getData is re-serialised and parsed with the TypeToken, which turns
                        // whatever object it returns into typed BankCardInfo items. Gson builds an
                        // ArrayList for a List type, so the assignment holds.
                        ArrayList<BankCardInfo> mArrayList = gs.fromJson(gs.toJson(json.getData()), ts);
                        // A null result, for example from a null data field, counts as an error
                        // rather than as zero cards.
                        if (mArrayList == null) {
                            showToast("");
                            empty_error_view.showError();
                        } else {
                            empty_error_view.hide();
                            // Old rows are cleared first, so repeated resumes don't stack
                            // duplicate cards.
                            body.removeAllViews();
                            if (mArrayList.size() == 0) {
                                empty.setVisibility(View.VISIBLE);
                                btn_add2.setVisibility(View.GONE);
                            } else {
                                empty.setVisibility(View.GONE);
                                btn_add2.setVisibility(View.VISIBLE);
                                //放入布局
                                for (BankCardInfo commentEssay : mArrayList) {
                                    BankCardItem item = new BankCardItem(this);
                                    // imageLoader is not declared in this class; it comes from the
                                    // base activity.
                                    item.bindInfo(this, commentEssay, imageLoader);
                                    body.addView(item);
                                }
                            }
                        }
                    } else {
                        empty_error_view.showError();
                        showToast(msg);
                    }
                } catch (Exception ex) {
                    // Any exception, such as a bad cast of args or a parse failure, lands here and
                    // shows the error view.
                    showToast("");
                    empty_error_view.showError();
                }
                break;
        }
    }


}
