/*
 * Shows the detail screen for one shop service. It fetches the service by serviceId and fills the
 * banner, prices, counters, description sections, shop card, share button and comment list from
 * the reply, then routes buy, shop and comment taps to other screens. onCreate binds the views,
 * injects serviceId from the intent and sends the first request; each reply comes back through
 * onResult2, where the tag picks the branch: 190205 renders the whole page and 190208 only
 * rebuilds the comments. The full render writes detailBean, entId, servicePrice, serviceTitle and
 * canBuyOnline, and the click handlers read them, so taps before a successful load run into their
 * defaults. An EventBus event of type 200003 triggers a comment-only reload, and finished shares
 * are reported through shareListener.
 */
package com.lorvavio.cdd.ui.store;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.prefs.AppInfoPrefs;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.R;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.home.widget.AdGalleryHelper;
import com.lorvavio.cdd.ui.store.widget.StoreDetailCommentUI;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2ItemTitle;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.util.MoneyUtil;
import com.lorvavio.common.webapi.bean.newbean.ShareBean;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailComment;
import com.lorvavio.common.webapi.bean.newbean.StoreServiceDetailBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under /store/service_detail in group m_shop. It passes itself as the
 * ApiCallback to every request it sends, so all replies, including the share report, come back
 * through onResult2.
 */
@Route(path = "/store/service_detail", group = "m_shop")
public class StoreServiceDetail extends AbsBackView implements ApiCallback {
    private static final String TAG = StoreServiceDetail.class
            .getSimpleName();

    @BindView(R.id.ad_gallery)
    RelativeLayout ad_gallery;
    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * Built anew on each successful full load that has service images; its root view is added into
     * ad_gallery.
     */
    private AdGalleryHelper banner;

