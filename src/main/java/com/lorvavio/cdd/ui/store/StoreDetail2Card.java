/*
 * Shows a store's member cards from a StoreDetail2Bean passed in through routing. It puts one
 * StroeDetail2VipCard view in the body when getBanners returns a non-empty list, and shows the
 * empty state otherwise.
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
import com.lorvavio.cdd.ui.store.widget.StroeDetail2VipCard;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.newbean.StoreDetail2Bean;

/**
 * Reached by the route path /store/card in the m_shop group.
 */
@Route(path = "/store/card", group = "m_shop")
public class StoreDetail2Card extends AbsBackView {
	@BindView(R2.id.title_bar)
	TitleBar title_bar;
	@BindView(R2.id.ll_body)
	LinearLayout ll_body;
	@BindView(R2.id.empty_error_view)
	EmptyErrorView empty_error_view;
	/**
	 * Set by the injector from the storeDetail extra, and it must be non-null when onCreate reads
	 * it.
	 */
	@Autowired
	StoreDetail2Bean storeDetail = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_shop_card);
		ButterKnife.bind(this);

		// Must come after ButterKnife.bind and before the checks below that read storeDetail.
		ARouter.getInstance().inject(this);
		title_bar.setTitleText("店铺会员卡");
		empty_error_view.setConfig("暂无店铺会员卡...", R.drawable.icon_voucher_error, null, "数据获取失败",
				R.drawable.icon_voucher_error, null);
		ll_body.removeAllViews();
		// The cards are read from getBanners; a null or empty list shows the empty state.
		if (storeDetail.getBanners() != null && storeDetail.getBanners().size() > 0) {
			empty_error_view.hide();
			StroeDetail2VipCard storeDetail2VipCard = new StroeDetail2VipCard(StoreDetail2Card.this);
			// Passes the whole list, with 9999 as the second argument, and hides the widget's own
			// title, since title_bar already shows one.
			storeDetail2VipCard.bindCards(storeDetail.getBanners(), 9999);
			storeDetail2VipCard.hideTitle();
			ll_body.addView(storeDetail2VipCard);
		} else {
			empty_error_view.showEmpty();
		}
	}
}
