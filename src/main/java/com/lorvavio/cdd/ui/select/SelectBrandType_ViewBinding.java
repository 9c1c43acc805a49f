/*
 * Finds the title bar, the pull list and the empty layout in the activity's view tree and assigns
 * them to SelectBrandType's fields. unbind sets those fields back to null. The one-argument
 * constructor uses the window's decor view as the root to search.
 */
package com.lorvavio.cdd.ui.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.widget.TitleBar;

public class SelectBrandType_ViewBinding implements Unbinder {
  private SelectBrandType target;

  @UiThread
  public SelectBrandType_ViewBinding(SelectBrandType target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBrandType_ViewBinding(SelectBrandType target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so the
    // layout must contain all three views.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mAbPullListView'", AbPullListView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBrandType target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mAbPullListView = null;
    target.empty = null;
  }
}
