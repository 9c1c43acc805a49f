/*
 * Fills a vertical section with one inflated row per store activity, capped by a count the caller
 * gives. The header is a StroeDetail2ItemTitle set up once at construction with setUI(2). The rows
 * live in ll_body and are rebuilt on every setActivities call, so calling it again replaces them
 * rather than adding to them.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreShopActivities;
import com.lorvavio.util.StringUtils;

import java.util.ArrayList;

/**
 * Shop-activity section listing at most showSize activities: title, summary, end time or tip, and
 * the button text.
 */
public class StroeDetail2Activity extends LinearLayout {

    /**
     * Kept from construction so that setActivities can inflate rows later.
     */
    private Context context = null;
    private StroeDetail2ItemTitle title;
    private LinearLayout bodyLayout;

    public StroeDetail2Activity(Context context) {
        this(context, null);
    }

    public StroeDetail2Activity(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.store_detail2_activity, this);
        this.context = context;
        setOrientation(VERTICAL);
        title = (StroeDetail2ItemTitle) findViewById(R.id.title);
        bodyLayout = (LinearLayout) findViewById(R.id.ll_body);
        title.setUI(2);
    }

    public void setActivities(ArrayList<StoreShopActivities> activities, int showSize) {
        bodyLayout.removeAllViews();
        // Stops at whichever is smaller: with 5 activities and showSize 3 only the first three
        // rows are built; a showSize of 0 or less builds none.
        for (int i = 0; i < activities.size() && i < showSize; i++) {
            StoreShopActivities activity = activities.get(i);
            // Inflated without attaching, so the row keeps the layout params from its XML, sized
            // for bodyLayout; addView below attaches it.
            View item = LayoutInflater.from(context).inflate(R.layout.store_detail2_activity_item, bodyLayout, false);
            ((TextView) item.findViewById(R.id.tv_title)).setText(activity.getCouponTitle());
            ((TextView) item.findViewById(R.id.tv_content)).setText(activity.getCouponSummary());
            ((TextView) item.findViewById(R.id.tv_time)).setText(
                    !StringUtils.isEmpty(activity.getTicketEndTime()) ? activity.getTicketEndTime() : activity.getTip());
            ((TextView) item.findViewById(R.id.btn)).setText(activity.getButton());
            bodyLayout.addView(item);
        }
    }

    public void hideTitle() {
        title.setVisibility(View.GONE);
    }
}
