/*
 * Binds WzMain's views from its layout and routes their clicks. The constructor assigns each view
 * field by id and fails at once if an id is absent or has the wrong type. It attaches a
 * DebouncingOnClickListener to eleven views, each calling one click method on the activity. Three
 * of those clickable views are also activity fields, and the other eight are held only here.
 * unbind clears every activity field, detaches all eleven listeners, and may run only once.
 */
package com.lorvavio.cdd.ui.wz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.widget.CddRun;

public class WzMain_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WzMain target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener. They are
   * separate from the activity's own view fields.
   */
  private View wzQueryShengView;

  private View wzQueryNoChangeView;

  private View plueAllView;

  private View btnBackView;

  private View wzQueryCityBtnView;

  private View btnQueryView;

  private View wzQueryVinQuestionView;

  private View wzQueryEngineQuestionView;

  private View wzResultNoChooseView;

  private View wzResultCityTipView;

  private View wzResultCityBtnView;

  @UiThread
  public WzMain_ViewBinding(WzMain target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WzMain_ViewBinding(final WzMain target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is absent from the layout or the view has
    // another type, and names the field in the message.
    target.top_et = Utils.findRequiredViewAsType(source, R.id.top_et, "field 'top_et'", EditText.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", SimpleDraweeView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    // Looked up with no type check, so a view of any type satisfies this field.
    target.title_orange = Utils.findRequiredView(source, R.id.title_orange, "field 'title_orange'");
    target.wz_query = Utils.findRequiredViewAsType(source, R.id.wz_query, "field 'wz_query'", LinearLayout.class);
    target.wz_query_city_tip = Utils.findRequiredViewAsType(source, R.id.wz_query_city_tip, "field 'wz_query_city_tip'", TextView.class);
    target.wz_query_city_tv = Utils.findRequiredViewAsType(source, R.id.wz_query_city_tv, "field 'wz_query_city_tv'", TextView.class);
    // One lookup serves as both the field and the click source. castView then checks that it is a
    // TextView, and the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.wz_query_sheng, "field 'wz_query_sheng' and method 'wz_query_shengClicked'");
    target.wz_query_sheng = Utils.castView(view, R.id.wz_query_sheng, "field 'wz_query_sheng'", TextView.class);
    wzQueryShengView = view;
    // A tap that arrives before the debounce resets is ignored, so a quick double tap calls
    // wz_query_shengClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wz_query_shengClicked();
      }
    });
    target.wz_query_vin_tip = Utils.findRequiredViewAsType(source, R.id.wz_query_vin_tip, "field 'wz_query_vin_tip'", TextView.class);
    target.wz_query_engine_tip = Utils.findRequiredViewAsType(source, R.id.wz_query_engine_tip, "field 'wz_query_engine_tip'", TextView.class);
    target.wz_query_no = Utils.findRequiredViewAsType(source, R.id.wz_query_no, "field 'wz_query_no'", EditText.class);
    target.wz_query_vin = Utils.findRequiredViewAsType(source, R.id.wz_query_vin, "field 'wz_query_vin'", EditText.class);
    target.wz_query_engine = Utils.findRequiredViewAsType(source, R.id.wz_query_engine, "field 'wz_query_engine'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wz_query_no_change, "field 'wz_query_no_change' and method 'wz_query_no_changeClicked'");
    // The same view is cast to ImageView for the field and also kept in wzQueryNoChangeView, so
    // that unbind can clear its listener.
    target.wz_query_no_change = Utils.castView(view, R.id.wz_query_no_change, "field 'wz_query_no_change'", ImageView.class);
    wzQueryNoChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wz_query_no_changeClicked();
      }
    });
    target.wz_result = Utils.findRequiredViewAsType(source, R.id.wz_result, "field 'wz_result'", LinearLayout.class);
    target.wz_result_no = Utils.findRequiredViewAsType(source, R.id.wz_result_no, "field 'wz_result_no'", TextView.class);
    target.wz_result_city = Utils.findRequiredViewAsType(source, R.id.wz_result_city, "field 'wz_result_city'", TextView.class);
    // Bound only as a RelativeLayout field. No click listener is set on it here.
    target.wz_result_no_change = Utils.findRequiredViewAsType(source, R.id.wz_result_no_change, "field 'wz_result_no_change'", RelativeLayout.class);
    target.wz_result_none = Utils.findRequiredViewAsType(source, R.id.wz_result_none, "field 'wz_result_none'", LinearLayout.class);
    target.wz_result_none_img = Utils.findRequiredViewAsType(source, R.id.wz_result_none_img, "field 'wz_result_none_img'", ImageView.class);
    target.wz_result_none_tv = Utils.findRequiredViewAsType(source, R.id.wz_result_none_tv, "field 'wz_result_none_tv'", TextView.class);
    // A Button field without a listener from this class. Any click handling for it has to be set
    // up elsewhere.
    target.wz_result_none_btn = Utils.findRequiredViewAsType(source, R.id.wz_result_none_btn, "field 'wz_result_none_btn'", Button.class);
    target.wz_result_exist = Utils.findRequiredViewAsType(source, R.id.wz_result_exist, "field 'wz_result_exist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.plue_all, "field 'plue_all' and method 'plue_allClicked'");
    // Like wz_query_sheng, this view is both a field on the activity and a click source.
    target.plue_all = Utils.castView(view, R.id.plue_all, "field 'plue_all'", RelativeLayout.class);
    plueAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.plue_allClicked();
      }
    });
    // btn_back has no activity field. btnBackView is the only reference to it, kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wz_query_city_btn, "method 'wz_query_city_btnClicked'");
    wzQueryCityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wz_query_city_btnClicked();
      }
    });
    // Clicks on btn_query reach btn_queryClicked through the same debouncing listener used for
    // every other clickable view.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'btn_queryClicked'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_queryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wz_query_vin_question, "method 'wz_query_vin_questionClicked'");
    wzQueryVinQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wz_query_vin_questionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wz_query_engine_question, "method 'wz_query_engine_questionClicked'");
    wzQueryEngineQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wz_query_engine_questionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wz_result_no_choose, "method 'wz_result_no_chooseClicked'");
    wzResultNoChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wz_result_no_chooseClicked();
      }
    });
    // This lookup registers wz_result_city_tip only as a click source, while wz_query_city_tip
    // above is a plain field.
    view = Utils.findRequiredView(source, R.id.wz_result_city_tip, "method 'wz_result_city_tipClicked'");
    wzResultCityTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wz_result_city_tipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wz_result_city_btn, "method 'wz_result_city_btnClicked'");
    wzResultCityBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wz_result_city_btnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WzMain target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields releases the layout's views. Any use of them after
    // unbind then fails with a NullPointerException.
    target.top_et = null;
    target.top_bg = null;
    target.loading = null;
    target.cdd_run = null;
    target.title_orange = null;
    target.wz_query = null;
    target.wz_query_city_tip = null;
    target.wz_query_city_tv = null;
    target.wz_query_sheng = null;
    target.wz_query_vin_tip = null;
    target.wz_query_engine_tip = null;
    target.wz_query_no = null;
    target.wz_query_vin = null;
    target.wz_query_engine = null;
    target.wz_query_no_change = null;
    target.wz_result = null;
    target.wz_result_no = null;
    target.wz_result_city = null;
    target.wz_result_no_change = null;
    target.wz_result_none = null;
    target.wz_result_none_img = null;
    target.wz_result_none_tv = null;
    target.wz_result_none_btn = null;
    target.wz_result_exist = null;
    target.plue_all = null;

    // Each stored view drops its listener. The anonymous listener holds the activity, so the view
    // can no longer keep the activity reachable.
    wzQueryShengView.setOnClickListener(null);
    wzQueryShengView = null;
    wzQueryNoChangeView.setOnClickListener(null);
    wzQueryNoChangeView = null;
    plueAllView.setOnClickListener(null);
    plueAllView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    wzQueryCityBtnView.setOnClickListener(null);
    wzQueryCityBtnView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    wzQueryVinQuestionView.setOnClickListener(null);
    wzQueryVinQuestionView = null;
    wzQueryEngineQuestionView.setOnClickListener(null);
    wzQueryEngineQuestionView = null;
    wzResultNoChooseView.setOnClickListener(null);
    wzResultNoChooseView = null;
    wzResultCityTipView.setOnClickListener(null);
    wzResultCityTipView = null;
    wzResultCityBtnView.setOnClickListener(null);
    wzResultCityBtnView = null;
  }
}
