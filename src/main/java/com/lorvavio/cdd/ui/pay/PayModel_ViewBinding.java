/*
 * Binds the views of a PayModel screen to that object's fields and sends clicks on sixteen views
 * to its no-argument handler methods, then undoes both in unbind. The one-argument constructor
 * takes the window's decor view as the root and passes it to the two-argument constructor. That
 * constructor looks up each id under the root, casts the view to the field's type and stores it on
 * the target. It also keeps each clickable view in a private field here, so unbind can detach its
 * listener later. unbind succeeds once; a second call throws IllegalStateException.
 */
package com.lorvavio.cdd.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.widget.TitleBar;

/**
 * One instance serves one bind/unbind cycle: the constructor fills both the target's fields and
 * the sixteen view fields below, and unbind empties both and drops the target.
 */
public class PayModel_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here marks bindings that are already
   * cleared.
   */
  private PayModel target;

  /**
   * Clickable views are kept here, not only on the target, because btn_pay and ll_call have no
   * target field and the target's fields are nulled before the listeners are removed.
   */
  private View viewTab0;
  private View viewTab1;
  private View viewTab2;
  private View viewTab3;
  private View viewTab4;
  private View viewTab5;
  private View viewTab6;
  private View viewBodyRl2;
  private View viewBodyRl3;
  private View viewBodyRl4;
  private View viewPayMore;
  private View viewSmsBtn;
  private View viewBtnCarSmall;
  private View viewBtnCarBig;
  private View viewBtnPay;
  private View viewLlCall;

  /**
   * Uses the target's window decor view as the root, so lookups search the whole window; the
   * layout must already be in place or the first required lookup fails.
   */
  @UiThread
  public PayModel_ViewBinding(PayModel target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayModel_ViewBinding(final PayModel target, View source) {
    this.target = target;

    // Scratch holder reused for every view that needs both a cast field and a click listener.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text names the field in the
    // error raised when the id is absent or the view is of another type.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.top_tip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'top_tip'", LinearLayout.class);
    target.top_tip_text = Utils.findRequiredViewAsType(source, R.id.top_tip_text, "field 'top_tip_text'", TextView.class);
    target.top_pay = Utils.findRequiredViewAsType(source, R.id.top_pay, "field 'top_pay'", RelativeLayout.class);
    target.top_money = Utils.findRequiredViewAsType(source, R.id.top_money, "field 'top_money'", TextView.class);
    target.top_name = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'top_name'", TextView.class);
    target.top_add = Utils.findRequiredViewAsType(source, R.id.top_add, "field 'top_add'", TextView.class);
    target.top_buy = Utils.findRequiredViewAsType(source, R.id.top_buy, "field 'top_buy'", LinearLayout.class);
    target.et_car = Utils.findRequiredViewAsType(source, R.id.et_car, "field 'et_car'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    // Found and cast in two steps because the raw View is also stored below and given a listener;
    // the text names both the field and the handler, so a failure reports both uses.
    view = Utils.findRequiredView(source, R.id.tab0, "field 'tab0' and method 'tab0Clicked'");
    target.tab0 = Utils.castView(view, R.id.tab0, "field 'tab0'", RadioButton.class);
    viewTab0 = view;
    // The debouncing listener ignores a second click that arrives before the first click's
    // re-enable has run on the main thread, so a quick double tap calls tab0Clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on; each handler finds what it needs through the
        // target's own fields.
        target.tab0Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'tab1Clicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", RadioButton.class);
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'tab2Clicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", RadioButton.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'tab3Clicked'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", RadioButton.class);
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'tab4Clicked'");
    target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", RadioButton.class);
    viewTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab5, "field 'tab5' and method 'tab5Clicked'");
    target.tab5 = Utils.castView(view, R.id.tab5, "field 'tab5'", RadioButton.class);
    viewTab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab5Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab6, "field 'tab6' and method 'tab6Clicked'");
    target.tab6 = Utils.castView(view, R.id.tab6, "field 'tab6'", RadioButton.class);
    viewTab6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab6Clicked();
      }
    });
    // body_rl1 is only looked up, with no click handler, unlike the three rows that follow.
    target.body_rl1 = Utils.findRequiredViewAsType(source, R.id.body_rl1, "field 'body_rl1'", RelativeLayout.class);
    // Clicks on rows 2 to 4 call a separate handler per row; their views are kept so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.body_rl2, "field 'body_rl2' and method 'body_rl2Clicked'");
    target.body_rl2 = Utils.castView(view, R.id.body_rl2, "field 'body_rl2'", RelativeLayout.class);
    viewBodyRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.body_rl2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.body_rl3, "field 'body_rl3' and method 'body_rl3Clicked'");
    target.body_rl3 = Utils.castView(view, R.id.body_rl3, "field 'body_rl3'", RelativeLayout.class);
    viewBodyRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.body_rl3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.body_rl4, "field 'body_rl4' and method 'body_rl4Clicked'");
    target.body_rl4 = Utils.castView(view, R.id.body_rl4, "field 'body_rl4'", RelativeLayout.class);
    viewBodyRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.body_rl4Clicked();
      }
    });
    // Name, tip, message and icon views for the four body rows are plain lookups with no
    // listeners.
    target.body_name1 = Utils.findRequiredViewAsType(source, R.id.body_name1, "field 'body_name1'", TextView.class);
    target.body_name2 = Utils.findRequiredViewAsType(source, R.id.body_name2, "field 'body_name2'", TextView.class);
    target.body_name3 = Utils.findRequiredViewAsType(source, R.id.body_name3, "field 'body_name3'", TextView.class);
    target.body_name4 = Utils.findRequiredViewAsType(source, R.id.body_name4, "field 'body_name4'", TextView.class);
    target.body_tip1 = Utils.findRequiredViewAsType(source, R.id.body_tip1, "field 'body_tip1'", TextView.class);
    target.body_tip2 = Utils.findRequiredViewAsType(source, R.id.body_tip2, "field 'body_tip2'", TextView.class);
    target.body_tip3 = Utils.findRequiredViewAsType(source, R.id.body_tip3, "field 'body_tip3'", TextView.class);
    target.body_tip4 = Utils.findRequiredViewAsType(source, R.id.body_tip4, "field 'body_tip4'", TextView.class);
    target.body_msg1 = Utils.findRequiredViewAsType(source, R.id.body_msg1, "field 'body_msg1'", TextView.class);
    target.body_msg2 = Utils.findRequiredViewAsType(source, R.id.body_msg2, "field 'body_msg2'", TextView.class);
    target.body_msg3 = Utils.findRequiredViewAsType(source, R.id.body_msg3, "field 'body_msg3'", TextView.class);
    target.body_msg4 = Utils.findRequiredViewAsType(source, R.id.body_msg4, "field 'body_msg4'", TextView.class);
    target.body_icon1 = Utils.findRequiredViewAsType(source, R.id.body_icon1, "field 'body_icon1'", ImageView.class);
    target.body_icon2 = Utils.findRequiredViewAsType(source, R.id.body_icon2, "field 'body_icon2'", ImageView.class);
    target.body_icon3 = Utils.findRequiredViewAsType(source, R.id.body_icon3, "field 'body_icon3'", ImageView.class);
    target.body_icon4 = Utils.findRequiredViewAsType(source, R.id.body_icon4, "field 'body_icon4'", ImageView.class);
    target.pay_channel_all = Utils.findRequiredViewAsType(source, R.id.pay_channel_all, "field 'pay_channel_all'", LinearLayout.class);
    target.pay_channel = Utils.findRequiredViewAsType(source, R.id.pay_channel, "field 'pay_channel'", LinearLayout.class);
    // pay_more is the only clickable view in the payment-channel group; the two channel layouts
    // are only stored.
    view = Utils.findRequiredView(source, R.id.pay_more, "field 'pay_more' and method 'pay_moreClicked'");
    target.pay_more = Utils.castView(view, R.id.pay_more, "field 'pay_more'", RelativeLayout.class);
    viewPayMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay_moreClicked();
      }
    });
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.pay_channel_all_line = Utils.findRequiredView(source, R.id.pay_channel_all_line, "field 'pay_channel_all_line'");
    target.sms_all = Utils.findRequiredViewAsType(source, R.id.sms_all, "field 'sms_all'", LinearLayout.class);
    target.sms_tip = Utils.findRequiredViewAsType(source, R.id.sms_tip, "field 'sms_tip'", TextView.class);
    // sms_btn is a TextView used as a button; its click goes to sms_btnClicked while sms_code,
    // bound next, holds the entered code.
    view = Utils.findRequiredView(source, R.id.sms_btn, "field 'sms_btn' and method 'sms_btnClicked'");
    target.sms_btn = Utils.castView(view, R.id.sms_btn, "field 'sms_btn'", TextView.class);
    viewSmsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sms_btnClicked();
      }
    });
    target.sms_code = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'sms_code'", EditText.class);
    target.top_car = Utils.findRequiredViewAsType(source, R.id.top_car, "field 'top_car'", LinearLayout.class);
    // The small and large car buttons each have a handler; their text and image views, bound after
    // them, are only stored.
    view = Utils.findRequiredView(source, R.id.btn_car_small, "field 'btn_car_small' and method 'btn_car_smallClicked'");
    target.btn_car_small = Utils.castView(view, R.id.btn_car_small, "field 'btn_car_small'", RelativeLayout.class);
    viewBtnCarSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_car_smallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car_big, "field 'btn_car_big' and method 'btn_car_bigClicked'");
    target.btn_car_big = Utils.castView(view, R.id.btn_car_big, "field 'btn_car_big'", RelativeLayout.class);
    viewBtnCarBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_car_bigClicked();
      }
    });
    target.tv_car_small = Utils.findRequiredViewAsType(source, R.id.tv_car_small, "field 'tv_car_small'", TextView.class);
    target.tv_car_big = Utils.findRequiredViewAsType(source, R.id.tv_car_big, "field 'tv_car_big'", TextView.class);
    target.img_car_small = Utils.findRequiredViewAsType(source, R.id.img_car_small, "field 'img_car_small'", ImageView.class);
    target.img_car_big = Utils.findRequiredViewAsType(source, R.id.img_car_big, "field 'img_car_big'", ImageView.class);
    // btn_pay gets no field on the target, so viewBtnPay is the only reference kept, and unbind
    // needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'btn_payClicked'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_payClicked();
      }
    });
    // Like btn_pay, ll_call is bound only for its click, so viewLlCall is its sole stored
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'll_callClicked'");
    viewLlCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_callClicked();
      }
    });
  }

  /**
   * Must be called once after the constructor; views bound by a completed constructor are all
   * non-null here, so the listener removals below do not meet a null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the work below.
    PayModel target = this.target;
    // A second call finds the target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even a nested call made during the clearing below hits the
    // exception above.
    this.target = null;

    // The target's view fields are nulled so it no longer holds the views; code on the target that
    // reads them after unbind gets null.
    target.title_bar = null;
    target.top_tip = null;
    target.top_tip_text = null;
    target.top_pay = null;
    target.top_money = null;
    target.top_name = null;
    target.top_add = null;
    target.top_buy = null;
    target.et_car = null;
    target.et_money = null;
    target.tab0 = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;
    target.tab6 = null;
    target.body_rl1 = null;
    target.body_rl2 = null;
    target.body_rl3 = null;
    target.body_rl4 = null;
    target.body_name1 = null;
    target.body_name2 = null;
    target.body_name3 = null;
    target.body_name4 = null;
    target.body_tip1 = null;
    target.body_tip2 = null;
    target.body_tip3 = null;
    target.body_tip4 = null;
    target.body_msg1 = null;
    target.body_msg2 = null;
    target.body_msg3 = null;
    target.body_msg4 = null;
    target.body_icon1 = null;
    target.body_icon2 = null;
    target.body_icon3 = null;
    target.body_icon4 = null;
    target.pay_channel_all = null;
    target.pay_channel = null;
    target.pay_more = null;
    target.pay_channel_all_line = null;
    target.sms_all = null;
    target.sms_tip = null;
    target.sms_btn = null;
    target.sms_code = null;
    target.top_car = null;
    target.btn_car_small = null;
    target.btn_car_big = null;
    target.tv_car_small = null;
    target.tv_car_big = null;
    target.img_car_small = null;
    target.img_car_big = null;

    // Each listener captures the target, so removing it stops clicks from reaching handlers after
    // unbind and frees the views from holding the target; the stored view is then dropped.
    viewTab0.setOnClickListener(null);
    viewTab0 = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab4.setOnClickListener(null);
    viewTab4 = null;
    viewTab5.setOnClickListener(null);
    viewTab5 = null;
    viewTab6.setOnClickListener(null);
    viewTab6 = null;
    viewBodyRl2.setOnClickListener(null);
    viewBodyRl2 = null;
    viewBodyRl3.setOnClickListener(null);
    viewBodyRl3 = null;
    viewBodyRl4.setOnClickListener(null);
    viewBodyRl4 = null;
    viewPayMore.setOnClickListener(null);
    viewPayMore = null;
    viewSmsBtn.setOnClickListener(null);
    viewSmsBtn = null;
    viewBtnCarSmall.setOnClickListener(null);
    viewBtnCarSmall = null;
    viewBtnCarBig.setOnClickListener(null);
    viewBtnCarBig = null;
    // Unlike the views above, btn_pay and ll_call were never on the target, so this is the only
    // place their listeners are removed.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
  }
}
