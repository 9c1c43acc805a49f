/*
 * WebView from com.tencent.smtt.sdk with a thin horizontal ProgressBar pinned to its top and a
 * callback that reports scroll direction. Callers drive the bar themselves through getProgressbar.
 */
package com.lorvavio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.lorvavio.R;

public class ProgressWebView extends WebView {
    private ProgressBar progressBar;
    /**
     * Height in pixels. Field initializers run before the constructor body, so the value is
     * already 6 when initProgressBar uses it.
     */
    private int progressHeight = 6;

    public ProgressWebView(Context context) {
        super(context);
        initProgressBar(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar(context);
    }

    private void initProgressBar(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Width -1 means MATCH_PARENT, and the bar is placed at x 0, y 0.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, progressHeight, 0, 0));
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
    }

    public ProgressBar getProgressbar(){
        return progressBar;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Moves of 5 px or less either way are ignored; t 120 after oldt 100 gives 20 and
            // calls onScrolledDown.
            int scrollDelta = t - oldt;
            if (scrollDelta < -5) {
                scrollListener.onScrolledUp();
            } else if (scrollDelta > 5) {
                scrollListener.onScrolledDown();
            }
        }
    }

    /**
     * Public, so it can also be assigned directly; while it is null, scrolls are not reported.
     */
    public ScrollCallback scrollListener;

    public void setListener(ScrollCallback listener) {
        this.scrollListener = listener;
    }

    public interface ScrollCallback {
        void onScrolledDown();

        void onScrolledUp();
    }
}
