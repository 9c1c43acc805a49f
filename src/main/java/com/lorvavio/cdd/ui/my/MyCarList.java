/*
 * Shows the user's cars in a list backed by a shared carList, loading them with a GET request. Its
 * reply (action 210204) fills the list, marks platinum plates as VIP, limits the add-car footer
 * button and stores the selected car's details in mmkv. Select and delete requests arrive as
 * TaggedMessage events of type 210205 and go out as a JSON POST. That POST's reply (210206) stores
 * a selected car id and broadcasts TaggedMessage 800001. Menu taps arrive as CarMenuClickEvent and
 * route to another screen. For remind type 1, they also record the remind title in carRed, which
 * is cached under MY_CAR_RED and read by the adapter.
 */
package com.lorvavio.cdd.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.lorvavio.cdd.ui.my.adapter.CarListAdapter;
import com.lorvavio.cdd.ui.my.event.CarMenuClickEvent;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.UserCarListBean;
import com.lorvavio.common.webapi.bean.rental.CarListBean;
import com.lorvavio.common.webapi.bean.rental.CarListRed;
import com.lorvavio.common.webapi.bean.rental.CarListRedIds;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under /my/car_list in group m_my, the same group this screen uses when
 * it routes to /my/car_edit.
 */
@Route(path = "/my/car_list", group = "m_my", extras = 1)
public class MyCarList extends AbsBackView implements ApiCallback {
	@BindView(R2.id.title_bar)
	TitleBar title_bar;

	@BindView(R2.id.mAbPullListView)
	AbPullListView mAbPullListView;

	@BindView(R2.id.cdd_run)
	CddRun cdd_run;

	@BindView(R2.id.empty_error_view)
	EmptyErrorView empty_error_view;

	//车辆的一些信息
	private CarListRed carRed;
	/**
	 * Final so that the adapter built in initListView keeps seeing the same instance; replies
	 * replace its contents with clear and addAll instead of assigning a new list.
	 */
	private final ArrayList<CarListBean> carList = new ArrayList<>();

	private CarListAdapter adapter;
	/**
	 * Car count at which the footer's add-car button is disabled: with 5, a reply of five or more
	 * cars disables it, and four or fewer enable it.
	 */
	private int pageSize = 5;
	private View footerView;
	/**
	 * Id of the car being selected, carried from the request in the TaggedMessage handler to its
	 * 210206 reply; 0 means a delete or no pending select.
	 */
	private int selectedCarId = 0;

