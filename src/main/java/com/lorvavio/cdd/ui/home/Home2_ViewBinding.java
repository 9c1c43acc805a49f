/*
 * Connects the Home2 screen's views to its fields and click handlers, and later undoes that
 * connection. The constructor finds each view under the given source by resource id and stores it
 * in a field on the target. For clickable views it attaches a debouncing listener that calls the
 * matching method on the target, and it keeps its own reference to each of those views. unbind
 * must run exactly once: it nulls the target fields, removes each listener through the kept
 * references, and throws IllegalStateException if called again.
 */
package com.lorvavio.cdd.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.main.R;

/**
 * The target is non-null only between construction and unbind; the eight View fields keep the
 * clickable views so their listeners can be removed later.
 */
public class Home2_ViewBinding implements Unbinder {
  private Home2 target;

  private View titleBodyView;
  private View btnTopLocationView;
  private View btnTopCityView;
  private View notificationBgView;
  private View entOffBgView;
  private View entOffBtnView;
  private View btnScanView;
  private View notificationImgView;

  /**
   * Only this two-argument form exists, so the caller chooses the root to search. Lookups throw
   * IllegalStateException when a required id is missing or of the wrong type.
   */
  @UiThread
  public Home2_ViewBinding(final Home2 target, View source) {
    this.target = target;

    View view;
    // title_orange is kept as a plain View with no type check.
    target.title_orange = Utils.findRequiredView(source, R.id.title_orange, "field 'title_orange'");
    // A view that backs both a field and a handler is looked up once and then cast, so the
    // listener goes on the same instance stored in the field.
    view = Utils.findRequiredView(source, R.id.title_body, "field 'title_body' and method 'title_bodyClicked'");
    target.title_body = Utils.castView(view, R.id.title_body, "field 'title_body'", RelativeLayout.class);
    titleBodyView = view;
    // The debouncing listener ignores further clicks that arrive right after a handled one, so a
    // fast double tap calls title_bodyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_bodyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_location, "field 'btn_top_location' and method 'btn_top_locationClicked'");
    target.btn_top_location = Utils.castView(view, R.id.btn_top_location, "field 'btn_top_location'", ImageView.class);
    btnTopLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_top_locationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_city, "field 'btn_top_city' and method 'btn_top_cityClicked'");
    target.btn_top_city = Utils.castView(view, R.id.btn_top_city, "field 'btn_top_city'", TextView.class);
    btnTopCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_top_cityClicked();
      }
    });
    target.btn_top_tip = Utils.findRequiredViewAsType(source, R.id.btn_top_tip, "field 'btn_top_tip'", TextView.class);
    // The view with id mAbPullListView must be an AbPullListView; a view of any other class makes
    // this lookup throw.
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    view = Utils.findRequiredView(source, R.id.notification_bg, "field 'notification_bg' and method 'notification_bgClicked'");
    target.notification_bg = Utils.castView(view, R.id.notification_bg, "field 'notification_bg'", RelativeLayout.class);
    notificationBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notification_bgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ent_off_bg, "field 'ent_off_bg' and method 'ent_off_bgClicked'");
    target.ent_off_bg = Utils.castView(view, R.id.ent_off_bg, "field 'ent_off_bg'", RelativeLayout.class);
    entOffBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ent_off_bgClicked();
      }
    });
    target.ent_off_img = Utils.findRequiredViewAsType(source, R.id.ent_off_img, "field 'ent_off_img'", SimpleDraweeView.class);
    target.ent_off_tv = Utils.findRequiredViewAsType(source, R.id.ent_off_tv, "field 'ent_off_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ent_off_btn, "field 'ent_off_btn' and method 'ent_off_btnClicked'");
    target.ent_off_btn = Utils.castView(view, R.id.ent_off_btn, "field 'ent_off_btn'", Button.class);
    entOffBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ent_off_btnClicked();
      }
    });
    // btn_scan and notification_img have handlers but no field on the target, so each view is kept
    // only in this binding to let unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'btn_scanClicked'");
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_scanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_img, "method 'notification_imgClicked'");
    notificationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notification_imgClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home2 target = this.target;
    // The target is cleared right after this check, so a second unbind always fails here rather
    // than touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the target's references to every view bound as a field.
    target.title_orange = null;
    target.title_body = null;
    target.btn_top_location = null;
    target.btn_top_city = null;
    target.btn_top_tip = null;
    target.mAbPullListView = null;
    target.notification_bg = null;
    target.ent_off_bg = null;
    target.ent_off_img = null;
    target.ent_off_tv = null;
    target.ent_off_btn = null;

    // Each anonymous listener captures the target, so removing it keeps views that outlive the
    // target from holding onto it.
    titleBodyView.setOnClickListener(null);
    titleBodyView = null;
    btnTopLocationView.setOnClickListener(null);
    btnTopLocationView = null;
    btnTopCityView.setOnClickListener(null);
    btnTopCityView = null;
    notificationBgView.setOnClickListener(null);
    notificationBgView = null;
    entOffBgView.setOnClickListener(null);
    entOffBgView = null;
    entOffBtnView.setOnClickListener(null);
    entOffBtnView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    notificationImgView.setOnClickListener(null);
    notificationImgView = null;
  }
}
