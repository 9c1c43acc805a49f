/*
 * Shows the user's service coupons for one status argument ("0", "1" or "2") as a paged
 * pull-to-refresh list, with an empty/error view, a banner and a footer that leads to a history
 * list. onActivityCreated sets up the empty view and footer for that status and builds the list,
 * and onResume starts the first load or a full reload. loadTickets sends a page request whose
 * answer comes back through onResult2 under request code 150101. onResult2 appends to coupons,
 * moves pageIndex on and chooses between further paging and showing the history button. The
 * coupons list is shared by that callback, CouponAdapter (which draws it) and the item click
 * handler (which routes by link, package flag or coupon state).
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
import android.widget.Button;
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
import com.lorvavio.cdd.my.R;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsFragmentView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.common.webapi.bean.CouponList;
import com.lorvavio.common.webapi.bean.GetUserCouponAllBean;
import com.lorvavio.net.SortedParams;
import com.lorvavio.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 *============================================================
 * 类描述：服务券 界面
 *============================================================
 **/
public class TicketFragment extends AbsFragmentView implements ApiCallback {
	private Unbinder unbinder;
	@BindView(R.id.mAbPullListView)
	AbPullListView mAbPullListView;
	@BindView(R.id.banner)
	ImageView banner;
	@BindView(R.id.empty_error_view)
	EmptyErrorView empty_error_view;
	@BindView(R.id.cdd_run)
	CddRun cdd_run;
	private View footerView;

