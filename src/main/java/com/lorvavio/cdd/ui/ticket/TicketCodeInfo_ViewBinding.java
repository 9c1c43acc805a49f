/*
 * Connects a TicketCodeInfo screen to its layout. It finds the desc text view and stores it in the
 * target's field, and it routes clicks on the rl_finish and img_close views to the target's
 * rl_finishClicked and img_closeClicked methods. unbind undoes every one of these links and may
 * run only once.
 */
package com.lorvavio.cdd.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;

public class TicketCodeInfo_ViewBinding implements Unbinder {
  private TicketCodeInfo target;

  /**
   * Kept here because the target has no field for this view, and unbind needs it to detach the
   * listener.
   */
  private View viewRlFinish;

  private View viewImgClose;

  @UiThread
  public TicketCodeInfo_ViewBinding(TicketCodeInfo target) {
    // Searches from the window's decor view, so the target's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketCodeInfo_ViewBinding(final TicketCodeInfo target, View source) {
    this.target = target;

    View view;
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'rl_finishClicked'");
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_finishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'img_closeClicked'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_closeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketCodeInfo target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;

    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
