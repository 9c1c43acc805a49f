/*
 * Shows a paged list of the user's vouchers, filtered by status and stint values that ARouter
 * injects from the route, with pull-to-refresh and pull-to-load-more. onCreate binds the views,
 * injects the extras, sets the empty-list text for the status, then starts the spinner and sends
 * the first request. Each reply comes back in onResult2, which appends to the shared vouchers
 * list, stores the next pageIndex and switches between list, empty and error states through
 * showListState. refresh resets the list and page before reloading, and VoucherAdapter renders
 * whatever vouchers holds.
 */
package com.lorvavio.cdd.ui.voucher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.newbean.VoucherBean;
import com.lorvavio.common.webapi.bean.newbean.VoucherListBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.MoneyUtil;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/** 
 * @ClassName: MyVoucherGas 
 * @Description:我的代金券汽油
 */
@Route(path = "/voucher/gas", group = "m_my", extras = 1)
public class MyVoucherGas extends AbsBackView implements ApiCallback {

    private VoucherAdapter adapter;
    /**
     * Holds every voucher loaded so far across pages. The adapter reads it directly, so each
     * change must be followed by notifyDataSetChanged.
     */
    private final ArrayList<VoucherListBean> vouchers = new ArrayList<>();
    /**
     * Page sent with the next request. It is 0 at start and after refresh, then replaced by the
     * page value the server returns with each non-empty page.
     */
    private int pageIndex = 0;
    @Autowired
    String title = "代金券";

    @Autowired
    String status = "100";

    @Autowired
    String stintType = "12";

    @Autowired
    String stintItems = "78";

