/*
 * Connects NearByMap's view fields and click handlers to its layout and later disconnects them.
 * The constructor finds the name and address text views, the call button and five clickable
 * buttons, failing if a required view is missing. It routes each button's click to the matching
 * method on the activity. The button views are kept so unbind can remove their listeners and drop
 * every reference.
 */
package com.lorvavio.cdd.ui.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.more.R;

public class NearByMap_ViewBinding implements Unbinder {
  private NearByMap target;

  private View btnBackView;

  private View btnNavigationView;

  private View btnLocationView;

  private View btnMapZoomView;

  private View btnMapNarrowView;

  @UiThread
  public NearByMap_ViewBinding(NearByMap target) {
    // The activity's decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByMap_ViewBinding(final NearByMap target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the view is absent or of
    // another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.btn_call = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btn_call'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation, "method 'btn_navigationClicked'");
    btnNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_navigationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'btn_locationClicked'");
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_locationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map_zoom, "method 'btn_map_zoomClicked'");
    btnMapZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_map_zoomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map_narrow, "method 'btn_map_narrowClicked'");
    btnMapNarrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_map_narrowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByMap target = this.target;
    // target is nulled first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_address = null;
    target.btn_call = null;

    // Listeners are removed so the buttons no longer call back into the activity after unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNavigationView.setOnClickListener(null);
    btnNavigationView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnMapZoomView.setOnClickListener(null);
    btnMapZoomView = null;
    btnMapNarrowView.setOnClickListener(null);
    btnMapNarrowView = null;
  }
}
