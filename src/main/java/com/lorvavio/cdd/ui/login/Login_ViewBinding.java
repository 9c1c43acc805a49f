/*
 * Connects the Login screen's views to its fields and click handlers, and later removes those
 * connections. The constructor finds each view by id under a root view, casts it to the field's
 * declared type (Button, ImageButton, TextView or ClearEditText) and assigns it to the target. Six
 * clickable views are also kept in private fields, each with a debouncing listener that forwards
 * to a handler on the target. unbind may run only once: it nulls every target field and clears
 * every listener.
 */
package com.lorvavio.cdd.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.home.widget.ClearEditText;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View viewBtnLogin;

  private View viewBtnCmcc;

  private View viewBtnQq;

  private View viewBtnWeixin;

  private View viewTvCode;

  private View viewBtnClose;

  @UiThread
  public Login_ViewBinding(Login target) {
    // The decor view serves as the lookup root, so setContentView must have run first or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", ClearEditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", ClearEditText.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // findRequiredView fails with an exception if the id is absent, and castView fails if the view
    // is not a Button; the string describes the binding only for those error messages.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'btn_loginClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap calls btn_loginClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_loginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cmcc, "field 'btn_cmcc' and method 'btn_cmccClicked'");
    target.btn_cmcc = Utils.castView(view, R.id.btn_cmcc, "field 'btn_cmcc'", ImageButton.class);
    viewBtnCmcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_cmccClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btn_qq' and method 'btn_qqClicked'");
    target.btn_qq = Utils.castView(view, R.id.btn_qq, "field 'btn_qq'", ImageButton.class);
    viewBtnQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_qqClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btn_weixin' and method 'btn_weixinClicked'");
    target.btn_weixin = Utils.castView(view, R.id.btn_weixin, "field 'btn_weixin'", ImageButton.class);
    viewBtnWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_weixinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'tv_codeClicked'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_codeClicked();
      }
    });
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    // btn_close is bound only to a handler, with no field on the target, so viewBtnClose is the
    // only reference that lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'btn_closeClicked'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_closeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Login target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail at the check above rather than
    // touch views twice.
    this.target = null;

    target.et_mobile = null;
    target.et_pwd = null;
    target.tv_message = null;
    target.btn_login = null;
    target.btn_cmcc = null;
    target.btn_qq = null;
    target.btn_weixin = null;
    target.tv_code = null;
    target.tv_read = null;

    // Each listener holds the target, so clearing them stops the views from keeping the screen
    // alive after unbinding.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnCmcc.setOnClickListener(null);
    viewBtnCmcc = null;
    viewBtnQq.setOnClickListener(null);
    viewBtnQq = null;
    viewBtnWeixin.setOnClickListener(null);
    viewBtnWeixin = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
