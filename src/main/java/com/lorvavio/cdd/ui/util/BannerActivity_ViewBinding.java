/*
 * Wires BannerActivity's views for ButterKnife. It looks up img and main by id into the activity's
 * fields, and routes debounced clicks on img, main and btn_close to imgClicked, mainClicked and
 * btn_closeClicked. The views are kept so unbind can detach their listeners and clear the fields.
 * unbind works once and throws if called again.
 */
package com.lorvavio.cdd.ui.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.tool.R;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  private View imgView;

  private View mainView;

  private View closeView;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // The single-argument form searches the whole window through its decor view, so it must run
    // after setContentView or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(final BannerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'imgClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", SimpleDraweeView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'mainClicked'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainClicked();
      }
    });
    // btn_close only gets a listener, since it has no field on the activity, so unbind clears just
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'btn_closeClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_closeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.main = null;

    imgView.setOnClickListener(null);
    imgView = null;
    mainView.setOnClickListener(null);
    mainView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
