/*
 * Looks up views by id in a source view, stores them in fields of a Vip target, and sends clicks
 * on the two buy buttons and the model-more view to methods on that target. The constructor must
 * run with a layout that holds every id, since each lookup is required. unbind clears those fields
 * and detaches the three click listeners through views saved here, and it may run once per
 * binding.
 */
package com.lorvavio.cdd.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;
import com.lorvavio.common.widget.MyGridView;
import com.lorvavio.widget.MyScrollView;

public class Vip_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value means the bindings were already released.
   */
  private Vip target;

  /**
   * The clicked views are kept here so unbind can detach their listeners, including model_more,
   * which has no field on the target.
   */
  private View buy1View;

  private View buy2View;

  private View modelMoreView;

  @UiThread
  public Vip_ViewBinding(Vip target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
    target.ad_gallery = Utils.findRequiredViewAsType(source, R.id.ad_gallery, "field 'ad_gallery'", RelativeLayout.class);
    target.model_bg = Utils.findRequiredViewAsType(source, R.id.model_bg, "field 'model_bg'", RelativeLayout.class);
    target.model_gridview = Utils.findRequiredViewAsType(source, R.id.model_gridview, "field 'model_gridview'", MyGridView.class);
    target.service1_body = Utils.findRequiredViewAsType(source, R.id.service1_body, "field 'service1_body'", LinearLayout.class);
    target.service2_body = Utils.findRequiredViewAsType(source, R.id.service2_body, "field 'service2_body'", LinearLayout.class);
    target.service3_body = Utils.findRequiredViewAsType(source, R.id.service3_body, "field 'service3_body'", LinearLayout.class);
    target.devio1_body = Utils.findRequiredViewAsType(source, R.id.devio1_body, "field 'devio1_body'", LinearLayout.class);
    target.devio2_body = Utils.findRequiredViewAsType(source, R.id.devio2_body, "field 'devio2_body'", LinearLayout.class);
    // The view is found once so the same instance gets both the typed field and the listener, and
    // the text names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.buy1_btn, "field 'buy1_btn' and method 'buy1_btnClicked'");
    target.buy1_btn = Utils.castView(view, R.id.buy1_btn, "field 'buy1_btn'", LinearLayout.class);
    buy1View = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls buy1_btnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy1_btnClicked();
      }
    });
    target.buy1_tv_1 = Utils.findRequiredViewAsType(source, R.id.buy1_tv_1, "field 'buy1_tv_1'", TextView.class);
    target.buy1_tv_2 = Utils.findRequiredViewAsType(source, R.id.buy1_tv_2, "field 'buy1_tv_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy2_btn, "field 'buy2_btn' and method 'buy2_btnClicked'");
    target.buy2_btn = Utils.castView(view, R.id.buy2_btn, "field 'buy2_btn'", LinearLayout.class);
    buy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy2_btnClicked();
      }
    });
    target.buy2_tv_1 = Utils.findRequiredViewAsType(source, R.id.buy2_tv_1, "field 'buy2_tv_1'", TextView.class);
    target.buy2_tv_2 = Utils.findRequiredViewAsType(source, R.id.buy2_tv_2, "field 'buy2_tv_2'", TextView.class);
    // bottom_line is stored as a plain View with no type cast.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.vip_body = Utils.findRequiredViewAsType(source, R.id.vip_body, "field 'vip_body'", LinearLayout.class);
    target.vip_img = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vip_img'", ImageView.class);
    target.vip_share = Utils.findRequiredViewAsType(source, R.id.vip_share, "field 'vip_share'", Button.class);
    target.vip_name = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vip_name'", TextView.class);
    target.vip_info = Utils.findRequiredViewAsType(source, R.id.vip_info, "field 'vip_info'", TextView.class);
    // Only a listener is attached here, because the target has no field for model_more.
    view = Utils.findRequiredView(source, R.id.model_more, "method 'model_moreClicked'");
    modelMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.model_moreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Vip target = this.target;
    // The target is copied to a local and then nulled, so a second unbind throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the target from holding views after its layout is gone.
    target.scroll = null;
    target.ad_gallery = null;
    target.model_bg = null;
    target.model_gridview = null;
    target.service1_body = null;
    target.service2_body = null;
    target.service3_body = null;
    target.devio1_body = null;
    target.devio2_body = null;
    target.buy1_btn = null;
    target.buy1_tv_1 = null;
    target.buy1_tv_2 = null;
    target.buy2_btn = null;
    target.buy2_tv_1 = null;
    target.buy2_tv_2 = null;
    target.bottom_line = null;
    target.vip_body = null;
    target.vip_img = null;
    target.vip_share = null;
    target.vip_name = null;
    target.vip_info = null;

    // Listeners are removed through the saved views, because the target fields above are already
    // null.
    buy1View.setOnClickListener(null);
    buy1View = null;
    buy2View.setOnClickListener(null);
    buy2View = null;
    modelMoreView.setOnClickListener(null);
    modelMoreView = null;
  }
}
