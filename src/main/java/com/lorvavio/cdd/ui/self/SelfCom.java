/*
 * Shows a paged list of nearby shops for the current location and opens a store, web or payment
 * page when a row is tapped. onCreate binds the views, injects the intent extras, sets up the list
 * and requests page one through loadShops. Each answer comes back through onResult2, which appends
 * to comList and updates the footer and empty state. Pull-to-refresh and retry clicks post a
 * location request on the event bus, and onEventMainThread decides from the reply whether to
 * reload. A handler loop redraws the list every refreshInterval milliseconds until onDestroy stops
 * it.
 */
package com.lorvavio.cdd.ui.self;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.shop.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.self.adapter.SelfComAdapter;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.newbean.ComSelfBean;
import com.lorvavio.common.webapi.bean.newbean.ComSelfList;
import com.lorvavio.event.CodeEvent;
import com.lorvavio.event.ConfigEvent;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.UrlConfig;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/setting/self_com", group = "m_shop")
public class SelfCom extends AbsBackView implements ApiCallback{
	@BindView(R2.id.title_bar) TitleBar title_bar;
	@BindView(R2.id.mAbPullListView) AbPullListView mAbPullListView;
	@BindView(R2.id.empty_error_view) EmptyErrorView empty_error_view;
	@BindView(R2.id.cdd_run) CddRun cdd_run;
	
	private LatLng location;
	private View footerView;
	private TextView footerStatus;
	/**
	 * The adapter holds this same list, so pages are appended or cleared in place and then
	 * followed by notifyDataSetChanged.
	 */
	private final ArrayList<ComSelfList> comList = new ArrayList<>();
	private SelfComAdapter adapter = null;
	/**
	 * Page number sent to the server. It starts at 1, onLoadMore increments it, and refresh resets
	 * it.
	 */
	private int pageIndex = 1;
	/**
	 * Set by the empty/error retry clicks. It makes the next successful location event reload
	 * unconditionally instead of checking distance.
	 */
	private boolean refreshFromError = false;
	
