/*
 * Finds SelectBrand's title bar, panel, close button and model list, and assigns them to its
 * fields. It also routes close-button clicks to btn_closeClicked. The brand list, hit-letter view
 * and side bar are not set here, because SelectBrand looks them up itself in initListViews. unbind
 * clears the fields and removes the click listener.
 */
package com.lorvavio.cdd.ui.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.widget.Panel;

public class SelectBrand_ViewBinding implements Unbinder {
  private SelectBrand target;

  private View btnCloseView;

  @UiThread
  public SelectBrand_ViewBinding(SelectBrand target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBrand_ViewBinding(final SelectBrand target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", Panel.class);
    // One view serves as both the field and the click source. It is kept in btnCloseView so unbind
    // can detach the listener later.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'btn_closeClicked'");
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", ImageButton.class);
    btnCloseView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so
    // btn_closeClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_closeClicked();
      }
    });
    target.list_models = Utils.findRequiredViewAsType(source, R.id.list_models, "field 'list_models'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBrand target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.panel = null;
    target.btn_close = null;
    target.list_models = null;

    // Removing the listener stops the button from keeping the cleared target reachable.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
