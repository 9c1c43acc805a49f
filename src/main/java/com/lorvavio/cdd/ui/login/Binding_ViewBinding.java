/*
 * Connects the Binding screen's views to its fields and click handlers, and later removes those
 * connections. The constructor looks up each view by id under a root view, casts it to the field's
 * type and stores it on the target. It also keeps the four clickable views in private fields and
 * gives each a debouncing listener that calls the matching handler on the target. unbind must run
 * once to null the target's fields and drop the listeners; a second call throws.
 */
package com.lorvavio.cdd.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.home.widget.ClearEditText;

public class Binding_ViewBinding implements Unbinder {
  private Binding target;

  private View viewTvCode;

  private View viewBtnNo;

  private View viewBtnBack;

  private View viewBtnLogin;

  @UiThread
  public Binding_ViewBinding(Binding target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Binding_ViewBinding(final Binding target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", ClearEditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", ClearEditText.class);
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and method and is used only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'tv_codeClicked'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_codeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btn_no' and method 'btn_noClicked'");
    target.btn_no = Utils.castView(view, R.id.btn_no, "field 'btn_no'", TextView.class);
    viewBtnNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_noClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'btn_loginClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_loginClicked();
      }
    });
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // btn_back has no field on the target, only a click handler, so this private field is the only
    // reference kept for later unbinding.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_backClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Binding target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind hits the check above and
    // throws instead of clearing twice.
    this.target = null;

    target.et_mobile = null;
    target.et_pwd = null;
    target.tv_code = null;
    target.btn_no = null;
    target.btn_login = null;
    target.tv_message = null;

    // Removing each listener breaks the link from the view back to the target, which the anonymous
    // listener holds.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewBtnNo.setOnClickListener(null);
    viewBtnNo = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
