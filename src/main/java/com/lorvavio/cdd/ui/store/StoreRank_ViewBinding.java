/*
 * Binds a StoreRank's views from a root view and wires four clickable views to its handlers. It
 * assigns thirteen view fields: a title bar, weekly and monthly scroll bodies with their layouts
 * and images, an empty or error view, a CddRun view, two text views and top_bang_tv. Of the four
 * clickables, only top_bang_tv is also stored on the activity. The other three are kept only here,
 * so unbind can detach their listeners. unbind nulls every assigned field, removes all four
 * listeners and may run only once.
 */
package com.lorvavio.cdd.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class StoreRank_ViewBinding implements Unbinder {
  private StoreRank target;

  /**
   * These four fields hold the clicked views only so unbind can remove their listeners later.
   */
  private View top_bang_tvView;

  private View top_share_tvView;

  private View top_share_imgView;

  private View top_bang_imgView;

  @UiThread
  public StoreRank_ViewBinding(StoreRank target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRank_ViewBinding(final StoreRank target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type, naming the
    // field.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.info_body = Utils.findRequiredViewAsType(source, R.id.info_body, "field 'info_body'", LinearLayout.class);
    target.share_body_week = Utils.findRequiredViewAsType(source, R.id.share_body_week, "field 'share_body_week'", ScrollView.class);
    target.share_body_month = Utils.findRequiredViewAsType(source, R.id.share_body_month, "field 'share_body_month'", ScrollView.class);
    target.share_ll_week = Utils.findRequiredViewAsType(source, R.id.share_ll_week, "field 'share_ll_week'", LinearLayout.class);
    target.share_ll_month = Utils.findRequiredViewAsType(source, R.id.share_ll_month, "field 'share_ll_month'", LinearLayout.class);
    target.share_img_week = Utils.findRequiredViewAsType(source, R.id.share_img_week, "field 'share_img_week'", ImageView.class);
    target.share_img_month = Utils.findRequiredViewAsType(source, R.id.share_img_month, "field 'share_img_month'", ImageView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    View view;
    // This view is both stored on the activity and wired to a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.top_bang_tv, "field 'top_bang_tv' and method 'top_bang_tvClicked'");
    target.top_bang_tv = Utils.castView(view, R.id.top_bang_tv, "field 'top_bang_tv'", TextView.class);
    top_bang_tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bang_tvClicked();
      }
    });
    // No activity field receives this view. It is only kept here and given a click listener.
    view = Utils.findRequiredView(source, R.id.top_share_tv, "method 'top_share_tvClicked'");
    top_share_tvView = view;
    // Debouncing drops a second click that arrives in quick succession, so the handler runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_share_tvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_share_img, "method 'top_share_imgClicked'");
    top_share_imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_share_imgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bang_img, "method 'top_bang_imgClicked'");
    top_bang_imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_bang_imgClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRank target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.title_bar = null;
    target.info_body = null;
    target.share_body_week = null;
    target.share_body_month = null;
    target.share_ll_week = null;
    target.share_ll_month = null;
    target.share_img_week = null;
    target.share_img_month = null;
    target.empty_error_view = null;
    target.cdd_run = null;
    target.tv_type = null;
    target.tv_time = null;
    target.top_bang_tv = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    top_bang_tvView.setOnClickListener(null);
    top_bang_tvView = null;
    top_share_tvView.setOnClickListener(null);
    top_share_tvView = null;
    top_share_imgView.setOnClickListener(null);
    top_share_imgView = null;
    top_bang_imgView.setOnClickListener(null);
    top_bang_imgView = null;
  }
}
