/*
 * Connects ServicePointMap's annotated fields and click methods to the views of its layout, and
 * later undoes that. The constructor finds each view by id, casts it, stores it on the target and
 * attaches debounced click listeners. unbind clears the same fields and listeners, and it may run
 * only once per binding.
 */
package com.lorvavio.cdd.ui.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.widget.LineBreakLayout;

public class ServicePointMap_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ServicePointMap target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBtnType;

  private View viewBtnBack;

  private View viewBtnLocation;

  private View viewBtnMapZoom;

  private View viewBtnMapNarrow;

  @UiThread
  public ServicePointMap_ViewBinding(ServicePointMap target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePointMap_ViewBinding(final ServicePointMap target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.breakLayout_rl = Utils.findRequiredViewAsType(source, R.id.breakLayout_rl, "field 'breakLayout_rl'", RelativeLayout.class);
    target.breakLayout_tv = Utils.findRequiredViewAsType(source, R.id.breakLayout_tv, "field 'breakLayout_tv'", TextView.class);
    target.breakLayout = Utils.findRequiredViewAsType(source, R.id.breakLayout, "field 'breakLayout'", LineBreakLayout.class);
    target.btn_navigation = Utils.findRequiredViewAsType(source, R.id.btn_navigation, "field 'btn_navigation'", RelativeLayout.class);
    target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // btn_type is both a field and a click target, so it is found once and then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btn_type' and method 'btn_typeClicked'");
    target.btn_type = Utils.castView(view, R.id.btn_type, "field 'btn_type'", ImageView.class);
    viewBtnType = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // so a double tap opens the filter screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_typeClicked();
      }
    });
    // The remaining buttons have no field; they are looked up only to attach their click methods.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'btn_locationClicked'");
    viewBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_locationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map_zoom, "method 'btn_map_zoomClicked'");
    viewBtnMapZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_map_zoomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map_narrow, "method 'btn_map_narrowClicked'");
    viewBtnMapNarrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_map_narrowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePointMap target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_call = null;
    target.tv_name = null;
    target.tv_time = null;
    target.breakLayout_rl = null;
    target.breakLayout_tv = null;
    target.breakLayout = null;
    target.btn_navigation = null;
    target.tv_dis = null;
    target.tv_address = null;
    target.btn_type = null;

    // Listeners are detached so the views no longer call into the released activity.
    viewBtnType.setOnClickListener(null);
    viewBtnType = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnLocation.setOnClickListener(null);
    viewBtnLocation = null;
    viewBtnMapZoom.setOnClickListener(null);
    viewBtnMapZoom = null;
    viewBtnMapNarrow.setOnClickListener(null);
    viewBtnMapNarrow = null;
  }
}
