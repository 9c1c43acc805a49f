/*
 * Connects WzCarList's layout to the activity. The constructor finds ll_carliast and the two
 * clickable views, and unbind undoes this. Clicks on rl_finish and btn_manager pass through
 * DebouncingOnClickListener to the matching methods on the activity. The clickable views are kept
 * here so unbind can detach their listeners. unbind may run only once.
 */
package com.lorvavio.cdd.ui.wz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.more.R;

public class WzCarList_ViewBinding implements Unbinder {
  private WzCarList target;

  private View rlFinishView;

  private View btnManagerView;

  @UiThread
  public WzCarList_ViewBinding(WzCarList target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WzCarList_ViewBinding(final WzCarList target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not a LinearLayout, and names the field in the
    // message.
    target.ll_carliast = Utils.findRequiredViewAsType(source, R.id.ll_carliast, "field 'll_carliast'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'rl_finishClicked'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_finishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager, "method 'btn_managerClicked'");
    btnManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_managerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WzCarList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call reaches the exception above.
    this.target = null;

    target.ll_carliast = null;

    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    btnManagerView.setOnClickListener(null);
    btnManagerView = null;
  }
}
