/*
 * Connects the Gas screen's views to its fields and click handlers, and later undoes that
 * connection. The constructor finds each view in the source tree by resource id and stores it in a
 * field on the target. For clickable views it also attaches a debouncing listener that calls the
 * matching method on the target, and it keeps its own reference to each of those views. unbind
 * must run once after construction: it nulls the target's fields, detaches every listener through
 * those kept references, and a second call throws IllegalStateException. Both constructors are
 * marked to run on the UI thread.
 */
package com.lorvavio.cdd.ui.gas;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.more.R;
import com.lorvavio.common.widget.MyGridView;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class Gas_ViewBinding implements Unbinder {
  private Gas target;

  /**
   * Each of these keeps a clickable view found in the constructor, so unbind can detach its
   * listener. That includes the three views whose handler has no matching field on the target.
   */
  private View topAddView;
  private View topEditView;
  private View gasTicketView;
  private View gasBuyMode1View;
  private View gasBuyMode2View;
  private View gasBuyMode3View;
  private View btnBackView;
  private View gasExplainView;
  private View gasHistoryView;

  @UiThread
  public Gas_ViewBinding(Gas target) {
    // Searches from the window's decor view, so the whole window hierarchy is searched. The
    // target's content must already be in place, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Gas_ViewBinding(final Gas target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted description names the field in that message.
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", SimpleDraweeView.class);
    target.top_loading = Utils.findRequiredViewAsType(source, R.id.top_loading, "field 'top_loading'", TextView.class);
    // A view that backs both a field and a handler is looked up once as a plain View, then cast
    // for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.top_add, "field 'top_add' and method 'top_addClicked'");
    target.top_add = Utils.castView(view, R.id.top_add, "field 'top_add'", TextView.class);
    topAddView = view;
    // The debouncing listener ignores further clicks that arrive right after a handled one, so a
    // quick double tap runs top_addClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_addClicked();
      }
    });
    target.top_edit_tv = Utils.findRequiredViewAsType(source, R.id.top_edit_tv, "field 'top_edit_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_edit, "field 'top_edit' and method 'top_editClicked'");
    target.top_edit = Utils.castView(view, R.id.top_edit, "field 'top_edit'", RelativeLayout.class);
    topEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_editClicked();
      }
    });
    target.top_edit_logo = Utils.findRequiredViewAsType(source, R.id.top_edit_logo, "field 'top_edit_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gas_ticket, "field 'gas_ticket' and method 'gas_ticketClicked'");
    target.gas_ticket = Utils.castView(view, R.id.gas_ticket, "field 'gas_ticket'", TextView.class);
    gasTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gas_ticketClicked();
      }
    });
    target.gas_buy = Utils.findRequiredViewAsType(source, R.id.gas_buy, "field 'gas_buy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gas_buy_mode1, "field 'gas_buy_mode1' and method 'gas_buy_mode1Clicked'");
    target.gas_buy_mode1 = Utils.castView(view, R.id.gas_buy_mode1, "field 'gas_buy_mode1'", TextView.class);
    gasBuyMode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gas_buy_mode1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_buy_mode2, "field 'gas_buy_mode2' and method 'gas_buy_mode2Clicked'");
    target.gas_buy_mode2 = Utils.castView(view, R.id.gas_buy_mode2, "field 'gas_buy_mode2'", TextView.class);
    gasBuyMode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gas_buy_mode2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_buy_mode3, "field 'gas_buy_mode3' and method 'gas_buy_mode3Clicked'");
    target.gas_buy_mode3 = Utils.castView(view, R.id.gas_buy_mode3, "field 'gas_buy_mode3'", TextView.class);
    gasBuyMode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gas_buy_mode3Clicked();
      }
    });
    target.gas_weihu = Utils.findRequiredViewAsType(source, R.id.gas_weihu, "field 'gas_weihu'", LinearLayout.class);
    target.gas_more = Utils.findRequiredViewAsType(source, R.id.gas_more, "field 'gas_more'", LinearLayout.class);
    target.gas_zhichong_tip = Utils.findRequiredViewAsType(source, R.id.gas_zhichong_tip, "field 'gas_zhichong_tip'", TextView.class);
    target.gas_weihu_tv = Utils.findRequiredViewAsType(source, R.id.gas_weihu_tv, "field 'gas_weihu_tv'", TextView.class);
    target.ad_body = Utils.findRequiredViewAsType(source, R.id.ad_body, "field 'ad_body'", LinearLayout.class);
    target.ad_gridview = Utils.findRequiredViewAsType(source, R.id.ad_gridview, "field 'ad_gridview'", MyGridView.class);
    // title_orange is bound as a plain View with no type check, unlike the other fields.
    target.title_orange = Utils.findRequiredView(source, R.id.title_orange, "field 'title_orange'");
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
    // btn_back, gas_explain and gas_history have handlers but no field on the target, so each view
    // is held only in this binding's own field, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_explain, "method 'gas_explain1Clicked'");
    gasExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gas_explain1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_history, "method 'gas_historyClicked'");
    gasHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gas_historyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Gas target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so a repeated call
    // always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to the bound views; only fields bound in the constructor are
    // cleared here.
    target.top_bg = null;
    target.top_loading = null;
    target.top_add = null;
    target.top_edit_tv = null;
    target.top_edit = null;
    target.top_edit_logo = null;
    target.gas_ticket = null;
    target.gas_buy = null;
    target.gas_buy_mode1 = null;
    target.gas_buy_mode2 = null;
    target.gas_buy_mode3 = null;
    target.gas_weihu = null;
    target.gas_more = null;
    target.gas_zhichong_tip = null;
    target.gas_weihu_tv = null;
    target.ad_body = null;
    target.ad_gridview = null;
    target.title_orange = null;
    target.shuoming = null;

    // Each anonymous listener captures the target, so removing it detaches the target from views
    // that may outlive it; the kept view reference is then released too.
    topAddView.setOnClickListener(null);
    topAddView = null;
    topEditView.setOnClickListener(null);
    topEditView = null;
    gasTicketView.setOnClickListener(null);
    gasTicketView = null;
    gasBuyMode1View.setOnClickListener(null);
    gasBuyMode1View = null;
    gasBuyMode2View.setOnClickListener(null);
    gasBuyMode2View = null;
    gasBuyMode3View.setOnClickListener(null);
    gasBuyMode3View = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    gasExplainView.setOnClickListener(null);
    gasExplainView = null;
    gasHistoryView.setOnClickListener(null);
    gasHistoryView = null;
  }
}