	private final ArrayList<CouponList> coupons = new ArrayList<>();
	private CouponAdapter adapter = null;
	/**
	 * Page sent by the next loadTickets: reloadTickets resets it to "1", and after each non-empty
	 * page it is replaced by the page value in the server's answer.
	 */
	private String pageIndex = "1";
	private final int pageSize = 10;
	private String status = "0";
	private TextView infoText;
	private Button historyButton;
	/**
	 * Stays true until the first onResume has started the initial load; every later resume reloads
	 * from page 1 unless skipReload is set.
	 */
	private Boolean firstLoad = true;
	/**跳转已使用券详情后，返回时不重加载*/
	private int skipReload = 0;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ticket_fragment, container, false);
		// The returned Unbinder is kept so onDestroyView can null the bound view fields once the
		// view is gone.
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
		ARouter.getInstance().inject(this);
		// Integer.valueOf throws NumberFormatException for a missing or non-numeric status, and
		// values other than 0, 1 and 2 leave the empty view without a config or empty-click
		// action.
		status = getArguments().getString("status");
		switch (Integer.valueOf(status)) {
			case 0:
				empty_error_view
					.setConfig("还没有服务券哦\n快去首页参加活动领取赠券吧!", R.drawable.icon_voucher_error, "免费获取洗车券", "数据获取失败", R.drawable.icon_voucher_error, "");
				empty_error_view.setOnEmptyClickListener(v -> {
					ARouter.getInstance()
						.build("/web/main", "m_main")
						.withString("defaultUrl", "https://m.ticketapp.example/Package/TransferForStatistics?url=https://m.ticketapp.example/free-wash/index&id=4000222")
						.navigation();
				});
				break;
			case 1:
				empty_error_view.setConfig("近期数据已加载完，更早数据请点击下方按钮查询", R.drawable.icon_voucher_error, "查询历史数据", "数据获取失败", R.drawable.icon_voucher_error, "");
				empty_error_view.setOnEmptyClickListener(v -> {
					ARouter.getInstance()
						.build("/ticket/list", "m_my")
						.withString("status", status)
						.withString("title", "使用券历史")
						.navigation();

				});
				break;
			case 2:
				empty_error_view.setConfig("近期数据已加载完，更早数据请点击下方按钮查询", R.drawable.icon_voucher_error, "查询历史数据", "数据获取失败", R.drawable.icon_voucher_error, "");
				empty_error_view.setOnEmptyClickListener(v -> {
					ARouter.getInstance()
						.build("/ticket/list", "m_my")
						.withString("status", status)
						.withString("title", "失效券历史")
						.navigation();
				});
				break;
		}
		// Retry after an error shows the loading animation and starts again from page 1 with an
		// empty list.
		empty_error_view.setOnErrorClickListener(v -> {
			cdd_run.startAnimation();
			reloadTickets();
		});
		ImageLoader.getInstance()
			.displayImage("drawable://" + R.drawable.ticket_fragment_head_bg, banner);
		banner.setOnClickListener(v -> {
			ARouter.getInstance()
				.build("/web/main", "m_main")
				.withString("defaultUrl", "https://m.ticketapp.example/evenmore/alllist/roadside?click=ticket")
				.navigation();
		});
		// Must run after status is read, because the footer text and the history button title
		// depend on it.
		initListView();
	}

	@Override
	public void onResume() {
		super.onResume();

		//表示第一次加载
		if (firstLoad) {
			cdd_run.startAnimation();
			loadTickets();
			firstLoad = false;
		} else {
			//表示从已使用券详情界面返回
			if (skipReload == 1) {
				// A return from the used-coupon detail screen skips exactly one reload; the flag
				// is cleared so the next resume reloads again.
				skipReload = 0;
			} else {
				cdd_run.startAnimation();
				reloadTickets();
			}
		}
	}

	/**
	 * Only sends the request, with the fixed page size 10 and IsHistory "false"; it does not touch
	 * coupons, because appending happens when onResult2 gets code 150101.
	 */
	private void loadTickets() {
		App.getApiClient()
			.get(this, "https://apiv8.ticketapp.example/api/payment/@getTicketListForAppByUserId", 150101,
				SortedParams.buildSortedMap("status", status, "pageIndex", pageIndex, "IsHistory", "false", "pageSize", "10"));
	}

	private void initListView() {
		mAbPullListView.setPullRefreshEnable(true);
		mAbPullListView.setPullLoadEnable(true);

		// The footer is added as not selectable, and onResult2 decides when its info text and
		// history button are visible.
		footerView = inflater.inflate(R.layout.ticket_fragment_listview_foot, null);
		mAbPullListView.addFooterView(footerView, null, false);
		infoText = (TextView) footerView.findViewById(R.id.info);
		historyButton = (Button) footerView.findViewById(R.id.btn_history);
		switch (Integer.valueOf(status)) {
			case 0:
				infoText.setText("点击券可查看券的验证码哦");
				break;
			case 1:
				infoText.setText("点击券可查看券的使用详情哦");
				break;
			case 2:
				infoText.setText("很可惜，券已作废\n下次记得在有效期内使用哦");
				break;
		}

		// Status "1" gets the used-coupon history title and any other status gets the
		// expired-coupon title.
		historyButton.setOnClickListener(v -> {
			ARouter.getInstance()
				.build("/ticket/list", "m_my")
				.withString("status", status)
				.withString("title", status.equals("1") ? "使用券历史" : "失效券历史")
				.navigation();
		});

		adapter = new CouponAdapter();
		mAbPullListView.setAdapter(adapter);

		mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

		mAbPullListView.setOnItemClickListener((parent, view, position, id) -> {
			// The list's row positions count one row ahead of coupons, so 1 is subtracted first; a
			// click on position 1 opens coupons.get(0).
			position -= 1;
			// A non-empty link wins over everything else, a package coupon comes next, and only
			// then does the coupon state choose the screen.
			if (!StringUtils.isEmpty(coupons.get(position).getLink())) {
				this.forwardToHost(coupons.get(position).getLink(), "");
				return;
			}
			if (coupons.get(position).getIsPackage()) {
				ARouter.getInstance()
					.build("/ticket/list", "m_my")
					.withString("serviceid", coupons.get(position).getTicketId())
					.withString("title", coupons.get(position).getName()).navigation();
				MobclickAgent.onEvent(getActivity(), "144", "跳套餐券");
				return;
			}
			switch (coupons.get(position).getState()) {
				// 有效券跳转到券验证码界面
				case 0:
					ARouter.getInstance()
						.build("/ticket/code", "m_my")
						.withInt("couponID", Integer.valueOf(coupons.get(position).getTicketId()))
						.withBoolean("IsForceCoord", coupons.get(position).getIsForceCoord())
						.navigation();
					MobclickAgent.onEvent(getActivity(), "144", "有效券");
					break;
				// 已使用券跳转到消费详情界面
				case 1:
					// Set before navigating so that the onResume after coming back keeps the list
					// as it is.
					skipReload = 1;
					ARouter.getInstance()
						.build("/ticket/detail2", "m_my")
						.withString("orderId", coupons.get(position).getTicketId())
						.navigation();
					MobclickAgent.onEvent(getActivity(), "144", "已使用");
					break;
				// 已失效券
				case 2:
					showToast("券已失效");
					MobclickAgent.onEvent(getActivity(), "144", "已失效");
					break;
				// 未到有效期券
				case 3:
					showToast("该券未到有效期");
					MobclickAgent.onEvent(getActivity(), "144", "未到有效期");
					break;
			}
		});
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				reloadTickets();
			}

			@Override
			public void onLoadMore() {
				// Both pulls are disabled while the page request runs, so a refresh cannot start
				// during a load; onResult2 turns them back on.
				mAbPullListView.setPullRefreshEnable(false);
				mAbPullListView.setPullLoadEnable(false);
				loadTickets();
			}
		});
	}


	/**
	 * Clears coupons and tells the adapter before the request, so old rows are gone while page 1
	 * loads; the footer parts and the empty view are hidden until the answer arrives.
	 */
	private void reloadTickets() {
		mAbPullListView.setPullRefreshEnable(false);
		mAbPullListView.setPullLoadEnable(false);
		coupons.clear();
		adapter.notifyDataSetChanged();
		pageIndex = "1";

		// Guards against a reload before initListView has inflated the footer.
		if (infoText != null) {
			infoText.setVisibility(View.GONE);
			historyButton.setVisibility(View.GONE);
		}
		empty_error_view.hide();
		loadTickets();
	}


	/**
	 * The banner shows only when the list is empty, isVip is true and status is "0"; in every
	 * other case it is hidden.
	 */
	private void updateEmptyState(boolean isEmpty, boolean isVip) {
		if (isEmpty) {
			mAbPullListView.setPullLoadEnable(false);
			mAbPullListView.setPullRefreshEnable(false);
			empty_error_view.showEmpty();
			if (isVip
				&& status.equals("0")) {
				banner.setVisibility(View.VISIBLE);
			} else {
				banner.setVisibility(View.GONE);
			}
		} else {
			empty_error_view.hide();
			banner.setVisibility(View.GONE);
		}
	}

	/**
	 * Disables both pulls so an error state cannot be paged; any exception raised while showing it
	 * is swallowed.
	 */
	private void showError(String message) {
		try {
			empty_error_view.showError();
			mAbPullListView.setPullLoadEnable(false);
			mAbPullListView.setPullRefreshEnable(false);
			showToast(message);
		} catch (Exception e) {
		}
	}

	@Override
	public void onResult2(int requestCode, Object... ps) {
		try {
			// Runs for every request code: it stops the animations and turns both pulls back on,
			// and the branches below may turn loading off again.
			cdd_run.stopAnimation();
			mAbPullListView.stopRefresh();
			mAbPullListView.stopLoadMore();
			mAbPullListView.setPullRefreshEnable(true);
			mAbPullListView.setPullLoadEnable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (requestCode == 150101) {
			try {
				String ret = (String) ps[0];
				// An empty first value means success with a ComJsonModel second; its data is
				// turned into JSON and read back as GetUserCouponAllBean to get typed fields.
				if (ret.length() == 0) {
					ComJsonModel jsonModel = (ComJsonModel) ps[1];
					Gson gson = new Gson();
					String json = gson.toJson(jsonModel.getData());
					GetUserCouponAllBean list = gson.fromJson(json, GetUserCouponAllBean.class);
					if (null != list
						&& null != list.getList()) {
						//处理list
						if (list.getList().size() > 0) {
							// An empty page keeps pageIndex unchanged.
							coupons.addAll(list.getList());
							pageIndex = list.getPageItem();
						}

						/***
						 * 列表为空时，vip 用户在有效券页显示顶部 banner
						 * */

						if (coupons.size() == 0) {
							updateEmptyState(true, list.isVip());
							infoText.setVisibility(View.GONE);
							historyButton.setVisibility(View.GONE);
						} else {
							updateEmptyState(false, list.isVip());
							// Example with count 25 and pages of 10: after two pages, 20 < 25, so
							// loading stays on; the third page brings 5, 25 is not < 25, so
							// loading turns off and the history button appears.
							infoText.setVisibility(View.VISIBLE);
							//如果没到最后一页，一直加载，加载完最后一页后，显示历史券入口
							if (list.getList().size() > 0
								&& coupons.size() < zeroAsMaxValue(list.getCount())) {
								mAbPullListView.setPullLoadEnable(true);
							} else {
								historyButton.setVisibility(View.VISIBLE);
								mAbPullListView.setPullLoadEnable(false);
							}
						}

						// Needed after each change to coupons, since the adapter reads the list
						// directly.
						adapter.notifyDataSetChanged();
					} else {
						showError("数据获取失败150101,请返回重试");
					}
				} else {
					showError(ret);
				}
			} catch (Exception e) {
				showError("数据获取失败150101,请返回重试");
				e.printStackTrace();
			}
		}
	}


	/**
	 * Reads coupons directly with no copy of its own, so every change to the list must be followed
	 * by notifyDataSetChanged.
	 */
	private class CouponAdapter extends BaseAdapter {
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
			ViewHolder holder = null;
			// A new row is inflated only when there is no view to reuse; a reused row gets its
			// holder back from the tag instead of new lookups.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.ticket_fragment_listview, null);
				holder = new ViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.img);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.time = (TextView) convertView.findViewById(R.id.time);
				holder.desc = (TextView) convertView.findViewById(R.id.desc);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			CouponList c = coupons.get(position);
			holder.name.setText(c.getName());
			holder.time.setText(c.getTip());
			// An empty description shows a placeholder text rather than a blank line.
			if (c.getDescription().equals("")) {
				holder.desc.setText("无");
			} else {
				holder.desc.setText(c.getDescription());
			}
			switch (c.getTypeId()) {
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

			// The state icon follows the same codes as the click handler: 0 valid, 1 used, 2
			// expired, 3 not yet valid.
			switch (c.getState()) {
				case 0:
					holder.icon.setImageResource(R.drawable.ticket_icon_effective);
					break;
				case 1:
					holder.icon.setImageResource(R.drawable.ticket_icon_uesd);
					break;
				case 2:
					holder.icon.setImageResource(R.drawable.ticket_icon_null);
					break;
				case 3:
					holder.icon.setImageResource(R.drawable.ticket_icon_wait);
					break;
			}
			holder.coupon = c;
			return convertView;
		}
	}

	/**
	 * Holds a row's child views so that reused rows avoid findViewById.
	 */
	static class ViewHolder {
		ImageView icon;
		TextView name;
		TextView time;
		TextView desc;
		CouponList coupon;
	}
}
