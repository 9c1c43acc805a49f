/*
 * Finds WelcomeAd's image and close text views under a root view and assigns them to its fields.
 * It also wires each view to its click method through a debouncing listener. The one-argument
 * constructor uses the activity's decor view as the root. unbind clears the fields and listeners
 * and throws IllegalStateException if called a second time.
 */
package com.lorvavio.cdd.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.main.R;

public class WelcomeAd_ViewBinding implements Unbinder {
  private WelcomeAd target;

  private View imgView;
  private View closeView;

  @UiThread
  public WelcomeAd_ViewBinding(WelcomeAd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeAd_ViewBinding(final WelcomeAd target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description goes into the
    // message.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'imgClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", SimpleDraweeView.class);
    imgView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap does not run imgClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'tv_closeClicked'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_closeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeAd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_close = null;

    // Both listeners capture target, so removing them drops the views' references to the activity.
    imgView.setOnClickListener(null);
    imgView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
