/*
 * Shows the user's unused coupons in a pull-to-refresh list, with banner ads added as extra
 * clickable entries. The list is fed by two separate inputs. Coupon pages arrive in onResult2
 * after loadCoupons sends a request. Banners arrive through setBanners, once at creation and again
 * on a CodeEvent with request type 10103. Each input records its outcome in listState or
 * bannerState, and refreshViews draws the first page only after both are non-zero, choosing
 * between the merged list, the empty view and the error view. Later pages are appended directly in
 * onResult2, and onResume decides whether coming back to the fragment reloads from page one.
 */
package com.lorvavio.cdd.ui.ticket;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.AdIdsEvent;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsFragmentView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.common.webapi.bean.CouponList;
import com.lorvavio.common.webapi.bean.GetUserCouponAllBean;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.UrlConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 未使用的服务券
 */
public class TicketUnuseFragment extends AbsFragmentView implements ApiCallback {

    @BindView(R.id.mAbPullListView)
    AbPullListView mAbPullListView;//券列表
    @BindView(R.id.banner)
    ImageView banner;//头部横幅
    @BindView(R.id.empty_error_view)
    EmptyErrorView empty_error_view;//空值错误页面
    @BindView(R.id.cdd_run)
    CddRun cdd_run;

    /**
     * Header row added to the list; its rescue image and divider stay hidden unless refreshViews
     * finds a VIP user on this status.
     */
    private View headView;                 //跳转到救援部分
    private ImageView headImg;
    private View headLine;
    /**
     * Footer that holds infoText, the hint shown under a non-empty list.
     */
    private View footView;                 //用来显示提示文字

    private TextView infoText;

    private Unbinder unbinder;
    /**
     * Backs both the adapter and the item-click handler. After a first-page render it holds the
     * coupons followed by the banner entries, and later pages are appended after those.
     */
    private final ArrayList<CouponList> coupons = new ArrayList<>();//券列表
    private TicketAdapter adapter = null;
    /**
     * Page to request next, kept as the string the server returns. The value "1" also marks a
     * reply as the first page in onResult2, and resetList restores it.
     */
    private String pageItem = "1";
    private final int pageSize = 10;
    /**
     * Sent as the status query value and used to pick the footer hint and the VIP header; it is
     * never reassigned here, so it stays "0".
     */
    private String status = "0";
    /**
     * True until the first onResume, which loads page one without clearing the list.
     */
    private Boolean firstLoad = true;
    /**
     * Set to 1 before a used coupon's detail screen opens, so the next onResume keeps the list
     * instead of reloading; that onResume resets it to 0.
     */
    private int skipReload = 0;
    /**
     * Parsed reply of the latest coupon request; it is null after resetList.
     */
    private GetUserCouponAllBean couponData = null;
    /**
     * Banner ads turned into CouponList entries by setBanners, kept so that each first-page render
     * can append them again.
     */
    private ArrayList<CouponList> bannerCoupons = new ArrayList<>();//保存广告
    private int listState = 0;//0 未获取，1成功 2加载失败，3数据为空
    private int bannerState = 0;//0 未获取，2加载失败，1成功 ,3数据为空

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ticket_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView; the binder throws if unbind is called a second
        // time.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //初始化Butterknife
        ButterKnife.bind(getActivity());
        ARouter.getInstance().inject(this);

        empty_error_view.setConfig("还没有服务券哦\n快去首页参加活动领取赠券吧!", R.drawable.icon_voucher_error,
                "免费获取洗车券", "数据获取失败", R.drawable.icon_voucher_error, "");
        // The empty-state action opens a web page through the /web/main route.
        empty_error_view.setOnEmptyClickListener(view -> {
            ARouter.getInstance().build("/web/main", "m_main")
                    .withString("defaultUrl", "https://m.carwash.example/Package/TransferForStatistics?url=https://m.carwash.example/free-wash/index&id=4000222")
                    .navigation();
        });
        // Retrying from the error view shows the loading animation and reloads from page one.
        empty_error_view.setOnErrorClickListener(view -> {
            cdd_run.startAnimation();
            resetList();
        });


