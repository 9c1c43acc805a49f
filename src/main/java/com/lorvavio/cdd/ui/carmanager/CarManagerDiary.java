/*
 * Activity that shows a paged list of car-butler records of the kind chosen by the injected type,
 * under a header that shows a total and an optional share button. onCreate binds the views,
 * injects type and builds the list and header, then loadRecords sends a GET carrying the pageItem
 * cursor. onResult2 parses each reply, appends its records, moves the cursor, updates the header
 * and sets the load-more and empty or error states. Pull-to-refresh and error retry both go
 * through refresh, which resets all paging state, and shareListener reports finished shares.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seltatro.prefs.AppInfoPrefs;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.carmanager.adapter.DiaryAdapter;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.common.webapi.bean.newbean.DiaryBean;
import com.lorvavio.common.webapi.bean.newbean.DiaryListBean;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.UrlConfig;
import com.lorvavio.util.ShareHelper;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

/*汽车管家/日志页*/
@Route(path = "/carmanager/diary", group = "m_my", extras = 1)
public class CarManagerDiary extends AbsBackView implements ApiCallback {

    /**
     * ButterKnife.bind in onCreate assigns these three views through the generated binder, so they
     * are null before that call and after unbind.
     */
    @BindView(R2.id.mAbPullListView)
    AbPullListView mAbPullListView;

    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;

    @BindView(R2.id.cdd_run)
    CddRun cdd_run;

    private View headerView;
    private TextView priceText;
    private Button shareButton;
    /**
     * Preference store: its last-share-title entry is written when the share button opens a share
     * and read back by shareListener when it reports that share.
     */
    private AppInfoPrefs presenter;

    /**
     * The same list instance is handed to DiaryAdapter, so it is only changed in place (cleared by
     * refresh, appended by replies), and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<DiaryListBean> diaryList = new ArrayList<>();
    private DiaryAdapter adapter = null;
    /**
     * Paging cursor sent as pageItem; empty asks for the first page. It moves only when a reply
     * carries at least one record, so an empty page leaves it as it was.
     */
    private String pageItem = "";

    /**
     * Only 0 and 1 send a request in loadRecords. Both share one response handler, keyed by
     * request codes 30202 and 30206.
     */
    @Autowired
    int type = 0;// 0,节省记录;1,消费记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmanager_diary);
        ButterKnife.bind(this);
        // Injection fills type from the intent, so it has to come before loadRecords; without the
        // extra, type stays 0.
        ARouter.getInstance().inject(this);
        presenter = new AppInfoPrefs(CarManagerDiary.this);

