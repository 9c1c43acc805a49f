/*
 * Connects Test to its layout. The constructor writes Test's five bound view fields and wires ten
 * buttons to their Test click handlers through DebouncingOnClickListener. It keeps each button so
 * that unbind can detach the listeners and clear both sides. The binder should be created after
 * Test has set its content view and unbound at most once.
 */
package com.lorvavio.cdd.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.widget.TitleBar;

/**
 * ButterKnife代码
 */
public class Test_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second unbind.
   */
  private Test target;

  private View btnCity;
  private View btnWebShow;
  private View btnJsonUrlReal;
  private View btnJsonUrlBate;
  private View btnJsonUrlTest;
  private View btnHead;
  private View btnHead2;
  private View btnTestWeb;
  private View btnRandom;
  private View btnAd;

  /**
   * Uses the window's decor view as the search root, so Test's content view must already be set.
   */
  @UiThread
  public Test_ViewBinding(Test target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Test_ViewBinding(final Test target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // description string names the field in that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_web_show = Utils.findRequiredViewAsType(source, R.id.tv_web_show, "field 'tv_web_show'", TextView.class);
    target.tv_json_url = Utils.findRequiredViewAsType(source, R.id.tv_json_url, "field 'tv_json_url'", TextView.class);
    target.tv_app_info = Utils.findRequiredViewAsType(source, R.id.tv_app_info, "field 'tv_app_info'", TextView.class);
    // The local view is reused for each button, so each one is stored in its own field first for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_city, "method 'btn_cityClicked'");
    btnCity = view;
    // The debouncing listener drops repeated clicks until it re-enables itself on the main thread,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_cityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_web_show, "method 'btn_web_showClicked'");
    btnWebShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_web_showClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_json_url_real, "method 'btn_json_url_realClicked'");
    btnJsonUrlReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_json_url_realClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_json_url_bate, "method 'btn_json_url_bateClicked'");
    btnJsonUrlBate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_json_url_bateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_json_url_test, "method 'btn_json_url_testClicked'");
    btnJsonUrlTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_json_url_testClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_head, "method 'btn_headClicked'");
    btnHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_headClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_head2, "method 'btn_head2Clicked'");
    btnHead2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_head2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_web, "method 'btn_test_webClicked'");
    btnTestWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_test_webClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_random, "method 'btn_randomClicked'");
    btnRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_randomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ad, "method 'btn_adClicked'");
    btnAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_adClicked();
      }
    });
  }

  /**
   * Clears the target's view fields, then detaches every button listener and drops the references,
   * so neither the views nor the binder keep Test reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    Test target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.tv_city = null;
    target.tv_web_show = null;
    target.tv_json_url = null;
    target.tv_app_info = null;

    // Removing the listener breaks the link from the button to the anonymous listener, which holds
    // target.
    btnCity.setOnClickListener(null);
    btnCity = null;
    btnWebShow.setOnClickListener(null);
    btnWebShow = null;
    btnJsonUrlReal.setOnClickListener(null);
    btnJsonUrlReal = null;
    btnJsonUrlBate.setOnClickListener(null);
    btnJsonUrlBate = null;
    btnJsonUrlTest.setOnClickListener(null);
    btnJsonUrlTest = null;
    btnHead.setOnClickListener(null);
    btnHead = null;
    btnHead2.setOnClickListener(null);
    btnHead2 = null;
    btnTestWeb.setOnClickListener(null);
    btnTestWeb = null;
    btnRandom.setOnClickListener(null);
    btnRandom = null;
    btnAd.setOnClickListener(null);
    btnAd = null;
  }
}
