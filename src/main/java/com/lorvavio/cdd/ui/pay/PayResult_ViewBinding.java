/*
 * Wires the PayResult screen's views into that object's view fields and attaches click handlers
 * that call its handler methods. Construction binds all 22 fields and 7 click targets in order.
 * Each lookup fails at once if its id is missing from the source view. The click targets are kept
 * here, and three of them are only held here because PayResult has no field for them. unbind()
 * must run once, after which the fields and listeners are cleared and a second call throws.
 */
package com.lorvavio.cdd.ui.pay;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.widget.LineBreakLayout;
import com.lorvavio.cdd.widget.TitleBar;

public class PayResult_ViewBinding implements Unbinder {
  /**
   * Target being bound; set to null by unbind(), which is how a repeated unbind is detected.
   */
  private PayResult payResult;

  /**
   * Views given click listeners, kept so unbind() can detach those listeners; btn_sheng, btn_chexi
   * and btn_call are reachable only through these fields.
   */
  private View ticketView;
  private View shareView;
  private View carInfo2View;
  private View saveView;
  private View shengView;
  private View chexiView;
  private View callView;

  @UiThread
  public PayResult_ViewBinding(PayResult target) {
    // Uses the target window's decor view as the search root, so the layout must already be set on
    // that window before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResult_ViewBinding(final PayResult payResult, View source) {
    this.payResult = payResult;
    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // absent or the view has a different type, so the whole layout must contain every id below.
    payResult.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    payResult.body_loading = Utils.findRequiredViewAsType(source, R.id.body_loading, "field 'body_loading'", LinearLayout.class);
    payResult.body_fail = Utils.findRequiredViewAsType(source, R.id.body_fail, "field 'body_fail'", LinearLayout.class);
    payResult.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    payResult.body_success = Utils.findRequiredViewAsType(source, R.id.body_success, "field 'body_success'", ScrollView.class);
    payResult.tv_paystatus = Utils.findRequiredViewAsType(source, R.id.tv_paystatus, "field 'tv_paystatus'", TextView.class);
    payResult.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    payResult.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    payResult.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The raw view is looked up once and reused: it is cast into the field, stored for unbind(),
    // and given the listener, so all three refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_ticket, "field 'btn_ticket' and method 'btn_ticketClicked'");
    payResult.btn_ticket = Utils.castView(view, R.id.btn_ticket, "field 'btn_ticket'", Button.class);
    ticketView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending, until it re-enables on the next frame, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor parameter rather than the field, so the call does not
        // depend on this.payResult, which unbind() sets to null.
        payResult.btn_ticketClicked();
      }
    });
    payResult.body_comment = Utils.findRequiredViewAsType(source, R.id.body_comment, "field 'body_comment'", LinearLayout.class);
    payResult.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    payResult.breakLayout = Utils.findRequiredViewAsType(source, R.id.breakLayout, "field 'breakLayout'", LineBreakLayout.class);
    payResult.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'btn_shareClicked'");
    payResult.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        payResult.btn_shareClicked();
      }
    });
    payResult.ad_gallery = Utils.findRequiredViewAsType(source, R.id.ad_gallery, "field 'ad_gallery'", RelativeLayout.class);
    payResult.body_carinfo = Utils.findRequiredViewAsType(source, R.id.body_carinfo, "field 'body_carinfo'", LinearLayout.class);
    payResult.tv_sheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tv_sheng'", TextView.class);
    payResult.et_chepaihao = Utils.findRequiredViewAsType(source, R.id.et_chepaihao, "field 'et_chepaihao'", EditText.class);
    payResult.tv_carinfo1 = Utils.findRequiredViewAsType(source, R.id.tv_carinfo1, "field 'tv_carinfo1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carinfo2, "field 'tv_carinfo2' and method 'tv_carinfo2Clicked'");
    payResult.tv_carinfo2 = Utils.castView(view, R.id.tv_carinfo2, "field 'tv_carinfo2'", TextView.class);
    carInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        payResult.tv_carinfo2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_saveClicked'");
    payResult.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        payResult.btn_saveClicked();
      }
    });
    // Only the click method is bound here; the view is not stored in any PayResult field.
    view = Utils.findRequiredView(source, R.id.btn_sheng, "method 'btn_shengClicked'");
    shengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        payResult.btn_shengClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chexi, "method 'btn_chexiClicked'");
    chexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        payResult.btn_chexiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'btn_callClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        payResult.btn_callClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResult payResult = this.payResult;
    if (payResult == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a later unbind() call hits the check above and throws instead
    // of clearing twice.
    this.payResult = null;

    payResult.title_bar = null;
    payResult.body_loading = null;
    payResult.body_fail = null;
    payResult.tv_fail = null;
    payResult.body_success = null;
    payResult.tv_paystatus = null;
    payResult.tv_money = null;
    payResult.tv_money2 = null;
    payResult.tv_tip = null;
    payResult.btn_ticket = null;
    payResult.body_comment = null;
    payResult.ratingBar = null;
    payResult.breakLayout = null;
    payResult.ll_share = null;
    payResult.btn_share = null;
    payResult.ad_gallery = null;
    payResult.body_carinfo = null;
    payResult.tv_sheng = null;
    payResult.et_chepaihao = null;
    payResult.tv_carinfo1 = null;
    payResult.tv_carinfo2 = null;
    payResult.btn_save = null;

    // Detaching each listener drops the anonymous handlers that refer to the PayResult, so the
    // views no longer keep it reachable after unbind.
    ticketView.setOnClickListener(null);
    ticketView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    carInfo2View.setOnClickListener(null);
    carInfo2View = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shengView.setOnClickListener(null);
    shengView = null;
    chexiView.setOnClickListener(null);
    chexiView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
