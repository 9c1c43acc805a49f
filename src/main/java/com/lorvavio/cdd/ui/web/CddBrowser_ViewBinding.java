/*
 * Connects CddBrowser to its layout: it finds views by id, stores them in the target's fields, and
 * attaches debounced click listeners that call the target's handler methods. The four shop buttons
 * are wired only to handlers and have no field in the target. Every view that gets a listener is
 * also kept here, so unbind can remove its listener and then clear each field it set.
 */
package com.lorvavio.cdd.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.widget.TitleBar;

public class CddBrowser_ViewBinding implements Unbinder {
  private CddBrowser target;

  /**
   * Each view* field holds a view that got a click listener; it is kept only so unbind can detach
   * that listener.
   */
  private View viewTopBack;

  private View viewRlBtn;

  private View viewOffLeft;

  private View viewOffRight;

  private View viewShopCall;

  private View viewShopShare;

  private View viewShopTicket;

  private View viewShopHome;

  @UiThread
  public CddBrowser_ViewBinding(CddBrowser target) {
    // The decor view is the root of the whole window, so the lookups search the complete activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CddBrowser_ViewBinding(final CddBrowser target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    // title_orange is assigned as a plain View, so its type is not checked.
    target.title_orange = Utils.findRequiredView(source, R.id.title_orange, "field 'title_orange'");
    View view;
    // The description string goes into the exception thrown when the id is missing, and it names
    // both the field and the handler that need this view.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btn_top_back' and method 'btn_top_backClicked'");
    // castView checks that the view found is an ImageView before assigning it.
    target.btn_top_back = Utils.castView(view, R.id.btn_top_back, "field 'btn_top_back'", ImageView.class);
    viewTopBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, which is why unbind removes the listener as well as
        // clearing the field.
        target.btn_top_backClicked();
      }
    });
    target.btn_top_share = Utils.findRequiredViewAsType(source, R.id.btn_top_share, "field 'btn_top_share'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn, "field 'rl_btn' and method 'rl_btnClicked'");
    target.rl_btn = Utils.castView(view, R.id.rl_btn, "field 'rl_btn'", RelativeLayout.class);
    viewRlBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_btnClicked();
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_off_left, "field 'btn_off_left' and method 'btn_off_leftClick'");
    target.btn_off_left = Utils.castView(view, R.id.btn_off_left, "field 'btn_off_left'", ImageButton.class);
    viewOffLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_off_leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_off_right, "field 'btn_off_right' and method 'btn_off_rightClick'");
    target.btn_off_right = Utils.castView(view, R.id.btn_off_right, "field 'btn_off_right'", ImageButton.class);
    viewOffRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_off_rightClick();
      }
    });
    // The shop buttons are looked up only to attach listeners; the target keeps no reference to
    // them.
    view = Utils.findRequiredView(source, R.id.btn_shop_call, "method 'btn_shop_callClicked'");
    viewShopCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_shop_callClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_share, "method 'btn_shop_shareClicked'");
    viewShopShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_shop_shareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_ticket, "method 'btn_shop_ticketClicked'");
    viewShopTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_shop_ticketClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_home, "method 'btn_shop_homeClicked'");
    viewShopHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_shop_homeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CddBrowser target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.title_orange = null;
    target.btn_top_back = null;
    target.btn_top_share = null;
    target.rl_btn = null;
    target.rl_bottom = null;
    target.btn_off_left = null;
    target.btn_off_right = null;

    // Removing each listener drops the anonymous class, and with it the view's hold on the target.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewRlBtn.setOnClickListener(null);
    viewRlBtn = null;
    viewOffLeft.setOnClickListener(null);
    viewOffLeft = null;
    viewOffRight.setOnClickListener(null);
    viewOffRight = null;
    viewShopCall.setOnClickListener(null);
    viewShopCall = null;
    viewShopShare.setOnClickListener(null);
    viewShopShare = null;
    viewShopTicket.setOnClickListener(null);
    viewShopTicket = null;
    viewShopHome.setOnClickListener(null);
    viewShopHome = null;
  }
}
