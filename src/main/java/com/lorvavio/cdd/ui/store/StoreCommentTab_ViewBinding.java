/*
 * Finds StoreCommentTab's title bar and sliding tab view by id, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.lorvavio.cdd.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingTabView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.widget.TitleBar;

public class StoreCommentTab_ViewBinding implements Unbinder {
  private StoreCommentTab target;

  @UiThread
  public StoreCommentTab_ViewBinding(StoreCommentTab target) {
    // Uses the window's decor view as the root for the lookups, so setContentView must run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCommentTab_ViewBinding(StoreCommentTab target, View source) {
    this.target = target;

    // Throws, naming the field in its message, if the id is missing or the view has another type.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbSlidingTabView = Utils.findRequiredViewAsType(source, R.id.mAbSlidingTabView, "field 'mAbSlidingTabView'", AbSlidingTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCommentTab target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mAbSlidingTabView = null;
  }
}
