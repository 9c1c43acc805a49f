/*
 * Shows one store's services of a chosen category in a pull-to-refresh list. onActivityCreated
 * reads the category code, store id and service id from the fragment arguments, picks a label for
 * the empty message, sets up the list and sends the first request. onResult2 receives the response
 * and fills the shared services list that the adapter draws from. Pull-to-refresh, the error
 * view's retry tap and two event types all go through reloadServices, which clears the list before
 * requesting again, and tapping a row opens the service detail route with that service's id.
 */
package com.lorvavio.cdd.ui.store;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorvavio.bean.wljson.ComJsonModel;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.shop.R2;
import com.lorvavio.cdd.ui.base.AbsFragmentView;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.util.MoneyUtil;
import com.lorvavio.common.webapi.bean.newbean.StoreServiceBean;
import com.lorvavio.common.webapi.bean.newbean.StoreServiceList;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门店服务列表
 */

public class StoreServiceFragment extends AbsFragmentView implements ApiCallback {
	@BindView(R2.id.empty)
	LinearLayout empty;
	@BindView(R2.id.empty_tv)
	TextView empty_tv;
	@BindView(R2.id.empty_error_view)
	EmptyErrorView empty_error_view;
	@BindView(R2.id.cdd_run)
	CddRun cdd_run;
	@BindView(R2.id.mAbPullListView)
	AbPullListView mAbPullListView;
	/**
	 * Category code from the arguments; it also selects the business type sent in the request and
	 * offsets the request code, so a response is accepted only if status is unchanged since the
	 * request.
	 */
	private int status = 0;
	private String entId = "0";
	private int serviceId = 0;
	private StoreServiceAdapter adapter;
	private View footerView;
	private Unbinder unbinder;
	private String categoryName = "";
	/**
	 * Backing data for the adapter; responses append to it, so every request must be preceded by a
	 * clear or rows would be duplicated.
	 */
	private ArrayList<StoreServiceList> services = new ArrayList<StoreServiceList>();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.store_service_fragment, container, false);
		// Kept so onDestroyView can release the bound views; after that the view fields are null.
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
		//注册View框架
		ButterKnife.bind(getActivity());
		ARouter.getInstance().inject(this);
		//获取传入参数（分类，门店id）
		status = getArguments().getInt("status");
		entId = getArguments().getString("entid");
		serviceId = getArguments().getInt("serviceId");
		// Maps each known category code to the label used in the empty-list message; code 2 and
		// any unlisted code keep the current label.
		switch (status) {
			case 0:
				categoryName = "洗车";
				break;

			case 1:
				categoryName = "美容";
				break;

			case 10:
				categoryName = "轮胎";
				break;

			case 2:
				break;

			case 3:
				categoryName = "油漆";
				break;

			case 4:
				categoryName = "维修";
				break;

			case 5:
				categoryName = "保养";
				break;

		}
		empty_error_view.setConfig("暂无数据", R.drawable.icon_voucher_error, null, "数据获取失败", R.drawable.icon_voucher_error, "");
		// Retrying from the error view restarts the loading animation and reloads; onResult2 stops
		// the animation again.
		empty_error_view.setOnErrorClickListener(view -> {
			cdd_run.startAnimation();
			reloadServices();
		});
		//初始化列表
		services.clear();
		initListView();
		//获取服务
		requestServices();
	}

	/**
	 * 请求门店服务列表
	 */
	private void requestServices() {
		// Code -1 sends an empty business type and any other code is sent as its decimal text; the
		// request code is status plus 500005 either way, so status 4 gives 500009 and -1 gives
		// 500004.
		if (status == -1) {
			App.getApiClient().get(StoreServiceFragment.this, "https://apiv8.service.example/api/micro-ent/@getEnterpriseServices", status + 500005, SortedParams
					.buildSortedMap("entId", entId, "businessTypeId", ""));
		} else {
			App.getApiClient().get(StoreServiceFragment.this, "https://apiv8.service.example/api/micro-ent/@getEnterpriseServices", status + 500005, SortedParams
					.buildSortedMap("entId", entId, "businessTypeId", status + ""));
		}
	}


	private void initListView() {
		mAbPullListView.setPullRefreshEnable(true);
		// Only pull-to-refresh is enabled; paging is turned off, so rows come only from a fresh
		// request.
		mAbPullListView.setPullLoadEnable(false);
		footerView = inflater.inflate(R.layout.store_service_fragment_listview_foot, null);
		// The footer is added as not selectable, so taps on it do not reach the item click
		// listener.
		mAbPullListView.addFooterView(footerView, null, false);
		adapter = new StoreServiceAdapter();
		mAbPullListView.setAdapter(adapter);
		mAbPullListView.getHeaderView()
				.setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		mAbPullListView.getFooterView()
				.setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		// Row positions are offset by one from services indexes, so tapping position 1 opens the
		// service at index 0.
		mAbPullListView.setOnItemClickListener((parent, view, position, id) -> ARouter.getInstance()
				.build("/store/service_detail", "m_shop")
				.withInt("serviceId", services.get(position - 1).getId())
				.navigation());

		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {
				reloadServices();
			}

			@Override
			public void onLoadMore() {

			}
		});
	}

	/**
	 * Re-enables pull-to-refresh, which showError turns off, then clears the rows and hides the
	 * empty message before requesting, so the response fills an empty list.
	 */
	private void reloadServices() {
		mAbPullListView.setPullRefreshEnable(true);
		services.clear();
		adapter.notifyDataSetChanged();
		empty.setVisibility(View.GONE);
		requestServices();
	}

	/**************************************************
	 *
	 *  List
	 *
	 **************************************************/
	private class StoreServiceAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return services.size();
		}

		@Override
		public Object getItem(int position) {
			return services.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled: a new row is inflated and its holder stored as the tag only when
			// none is passed in, and the holder is read back from the tag in both cases.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.store_service_fragment_listview, null);
				holder = new ViewHolder();
				holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
				holder.oldPriceView = (TextView) convertView.findViewById(R.id.old_price);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
				holder.infoView = (TextView) convertView.findViewById(R.id.tv_info);
				convertView.setTag(holder);
			}
			holder = (ViewHolder) convertView.getTag();
			StoreServiceList item = services.get(position);
			//价格
			if (item.getVipPrice() < 0) {
				holder.priceView.setText("到店询价");
				holder.oldPriceView.setText("");
			} else {
				holder.priceView.setText("￥" + MoneyUtil.format(item.getVipPrice()));
				holder.oldPriceView.setText("￥" + MoneyUtil.format(item.getOriginPrice()));
				holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			}
			//服务名称
			holder.nameView.setText(item.getName());
			//服务描述
			if (!StringUtils.isEmpty(item.getDescription())) {
				holder.infoView.setText(item.getDescription());
				holder.infoView.setVisibility(View.VISIBLE);
			} else {
				holder.infoView.setVisibility(View.GONE);
			}

			holder.item = item;
			return convertView;
		}
	}

	static class ViewHolder {
		TextView priceView;
		TextView oldPriceView;
		TextView nameView;
		TextView infoView;
		StoreServiceList item;
	}

	/**************************************************
	 *
	 *  Event
	 *
	 **************************************************/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TaggedMessage tmsg) {
		// Type 160006 reloads after two seconds, and the check inside skips the reload if the view
		// was destroyed meanwhile, since unbinding nulls mAbPullListView; type 190302 reloads at
		// once; other types are ignored.
		if (tmsg != null) {
			switch (tmsg.getType()) {
				case 160006:
					ThreadUtil.postDelayed("", new Runnable() {
						@Override
						public void run() {
							if (mAbPullListView != null) {
								reloadServices();
							}
						}
					}, 2000L);
					break;
				case 190302:
					reloadServices();
					break;
			}
		}
	}

	/**
	 * With pull-to-refresh off, the error view's retry tap is the way to reload.
	 */
	private void showError(String error) {
		empty_error_view.showError();
		mAbPullListView.setPullRefreshEnable(false);
		showToast(error);
	}

	/**************************************************
	 *
	 *  Api
	 *
	 **************************************************/
	@Override
	public void onResult2(int reqCode, Object... objs) {
		// The view calls are wrapped so a response arriving after the view was destroyed, when
		// these fields are null, does not stop the result handling below.
		try {
			cdd_run.stopAnimation();
			mAbPullListView.stopRefresh();
			mAbPullListView.stopLoadMore();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Responses for other request codes, including ones sent under a previous status, are
		// ignored.
		if (reqCode == status + 500005) {
			try {
				// objs[0] holds the error text, empty on success, and objs[1] the parsed response;
				// the data part is written back to JSON and read as StoreServiceBean to get a
				// typed object.
				String error = (String) objs[0];
				if (error.length() == 0) {
					ComJsonModel model = (ComJsonModel) objs[1];
					Gson gson = new Gson();
					StoreServiceBean bean = gson
							.fromJson(gson.toJson(model.getData()), StoreServiceBean.class);
					if (bean != null) {
						int ticketId = bean.getTicketId();
						empty_error_view.hide();
						// An empty service list shows the message built from the category label
						// and hides the list; otherwise rows are appended and the adapter
						// refreshed.
						if (bean.getServices().size() == 0) {
							empty.setVisibility(View.VISIBLE);
							mAbPullListView.setVisibility(View.GONE);
							empty_tv.setText(categoryName + "服务产品与价格请详询商户");
						} else {
							empty.setVisibility(View.GONE);
							mAbPullListView.setVisibility(View.VISIBLE);
							services.addAll(bean.getServices());
							adapter.notifyDataSetChanged();
						}
					} else {
						showError("数据获取失败，请返回重试500005");
					}
				} else {
					showError(error);
				}
			} catch (Exception e) {
				printMessage("数据获取失败，请返回重试500005");
			}
		}
	}

}
