/**
 * Stand-in for AbAndroid's AbPullListView (old unpublished library, written for the project): a
 * ListView with a pull-to-refresh header (always list position 0) and a load-more footer that
 * loads when the list is scrolled to its end or the footer is tapped.
 */
package com.ab.view.pullview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ab.view.listener.AbOnListViewListener;

public class AbPullListView extends ListView implements AbsListView.OnScrollListener {

    /** Told about every scroll of the list, with the list's own arguments (header rows included). */
    public interface OnListScrollListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private static final float PULL_RESISTANCE = 1.8f;

    private AbListViewHeader headerView;
    private AbListViewFooter footerView;
    private boolean footerAdded;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loading;
    private float lastY = -1;
    private ValueAnimator headerAnimator;

    private AbOnListViewListener listViewListener;
    private OnListScrollListener listScrollListener;
    private OnScrollListener userScrollListener;

    public AbPullListView(Context context) {
        super(context);
        init(context);
    }

    public AbPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        headerView = new AbListViewHeader(context);
        addHeaderView(headerView, null, false);
        footerView = new AbListViewFooter(context);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
            if (pullLoadEnable) {
                footerView.show();
            } else {
                footerView.hide();
            }
        }
        super.setAdapter(adapter);
    }

    public AbListViewHeader getHeaderView() {
        return headerView;
    }

    public AbListViewFooter getFooterView() {
        return footerView;
    }

    public void setHeaderViewBackgroundColor(String color) {
        headerView.setBackgroundColor(Color.parseColor(color));
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable && !refreshing) {
            animateHeaderTo(0);
        }
    }

    /**
     * Shows or hides the load-more footer; either ends a load in progress (callers such as Home2
     * enable it again after a page instead of calling stopLoadMore).
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        loading = false;
        footerView.setState(AbListViewFooter.STATE_NORMAL);
        if (enable) {
            footerView.show();
        } else {
            footerView.hide();
        }
    }

    public void setAbOnListViewListener(AbOnListViewListener listener) {
        listViewListener = listener;
    }

    public void setMyOnScroll(OnListScrollListener listener) {
        listScrollListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    /** Ends the refresh spinner and slides the header away. */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
        }
        headerView.setState(AbListViewHeader.STATE_NORMAL);
        animateHeaderTo(0);
    }

    /** Ends a load-more; the footer goes back to "load more". */
    public void stopLoadMore() {
        loading = false;
        footerView.setState(AbListViewFooter.STATE_NORMAL);
    }

    private void startRefresh() {
        refreshing = true;
        headerView.setState(AbListViewHeader.STATE_REFRESHING);
        animateHeaderTo(headerView.getHeaderHeight());
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loading || refreshing) {
            return;
        }
        loading = true;
        footerView.setState(AbListViewFooter.STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private void animateHeaderTo(int height) {
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        int from = headerView.getVisibleHeight();
        if (from == height) {
            return;
        }
        headerAnimator = ValueAnimator.ofInt(from, height);
        headerAnimator.setDuration(250);
        headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                headerView.setVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        headerAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || dy > 0)) {
                    if (headerAnimator != null) {
                        headerAnimator.cancel();
                    }
                    headerView.setVisibleHeight(headerView.getVisibleHeight() + (int) (dy / PULL_RESISTANCE));
                    headerView.setState(headerView.getVisibleHeight() >= headerView.getHeaderHeight()
                            ? AbListViewHeader.STATE_READY : AbListViewHeader.STATE_NORMAL);
                    setSelection(0);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (headerView.getVisibleHeight() > 0 && !refreshing) {
                    if (pullRefreshEnable && ev.getActionMasked() == MotionEvent.ACTION_UP
                            && headerView.getVisibleHeight() >= headerView.getHeaderHeight()) {
                        startRefresh();
                    } else {
                        headerView.setState(AbListViewHeader.STATE_NORMAL);
                        animateHeaderTo(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && pullLoadEnable && footerAdded
                && getAdapter() != null && getLastVisiblePosition() == getAdapter().getCount() - 1
                && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
        if (userScrollListener != null) {
            userScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listScrollListener != null) {
            listScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (userScrollListener != null) {
            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
