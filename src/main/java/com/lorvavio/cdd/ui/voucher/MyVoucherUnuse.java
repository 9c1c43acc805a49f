/*
 * Shows the user's vouchers in a list that loads page by page from a web API, with pull-down to
 * refresh and pull-up to load more. onCreate sets up the title bar, the empty/error view and the
 * list, then requests the first page. Each response reaches onResult2, which appends items to the
 * shared vouchers list, updates pageIndex and decides whether more pages may be pulled. Pulling
 * down, tapping the error view, or coming back after opening a voucher's link all go through
 * refresh, which clears the list and starts again.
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.MoneyUtil;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

/**
 * 可用的代金券列表
 */
@Route(path = "/voucher/unuse", group = "m_my", extras = 1)
public class MyVoucherUnuse extends AbsBackView implements ApiCallback {

    /**
     * These four fields are filled by ButterKnife.bind in onCreate through
     * MyVoucherUnuse_ViewBinding, so they must not be private and are null before that call.
     */
    @BindView(R2.id.title_bar)
    TitleBar title_bar;
    @BindView(R2.id.mAbPullListView)
    AbPullListView mAbPullListView;
    @BindView(R2.id.empty_error_view)
    EmptyErrorView empty_error_view;
    @BindView(R2.id.cdd_run)
    CddRun cdd_run;
    private VoucherAdapter adapter;
    /**
     * Backing list for both the adapter and the click handler; it is changed in place and never
     * replaced, so every change must be followed by notifyDataSetChanged for the rows to match.
     */
    private final ArrayList<VoucherListBean> vouchers = new ArrayList<>();
    /**
     * Sent as the status parameter of every request and also checked by the item click handler.
     */
    private String status = "100";
    /**
     * Page value sent with the next request; it starts at 0, refresh resets it to 0, and after a
     * non-empty page it is replaced by the server's getPageItem value instead of being incremented
     * here.
     */
    private int pageIndex = 0;
    /**
     * Set when a tap opens a voucher's link, so onResume reloads from the first page on return; it
     * starts false so the first onResume after onCreate does not send a second request.
     */
    private boolean needsReload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind looks the views up in it.
        setContentView(R.layout.myvoucher_unuse);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        title_bar.setTitleText("我的代金券");
        title_bar.setRightText("不可用");
        title_bar.setRightTvListener(v -> ARouter.getInstance().build("/voucher/main", "m_my").navigation());
        empty_error_view.setConfig("暂无可用的代金券", R.drawable.icon_voucher_error, null, "数据获取失败", R.drawable.icon_voucher_error, "");
        // Tapping the error view restarts the spinner and retries from the first page.
        empty_error_view.setOnErrorClickListener(v -> {
            cdd_run.startAnimation();
            refresh();
        });
        // The first page is requested only after initListView has created the adapter, because
        // the result handler calls adapter.notifyDataSetChanged().
        cdd_run.startAnimation();
        initListView();
        loadVouchers();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            needsReload = false;
            cdd_run.startAnimation();
            refresh();
        }
    }

    /**
     * Requests one page with the current status and pageIndex; the answer comes back to onResult2
     * tagged with 150107, which is how that method recognises it. The same call serves the first
     * load and every load-more.
     */
    private void loadVouchers() {
        App.getApiClient().get(this, "https://apiv8.example/api/payment/@getVoucherListForAppByUserId",
                150107,
                SortedParams.buildSortedMap("status", status, "pageIndex", pageIndex + "", "forApp", "1"));
    }

    private void initListView() {
        adapter = new VoucherAdapter();
        mAbPullListView.setAdapter(adapter);
        mAbPullListView.setPullRefreshEnable(true);
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.setOnItemClickListener((parent, v, position, id) -> {
            if (status.equals("101") || status.equals("102")) {
                return;
            }
            // 列表第一行是下拉头，所以位置要减一
            if (!StringUtils.isEmpty(vouchers.get(position - 1).getLink())) {
                // A link equal to "62001" opens the /gas/main route with isSpecial set and the
                // voucher id as a string; any other non-empty link goes to routeUrl. A voucher
                // with an empty link does nothing and leaves needsReload false.
                if (vouchers.get(position - 1).getLink().equals("62001")) {
                    ARouter.getInstance().build("/gas/main", "m_more").withBoolean("isSpecial", true)
                            .withString("id", vouchers.get(position - 1).getId() + "").navigation();
                    needsReload = true;
                } else {
                    routeUrl(vouchers.get(position - 1).getLink(), "");
                    needsReload = true;
                }
            }
        });
        // Pull-down starts over from the first page; pull-up requests the page held in pageIndex
        // and appends it.
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadVouchers();
            }

        });
    }


    /**
     * Clears the rows at once so stale vouchers are not shown while the new request runs;
     * load-more is turned back on because an earlier last page may have switched it off.
     */
    private void refresh() {
        vouchers.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 0;
        showListState(1, "");
        mAbPullListView.setPullLoadEnable(true);
        empty_error_view.hide();
        loadVouchers();
    }

    /**
     * Handles every API answer: arg[0] is an error message that is empty on success, and on
     * success arg[1] holds the parsed envelope.
     */
    @Override
    public void onResult2(int code, Object... arg) {
        // The spinner and both pull indicators are stopped in their own try, so a failure there
        // cannot block handling the result.
        try {
            cdd_run.stopAnimation();
            mAbPullListView.stopLoadMore();
            mAbPullListView.stopRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String msg = (String) arg[0];
        if (code == 150107) {
            try {
                if (msg.length() == 0) {
                    ComJsonModel m = (ComJsonModel) arg[1];
                    Gson gson = new Gson();
                    // The envelope's data is written back to JSON and read again as VoucherBean,
                    // which turns the generically parsed data into the typed bean.
                    String jsonStr = gson.toJson(m.getData());
                    VoucherBean voucher = gson.fromJson(jsonStr, VoucherBean.class);
                    if (voucher != null && voucher.getList() != null) {
                        if (voucher.getList().size() > 0) {
                            vouchers.addAll(voucher.getList());
                            pageIndex = voucher.getPageItem();
                        }
                        // An empty list after a successful answer shows the empty view and turns
                        // load-more off, so pulling up cannot keep requesting nothing.
                        if (vouchers.size() == 0) {
                            showListState(2, "");
                            mAbPullListView.setPullLoadEnable(false);
                        } else {
                            showListState(1, "");
                            // More pages are allowed only if this page had items and the loaded
                            // total is still below the bound from getCount. For example, with a
                            // bound of 25, ten loaded items keep load-more on, while reaching 25
                            // or getting an empty page turns it off and shows the no-more toast.
                            if (voucher.getList().size() > 0 && vouchers.size() < unlimitedIfZero(voucher.getCount())) {
                                mAbPullListView.setPullLoadEnable(true);
                            } else {
                                mAbPullListView.setPullLoadEnable(false);
                                showToast("没有更多了");
                            }

                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // A null bean or null list is treated like the parse exception below,
                        // showing a failure message with the request code appended.
                        showListState(3, "数据获取失败" + code + ",请返回重试");
                    }
                } else {
                    showListState(3, msg);
                }
            } catch (Exception e) {
                showListState(3, "数据获取失败" + code + ",请返回重试");
            }
        }
    }

    /**
     * Maps a state code to the empty/error view: 1 hides it, 2 shows the empty view, and 3 shows
     * the error view only when nothing is loaded yet, otherwise keeps the rows and just shows msg
     * as a toast. Any exception is ignored.
     */
    private void showListState(int code, String msg) {
        try {
            if (code == 1) {//成功
                empty_error_view.hide();
            }
            if (code == 2) {//空
                empty_error_view.showEmpty();
            }
            if (code == 3) {//失败
                if (vouchers == null || vouchers.size() == 0) {
                    empty_error_view.showError();
                } else {
                    empty_error_view.hide();
                }
                showToast(msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws rows straight from vouchers by index; these positions do not count the pull header,
     * which is why the click handler subtracts one.
     */
    private class VoucherAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return (vouchers == null || vouchers.size() == 0) ? 0 : vouchers.size();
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
        public View getView(int position, View view, ViewGroup parent) {
            // Each row is inflated once and then reused; the holder in its tag keeps the child
            // views, so later bindings skip findViewById.
            if (view == null) {
                view = inflater.inflate(R.layout.bao_voucher_listview, null);
                ViewHolder holder = new ViewHolder();
                holder.tvMoney = (TextView) view.findViewById(R.id.tv_money);
                holder.tvName = (TextView) view.findViewById(R.id.tv_name);
                holder.tvInfo1 = (TextView) view.findViewById(R.id.tv_info1);
                holder.tvInfo2 = (TextView) view.findViewById(R.id.tv_info2);
                holder.tvStatus = (TextView) view.findViewById(R.id.tv_status);
                holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
                view.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            VoucherListBean voucher = vouchers.get(position);

            holder.tvMoney.setText(MoneyUtil.format(Double.valueOf(voucher.getValue())));
            holder.tvName.setText(voucher.getName());
            // Empty optional lines are hidden rather than skipped, because a reused row would
            // otherwise keep the previous voucher's text.
            if (!StringUtils.isEmpty(voucher.getSourceName())) {
                holder.tvInfo1.setText(voucher.getSourceName());
                holder.tvInfo1.setVisibility(View.VISIBLE);
            } else {
                holder.tvInfo1.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(voucher.getStintDesc())) {
                holder.tvInfo2.setText(voucher.getStintDesc());
                holder.tvInfo2.setVisibility(View.VISIBLE);
            } else {
                holder.tvInfo2.setVisibility(View.GONE);
            }
            holder.tvStatus.setText(voucher.getLinkName());
            try {
                // Shows only the part before the first space, so "<day> <time>" becomes "<day>".
                // With no space, indexOf returns -1, substring throws, and the catch shows the
                // whole value instead.
                holder.tvTime.setText("有效期至" + voucher.getExpireTime().substring(0, voucher.getExpireTime().indexOf(" ")));
            } catch (Exception e) {
                holder.tvTime.setText(voucher.getExpireTime());
            }
            holder.tvStatus.setTextColor(getResources().getColor(R.color.text_com5));
            holder.voucher = voucher;

            return view;
        }
    }

    static class ViewHolder {
        TextView tvMoney, tvName, tvInfo1, tvInfo2, tvStatus, tvTime;
        VoucherListBean voucher;
    }
}
