/*
 * Connects a CarManagerModel screen to its layout. The constructor looks up four required views by
 * id and stores them in the target's fields, then wires the back and info buttons to the target's
 * click methods, and unbind reverses all of it. The binding keeps its own references to the two
 * buttons so unbind can still detach their listeners after the target's fields are cleared.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;

public class CarManagerModel_ViewBinding implements Unbinder {
  private CarManagerModel target;

  private View btnBack;

  private View btnInfo;

  @UiThread
  public CarManagerModel_ViewBinding(CarManagerModel target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManagerModel_ViewBinding(final CarManagerModel target, View source) {
    this.target = target;

    View view;
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    target.license_gif = Utils.findRequiredViewAsType(source, R.id.license_gif, "field 'license_gif'", SimpleDraweeView.class);
    // The buttons are looked up without a type because only a click listener is attached; a
    // missing id fails here with the method name in the message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
    btnBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info, "method 'btn_infoClicked'");
    btnInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_infoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManagerModel target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAbPullListView = null;
    target.empty_error_view = null;
    target.cdd_run = null;
    target.license_gif = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    btnInfo.setOnClickListener(null);
    btnInfo = null;
  }
}
