/*
 * Wires a SelfHelp activity's view fields and click handlers to the inflated layout, and undoes
 * that wiring on unbind. The constructor looks up each required view by id, failing when one is
 * missing or of the wrong type. It keeps the two button views so their listeners can be removed
 * later. Clicks on btn_look and btn_buy go through debouncing listeners to the activity's handler
 * methods. unbind clears every bound field and listener and may be called only once.
 */
package com.lorvavio.cdd.ui.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.widget.TitleBar;

public class SelfHelp_ViewBinding implements Unbinder {
  private SelfHelp target;

  private View btnLookView;
  private View btnBuyView;

  @UiThread
  public SelfHelp_ViewBinding(SelfHelp target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfHelp_ViewBinding(final SelfHelp target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ImageView.class);
    // btn_look is both a field and a click target, so it is found once, cast to Button for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'btn_look' and method 'btn_lookClicked'");
    target.btn_look = Utils.castView(view, R.id.btn_look, "field 'btn_look'", Button.class);
    btnLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_lookClicked();
      }
    });
    // btn_buy has no field on the activity, only a click handler, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'btn_buyClicked'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_buyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfHelp target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.btn_look = null;

    // Removing the listeners stops the button views from keeping references to the activity
    // through the click callbacks.
    btnLookView.setOnClickListener(null);
    btnLookView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
