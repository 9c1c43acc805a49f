/*
 * A bottom tab bar tied to a ViewPager. setViewPager builds one TabItem per adapter page, sets
 * each item's icons, title and colours, and listens to the pager to set each item's alpha. During
 * a drag the two tabs next to the offset share the alpha, and when a page settles select makes
 * exactly one tab fully selected. openTab and showBadge act on the items list only after
 * setViewPager has filled it; before that they do nothing.
 */
package com.lorvavio.cdd.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar over a ViewPager: one TabItem per page, whose icon and title fade between the
 * normal and the selected look as the pages scroll; a tap opens that page.
 */
public class TabView extends LinearLayout {

    /** Implemented by the ViewPager's adapter: the icons are {selected, normal}. */
    public interface TabProvider {
        /**
         * Returns two drawable ids in the order {selected, normal}. setViewPager reverses that
         * order before passing them to TabItem.
         */
        int[] getIcons(int position);

        String getTitle(int position);
    }

    private final List<TabItem> items = new ArrayList<>();
    private ViewPager viewPager;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The pager must already have its adapter, and the adapter must implement TabProvider.
     * Otherwise the cast fails with a ClassCastException, or getAdapter() being null throws.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        TabProvider provider = (TabProvider) pager.getAdapter();
        // Clears the old tabs first, so calling this again rebuilds the bar to the new page count.
        removeAllViews();
        items.clear();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            int[] icons = provider.getIcons(i);
            TabItem item = new TabItem(getContext());
            // Swaps to {normal, selected} for setImages. For example, icons {A, B} from the
            // provider become {B, A}.
            item.setImages(new int[]{icons[1], icons[0]}, provider.getTitle(i));
            item.setTextColorNormal(Color.GRAY);
            item.setTextColorSelect(Color.BLACK);
            item.setTextSize(12);
            // Passing false makes the jump to the page instant with no scroll animation. position
            // is the captured loop index, so each tab opens its own page.
            item.setOnClickListener(v -> viewPager.setCurrentItem(position, false));
            // A width of 0 with weight 1 gives every tab an equal share of the bar.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            items.add(item);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Only a partial drag with a page to the right changes alpha. For example,
                // position 1 with offset 0.3 gives tab 1 an alpha of 0.7 and tab 2 an alpha of
                // 0.3.
                if (offset > 0 && position + 1 < items.size()) {
                    items.get(position).setTabAlpha(1 - offset);
                    items.get(position + 1).setTabAlpha(offset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // When the page settles, every tab is snapped to 0 or 1, which clears any partial
                // alpha left by the drag.
                select(position);
            }
        });
        // Applies the current page at once, since no page-selected callback fires for the page
        // already showing.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setTabAlpha(i == position ? 1 : 0);
        }
    }

    /** Opens the tab at index. */
    public void openTab(int index) {
        // Does nothing if called before setViewPager, or with an index outside the tabs.
        if (viewPager != null && index >= 0 && index < items.size()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void showBadge(int index, boolean show) {
        if (index >= 0 && index < items.size()) {
            items.get(index).setShowCircle(show);
            // Forces a redraw so the change to the dot shows right away.
            items.get(index).invalidate();
        }
    }
}
