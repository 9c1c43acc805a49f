/*
 * Shows a store's activities from a StoreDetail2Bean passed in through routing. The activities go
 * into a single StroeDetail2Activity view, or the empty state is shown when the list is null or
 * empty.
 */
package com.lorvavio.cdd.ui.store;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.shop.R2;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2Activity;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.newbean.StoreDetail2Bean;

/**
 * Reached by the route path /store/activity in the m_shop group.
 */
@Route(path = "/store/activity", group = "m_shop")
public class StoreDetail2Activity extends AbsBackView {
	@BindView(R2.id.title_bar)
	TitleBar title_bar;
	@BindView(R2.id.ll_body)
	LinearLayout ll_body;
	@BindView(R2.id.empty_error_view)
	EmptyErrorView empty_error_view;
	/**
	 * Set by the injector from the storeDetail extra, and it must be non-null when onCreate reads
	 * its activities.
	 */
	@Autowired
	StoreDetail2Bean storeDetail = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_shop_activity);
		ButterKnife.bind(this);

		// Must come after ButterKnife.bind and before the storeDetail checks below, because those
		// checks read the injected field.
		ARouter.getInstance().inject(this);
		title_bar.setTitleText("店铺活动");
		// Sets up both the empty and the error messages and icons; only the empty state is ever
		// shown here.
		empty_error_view.setConfig("暂无店铺活动...", R.drawable.icon_voucher_error, null, "数据获取失败",
				R.drawable.icon_voucher_error, null);
		// Starts ll_body empty, so the only child it holds is the view added below.
		ll_body.removeAllViews();
		if (storeDetail.getShopActivities() != null && storeDetail.getShopActivities().size() > 0) {
			empty_error_view.hide();
			StroeDetail2Activity storeDetail2Activity = new StroeDetail2Activity(StoreDetail2Activity.this);
			// Passes the whole activity list, with 9999 as the second argument, and then hides the
			// widget's own title, since title_bar already shows one.
			storeDetail2Activity.setActivities(storeDetail.getShopActivities(), 9999);
			storeDetail2Activity.hideTitle();
			ll_body.addView(storeDetail2Activity);
		} else {
			empty_error_view.showEmpty();
		}

	}
}