    @BindView(R2.id.title_bar)
    TitleBar title_bar;
    @BindView(R2.id.mAbPullListView)
    AbPullListView mAbPullListView;
    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R2.id.cdd_run)
    CddRun cdd_run;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myvoucher_gas);
        ButterKnife.bind(this);
        // Injection has to come before title and status are read below; otherwise the defaults
        // would be used even when the caller passed values.
        ARouter.getInstance().inject(this);
        title_bar.setTitleText(title);
        title_bar.setRightImageResource(R.drawable.icon_title_info);
        title_bar.showRightImage();
        title_bar.setRightImgListener(view -> ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", "https://m.carservice.example/User/Guide?from=daijinquan").navigation());

        // Each of the three known status values gets its own empty-list text. Any other status
        // leaves the empty view's config as it was.
        if (status.equals("100")) {
            empty_error_view.setConfig("暂无可用的代金券", R.drawable.icon_voucher_error, null, "数据获取失败", R.drawable.icon_voucher_error, "");
        }
        if (status.equals("101")) {
            empty_error_view.setConfig("无已使用的代金券", R.drawable.icon_voucher_error, null, "数据获取失败", R.drawable.icon_voucher_error, "");
        }
        if (status.equals("102")) {
            empty_error_view.setConfig("无已失效的代金券", R.drawable.icon_voucher_error, null, "数据获取失败", R.drawable.icon_voucher_error, "");
        }
        // Tapping the error view restarts the spinner and reloads from page 0.
        empty_error_view.setOnErrorClickListener(view -> {
            cdd_run.startAnimation();
            refresh();
        });
        // The spinner keeps running until onResult2 stops it when the reply arrives.
        cdd_run.startAnimation();
        initListView();
        loadVouchers();
    }

    /**
     * @Title loadVouchers
     * @Description 请求代金券列表
     */
    private void loadVouchers() {
        // Asynchronous GET whose reply reaches onResult2 with request code 150108. The current
        // pageIndex picks the page, and the status and stint values filter the list.
        App.getApiClient().get(this, "https://apiv8.carservice.example/api/payment/@getVoucherListForAppByUserId", 150108, SortedParams.buildSortedMap("status", status, "pageIndex", pageIndex + "", "stintItems", stintItems, "StintType", stintType));

    }

    /**
     * @Title initListView
     * @Description 初始化列表
     */
    private void initListView() {
        adapter = new VoucherAdapter();
        mAbPullListView.setAdapter(adapter);
        mAbPullListView.setPullRefreshEnable(true);
        // Load-more starts enabled, and onResult2 turns it off once no further page is expected.
        mAbPullListView.setPullLoadEnable(true);
        // 拉动刷新和拉动加载更改默认的loading进度条样式
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
        // 条目点击监听
        mAbPullListView.setOnItemClickListener((parent, view, position, id) -> {
            // The click position is lowered by one before indexing vouchers, to step past the pull
            // list's header row, so row 1 maps to vouchers[0].
            position = position - 1;
            // Selection only happens with the default stint values. The chosen voucher's id goes
            // out as an EventBus TaggedMessage with tag 700009 and the screen closes; with other
            // values a tap does nothing.
            if (stintType.equals("12") && stintItems.equals("78")) {
                EventBus.getDefault().post(new TaggedMessage(700009, vouchers.get(position).getId() + ""));
                finish();
            }
        });
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {

            @Override
            public void onLoadMore() {// 加载
                loadVouchers();
            }

            @Override
            public void onRefresh() {// 刷新

                refresh();
            }
        });
    }

    /**
     * @Title refresh
     * @Description 加载列表（拉动刷新）
     */
    private void refresh() {
        // Clearing and notifying before the request stops the adapter from showing stale rows.
        // pageIndex 0 restarts paging, and load-more is re-enabled in case the last page had
        // switched it off.
        vouchers.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 0;
        showListState(1, "");
        mAbPullListView.setPullLoadEnable(true);
        empty_error_view.hide();
        loadVouchers();
    }

    /**
     * @explain: 数据请求回调函数
     */
    @Override
    public void onResult2(int requestCode, Object... obj) {
        try {
            // The spinner and both pull indicators are stopped for every result, success or
            // failure. An exception from these view calls is only logged, so the result is still
            // handled.
            cdd_run.stopAnimation();
            mAbPullListView.stopLoadMore();
            mAbPullListView.stopRefresh();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // obj[0] is the error message, which is empty on success; obj[1] then carries the response
        // model.
        String msg = (String) obj[0];
        // 代金券列表
        if (requestCode == 150108) {
            try {
                if (msg.length() == 0) {
                    ComJsonModel rs1 = (ComJsonModel) obj[1];
                    Gson converter = new Gson();
                    // The response data is serialized back to JSON and parsed as VoucherBean,
                    // converting whatever object getData returns.
                    VoucherBean bean = converter.fromJson(converter.toJson(rs1.getData()), VoucherBean.class);
                    if (bean != null && bean.getList() != null) {
                        // An empty page adds nothing and leaves pageIndex unchanged.
                        if (bean.getList().size() > 0) {
                            vouchers.addAll(bean.getList());
                            pageIndex = bean.getPageItem();
                        }
                        // If nothing is held at all, the empty view is shown and load-more stops.
                        if (vouchers.size() == 0) {
                            showListState(2, "");
                            mAbPullListView.setPullLoadEnable(false);
                        } else {
                            showListState(1, "");
                            // More is allowed only if this page had rows and the held total is
                            // still below the limit derived from getCount. For example, with that
                            // limit at 25, a second page of 10 bringing the total to 20 keeps
                            // load-more on. A third page of 5 reaching 25 turns it off with a
                            // toast.
                            if (bean.getList().size() > 0 && vouchers.size() < unlimitedIfZero(bean.getCount())) {
                                mAbPullListView.setPullLoadEnable(true);
                            } else {
                                mAbPullListView.setPullLoadEnable(false);
                                showToast("没有更多了");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A null bean or a null list counts as a failure.
                        showListState(3, "数据获取失败150108,请返回重试");
                    }
                } else {
                    // A non-empty message from the API client is shown as it is.
                    showListState(3, msg);
                }
            } catch (Exception ex) {
                // Any exception above, such as a failed cast or parse, is shown as the same
                // failure.
                showListState(3, "数据获取失败150108,请返回重试");
            }
        }
    }

    /**
     * @param type 1 成功，2空，3失败
     * @param msg 失败时的提示
     * @Title showListState
     * @Description 根据结果切换空/错误视图
     */
    private void showListState(int type, String msg) {
        // Types 1, 2 and 3 mean loaded, empty and failed; any other value does nothing. A failure
        // while rows are already shown keeps the list visible and only toasts the message, so a
        // failed load-more doesn't blank the page.
        if (type == 1) {
            empty_error_view.hide();
        }
        if (type == 2) {
            empty_error_view.showEmpty();
        }
        if (type == 3) {
            if (vouchers != null && vouchers.size() != 0) {
                empty_error_view.hide();
            } else {
                empty_error_view.showError();
            }
            showToast(msg);
        }
    }


    private class VoucherAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (vouchers == null || vouchers.size() == 0) {
                return 0;
            }
            return vouchers.size();
        }

        @Override
        public Object getItem(int position) {
            return vouchers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VoucherViewHolder viewHolder;
            // A recycled row reuses the holder stored in its tag, which skips the findViewById
            // lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bao_voucher_listview, null);
                viewHolder = new VoucherViewHolder();
                viewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.info1View = (TextView) convertView.findViewById(R.id.tv_info1);
                viewHolder.info2View = (TextView) convertView.findViewById(R.id.tv_info2);
                viewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (VoucherViewHolder) convertView.getTag();
            }
            VoucherListBean voucher = vouchers.get(position);
            viewHolder.moneyView.setText(MoneyUtil.format(voucher.getValue()));
            viewHolder.nameView.setText(voucher.getName());
            // The source line and the stint-description line collapse with GONE when empty. They
            // are set VISIBLE again on recycled rows that had hidden them.
            if (!StringUtils.isEmpty(voucher.getSourceName())) {
                viewHolder.info1View.setText(voucher.getSourceName());
                viewHolder.info1View.setVisibility(View.VISIBLE);
            } else {
                viewHolder.info1View.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(voucher.getStintDesc())) {
                viewHolder.info2View.setText(voucher.getStintDesc());
                viewHolder.info2View.setVisibility(View.VISIBLE);
            } else {
                viewHolder.info2View.setVisibility(View.GONE);
            }
            viewHolder.statusView.setText(voucher.getLinkName());
            try {
                // Keeps only the text before the first space of the expiry value. With no space,
                // indexOf gives -1 and substring throws, so the catch shows the raw value; it does
                // the same for null.
                viewHolder.timeView.setText("有效期至" + voucher.getExpireTime().substring(0, voucher.getExpireTime().indexOf(" ")));
            } catch (Exception e) {
                viewHolder.timeView.setText(voucher.getExpireTime());
            }
            viewHolder.statusView.setTextColor(getResources().getColor(R.color.text_com3));
            viewHolder.voucher = voucher;
            return convertView;
        }
    }


    /**
     * Caches a row's text views so getView can fill them without lookups; voucher records which
     * item the row last showed.
     */
    static class VoucherViewHolder {
        TextView moneyView;
        TextView nameView;
        TextView info1View;
        TextView info2View;
        TextView statusView;
        TextView timeView;
        VoucherListBean voucher;
    }


}
