/** Stand-in for AbAndroid's pull-to-refresh header (written for the project): a spinner and a hint whose visible height follows the pull. */
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AbListViewHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final TextView hint;
    private final int headerHeight;
    private int state = -1;

    public AbListViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        int size = headerHeight / 2;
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

    public void setHeaderProgressBarDrawable(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }

    void setState(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        progressBar.setVisibility(newState == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
        if (newState == STATE_READY) {
            hint.setText("松开刷新");
        } else if (newState == STATE_REFRESHING) {
            hint.setText("正在刷新...");
        } else {
            hint.setText("下拉刷新");
        }
    }

    int getState() {
        return state;
    }

    /** Height at which letting go starts a refresh. */
    int getHeaderHeight() {
        return headerHeight;
    }

    void setVisibleHeight(int height) {
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            content.setLayoutParams(lp);
        }
    }

    int getVisibleHeight() {
        return content.getLayoutParams().height;
    }
}
