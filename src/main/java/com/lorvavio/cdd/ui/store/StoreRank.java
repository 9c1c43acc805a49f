/*
 * Shows a store ranking screen that switches between a weekly list (rankType 1) and a monthly list
 * (rankType 2) and can share either list as an image. loadRank sends request 190216, and onResult2
 * files the reply under requestedRankType. That step caches the list, builds a hidden share layout
 * of a title, a spacer and up to ten items, and sets the scene string, and showRank then fills the
 * visible list. Sharing runs requestShareCode, then the 190217 reply, then the image loader, then
 * shareRankImage, then captureAndShare. The rankType field picks the branch at every one of these
 * steps, and a cached list makes switching back skip the network.
 */
package com.lorvavio.cdd.ui.store;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.R;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.store.widget.StroeRankItem;
import com.lorvavio.cdd.ui.store.widget.StroeRankShareItem;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.cdd.ui.wz.widget.picker.CityPickerDialog;
import com.lorvavio.common.webapi.bean.SupportCity;
import com.lorvavio.common.webapi.bean.SupportCityList;
import com.lorvavio.common.webapi.bean.newbean.StoreRankBean;
import com.lorvavio.common.webapi.bean.newbean.StoreRankList;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through ARouter at "/store/rank", so a caller can pass rankType, which the inject call
 * in onCreate writes before the first request.
 */
@Route(path = "/store/rank", group = "m_shop")
public class StoreRank extends AbsBackView implements ApiCallback {

    ////控件部分
    @BindView(R.id.empty_error_view)
    EmptyErrorView empty_error_view;

    /**
     * Loading animation started before each ranking request and stopped when the 190216 reply
     * arrives, or at once when a retry finds no network.
     */
    @BindView(R.id.cdd_run)
    CddRun cdd_run;

    /**
     * Visible list area, cleared and refilled by showRank each time the ranking changes.
     */
    @BindView(R.id.info_body)
    LinearLayout info_body;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Shows the name of the other ranking, the one a tap switches to, so showRank sets it to "月榜"
     * while the weekly list is shown and the reverse.
     */
    @BindView(R.id.top_bang_tv)
    TextView top_bang_tv;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * Filled only in the 190216 weekly branch with a title, a spacer and share items; it is kept
     * apart from info_body so the captured image has its own layout.
     */
    @BindView(R.id.share_ll_week)
    LinearLayout share_ll_week;

    @BindView(R.id.share_ll_month)
    LinearLayout share_ll_month;

    /**
     * The weekly view that captureAndShare draws into a bitmap; its children's heights set the
     * image height.
     */
    @BindView(R.id.share_body_week)
    ScrollView share_body_week;

    @BindView(R.id.share_body_month)
    ScrollView share_body_month;

    /**
     * Target for the QR code image from the 190217 reply; it sits inside the weekly share layout,
     * so it appears in the capture.
     */
    @BindView(R.id.share_img_week)
    ImageView share_img_week;

    @BindView(R.id.share_img_month)
    ImageView share_img_month;


    /**
     * Weekly list from the last successful weekly reply, or null before one arrives; the switch
     * handlers use null to decide between a new request and a redraw from cache.
     */
    private ArrayList<StoreRankList> rankList = null;
    /**
     * Monthly counterpart of rankList, filled only when requestedRankType was 2 at reply time.
     */
    private ArrayList<StoreRankList> monthlyRank = null;
    /**
     * While true, shareRankImage waits 2000 ms before the weekly capture; the delayed task sets it
     * to false, so later weekly shares capture at once.
     */
    private boolean weekImageGenerated = true;  ///表示需要重新生成图片
    private boolean monthImageGenerated = true;  ///表示需要重新生成图片
    /**
     * Weekly header text, built from the reply's start and end dates as "（MM.dd~MM.dd）", or "" if
     * that parsing throws.
     */
    private String weekDateRange = "";   ///日期
    /**
     * Monthly header text such as "（3月）", or "" if parsing the start date throws.
     */
    private String monthLabel = "";    ///日期
    /**
     * Sent as the scene parameter of the weekly QR request; it stays "" until a weekly reply has
     * been handled.
     */
    private String weekShareScene = "";  ///场景值
    private String monthShareScene = "";  ///场景值


    /////数据部分
    ///1周排行榜、2月排行榜
    @Autowired
    int rankType = 1;
    ///最近一次请求的榜单类型
    private int requestedRankType = 1;