        // On the first creation listState is still 0, so the refreshViews call inside setBanners
        // returns before initListView has created the header and footer views.
        setBanners(getBannersForModel(53));
        ImageLoader.getInstance().displayImage("drawable://" + R.drawable.ticket_fragment_head_bg, banner);

        banner.setOnClickListener(view -> {
            ARouter.getInstance().build("/web/main", "m_main")
                    .withString("defaultUrl", "https://m.carwash.example/evenmore/alllist/roadside?click=ticket")
                    .navigation();
        });

        // Builds the list, header, footer and adapter; the first coupon request is sent later,
        // from onResume.
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume loads page one onto the empty list. Coming back from a used coupon's
        // detail skips one reload. Any other resume clears the list and reloads from page one.
        if (firstLoad) {
            cdd_run.startAnimation();
            loadCoupons();
            firstLoad = false;
        } else if (skipReload == 1) {
            skipReload = 0;
        } else {
            cdd_run.startAnimation();
            resetList();
        }

    }

    /**
     * Sends one page request; onResult2 decides whether the reply is a first page or a further
     * page from the value of pageItem when the reply arrives.
     */
    private void loadCoupons() {

        // Request id 150101 is matched in onResult2; pageItem is sent as a string, and the page
        // size of 10 is converted to text.
        App.getApiClient().get(this, new UrlConfig(getActivity()).getCddApiUrl() + "/cdd/User/UserCouponList4", 150101, SortedParams.buildSortedMap("status", status, "pageItem", pageItem, "pagesize", pageSize + ""));

    }


    private void initListView() {
        mAbPullListView.setPullRefreshEnable(true);
        mAbPullListView.setPullLoadEnable(true);


        headView = inflater.inflate(R.layout.ticket_fragment_listview_head, null);
        headImg = (ImageView) headView.findViewById(R.id.head_img);
        headLine = headView.findViewById(R.id.head_line);
        // The rescue image and divider start hidden; refreshViews shows them for VIP users.
        headImg.setVisibility(View.GONE);
        headLine.setVisibility(View.GONE);
        headImg.setOnClickListener(view -> {
            ARouter.getInstance().build("/web/main", "m_main")
                    .withString("defaultUrl", "https://auto.carwash.example/rescue/userrescue/index")
                    .navigation();
        });
        mAbPullListView.addHeaderView(headView, null, true);
        mAbPullListView.setHeaderDividersEnabled(false);

        footView = inflater.inflate(R.layout.ticket_fragment_listview_foot, null);
        // The footer is added as non-selectable, so taps on it do not reach the item-click
        // listener.
        mAbPullListView.addFooterView(footView, null, false);

        infoText = (TextView) footView.findViewById(R.id.info);
        // Because status is always "0" here, the first case's hint is the one set.
        switch (Integer.valueOf(status)) {
            case 0://未使用
                infoText.setText("点击券可查看券的验证码哦");
                break;
            case 1://已使用
                infoText.setText("点击券可查看券的使用详情哦");
                break;
            case 2://已失效
                infoText.setText("很可惜，券已作废\n下次记得在有效期内使用哦");
                break;
            default:
                break;
        }

        adapter = new TicketAdapter();
        mAbPullListView.setAdapter(adapter);

        mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
        mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));


        // 列表中有两个头部视图，位置需减去2
        mAbPullListView.setOnItemClickListener((parent, view, position, id) -> {

            // While the is_spring flag read from kvStore is set, every tap only shows a notice.
            if (kvStore.decodeBool("is_spring")) {
                showToast("春节暂停服务，请谅解");
                return;
            }

            // Package coupons open the ticket list screen with their ticket id and name, without
            // checking their state.
            if (coupons.get(position - 2).getIsPackage()) {
                ARouter.getInstance().build("/ticket/list", "m_my")
                        .withString("serviceid", coupons.get(position - 2).getTicketId())
                        .withString("title", coupons.get(position - 2).getName()).navigation();
                MobclickAgent.onEvent(getActivity(), "144", "跳套餐券");
            } else {
                switch (coupons.get(position - 2).getState()) {
                    // Banner entries built by setBanners also carry state -1, so this case opens
                    // their link in the web view. Entries with an empty link do nothing.
                    case -1://待激活
                        if (!StringUtils.isEmpty(coupons.get(position - 2).getLink())) {
                            ARouter.getInstance().build("/web/main", "m_main")
                                    .withString("defaultUrl", coupons.get(position - 2).getLink())
                                    .navigation();
                            MobclickAgent.onEvent(getActivity(), "144", "待激活");
                        }
                        break;
                    case 0://有效券
                        // Valid coupons open the code screen, with the ticket id converted to an
                        // int for the couponID extra.
                        ARouter.getInstance().build("/ticket/code", "m_my")
                                .withInt("couponID", Integer.valueOf(coupons.get(position - 2).getTicketId()))
                                .withBoolean("IsForceCoord", coupons.get(position - 2).getIsForceCoord()).navigation();
                        MobclickAgent.onEvent(getActivity(), "144", "有效券");
                        break;
                    case 1://已使用
                        // Marks the next onResume to skip its reload, so the list is unchanged
                        // when the user comes back from the detail screen.
                        skipReload = 1;
                        ARouter.getInstance().build("/ticket/detail2", "m_my")
                                .withString("orderId", coupons.get(position - 2).getTicketId()).navigation();
                        MobclickAgent.onEvent(getActivity(), "144", "已使用");
                        break;
                    case 2://失效券
                        showToast("券已失效");
                        MobclickAgent.onEvent(getActivity(), "144", "已失效");
                        break;
                    case 3://未生效券
                        showToast("该券未到有效期");
                        MobclickAgent.onEvent(getActivity(), "144", "未到有效期");
                        break;
                }
            }
        });

        // Pulling down restarts from page one; pulling up requests the page held in pageItem.
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                resetList();
            }

            @Override
            public void onLoadMore() {
                loadCoupons();
            }
        });
    }


    /**
     * Empties the list and couponData before requesting page one, so onResult2 treats the reply
     * as the first page.
     */
    private void resetList() {
        mAbPullListView.setPullLoadEnable(true);
        mAbPullListView.setPullRefreshEnable(true);
        // Clearing and notifying straight away stops the adapter from showing old rows while the
        // request is pending.
        coupons.clear();
        adapter.notifyDataSetChanged();
        // listState and bannerState keep their values; onResult2 overwrites listState when page
        // one comes back.
        couponData = null;
        pageItem = "1";

        // infoText stays hidden until refreshViews draws a non-empty first page again.
        if (infoText != null) {
            infoText.setVisibility(View.GONE);
        }

        empty_error_view.hide();
        loadCoupons();

    }


    /**
     * Adapter positions index coupons directly; the list's header offset is handled only in the
     * click handler.
     */
    private class TicketAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public Object getItem(int position) {
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the ViewHolder stored in its tag; a new row inflates the
            // layout and caches its child views.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ticket_fragment_listview, null);
                ViewHolder holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.img);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                holder.timeText = (TextView) convertView.findViewById(R.id.time);
                holder.descText = (TextView) convertView.findViewById(R.id.desc);
                convertView.setTag(holder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            CouponList coupon = coupons.get(position);

            holder.nameText.setText(coupon.getName());
            holder.timeText.setText(coupon.getTip());
            // An empty description is shown as placeholder text instead of a blank line.
            if (coupon.getDescription().equals("")) {
                holder.descText.setText("无");
            } else {
                holder.descText.setText(coupon.getDescription());
            }

            // The name color follows the type id; -1 is the type given to banner entries.
            switch (coupon.getTypeId()) {
                case 1:
                case 2:
                    holder.nameText.setTextColor(Color.parseColor("#83b034"));
                    break;
                case 4:
                    holder.nameText.setTextColor(Color.parseColor("#5597e5"));
                    break;
                case 6:
                    holder.nameText.setTextColor(getResources().getColor(R.color.text_com5));
                    break;
                case -1:// 广告
                    holder.nameText.setTextColor(Color.parseColor("#ff4000"));
                    break;
            }

            // The is_spring flag replaces the state icon on every row.
            if (kvStore.decodeBool("is_spring")) {
                holder.icon.setImageResource(R.drawable.ticket_icon_stop);
            } else {
                switch (coupon.getState()) {
                    case -1://待激活
                        holder.icon.setImageResource(R.drawable.ticket_icon_ad);
                        break;
                    case 0://有效
                        holder.icon.setImageResource(R.drawable.ticket_icon_effective);
                        break;
                    case 1://已使用
                        holder.icon.setImageResource(R.drawable.ticket_icon_uesd);
                        break;
                    case 2://已失效
                        holder.icon.setImageResource(R.drawable.ticket_icon_null);
                        break;
                    case 3://未生效
                        holder.icon.setImageResource(R.drawable.ticket_icon_wait);
                        break;
                }
            }

            holder.coupon = coupon;

            return convertView;
        }
    }

    /**
     * Turns banner ads into CouponList entries and records bannerState: 1 for a non-empty list, 3
     * for an empty one and 2 for null. Each entry gets state -1 and type -1, so the adapter draws
     * the ad icon and color and a tap opens the entry's link. refreshViews runs in every case, so
     * the list is drawn as soon as the coupon reply has also arrived.
     */
    public void setBanners(ArrayList<BannerBean> result) {
        if (result != null && result.size() > 0) {


            // Old banner entries are dropped first, so a repeated call does not pile them up in
            // bannerCoupons.
            bannerCoupons.clear();

            for (BannerBean banner : result) {
                CouponList bannerToCoupon = new CouponList();
                bannerToCoupon.setName(banner.getTitle());
                bannerToCoupon.setDescription(banner.getContent());
                bannerToCoupon.setIsPackage(false);
                bannerToCoupon.setState(-1);
                bannerToCoupon.setTip("");
                bannerToCoupon.setLink(banner.getLink());
                bannerToCoupon.setTypeId(-1);
                bannerCoupons.add(bannerToCoupon);
            }

            bannerState = 1;

            String ids = "";

            // Joins the banner ids with commas, putting the text "1000" in front of each one;
            // banner ids 5 and 7 give "10005,10007", which is posted as an AdIdsEvent.
            for (int i = 0; i < result.size(); i++) {
                if (i == 0) {
                    ids = "1000" + result.get(i).getId();
                } else {
                    ids += ",1000" + result.get(i).getId();
                }
            }
            EventBus.getDefault().post(new AdIdsEvent(ids));

        } else if (result != null && result.size() == 0) {
            bannerState = 3;
        } else {
            bannerState = 2;
        }

        refreshViews();


    }

    //更新是否显示空状态页面
    private void updateEmptyState(boolean isEmpty, boolean isVip) {

        // An empty result turns off both pull gestures. The header banner image is shown only to
        // VIP users on status "0".
        if (isEmpty) {
            mAbPullListView.setPullLoadEnable(false);
            mAbPullListView.setPullRefreshEnable(false);

            empty_error_view.showEmpty();
            //VIP 并且 是未使用券页面 显示头图
            if (isVip && status.equals("0")) {
                banner.setVisibility(View.VISIBLE);
            } else {
                banner.setVisibility(View.GONE);
            }
        } else {
            empty_error_view.hide();
            banner.setVisibility(View.GONE);
        }
    }

    //显示加载错误状态
    private void showLoadError(String msg) {
        // Shows the error view, whose retry action calls resetList, turns off both pull gestures
        // and shows msg as a toast.
        try {
            empty_error_view.showError();
            mAbPullListView.setPullLoadEnable(false);
            mAbPullListView.setPullRefreshEnable(false);
            showToast(msg);
        } catch (Exception ex) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CodeEvent event) {
        // Request type 10103 makes the fragment read the banners again, which runs refreshViews
        // once more.
        if (event.getRequestType() == 10103) {
            setBanners(getBannersForModel(53));
        }
    }

    /**
     * Holds a row's child views in the row's tag, so that getView does not look them up each time.
     */
    static class ViewHolder {
        ImageView icon;
        TextView nameText;
        TextView timeText;
        TextView descText;
        CouponList coupon;
    }

    /**
     * Handles replies under the ApiCallback contract: args[0] is an error message that is empty on
     * success, and in that case args[1] holds a ComJsonModel.
     */
    @Override
    public void onResult2(int requestId, Object... args) {


        try {
            // The loading animation and both pull indicators stop for every reply, whatever its id
            // or outcome.
            cdd_run.stopAnimation();

            mAbPullListView.stopRefresh();
            mAbPullListView.stopLoadMore();
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }

        switch (requestId) {
            case 150101:


                // Captured before parsing, because the later-page branch replaces pageItem with
                // the value from the reply.
                boolean IsFirstPage = pageItem.equals("1");
                try {
                    String errMsg = (String) args[0];
                    if (errMsg.length() == 0) {
                        ComJsonModel serviceData = (ComJsonModel) args[1];
                        Gson gson = new Gson();
                        // The untyped data payload is turned back into JSON and parsed again to
                        // get a GetUserCouponAllBean.
                        couponData = gson.fromJson(gson.toJson(serviceData.getData()), GetUserCouponAllBean.class);

                        if (couponData == null || couponData.getList() == null) {
                            listState = 2;
                            showToast("数据获取失败150101,请返回重试");
                        } else {
                            // A first page is not added to the list here; only listState is set,
                            // and refreshViews merges the page with the banner entries. Later
                            // pages are appended at once, and an empty later page turns off
                            // load-more.
                            if (pageItem.equals("1")) {//第一页
                                if (couponData.getList().size() == 0) {
                                    listState = 3;
                                } else {
                                    listState = 1;
                                }
                            } else {
                                if (couponData.getList().size() > 0) {
                                    coupons.addAll(couponData.getList());
                                    pageItem = couponData.getPageItem();
                                } else {
                                    showToast("没有更多了");
                                    mAbPullListView.setPullLoadEnable(false);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {//申请出错
                        listState = 2;
                        showToast(errMsg);
                    }
                } catch (Exception e) {
                    listState = 2;
                    showToast("数据获取失败150101,请返回重试");
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                }


                // Only first-page replies go through refreshViews; later pages were already
                // applied above.
                if (IsFirstPage) {
                    refreshViews();
                }

                break;
        }
    }

    /**
     * Draws the merged state once both the coupon reply and the banners have reported. listState 1
     * replaces the list with the first page plus the banner entries and shows the footer hint.
     * listState 3 shows only the banner entries, or the empty view when banners failed or were
     * empty. listState 2 shows the error view. After that, the VIP header row is updated in every
     * case.
     */
    private void refreshViews() {
        try {

            // Whichever of setBanners and onResult2 finishes first returns here, and the second
            // one does the drawing.
            if (bannerState == 0 || listState == 0)
                return;


            if (listState == 1) {
                coupons.clear();
                coupons.addAll(couponData.getList());
                if (bannerCoupons != null && bannerCoupons.size() > 0) {
                    coupons.addAll(bannerCoupons);
                }

                // The next load-more request sends the page value carried by this reply.
                pageItem = couponData.getPageItem();

                infoText.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();

                if (couponData.getList().size() > 0 && coupons.size() < zeroAsMaxValue(couponData.getCount())) {
                    mAbPullListView.setPullLoadEnable(true);
                } else {
                    mAbPullListView.setPullLoadEnable(true);
                }

            }

            if (listState == 3) {
                if (bannerState == 1)
                    coupons.addAll(bannerCoupons);

                if (bannerState == 2 || bannerState == 3)//广告获取失败或为空时显示空页面
                    updateEmptyState(true, couponData.isVip());

                pageItem = couponData.getPageItem();
                infoText.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                mAbPullListView.setPullLoadEnable(false);
            }

            if (listState == 2) {
                showLoadError("数据获取失败150101,请返回重试");
            }


            //不论之前是什么状态统一设置
            if (couponData.isVip() && status.equals("0")) {
                headImg.setVisibility(View.VISIBLE);
                headLine.setVisibility(View.VISIBLE);
            } else {
                headImg.setVisibility(View.GONE);
                headLine.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any exception is printed, and the remaining view updates are skipped.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }
}
