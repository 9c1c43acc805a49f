/*
 * Looks up WelcomePage's pager and indicator group by id and assigns them, typed, to its fields;
 * unbind clears both and throws IllegalStateException if called again. No click listeners are set
 * here, because the third page's listener is attached in WelcomePage.
 */
package com.lorvavio.cdd.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvavio.cdd.main.R;

public class WelcomePage_ViewBinding implements Unbinder {
  private WelcomePage target;

  @UiThread
  public WelcomePage_ViewBinding(WelcomePage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomePage_ViewBinding(WelcomePage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of the wrong type.
    target.myviewpage = Utils.findRequiredViewAsType(source, R.id.myviewpage, "field 'myviewpage'", ViewPager.class);
    target.home_pop_gallery_mark = Utils.findRequiredViewAsType(source, R.id.home_pop_gallery_mark, "field 'home_pop_gallery_mark'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myviewpage = null;
    target.home_pop_gallery_mark = null;

  }
}