	private Button newCarButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_car_list);
		// Views must be bound before anything below touches title_bar, empty_error_view or the
		// list.
		ButterKnife.bind(this);
		ARouter.getInstance().inject(this);

		title_bar.setTitleText("我的爱车");
		empty_error_view.setConfig("暂无车辆", R.drawable.icon_voucher_error,
				"添加车辆", "加载失败", R.drawable.icon_voucher_error, "");

		// Tapping the empty state opens the add-car screen; tapping the error state retries the
		// load.
		empty_error_view.setOnEmptyClickListener(v -> ARouter.getInstance().build("/my/car_edit", "m_my").navigation());

		empty_error_view.setOnErrorClickListener(v -> loadCars());

		try {
			// A missing, empty or unreadable cache entry, including a cached object of another
			// type that fails the cast, falls back to a one-entry default parsed from the JSON
			// literal, so carRed and its reds list are non-null before the adapter receives them.
			carRed = (CarListRed) App.getInstance().appInfo.getObject("MY_CAR_RED");
			if (carRed == null || carRed.getReds() == null || carRed.getReds().size() == 0)
				carRed = gson.fromJson("{\"reds\":[{\"id\":-299,\"names\":[\"4\"]}]}", CarListRed.class);
		} catch (Exception e) {
			carRed = gson.fromJson("{\"reds\":[{\"id\":-299,\"names\":[\"4\"]}]}", CarListRed.class);
		}

		// initListView creates the adapter, footer and button that the reply handler uses, so it
		// runs before the first load.
		initListView();
		loadCars();
	}

	private void loadCars() {
		cdd_run.startAnimation();
		// Action code 210204 tags the request; its result arrives in onResult2 under the same
		// code.
		App.getApiClient().get(this, "https://apiv8.carservice.example/api/user/@listUserCar", 210204, null);
	}

	private void initListView() {
		// Pull-to-refresh and load-more are both off and the listener below does nothing; the
		// whole list comes from a single request.
		mAbPullListView.setPullRefreshEnable(false);
		mAbPullListView.setPullLoadEnable(false);
		mAbPullListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
		mAbPullListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

		// The footer holds the add-car button, is added as not selectable, and stays hidden until
		// a reply contains at least one car.
		footerView = inflater.inflate(R.layout.my_car_list_listview_foot, null);
		mAbPullListView.addFooterView(footerView, null, false);

		this.newCarButton = (Button) footerView.findViewById(R.id.btn_new);

		footerView.setVisibility(View.GONE);
		newCarButton.setOnClickListener(v -> ARouter.getInstance().build("/my/car_edit", "m_my").navigation());

		// The adapter shares carRed, so red marks added in the CarMenuClickEvent handler show after
		// notifyDataSetChanged.
		adapter = new CarListAdapter(this, carList, R.layout.my_car_list_listview, carRed);
		mAbPullListView.setAdapter(adapter);
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
			}
		});
	}

	private void refresh() {
		loadCars();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TaggedMessage tm) {
		if (tm == null) {
			return;
		}

		// Only type 210205 is handled. A select re-marks the list locally before the server
		// answers, while a delete sends the same request with oper delete. For example, selecting
		// car 12 posts id 12 and oper select and leaves selectedCarId at 12 for the 210206 reply;
		// a delete leaves it at 0.
		if (tm.getType() == 210205) {
			if (tm.getText().equals("select") || tm.getText().equals("delete")) {
				if (tm.getText().equals("select"))
					selectCar(1, tm.getCount());
				App.getApiClient().postJson(this, "https://apiv8.carservice.example/api/user/@updateCarInfo",
						210206, null,
						gson.toJson(SortedParams.buildSortedMap("id", tm.getCount() + "", "oper", tm.getText())));
				selectedCarId = tm.getText().equals("select") ? tm.getCount() : 0;
			}
			if (tm.getText().equals("refresh"))
				refresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CarMenuClickEvent event) {
		if (event == null) {
			return;
		}
		// Link 43 opens /wz/main with the car's plate, frame number, engine number and city; any
		// other link goes through routeUrl.
		if (event.getRemind().getLink().equals("43")) {
			ARouter.getInstance()
					.build("/wz/main", "m_more")
					.withString("carNo", event.getCar().getPlateNo())
					.withString("frameNo", event.getCar().getFrameNo())
					.withString("engineNo", event.getCar().getEngineNo())
					.withString("city", event.getCar().getCity())
					.navigation();
		} else
			routeUrl(event.getRemind().getLink(), "");

		// Remind type 1 records its title as seen for this car. For car 7 and title T, an entry
		// {7, [A]} becomes {7, [A, T]} and is saved. If no entry for 7 exists, {7, [T]} is
		// appended and saved. If T is already present, nothing is saved. The lifetime argument
		// 6*30*24*60*60 evaluates to 15,552,000.
		if (event.getRemind().getRemindType() == 1) {
			boolean flag = false;
			for (int i = 0; i < carRed.getReds().size(); i++) {
				if (event.getCar().getId() == carRed.getReds().get(i).getId()) {
					for (String s : carRed.getReds().get(i).getNames()) {
						if (s.equals(event.getRemind().getTitle())) {
							flag = true;
						}
					}
					if (!flag) {
						carRed.getReds().get(i).getNames().add(event.getRemind().getTitle());
						App.getInstance().appInfo.put("MY_CAR_RED", carRed, 6 * 30 * 24 * 60 * 60);
					}
					// Set even when the title was already present, so a matched car never gets a
					// second entry.
					flag = true;
					break;
				}
			}
			if (!flag) {
				CarListRedIds carId = new CarListRedIds();
				carId.setId(event.getCar().getId());
				ArrayList<String> names = new ArrayList<>();
				names.add(event.getRemind().getTitle());
				carId.setNames(names);

				carRed.getReds().add(carId);
				App.getInstance().appInfo.put("MY_CAR_RED", carRed, 6 * 30 * 24 * 60 * 60);
			}
			// Runs for every type 1 remind, so the adapter redraws with the updated carRed it
			// shares.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Only type 1 does anything: the car with the given id becomes selected and all others
	 * unselected, and an id not in the list leaves none selected.
	 */
	private void selectCar(int type, int id) {
		// 车辆切换
		if (type == 1) {
			for (int i = 0; i < carList.size(); i++) {
				if (carList.get(i).getId() == id) {
					carList.get(i).setSelected(true);
				} else {
					carList.get(i).setSelected(false);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResult2(int action, Object... result) {
		try {
			// Loading indicators are stopped for both actions before the reply is examined; a
			// failure here is only logged.
			dismissLoading();
			cdd_run.stopAnimation();
		} catch (Exception e) {
			e.printStackTrace();
		}
		//异步网络请求回调方法
		switch (action) {
			case 210204:
				// result[0] is the error text, empty on success, and result[1] is the ComJsonModel
				// body; its data is serialized back to JSON and parsed again to get a
				// UserCarListBean.
				String error = (String) result[0];
				UserCarListBean carBeanList;
				try {
					if (error.length() != 0) {
						empty_error_view.showError();
						showToast(error);
						return;
					}
					ComJsonModel js = (ComJsonModel) result[1];
					Gson gson = new Gson();
					carBeanList = gson.fromJson(gson.toJson(js.getData()), UserCarListBean.class);
					if (carBeanList == null) {
						empty_error_view.showError();
						showToast("数据获取失败，请返回重试210204");
						return;
					}
					// An empty list shows the empty state, whose tap opens the add-car screen, and
					// hides both the list and the footer.
					if (carBeanList.getCarList().size() == 0) {
						empty_error_view.showEmpty();
						mAbPullListView.setVisibility(View.GONE);
						footerView.setVisibility(View.GONE);
						return;
					}
					empty_error_view.hide();
					mAbPullListView.setVisibility(View.VISIBLE);
					footerView.setVisibility(View.VISIBLE);

					//处理黑金用户.
					if (carBeanList.getPlatinumMemberPlatenos() != null && carBeanList.getPlatinumMemberPlatenos().length != 0) {
						for (int i = 0; i < carBeanList.getCarList().size(); i++) {
							for (String s : carBeanList.getPlatinumMemberPlatenos()) {
								if (carBeanList.getCarList().get(i).getPlateNo().toUpperCase().replace(" ", "").replace("•", "").equals(s.toUpperCase().replace(" ", "").replace("•", ""))) {
									carBeanList.getCarList().get(i).setVip(true);
									break;
								}
							}
						}
					}

					carList.clear();
					carList.addAll(carBeanList.getCarList());
					adapter.notifyDataSetChanged();

					if (carBeanList.getCarList().size() >= pageSize) {
						newCarButton.setEnabled(false);
					} else {
						newCarButton.setEnabled(true);
					}

					// The first selected car's id is stored as hasCarId; if none is selected, the
					// stored value is left unchanged.
					for (CarListBean carBean : carBeanList.getCarList()) {
						if (carBean.isSelected()) {
							mmkv.encode("hasCarId", carBean.getId());
							break;
						}
					}
				} catch (Exception e) {
					empty_error_view.showError();
					showToast("数据获取失败，请返回重试210204");
					return;
				}
				// Reached only when the list was parsed, since every failure above returns. A
				// failure while storing the selected car's plate, frame, engine, brand and city is
				// ignored, so the list already shown stays.
				try {
					for (int i = 0; i < carBeanList.getCarList().size(); i++) {
						if (carBeanList.getCarList().get(i).isSelected()) {
							mmkv.encode("mycar_number", carBeanList.getCarList().get(i).getPlateNo());
							mmkv.encode("mycar_chejia", carBeanList.getCarList().get(i).getFrameNo());
							mmkv.encode("mycar_fadongji", carBeanList.getCarList().get(i).getEngineNo());
							mmkv.encode("mycar_brand_id", carBeanList.getCarList().get(i).getBrandId());
							mmkv.encode("mycar_brand_name", carBeanList.getCarList().get(i).getBrandName());
							mmkv.encode("wz_plate_no", carBeanList.getCarList().get(i).getPlateNo());
							mmkv.encode("wz_frame_no", carBeanList.getCarList().get(i).getFrameNo());
							mmkv.encode("wz_engine_no", carBeanList.getCarList().get(i).getEngineNo());
							mmkv.encode("wz_city", carBeanList.getCarList().get(i).getCity());
							break;
						}
					}
				} catch (Exception e) {
				}
				break;
			case 210206:
				try {
					ComJsonModel js = (ComJsonModel) result[1];
					if (js == null) {
						showToast("数据获取失败，请返回重试210206");
						return;
					}
					// Code 1 is success. A pending select stores its car id as hasCarId, the
					// pending id is reset, and TaggedMessage 800001 is posted to the default
					// EventBus. Any other code shows the server message.
					if (js.getCode() == 1) {
						if (selectedCarId > 0) {
							mmkv.encode("hasCarId", selectedCarId);
						}
						selectedCarId = 0;
						EventBus.getDefault().post(new TaggedMessage(800001));
					} else {
						showToast(js.getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}
}
