/*
 * Binds DeliverAdd's view fields and click handlers from a root view, and clears them again. The
 * one-argument constructor uses the window's decor view as that root. Each required view is looked
 * up by id and cast, failing with a message that names the field if it is missing or of the wrong
 * type. unbind nulls the target's fields, removes the two click listeners, and throws if called a
 * second time.
 */
package com.lorvavio.cdd.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.TitleBar;

public class DeliverAdd_ViewBinding implements Unbinder {
  private DeliverAdd target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View saveButtonView;
  private View cityButtonView;

  @UiThread
  public DeliverAdd_ViewBinding(DeliverAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverAdd_ViewBinding(DeliverAdd target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_saveClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    saveButtonView = view;
    // The debouncing listener ignores rapid repeat clicks before calling the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_saveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_city, "method 'btn_cityClicked'");
    cityButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_cityClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverAdd target = this.target;
    // target is nulled right after this check, so a second unbind call reaches the
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.tv_city = null;
    target.btn_save = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cityButtonView.setOnClickListener(null);
    cityButtonView = null;
  }
}
