/*
 * Connects MyDan's annotated fields and click methods to views found under a root view, and
 * releases them on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Each lookup is required: a missing id throws an exception whose message names the
 * field or method. The four clickable views get DebouncingOnClickListener wrappers, which drop
 * rapid repeated clicks before calling the matching MyDan method.
 */
package com.lorvavio.cdd.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.widget.TitleBar;

public class MyDan_ViewBinding implements Unbinder {
  private MyDan target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View buyView;
  private View shopView;
  private View scanView;
  private View nearbyView;

  @UiThread
  public MyDan_ViewBinding(MyDan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDan_ViewBinding(final MyDan target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    // btn_buy is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'btn_buyClicked'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_buyClicked();
      }
    });
    // The shop, scan and nearby buttons only have click methods and no fields, so they are not
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_shop, "method 'btn_shopClicked'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_shopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'btn_scanClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_scanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nearby, "method 'btn_nearbyClicked'");
    nearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_nearbyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDan target = this.target;
    // target is cleared first, so a second unbind call throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_add = null;
    target.btn_buy = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    buyView.setOnClickListener(null);
    buyView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    nearbyView.setOnClickListener(null);
    nearbyView = null;
  }
}
