/*
 * Binds CheckBoxActivity's pop_layout and body fields, and attaches debounced click listeners that
 * call btn_resetClicked and btn_goClicked. The reset and go views are kept only so unbind can
 * remove their listeners. unbind also nulls the two fields and throws IllegalStateException on a
 * second call.
 */
package com.lorvavio.cdd.ui.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.tool.R;

public class CheckBoxActivity_ViewBinding implements Unbinder {
  private CheckBoxActivity target;

  private View resetView;

  private View goView;

  @UiThread
  public CheckBoxActivity_ViewBinding(CheckBoxActivity target) {
    // Uses the window's decor view as the search root, so it must be called after setContentView
    // or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBoxActivity_ViewBinding(final CheckBoxActivity target, View source) {
    this.target = target;

    View view;
    target.pop_layout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'pop_layout'", RelativeLayout.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'btn_resetClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_resetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go, "method 'btn_goClicked'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_goClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the null check before touching views
    // that were already released.
    this.target = null;

    target.pop_layout = null;
    target.body = null;

    resetView.setOnClickListener(null);
    resetView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
