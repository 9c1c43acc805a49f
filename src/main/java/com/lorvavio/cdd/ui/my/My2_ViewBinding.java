/*
 * Connects My2 to its inflated layout: the constructor looks up each required view by id, stores
 * the typed views into My2's package-visible fields and attaches debounced click listeners that
 * call My2's handler methods. Views that only carry a click handler are kept in this object's own
 * fields, so unbind can detach every listener. unbind reverses the constructor: it nulls the
 * fields on My2, removes each listener and drops its own references, and a second call throws.
 */
package com.lorvavio.cdd.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;
import com.lorvavio.common.widget.MyGridView;

public class My2_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks bindings as already cleared.
   */
  private My2 target;

  /**
   * Every clickable view is kept here, whether or not it also fills a My2 field, because unbind
   * must reach it to remove the listener.
   */
  private View viewTopLogin;

  private View viewTopLoginout;

  private View viewBtnGuird;

  private View viewSetting;

  private View viewTicket;

  private View viewExchange;

  private View viewBank;

  @UiThread
  public My2_ViewBinding(final My2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.top_login, "field 'top_login' and method 'top_loginClicked'");
    target.top_login = Utils.castView(view, R.id.top_login, "field 'top_login'", RelativeLayout.class);
    viewTopLogin = view;
    // DebouncingOnClickListener swallows a second click that arrives before the first has been
    // handled, so one tap cannot run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.top_loginClicked();
      }
    });
    target.top_login_head = Utils.findRequiredViewAsType(source, R.id.top_login_head, "field 'top_login_head'", ImageView.class);
    target.top_login_name = Utils.findRequiredViewAsType(source, R.id.top_login_name, "field 'top_login_name'", TextView.class);
    target.top_login_male = Utils.findRequiredViewAsType(source, R.id.top_login_male, "field 'top_login_male'", LinearLayout.class);
    target.top_login_female = Utils.findRequiredViewAsType(source, R.id.top_login_female, "field 'top_login_female'", LinearLayout.class);
    target.top_login_nomale = Utils.findRequiredViewAsType(source, R.id.top_login_nomale, "field 'top_login_nomale'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_loginout, "field 'top_loginout' and method 'top_loginoutClicked'");
    target.top_loginout = Utils.castView(view, R.id.top_loginout, "field 'top_loginout'", RelativeLayout.class);
    viewTopLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.top_loginoutClicked();
      }
    });
    target.top_loginout_head = Utils.findRequiredViewAsType(source, R.id.top_loginout_head, "field 'top_loginout_head'", ImageView.class);
    target.item_gridview = Utils.findRequiredViewAsType(source, R.id.item_gridview, "field 'item_gridview'", MyGridView.class);
    target.ad_bottom = Utils.findRequiredViewAsType(source, R.id.ad_bottom, "field 'ad_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_guird, "field 'btn_guird' and method 'btn_guirdClicked'");
    target.btn_guird = Utils.castView(view, R.id.btn_guird, "field 'btn_guird'", LinearLayout.class);
    viewBtnGuird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_guirdClicked();
      }
    });
    // setting, ticket, exchange and bank have no My2 field, so only the listener is attached and
    // the view is stored here.
    view = Utils.findRequiredView(source, R.id.setting, "method 'settingClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket, "method 'ticketClicked'");
    viewTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ticketClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "method 'exchangeClicked'");
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exchangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "method 'couponClicked'");
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.couponClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    My2 target = this.target;
    // Reading and clearing target first means a second unbind throws instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_login = null;
    target.top_login_head = null;
    target.top_login_name = null;
    target.top_login_male = null;
    target.top_login_female = null;
    target.top_login_nomale = null;
    target.top_loginout = null;
    target.top_loginout_head = null;
    target.item_gridview = null;
    target.ad_bottom = null;
    target.btn_guird = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into My2 after unbinding.
    viewTopLogin.setOnClickListener(null);
    viewTopLogin = null;
    viewTopLoginout.setOnClickListener(null);
    viewTopLoginout = null;
    viewBtnGuird.setOnClickListener(null);
    viewBtnGuird = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewTicket.setOnClickListener(null);
    viewTicket = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
  }
}
