/*
 * Assigns Welcome's logo ImageView from the root view, which is the decor view by default, and
 * clears it in unbind; a second unbind throws IllegalStateException.
 */
package com.lorvavio.cdd.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvavio.cdd.main.R;

public class Welcome_ViewBinding implements Unbinder {
  private Welcome target;

  @UiThread
  public Welcome_ViewBinding(Welcome target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Welcome_ViewBinding(Welcome target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Welcome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;

  }
}
