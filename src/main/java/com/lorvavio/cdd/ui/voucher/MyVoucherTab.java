/*
 * Hosts a titled screen with two sliding tabs, "used" and "expired". Each tab is a
 * MyVoucherFragment given a different status argument, and the screen opens on the tab index
 * injected by ARouter. Tab titles and fragments are handed to the sliding view as parallel lists.
 */
package com.lorvavio.cdd.ui.voucher;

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
import com.lorvavio.cdd.my.R2;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/** 
 * @ClassName: MyVoucherTab 
 */
@Route(path = "/voucher/main", group = "m_my", extras = 1)
public class MyVoucherTab extends AbsView {

    private final static String TAG = MyVoucherTab.class.getSimpleName();

    @Autowired
    int position = 0;

    @BindView(R2.id.title_bar)
    TitleBar title_bar;
    @BindView(R2.id.mAbSlidingTabView)
    AbSlidingTabView mAbSlidingTabView;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tips_tab);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("我的代金券");

        // fragment列表
        final MyVoucherFragment f1 = new MyVoucherFragment();
        final MyVoucherFragment f2 = new MyVoucherFragment();

        // The two fragments differ only in the status argument: 101 for the first and 102 for the
        // second.
        Bundle b1 = new Bundle();
        b1.putString("status", "101");
        f1.setArguments(b1);
        Bundle b2 = new Bundle();
        b2.putString("status", "102");
        f2.setArguments(b2);
        // Fragments and tab titles are paired by index, so both lists must keep the same order and
        // length.
        final List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(f1);
        fragments.add(f2);
        // tab列表
        List<String> tabs = new ArrayList<>();
        tabs.add("已使用");
        tabs.add("已失效");

        // 设置属性
        mAbSlidingTabView.setTabTextColor(Color.parseColor("#666666"));
        mAbSlidingTabView.setTabTextSize(14);
        mAbSlidingTabView.setTabSelectColor(Color.rgb(255, 145, 0));
        mAbSlidingTabView.setTabBackgroundResource(R.drawable.tips_tab_bg);
        mAbSlidingTabView.setTabLayoutBackgroundResource(R.drawable.slide_top);
        mAbSlidingTabView.addItemViews(tabs, fragments);
        mAbSlidingTabView.setTabPadding(20, 8, 20, 8);

        mAbSlidingTabView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // This position is the listener's argument, not the injected field; it selects the
                // fragment at that index.
                currentFragment = fragments.get(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.debug(TAG, "state:" + state);
            }
        });
        // Runs after addItemViews, so the tabs already exist when the injected index is selected.
        mAbSlidingTabView.setCurrentItem(position);
    }


}
