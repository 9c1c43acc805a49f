/*
 * Builds a sliding tab screen of a store's services. Routing injects the opening parameters, and
 * one StoreServiceFragment is created per service type, each given the type as "status" together
 * with the store and service ids. The tab whose type equals id is opened first; when nothing
 * matches, the first tab opens.
 */
package com.lorvavio.cdd.ui.store;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ab.view.sliding.AbSlidingTabView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Service tabs of one store, as StoreCommentTab hosts StoreCommentFragment: one
 * StoreServiceFragment per business type (dataList ids, nameList titles, same order), opened on
 * the type whose id is "id"; a store without types gets one tab of all services (status -1).
 */
@Route(path = "/store/service_tab", group = "m_shop")
public class StoreServiceTab extends AbsView {

	/**
	 * Each default below stays in effect when the routed intent lacks that extra.
	 */
	@Autowired
	String title = "商户服务";
	@Autowired
	int id = 0;
	@Autowired
	int serviceId = 0;
	@Autowired
	String entId = "0";
	/**
	 * dataList and nameList are only filled when a SerializationService is registered; otherwise
	 * they stay null.
	 */
	@Autowired
	ArrayList<Integer> dataList = null;
	@Autowired
	ArrayList<String> nameList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips_tab);
		// Injection must run before the fields are read below. Running it after setContentView
		// means the title bar exists when the title is applied.
		ARouter.getInstance().inject(this);
		TitleBar title_bar = (TitleBar) findViewById(R.id.title_bar);
		AbSlidingTabView mAbSlidingTabView = (AbSlidingTabView) findViewById(R.id.mAbSlidingTabView);
		title_bar.setTitleText(title);

		List<Integer> types = new ArrayList<>();
		List<String> tabTitles = new ArrayList<>();
		// Both lists must be present and dataList must be non-empty; otherwise a single tab with
		// status -1 is used. Titles are taken from nameList in the same order as the types.
		if (dataList != null && nameList != null && dataList.size() > 0) {
			types.addAll(dataList);
			tabTitles.addAll(nameList);
		} else {
			types.add(-1);
			tabTitles.add("全部");
		}
		List<Fragment> fragments = new ArrayList<>();
		int selectedIndex = 0;
		for (int i = 0; i < types.size(); i++) {
			// Each fragment gets its own arguments. The store id is passed under the key "entid",
			// in lowercase, unlike the field name.
			Bundle bundle = new Bundle();
			bundle.putInt("status", types.get(i));
			bundle.putString("entid", entId);
			bundle.putInt("serviceId", serviceId);
			StoreServiceFragment fragment = new StoreServiceFragment();
			fragment.setArguments(bundle);
			fragments.add(fragment);
			// Picks the tab to open. For types [3, 5, 8] and id 5, selectedIndex is 1. With no
			// match it stays 0, and in the fallback case, -1 never equals the default id 0.
			if (types.get(i) == id) {
				selectedIndex = i;
			}
		}

		mAbSlidingTabView.setTabTextColor(Color.parseColor("#666666"));
		mAbSlidingTabView.setTabTextSize(14);
		mAbSlidingTabView.setTabSelectColor(Color.rgb(255, 145, 0));
		mAbSlidingTabView.setTabBackgroundResource(R.drawable.tips_tab_bg);
		mAbSlidingTabView.setTabLayoutBackgroundResource(R.drawable.slide_top);
		// The tabs must be added before setCurrentItem, or there is no item to select.
		mAbSlidingTabView.addItemViews(tabTitles, fragments);
		mAbSlidingTabView.setTabPadding(20, 8, 20, 8);
		mAbSlidingTabView.setCurrentItem(selectedIndex);
	}
}
