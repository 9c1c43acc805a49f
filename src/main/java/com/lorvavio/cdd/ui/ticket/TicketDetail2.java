/*
 * Shows the usage details or check result of one ticket, chosen by the routed type, and lets the
 * user open the shop, the coupon description, the comment screen or sharing. onCreate binds the
 * views, injects the routed extras and, when an order id is present, requests the ticket info.
 * onResult2 takes that response under id 150002, fills the text views and stores entId, couponDesc
 * and the share fields that the click handlers and the share callback read later. The error view's
 * retry and event 30006 repeat the same request, and with type 2 a successful response also opens
 * the comment screen once.
 */
package com.lorvavio.cdd.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.prefs.AppInfoPrefs;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.ticket.widget.CommonBannerItem;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.newbean.TicketUsedInfoBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ticket/detail2", group = "m_my", extras = 1)
public class TicketDetail2 extends AbsBackView implements ApiCallback {

    private static final String TAG = "TicketDetail2";

    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;

    @BindView(R.id.empty_error_view)
    EmptyErrorView empty_error_view;

    @BindView(R.id.cdd_run)
    CddRun cdd_run;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ticket_desc)
    TextView ticket_desc;
    @BindView(R.id.ticket_ent)
    TextView ticket_ent;

    /**
     * Keeps the comment screen from opening again when a later reload, such as one triggered by an
     * event, delivers another successful response.
     */
    private boolean commentOpened = false;//只打开评论一次
    private TicketUsedInfoBean ticketUsedInfo = null;
    private ShareHelper shareHelper = null;

    /**
     * Set from the last response; it stays 0 when the ticket has no shop, which makes
     * ticket_entClicked do nothing.
     */
    private int entId = 0;
    private String couponDesc = "";

    /**
     * Filled from the Intent by ARouter's inject call in onCreate; the values written here are the
     * defaults used when the extras lack them.
     */
    @Autowired
    int type = 1;//1,使用详情，2.验券结果
    @Autowired
    String orderId = "";
    //是否现在就进首页
    @Autowired
    Boolean isRunning = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_detail2);
        // Views are bound first, and inject runs before type and orderId are read below, because
        // both branches depend on the injected values.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        shareController = new AppInfoPrefs(this);


        if (type == 1) {
            title_bar.setTitleText("使用详情");
            // mmkv is read with 0 as the default, so the banner screen opens only when a positive
            // hasCarId has been stored.
            int hasCarId = mmkv.decodeInt("hasCarId", 0);
            if (hasCarId > 0)
                ARouter.getInstance().build("/util/banner_activity", "m_tool").withString("Img", "https://files.carservice.example/banner/20180814v680.png").withString("Link", "https://open.carservice.example/ticket/edit-car").navigation();
        }
        if (type == 2) {
            title_bar.setTitleText("验券结果");
        }

        empty_error_view.setConfig("", R.drawable.icon_voucher_error, null, "数据获取失败", R.drawable.icon_voucher_error, "");
        // Retry after an error repeats the same request as below, and its result comes back to
        // onResult2 under id 150002.
        empty_error_view.setOnErrorClickListener(view -> {
            cdd_run.startAnimation();
            App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getTicketInfoAndCommentByTicketId", 150002,
                    SortedParams.buildSortedMap("ticketId", orderId));
        });
        // With no order id no request is made, so only a toast is shown and the screen keeps its
        // initial state.
        if (StringUtils.isEmpty(orderId)) {
            this.showToast("券异常，请返回重试");
        } else {
            cdd_run.startAnimation();
            App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getTicketInfoAndCommentByTicketId", 150002,
                    SortedParams.buildSortedMap("ticketId", orderId));
        }

        ArrayList<BannerBean> banners = getBannersByModel(54);
        showBanners(banners);
    }

    @Override
    protected void onDestroy() {
        if (!isRunning) {
            ARouter.getInstance().build("/main/main", "m_main").navigation();
        }
        super.onDestroy();
    }

    @OnClick(R.id.ticket_desc)
    void ticket_descClicked() {
        // couponDesc stays empty until a response with a description arrives, so clicks before
        // then are ignored.
        if (!StringUtils.isEmpty(couponDesc)) {
            ARouter.getInstance().build("/ticket/code_info", "m_my").withString("info", couponDesc).navigation();
        }
    }

    @OnClick(R.id.ticket_ent)
    void ticket_entClicked() {
        if (entId > 0) {
            ARouter.getInstance().build("/store/main", "m_shop").withString("entId", entId + "").navigation();
        }
    }


    @OnClick(R.id.btn_comment)
    void btn_commentClicked() {


        // ticketUsedInfo is null until a successful response, so the comment screen can't open
        // earlier; it receives the whole bean plus the order id.
        if (ticketUsedInfo != null) {
            ARouter.getInstance().build("/ticket/comment", "m_my").withObject("ticketUsedInfoBean", (Object) ticketUsedInfo).withString("orderId", orderId).navigation();
        }
    }
    @OnClick(R.id.btn_share)
    void btn_shareClicked() {
        // shareHelper is created only in onResult2 after a successful load, so sharing before that
        // only shows a toast.
        if (shareHelper == null) {
            showToast("分享初始化失败");
            return;
        }
        shareHelper.open2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage event) {
        // The two type checks are independent: 30006 reloads the ticket, and 10103 rebuilds the
        // banners from the same model as onCreate.
        if (event != null) {
            if (event.getType() == 30006) {
                cdd_run.startAnimation();
                App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@getTicketInfoAndCommentByTicketId", 150002,
                        SortedParams.buildSortedMap("ticketId", orderId));
            }
            if (event.getType() == 10103) {
                ArrayList<BannerBean> banners = getBannersByModel(54);
                showBanners(banners);
            }
        }
    }


    @Override
    public void onResult2(int i, Object... objects) {
        // The animation is stopped for every response id, and any exception from stopping it is
        // printed so the response is still handled.
        try {
            cdd_run.stopAnimation();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        if (i == 150002) {
            try {
                String remsg = (String) objects[0];
                // An empty message in objects[0] marks success; any other text is the error shown
                // to the user, and objects[1] is read only on success.
                if (remsg.length() == 0) {
                    ComJsonModel comModel = (ComJsonModel) objects[1];
                    // The data object is written back to JSON and parsed again, so Gson can turn
                    // it into the typed bean.
                    Gson gson = new Gson();
                    String jsonstr = gson.toJson(comModel.getData());
                    ticketUsedInfo = gson.fromJson(jsonstr, TicketUsedInfoBean.class);
                    if (ticketUsedInfo == null) {
                        empty_error_view.showError();
                        showToast("数据获取失败150002,请返回重试");
                        return;
                    }
                    empty_error_view.hide();
                    tv_name.setText(ticketUsedInfo.getServiceName());
                    tv_shop.setText(ticketUsedInfo.getEntName());
                    tv_time.setText(ticketUsedInfo.getEndTime());

                    // entId and couponDesc are reset on every response, so stale values from an
                    // earlier load don't leave a hidden row clickable.
                    if (ticketUsedInfo.getEntId() > 0) {
                        ticket_ent.setVisibility(View.VISIBLE);
                        entId = ticketUsedInfo.getEntId();
                    } else {
                        ticket_ent.setVisibility(View.GONE);
                        entId = 0;
                    }

                    if (!StringUtils.isEmpty(ticketUsedInfo.getCouponDesc())) {
                        ticket_desc.setVisibility(View.VISIBLE);
                        couponDesc = ticketUsedInfo.getCouponDesc();
                    } else {
                        ticket_desc.setVisibility(View.GONE);
                        couponDesc = "";
                    }

                    shareBrief = ticketUsedInfo.getShareBrief();
                    shareTitle = ticketUsedInfo.getShareTitle();
                    // Only the URL is replaced by an empty string when null; the other share
                    // fields are stored as they come.
                    shareUrl = ticketUsedInfo.getShareUrl() == null ? "" : ticketUsedInfo.getShareUrl();
                    shareImg = ticketUsedInfo.getShareImg();

                    // The title is saved in prefs because the share callback reads it from there
                    // when it reports the share.
                    shareController.getLastShareTitle()
                            .put(shareTitle);
                    shareHelper = new ShareHelper(TicketDetail2.this, shareTitle, shareBrief, shareUrl, shareImg, shareListener, "6", "0", ticketUsedInfo.getSharePath(), ticketUsedInfo.getShareName());

                    // For a check result, the 150003 event is posted on every successful load, but
                    // the comment screen opens only on the first.
                    if (type == 2) {
                        EventBus.getDefault().post(new TaggedMessage(150003));
                        if (!commentOpened) {
                            ARouter.getInstance().build("/ticket/comment", "m_my").withObject("ticketUsedInfoBean", (Object) ticketUsedInfo).withString("orderId", orderId).navigation();
                            commentOpened = true;
                        }
                    }

                } else {//请求错误
                    empty_error_view.showError();
                    showToast(remsg);
                }
            } catch (Exception e) {
                empty_error_view.showError();
                showToast("数据获取失败150002,请返回重试");
            }
        }
    }


    private String shareTitle;//分享标题
    private String shareBrief;//分享标题内容
    private String shareUrl;//分享标题跳转链接
    private String shareImg;//分享内容图片
    /**
     * Created in onCreate before any request is sent, so onResult2 and the share callback can use
     * it.
     */
    private AppInfoPrefs shareController;//分享缓存文件

    /**
     * 分享回调
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Maps the platform to the source name sent to the server; SMS shares return without
            // reporting, and any unlisted platform is reported with an empty source.
            String platformName = "";
            if (platform == SHARE_MEDIA.WEIXIN) // 微信
                platformName = "wx";
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) // 朋友圈
                platformName = "friend";
            if (platform == SHARE_MEDIA.SINA) // 新浪
                platformName = "weibo";
            if (platform == SHARE_MEDIA.QQ) // qq
                platformName = "QQ";
            if (platform == SHARE_MEDIA.QZONE) // qq空间
                platformName = "QQ_space";
            if (platform == SHARE_MEDIA.SMS) // 短信
                return;

            // Reports with request id 190002, which onResult2 does not handle, so the response has
            // no effect on the screen.
            App.getApiClient().postJson(TicketDetail2.this, "https://apiv8.carservice.example/api/user/@postShare", 190002, null,
                    gson.toJson(SortedParams.buildSortedMap("source", platformName, "title", (String) shareController.getLastShareTitle().get())));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards activity results to UMShareAPI so the share SDK can complete its flow and call
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    public void showBanners(ArrayList<BannerBean> bannerList) {
        // A null or empty list leaves the current banners in place and posts nothing.
        if (bannerList != null && bannerList.size() > 0) {
            ll_ad.removeAllViews();
            for (int i = 0; i < bannerList.size(); i++) {
                CommonBannerItem item = new CommonBannerItem(this);
                item.bind(this, bannerList.get(i).getImg(), bannerList.get(i).getLink());
                ll_ad.addView(item);
            }

            // Builds a comma-separated list with each id prefixed by 1000; for example, ids 5 and
            // 12 give 10005,100012.
            String strIt = "";
            for (int i = 0; i < bannerList.size(); i++) {
                if (i == 0) {
                    strIt = "1000" + bannerList.get(i).getId();
                } else {
                    strIt += ",1000" + bannerList.get(i).getId();
                }
            }
            EventBus.getDefault().post(new TextItem(strIt));
        }
    }

}
