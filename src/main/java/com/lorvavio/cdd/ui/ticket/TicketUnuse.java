/*
 * Lists the user's coupons for one status ("0") from a paged web API and mixes in promotional
 * entries built from banners; a tap on an entry routes by its link, package flag or state. Two
 * results must meet before the first page is shown. handleBanners sets bannerResult, and
 * onResult2, answering loadCoupons, sets loadResult. showResults waits until both codes are
 * nonzero, then fills the list, the empty view or the error view. After that it resets loadResult
 * to 0. Later pages skip showResults and are appended directly in onResult2. refresh and onResume
 * restart from page "1", except right after returning from a used-coupon detail page.
 */
package com.lorvavio.cdd.ui.ticket;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.TextItem;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.CouponList;
import com.lorvavio.common.webapi.bean.GetUserCouponAllBean;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ticket/unuse", group = "m_my", extras = 1)
public class TicketUnuse extends AbsBackView implements ApiCallback {

	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.mAbPullListView)
	AbPullListView mAbPullListView;
	@BindView(R.id.banner)
	ImageView banner;
	@BindView(R.id.empty_error_view)
	EmptyErrorView empty_error_view;
	@BindView(R.id.cdd_run)
	CddRun cdd_run;

	private View footerView;
	private TextView footerInfoView;

	/**
	 * Backs the adapter: server rows come first and banner rows follow. List-view positions are
	 * one higher than indices here, because of the pull header.
	 */
	private final ArrayList<CouponList> coupons = new ArrayList<>();
	private TicketUnuseAdapter adapter = null;

	/**
	 * Kept as a string; "1" marks the next reply as a first page. Each shown page replaces it with
	 * the reply's getPageItem().
	 */
	private String pageIndex = "1";
	private final int pageSize = 10;
	/**
	 * Fixed at "0"; it is sent to the API and also picks the footer text and whether the header
	 * banner may show.
	 */
	private String status = "0";

	private Boolean firstLoad = true;
	/**
	 * Set to 1 when a used-coupon detail page opens; the next onResume resets it and skips the
	 * reload.
	 */
	private int openedDetail = 0;

	/**
	 * Latest parsed reply; showResults reads it whenever loadResult is 1 or 3, so it must be set
	 * at those times.
	 */
	private GetUserCouponAllBean couponResponse = null;
	private ArrayList<CouponList> bannerCoupons = new ArrayList<>();

	// 0 未返回, 1 有数据, 2 出错, 3 为空
	private int loadResult = 0;
	/**
	 * Uses the same 0..3 codes as loadResult; both must be nonzero before showResults shows
	 * anything.
	 */
	private int bannerResult = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_unuse);
		ButterKnife.bind(this);
		ARouter.getInstance().inject(this);
		title_bar.setTitleText("服务券");
		title_bar.setRightText("不可用");
		// The right-hand title action opens the two-tab TicketTab screen.
		title_bar.setRightTvListener(view -> {
			ARouter.getInstance().build("/ticket/main", "m_my").navigation();
		});
		empty_error_view.setConfig("还没有服务券哦\n快去首页参加活动领取赠券吧!", R.drawable.icon_voucher_error, "特惠购买洗车券", "数据获取失败", R.drawable.icon_voucher_error, "");
		empty_error_view.setOnEmptyClickListener(vv -> {
			// With no model-108 banners (null or an empty list) the empty-state action opens the
			// self-clean page; otherwise it opens the promotion page.
			ArrayList<BannerBean> list = getBannersByModel(108);
			if (null == list || list.size() == 0) {
				ARouter.getInstance().build("/setting/self_clean", "m_shop")
								.navigation();
			} else {
				ARouter.getInstance().build("/home/main2_yangmao", "m_main")
								.navigation();
			}

		});
		// Retry restarts the spinner and reloads from page "1".
		empty_error_view.setOnErrorClickListener(view -> {
			cdd_run.startAnimation();
			refresh();
		});

		// Banner data comes first; with no coupon response yet, showResults returns early
		// until onResult2 arrives.
		handleBanners(getBannersByModel(53));

		imageLoader.displayImage("drawable://" + R.drawable.ticket_fragment_head_bg, banner);
		banner.setOnClickListener(vv -> {
			ARouter.getInstance().build("/web/main", "m_main")
							.withString("defaultUrl", "https://m.carwash.example/evenmore/alllist/roadside?click=ticket")
							.navigation();
		});

		// Creates the adapter and footer that showResults uses. The handleBanners call above still
		// works because loadResult is 0 then, so showResults returned before touching them.
		initListView();
	}


	@Override
	public void onResume() {
		super.onResume();
		// The first resume only requests; later resumes reset the list through refresh
		// unless returning from a detail page.
		if (firstLoad) {
			cdd_run.startAnimation();
			loadCoupons();
			firstLoad = false;
		} else {
			if (openedDetail == 1) {
				openedDetail = 0;
			} else {
				cdd_run.startAnimation();
				refresh();
			}
		}
	}


	/**
	 * Asynchronous request; the reply comes back through onResult2 with request id 150101, for the
	 * current status and pageIndex. The page size sent is always "10".
	 */
	private void loadCoupons() {
		App.getApiClient().get(this,
						"https://apiv8.carwash.example/api/payment/@getTicketListForAppByUserId",
						150101, SortedParams.buildSortedMap(
										"status", status,
										"pageIndex", pageIndex,
										"IsHistory", "true",
										"pageSize", "10"
						));
	}


	private void initListView() {
		mAbPullListView.setPullRefreshEnable(true);
		mAbPullListView.setPullLoadEnable(true);


		// The footer is added as not selectable, so taps on it reach no item handler.
		footerView = inflater.inflate(R.layout.ticket_fragment_listview_foot, null);
		mAbPullListView.addFooterView(footerView, null, false);
		footerInfoView = (TextView) footerView.findViewById(R.id.info);
		// Integer.valueOf needs a numeric status; with "0" the first hint text is chosen.
		switch (Integer.valueOf(status)) {
			case 0:
				footerInfoView.setText("点击券可查看券的验证码哦");
				break;
			case 1:
				footerInfoView.setText("点击券可查看券的使用详情哦");
				break;
			case 2:
				footerInfoView.setText("很可惜，券已作废\n下次记得在有效期内使用哦");
				break;
			default:
				break;
		}


		adapter = new TicketUnuseAdapter();
		mAbPullListView.setAdapter(adapter);
		mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mAbPullListView.setOnItemClickListener((parent, view, position, id) -> {
			// While the "is_spring" flag is set, every tap is refused before any routing.
			if (mmkv.decodeBool("is_spring")) {
				showToast("春节暂停服务，请谅解");
				return;
			}

			// 减去下拉刷新的头部
			position = position - 1;
			// Any row with a non-empty link, including a banner row whose link is set, opens that
			// link before package or state are checked.
			if (!StringUtils.isEmpty(coupons.get(position).getLink())) {
				routeUrl(coupons.get(position).getLink(), "");
			} else {

				// Package coupons open a list page keyed by ticket id and skip the state switch.
				if (coupons.get(position).getIsPackage()) {
					ARouter.getInstance().build("/ticket/list", "m_my")
									.withString("serviceid", coupons.get(position).getTicketId())
									.withString("title", coupons.get(position).getName())
									.navigation();
					MobclickAgent.onEvent(TicketUnuse.this, "144", "跳套餐券");
					return;
				}
				switch (coupons.get(position).getState()) {
					case -1:
						if (!StringUtils.isEmpty(coupons.get(position).getLink())) {
							routeUrl(coupons.get(position).getLink(), "");
							MobclickAgent.onEvent(TicketUnuse.this, "144", "待激活");
						}
						break;
					case 0:
						//可使用，跳转到券码页
						ARouter.getInstance().build("/ticket/code", "m_my")
										.withInt("couponID", Integer.valueOf(coupons.get(position).getTicketId()).intValue())
										.withBoolean("IsForceCoord", coupons.get(position).getIsForceCoord().booleanValue())
										.navigation();

						MobclickAgent.onEvent(TicketUnuse.this, "144", "有效券");
						break;
					case 1:
						// Flagged before navigating, so that returning here keeps the current list
						// instead of refreshing it.
						openedDetail = 1;
						//已使用，跳转到详情页
						ARouter.getInstance().build("/ticket/detail2", "m_my")
										.withString("orderId", coupons.get(position).getTicketId())
										.navigation();
						MobclickAgent.onEvent(TicketUnuse.this, "144", "已使用");
						break;
					case 2:
						showToast("券已失效");
						MobclickAgent.onEvent(TicketUnuse.this, "144", "已失效");
						break;
					case 3:
						showToast("该券未到有效期");
						MobclickAgent.onEvent(TicketUnuse.this, "144", "未到有效期");
						break;
					default:
						break;
				}
			}
		});

		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				refresh();
			}

			@Override
			public void onLoadMore() {
				// Pull actions stay disabled until onResult2 turns them back on, so only one page
				// request is pending at a time. pageIndex is left alone, so the next page is
				// requested.
				mAbPullListView.setPullRefreshEnable(false);
				mAbPullListView.setPullLoadEnable(false);
				loadCoupons();
			}
		});
	}

	/**
	 * Clears the rows and response and sets pageIndex back to "1", so the reply counts as a first
	 * page. bannerResult keeps its last value, so showResults can act as soon as the reply
	 * arrives.
	 */
	private void refresh() {
		mAbPullListView.setPullRefreshEnable(false);
		mAbPullListView.setPullLoadEnable(false);

		coupons.clear();
		adapter.notifyDataSetChanged();
		couponResponse = null;
		pageIndex = "1";
		if (null != footerInfoView) {
			footerInfoView.setVisibility(View.GONE);
		}
		empty_error_view.hide();
		loadCoupons();
	}


	/**
	 * Turns each banner into a CouponList with state -1 and typeId -1. That gives it the ad icon
	 * and red name, and a tap routes through its link. A null list sets bannerResult to 2, an
	 * empty list to 3, and banners to 1. The existing bannerCoupons are replaced only when new
	 * banners arrive.
	 */
	public void handleBanners(ArrayList<BannerBean> list) {
		if (null != list && list.size() > 0) {
			bannerCoupons.clear();
			for (BannerBean tt : list) {
				CouponList cc = new CouponList();
				cc.setName(tt.getTitle());
				cc.setDescription(tt.getContent());
				cc.setIsPackage(false);
				cc.setState(-1);
				cc.setTip("");
				cc.setLink(tt.getLink());
				cc.setTypeId(-1);
				bannerCoupons.add(cc);
			}
			bannerResult = 1;


			// Each id gets a "1000" prefix and commas join them: banner ids 5 and 12 give
			// "10005,100012".
			String AIBannerIds = "";
			for (int i = 0; i < list.size(); i++) {
				if (i == 0) {
					AIBannerIds = "1000" + list.get(i).getId();
				} else {
					AIBannerIds = AIBannerIds + ",1000" + list.get(i).getId();
				}
			}
			EventBus.getDefault().post(new TextItem(AIBannerIds));

		} else if (null != list && list.size() == 0) {
			bannerResult = 3;
		} else {
			bannerResult = 2;
		}
		showResults();
	}


	/**
	 * Renders coupons directly, so every change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	private class TicketUnuseAdapter extends BaseAdapter {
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
		public View getView(int position, View view, ViewGroup parent) {
			// Reuses the row view's tagged ViewHolder when the view is recycled, and inflates and
			// tags a new one otherwise.
			ViewHolder holder = null;
			if (view == null) {
				view = inflater.inflate(R.layout.ticket_fragment_listview,
								null);
				holder = new ViewHolder();
				holder.icon = (ImageView) view.findViewById(R.id.img);
				holder.nameView = (TextView) view.findViewById(R.id.name);
				holder.timeView = (TextView) view.findViewById(R.id.time);
				holder.descView = (TextView) view.findViewById(R.id.desc);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			CouponList ticket = coupons.get(position);
			holder.nameView.setText(ticket.getName());
			holder.timeView.setText(ticket.getTip());
			// getDescription must not be null; an empty description is shown as "无".
			if (ticket.getDescription().equals(""))
				holder.descView.setText("无");
			else
				holder.descView.setText(ticket.getDescription());

			// The name color follows typeId; -1 marks banner rows.
			switch (ticket.getTypeId()) {
				case 1:
					holder.nameView.setTextColor(Color.parseColor("#83b034"));
					break;
				case 4:
					holder.nameView.setTextColor(Color.parseColor("#5597e5"));
					break;
				case 2:
					holder.nameView.setTextColor(Color.parseColor("#83b034"));
					break;
				case 6:
					holder.nameView.setTextColor(getResources().getColor(R.color.text_com5));
					break;
				case -1:
					holder.nameView.setTextColor(Color.parseColor("#ff4000"));
					break;
				default:
					break;
			}

			// The "is_spring" flag replaces every state icon with the stop icon.
			if (mmkv.decodeBool("is_spring")) {
				holder.icon.setImageResource(R.drawable.ticket_icon_stop);
			} else {

				switch (ticket.getState()) {
					case -1:
						holder.icon.setImageResource(R.drawable.ticket_icon_ad);
						break;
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
					default:
						break;
				}
			}
			holder.coupon = ticket;
			return view;
		}
	}


	/**
	 * Caches a row's subviews in the view tag, so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		ImageView icon;
		TextView nameView;
		TextView timeView;
		TextView descView;
		CouponList coupon;
	}

	/**
	 * The header banner shows with the empty view only for a VIP user whose status is "0".
	 */
	private void updateEmptyState(boolean showEmpty, boolean isvip) {
		if (showEmpty) {
			mAbPullListView.setPullLoadEnable(false);
			mAbPullListView.setPullRefreshEnable(false);
			empty_error_view.showEmpty();

			if ((isvip && status.equals("0"))) {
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
	 * Errors raised while showing the error state are ignored.
	 */
	private void showError(String msg) {
		try {
			empty_error_view.showError();
			mAbPullListView.setPullLoadEnable(false);
			mAbPullListView.setPullRefreshEnable(false);
			showToast(msg);
		} catch (Exception e) {
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TaggedMessage msg) {
		// Type 10103 reloads the model-53 banners; the list changes only when the next first-page
		// reply arrives.
		if (msg.getType() == 10103) {
			handleBanners(getBannersByModel(53));
		}
	}


	@Override
	public void onResult2(int id, Object... params) {
		try {
			// Runs for every reply id: it stops the spinner and pull indicators and turns
			// pull-refresh and load-more back on.
			cdd_run.stopAnimation();
			mAbPullListView.stopRefresh();
			mAbPullListView.stopLoadMore();
			mAbPullListView.setPullRefreshEnable(true);
			mAbPullListView.setPullLoadEnable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (id == 150101) {
			boolean firstFlag = false;
			// Captured before the reply can overwrite pageIndex, so only a first page triggers
			// showResults.
			if (pageIndex.equals("1")) {
				//first one page loading
				firstFlag = true;
			}

			try {
				// An empty params[0] means success, with params[1] holding the model. A non-empty
				// value is the error text that is shown.
				String flag = (String) params[0];
				if (flag.length() == 0) {
					final ComJsonModel json = (ComJsonModel) params[1];

					Gson gson = new Gson();
					// Serializing getData() to JSON and parsing it again turns the generic payload
					// into a GetUserCouponAllBean.
					String ticketJson = gson.toJson(json.getData());
					couponResponse = gson.fromJson(ticketJson, GetUserCouponAllBean.class);

					// A missing body or list counts as an error (2), the same as a failed request.
					if (null == couponResponse || null == couponResponse.getList()) {
						loadResult = 2;
						showToast("数据获取失败150101,请返回重试");
					} else {
						// A first page is only classified here; its rows are added in
						// showResults once the banners are known.
						if (pageIndex.equals("1")) {
							if (couponResponse.getList().size() == 0) {
								loadResult = 3;
							} else {
								loadResult = 1;
							}
						} else {
							// A later page is appended at once. An empty page ends paging and
							// disables load-more, and pageIndex stays as it was.
							if (couponResponse.getList().size() > 0) {
								coupons.addAll(couponResponse.getList());
								pageIndex = couponResponse.getPageItem();
							} else {
								showToast("没有更多了");
								mAbPullListView.setPullLoadEnable(false);
							}
							adapter.notifyDataSetChanged();
						}
					}
				} else {
					loadResult = 2;
					showToast(flag);
				}
			} catch (Exception e) {
				loadResult = 2;
				showToast("数据获取失败150101,请返回重试");
				e.printStackTrace();
			}

			if (firstFlag) {
				showResults();
			}
		}
	}

	private void showResults() {

		try {
			// 券列表和广告都返回后再展示
			if (bannerResult == 0 || loadResult == 0) {
				return;
			}

			// Example: 10 server rows and 2 banner rows give 12 rows, with the banners last.
			if (loadResult == 1) {

				coupons.addAll(couponResponse.getList());
				//有效券有广告
				if (null != bannerCoupons && bannerCoupons.size() > 0) {
					coupons.addAll(bannerCoupons);
				}


				// The next load-more request uses the page marker from this reply.
				pageIndex = couponResponse.getPageItem();
				footerInfoView.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();

				if (couponResponse.getList().size() > 0 && coupons.size() < unlimitedIfZero(couponResponse.getCount())) {
					mAbPullListView.setPullLoadEnable(true);
				} else {
					mAbPullListView.setPullLoadEnable(true);
				}
			}

			// An empty first page shows banner rows when there are any (bannerResult 1). With none
			// (2 or 3) it shows the empty view, and load-more is turned off either way.
			if (loadResult == 3) {
				if (bannerResult == 1) {
					coupons.addAll(bannerCoupons);
				}

				if (bannerResult == 2 || bannerResult == 3) {
					updateEmptyState(true, couponResponse.isVip());
				}


				pageIndex = couponResponse.getPageItem();
				footerInfoView.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();

				mAbPullListView.setPullLoadEnable(false);
			}

			//异常
			if (loadResult == 2) {
				showError("数据获取失败150101,请返回重试");
			}

			// The first page has been shown; a later banner reload waits for the next first-page reply.
			loadResult = 0;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
