/** Stand-in for AbAndroid's load-more footer (written for the project): a tappable "load more" row with a spinner while loading. */
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AbListViewFooter extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_LOADING = 1;

    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final TextView hint;

    public AbListViewFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());

        content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        int size = height / 2;
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        content.addView(progressBar, new LayoutParams(size, size));

        hint = new TextView(context);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hint.setTextColor(0xff666666);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = size / 2;
        content.addView(hint, hintParams);
        setState(STATE_NORMAL);
    }

    public void setFooterProgressBarDrawable(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }

    void setState(int state) {
        if (state == STATE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            hint.setText("正在加载...");
        } else {
            progressBar.setVisibility(View.GONE);
            hint.setText("加载更多");
        }
    }

    /** Collapses the row to nothing (the footer stays in the list). */
    void hide() {
        content.setVisibility(View.GONE);
    }

    void show() {
        content.setVisibility(View.VISIBLE);
    }
}
