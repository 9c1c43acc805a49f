/*
 * Shows a paged, pull-to-refresh list of vouchers for one status value taken from the fragment
 * arguments, with an empty/error view and a loading animation. onActivityCreated sets the empty
 * message for that status, prepares the list and sends the first request. Results come back
 * through onResult2, which appends the page, stores the next page index from the response and
 * switches load-more on or off against the total count. Pull refresh and the error view's click
 * both go through reload, which clears the list and restarts at page 0. Tapping a voucher with a
 * link opens another screen and sets needRefresh, so onResume reloads the list on return.
 */
package com.lorvavio.cdd.ui.voucher;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.lorvavio.R;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsFragmentView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.common.webapi.bean.FirstPageModelList;
import com.lorvavio.common.webapi.bean.newbean.VoucherBean;
import com.lorvavio.common.webapi.bean.newbean.VoucherListBean;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.MoneyUtil;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

public class MyVoucherFragment extends AbsFragmentView implements ApiCallback {

    private Unbinder unbinder;
    @BindView(R.id.cdd_run) CddRun cdd_run;
    @BindView(R.id.empty_error_view) EmptyErrorView empty_error_view;
    @BindView(R.id.mAbPullListView) AbPullListView mAbPullListView;
    private VoucherAdapter adapter;
    /**
     * Shared by the adapter and onResult2. reload clears it and each result page is appended to
     * it.
     */
    private final ArrayList<VoucherListBean> voucherList = new ArrayList<>();
    /**
     * The default is replaced by the argument in onActivityCreated. The value is sent as the
     * request's status parameter.
     */
    private String status = "100";// 100,未使用；101,已使用；102,已过期