	@Autowired String title = "商户列表";
	@Autowired String keyWord = "";
	@Autowired int type = 1; //1:进入门店 2:闪电买单
	@Autowired int ticketId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.self_com);
		// bind must come before any use of the views, and inject must come before setTitleText so
		// that a title passed in the intent is shown.
		ButterKnife.bind(this);
		ARouter.getInstance().inject(this);
		title_bar.setTitleText(title);
		empty_error_view.setConfig("服务商户还在挖掘中...", R.drawable.icon_voucher_error
				, "点击重新获取定位 >", "数据获取失败", R.drawable.icon_voucher_error, "");
		empty_error_view.setOnEmptyClickListener(view -> {
			cdd_run.startAnimation();
			refreshFromError = true; //定位失败重试
			// Location retries go through the event bus. The result comes back as a ConfigEvent
			// with request type 9000020, handled in onEventMainThread.
			if(app.isNetworkAvailable()) EventBus.getDefault().post(new CodeEvent(9000020, 1));
			else {
				// With no network, no location request is posted, so the spinner started above is
				// stopped here.
				showToast("网络错误");
				cdd_run.stopAnimation();
			}
		});
		// The error view's retry behaves exactly like the empty view's retry.
		empty_error_view.setOnErrorClickListener(view -> {
			cdd_run.startAnimation();
			refreshFromError = true; //定位失败重试
			if(app.isNetworkAvailable()) EventBus.getDefault().post(new CodeEvent(9000020, 1));
			else {
				showToast("网络错误");
				cdd_run.stopAnimation();
			}
		});

		// 启动进度条，开始加载列表
		cdd_run.startAnimation();
		// initListView must run before loadShops, because onResult2 needs the adapter and
		// footerStatus.
		initListView();
		loadShops();
	}

	private void loadShops() {
		// With no settings or no city, no request is sent, and the empty state with the location
		// retry is shown instead.
		if (null == app.getSettings() || StringUtils.isEmpty(app.getBaiduCity())) {
			cdd_run.stopAnimation();
			showEmptyState(true, true);
			return;
		}

		String selected = "";
		// type 2 sends "bill" as ignoreEntPjIds. Every other type sends an empty string.
		if (type == 2) selected = "bill";
		// Remembers the coordinates used for this request, so onEventMainThread can measure how
		// far the user has moved since.
		location = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
		// 50107 is the request code that onResult2 checks to recognise this reply. The page size
		// is fixed at 10.
		App.getApiClient().get(
				SelfCom.this,
				"https://api.carwash.example/api/micro-ent/@getNearEnterpriseForAll"
				, 50107
				, SortedParams.buildSortedMap(
						"pageIndex", pageIndex + ""
						, "keyWord", keyWord
						, "ticketId", ticketId + ""
						, "limit", "10"
						, "ignoreEntPjIds", selected));
	}

	private void initListView(){
		// 设置可以刷新(true)或者禁止刷新(false)
		mAbPullListView.setPullRefreshEnable(true);
		// 设置可以加载更多(true)或者禁止加载更多(false)
		mAbPullListView.setPullLoadEnable(true);
		// 添加页脚视图
		footerView = inflater.inflate(R.layout.com_self_listview_foot, null);
		// The footer is added before setAdapter, which older ListView versions require for
		// footers.
		mAbPullListView.addFooterView(footerView, null, true);
		footerStatus = (TextView) footerView.findViewById(R.id.tv_status);
		footerStatus.setVisibility(View.GONE);
		// 使用自定义的Adapter
		adapter = new SelfComAdapter(this, comList, R.layout.self_com_listview);
		mAbPullListView.setAdapter(adapter);
		// 设置进度条
		mAbPullListView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		//发送消息,开始计时器
		handler.postDelayed(refreshTask, refreshInterval);
		// 设置item点击事件
		mAbPullListView.setOnItemClickListener((parent, itemView, position, id) -> {
			// The row data is the tag on the tv_name TextView. The footer and the header have no
			// tv_name, so taps on them return early.
			ComSelfList item = new ComSelfList();
			if (itemView instanceof TextView) {
				item = (ComSelfList) itemView.getTag();
			} else {
				TextView listText = (TextView) itemView.findViewById(R.id.tv_name);
				if (listText == null) return;
				item = (ComSelfList) listText.getTag();
			}
			if (item == null) return;

			// A non-empty auto wash link takes precedence and opens the web page whatever the
			// value of type.
			if (!StringUtils.isEmpty(item.getAutoWashLink())) {
				ARouter.getInstance().build("/web/main", "m_main")
						.withString("defaultUrl", item.getAutoWashLink())
						.navigation();
				return;
			}

			// type 1 opens the store page and type 2 opens the payment page. Any other type does
			// nothing on tap.
			if (type == 1) {
				ARouter.getInstance().build("/store/main", "m_shop")
						.withString("entId", item.getEID() + "")
						.withInt("fromType", 6)
						.navigation();
			}
			if (type == 2) {
				// A payment needs a positive EID. Otherwise only a toast is shown.
				if (item.getEID() > 0) {
					String entid = item.getEID() + "";
					int urltype = new UrlConfig(SelfCom.this).getCddUrlType();
					final String service;
					// The service id depends only on whether getCddUrlType returns 3.
					if (urltype == 3) {
						service = "100001052";
					}
					else service = "100001032";

					ARouter.getInstance().build("/pay/main", "m_main")
							.withInt("type", 2)
							.withString("title", "闪电买单")
							.withString("serviceid", service)
							.withString("entid", entid)
							.navigation();
				} else {
					showToast("参数错误，请返回重试");
				}
			}
		});
		// 设置监听器
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener(){
			@Override
			public void onRefresh() { //刷新
				// A pull refresh does not reload directly. It asks for a fresh location, and
				// onEventMainThread decides whether the list reloads.
				EventBus.getDefault().post(new CodeEvent(9000020, 1));
			}
			@Override
			public void onLoadMore() { //加载更多
				pageIndex++;
				loadShops();
				footerStatus.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * Re-enables the pull actions that the empty and error states turn off. It clears and redraws
	 * the list before requesting page 1, so stale rows vanish while loading.
	 */
	private void refresh() {
		mAbPullListView.setPullLoadEnable(true);
		mAbPullListView.setPullRefreshEnable(true);
		pageIndex = 1;
		comList.clear();
		adapter.notifyDataSetChanged();
		loadShops();
	}

	/**
	 * Both empty variants turn off pull refresh and load more. They come back only through
	 * refresh or a page that has more results.
	 */
	private void showEmptyState(boolean visiable, boolean retry) {
		if(visiable) {
			mAbPullListView.setPullLoadEnable(false);
			mAbPullListView.setPullRefreshEnable(false);
			if (retry) empty_error_view.setEmptyConfig("定位失败，无法获取附近商户", R.drawable.icon_voucher_error
					, "点击重新获取定位 >", null);
			else empty_error_view.setEmptyConfig("服务商户还在挖掘中...", R.drawable.icon_voucher_error, null, null);
		} else {
			empty_error_view.hide();
		}
	}

	/**
	 * Shows the error view and turns off both pull actions until a later refresh turns them back
	 * on.
	 */
	private void showLoadError(String ps) {
		empty_error_view.showError();
		mAbPullListView.setPullLoadEnable(false);
		mAbPullListView.setPullRefreshEnable(false);
		showToast(ps);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ConfigEvent e) {
		// Only location events, marked by request type 9000020, matter here. An empty location means
		// locating failed.
		if (e == null || e.getRequestType() != 9000020) return;
		//定位成功
		if(!StringUtils.isEmpty(e.getLocation().getAddStr())) {
			// A successful location always hides the empty state, even before any reload.
			showEmptyState(false, false);
			if(refreshFromError) {
				refreshFromError = false;
				refresh();
			} else {
				// For example, if the last request used a point 35 m from the current settings,
				// the list reloads, while 10 m only ends the pull animation. With no earlier
				// request, location is null and the list always reloads.
				double distance = 0;
				if (location != null && app.getSettings() != null) {
					LatLng latLng = new LatLng(app.getSettings().getLat(), app.getSettings().getLon());
					distance = DistanceUtil.getDistance(location, latLng);
				}
				//距离变化超过20米，重新即刻刷新
				if (Math.abs(distance) > 20 || location == null) refresh();
				else mAbPullListView.stopRefresh();
			}
		} else {
			showLocationFailure();
			showToast("定位信息更新失败：" + e.getLocType());
			cdd_run.stopAnimation();
			showEmptyState(true, true);
		}
	}
	
	@Override
	public void onResult2(int what, Object... objArray) {
		// The loading indicators are stopped for every callback, whatever its code, before the
		// result is examined.
		try {
			cdd_run.stopAnimation();
			mAbPullListView.stopRefresh();
			mAbPullListView.stopLoadMore();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

		if(what == 50107) {
			try {
				// objArray[0] is a status string. Empty means success and objArray[1] holds the
				// model; any other text is shown as the error.
				String status = (String)objArray[0];
				if(status.length() == 0) {
					ComJsonModel json = (ComJsonModel)objArray[1];
					Gson gson = new Gson();
					// Round-tripping through Gson turns the untyped data into a ComSelfBean.
					ComSelfBean info = gson.fromJson(gson.toJson(json.getData()), ComSelfBean.class);
					if(info == null || info.getList() == null) {
						showLoadError("数据获取失败50107,请返回重试");
						return;
					}
					// Example: count 23 with pages of 10. After page 2 comList has 20, which is
					// below 23, so load more stays on. Page 3 adds 3, reaching 23, so it turns
					// off. An empty page also turns it off.
					if(info.getList().size() > 0) comList.addAll(info.getList());
					if (comList.size() == 0 ) {
						showEmptyState(true, false);
					} else {
						showEmptyState(false, false);
						footerStatus.setVisibility(View.VISIBLE);
						if (info.getList().size() > 0 && comList.size() < info.getCount()) {
							mAbPullListView.setPullLoadEnable(true);
							footerStatus.setText("上滑加载更多");
						} else {
							mAbPullListView.setPullLoadEnable(false);
							footerStatus.setText("没有更多了哦");
						}
					}
					adapter.notifyDataSetChanged();
				} else {
					showLoadError(status);
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
				showLoadError("数据获取失败50107,请返回重试");
			}
		}
	}

	public boolean stopped = false;//定时器 - 定时刷新列表
	/**
	 * Delay in milliseconds between list redraws, used both for the first post in initListView and
	 * for every re-post.
	 */
	int refreshInterval=4000;
	Handler handler=new Handler();
	/**
	 * Each run increments adapter.refreshCount, redraws the list and schedules itself again, until
	 * stopped is true.
	 */
	Runnable refreshTask=new Runnable() {
		@Override
		public void run() {
			if (!stopped) {
				adapter.refreshCount ++;
				adapter.notifyDataSetChanged();
				//进行下一次任务调度，从当前调度开始经过refreshInterval毫秒后进行下次调度
				handler.postDelayed(this, refreshInterval);
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Setting stopped and removing the pending callback both prevent any tick from running
		// after the activity is destroyed.
		stopped = true;
		handler.removeCallbacks(refreshTask);
		super.onDestroy();
	}
}
