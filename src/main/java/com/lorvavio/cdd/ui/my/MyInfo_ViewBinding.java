/*
 * Connects a MyInfo screen to its layout. The constructor looks up ten views into MyInfo's fields
 * and gives three buttons debounced click listeners, each of which calls one MyInfo method; unbind
 * undoes all of this. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches whatever root it is given. Lookups fail during construction if an
 * id is missing or has another view type, so a layout change shows up at once. Binding and
 * unbinding run on the UI thread, and unbind may be called only once.
 */
package com.lorvavio.cdd.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

/**
 * Binds MyInfo's views and wires the car, licence and address rows to their click handlers.
 */
public class MyInfo_ViewBinding implements Unbinder {
  private MyInfo target;

  /**
   * The buttons have no MyInfo field, so the binding keeps these view references only so that
   * unbind can detach their listeners.
   */
  private View btnCarView;

  private View btnLicenseView;

  private View btnDeliverView;

  @UiThread
  public MyInfo_ViewBinding(MyInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfo_ViewBinding(final MyInfo target, View source) {
    this.target = target;

    // This one local is reused for each of the three button lookups.
    View view;
    // Each required lookup throws if the id is absent. The quoted description only feeds that
    // error message.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_license = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tv_license'", TextView.class);
    target.tv_deliver = Utils.findRequiredViewAsType(source, R.id.tv_deliver, "field 'tv_deliver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_car, "method 'btn_carClicked'");
    btnCarView = view;
    // A DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending,
    // so a quick double tap calls btn_carClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_carClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_license, "method 'btn_licenseClicked'");
    btnLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_licenseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deliver, "method 'btn_deliverClicked'");
    btnDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_deliverClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfo target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so this binding stops referring to the screen even
    // though it keeps the local copy for the steps below.
    this.target = null;

    target.title_bar = null;
    target.cdd_run = null;
    target.empty_error_view = null;
    target.body = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_car = null;
    target.tv_license = null;
    target.tv_deliver = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the screen reachable.
    btnCarView.setOnClickListener(null);
    btnCarView = null;
    btnLicenseView.setOnClickListener(null);
    btnLicenseView = null;
    btnDeliverView.setOnClickListener(null);
    btnDeliverView = null;
  }
}
