/*
 * Binds ServicePoint's views and two click handlers by id in the constructor, and clears them
 * again in unbind. It follows the same steps as the map screen's binding: required lookups, casts,
 * debounced listeners, then an unbind that can run only once.
 */
package com.lorvavio.cdd.ui.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class ServicePoint_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled; unbind nulls this, and a null here means the binding is
   * already cleared.
   */
  private ServicePoint target;

  private View viewBtnChoose;

  private View viewBtnMap;

  @UiThread
  public ServicePoint_ViewBinding(ServicePoint target) {
    // Searches from the window's decor view, so the screen's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePoint_ViewBinding(final ServicePoint target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", EditText.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    // btn_choose is kept as a field and also calls btn_chooseClicked on a debounced click.
    view = Utils.findRequiredView(source, R.id.btn_choose, "field 'btn_choose' and method 'btn_chooseClicked'");
    target.btn_choose = Utils.castView(view, R.id.btn_choose, "field 'btn_choose'", LinearLayout.class);
    viewBtnChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_chooseClicked();
      }
    });
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    // btn_map has no field; only its click method is wired, and the view is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.btn_map, "method 'btn_mapClicked'");
    viewBtnMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_mapClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePoint target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.btn_search = null;
    target.search_img = null;
    target.search_tv = null;
    target.btn_choose = null;
    target.mAbPullListView = null;
    target.empty_error_view = null;
    target.cdd_run = null;

    // Removes the listeners so the views stop calling into the released screen.
    viewBtnChoose.setOnClickListener(null);
    viewBtnChoose = null;
    viewBtnMap.setOnClickListener(null);
    viewBtnMap = null;
  }
}
