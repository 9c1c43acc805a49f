/*
 * Renders the membership-card section: a header set to type 1 and a body that bindCards fills with
 * StroeDetail2VipCardItem rows. bindCards clears the body before adding, so each call replaces the
 * previous rows. It adds at most showSize items from the activity list.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailActivity;

import java.util.ArrayList;

public class StroeDetail2VipCard extends LinearLayout {

    /**
     * Used by bindCards to construct each card row.
     */
    private Context     context           = null;
	private StroeDetail2ItemTitle title;
	private LinearLayout bodyLayout;
    /**
     * Creates the card from code; the layout is inflated once by initView.
     */
    public StroeDetail2VipCard(Context context) {
        super(context);
        initView(context);
    }

    public StroeDetail2VipCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StroeDetail2VipCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.store_detail_vipcard, this);
        this.context = context;

		title = (StroeDetail2ItemTitle)findViewById(R.id.title);
		bodyLayout = (LinearLayout)findViewById(R.id.ll_body);

		title.setUI(1);

    }
    
    /**
     * activityList must be non-null because its size is read. A showSize of zero or less adds no
     * rows. With 4 activities and showSize 2, only the first two are shown.
     */
    public void bindCards(ArrayList<StoreDetailActivity> activityList, int showSize){
		bodyLayout.removeAllViews();
		for(int i=0; i<activityList.size(); i++){
            if(i >= showSize){
                break;
            }
			StroeDetail2VipCardItem item = new StroeDetail2VipCardItem(context);
			item.setData(activityList.get(i));
			bodyLayout.addView(item);
		}
    }

	/**
	 * Hides only the header. The card rows in the body stay visible.
	 */
	public void hideTitle(){
		title.setVisibility(View.GONE);
	}
}
