/*
 * Shows a store's comments under a StroeDetail2ItemTitle set up with setUI(4), one
 * StoreDetailCommentUI row per comment in ll_body, and shows an empty view instead when there are
 * none. setComments rebuilds the rows on each call.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailComment;

import java.util.ArrayList;

/**
 * Comment section of the store page: a title (type 4, opening all comments) and one row per
 * comment, or an empty note when comments is null or empty.
 */
public class StroeDetail2Comment extends LinearLayout {

    private Context context = null;
    private StroeDetail2ItemTitle title;
    private LinearLayout bodyLayout;
    private View emptyView;
    private int entId = 0;

    public StroeDetail2Comment(Context context) {
        this(context, null);
    }

    public StroeDetail2Comment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.store_detail2_comment, this);
        this.context = context;
        setOrientation(VERTICAL);
        title = (StroeDetail2ItemTitle) findViewById(R.id.title);
        bodyLayout = (LinearLayout) findViewById(R.id.ll_body);
        emptyView = findViewById(R.id.empty);
        title.setUI(4);
    }

    public void setComments(ArrayList<StoreDetailComment> comments, int entId) {
        // Stored before the empty check, so it is updated even when no comments are shown.
        this.entId = entId;
        // Old rows are cleared first, so a null or empty list leaves only the empty view visible.
        bodyLayout.removeAllViews();
        if (comments == null || comments.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        for (int i = 0; i < comments.size(); i++) {
            // Rows are built in code, one per comment in list order, and filled by setUI before
            // they are added.
            StoreDetailCommentUI row = new StoreDetailCommentUI(context);
            row.setUI(comments.get(i));
            bodyLayout.addView(row);
        }
    }
}
