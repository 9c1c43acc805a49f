/**
 * Stand-in for AbAndroid's AbSlidingTabView (old unpublished library, written for the project):
 * a row of tabs over a ViewPager of support Fragments; tapping a tab or swiping the pager selects
 * it (the selected tab is marked selected and drawn in the select colour).
 */
package com.ab.view.sliding;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AbSlidingTabView extends LinearLayout {

    private final LinearLayout tabLayout;
    private final ViewPager viewPager;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private int tabTextColor = 0xff666666;
    private int tabSelectColor = 0xffff9100;
    private int tabTextSize = 14;
    private int tabBackgroundResource;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int selected;

    public AbSlidingTabView(Context context) {
        this(context, null);
    }

    public AbSlidingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setTabTextColor(int color) {
        tabTextColor = color;
        updateTabs();
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
        updateTabs();
    }

    /** Text size in sp. */
    public void setTabTextSize(int size) {
        tabTextSize = size;
        for (TextView tab : tabs) {
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /** Background of each tab (a selector on the selected state marks the current tab). */
    public void setTabBackgroundResource(int resId) {
        tabBackgroundResource = resId;
        for (TextView tab : tabs) {
            tab.setBackgroundResource(resId);
        }
    }

    /** Background of the whole tab row. */
    public void setTabLayoutBackgroundResource(int resId) {
        tabLayout.setBackgroundResource(resId);
    }

    /** Padding of each tab, in pixels. */
    public void setTabPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        for (TextView tab : tabs) {
            tab.setPadding(left, top, right, bottom);
        }
    }

    /** Adds one tab per title, each showing the fragment at the same index. */
    public void addItemViews(List<String> titles, List<Fragment> items) {
        int count = Math.min(titles.size(), items.size());
        for (int i = 0; i < count; i++) {
            fragments.add(items.get(i));
            addTab(titles.get(i));
        }
        if (adapter == null) {
            adapter = new FragmentPagerAdapter(findFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            };
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
        selectTab(viewPager.getCurrentItem());
    }

    /** Relabels the tabs in order with the given titles. */
    public void setTab(List<String> titles) {
        for (int i = 0; i < titles.size() && i < tabs.size(); i++) {
            tabs.get(i).setText(titles.get(i));
        }
    }

    public void setCurrentItem(int index) {
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        viewPager.setCurrentItem(index);
        selectTab(index);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    private void addTab(String title) {
        final TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
        tab.setTextColor(tabTextColor);
        if (tabBackgroundResource != 0) {
            tab.setBackgroundResource(tabBackgroundResource);
        }
        tab.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        final int index = tabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(index);
            }
        });
        tabs.add(tab);
        tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private void selectTab(int index) {
        selected = index;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            tab.setSelected(i == selected);
            tab.setTextColor(i == selected ? tabSelectColor : tabTextColor);
        }
    }

    private FragmentManager findFragmentManager() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return ((FragmentActivity) context).getSupportFragmentManager();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("AbSlidingTabView needs a FragmentActivity");
    }
}
