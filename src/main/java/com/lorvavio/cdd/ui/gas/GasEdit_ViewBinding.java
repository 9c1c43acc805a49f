/*
 * Connects GasEdit's @BindView fields and @OnClick handlers to its layout. The constructor looks
 * up each view by id, assigns it to its field and attaches a click listener that calls the
 * handler. Views that only carry a handler are kept in private fields. unbind undoes this once,
 * clearing fields and listeners so the views no longer reference the screen.
 */
package com.lorvavio.cdd.ui.gas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.more.R;

public class GasEdit_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which lets unbind detect a second call.
   */
  private GasEdit target;

  /**
   * These View fields are kept only so unbind can remove their listeners.
   */
  private View rlFinishView;

  private View editTitle2View;

  private View editCancelView;

  private View editAddView;

  private View addInfoView;

  private View addCancelView;

  private View addOkView;

  @UiThread
  public GasEdit_ViewBinding(GasEdit target) {
    // Starts the search from the decor view, so the whole window is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasEdit_ViewBinding(final GasEdit target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id; castView then
    // checks the view type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'rl_finishClicked'");
    target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    rlFinishView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_finishClicked();
      }
    });
    target.edit_ll = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'edit_ll'", LinearLayout.class);
    target.edit_title1 = Utils.findRequiredViewAsType(source, R.id.edit_title1, "field 'edit_title1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_title2, "field 'edit_title2' and method 'edit_title2Clicked'");
    target.edit_title2 = Utils.castView(view, R.id.edit_title2, "field 'edit_title2'", TextView.class);
    editTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit_title2Clicked();
      }
    });
    target.edit_body = Utils.findRequiredViewAsType(source, R.id.edit_body, "field 'edit_body'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_add, "field 'edit_add' and method 'edit_addClicked'");
    target.edit_add = Utils.castView(view, R.id.edit_add, "field 'edit_add'", TextView.class);
    editAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit_addClicked();
      }
    });
    target.add_ll = Utils.findRequiredViewAsType(source, R.id.add_ll, "field 'add_ll'", LinearLayout.class);
    target.add_tip = Utils.findRequiredViewAsType(source, R.id.add_tip, "field 'add_tip'", TextView.class);
    target.add_num1 = Utils.findRequiredViewAsType(source, R.id.add_num1, "field 'add_num1'", EditText.class);
    target.add_num2 = Utils.findRequiredViewAsType(source, R.id.add_num2, "field 'add_num2'", EditText.class);
    // These four views have only a click handler and no field, so they are kept only in the
    // private View fields.
    view = Utils.findRequiredView(source, R.id.edit_cancel, "method 'edit_cancelClicked'");
    editCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit_cancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_info, "method 'add_infoClicked'");
    addInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_infoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cancel, "method 'add_cancelClicked'");
    addCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_cancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_ok, "method 'add_okClicked'");
    addOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_okClicked();
      }
    });
  }

  /**
   * target is read and nulled first, so a second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GasEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.rl_finish = null;
    target.edit_ll = null;
    target.edit_title1 = null;
    target.edit_title2 = null;
    target.edit_body = null;
    target.edit_add = null;
    target.add_ll = null;
    target.add_tip = null;
    target.add_num1 = null;
    target.add_num2 = null;

    // Removing each listener drops the anonymous classes that reference the activity.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    editTitle2View.setOnClickListener(null);
    editTitle2View = null;
    editCancelView.setOnClickListener(null);
    editCancelView = null;
    editAddView.setOnClickListener(null);
    editAddView = null;
    addInfoView.setOnClickListener(null);
    addInfoView = null;
    addCancelView.setOnClickListener(null);
    addCancelView = null;
    addOkView.setOnClickListener(null);
    addOkView = null;
  }
}
