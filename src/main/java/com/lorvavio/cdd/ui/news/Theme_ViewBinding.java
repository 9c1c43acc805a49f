/*
 * Fills Theme's annotated view fields by looking up each id under a source view, which is the
 * window's decor view by default. unbind clears those fields and drops the target reference.
 */
package com.lorvavio.cdd.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class Theme_ViewBinding implements Unbinder {
  private Theme target;

  @UiThread
  public Theme_ViewBinding(Theme target) {
    // Searches the whole window, so setContentView must already have run, as it does in
    // Theme.onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Theme_ViewBinding(Theme target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, and the
    // message names the field.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    target.share_bady = Utils.findRequiredViewAsType(source, R.id.share_bady, "field 'share_bady'", LinearLayout.class);
    target.share_img = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'share_img'", ImageView.class);
    target.share_title = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'share_title'", TextView.class);
    target.share_content = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'share_content'", TextView.class);
    target.share_ma = Utils.findRequiredViewAsType(source, R.id.share_ma, "field 'share_ma'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Theme target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mAbPullListView = null;
    target.empty_error_view = null;
    target.cdd_run = null;
    target.share_bady = null;
    target.share_img = null;
    target.share_title = null;
    target.share_content = null;
    target.share_ma = null;
  }
}
