/*
 * Connects TicketList's view fields and tab click handlers to the inflated layout, and releases
 * them again. The constructor looks up each required view by id in the source view and assigns it
 * to the matching field. For the three tab buttons it also keeps the view and attaches a debounced
 * listener that calls the activity's handler. unbind clears every field and listener and drops the
 * target, so it works once and a second call throws.
 */
package com.lorvavio.cdd.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class TicketList_ViewBinding implements Unbinder {
  private TicketList target;

  /**
   * Kept so unbind can remove this button's click listener.
   */
  private View item1View;

  private View item2View;

  private View item3View;

  @UiThread
  public TicketList_ViewBinding(TicketList target) {
    // Without a source view, the lookups run against the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketList_ViewBinding(final TicketList target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // A missing id fails here with the given description, so a layout lacking any of these views
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_item1, "field 'tv_item1' and method 'tv_item1Clicked'");
    target.tv_item1 = Utils.castView(view, R.id.tv_item1, "field 'tv_item1'", Button.class);
    item1View = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of taps changes the tab
    // and reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_item1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item2, "field 'tv_item2' and method 'tv_item2Clicked'");
    target.tv_item2 = Utils.castView(view, R.id.tv_item2, "field 'tv_item2'", Button.class);
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_item2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item3, "field 'tv_item3' and method 'tv_item3Clicked'");
    target.tv_item3 = Utils.castView(view, R.id.tv_item3, "field 'tv_item3'", Button.class);
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_item3Clicked();
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketList target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mAbPullListView = null;
    target.empty_error_view = null;
    target.cdd_run = null;
    target.ll1 = null;
    target.tv_item1 = null;
    target.tv_item2 = null;
    target.tv_item3 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;

    // The listeners are removed so the buttons no longer hold a reference back to the activity.
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
  }
}
