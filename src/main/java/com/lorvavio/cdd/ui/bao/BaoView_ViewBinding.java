/*
 * Connects a BaoView to its layout. The constructor resolves each required view by id into the
 * screen's fields and attaches debounced click listeners that call the screen's handlers; unbind
 * undoes both. Five clickable views are kept here so their listeners can be removed. Three of
 * them, btn_ticket_all, ticket_buy and btn_voucher_all, exist only as listener targets and have no
 * field on the screen. unbind may run only once.
 */
package com.lorvavio.cdd.ui.bao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class BaoView_ViewBinding implements Unbinder {
  private BaoView target;

  private View ticketMoreView;

  private View voucherMoreView;

  private View btnTicketAllView;

  private View ticketBuyView;

  private View btnVoucherAllView;

  @UiThread
  public BaoView_ViewBinding(BaoView target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run first;
    // BaoView.onCreate calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoView_ViewBinding(final BaoView target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so one local carries the found view into both the
    // cast and the stored reference.
    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    target.ticket_left = Utils.findRequiredViewAsType(source, R.id.ticket_left, "field 'ticket_left'", TextView.class);
    target.voucher_left = Utils.findRequiredViewAsType(source, R.id.voucher_left, "field 'voucher_left'", TextView.class);
    target.ticket_body = Utils.findRequiredViewAsType(source, R.id.ticket_body, "field 'ticket_body'", LinearLayout.class);
    target.voucher_body = Utils.findRequiredViewAsType(source, R.id.voucher_body, "field 'voucher_body'", LinearLayout.class);
    // For views that are both a field and a click target, only one lookup is made and castView
    // checks its type, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.ticket_more, "field 'ticket_more' and method 'ticket_moreClicked'");
    target.ticket_more = Utils.castView(view, R.id.ticket_more, "field 'ticket_more'", TextView.class);
    ticketMoreView = view;
    // Each listener calls the handler on the captured target even after unbind has cleared
    // this.target, which is why unbind also detaches the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ticket_moreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_more, "field 'voucher_more' and method 'voucher_moreClicked'");
    target.voucher_more = Utils.castView(view, R.id.voucher_more, "field 'voucher_more'", TextView.class);
    voucherMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voucher_moreClicked();
      }
    });
    target.ticket_empty = Utils.findRequiredViewAsType(source, R.id.ticket_empty, "field 'ticket_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ticket_all, "method 'btn_ticket_allClicked'");
    btnTicketAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_ticket_allClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_buy, "method 'ticket_buyClicked'");
    ticketBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ticket_buyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_voucher_all, "method 'btn_voucher_allClicked'");
    btnVoucherAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_voucher_allClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoView target = this.target;
    // Clearing this.target first makes a second unbind throw instead of touching the fields again.
    // The screen fields and the stored listener views are then nulled so neither side keeps the
    // other's views alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.empty_error_view = null;
    target.cdd_run = null;
    target.ticket_left = null;
    target.voucher_left = null;
    target.ticket_body = null;
    target.voucher_body = null;
    target.ticket_more = null;
    target.voucher_more = null;
    target.ticket_empty = null;

    ticketMoreView.setOnClickListener(null);
    ticketMoreView = null;
    voucherMoreView.setOnClickListener(null);
    voucherMoreView = null;
    btnTicketAllView.setOnClickListener(null);
    btnTicketAllView = null;
    ticketBuyView.setOnClickListener(null);
    ticketBuyView = null;
    btnVoucherAllView.setOnClickListener(null);
    btnVoucherAllView = null;
  }
}
