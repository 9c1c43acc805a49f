/*
 * Shows a paged, pull-to-refresh list of the user's coupons, or, when a serviceid is routed in,
 * the coupons inside one package. onCreate injects the route extras, picks the mode from
 * serviceId, sets up the list and calls loadTickets. Every response comes back through onResult2,
 * keyed by its request tag; it appends the page to coupons, advances pageIndex and chooses between
 * the empty, error and load-more states. refresh clears coupons and resets pageIndex before
 * reloading, and the three status tabs change status and then call refresh.
 */
package com.lorvavio.cdd.ui.ticket;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.CouponList;
import com.lorvavio.common.webapi.bean.GetUserCouponAllBean;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

/**
 * 我的券列表。<br/>
 * 1：serviceid 为空时显示用户的券列表。<br/>
 * 2：serviceid 不为空时显示该套餐下的券。<br/>
 * title 为空时显示状态选项栏。<br/><br/>
 * 路由参数：serviceid, title, status
 */
@Route(path = "/ticket/list", group = "m_my", extras = 1)
public class TicketList extends AbsBackView implements ApiCallback {
    /** 套餐券ID，路由参数 serviceid */
    @Autowired String serviceId = "";
    /** 可不填，标题 */
    @Autowired String title = "";
    /** 可不填，券状态 0:可用 1:已使用 2:已作废，默认为0 */
    @Autowired String status = "0";

    @BindView(R.id.title_bar) TitleBar title_bar;
    @BindView(R.id.mAbPullListView) AbPullListView mAbPullListView;
    @BindView(R.id.empty_error_view) EmptyErrorView empty_error_view;
    @BindView(R.id.cdd_run) CddRun cdd_run;
    @BindView(R.id.ll1) LinearLayout ll1;
    // 选项
    @BindView(R.id.tv_item1) Button tv_item1;
    @BindView(R.id.tv_item2) Button tv_item2;
    @BindView(R.id.tv_item3) Button tv_item3;
    @BindView(R.id.line1) View line1;
    @BindView(R.id.line2) View line2;
    @BindView(R.id.line3) View line3;
    /**
     * Created only in ticket-list mode, so footerInfo stays null in package mode.
     */
    private View footerView;
    private TextView footerInfo;