    /**
     * Page sent with each request. It is 0 on the first load and after reload, and afterwards it
     * is the pageItem value from the last non-empty response.
     */
    private int pageIndex = 0;
    /**
     * Set when an item tap leaves this screen. onResume clears it and reloads once.
     */
    private boolean needRefresh = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lorvavio.cdd.my.R.layout.myvoucher_fragment, container, false);
        // The unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(getActivity());
        // A status other than 100, 101 or 102 skips all three setConfig calls, so the empty view
        // keeps its unconfigured state.
        status = getArguments().getString("status");

        if (status.equals("100"))
            empty_error_view.setConfig("暂无可用的代金券", com.lorvavio.cdd.my.R.drawable.icon_voucher_error, null,
                    "数据获取失败", com.lorvavio.cdd.my.R.drawable.icon_voucher_error, "");
        if (status.equals("101"))
            empty_error_view.setConfig("无已使用的代金券", com.lorvavio.cdd.my.R.drawable.icon_voucher_error, null,
                    "数据获取失败", com.lorvavio.cdd.my.R.drawable.icon_voucher_error, "");
        if (status.equals("102"))
            empty_error_view.setConfig("无已失效的代金券", com.lorvavio.cdd.my.R.drawable.icon_voucher_error, null,
                    "数据获取失败", com.lorvavio.cdd.my.R.drawable.icon_voucher_error, "");
        // The error view's retry restarts the list from page 0.
        empty_error_view.setOnErrorClickListener(v -> {
            cdd_run.startAnimation();
            reload();
        });

        cdd_run.startAnimation();
        initListView();
        loadVouchers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after returning from a screen opened by a voucher tap, not on every resume.
        if (needRefresh) {
            needRefresh = false;
            cdd_run.startAnimation();
            reload();
        }
    }

    private void loadVouchers() {
        // 150107 is the result id that onResult2 switches on. pageIndex is sent as a string and
        // forApp as "1".
        App.getApiClient().get(
                MyVoucherFragment.this,
                "https://apiv8.carapp.example/api/payment/@getVoucherListForAppByUserId",
                150107,
                SortedParams.buildSortedMap("status", status, "pageIndex", "" + pageIndex, "forApp", "1"));
    }

    private void initListView() {
        adapter = new VoucherAdapter();
        mAbPullListView.setAdapter(adapter);
        // Load-more starts enabled, and onResult2 turns it off once the total count is reached or
        // nothing is loaded.
        mAbPullListView.setPullRefreshEnable(true);
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(
                getResources().getDrawable(com.lorvavio.cdd.my.R.drawable.progress_circular));
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(
                getResources().getDrawable(com.lorvavio.cdd.my.R.drawable.progress_circular));
        mAbPullListView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps on status 101 or 102 lists do nothing.
            if (status.equals("101") || status.equals("102"))
                return;
            // The tapped position minus one is used as the list index, so the row at position 1
            // maps to voucherList element 0. Vouchers with an empty link are ignored.
            if (!StringUtils.isEmpty(voucherList.get(position - 1).getLink())) {
                // Link "62001" opens a route with the voucher id. Any other link goes to the host
                // activity, which this cast requires to be a MyVoucherTab.
                if (voucherList.get(position - 1).getLink().equals("62001")) {
                    ARouter.getInstance().build("/gas/main", "m_more").withBoolean("isSpecial", true)
                            .withString("id", voucherList.get(position - 1).getId() + "").navigation();
                    needRefresh = true;
                } else {
                    FirstPageModelList firstPageModel = new FirstPageModelList();
                    firstPageModel.setUrl(voucherList.get(position - 1).getLink());
                    ((MyVoucherTab) getActivity()).onFirstPageClick(firstPageModel);
                    needRefresh = true;
                }
            }
        });
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {

            // onRefresh() is wired to restart from the first page and onLoadMore() to fetch the next
            // page with the current pageIndex.
            @Override
            public void onRefresh() {
                reload();
            }

            @Override
            public void onLoadMore() {
                loadVouchers();
            }
        });
    }

    private void reload() {
        cdd_run.startAnimation();
        // The list is cleared and the adapter notified before the request, so old rows vanish
        // during the load. Resetting pageIndex makes the request fetch the first page.
        voucherList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 0;
        showState(1, "");
        // Re-enables load-more, which the previous result may have switched off.
        mAbPullListView.setPullLoadEnable(true);
        empty_error_view.hide();
        loadVouchers();
    }

    @Override
    public void onResult2(int nResultId, Object... resultParam) {
        // Stopping the indicators is wrapped so any failure, such as null views after
        // onDestroyView has unbound them, is printed and the result is still handled.
        try {
            cdd_run.stopAnimation();
            mAbPullListView.stopLoadMore();
            mAbPullListView.stopRefresh();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        // An empty message means success, and then resultParam[1] carries the ComJsonModel. A
        // non-empty message is shown as an error.
        String msg = (String) resultParam[0];
        switch (nResultId) {
        case 150107:
            try {
                if (msg.length() == 0) {
                    ComJsonModel comModel = (ComJsonModel) resultParam[1];
                    Gson gson = new Gson();
                    // The data payload is converted into a VoucherBean by writing it to JSON and
                    // reading it back.
                    String json_str = gson.toJson(comModel.getData());
                    VoucherBean model = gson.fromJson(json_str, VoucherBean.class);

                    if (model != null && model.getList() != null) {
                        // An empty page leaves both the list and pageIndex unchanged.
                        if (model.getList().size() > 0) {
                            voucherList.addAll(model.getList());
                            pageIndex = model.getPageItem();
                        }

                        // Nothing loaded at all shows the empty view and disables load-more.
                        if (voucherList.size() == 0) {
                            showState(2, "");
                            mAbPullListView.setPullLoadEnable(false);
                        } else {
                            showState(1, "");
                            // Example: with a count of 25 and pages of 10, 10 and 5, the list
                            // holds 10 and then 20, both below 25, so load-more stays on. At 25
                            // the check fails, load-more is turned off and the no-more toast
                            // appears. An empty later page also ends paging.
                            if (model.getList().size() > 0
                                    && voucherList.size() < zeroAsMaxValue(model.getCount()))
                                mAbPullListView.setPullLoadEnable(true);
                            else {
                                mAbPullListView.setPullLoadEnable(false);
                                showToast("没有更多了");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else
                        showState(3, "数据获取失败150107,请返回重试");

                } else
                    showState(3, msg);
            } catch (Exception e) {
                // Any parse or cast failure falls back to the error state with this message.
                showState(3, "数据获取失败150107,请返回重试");
            }
            break;
        default:
            break;
        }
    }

    /**
     * 显示页面状态
     */
    private void showState(int state, String msg) {
        // State 1 hides the overlay and state 2 shows the empty view. State 3 shows the error view
        // only when no rows are loaded, otherwise it keeps the list visible, and toasts msg. Other
        // values do nothing, and exceptions are ignored.
        try {
            if (state == 1) {
                empty_error_view.hide();
            }
            if (state == 2) {
                empty_error_view.showEmpty();
            }
            if (state == 3) {
                if (voucherList == null || voucherList.size() == 0)
                    empty_error_view.showError();
                else
                    empty_error_view.hide();
                showToast(msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The adapter reads voucherList directly, so every change to the list must be followed by
     * notifyDataSetChanged.
     */
    private class VoucherAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (voucherList == null || voucherList.size() == 0)
                return 0;
            else
                return voucherList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return voucherList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its child views cached in a holder only when there is no
            // recycled view.
            if (convertView == null) {
                convertView = inflater.inflate(com.lorvavio.cdd.my.R.layout.bao_voucher_listview, null);

                ViewHolder viewHolder = new ViewHolder();
                viewHolder.moneyView = (TextView) convertView.findViewById(com.lorvavio.cdd.my.R.id.tv_money);
                viewHolder.nameView = (TextView) convertView.findViewById(com.lorvavio.cdd.my.R.id.tv_name);
                viewHolder.info1View = (TextView) convertView.findViewById(com.lorvavio.cdd.my.R.id.tv_info1);
                viewHolder.info2View = (TextView) convertView.findViewById(com.lorvavio.cdd.my.R.id.tv_info2);
                viewHolder.statusView = (TextView) convertView.findViewById(com.lorvavio.cdd.my.R.id.tv_status);
                viewHolder.timeView = (TextView) convertView.findViewById(com.lorvavio.cdd.my.R.id.tv_time);
                convertView.setTag(viewHolder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            VoucherListBean model = voucherList.get(position);

            // The value string is parsed as a double and then passed to MoneyUtil.format.
            holder.moneyView.setText(MoneyUtil.format(Double.valueOf(model.getValue())));
            holder.nameView.setText(model.getName());
            // Visibility is set in both branches because a recycled row may still show the
            // previous voucher's text.
            if (!StringUtils.isEmpty(model.getSourceName())) {
                holder.info1View.setText(model.getSourceName());
                holder.info1View.setVisibility(View.VISIBLE);
            } else
                holder.info1View.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(model.getStintDesc())) {
                holder.info2View.setText(model.getStintDesc());
                holder.info2View.setVisibility(View.VISIBLE);
            } else
                holder.info2View.setVisibility(View.GONE);
            holder.statusView.setText(model.getLinkName());
            // Only the part before the first space is shown, so "X Y" becomes "X". With no space
            // or a null value, the catch shows the raw value instead.
            try {
                holder.timeView.setText("有效期至"
                        + model.getExpireTime().substring(0, model.getExpireTime().indexOf(" ")));
            } catch (Exception e) {
                holder.timeView.setText(model.getExpireTime());
            }

            // The status color is set on every bind, so recycled rows get the same color.
            holder.statusView.setTextColor(getResources().getColor(com.lorvavio.cdd.my.R.color.text_com3));

            holder.voucher = model;
            return convertView;
        }
    }

    /**
     * Caches a row's text views so getView avoids repeated findViewById calls.
     */
    static class ViewHolder {
        TextView moneyView;
        TextView nameView;
        TextView info1View;
        TextView info2View;
        TextView statusView;
        TextView timeView;
        VoucherListBean voucher;
    }
}
