/*
 * Shows all car reminders fetched from the server and sends a tapped reminder to a web page or to
 * a car model screen. onCreate binds the views, sets up the empty/error view, builds the list over
 * the items list shared with a RemindAdapter, and sends the request. The response arrives in
 * onResult2, which refills items and notifies the adapter. A tap on a reminder with a link sets
 * needRefresh, so the next onResume requests the list again.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.carmanager.adapter.RemindAdapter;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.newbean.ManagerRemind;
import com.lorvavio.common.webapi.bean.newbean.ManagerRemindItem;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

@Route(path = "/carmanager/remind",group = "m_my",extras = 1)
public class CarManagerRemind extends AbsBackView implements ApiCallback {

    @BindView(R2.id.title_bar)
    TitleBar title_bar;
    @BindView(R2.id.mAbPullListView)
    AbPullListView mAbPullListView;
    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R2.id.cdd_run)
    CddRun cdd_run;
    /**
     * Shared with the adapter by reference: onResult2 edits this list in place, and replacing it
     * with a new list would leave the adapter showing the old one.
     */
    private final ArrayList<ManagerRemindItem> items = new ArrayList<>();
    private RemindAdapter adapter = null;
    /**
     * Set when a tap leaves for another screen; onResume then reloads once and clears it.
     */
    private boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmanager_remind);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("所有提醒");
        empty_error_view.setConfig("暂无数据",R.drawable.icon_voucher_error,
                null,"数据获取失败",R.drawable.icon_voucher_error,"");
        // Retry restarts the loading animation and repeats the same request.
        empty_error_view.setOnErrorClickListener(v->{
            cdd_run.startAnimation();
            requestRemind();
        });
        cdd_run.startAnimation();
        initList();
        requestRemind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            requestRemind();
            needRefresh = false;
        }
    }

    private void requestRemind() {
        // The request id 30204 is the key onResult2 uses to pick this response out of the
        // callbacks.
        App.getApiClient().get(this, "https://apiv8.service.example/api/user/@getUserCarButlerRemindAll", 30204, null);
    }

    private void initList() {
        // Pull refresh and load-more are off, so the list reloads only on start, on retry, or on
        // returning from a tapped reminder.
        mAbPullListView.setPullRefreshEnable(false);
        mAbPullListView.setPullLoadEnable(false);
        adapter = new RemindAdapter(this, items, R.layout.carmanager_remind_listview);
        mAbPullListView.setAdapter(adapter);
        // 使用自定义的Progress
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(
                this.getResources().getDrawable(
                        R.drawable.progress_circular));
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(
                this.getResources().getDrawable(
                        R.drawable.progress_circular));
        // The item is read from the tag that RemindAdapter puts on tv_name. If the clicked view is
        // itself a TextView, its own tag is used, and a row without tv_name is ignored.
        mAbPullListView.setOnItemClickListener((parent, clickView, position, id) -> {
            ManagerRemindItem bean = new ManagerRemindItem();
            if (clickView instanceof TextView) {
                bean = (ManagerRemindItem) clickView.getTag();
            } else {
                TextView nameView = (TextView) clickView.findViewById(R.id.tv_name);
                if (nameView == null) {
                    return;
                } else {
                    bean = (ManagerRemindItem) nameView.getTag();
                }
            }
            if (bean == null) return;
            if (!StringUtils.isEmpty(bean.getLink())) {
                needRefresh = true;
                // A link containing http opens the web route with that link. The links 2, 3 and 4
                // are parsed to an int and passed as type, along with the car id and plate number.
                // Any other non-empty link still sets needRefresh but opens nothing.
                if (bean.getLink().contains("http")) {
                    ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", bean.getLink()).navigation();
                } else if (bean.getLink().equals("2") || bean.getLink().equals("3") || bean.getLink().equals("4")) {
                    ARouter.getInstance().build("/carmanager/model", "m_my").withInt("type", Integer.valueOf(bean.getLink())).withInt("carid", bean.getCarId()).withString("plateno", bean.getPlateNo()).navigation();
                }
            }
        });
    }

    private void showError(String msg) {
        empty_error_view.showError();
        showMessage(msg);
    }

    @Override
    public void onResult2(int id, Object... msg) {
        // Indicators are reset for every callback id, including ones this screen does not handle;
        // failures here are only logged.
        try {
            cdd_run.stopAnimation();
            mAbPullListView.stopRefresh();
            mAbPullListView.stopLoadMore();
            empty_error_view.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //更新所有提醒[用于界面显示]
        if (id == 30204) {
            try {
                // msg[0] is the error text, empty on success, and msg[1] is the response. A
                // missing or wrongly typed element throws and ends in the catch below.
                String err = (String) msg[0];
                if (err.length() == 0) {
                    ComJsonModel result = (ComJsonModel) msg[1];
                    final Gson gson = new Gson();
                    // The untyped data payload is serialized back to JSON and parsed as
                    // ManagerRemind to get a typed object.
                    ManagerRemind remind = gson.fromJson(gson.toJson(result.getData()), ManagerRemind.class);
                    if (remind == null) {
                        showError("数据获取失败30204,请返回重试");
                    } else {
                        // Cleared before refilling, so a null or empty item list leaves the list
                        // empty rather than keeping old entries.
                        items.clear();
                        if (remind.getItems() != null && remind.getItems().size() > 0) {
                            items.addAll(remind.getItems());
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showError(err);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showError("数据获取失败30204,请返回重试");
            }
        }
    }
}
