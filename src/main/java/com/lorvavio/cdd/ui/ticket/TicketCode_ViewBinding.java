/*
 * Wires the TicketCode screen to its layout. Each view is looked up by id under a root view, and
 * the lookup fails if the id is absent. Eleven views are stored in the target's fields, and six
 * views get debounced click listeners that call the matching *Clicked method on the target.
 * img_code, btn_go and btn_more are both stored and clickable. btn_back, body and comment are only
 * clickable. unbind clears the fields and the listeners in one pass and can run only once.
 */
package com.lorvavio.cdd.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;

public class TicketCode_ViewBinding implements Unbinder {
  private TicketCode target;

  /**
   * These view* fields hold every clickable view, so unbind can remove each listener without
   * relying on the target's fields, which it clears first.
   */
  private View viewImgCode;

  private View viewBtnGo;

  private View viewBtnMore;

  private View viewBtnBack;

  private View viewBody;

  private View viewComment;

  @UiThread
  public TicketCode_ViewBinding(TicketCode target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketCode_ViewBinding(final TicketCode target, View source) {
    this.target = target;

    View view;
    target.main_bg = Utils.findRequiredViewAsType(source, R.id.main_bg, "field 'main_bg'", RelativeLayout.class);
    // Stored as a plain View, so no type cast or check is made for title_orange.
    target.title_orange = Utils.findRequiredView(source, R.id.title_orange, "field 'title_orange'");
    // A single lookup serves both the field and the listener. The description names both uses so
    // that the error for a missing id points at each of them.
    view = Utils.findRequiredView(source, R.id.img_code, "field 'img_code' and method 'img_codeClicked'");
    target.img_code = Utils.castView(view, R.id.img_code, "field 'img_code'", ImageView.class);
    viewImgCode = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run img_codeClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_codeClicked();
      }
    });
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.code_desc = Utils.findRequiredViewAsType(source, R.id.code_desc, "field 'code_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'btn_goClicked'");
    target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", TextView.class);
    viewBtnGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_goClicked();
      }
    });
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'btn_moreClicked'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", LinearLayout.class);
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_moreClicked();
      }
    });
    // The target has no field for btn_back, body or comment, so viewBtnBack, viewBody and
    // viewComment are the only references kept to these views.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.body, "method 'bodyClicked'");
    viewBody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bodyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClicked'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketCode target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding views from a layout that is no longer
    // bound.
    target.main_bg = null;
    target.title_orange = null;
    target.img_code = null;
    target.img_bg = null;
    target.code = null;
    target.code_desc = null;
    target.btn_go = null;
    target.tv_shop = null;
    target.time = null;
    target.tv_desc = null;
    target.btn_more = null;

    // Removing the listeners drops the anonymous listener objects, each of which captures the
    // target, so the views no longer keep the target reachable.
    viewImgCode.setOnClickListener(null);
    viewImgCode = null;
    viewBtnGo.setOnClickListener(null);
    viewBtnGo = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBody.setOnClickListener(null);
    viewBody = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
  }
}
