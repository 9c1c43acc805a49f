/*
 * Shows a two-tab screen that holds two TicketFragment pages, told apart only by their "status"
 * argument ("1" for the 已使用 tab, "2" for the 已失效 tab). onCreate binds the views and lets ARouter
 * fill position from the intent. It then styles the sliding tab view, attaches the pages and
 * selects the tab at position. A page listener keeps currentFragment pointing at the page the user
 * last selected.
 */
package com.lorvavio.cdd.ui.ticket;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.sliding.AbSlidingTabView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ticket/main", group = "m_my", extras = 1)
public class TicketTab extends AbsView {

	private static final String TAG = "TicketTab";

	@BindView(R.id.title_bar)
	TitleBar title_bar;
	@BindView(R.id.mAbSlidingTabView)
	AbSlidingTabView mAbSlidingTabView;

	/**
	 * Index of the tab shown first: 0 opens the status "1" page and 1 opens the status "2" page.
	 */
	@Autowired
	int position = 0;

	private Fragment currentFragment;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips_tab);
		// Must follow setContentView, because the binding looks the views up under the window's
		// decor view.
		ButterKnife.bind(this);
		// Must run before setCurrentItem at the end, or position would still hold the default 0.
		ARouter.getInstance().inject(this);

		title_bar.setTitleText("服务券");

		/**
		 * 服务券
		 */
		TicketFragment used = new TicketFragment();//已使用
		TicketFragment unuse = new TicketFragment(); //已失效

		// Each fragment learns which coupons it lists only through this "status" string argument.
		Bundle usedBundle = new Bundle();
		usedBundle.putString("status", "1");
		used.setArguments(usedBundle);

		Bundle unuseBundle = new Bundle();
		unuseBundle.putString("status", "2");
		unuse.setArguments(unuseBundle);

		// fragments and tabTexts are parallel lists, so entry i of tabTexts labels entry i of
		// fragments.
		final List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(used);
		fragments.add(unuse);

		List<String> tabTexts = new ArrayList<String>();
		tabTexts.add("已使用");
		tabTexts.add("已失效");

		// 选项卡的文字颜色
		mAbSlidingTabView.setTabTextColor(Color.parseColor("#666666"));
		// 选项卡的字体大小
		mAbSlidingTabView.setTabTextSize(14);
		mAbSlidingTabView.setTabSelectColor(Color.rgb(255, 145, 0));
		// 滑动条的图片
		mAbSlidingTabView.setTabBackgroundResource(R.drawable.tips_tab_bg);
		mAbSlidingTabView.setTabLayoutBackgroundResource(R.drawable.slide_top);
		mAbSlidingTabView.addItemViews(tabTexts, fragments);
		mAbSlidingTabView.setTabPadding(20, 8, 20, 8);

		mAbSlidingTabView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The page index maps straight into fragments, because the pages were added in tab
				// order.
				currentFragment = fragments.get(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				LogUtil.debug(TAG, "state:" + arg0);
			}
		});

		mAbSlidingTabView.setCurrentItem(position);
	}
}