    /**
     * Shared by the adapter, the item click handler and onResult2; pages are appended here and
     * only refresh clears it.
     */
    private final ArrayList<CouponList> coupons = new ArrayList<>();// 数据源
    private TicketAdapter adapter = null;
    /**
     * Sent as the page to fetch. It starts at "1", is replaced by the server's getPageItem after
     * each non-empty page, and is set back to "1" by refresh.
     */
    private String pageIndex = "1";
    private final int pageSize = 10;
    /**
     * True when no serviceId was routed in; it selects the endpoint and request tag, whether the
     * footer exists and which empty state is shown.
     */
    private Boolean isTicketListMode = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_list);
        ButterKnife.bind(this);
        // Injection runs after view binding and before serviceId and title are read, so the checks
        // below see the routed values instead of the defaults.
        ARouter.getInstance().inject(this);
        // Ticket Mode
        if (StringUtils.isEmpty(serviceId)) {
            isTicketListMode = true;
        } else {
            isTicketListMode = false;
        }
        // Information Message
        empty_error_view.setConfig("暂无可用的券",
                R.drawable.icon_voucher_error,
                "",
                "数据获取失败",
                R.drawable.icon_voucher_error,
                "");

        // 加载失败时点击重试
        empty_error_view.setOnErrorClickListener(v -> {
            // Retry restarts the loading animation and reloads from page one.
            cdd_run.startAnimation();
            refresh();
        });

        // An empty title means the user's own list, with the default heading and the status tab
        // bar; a titled screen (a package) hides the tabs.
        if (StringUtils.isEmpty(title)) {
            title_bar.setTitleText("我的券");
            ll1.setVisibility(View.VISIBLE);
        } else {
            title_bar.setTitleText(title);
            ll1.setVisibility(View.GONE);
        }
        // This animation is stopped in onResult2 when the response arrives.
        cdd_run.startAnimation();
        initListView();
        loadTickets();
    }

    // 查询用户卡券列表
    private void loadTickets() {
        // Ticket mode queries by status and page under tag 150101; package mode sends serviceId as
        // parentId under tag 150105. The tag is how onResult2 tells the two responses apart.
        if (isTicketListMode) {
            App.getApiClient().get(this, "https://api.ticketapp.example/api/payment/@getTicketListForAppByUserId",
                    150101, SortedParams.buildSortedMap(
                            "status", status,
                            "IsHistory", "true",
                            "pageIndex", pageIndex,
                            "pageSize", "10"));
        } else {
            App.getApiClient().get(this, "https://api.ticketapp.example/api/user/@listUserCombCoupon",
                    150105, SortedParams.buildSortedMap(
                            "parentId", serviceId,
                            "pageIndex", pageIndex,
                            "pageSize", "10"));
        }
    }

    private void initListView() {
        mAbPullListView.setPullRefreshEnable(true);// 设置可以下拉刷新
        mAbPullListView.setPullLoadEnable(true);
        // The tip row is added as a non-selectable footer only in ticket mode.
        if (isTicketListMode) {
            footerView = inflater.inflate(R.layout.ticket_fragment_listview_foot, null);
            mAbPullListView.addFooterView(footerView, null, false);
            footerInfo = footerView.findViewById(R.id.info);
        }
        adapter = new TicketAdapter();
        mAbPullListView.setAdapter(adapter);

        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));

        mAbPullListView.setOnItemClickListener((parent, view, pos, id) -> {
            // The position counts the pull header row, so one is subtracted to index coupons; the
            // first coupon arrives as position 1 and maps to coupons[0].
            pos--;
            // A package coupon opens this same screen again with the coupon's id as serviceid and
            // its name as title, so the new instance starts in package mode with the tabs hidden.
            if (coupons.get(pos).getIsPackage()) {
                ARouter.getInstance().build("/ticket/list", "m_my")// 跳转到套餐列表
                        .withString("serviceid", coupons.get(pos).getTicketId())// 套餐券ID
                        .withString("title", coupons.get(pos).getName())// 套餐券名
                        .navigation();
                MobclickAgent.onEvent(TicketList.this, "144", "跳套餐券");
                return;
            }
            // Other coupons branch on state: 0 opens the code page with the ticket id parsed to an
            // int, 1 opens the usage detail, 2 only toasts that it has expired, 3 toasts that it
            // is not yet valid, and any other state does nothing.
            switch (coupons.get(pos).getState()) {
                case 0:
                    // While the is_spring flag in mmkv is set, a usable coupon shows a
                    // service-paused toast instead of opening the code page.
                    if (mmkv.decodeBool("is_spring")) {
                        showToast("春节暂停服务，请谅解");
                        MobclickAgent.onEvent(TicketList.this, "144", "有效券");
                    } else {
                        // 跳转到券码页
                        ARouter.getInstance().build("/ticket/code", "m_my")
                                .withInt("couponID", Integer.valueOf(coupons.get(pos).getTicketId()))
                                .withBoolean("IsForceCoord", coupons.get(pos).getIsForceCoord())
                                .navigation();
                        MobclickAgent.onEvent(TicketList.this, "144", "有效券");
                    }

                    break;
                case 1:// 跳转到券使用详情页
                    ARouter.getInstance().build("/ticket/detail2", "m_my")
                            .withString("orderId", coupons.get(pos).getTicketId())
                            .navigation();
                    MobclickAgent.onEvent(TicketList.this, "144", "已使用");
                    break;

                case 2:
                    showToast("券已失效");
                    MobclickAgent.onEvent(TicketList.this, "144", "已失效");
                    break;
                case 3:
                    if (mmkv.decodeBool("is_spring")) {
                        showToast("春节暂停服务，请谅解");
                        MobclickAgent.onEvent(TicketList.this, "144", "未到有效期");
                    } else {
                        showToast("该券未到有效期");
                        MobclickAgent.onEvent(TicketList.this, "144", "未到有效期");
                    }
                    break;
            }
        });
        // Pull-down reloads from page one; pull-up requests the page held in pageIndex and appends
        // it to coupons.
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override public void onRefresh() {
                refresh();
            }

            @Override public void onLoadMore() {
                loadTickets();
            }
        });
    }

    /**
     * Re-enables both pulls, which the empty and error states turn off. It clears the list and
     * notifies the adapter before reloading so stale rows vanish, and resets pageIndex so the
     * request starts at the first page.
     */
    private void refresh() {
        mAbPullListView.setPullLoadEnable(true);// 可以上拉
        mAbPullListView.setPullRefreshEnable(true);// 可以下拉
        coupons.clear(); // 清空数组重新获取
        adapter.notifyDataSetChanged();
        pageIndex = "1";
        // footerInfo is null in package mode.
        if (footerInfo != null) {
            footerInfo.setVisibility(View.GONE);
        }
        empty_error_view.hide();
        loadTickets();
    }

    /**
     * Selects the first tab: status "0", this button highlighted, only its underline shown, then a
     * reload from page one with the new status.
     */
    @OnClick(R.id.tv_item1) void tv_item1Clicked() {
        status = "0";
        tv_item1.setTextColor(getResources().getColor(R.color.text_com5));
        tv_item2.setTextColor(getResources().getColor(R.color.text_com1));
        tv_item3.setTextColor(getResources().getColor(R.color.text_com1));
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        cdd_run.startAnimation();
        refresh();
    }

    /**
     * Same pattern as the first tab, with status "1".
     */
    @OnClick(R.id.tv_item2) void tv_item2Clicked() {
        status = "1";
        tv_item1.setTextColor(getResources().getColor(R.color.text_com1));
        tv_item2.setTextColor(getResources().getColor(R.color.text_com5));
        tv_item3.setTextColor(getResources().getColor(R.color.text_com1));
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.GONE);
        cdd_run.startAnimation();
        refresh();
    }

    /**
     * Same pattern as the first tab, with status "2".
     */
    @OnClick(R.id.tv_item3) void tv_item3Clicked() {
        status = "2";
        tv_item1.setTextColor(getResources().getColor(R.color.text_com1));
        tv_item2.setTextColor(getResources().getColor(R.color.text_com1));
        tv_item3.setTextColor(getResources().getColor(R.color.text_com5));
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.VISIBLE);
        cdd_run.startAnimation();
        refresh();
    }

    /**
     * With show true, both pulls are disabled, so the empty view stays until a tab click or retry
     * calls refresh. In ticket mode the message and click action depend on status; with show false
     * the overlay is only hidden.
     */
    private void showEmptyState(boolean show) {
        if (show) {
            mAbPullListView.setPullLoadEnable(false);
            mAbPullListView.setPullRefreshEnable(false);
            if (isTicketListMode) {
                // status is parsed on every call. A non-numeric value throws into onResult2's
                // catch, and values other than 0, 1 and 2 configure nothing.
                switch (Integer.valueOf(status)) {
                    case 0:
                        // Only the usable-status empty state is clickable and opens the web page
                        // with the coupon activity link. The other cases clear the listener so one
                        // left from an earlier status cannot fire.
                        empty_error_view.setOnEmptyClickListener(view -> {
                            // 点击跳转到领券活动
                            ARouter.getInstance().build("/web/main", "m_main")
                                    .withString("defaultUrl", "https://m.ticketapp.example/Package/TransferForStatistics?url=https://m.ticketapp.example/free-wash/index&id=4000222")
                                    .navigation();
                        });
                        empty_error_view.setEmptyConfig("暂无可用的赠券\n快去首页参加活动领取赠券吧!",
                                R.drawable.icon_voucher_error,
                                "免费获取洗车券",
                                null);
                        break;
                    case 1:
                        empty_error_view.setOnEmptyClickListener(null);
                        empty_error_view.setEmptyConfig("暂无券被使用\n快去领券使用吧!",
                                R.drawable.icon_voucher_error,
                                "", null);
                        break;
                    case 2:
                        empty_error_view.setOnEmptyClickListener(null);
                        empty_error_view.setEmptyConfig("暂无券失效",
                                R.drawable.icon_voucher_error,
                                "",
                                null);
                        break;
                }
            } else {
                // In ticket mode setEmptyConfig shows the empty view; package mode shows it here.
                empty_error_view.showEmpty();
            }
        } else {
            empty_error_view.hide();
        }
    }

    /**
     * Shows the error overlay, whose click retries through refresh. Both pulls stay locked until
     * then, and the message is toasted.
     */
    private void showErrorMessage(String message) {
        empty_error_view.showError();
        mAbPullListView.setPullLoadEnable(false);
        mAbPullListView.setPullRefreshEnable(false);
        showToast(message);
    }

    /**
     * Reads straight from coupons, so every change to that list must be followed by
     * notifyDataSetChanged, as refresh and onResult2 do; the item id is just the position.
     */
    private class TicketAdapter extends BaseAdapter {
        @Override public int getCount() {
            return coupons.size();
        }

        @Override public Object getItem(int position) {
            return coupons.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused: the holder is built once per inflated view and kept as its tag, so
            // recycled views skip the lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ticket_fragment_listview, null);
                ViewHolder holder = new ViewHolder();
                holder.icon = convertView.findViewById(R.id.img);
                holder.name = convertView.findViewById(R.id.name);
                holder.time = convertView.findViewById(R.id.time);
                holder.desc = convertView.findViewById(R.id.desc);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            CouponList coup = coupons.get(position);
            holder.name.setText(coup.getName());
            holder.time.setText(coup.getTip());
            // An empty description is shown as "无" (none).
            if (coup.getDescription().equals("")) {
                holder.desc.setText("无");
            } else {
                holder.desc.setText(coup.getDescription());
            }

            // 按券类型设置名称颜色
            switch (coup.getTypeId()) {
                case 1:
                    holder.name.setTextColor(Color.parseColor("#83b034"));
                    break;
                case 2:
                    holder.name.setTextColor(Color.parseColor("#83b034"));
                    break;
                case 4:
                    holder.name.setTextColor(Color.parseColor("#5597e5"));
                    break;
                case 6:
                    holder.name.setTextColor(getResources().getColor(R.color.text_com5));
                    break;
            }

            // The state icon follows the click handling: states 0 and 3 show the paused icon while
            // is_spring is set.
            switch (coup.getState()) {
                case 0:
                    if (mmkv.decodeBool("is_spring")) {
                        holder.icon.setImageResource(R.drawable.ticket_icon_stop);
                    } else {
                        holder.icon.setImageResource(R.drawable.ticket_icon_effective);
                    }
                    break;
                case 1:
                    holder.icon.setImageResource(R.drawable.ticket_icon_uesd);
                    break;
                case 2:
                    holder.icon.setImageResource(R.drawable.ticket_icon_null);
                    break;
                case 3:
                    if (mmkv.decodeBool("is_spring")) {
                        holder.icon.setImageResource(R.drawable.ticket_icon_stop);
                    } else {
                        holder.icon.setImageResource(R.drawable.ticket_icon_wait);
                    }
                    break;
            }
            holder.coupon = coup;
            return convertView;
        }
    }

    /**
     * Caches a row's child views so getView avoids findViewById on reused rows.
     */
    static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView time;
        TextView desc;
        CouponList coupon;
    }

    /**
     * Handles the callbacks of both requests. The first block ends the loading animation and both
     * pull indicators, and swallows any failure so the response is still processed.
     */
    @Override public void onResult2(final int flag, Object... params) {
        try {
            cdd_run.stopAnimation();
            mAbPullListView.stopRefresh();
            mAbPullListView.stopLoadMore();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        switch (flag) {
            case 150101: {
                try {
                    // An empty message string means success, with the payload in params[1]; a
                    // non-empty one is shown as the error.
                    String m = (String) params[0];
                    if (m.length() == 0) {
                        ComJsonModel comModel = (ComJsonModel) params[1];
                        // The generic data is serialized back to JSON and parsed again to get a
                        // typed GetUserCouponAllBean.
                        Gson gson = new Gson();
                        GetUserCouponAllBean getUserCouponAllBean = gson.fromJson(
                                gson.toJson(
                                        comModel.getData()),
                                GetUserCouponAllBean.class);
                        // The footer text is set from status before the list state is decided;
                        // this case is ticket mode, where footerInfo exists.
                        showFooterTip();
                        if (getUserCouponAllBean != null && getUserCouponAllBean.getList() != null) {
                            // Only a non-empty page is appended and advances pageIndex; an empty
                            // page leaves both unchanged.
                            if (getUserCouponAllBean.getList().size() > 0) {// 追加
                                coupons.addAll(getUserCouponAllBean.getList());
                                pageIndex = getUserCouponAllBean.getPageItem();
                            }
                            // 页面显示
                            if (coupons.size() == 0) {
                                showEmptyState(true);
                                footerInfo.setVisibility(View.GONE);
                            } else {
                                showEmptyState(false);
                                footerInfo.setVisibility(View.VISIBLE);
                                // Load-more stays on only while the last page had rows and the
                                // total is below unlimitedIfZero of the reported count. With a
                                // count of 25 and pages of 10, totals of 10 and 20 keep it on, and
                                // the third page of 5 rows reaches 25 and turns it off.
                                if ((getUserCouponAllBean.getList().size() <= 0) || (coupons.size() >= unlimitedIfZero(getUserCouponAllBean.getCount()))) {
                                    mAbPullListView.setPullLoadEnable(false);
                                } else {
                                    mAbPullListView.setPullLoadEnable(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showErrorMessage("数据获取失败150101,请返回重试");
                        }
                    } else {
                        showErrorMessage(m);
                    }
                } catch (Exception e) {
                    // Any cast or parsing failure, including a missing params entry, ends in the
                    // same error overlay.
                    showErrorMessage("数据获取失败150101,请返回重试");
                    ThrowableExtension.printStackTrace(e);
                }
            }
            break;
            // Package-mode counterpart of the case above, without footer handling because package
            // mode has no footer.
            case 150105: {
                try {
                    String m = (String) params[0];
                    if (m.length() == 0) {
                        ComJsonModel comModel = (ComJsonModel) params[1];
                        Gson gson = new Gson();
                        GetUserCouponAllBean getUserCouponAllBean = gson.fromJson(
                                gson.toJson(
                                        comModel.getData()),
                                GetUserCouponAllBean.class);
                        if (getUserCouponAllBean != null && getUserCouponAllBean.getList() != null) {
                            if (getUserCouponAllBean.getList().size() > 0) {// 追加
                                coupons.addAll(getUserCouponAllBean.getList());
                                pageIndex = getUserCouponAllBean.getPageItem();
                            }
                            // 页面显示
                            if (coupons.size() == 0) {
                                showEmptyState(true);
                            } else {
                                showEmptyState(false);
                                if ((getUserCouponAllBean.getList().size() <= 0) || (coupons.size() >= unlimitedIfZero(getUserCouponAllBean.getCount()))) {
                                    mAbPullListView.setPullLoadEnable(false);
                                } else {
                                    mAbPullListView.setPullLoadEnable(true);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showErrorMessage("数据获取失败150105,请返回重试");
                        }
                    } else {
                        showErrorMessage(m);
                    }
                } catch (Exception e) {
                    showErrorMessage("数据获取失败150105,请返回重试");
                    ThrowableExtension.printStackTrace(e);
                }
            }
            break;
        }
    }

    /**
     * Sets the footer tip for the current status; other values keep the previous text.
     */
    private void showFooterTip() {
        switch (Integer.valueOf(status)) {
            case 0:
                footerInfo.setText("点击券可查看券的验证码哦");
                break;
            case 1:
                footerInfo.setText("点击券可查看券的使用详情哦");
                break;
            case 2:
                footerInfo.setText("很可惜，券已作废\n下次记得在有效期内使用哦");
                break;
        }
    }
}
