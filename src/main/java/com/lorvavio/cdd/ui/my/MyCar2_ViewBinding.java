/*
 * Wires the MyCar2 screen to its layout. The constructor looks up each required view under a root
 * view and stores it in the screen's fields. It also attaches debounced click listeners that
 * forward to the screen's click methods. The private View fields keep every clickable view so that
 * unbind can detach the listeners. unbind may run only once; afterwards both the screen's view
 * fields and these references are null.
 */
package com.lorvavio.cdd.ui.my;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class MyCar2_ViewBinding implements Unbinder {
  /**
   * Target screen. The constructor sets it, and unbind clears it and uses null as the
   * already-unbound marker.
   */
  private MyCar2 car;

  /**
   * Clickable views are held here separately because five of them (btn_car_type, btn_car_date,
   * iv_info, iv_info2, pop_iv) are never stored on the screen, yet unbind still needs them to
   * clear their listeners.
   */
  private View btnShengView;

  private View btnMoreView;

  private View btnSaveView;

  private View popView;

  private View btnCarTypeView;

  private View btnCarDateView;

  private View ivInfoView;

  private View ivInfo2View;

  private View popIvView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  @UiThread
  public MyCar2_ViewBinding(MyCar2 car) {
    this(car, car.getWindow().getDecorView());
  }

  @UiThread
  public MyCar2_ViewBinding(final MyCar2 car, View source) {
    this.car = car;

    // Each findRequired call throws IllegalStateException naming the quoted field when the id is
    // absent, and the AsType and castView forms also fail when the view has another class, so a
    // layout mismatch fails at bind time rather than later as a null field.
    car.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    car.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", SimpleDraweeView.class);
    car.et_chepaihao = Utils.findRequiredViewAsType(source, R.id.et_chepaihao, "field 'et_chepaihao'", EditText.class);
    View view;
    // btn_sheng is both a field and a click target: it is looked up once as a plain View, cast for
    // the field, and kept in btnShengView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sheng, "field 'btn_sheng' and method 'btn_shengClicked'");
    car.btn_sheng = Utils.castView(view, R.id.btn_sheng, "field 'btn_sheng'", TextView.class);
    btnShengView = view;
    // DebouncingOnClickListener calls doClick instead of onClick and drops taps that arrive before
    // it re-enables itself on the main thread, so a burst of taps does not run the handler
    // repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        car.btn_shengClicked();
      }
    });
    car.btn_upload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", Button.class);
    car.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    car.tv_car_date = Utils.findRequiredViewAsType(source, R.id.tv_car_date, "field 'tv_car_date'", TextView.class);
    car.et_chejiahao = Utils.findRequiredViewAsType(source, R.id.et_chejiahao, "field 'et_chejiahao'", EditText.class);
    car.et_fadongji = Utils.findRequiredViewAsType(source, R.id.et_fadongji, "field 'et_fadongji'", EditText.class);
    car.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'btn_moreClicked'");
    car.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", TextView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        car.btn_moreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_saveClicked'");
    car.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        car.btn_saveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pop, "field 'pop' and method 'popClicked'");
    car.pop = Utils.castView(view, R.id.pop, "field 'pop'", RelativeLayout.class);
    popView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        car.popClicked();
      }
    });
    car.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    car.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    // From here on the views are bound only for their click listener; the screen gets no field for
    // them, so the error message names just the method.
    view = Utils.findRequiredView(source, R.id.btn_car_type, "method 'btn_car_typeClicked'");
    btnCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        car.btn_car_typeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car_date, "method 'btn_car_dateClicked'");
    btnCarDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        car.btn_car_dateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'iv_infoClicked'");
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        car.iv_infoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info2, "method 'iv_info2Clicked'");
    ivInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        car.iv_info2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_iv, "method 'pop_ivClicked'");
    popIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        car.pop_ivClicked();
      }
    });
  }

  /**
   * Must be called exactly once; a second call throws because this.car is cleared first. Every
   * saved view must still be non-null here, which holds because the constructor assigns all nine.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCar2 car = this.car;
    if (car == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.car = null;

    car.title_bar = null;
    car.top_bg = null;
    car.et_chepaihao = null;
    car.btn_sheng = null;
    car.btn_upload = null;
    car.tv_car_type = null;
    car.tv_car_date = null;
    car.et_chejiahao = null;
    car.et_fadongji = null;
    car.ll_more = null;
    car.btn_more = null;
    car.btn_save = null;
    car.pop = null;
    car.cdd_run = null;
    car.empty_error_view = null;

    // Removing each listener drops the anonymous class's captured reference to the screen, so the
    // views no longer keep it reachable through their click handlers.
    btnShengView.setOnClickListener(null);
    btnShengView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    popView.setOnClickListener(null);
    popView = null;
    btnCarTypeView.setOnClickListener(null);
    btnCarTypeView = null;
    btnCarDateView.setOnClickListener(null);
    btnCarDateView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    ivInfo2View.setOnClickListener(null);
    ivInfo2View = null;
    popIvView.setOnClickListener(null);
    popIvView = null;
  }
}