    /**
     * Binds views and sets up the empty and error view and its retry handler, then logs entry and
     * starts the first load for the injected or default rankType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.shop.R.layout.store_rank);
        ButterKnife.bind(this);
        // Must run before the first request, because loadRank sends rankType and an
        // injected value would otherwise arrive too late.
        ARouter.getInstance().inject(this);

        title_bar.setTitleText("示例汽服商户榜");
        empty_error_view.setConfig(
                "服务商户还在挖掘中...",
                com.lorvavio.cdd.shop.R.drawable.icon_voucher_error,
                null,
                "数据获取失败",
                com.lorvavio.cdd.shop.R.drawable.icon_voucher_error,
                "重新获取");

        // A retry reloads only the ranking rankType now selects; offline, the animation is stopped
        // here because no reply will come to stop it.
        empty_error_view.setOnErrorClickListener(v -> {
            cdd_run.startAnimation();
            if (app.isNetworkAvailable()) {
                loadRank();///获取排行榜
            } else {
                showToast("网络错误");
                cdd_run.stopAnimation();
            }
        });

        // Analytics event "202" with a label; every tracked action in this screen uses the same
        // event id and differs only by label.
        MobclickAgent.onEvent(this, "202", "进入排行界面");
        cdd_run.startAnimation();
        loadRank();///获取排行榜


    }

    /**
     * Both share controls run the same flow, starting with the QR request.
     */
    @OnClick(R.id.top_share_tv)
    void top_share_tvClicked() {
        requestShareCode();
    }

    @OnClick(R.id.top_share_img)
    void top_share_imgClicked() {
        requestShareCode();
    }

    /**
     * Step one of sharing. It requests a QR code for the current ranking's scene string, and the
     * 190217 response loads it into the share layout, which then leads to shareRankImage and the
     * capture. If neither ranking has loaded yet, the scene is still empty.
     */
    public void requestShareCode() {
        showLoading("开始生成榜单，请稍候....");
        // The two branches send the same request and differ only in the scene string; request code
        // 190217 routes the reply to the QR branch of onResult2. If rankType is neither 1 nor 2,
        // only the loading dialog is shown.
        if (rankType == 1) {
            ///获取小程序二维码
            App.getApiClient().get(this,
                    "https://apiv8.service.example/api/user/@getWxQrCode",
                    190217,
                    SortedParams.buildSortedMap("cddAppId", "YOUR_APP_ID",
                            "page", "pages/index/index",
                            "scene",   ///传 周榜  76;1;地点code;开始日期;结束日期
                            weekShareScene,
                            "width", "280"));
            MobclickAgent.onEvent(this, "202", "周榜分享按钮点击");
        }
        if (rankType == 2) {
            ///获取小程序二维码
            App.getApiClient().get(this,
                    "https://apiv8.service.example/api/user/@getWxQrCode",
                    190217,
                    SortedParams.buildSortedMap("cddAppId", "YOUR_APP_ID",
                            "page", "pages/index/index",
                            "scene",     ///传 月榜  76;2;地点code;开始日期;结束日期
                            monthShareScene,
                            "width", "280"));
            MobclickAgent.onEvent(this, "202", "月榜分享按钮点击");
        }
    }

