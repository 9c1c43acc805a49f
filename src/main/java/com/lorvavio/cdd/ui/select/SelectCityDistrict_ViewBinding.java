/*
 * Binds the title bar and list view of a SelectCityDistrict activity into its fields by id and
 * fails if either view is missing. unbind nulls both fields and is allowed once per binding.
 */
package com.lorvavio.cdd.ui.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.widget.TitleBar;

public class SelectCityDistrict_ViewBinding implements Unbinder {
  private SelectCityDistrict target;

  @UiThread
  public SelectCityDistrict_ViewBinding(SelectCityDistrict target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityDistrict_ViewBinding(SelectCityDistrict target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityDistrict target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.listView = null;
  }
}
