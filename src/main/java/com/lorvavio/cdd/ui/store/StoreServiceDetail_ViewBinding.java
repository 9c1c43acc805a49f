/*
 * Connects a StoreServiceDetail screen to its layout. The constructor looks up each required view
 * by id, stores it in the matching field of the target, and attaches click listeners to five
 * buttons that call the target's handler methods. It keeps the target and the five clickable views
 * so that unbind can later null every bound field and detach every listener. Construction must run
 * on the UI thread once the layout is in place, and unbind may run only once.
 */
package com.lorvavio.cdd.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2ItemTitle;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class StoreServiceDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings were already
   * released, which unbind uses to reject a second call.
   */
  private StoreServiceDetail target;

  /**
   * Held only so unbind can remove the buy button's click listener; the other four view fields
   * below serve the same purpose for their buttons.
   */
  private View btnBuyTvView;

  private View btnShopView;

  private View btnWriteComment1View;

  private View btnWriteComment2View;

  private View btnWriteComment3View;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout; getWindow needs the activity to be attached to a window.
   */
  @UiThread
  public StoreServiceDetail_ViewBinding(StoreServiceDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreServiceDetail_ViewBinding(final StoreServiceDetail target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source or the view has a different type,
    // naming the field in the message, so a layout change shows up at bind time rather than as a
    // null field later.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.ad_gallery = Utils.findRequiredViewAsType(source, R.id.ad_gallery, "field 'ad_gallery'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.ll_top_info = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'll_top_info'", LinearLayout.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.service_info = Utils.findRequiredViewAsType(source, R.id.service_info, "field 'service_info'", LinearLayout.class);
    target.service_tip = Utils.findRequiredViewAsType(source, R.id.service_tip, "field 'service_tip'", LinearLayout.class);
    target.tv_service_info = Utils.findRequiredViewAsType(source, R.id.tv_service_info, "field 'tv_service_info'", TextView.class);
    target.tv_service_tip = Utils.findRequiredViewAsType(source, R.id.tv_service_tip, "field 'tv_service_tip'", TextView.class);
    target.shop_img = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shop_img'", SimpleDraweeView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_add = Utils.findRequiredViewAsType(source, R.id.shop_add, "field 'shop_add'", TextView.class);
    // The buy button is both stored in a field and wired to a handler, so it is found untyped
    // first and then cast, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_buy_tv, "field 'btn_buy_tv' and method 'btn_buy_tvClicked'");
    target.btn_buy_tv = Utils.castView(view, R.id.btn_buy_tv, "field 'btn_buy_tv'", TextView.class);
    btnBuyTvView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // dispatched, so a fast double tap calls btn_buy_tvClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_buy_tvClicked();
      }
    });
    target.comment_ll = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
    target.comment_empty = Utils.findRequiredViewAsType(source, R.id.comment_empty, "field 'comment_empty'", LinearLayout.class);
    target.comment_body = Utils.findRequiredViewAsType(source, R.id.comment_body, "field 'comment_body'", LinearLayout.class);
    target.tv_write_comment3 = Utils.findRequiredViewAsType(source, R.id.tv_write_comment3, "field 'tv_write_comment3'", TextView.class);
    target.title_1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title_1'", StroeDetail2ItemTitle.class);
    target.title_2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title_2'", StroeDetail2ItemTitle.class);
    target.title_3 = Utils.findRequiredViewAsType(source, R.id.title_3, "field 'title_3'", StroeDetail2ItemTitle.class);
    target.title_4 = Utils.findRequiredViewAsType(source, R.id.title_4, "field 'title_4'", StroeDetail2ItemTitle.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    // The shop and comment buttons have no field on the target; their views are kept only here,
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btn_shop, "method 'btn_shopClicked'");
    btnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_shopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write_comment1, "method 'btn_write_comment1Clicked'");
    btnWriteComment1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_write_comment1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write_comment2, "method 'btn_write_comment2Clicked'");
    btnWriteComment2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_write_comment2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write_comment3, "method 'btn_write_comment3Clicked'");
    btnWriteComment3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_write_comment3Clicked();
      }
    });
  }

  /**
   * Order matters: target is read and cleared before any field is touched, so a second call finds
   * null and throws instead of running on a released screen.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreServiceDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the screen's references to its views, so the target no longer
    // holds on to the destroyed layout.
    target.title_bar = null;
    target.ad_gallery = null;
    target.tv_name = null;
    target.tv_new_price = null;
    target.tv_old_price = null;
    target.ll_top_info = null;
    target.tv_order = null;
    target.tv_comment = null;
    target.service_info = null;
    target.service_tip = null;
    target.tv_service_info = null;
    target.tv_service_tip = null;
    target.shop_img = null;
    target.shop_name = null;
    target.shop_add = null;
    target.btn_buy_tv = null;
    target.comment_ll = null;
    target.comment_empty = null;
    target.comment_body = null;
    target.tv_write_comment3 = null;
    target.title_1 = null;
    target.title_2 = null;
    target.title_3 = null;
    target.title_4 = null;
    target.empty_error_view = null;
    target.cdd_run = null;

    // Removing each listener breaks the link from the view to the listener, which holds the
    // target; after that the saved view references are dropped as well.
    btnBuyTvView.setOnClickListener(null);
    btnBuyTvView = null;
    btnShopView.setOnClickListener(null);
    btnShopView = null;
    btnWriteComment1View.setOnClickListener(null);
    btnWriteComment1View = null;
    btnWriteComment2View.setOnClickListener(null);
    btnWriteComment2View = null;
    btnWriteComment3View.setOnClickListener(null);
    btnWriteComment3View = null;
  }
}