    /**
     * Runs from the image loader's completion callback, once the QR code is in the share layout.
     * The first share of each ranking shows a dialog and waits 2000 ms before capturing; later
     * shares capture at once. An exception from dismissLoading is printed and the capture still
     * goes ahead.
     */
    public void shareRankImage() {
        if (rankType == 1) {

            if (weekImageGenerated) {
                showLoading("正在生成榜单，请稍候...");
                ThreadUtil.postDelayed("", () -> {
                    try {
                        dismissLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cleared inside the delayed task, so a second tap during the 2000 ms wait
                    // still takes the delayed path.
                    weekImageGenerated = false;
                    captureAndShare(share_body_week);

                }, 2000);
            } else {
                captureAndShare(share_body_week);
            }
        }
        if (rankType == 2) {
            if (monthImageGenerated) {
                showLoading("正在生成榜单，请稍候...");
                ThreadUtil.postDelayed("", () -> {
                    try {
                        dismissLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    monthImageGenerated = false;
                    captureAndShare(share_body_month);

                }, 2000);
            } else {
                captureAndShare(share_body_month);
            }
        }
    }

    /**
     * Draws the whole scroll content, not just the visible part, into a bitmap and passes it to
     * ShareHelper with shareListener.
     */
    public void captureAndShare(ScrollView myGridView) {
        myGridView.buildDrawingCache();
        myGridView.setDrawingCacheEnabled(true);//开始截屏

        // The height is the sum of the children's heights, because the ScrollView's own height is
        // only its viewport. With one 1800 px child on a 1080 px wide view, the bitmap is 1080 ×
        // 1800.
        int h = 0; // 获取高度
        for (int i = 0; i < myGridView.getChildCount(); i++) {
            h += myGridView.getChildAt(i).getHeight();
        }
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 × 1800 capture holds about 7.8 MB until it
        // is released.
        Bitmap bitmap = Bitmap.createBitmap(myGridView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        myGridView.draw(canvas);

        if (bitmap != null) {
            new ShareHelper(this, "示例汽服", "", "", bitmap, shareListener, "2", "0").shareBitmap();
        } else {
            showToast("生成图片失败，请重试");
        }

    }


    /**
     * Flips between the two rankings. A cached list is redrawn at once through showRank; otherwise
     * a request is sent and showRank runs when the reply is filed.
     */
    @OnClick(R.id.top_bang_tv)
    void top_bang_tvClicked() {
        MobclickAgent.onEvent(this, "202", "切换榜单按钮点击");
        // rankType changes before the request, because loadRank sends the new value and the
        // response is filed under the value that was sent.
        if (rankType == 1) {   ////当前周榜，切换月榜
            rankType = 2;
            if (monthlyRank == null) {
                cdd_run.startAnimation();
                loadRank();///获取排行榜
            } else {
                showRank();
            }
        } else if (rankType == 2) {  /////当前月榜，切换周榜
            rankType = 1;
            if (rankList == null) {
                cdd_run.startAnimation();
                loadRank();///获取排行榜
            } else {
                showRank();
            }
        }
    }

    /**
     * Same toggle as the text control beside it, so both share one behaviour.
     */
    @OnClick(R.id.top_bang_img)
    void top_bang_imgClicked() {
        MobclickAgent.onEvent(this, "202", "切换榜单按钮点击");
        if (rankType == 1) {   ////当前周榜，切换月榜
            rankType = 2;
            if (monthlyRank == null) {
                cdd_run.startAnimation();
                loadRank();///获取排行榜
            } else {
                showRank();
            }
        } else if (rankType == 2) {  /////当前月榜，切换周榜
            rankType = 1;
            if (rankList == null) {
                cdd_run.startAnimation();
                loadRank();///获取排行榜
            } else {
                showRank();
            }
        }
    }

    /**
     * Only onResult acts, logging a return from a WeChat chat share or a WeChat Moments share;
     * start, error and cancel are ignored.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                MobclickAgent.onEvent(StoreRank.this, "202", "微信分享返回");
            }
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                MobclickAgent.onEvent(StoreRank.this, "202", "微信朋友圈分享返回");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Fills the header and up to ten rows for the ranking rankType selects. It reads rankList or
     * monthlyRank directly, so callers run it only after that list has been filled by a reply or
     * found in the cache.
     */
    public void showRank() {
        ////切换显示内容
        if (rankType == 1) {  ///周榜
            tv_type.setText("周榜");
            tv_time.setText(weekDateRange);
            top_bang_tv.setText("月榜");

            info_body.removeAllViews();
            // The cap of ten means a 25-entry list shows 10 rows and a 4-entry list shows 4; the
            // share layout uses the same cap.
            for (int i = 0; i < rankList.size() && i < 10; i++) {
                StroeRankItem item = new StroeRankItem(this);
                item.setData(rankList.get(i));
                info_body.addView(item);
            }
        }
        if (rankType == 2) {  ///月榜
            tv_type.setText("月榜");
            tv_time.setText(monthLabel);
            top_bang_tv.setText("周榜");

            info_body.removeAllViews();
            for (int i = 0; i < monthlyRank.size() && i < 10; i++) {
                StroeRankItem item = new StroeRankItem(this);
                item.setData(monthlyRank.get(i));
                info_body.addView(item);
            }
        }
        /////分享截屏部分需要另外的控件承载


    }

    /**
     * Stores the type being requested, so the reply is filed under that type even if rankType
     * changes before the reply arrives.
     */
    private void loadRank() {
        ///服务商排行榜
        requestedRankType = rankType;
        App.getApiClient().get(this,
                "https://apiv8.service.example/api/micro-ent/@getEnterpriseRank",
                190216,
                SortedParams.buildSortedMap("rankType", rankType + ""));

    }

    /**
     * Handles replies to both requests and closes any loading dialog first. result[0] is a message
     * string, empty on success, and result[1] is a ComJsonModel.
     */
    @Override
    public void onResult2(int requestCode, Object... result) {
        try {
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (requestCode) {
            case 190216:
                try {
                    cdd_run.stopAnimation();
                    String message = (String) result[0];
                    // A non-empty message means failure, and the message itself is toasted under
                    // the error view.
                    if (message.length() == 0) {

                        ComJsonModel comJsonModel = (ComJsonModel) result[1];
                        Gson gson = new Gson();
                        // The data object is written back to JSON and read as StoreRankBean, which
                        // maps whatever getData holds onto the bean's fields.
                        String json = gson.toJson(comJsonModel.getData());
                        StoreRankBean storeRankBean = gson.fromJson(json, StoreRankBean.class);

                        // A missing or empty rank list is shown as an error with a retry, not as
                        // the empty state.
                        if (storeRankBean != null && storeRankBean.getRank() != null && storeRankBean.getRank().size() > 0) {
                            empty_error_view.hide();
                            // Uses requestedRankType, not rankType, so a list is never stored
                            // under the wrong type.
                            if (requestedRankType == 1) {
                                rankList = storeRankBean.getRank();
                                try {
                                    // substring(5) drops the "yyyy-" part and the dashes become
                                    // dots, so "yyyy-MM-dd" gives "MM.dd". A null time or a
                                    // shorter string throws and leaves the label "".
                                    weekDateRange = "（" + storeRankBean.getTime().getStartDate().substring(5).replace("-", ".") + "~"
                                            + storeRankBean.getTime().getEndDate().substring(5).replace("-", ".") + "）";
                                } catch (Exception e) {
                                    weekDateRange = "";
                                }
                                ///先插入标题
                                share_ll_week.removeAllViews();
                                // The title is 28 dp high with 16 dp text converted to pixels, and
                                // the spacer below it is 12 dp, in the captured image.
                                TextView titleText = new TextView(this);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        DisplayUtil.dip2px(this, 28));
                                titleText.setLayoutParams(params);
                                titleText.setGravity(Gravity.CENTER);
                                titleText.setText("示例汽服商户榜" + weekDateRange);
                                titleText.setTextColor(getResources().getColor(com.lorvavio.cdd.shop.R.color.text_white));
                                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(this, 16));
                                share_ll_week.addView(titleText);

                                //间隔线
                                View chajiaView = new View(this);
                                chajiaView.setBackgroundColor(getResources().getColor(com.lorvavio.cdd.shop.R.color.transparent));
                                LinearLayout.LayoutParams para1 = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        DisplayUtil.dip2px(this, 12));
                                chajiaView.setLayoutParams(para1);
                                share_ll_week.addView(chajiaView);

                                // Share rows are built once per reply, not once per share, so
                                // every capture until the next reply shows this data.
                                for (int i = 0; i < rankList.size() && i < 10; i++) {
                                    StroeRankShareItem item = new StroeRankShareItem(this);
                                    item.setData(rankList.get(i));
                                    share_ll_week.addView(item);
                                }
                                ///周榜   ///传 周榜  76;1;地点code;开始日期;结束日期
                                weekShareScene = "76;1;" + findCityCode(app.getSettings().getCity()) + ";"
                                        + storeRankBean.getTime().getStartDate() + ";"
                                        + storeRankBean.getTime().getEndDate();
                                // Removes every dash from the scene, so the dates go into the QR
                                // request in yyyyMMdd form.
                                weekShareScene = weekShareScene.replace("-", "");
                            }
                            if (requestedRankType == 2) {
                                monthlyRank = storeRankBean.getRank();
                                try {
                                    // Takes the two month digits of the start date; a leading zero
                                    // is dropped, so "03" gives "（3月）" while "11" gives "（11月）".
                                    monthLabel = storeRankBean.getTime().getStartDate().substring(5, 7);
                                    if (monthLabel.startsWith("0")) {
                                        monthLabel = "（" + monthLabel.substring(1, monthLabel.length()) + "月）";
                                    } else {
                                        monthLabel = "（" + monthLabel + "月）";
                                    }
                                } catch (Exception e) {
                                    monthLabel = "";
                                }

                                ///先插入标题
                                share_ll_month.removeAllViews();
                                TextView titleText = new TextView(this);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        DisplayUtil.dip2px(this, 28));
                                titleText.setLayoutParams(params);
                                titleText.setGravity(Gravity.CENTER);
                                titleText.setText("示例汽服商户榜" + monthLabel);
                                titleText.setTextColor(getResources().getColor(com.lorvavio.cdd.shop.R.color.text_white));
                                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(this, 16));
                                share_ll_month.addView(titleText);

                                //间隔线
                                View chajiaView = new View(this);
                                chajiaView.setBackgroundColor(getResources().getColor(com.lorvavio.cdd.shop.R.color.transparent));
                                LinearLayout.LayoutParams para1 = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        DisplayUtil.dip2px(this, 12));
                                chajiaView.setLayoutParams(para1);
                                share_ll_month.addView(chajiaView);

                                for (int i = 0; i < monthlyRank.size() && i < 10; i++) {
                                    StroeRankShareItem item = new StroeRankShareItem(this);
                                    item.setData(monthlyRank.get(i));
                                    share_ll_month.addView(item);
                                }
                                ///月榜   ///传 月榜  76;2;地点code;开始日期;结束日期
                                monthShareScene = "76;2;" + findCityCode(app.getSettings().getCity()) + ";"
                                        + storeRankBean.getTime().getStartDate() + ";"
                                        + storeRankBean.getTime().getEndDate();
                                monthShareScene = monthShareScene.replace("-", "");
                            }
                            // Redraws whichever ranking rankType selects now, which after a quick
                            // switch can differ from the one just stored.
                            showRank();
                        } else {
                            empty_error_view.showError();
                            showToast("数据获取失败，请返回重试190216");
                        }
                    } else {
                        empty_error_view.showError();
                        showToast(message);
                    }
                } catch (Exception e) {
                    try {
                        empty_error_view.showError();
                        showToast("数据获取失败，请返回重试190216");
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;

            // Code 1 means the data is an image URI. It is loaded into the QR view of the current
            // ranking's share layout, and completion calls shareRankImage so the capture includes
            // the code. A load failure or cancel only shows a toast.
            case 190217:   ///二维码
                try {
                    ComJsonModel comJsonModel = (ComJsonModel) result[1];
                    if (comJsonModel.getCode() == 1) {
                        if (rankType == 1) {
                            imageLoader.displayImage((String) comJsonModel.getData(), share_img_week, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    showToast("分享图片展示失败，请重试190217");
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    shareRankImage();
                                }
                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                    showToast("分享图片展示失败2，请重试190217");
                                }
                            });

                        }
                        if (rankType == 2) {
                            imageLoader.displayImage((String) comJsonModel.getData(), share_img_month, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    showToast("分享图片展示失败，请重试190217");
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    shareRankImage();
                                }
                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                    showToast("分享图片展示失败2，请重试190217");
                                }
                            });

                        }

                    } else {
                        // Any other code shows the server's message, and the share stops there.
                        showToast(comJsonModel.getMsg());
                    }
                } catch (Exception e) {
                    try {
                        showToast("分享图片获取失败，请重试190217");
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Looks up the city code whose city name starts with the same two characters as the given name.
     * Returns "0" when no city matches.
     */
    public String findCityCode(String cityname) {
        // The whole city table (the one the city picker holds, CityPickerDialog.SUPPORT_CITIES) is
        // parsed with Gson on every call, and nothing is cached between calls. Only the Data array
        // is used; Code and Msg are read into the wrapper and then ignored.
        List<SupportCity> cities = new Gson().fromJson(CityPickerDialog.SUPPORT_CITIES, SupportCityList.class).getData();
        // A null or empty city table, like a table with no match, gives "0".
        if (cities != null && cities.size() != 0) {
            for (SupportCity city : cities) {
                // Only the first two characters are compared, so the first city in table order
                // whose name has the same two leading characters wins. A name shorter than two
                // characters throws here, and the exception reaches the catch in onResult2.
                if (city.getCName().substring(0, 2).equals(cityname.substring(0, 2))) {
                    return city.getCCode() + "";
                }
            }
            return "0";
        }
        return "0";
    }
}