    @BindView(R.id.ll_top_info)
    LinearLayout ll_top_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_new_price)
    TextView tv_new_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @BindView(R.id.comment_ll)
    LinearLayout comment_ll;
    @BindView(R.id.comment_empty)
    LinearLayout comment_empty;
    @BindView(R.id.comment_body)
    LinearLayout comment_body;

    @BindView(R.id.title_1)
    StroeDetail2ItemTitle title_1;
    @BindView(R.id.service_info)
    LinearLayout service_info;
    @BindView(R.id.tv_service_info)
    TextView tv_service_info;
    @BindView(R.id.title_2)
    StroeDetail2ItemTitle title_2;
    @BindView(R.id.service_tip)
    LinearLayout service_tip;
    @BindView(R.id.tv_service_tip)
    TextView tv_service_tip;
    @BindView(R.id.title_3)
    StroeDetail2ItemTitle title_3;
    @BindView(R.id.shop_img)
    SimpleDraweeView shop_img;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_add)
    TextView shop_add;
    @BindView(R.id.title_4)
    StroeDetail2ItemTitle title_4;

    @BindView(R.id.btn_buy_tv)
    TextView btn_buy_tv;

    @BindView(R.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R.id.cdd_run)
    CddRun cdd_run;
    @BindView(R.id.tv_write_comment3)
    TextView tv_write_comment3;

    /**
     * Stays null until a load succeeds, and while it is null the comment buttons and the
     * more-comments event only show a toast. The comment-only reload also replaces it.
     */
    private StoreServiceDetailBean detailBean = null;

    private AppInfoPrefs shareStore;
    /**
     * Shop id as text. The default "0" makes the shop button do nothing until a full load sets it
     * from the enterprise id.
     */
    private String entId = "0";
    /**
     * Formatted VIP price, empty until loaded; while it is empty, a logged-in buy tap returns
     * without doing anything.
     */
    private String servicePrice = "";
    private String serviceTitle = "";
    /**
     * 是否能在线购买商品
     */
    private boolean canBuyOnline = true;

    /**
     * Filled by the generated injector from the "serviceId" intent extra and stays 0 if the extra
     * is missing. Every request sends it as text.
     */
    @Autowired
    int serviceId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.shop.R.layout.store_service_detail);
        // Views must be bound here, before the error view, titles and drawable below are
        // configured.
        ButterKnife.bind(this);
        // Injection has to run before the request at the end of onCreate; otherwise serviceId
        // would still be 0 when it is sent.
        ARouter.getInstance().inject(this);
        shareStore = new AppInfoPrefs(StoreServiceDetail.this);

        empty_error_view.setConfig("商户获取失败...", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error, null, "数据获取失败", com.lorvavio.cdd.shop.R.drawable.icon_voucher_error, "");
        // Tapping the error view repeats the full request with tag 190205, so a success re-renders
        // the whole page.
        empty_error_view.setOnErrorClickListener(v -> {
            cdd_run.startAnimation();
            App.getApiClient().get(StoreServiceDetail.this, "https://apiv8.shop.example/api/micro-ent/@getServiceDetail", 190205, SortedParams.buildSortedMap("serviceId", serviceId + ""));
        });

        title_1.setUI("服务内容");
        title_2.setUI("注意事项");
        title_3.setUI("商户信息");
        title_4.setUI(8);

        Drawable drawable1 = getResources().getDrawable(com.lorvavio.cdd.shop.R.drawable.store_detail_icon_comment);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_write_comment3.setCompoundDrawables(drawable1, null, null, null);

        // Starts the loading animation, which onResult2 stops for every tag before it looks at the
        // reply.
        cdd_run.startAnimation();
        App.getApiClient().get(StoreServiceDetail.this, "https://apiv8.shop.example/api/micro-ent/@getServiceDetail", 190205, SortedParams.buildSortedMap("serviceId", serviceId + ""));
    }

    @OnClick(R.id.btn_shop)
    void btn_shopClicked() {
        // Navigates only once a load has replaced the default "0" with the enterprise id.
        if (!entId.equals("0"))
            ARouter.getInstance().build("/store/main", "m_shop")
                    .withString("entId", entId)
                    .navigation();
    }

    @OnClick(R.id.btn_buy_tv)
    void btn_buy_tvClicked() {
        // A negative VIP price in the last render disables online buying, so the tap only shows a
        // hint.
        if(!canBuyOnline){
            showToast("具体价格请到店询问哦");
            return;
        }

        // Logged-out users are sent to login with a source tag instead of going to payment.
        if (isLoggedIn()) {
            if (StringUtils.isEmpty(servicePrice))
                return;

            // Formatted prices "0", "0.0" and "0.00" count as free and show a toast instead of
            // opening payment. Any other text, for example "12.50", is passed on as billprice with
            // type 1.
            if (!servicePrice.equals("0") && !servicePrice.equals("0.0") && !servicePrice.equals("0.00"))
                ARouter.getInstance().build("/pay/main", "m_main")
                        .withInt("type", 1)
                        .withString("title", serviceTitle)
                        .withString("serviceid", serviceId + "")
                        .withString("billprice", servicePrice)
                        .withString("entid", entId)
                        .navigation();
            else
                showToast("该服务无需支付，到店即可享受");
        } else {
            openLogin("store_service_setail_btn_buy");
        }
    }

    /**
     * Opens the comment screen with entId and serviceId, but only after a detail has loaded.
     */
    @OnClick(R.id.btn_write_comment1)
    void btn_write_comment1Clicked() {
        if (detailBean != null) {
            ARouter.getInstance().build("/store/comment", "m_shop")
                    .withString("entID", entId)
                    .withInt("serviceid", serviceId)
                    .navigation();
        } else
            showToast("未找到商户，请返回重试");
    }

    /**
     * Same behaviour as the first write-comment button.
     */
    @OnClick(R.id.btn_write_comment2)
    void btn_write_comment2Clicked() {
        if (detailBean != null) {
            ARouter.getInstance().build("/store/comment", "m_shop")
                    .withString("entID", entId)
                    .withInt("serviceid", serviceId)
                    .navigation();
        } else
            showToast("未找到商户，请返回重试");
    }

    /**
     * Same behaviour as the first write-comment button.
     */
    @OnClick(R.id.btn_write_comment3)
    void btn_write_comment3Clicked() {
        if (detailBean != null) {
            ARouter.getInstance().build("/store/comment", "m_shop")
                    .withString("entID", entId)
                    .withInt("serviceid", serviceId)
                    .navigation();
        } else
            showToast("未找到商户，请返回重试");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedMessage event) {
        // Events are delivered on the main thread, and null events are ignored.
        if (null == event) {
            return;
        }
        switch (event.getType()) {
            case 200003:
                // Reloads with tag 190208, so onResult2 only rebuilds the comment list and leaves
                // the rest of the page as it was rendered.
                App.getApiClient().get(StoreServiceDetail.this, "https://apiv8.shop.example/api/micro-ent/@getServiceDetail", 190208, SortedParams.buildSortedMap("serviceId", serviceId + ""));
                break;
            case 190215://服务类型更多评论
                // Only events with count 8 are handled. The tab screen gets entId parsed back to
                // an int and the shop name as its title.
                if (event.getCount() == 8) {
                    if (detailBean != null) {
                        ARouter.getInstance().build("/store/comment_tab", "m_shop")
                                .withInt("entId", Integer.valueOf(entId).intValue())
                                .withInt("serviceId", serviceId)
                                .withString("title", detailBean.getEnterprise().getName())
                                .navigation();
                    } else
                        showToast("未找到商户，请返回重试");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult2(int tag, Object... obj) {
        // Stopping the animation and the loading dialog is wrapped in its own try, so a failure
        // there still lets the reply be handled.
        try {
            cdd_run.stopAnimation();
            dismissLoading();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        switch (tag) {
            case 190205:
                try {
                    // obj[0] is an error message that is empty on success; in that case obj[1]
                    // carries the ComJsonModel.
                    String result = (String) obj[0];

                    if (result.length() == 0) {
                        ComJsonModel message = (ComJsonModel) obj[1];
                        // Round-tripping the generic data through JSON converts it into the typed
                        // StoreServiceDetailBean.
                        Gson gson = new Gson();
                        String resultStr = gson.toJson(message.getData());
                        detailBean = gson.fromJson(resultStr, StoreServiceDetailBean.class);
                        if (detailBean != null) {
                            title_bar.setTitleText(detailBean.getEnterprise().getName());
                            entId = detailBean.getEnterprise().getId() + "";

                            // Cached for the buy button. It is formatted even when the price is
                            // negative; in that case canBuyOnline, set below, blocks buying.
                            servicePrice = MoneyUtil.format(detailBean.getService().getVipPrice());
                            serviceTitle = detailBean.getEnterprise().getName();

                            try {
                                // The banner is shown only for a non-empty image array. Each image
                                // becomes a non-web ad with redirect 3, with a fixed size suffix
                                // appended to its path.
                                if (detailBean.getService().getServiceImg() != null && detailBean.getService().getServiceImg().length > 0) {
                                    ad_gallery.setVisibility(View.VISIBLE);

                                    ArrayList<CddAdBean> ads = new ArrayList<CddAdBean>();
                                    for (int i = 0; i < detailBean.getService().getServiceImg().length; i++) {
                                        CddAdBean bean = new CddAdBean();
                                        bean.setRedirect(3);
                                        bean.setIsWeb(false);
                                        bean.setImg(detailBean.getService().getServiceImg()[i] + "_W750H440");
                                        ads.add(bean);
                                    }
                                    // 750 / 1350.0 is about 0.556; the double literal keeps the
                                    // division from truncating to 0.
                                    banner = new AdGalleryHelper(StoreServiceDetail.this, ads, 6000, 750 / 1350.0, 0.0, 9);
                                    ad_gallery.addView(banner.getRoot());
                                    banner.startGallery();
                                } else
                                    ad_gallery.setVisibility(View.GONE);
                            } catch (Exception e) {
                                // A banner failure is only logged, so the rest of the page still
                                // renders.
                                LogUtil.verbose(TAG, "滑动图片加载失败");
                                e.printStackTrace();
                            }

                            tv_name.setText(detailBean.getService().getName());
                            // A negative VIP price sets the price label and the buy button to the
                            // same fixed text and disables online buying.
                            if(detailBean.getService().getVipPrice()<0) {
                                tv_new_price.setText("到店询价");
                                btn_buy_tv.setText("到店询价");
                                canBuyOnline=false;
                            }else{
                                tv_new_price.setText("￥" + MoneyUtil.format(detailBean.getService().getVipPrice()));
                                btn_buy_tv.setText("立即购买");
                                canBuyOnline=true;
                            }
                            tv_order.setText(detailBean.getService().getSellNum() + "");
                            tv_comment.setText(detailBean.getService().getCommentNum() + "");

                            // The counter row is hidden only when both counts are zero; for
                            // example, 0 sales and 3 comments still shows it.
                            if (detailBean.getService().getSellNum() == 0 && detailBean.getService().getCommentNum() == 0) { //没有评论且没消费
                                ll_top_info.setVisibility(View.GONE);
                            } else {
                                ll_top_info.setVisibility(View.VISIBLE);
                            }

                            // An original price of exactly -1 hides the old price. Any other
                            // value, such as 99, is shown as the currency sign plus the formatted
                            // amount, with a strikethrough over the whole text.
                            if(detailBean.getService().getOriginalPrice()==-1) {
                                tv_old_price.setVisibility(View.GONE);
                            }else {
                                SpannableString spannableString = new SpannableString("￥" + MoneyUtil.format(detailBean.getService().getOriginalPrice()));
                                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                                spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_old_price.setText(spannableString);
                                tv_old_price.setVisibility(View.VISIBLE);
                            }
                            // The description and note sections are each hidden when their text is
                            // empty according to StringUtils.isEmpty.
                            if (!StringUtils.isEmpty(detailBean.getService().getDescription())) {
                                service_info.setVisibility(View.VISIBLE);
                                tv_service_info.setText(detailBean.getService().getDescription());
                            } else
                                service_info.setVisibility(View.GONE);
                            if (!StringUtils.isEmpty(detailBean.getService().getNote())) {
                                service_tip.setVisibility(View.VISIBLE);
                                tv_service_tip.setText(detailBean.getService().getNote());
                            } else
                                service_tip.setVisibility(View.GONE);

                            shop_name.setText(detailBean.getEnterprise().getName());
                            shop_add.setText(detailBean.getEnterprise().getAddress());

                            if (detailBean.getEnterprise().getImgs() != null && detailBean.getEnterprise().getImgs().length > 0) {
                                ImageLoader.loadImageSized(shop_img, detailBean.getEnterprise().getImgs()[0], "2", "");
                            } else {
                                ImageLoader.loadImage(shop_img, "res://" + getPackageName() + "/" + com.lorvavio.cdd.shop.R.drawable.icon_cdd_loadpic);
                            }

                            // The share button appears only when the reply carries share data, and
                            // the click lambda captures shareBean2.
                            if (detailBean.getShare() != null) {
                                ShareBean shareBean2 = detailBean.getShare();
                                title_bar.setRightImageResource(com.lorvavio.cdd.shop.R.drawable.icon_title_share);
                                title_bar.setRightImgListener(v -> {
                                    // The title is saved to prefs before sharing because
                                    // shareListener reads it back from there when it reports the
                                    // share.
                                    shareStore.getLastShareTitle().put(shareBean2.getTitle());
                                    ShareHelper shareHelper = new ShareHelper(StoreServiceDetail.this, shareBean2.getTitle(),
                                            shareBean2.getContent(),
                                            shareBean2.getUrl(), shareBean2.getImg(), shareListener, shareBean2.getShareChannel() + "", "0", "", "");
                                    shareHelper.open2();
                                });
                                title_bar.showRightImage();
                            }

                            // The error view is hidden before the comments are built, so a comment
                            // failure below is only logged and the page stays visible.
                            empty_error_view.hide();

                            try {
                                if (detailBean.getComments() != null && detailBean.getComments().size() > 0) {
                                    comment_ll.setVisibility(View.VISIBLE);
                                    comment_empty.setVisibility(View.GONE);

                                    // Existing comment views are removed first so that a repeated
                                    // load does not stack duplicates.
                                    comment_body.removeAllViews();
                                    for (int i = 0; i < detailBean.getComments().size(); i++) {
                                        StoreDetailCommentUI sc = new StoreDetailCommentUI(StoreServiceDetail.this);
                                        sc.setUI((StoreDetailComment) detailBean.getComments().get(i));
                                        comment_body.addView(sc);
                                    }
                                } else {
                                    comment_ll.setVisibility(View.GONE);
                                    comment_empty.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                LogUtil.verbose(TAG, "评论加载失败");
                            }
                        } else
                            showError("数据获取失败，请返回重试190205");
                    } else
                        showError(result);
                } catch (Exception e) {
                    showError("数据获取失败，请返回重试190205");
                    e.printStackTrace();
                }
                break;
            // Comment-only reload. Any exception is printed and ignored, which leaves the current
            // comment views as they were.
            case 190208:
                try {
                    if (((String) obj[0]).length() == 0) {
                        ComJsonModel message = (ComJsonModel) obj[1];
                        Gson gson = new Gson();
                        String resultStr = gson.toJson(message.getData());
                        detailBean = gson.fromJson(resultStr, StoreServiceDetailBean.class);

                        if (detailBean.getComments() != null && detailBean.getComments().size() > 0) {
                            comment_ll.setVisibility(View.VISIBLE);
                            comment_empty.setVisibility(View.GONE);

                            comment_body.removeAllViews();
                            for (int i = 0; i < detailBean.getComments().size(); i++) {
                                StoreDetailCommentUI sc = new StoreDetailCommentUI(StoreServiceDetail.this);
                                sc.setUI((StoreDetailComment) detailBean.getComments().get(i));
                                comment_body.addView(sc);
                            }
                        } else {
                            comment_ll.setVisibility(View.GONE);
                            comment_empty.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Shows the error view over the page and the message as a toast. It is used both for server
     * messages and for parse failures.
     */
    private void showError(String msg) {
        empty_error_view.showError();
        showToast(msg);
    }


    /**
     * Reports completed shares to the server, mapping the platform to a source code. SMS shares
     * are not reported, and platforms not listed are reported with an empty source.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            String p = "";
            if (platform == SHARE_MEDIA.WEIXIN)
                p = "wx";
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE)
                p = "friend";
            if (platform == SHARE_MEDIA.SINA)
                p = "weibo";
            if (platform == SHARE_MEDIA.QQ)
                p = "QQ";
            if (platform == SHARE_MEDIA.QZONE)
                p = "QQ_space";
            if (platform == SHARE_MEDIA.SMS)
                return;
            // Posted with tag 190002, which onResult2 has no case for, so its reply only stops the
            // loading animation.
            App.getApiClient().postJson(StoreServiceDetail.this, "https://apiv8.shop.example/api/user/@postShare", 190002, null
                    , gson.toJson(SortedParams.buildSortedMap(
                            "source", p,
                            "title", (String) shareStore.getLastShareTitle().get()
                    )));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, which the share library needs in order to
        // finish shares that go through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