        // The empty state's button opens the /setting/self_clean route and closes this page; the
        // error state's retry restarts the spinner and does a full refresh.
        empty_error_view.setConfig("您还没有使用过优驾服务呢\n快尝试下优驾洗车吧，用过都说好", R.drawable.icon_voucher_error, "去洗车", "数据获取失败", R.drawable.icon_voucher_error, "");
        empty_error_view.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/setting/self_clean", "m_shop").navigation();
                finish();
            }
        });
        empty_error_view.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cdd_run.startAnimation();
                refresh();
            }
        });

        // initListView must run first, because the response handler writes to priceText,
        // shareButton and adapter, which it creates.
        cdd_run.startAnimation();
        initListView();
        loadRecords();
    }

    /**
     * Fetches the page after pageItem and appends it. A full reload goes through refresh,
     * which resets the cursor first.
     */
    private void loadRecords() {
        // Each type has its own endpoint and request code, and onResult2 handles both codes the
        // same way; any other type value sends no request.
        if (type == 0) {
            App.getApiClient().get(CarManagerDiary.this, new UrlConfig(this).getCddApiUrl() + "/cdd/carbutler/CarRecordMoney", 30202, SortedParams.buildSortedMap("pageItem", pageItem));//节省
        }
        if (type == 1) {
            App.getApiClient().get(CarManagerDiary.this, new UrlConfig(this).getCddApiUrl() + "/cdd/CarButler/ConsumeRecord", 30206, SortedParams.buildSortedMap("pageItem", pageItem));//消费
        }
    }

    private void initListView() {
        mAbPullListView.setPullRefreshEnable(true);
        mAbPullListView.setPullLoadEnable(true);

        headerView = inflater.inflate(R.layout.carmanager_diary_listview_head, null);
        mAbPullListView.addHeaderView(headerView, null, true);

        priceText = (TextView) headerView.findViewById(R.id.head_price);
        shareButton = (Button) headerView.findViewById(R.id.head_share);

        adapter = new DiaryAdapter(CarManagerDiary.this, diaryList, R.layout.carmanager_diary_listview);
        mAbPullListView.setAdapter(adapter);
        //使用自定的进度样式
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        // onRefresh restarts from the first page; onLoadMore fetches the next page with the current
        // cursor.
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadRecords();
            }
        });
    }

    /**
     * Full reload. The list is cleared and the adapter notified so no stale rows stay on screen,
     * and the cursor is reset so the server returns the first page. Load-more is turned back on
     * because an earlier last-page reply may have disabled it. The header shows placeholder text
     * and hides share until the new reply arrives.
     */
    private void refresh() {
        diaryList.clear();
        adapter.notifyDataSetChanged();

        pageItem = "";
        mAbPullListView.setPullLoadEnable(true);
        empty_error_view.hide();
        cdd_run.startAnimation();

        priceText.setText("计算中...");
        shareButton.setVisibility(View.INVISIBLE);
        loadRecords();
    }

    @OnClick(R2.id.btn_back)
    void btn_backClicked() {
        finish();
    }

    /**
     * State codes: 1 hides the overlay, 2 shows the empty state, 3 is a failure, and any other
     * value does nothing. On failure the error overlay and the failed header text appear only when
     * no records are loaded; otherwise the earlier pages stay visible and only msg is toasted.
     */
    private void showListState(int dc, String msg) {
        if (dc == 1) {
            empty_error_view.hide();
        }
        if (dc == 2) {
            empty_error_view.showEmpty();
        }
        if (dc == 3) {
            if (diaryList == null || diaryList.size() == 0) {
                empty_error_view.showError();
                priceText.setText("获取失败");
                shareButton.setVisibility(View.INVISIBLE);
            } else {
                empty_error_view.hide();
            }
            showToast(msg);
        }
    }

    @Override
    public void onResult2(int requestCode, Object... objs) {
        try {
            // Indicators are stopped for every request code, inside their own try, so a failure
            // here does not skip parsing.
            cdd_run.stopAnimation();
            mAbPullListView.stopLoadMore();
            mAbPullListView.stopRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Gson gson = new Gson();
        String errorInfo = (String) objs[0];
        if (requestCode == 30202 || requestCode == 30206) {
            try {
                // An empty string in objs[0] means success, with the response envelope in objs[1];
                // a non-empty string is shown as the failure message.
                if (errorInfo.length() == 0) {
                    ComJsonModel model = (ComJsonModel) objs[1];
                    // The generic data payload is serialized back to JSON and parsed again to turn
                    // it into a DiaryBean.
                    DiaryBean bean = gson.fromJson(gson.toJson(model.getData()), DiaryBean.class);

                    if (bean != null && bean.getList() != null) {
                        priceText.setText(bean.getSaveMoney());
                        if (!StringUtils.isEmpty(bean.getShareTitle())) {
                            shareButton.setVisibility(View.VISIBLE);
                            // The listener captures this reply's bean, so each reply replaces it
                            // with the newest share data. The title is saved for shareListener
                            // only when a share URL exists and the share dialog is opened.
                            shareButton.setOnClickListener(view -> {
                                if (!StringUtils.isEmpty(bean.getShareUrl())) {
                                    new ShareHelper(CarManagerDiary.this, bean.getShareTitle(), bean.getShareBrief(), bean.getShareUrl(), bean.getShareImg(), shareListener, "2", "0", "", "").open2();
                                    presenter.getLastShareTitle().put(bean.getShareTitle());
                                }
                            });
                        } else {
                            shareButton.setVisibility(View.INVISIBLE);
                        }
                        if (bean.getList().size() > 0) {
                            diaryList.addAll(bean.getList());
                            pageItem = bean.getPageItem();
                        }

                        if (diaryList.size() == 0) {
                            showListState(2, "");
                            mAbPullListView.setPullLoadEnable(false);// 没有数据时隐藏加载更多
                        } else {
                            showListState(1, "");
                            // Trace: if unlimitedIfZero gives 25 for the reported count and pages
                            // of 10 arrive, the second page leaves 20, which is below 25, so
                            // load-more stays on. The third page brings the list to 25, which is
                            // not below 25, so load-more turns off and the no-more toast shows. A
                            // page with no records also ends paging.
                            if (bean.getList().size() > 0 && diaryList.size() < unlimitedIfZero(bean.getCount())) {
                                mAbPullListView.setPullLoadEnable(true);
                            } else {
                                mAbPullListView.setPullLoadEnable(false);// 没有数据时隐藏加载更多
                                showToast("没有更多了");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showListState(3, "数据获取失败30202,请返回重试");
                    }
                } else {
                    showListState(3, errorInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showListState(3, "数据获取失败30202,请返回重试");
            }
        }
    }

    /**
     * Reports a finished share. The platform is mapped to a source tag, SMS shares are not
     * reported, and unmapped platforms post an empty source. The title is the one saved at click
     * time, and the reply uses code 190002, which onResult2 ignores apart from stopping the
     * indicators.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            String source = "";
            if (platform == SHARE_MEDIA.WEIXIN) {
                source = "wx";
            }
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                source = "friend";
            }
            if (platform == SHARE_MEDIA.SINA) {
                source = "weibo";
            }
            if (platform == SHARE_MEDIA.QQ) {
                source = "QQ";
            }
            if (platform == SHARE_MEDIA.QZONE) {
                source = "QQ_space";
            }
            if (platform == SHARE_MEDIA.SMS) {
                return;
            }
            App.getApiClient().postJson(CarManagerDiary.this, "https://apiv8.autocare.example/api/user/@postShare", 190002, null, CarManagerDiary.this.gson.toJson(SortedParams.buildSortedMap("source", source, "title", (String) presenter.getLastShareTitle().get())));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
