/*
 * Binds a Deliver screen's views into its fields and sends the new button's clicks to
 * btn_newClicked, looking everything up from one root view. The constructors fill the target's
 * fields. unbind later clears those fields and detaches the listener, and it may run only once per
 * binding.
 */
package com.lorvavio.cdd.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class Deliver_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private Deliver target;

  private View btnNewView;

  @UiThread
  public Deliver_ViewBinding(Deliver target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Deliver_ViewBinding(final Deliver target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    view = Utils.findRequiredView(source, R.id.btn_new, "field 'btn_new' and method 'btn_newClicked'");
    target.btn_new = Utils.castView(view, R.id.btn_new, "field 'btn_new'", Button.class);
    // Kept so that unbind can remove this click listener; the target's btn_new field is cleared
    // separately.
    btnNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_newClicked();
      }
    });
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Deliver target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mAbPullListView = null;
    target.btn_new = null;
    target.empty_error_view = null;
    target.cdd_run = null;

    btnNewView.setOnClickListener(null);
    btnNewView = null;
  }
}
