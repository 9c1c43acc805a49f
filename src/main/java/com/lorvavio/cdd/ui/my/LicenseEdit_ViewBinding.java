/*
 * Connects the licence edit layout to LicenseEdit. Ten views are looked up and stored in its
 * fields, and eight clickable views get debounced listeners that call its click handlers. Each
 * clickable view is also kept in a field of this binding, so unbind can drop its listener after
 * clearing the target's fields. unbind may run only once; a second call throws because target is
 * already null.
 */
package com.lorvavio.cdd.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;

public class LicenseEdit_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which treats null as already unbound.
   */
  private LicenseEdit target;

  private View plueAllView;

  private View btnBackView;

  private View btnTypeView;

  private View btnChangeView;

  private View btnTimeView;

  private View btnEditView;

  private View arrowNumView;

  private View arrowDanganView;

  @UiThread
  public LicenseEdit_ViewBinding(LicenseEdit target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LicenseEdit_ViewBinding(final LicenseEdit target, View source) {
    this.target = target;

    View view;
    // title_orange is bound as a plain View with no type cast. The other fields are cast to their
    // declared types, so a missing id or wrong view type fails here at bind time rather than at
    // first use.
    target.title_orange = Utils.findRequiredView(source, R.id.title_orange, "field 'title_orange'");
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", SimpleDraweeView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_dangan = Utils.findRequiredViewAsType(source, R.id.et_dangan, "field 'et_dangan'", EditText.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    // plue_all is both a field and a click target, so it is looked up once, cast, and then the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.plue_all, "field 'plue_all' and method 'plue_allClicked'");
    target.plue_all = Utils.castView(view, R.id.plue_all, "field 'plue_all'", RelativeLayout.class);
    plueAllView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before its posted re-enable
    // runs, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.plue_allClicked();
      }
    });
    // The remaining views are click targets only: LicenseEdit has no fields for them, so only this
    // binding keeps them, for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "method 'btn_typeClicked'");
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_typeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'btn_changeClicked'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_changeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "method 'btn_timeClicked'");
    btnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_timeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'btn_editClicked'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_editClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_num, "method 'arrow_numClicked'");
    arrowNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.arrow_numClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_dangan, "method 'arrow_danganClicked'");
    arrowDanganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.arrow_danganClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above instead of unbinding
    // twice.
    this.target = null;

    target.title_orange = null;
    target.top_bg = null;
    target.tv_type = null;
    target.et_num = null;
    target.et_dangan = null;
    target.tv_change = null;
    target.tv_time = null;
    target.empty_error_view = null;
    target.cdd_run = null;
    target.plue_all = null;

    // Removing the listeners stops the views from keeping the old target reachable through the
    // anonymous listeners.
    plueAllView.setOnClickListener(null);
    plueAllView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnTimeView.setOnClickListener(null);
    btnTimeView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    arrowNumView.setOnClickListener(null);
    arrowNumView = null;
    arrowDanganView.setOnClickListener(null);
    arrowDanganView = null;
  }
}
