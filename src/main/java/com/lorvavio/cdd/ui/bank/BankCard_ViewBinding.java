/*
 * Connects a BankCard screen to its layout. The constructor looks up each required view by id,
 * stores it in the screen's fields and wires two buttons to the screen's click handlers. unbind
 * reverses all of this. The binding keeps its own references to both clicked views so that unbind
 * can detach their listeners, including btn_add, for which the screen has no field.
 */
package com.lorvavio.cdd.ui.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class BankCard_ViewBinding implements Unbinder {
  private BankCard target;

  private View btnAdd2View;

  private View btnAddView;

  @UiThread
  public BankCard_ViewBinding(BankCard target) {
    // With no explicit root, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCard_ViewBinding(final BankCard target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field or method if the id is absent or the
    // view has the wrong type, so a layout change that drops one of these ids breaks construction.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add2, "field 'btn_add2' and method 'btn_add2Clicked'");
    target.btn_add2 = Utils.castView(view, R.id.btn_add2, "field 'btn_add2'", Button.class);
    btnAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_add2Clicked();
      }
    });
    target.ad_banner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'ad_banner'", SimpleDraweeView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'btn_addClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_addClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCard target = this.target;
    // A second call finds target already null and throws, so the listener views are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.body = null;
    target.empty = null;
    target.btn_add2 = null;
    target.ad_banner = null;
    target.empty_error_view = null;
    target.cdd_run = null;

    btnAdd2View.setOnClickListener(null);
    btnAdd2View = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
