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
 * Shows a weekly or monthly merchant ranking, builds a separate off-screen layout per ranking for
 * sharing, and shares it as a bitmap with a mini-program QR code drawn into it.
 */
@Route(path = "/store/rank", group = "m_shop")
public class StoreRank extends AbsBackView implements ApiCallback {

    ////控件部分
    @BindView(R.id.empty_error_view)
    EmptyErrorView empty_error_view;

    @BindView(R.id.cdd_run)
    CddRun cdd_run;

    @BindView(R.id.info_body)
    LinearLayout info_body;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.top_bang_tv)
    TextView top_bang_tv;

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.share_ll_week)
    LinearLayout share_ll_week;

    @BindView(R.id.share_ll_month)
    LinearLayout share_ll_month;

    @BindView(R.id.share_body_week)
    ScrollView share_body_week;

    @BindView(R.id.share_body_month)
    ScrollView share_body_month;

    @BindView(R.id.share_img_week)
    ImageView share_img_week;

    @BindView(R.id.share_img_month)
    ImageView share_img_month;


    /**
     * Weekly rows and monthly rows are cached separately. A null list means that ranking has not
     * loaded yet, and switching to it triggers a request.
     */
    private ArrayList<StoreRankList> rankList = null;
    private ArrayList<StoreRankList> monthlyRank = null;
    /**
     * While true, the first share of this ranking waits 2 seconds before capturing. After that
     * capture it stays false, so later shares capture at once.
     */
    private boolean weekImageGenerated = true;  ///表示需要重新生成图片
    private boolean monthImageGenerated = true;  ///表示需要重新生成图片
    private String weekDateRange = "";   ///日期
    private String monthLabel = "";    ///日期
    private String weekShareScene = "";  ///场景值
    private String monthShareScene = "";  ///场景值


    /////数据部分
    ///1周排行榜、2月排行榜
    @Autowired
    int rankType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.shop.R.layout.store_rank);
        ButterKnife.bind(this);
        // Must run before the first request, because openNearbyType7 sends rankType and an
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

        // Retry from the error view. The animation is stopped here only when offline; otherwise
        // the 190216 response stops it.
        empty_error_view.setOnErrorClickListener(v -> {
            cdd_run.startAnimation();
            if (app.isNetworkAvailable()) {
                openNearbyType7();///获取排行榜
            } else {
                showToast("网络错误");
                cdd_run.stopAnimation();
            }
        });

        MobclickAgent.onEvent(this, "202", "进入排行界面");
        cdd_run.startAnimation();
        openNearbyType7();///获取排行榜


    }

    @OnClick(R.id.top_share_tv)
    void top_share_tvClicked() {
        openCleanSetting();
    }

    @OnClick(R.id.top_share_img)
    void top_share_imgClicked() {
        openCleanSetting();
    }

    /**
     * Step one of sharing. It requests a QR code for the current ranking's scene string, and the
     * 190217 response loads it into the share layout, which then leads to openBrandNearby and the
     * capture. If neither ranking has loaded yet, the scene is still empty.
     */
    public void openCleanSetting() {
        showLoading("开始生成榜单，请稍候....");
        if (rankType == 1) {
            ///获取小程序二维码
            App.getPushHelper().get(this,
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
            App.getPushHelper().get(this,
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
     * Step two of sharing, called once the QR image has loaded. On the first share of each
     * ranking, the 2 second delay gives the newly filled share layout time to measure and draw
     * before it is captured.
     */
    public void openBrandNearby() {
        if (rankType == 1) {

            if (weekImageGenerated) {
                showLoading("正在生成榜单，请稍候...");
                ThreadUtil.postDelayed("", () -> {
                    try {
                        dismissLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Cleared inside the delayed task, not before it, so a second tap during the
                    // wait still takes the delayed path.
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
     * Draws the whole scrollable content, not just the visible part, into one bitmap. Height is
     * the sum of child heights; for example, a single 2400 px child gives a 2400 px tall bitmap
     * even if the screen is shorter.
     */
    public void captureAndShare(ScrollView myGridView) {
        myGridView.buildDrawingCache();
        myGridView.setDrawingCacheEnabled(true);//开始截屏

        // Heights are zero until the views have been laid out, which is why the first capture is
        // delayed.
        int h = 0; // 获取高度
        for (int i = 0; i < myGridView.getChildCount(); i++) {
            h += myGridView.getChildAt(i).getHeight();
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 2400 capture holds about 10 MB.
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
     * Toggles between the two rankings. It fetches only when the target cache is null; otherwise
     * it redraws from the cache without a request.
     */
    @OnClick(R.id.top_bang_tv)
    void top_bang_tvClicked() {
        MobclickAgent.onEvent(this, "202", "切换榜单按钮点击");
        // rankType changes before the request, because openNearbyType7 sends the new value and the
        // response branches on it.
        if (rankType == 1) {   ////当前周榜，切换月榜
            rankType = 2;
            if (monthlyRank == null) {
                cdd_run.startAnimation();
                openNearbyType7();///获取排行榜
            } else {
                openBrandSelect();
            }
        } else if (rankType == 2) {  /////当前月榜，切换周榜
            rankType = 1;
            if (rankList == null) {
                cdd_run.startAnimation();
                openNearbyType7();///获取排行榜
            } else {
                openBrandSelect();
            }
        }
    }

    /**
     * Same behavior as top_bang_tvClicked, for the icon next to the label.
     */
    @OnClick(R.id.top_bang_img)
    void top_bang_imgClicked() {
        MobclickAgent.onEvent(this, "202", "切换榜单按钮点击");
        if (rankType == 1) {   ////当前周榜，切换月榜
            rankType = 2;
            if (monthlyRank == null) {
                cdd_run.startAnimation();
                openNearbyType7();///获取排行榜
            } else {
                openBrandSelect();
            }
        } else if (rankType == 2) {  /////当前月榜，切换周榜
            rankType = 1;
            if (rankList == null) {
                cdd_run.startAnimation();
                openNearbyType7();///获取排行榜
            } else {
                openBrandSelect();
            }
        }
    }

    /**
     * Only the WeChat and Moments results are reported to analytics. Start, error and cancel are
     * ignored.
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
     * Redraws the visible list from the cache for the current rankType. Callers must ensure that
     * cache is non-null, since size() is called on it directly.
     */
    public void openBrandSelect() {
        ////切换显示内容
        if (rankType == 1) {  ///周榜
            tv_type.setText("周榜");
            tv_time.setText(weekDateRange);
            top_bang_tv.setText("月榜");

            info_body.removeAllViews();
            // At most the first 10 entries are shown. Fewer entries show fewer rows.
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
     * rankType is sent as a string: "1" for weekly, "2" for monthly.
     */
    private void openNearbyType7() {
        ///服务商排行榜
        App.getPushHelper().get(this,
                "https://apiv8.service.example/api/micro-ent/@getEnterpriseRank",
                190216,
                SortedParams.buildSortedMap("rankType", rankType + ""));

    }

    /**
     * A single callback for both requests, told apart by request code. The loading dialog is
     * hidden first, for every response.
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
                    // An empty message means the call succeeded. Any other text is shown to the
                    // user as the error.
                    if (message.length() == 0) {

                        ComJsonModel comJsonModel = (ComJsonModel) result[1];
                        Gson gson = new Gson();
                        // The data payload is serialized back to JSON and then parsed again, to
                        // turn the generic payload into StoreRankBean.
                        String json = gson.toJson(comJsonModel.getData());
                        StoreRankBean storeRankBean = gson.fromJson(json, StoreRankBean.class);

                        // A null bean or an empty rank list counts as failure. Neither cache is
                        // changed, so the cached lists stay null and the next toggle refetches.
                        if (storeRankBean != null && storeRankBean.getRank() != null && storeRankBean.getRank().size() > 0) {
                            empty_error_view.hide();
                            if (rankType == 1) {
                                rankList = storeRankBean.getRank();
                                try {
                                    // Takes each date from index 5 onward and turns dashes into
                                    // dots: "YYYY-MM-DD" becomes "MM.DD", giving "（MM.DD~MM.DD）".
                                    // If a date is missing or too short, the label is left empty.
                                    weekDateRange = "（" + storeRankBean.getTime().getStartDate().substring(5).replace("-", ".") + "~"
                                            + storeRankBean.getTime().getEndDate().substring(5).replace("-", ".") + "）";
                                } catch (Exception e) {
                                    weekDateRange = "";
                                }
                                ///先插入标题
                                share_ll_week.removeAllViews();
                                TextView titleText = new TextView(this);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        DisplayUtil.dip2px(this, 28));
                                titleText.setLayoutParams(params);
                                titleText.setGravity(Gravity.CENTER);
                                titleText.setText("示例汽服商户榜" + weekDateRange);
                                titleText.setTextColor(getResources().getColor(com.lorvavio.cdd.shop.R.color.text_white));
                                // The size is set in px after converting from dp, so the 16 dp is
                                // not scaled a second time as sp.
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

                                // Capped at 10 entries, matching the visible list.
                                for (int i = 0; i < rankList.size() && i < 10; i++) {
                                    StroeRankShareItem item = new StroeRankShareItem(this);
                                    item.setData(rankList.get(i));
                                    share_ll_week.addView(item);
                                }
                                ///周榜   ///传 周榜  76;1;地点code;开始日期;结束日期
                                weekShareScene = "76;1;" + findCityCode(app.getSettings().getCity()) + ";"
                                        + storeRankBean.getTime().getStartDate() + ";"
                                        + storeRankBean.getTime().getEndDate();
                                // All dashes are removed, so the scene becomes "76;1;<city
                                // code>;YYYYMMDD;YYYYMMDD". Unlike the label above, it is not
                                // guarded: a missing time object throws and lands in the outer
                                // catch.
                                weekShareScene = weekShareScene.replace("-", "");
                            }
                            if (rankType == 2) {
                                monthlyRank = storeRankBean.getRank();
                                try {
                                    // Month digits come from characters 5 to 7 of the start date.
                                    // A leading zero is dropped, so "03" becomes "（3月）" and "11"
                                    // becomes "（11月）".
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
                                // Same format as the weekly scene, with 2 as the ranking type.
                                monthShareScene = monthShareScene.replace("-", "");
                            }
                            // The visible list is redrawn only after the share layout and scene
                            // are ready for this ranking.
                            openBrandSelect();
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

            case 190217:   ///二维码
                try {
                    ComJsonModel comJsonModel = (ComJsonModel) result[1];
                    // Code 1 means success, and data is then expected to be the QR image URL as a
                    // String.
                    if (comJsonModel.getCode() == 1) {
                        if (rankType == 1) {
                            // Sharing continues only when the image has finished loading into the
                            // share layout. Failure or cancellation shows a toast and stops the
                            // share.
                            sharedState.displayImage((String) comJsonModel.getData(), share_img_week, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    showToast("分享图片展示失败，请重试190217");
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    openBrandNearby();
                                }
                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                    showToast("分享图片展示失败2，请重试190217");
                                }
                            });

                        }
                        if (rankType == 2) {
                            sharedState.displayImage((String) comJsonModel.getData(), share_img_month, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    showToast("分享图片展示失败，请重试190217");
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    openBrandNearby();
                                }
                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                    showToast("分享图片展示失败2，请重试190217");
                                }
                            });

                        }

                    } else {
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
        // The whole city table is parsed from this JSON literal with Gson on every call, and
        // nothing is cached between calls. Only the Data array is used; Code and Msg are read into
        // the wrapper and then ignored. To add or correct a city, edit this literal. Keep the same
        // field names, because Gson binds them to SupportCity by those names.
        List<SupportCity> cities = new Gson().fromJson("{\n" +
                "\t\"Code\": 1,\n" +
                "\t\"Data\": [{\n" +
                "\t\t\t\"CCode\": 110000,\n" +
                "\t\t\t\"PName\": \"北京市\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 110000,\n" +
                "\t\t\t\"CName\": \"北京市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 120000,\n" +
                "\t\t\t\"PName\": \"天津市\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 120000,\n" +
                "\t\t\t\"CName\": \"天津市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130600,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"保定市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130900,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"沧州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130800,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"承德市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130400,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"邯郸市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 131100,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"衡水市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 131000,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"廊坊市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130300,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"秦皇岛市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130100,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"石家庄市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130200,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"唐山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130500,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"邢台市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 130700,\n" +
                "\t\t\t\"PName\": \"河北省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 130000,\n" +
                "\t\t\t\"CName\": \"张家口市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140400,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"长治市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140200,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"大同市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140500,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"晋城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140700,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"晋中市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 141000,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"临汾市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 141100,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"吕梁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140600,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"朔州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140100,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"太原市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140900,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"忻州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140300,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"阳泉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 140800,\n" +
                "\t\t\t\"PName\": \"山西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 140000,\n" +
                "\t\t\t\"CName\": \"运城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 152900,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"阿拉善盟\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150800,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"巴彦淖尔市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150200,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"包头市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150400,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"赤峰市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150600,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"E\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"鄂尔多斯市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150100,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"呼和浩特市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150700,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"呼伦贝尔市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150500,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"通辽市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150300,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"乌海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 150900,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"乌兰察布市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 152500,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"锡林郭勒盟\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 152200,\n" +
                "\t\t\t\"PName\": \"内蒙古自治区\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 150000,\n" +
                "\t\t\t\"CName\": \"兴安盟\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210300,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"鞍山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210500,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"本溪市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 211300,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"朝阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210200,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"大连市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210600,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"丹东市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210400,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"抚顺市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210900,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"阜新市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 211400,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"葫芦岛市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210700,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"锦州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 211000,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"辽阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 211100,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"盘锦市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210100,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"沈阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 211200,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"铁岭市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 210800,\n" +
                "\t\t\t\"PName\": \"辽宁省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 210000,\n" +
                "\t\t\t\"CName\": \"营口市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220800,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"白城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220600,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"白山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220100,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"长春市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220200,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"吉林市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220400,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"辽源市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220300,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"四平市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220700,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"松原市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 220500,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"通化市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 222400,\n" +
                "\t\t\t\"PName\": \"吉林省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 220000,\n" +
                "\t\t\t\"CName\": \"延边朝鲜族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230600,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"大庆市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 232700,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"大兴安岭地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230100,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"哈尔滨市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230400,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"鹤岗市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 231100,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"黑河市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230300,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"鸡西市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230800,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"佳木斯市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 231000,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"牡丹江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230900,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"七台河市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230200,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"齐齐哈尔市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230500,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"双鸭山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 231200,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"绥化市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 230700,\n" +
                "\t\t\t\"PName\": \"黑龙江省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 230000,\n" +
                "\t\t\t\"CName\": \"伊春市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 310000,\n" +
                "\t\t\t\"PName\": \"上海市\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 310000,\n" +
                "\t\t\t\"CName\": \"上海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320400,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"常州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320800,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"淮安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320700,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"连云港市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320100,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"南京市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320600,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"南通市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320500,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"苏州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 321300,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"宿迁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 321200,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"泰州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320200,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"无锡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320300,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"徐州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 320900,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"盐城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 321000,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"扬州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 321100,\n" +
                "\t\t\t\"PName\": \"江苏省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 320000,\n" +
                "\t\t\t\"CName\": \"镇江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330100,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"杭州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330500,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"湖州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330400,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"嘉兴市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330700,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"金华市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 331100,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"丽水市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330200,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"宁波市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330800,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"衢州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330600,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"绍兴市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 331000,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"台州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330300,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"温州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 330900,\n" +
                "\t\t\t\"PName\": \"浙江省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 330000,\n" +
                "\t\t\t\"CName\": \"舟山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340800,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"安庆市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340300,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"蚌埠市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341600,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"亳州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341700,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"池州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341100,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"滁州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341200,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"阜阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340100,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"合肥市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340600,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"淮北市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340400,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"淮南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341000,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"黄山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341500,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"六安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340500,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"马鞍山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341300,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"宿州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340700,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"铜陵市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 340200,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"芜湖市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 341800,\n" +
                "\t\t\t\"PName\": \"安徽省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 340000,\n" +
                "\t\t\t\"CName\": \"宣城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350100,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"福州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350800,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"龙岩市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350700,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"南平市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350900,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"宁德市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350300,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"莆田市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350500,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"泉州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350400,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"三明市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350200,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"厦门市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 350600,\n" +
                "\t\t\t\"PName\": \"福建省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 350000,\n" +
                "\t\t\t\"CName\": \"漳州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 361000,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"抚州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360700,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"赣州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360800,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"吉安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360200,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"景德镇市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360400,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"九江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360100,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"南昌市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360300,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"萍乡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 361100,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"上饶市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360500,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"新余市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360900,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"宜春市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 360600,\n" +
                "\t\t\t\"PName\": \"江西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 360000,\n" +
                "\t\t\t\"CName\": \"鹰潭市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371600,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"滨州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371400,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"德州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370500,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"东营市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371700,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"菏泽市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370100,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"济南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370800,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"济宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371200,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"莱芜市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371500,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"聊城市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371300,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"临沂市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370200,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"青岛市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371100,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"R\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"日照市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370900,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"泰安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 371000,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"威海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370700,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"潍坊市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370600,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"烟台市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370400,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"枣庄市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 370300,\n" +
                "\t\t\t\"PName\": \"山东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 370000,\n" +
                "\t\t\t\"CName\": \"淄博市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410500,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"安阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410600,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"鹤壁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 419001,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"济源市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410800,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"焦作市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410200,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"开封市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410300,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"洛阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411100,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"漯河市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411300,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"南阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410400,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"平顶山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410900,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"濮阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411200,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"三门峡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411400,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"商丘市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410700,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"新乡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411500,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"信阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411000,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"许昌市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 410100,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"郑州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411600,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"周口市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 411700,\n" +
                "\t\t\t\"PName\": \"河南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 410000,\n" +
                "\t\t\t\"CName\": \"驻马店市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420700,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"E\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"鄂州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 422800,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"E\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"恩施土家族苗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 421100,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"黄冈市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420200,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"黄石市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420800,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"荆门市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 421000,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"荆州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 429005,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"潜江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 429021,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"神农架林区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420300,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"十堰市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 421300,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"随州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 429006,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"天门市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420100,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"武汉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 429004,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"仙桃市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 421200,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"咸宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420600,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"襄阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420900,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"孝感市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 420500,\n" +
                "\t\t\t\"PName\": \"湖北省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 420000,\n" +
                "\t\t\t\"CName\": \"宜昌市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430100,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"长沙市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430700,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"常德市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 431000,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"郴州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430400,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"衡阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 431200,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"怀化市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 431300,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"娄底市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430500,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"邵阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430300,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"湘潭市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 433100,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"湘西土家族苗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430900,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"益阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 431100,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"永州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430600,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"岳阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430800,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"张家界市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 430200,\n" +
                "\t\t\t\"PName\": \"湖南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 430000,\n" +
                "\t\t\t\"CName\": \"株洲市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 445100,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"潮州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441900,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"东莞市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440600,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"佛山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440100,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"广州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441600,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"河源市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441300,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"惠州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440700,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"江门市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 445200,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"揭阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440900,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"茂名市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441400,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"梅州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441800,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"清远市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440500,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"汕头市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441500,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"汕尾市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440200,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"韶关市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440300,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"深圳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441700,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"阳江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 445300,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"云浮市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440800,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"湛江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 441200,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"肇庆市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 442000,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"中山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 440400,\n" +
                "\t\t\t\"PName\": \"广东省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 440000,\n" +
                "\t\t\t\"CName\": \"珠海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 451000,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"百色市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450500,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"北海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 451400,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"崇左市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450600,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"F\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"防城港市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450800,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"贵港市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450300,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"桂林市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 451200,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"河池市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 451100,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"贺州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 451300,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"来宾市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450200,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"柳州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450100,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"南宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450700,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"钦州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450400,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"梧州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 450900,\n" +
                "\t\t\t\"PName\": \"广西壮族自治区\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 450000,\n" +
                "\t\t\t\"CName\": \"玉林市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469025,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"白沙黎族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469029,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"保亭黎族苗族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469026,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"昌江黎族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469023,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"澄迈县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 460400,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"儋州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469021,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"定安县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469007,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"东方市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 460100,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"海口市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469027,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"乐东黎族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469024,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"临高县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469028,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"陵水黎族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469002,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"琼海市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469030,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"琼中黎族苗族自治县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 460300,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"三沙市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 460200,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"三亚市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469022,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"屯昌县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469006,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"万宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469005,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"文昌市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 469001,\n" +
                "\t\t\t\"PName\": \"海南省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 460000,\n" +
                "\t\t\t\"CName\": \"五指山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 500000,\n" +
                "\t\t\t\"PName\": \"重庆市\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 500000,\n" +
                "\t\t\t\"CName\": \"重庆市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 513200,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"阿坝藏族羌族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511900,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"巴中市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510100,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"成都市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511700,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"达州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510600,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"德阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 513300,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"甘孜藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511600,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"广安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510800,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"广元市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511100,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"乐山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 513400,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"凉山彝族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510500,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"泸州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511400,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"眉山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510700,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"绵阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511000,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"内江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511300,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"南充市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510400,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"攀枝花市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510900,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"遂宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511800,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"雅安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 511500,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"宜宾市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 512000,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"资阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 510300,\n" +
                "\t\t\t\"PName\": \"四川省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 510000,\n" +
                "\t\t\t\"CName\": \"自贡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520400,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"安顺市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520500,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"毕节市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520100,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"贵阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520200,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"六盘水市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 522600,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"黔东南苗族侗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 522700,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"黔南布依族苗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 522300,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"黔西南布依族苗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520600,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"铜仁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 520300,\n" +
                "\t\t\t\"PName\": \"贵州省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 520000,\n" +
                "\t\t\t\"CName\": \"遵义市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530500,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"保山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 532300,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"楚雄彝族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 532900,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"大理白族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 533100,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"德宏傣族景颇族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 533400,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"迪庆藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 532500,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"红河哈尼族彝族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530100,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"昆明市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530700,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"丽江市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530900,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"临沧市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 533300,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"怒江傈僳族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530800,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"普洱市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530300,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"曲靖市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 532600,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"文山壮族苗族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 532800,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"西双版纳傣族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530400,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"玉溪市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 530600,\n" +
                "\t\t\t\"PName\": \"云南省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 530000,\n" +
                "\t\t\t\"CName\": \"昭通市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 542500,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"阿里地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540300,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"昌都市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540100,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"拉萨市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540400,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"林芝市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540600,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"那曲市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540200,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"R\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"日喀则市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 540500,\n" +
                "\t\t\t\"PName\": \"西藏自治区\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 540000,\n" +
                "\t\t\t\"CName\": \"山南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610900,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"安康市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610300,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"宝鸡市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610700,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"汉中市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 611000,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"商洛市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610200,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"铜川市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610500,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"渭南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610100,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"西安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610400,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"咸阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610600,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"延安市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 610800,\n" +
                "\t\t\t\"PName\": \"陕西省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 610000,\n" +
                "\t\t\t\"CName\": \"榆林市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620400,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"白银市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 621100,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"D\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"定西市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 623000,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"甘南藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620200,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"嘉峪关市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620300,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"金昌市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620900,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"酒泉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620100,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"兰州市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 622900,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"临夏回族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 621200,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"L\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"陇南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620800,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"平凉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 621000,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"Q\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"庆阳市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620500,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"天水市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620600,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"武威市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 620700,\n" +
                "\t\t\t\"PName\": \"甘肃省\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 620000,\n" +
                "\t\t\t\"CName\": \"张掖市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632600,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"果洛藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632200,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"海北藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 630200,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"海东市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632500,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"海南藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632800,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"海西蒙古族藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632300,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"黄南藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 630100,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"西宁市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 632700,\n" +
                "\t\t\t\"PName\": \"青海省\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 630000,\n" +
                "\t\t\t\"CName\": \"玉树藏族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 640400,\n" +
                "\t\t\t\"PName\": \"宁夏回族自治区\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 640000,\n" +
                "\t\t\t\"CName\": \"固原市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 640200,\n" +
                "\t\t\t\"PName\": \"宁夏回族自治区\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 640000,\n" +
                "\t\t\t\"CName\": \"石嘴山市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 640300,\n" +
                "\t\t\t\"PName\": \"宁夏回族自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 640000,\n" +
                "\t\t\t\"CName\": \"吴忠市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 640100,\n" +
                "\t\t\t\"PName\": \"宁夏回族自治区\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 640000,\n" +
                "\t\t\t\"CName\": \"银川市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 640500,\n" +
                "\t\t\t\"PName\": \"宁夏回族自治区\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 640000,\n" +
                "\t\t\t\"CName\": \"中卫市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 652900,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"阿克苏地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659002,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"阿拉尔市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 654300,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"阿勒泰地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 652800,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"巴音郭楞蒙古自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659005,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"北屯市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 652700,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"B\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"博尔塔拉蒙古自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 652300,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"C\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"昌吉回族自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 650500,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"哈密市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 653200,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"和田地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 653100,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"喀什地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659008,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"可克达拉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 650200,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"克拉玛依市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 653000,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"克孜勒苏柯尔克孜自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659009,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"K\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"昆玉市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659001,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"石河子市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659007,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"S\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"双河市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 654200,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"塔城地区\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659006,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"铁门关市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659003,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"图木舒克市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 650400,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"吐鲁番市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 650100,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"乌鲁木齐市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 659004,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"W\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"五家渠市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 654000,\n" +
                "\t\t\t\"PName\": \"新疆维吾尔自治区\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 650000,\n" +
                "\t\t\t\"CName\": \"伊犁哈萨克自治州\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710200,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"G\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"高雄市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719013,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"H\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"花莲县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719001,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"基隆市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719003,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"嘉义市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719010,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"J\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"嘉义县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719006,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"M\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"苗栗县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719009,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"N\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"南投县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719014,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"澎湖县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719011,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"P\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"屏东县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710100,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"台北市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719012,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"台东县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710500,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"台南市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710400,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"台中市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710600,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"T\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"桃园市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 710300,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"新北市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719002,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"新竹市\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719004,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"新竹县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719005,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"宜兰县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719008,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"Y\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"云林县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 719007,\n" +
                "\t\t\t\"PName\": \"中国台湾\",\n" +
                "\t\t\t\"PY\": \"Z\",\n" +
                "\t\t\t\"PCode\": 710000,\n" +
                "\t\t\t\"CName\": \"彰化县\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 810000,\n" +
                "\t\t\t\"PName\": \"中国香港\",\n" +
                "\t\t\t\"PY\": \"X\",\n" +
                "\t\t\t\"PCode\": 810000,\n" +
                "\t\t\t\"CName\": \"中国香港\"\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"CCode\": 820000,\n" +
                "\t\t\t\"PName\": \"中国澳门\",\n" +
                "\t\t\t\"PY\": \"A\",\n" +
                "\t\t\t\"PCode\": 820000,\n" +
                "\t\t\t\"CName\": \"中国澳门\"\n" +
                "\t\t}\n" +
                "\t],\n" +
                "\t\"Msg\": \"\"\n" +
                "}", SupportCityList.class).getData();
        // This guard covers the case where parsing yields no Data list or an empty one. In that
        // case the method falls through to the "0" below without scanning anything.
        if (cities != null && cities.size() != 0) {
            // Entries are scanned in table order and the first match wins, so several
            // two-character prefixes resolve to a single code. "张家" always returns 130700 (张家口市),
            // never 张家界市, because 张家口市 comes first. "阿拉" returns 152900 (阿拉善盟) rather than 阿拉尔市.
            // "嘉义" returns 719003 and "新竹" returns 719002, the 市 entries, because they come before
            // the 县 entries. Any name starting with "中国" returns 810000 (中国香港), so 中国澳门 is never
            // reached this way. Reordering or inserting entries can change which code a prefix
            // returns.
            for (SupportCity city : cities) {
                // The first two characters of the given name are compared with the first two
                // characters of each entry's CName, so the caller must pass a non-null name of at
                // least two characters. A shorter name makes substring(0, 2) throw
                // StringIndexOutOfBoundsException, and a null name throws NullPointerException.
                // Every CName in the table has at least two characters, so only the argument can
                // trigger this.
                if (city.getCName().substring(0, 2).equals(cityname.substring(0, 2))) {
                    // The int code is turned into its decimal text by concatenating it with an
                    // empty string. For example, 110000 becomes "110000", and 419001 (济源市) becomes
                    // "419001".
                    return city.getCCode() + "";
                }
            }
            // No entry's two-character prefix matched the name, so the method returns the same "0"
            // it returns for an empty table. Callers cannot tell these two cases apart.
            return "0";
        }
        // This is reached only when the parsed list is null or empty. It returns the same "0"
        // sentinel as an unmatched name.
        return "0";
    }
}
