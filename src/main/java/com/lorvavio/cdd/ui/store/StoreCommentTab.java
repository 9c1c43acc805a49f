/*
 * Shows a store's comments as four sliding tabs, each a StoreCommentFragment for the same entId
 * and serviceId but a different startype from 0 to 3. onCreate binds views, injects routed extras,
 * builds the fragments and titles in matching order and passes both lists to AbSlidingTabView.
 * onEventMainThread later rewrites one tab title with a value from a TaggedMessage, edits the
 * shared tabTitles list in place and pushes it back to the tab view. Title indices must therefore
 * stay aligned with fragment positions.
 */
package com.lorvavio.cdd.ui.store;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.sliding.AbSlidingTabView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.shop.R2;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/store/comment_tab", group = "m_shop")
public class StoreCommentTab extends AbsView {

	private static final String tag = "StoreCommentTab";
	@BindView(R2.id.title_bar)
	TitleBar title_bar;
	@BindView(R2.id.mAbSlidingTabView)
	AbSlidingTabView mAbSlidingTabView;

	/**
	 * Index of the page shown first; 0 opens the 全部 tab.
	 */
	private int selectedIndex = 0;

	/**
	 * Kept as a field so the event handler can replace entries by index; entry i labels
	 * fragments.get(i).
	 */
	private List<String> tabTitles = new ArrayList<>();

	/**
	 * Filled from intent extras by the generated injector during onCreate; stays 0 if the extra is
	 * absent.
	 */
	@Autowired
	int entId = 0;
	@Autowired
	int serviceId = 0;
	@Autowired
	String title = "全部评论";
	private Fragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tips_tab);
		ButterKnife.bind(this);
		// Runs before title_bar.setTitleText, so a routed title replaces the default before it is
		// displayed.
		ARouter.getInstance().inject(this);
		title_bar.setTitleText(title);

		StoreCommentFragment storeCommentFragment0 = new StoreCommentFragment();
		StoreCommentFragment storeCommentFragment1 = new StoreCommentFragment();
		StoreCommentFragment storeCommentFragment2 = new StoreCommentFragment();
		StoreCommentFragment storeCommentFragment3 = new StoreCommentFragment();

		Bundle bundle0 = new Bundle();
		// startype values 0 to 3 match tab indices 0 to 3, and the event handler relies on this
		// when it picks which title to change.
		bundle0.putInt("startype", 0);
		bundle0.putInt("entId", entId);
		bundle0.putInt("serviceId", serviceId);
		storeCommentFragment0.setArguments(bundle0);

		Bundle bundle1 = new Bundle();
		bundle1.putInt("startype", 1);
		bundle1.putInt("entId", entId);
		bundle1.putInt("serviceId", serviceId);
		storeCommentFragment1.setArguments(bundle1);

		Bundle bundle2 = new Bundle();
		bundle2.putInt("startype", 2);
		bundle2.putInt("entId", entId);
		bundle2.putInt("serviceId", serviceId);
		storeCommentFragment2.setArguments(bundle2);

		Bundle bundle3 = new Bundle();
		bundle3.putInt("startype", 3);
		bundle3.putInt("entId", entId);
		bundle3.putInt("serviceId", serviceId);
		storeCommentFragment3.setArguments(bundle3);

		final List<Fragment> fragments = new ArrayList<>();
		fragments.add(storeCommentFragment0);
		fragments.add(storeCommentFragment1);
		fragments.add(storeCommentFragment2);
		fragments.add(storeCommentFragment3);
		tabTitles.add("全部");
		tabTitles.add("好评");
		tabTitles.add("中评");
		tabTitles.add("差评");

		mAbSlidingTabView.setTabTextColor(Color.parseColor("#666666"));
		mAbSlidingTabView.setTabTextSize(14);
		mAbSlidingTabView.setTabSelectColor(Color.rgb(255, 145, 0));
		mAbSlidingTabView.setTabBackgroundResource(R.drawable.tips_tab_bg);
		mAbSlidingTabView.setTabLayoutBackgroundResource(R.drawable.slide_top);
		// Titles and fragments are paired by position, so both lists must hold the same number of
		// items in the same order.
		mAbSlidingTabView.addItemViews(tabTitles, fragments);
		mAbSlidingTabView.setTabPadding(20, 8, 20, 8);

		mAbSlidingTabView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Updated on each page selection; fragments is final so the anonymous listener can
				// capture it.
				currentFragment = fragments.get(position);
			}

			@Override
			public void onPageScrolled(int position, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				LogUtil.debug(tag, "state:" + state);
			}

		});
		mAbSlidingTabView.setCurrentItem(selectedIndex);

	}

	/**
	 * Delivered on the main thread, so the tab view can be changed here directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TaggedMessage event) {
		// 190207: comment count for one of the tabs
		if (event != null && event.getType() == 190207) {
			// getCount selects the tab index. A count of 0 returns before setTab; a value above 3
			// matches no case but still calls setTab with the titles unchanged.
			switch (event.getCount()) {
			case 0:
				return;
			case 1: // 好评
				// Removing and then adding at the same index replaces the title and keeps the size
				// at four, so repeated events overwrite the label instead of appending to it. For
				// example, count 2 with text "5" turns index 2 into 中评(5).
				tabTitles.remove(1);
				tabTitles.add(1, "好评(" + event.getText() + ")");
				break;
			case 2:// 中评
				tabTitles.remove(2);
				tabTitles.add(2, "中评(" + event.getText() + ")");
				break;
			case 3:// 差评
				tabTitles.remove(3);
				tabTitles.add(3, "差评(" + event.getText() + ")");
				break;
			}
			// Sends the whole edited list back so the visible tab labels match tabTitles.
			mAbSlidingTabView.setTab(tabTitles);
		}
	}
}
