/*
 * Connects the StoreDetail2 screen's views to its fields and click handlers, and undoes both on
 * unbind. The constructor looks up each view by id, type-checks it, and stores it in the activity.
 * For each clickable view it attaches a debouncing listener that calls the matching handler method
 * on the activity. Views that carry a listener are also kept in this binding's own fields, because
 * unbind must detach those listeners: it first nulls the activity's fields, then clears each
 * listener and drops the stored view.
 */
package com.lorvavio.cdd.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2TypeUI;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.widget.MyScrollView;

public class StoreDetail2_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared by unbind, which treats null here as a
   * sign of a repeated unbind.
   */
  private StoreDetail2 target;

  /**
   * Each of these keeps a view that received a click listener, so unbind can remove it. The
   * constructor assigns every one, because a missing view throws before the assignment, so unbind
   * never meets null in them.
   */
  private View rankIconView;
  private View btnBuyView;
  private View btnTopBackView;
  private View btnTopBack2View;
  private View btnTopDebugView;
  private View btnTopTicketView;
  private View btnTopShareView;
  private View btnTopInfoView;
  private View btnTopDebug2View;
  private View btnTopTicket2View;
  private View btnTopShare2View;
  private View btnTopInfo2View;
  private View btnGuideBackView;
  private View phoneBodyView;
  private View phoneShowView;
  private View phoneErrorView;
  private View btnGuideShopView;
  private View btnGuideActivityView;
  private View cardBtnMapView;
  private View cardBtnCallView;
  private View phoneCallView;
  private View phoneErrorKefuView;

  @UiThread
  public StoreDetail2_ViewBinding(StoreDetail2 target) {
    // Looks up views in the activity's decor view, which holds the layout only once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetail2_ViewBinding(final StoreDetail2 target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result until the matching stored
    // field takes it.
    View view;
    // title_orange and title_orange2 are bound as plain View, so no cast or type check is applied
    // to them.
    target.title_orange = Utils.findRequiredView(source, R.id.title_orange, "field 'title_orange'");
    target.title_orange2 = Utils.findRequiredView(source, R.id.title_orange2, "field 'title_orange2'");
    target.btn_top_bg = Utils.findRequiredViewAsType(source, R.id.btn_top_bg, "field 'btn_top_bg'", RelativeLayout.class);
    // The description names both the field and the handler method, and it appears in the exception
    // thrown when no view with this id exists in source.
    view = Utils.findRequiredView(source, R.id.rank_icon, "field 'rank_icon' and method 'rank_iconClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not; the uncast view is then kept in rankIconView as well.
    target.rank_icon = Utils.castView(view, R.id.rank_icon, "field 'rank_icon'", ImageView.class);
    rankIconView = view;
    // DebouncingOnClickListener ignores a click on any debounced view until a reset it posts to
    // the main thread has run, so a quick double tap reaches rank_iconClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rank_iconClicked();
      }
    });
    // Views without a handler go through findRequiredViewAsType, which looks up and type-checks in
    // one call.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'btn_buyClicked'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    // btn_buy gets both a typed Button field and a listener, so btnBuyView and target.btn_buy
    // refer to the same view.
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_buyClicked();
      }
    });
    target.ad_gallery = Utils.findRequiredViewAsType(source, R.id.ad_gallery, "field 'ad_gallery'", RelativeLayout.class);
    // empty_error_view and cdd_run use the project's own widget classes, and the type check fails
    // if the layout puts another class under these ids.
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    // The back, debug, ticket, share and info buttons come in two sets. Each button has its own
    // handler method, and every one of them is required, so both sets must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "field 'btn_top_back' and method 'btn_top_backClicked'");
    target.btn_top_back = Utils.castView(view, R.id.btn_top_back, "field 'btn_top_back'", ImageView.class);
    btnTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_top_backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_back2, "field 'btn_top_back2' and method 'btn_top_back2Clicked'");
    target.btn_top_back2 = Utils.castView(view, R.id.btn_top_back2, "field 'btn_top_back2'", ImageView.class);
    btnTopBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_top_back2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_debug, "field 'btn_top_debug' and method 'btn_top_debugClicked'");
    target.btn_top_debug = Utils.castView(view, R.id.btn_top_debug, "field 'btn_top_debug'", ImageView.class);
    btnTopDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_top_debugClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_ticket, "field 'btn_top_ticket' and method 'btn_top_ticketClicked'");
    target.btn_top_ticket = Utils.castView(view, R.id.btn_top_ticket, "field 'btn_top_ticket'", ImageView.class);
    btnTopTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_top_ticketClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_share, "field 'btn_top_share' and method 'btn_top_shareClicked'");
    target.btn_top_share = Utils.castView(view, R.id.btn_top_share, "field 'btn_top_share'", ImageView.class);
    btnTopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_top_shareClicked();
      }
    });
    // btn_top_info pairs with the text view btn_top_info_tv bound further down; only the image
    // view gets a listener.
    view = Utils.findRequiredView(source, R.id.btn_top_info, "field 'btn_top_info' and method 'btn_top_infoClicked'");
    target.btn_top_info = Utils.castView(view, R.id.btn_top_info, "field 'btn_top_info'", ImageView.class);
    btnTopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_top_infoClicked();
      }
    });
    // This is the second set of top buttons, built the same way, with each button calling the
    // handler whose name ends in 2.
    view = Utils.findRequiredView(source, R.id.btn_top_debug2, "field 'btn_top_debug2' and method 'btn_top_debug2Clicked'");
    target.btn_top_debug2 = Utils.castView(view, R.id.btn_top_debug2, "field 'btn_top_debug2'", ImageView.class);
    btnTopDebug2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_top_debug2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_ticket2, "field 'btn_top_ticket2' and method 'btn_top_ticket2Clicked'");
    target.btn_top_ticket2 = Utils.castView(view, R.id.btn_top_ticket2, "field 'btn_top_ticket2'", ImageView.class);
    btnTopTicket2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_top_ticket2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_share2, "field 'btn_top_share2' and method 'btn_top_share2Clicked'");
    target.btn_top_share2 = Utils.castView(view, R.id.btn_top_share2, "field 'btn_top_share2'", ImageView.class);
    btnTopShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_top_share2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_info2, "field 'btn_top_info2' and method 'btn_top_info2Clicked'");
    target.btn_top_info2 = Utils.castView(view, R.id.btn_top_info2, "field 'btn_top_info2'", ImageView.class);
    btnTopInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_top_info2Clicked();
      }
    });
    target.btn_top_info_tv = Utils.findRequiredViewAsType(source, R.id.btn_top_info_tv, "field 'btn_top_info_tv'", TextView.class);
    target.btn_top_info_tv2 = Utils.findRequiredViewAsType(source, R.id.btn_top_info_tv2, "field 'btn_top_info_tv2'", TextView.class);
    // guide_layout itself gets no listener; of the guide ids, only the back, shop and activity
    // ones carry handlers.
    target.guide_layout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'guide_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_guide_back, "field 'btn_guide_back' and method 'btn_guide_backClicked'");
    target.btn_guide_back = Utils.castView(view, R.id.btn_guide_back, "field 'btn_guide_back'", ImageView.class);
    btnGuideBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_guide_backClicked();
      }
    });
    // The guide_ image and text views are bound as plain fields and get no handlers here.
    target.guide_bg = Utils.findRequiredViewAsType(source, R.id.guide_bg, "field 'guide_bg'", ImageView.class);
    target.guide_img = Utils.findRequiredViewAsType(source, R.id.guide_img, "field 'guide_img'", ImageView.class);
    target.guide_info1 = Utils.findRequiredViewAsType(source, R.id.guide_info1, "field 'guide_info1'", TextView.class);
    target.guide_info2 = Utils.findRequiredViewAsType(source, R.id.guide_info2, "field 'guide_info2'", TextView.class);
    target.guide_name = Utils.findRequiredViewAsType(source, R.id.guide_name, "field 'guide_name'", TextView.class);
    target.guide_money = Utils.findRequiredViewAsType(source, R.id.guide_money, "field 'guide_money'", TextView.class);
    // The card_ text fields are bound here, while card_btn_map and card_btn_call are bound later
    // as handler-only views.
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
    target.card_time = Utils.findRequiredViewAsType(source, R.id.card_time, "field 'card_time'", TextView.class);
    target.card_time2 = Utils.findRequiredViewAsType(source, R.id.card_time2, "field 'card_time2'", TextView.class);
    target.card_address = Utils.findRequiredViewAsType(source, R.id.card_address, "field 'card_address'", TextView.class);
    target.card_order_num = Utils.findRequiredViewAsType(source, R.id.card_order_num, "field 'card_order_num'", TextView.class);
    target.card_order_comment = Utils.findRequiredViewAsType(source, R.id.card_order_comment, "field 'card_order_comment'", TextView.class);
    // card_order_rating is the only view bound as a RatingBar; a view of another class under this
    // id fails the cast with an exception.
    target.card_order_rating = Utils.findRequiredViewAsType(source, R.id.card_order_rating, "field 'card_order_rating'", RatingBar.class);
    target.card_order_fen = Utils.findRequiredViewAsType(source, R.id.card_order_fen, "field 'card_order_fen'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", StroeDetail2TypeUI.class);
    target.tab_top = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tab_top'", StroeDetail2TypeUI.class);
    // bg1 to bg5 are five LinearLayout fields with no listeners.
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", LinearLayout.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", LinearLayout.class);
    target.bg3 = Utils.findRequiredViewAsType(source, R.id.bg3, "field 'bg3'", LinearLayout.class);
    target.bg4 = Utils.findRequiredViewAsType(source, R.id.bg4, "field 'bg4'", LinearLayout.class);
    target.bg5 = Utils.findRequiredViewAsType(source, R.id.bg5, "field 'bg5'", LinearLayout.class);
    // phone_body, phone_show and phone_error are layouts that are themselves clickable, so each
    // gets a field, a stored view and a handler.
    view = Utils.findRequiredView(source, R.id.phone_body, "field 'phone_body' and method 'phone_bodyClicked'");
    target.phone_body = Utils.castView(view, R.id.phone_body, "field 'phone_body'", RelativeLayout.class);
    phoneBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phone_bodyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_show, "field 'phone_show' and method 'phone_showClicked'");
    target.phone_show = Utils.castView(view, R.id.phone_show, "field 'phone_show'", LinearLayout.class);
    phoneShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phone_showClicked();
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_error, "field 'phone_error' and method 'phone_errorClicked'");
    target.phone_error = Utils.castView(view, R.id.phone_error, "field 'phone_error'", LinearLayout.class);
    phoneErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phone_errorClicked();
      }
    });
    target.phone_error_tv = Utils.findRequiredViewAsType(source, R.id.phone_error_tv, "field 'phone_error_tv'", TextView.class);
    // From here on, six views get only a click handler and no activity field. The description
    // therefore mentions just the method, and the view is kept solely so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_guide_shop, "method 'btn_guide_shopClicked'");
    btnGuideShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_guide_shopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guide_activity, "method 'btn_guide_activityClicked'");
    btnGuideActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_guide_activityClicked();
      }
    });
    // card_btn_map and card_btn_call have only handlers, so no cast is made and any view class
    // works under these ids.
    view = Utils.findRequiredView(source, R.id.card_btn_map, "method 'card_btn_mapClicked'");
    cardBtnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.card_btn_mapClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_btn_call, "method 'card_btn_callClicked'");
    cardBtnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.card_btn_callClicked();
      }
    });
    // phone_call and phone_error_kefu are reached only through their handlers, unlike the phone_
    // layouts bound above.
    view = Utils.findRequiredView(source, R.id.phone_call, "method 'phone_callClicked'");
    phoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phone_callClicked();
      }
    });
    // This is the last lookup. If any required id is absent, the constructor throws partway
    // through, and listeners already attached stay on their views.
    view = Utils.findRequiredView(source, R.id.phone_error_kefu, "method 'phone_error_kefuClicked'");
    phoneErrorKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phone_error_kefuClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetail2 target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the remaining steps after the field is
    // cleared.
    this.target = null;

    // Nulls every view field this binding assigned, in constructor order, including the ones whose
    // listeners are removed below.
    target.title_orange = null;
    target.title_orange2 = null;
    target.btn_top_bg = null;
    target.rank_icon = null;
    target.scroll_view = null;
    target.btn_buy = null;
    target.ad_gallery = null;
    target.empty_error_view = null;
    target.cdd_run = null;
    target.btn_top_back = null;
    target.btn_top_back2 = null;
    target.btn_top_debug = null;
    target.btn_top_ticket = null;
    target.btn_top_share = null;
    target.btn_top_info = null;
    target.btn_top_debug2 = null;
    target.btn_top_ticket2 = null;
    target.btn_top_share2 = null;
    target.btn_top_info2 = null;
    target.btn_top_info_tv = null;
    target.btn_top_info_tv2 = null;
    target.guide_layout = null;
    target.btn_guide_back = null;
    target.guide_bg = null;
    target.guide_img = null;
    target.guide_info1 = null;
    target.guide_info2 = null;
    target.guide_name = null;
    target.guide_money = null;
    target.card_name = null;
    target.card_time = null;
    target.card_time2 = null;
    target.card_address = null;
    target.card_order_num = null;
    target.card_order_comment = null;
    target.card_order_rating = null;
    target.card_order_fen = null;
    target.tab = null;
    target.tab_top = null;
    target.bg1 = null;
    target.bg2 = null;
    target.bg3 = null;
    target.bg4 = null;
    target.bg5 = null;
    target.phone_body = null;
    target.phone_show = null;
    target.phone_et = null;
    target.phone_error = null;
    target.phone_error_tv = null;

    // Each listener still holds the captured activity after the fields above are nulled, so it
    // must be detached. Each stored view is non-null here because the constructor assigns all of
    // them.
    rankIconView.setOnClickListener(null);
    rankIconView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    btnTopBack2View.setOnClickListener(null);
    btnTopBack2View = null;
    btnTopDebugView.setOnClickListener(null);
    btnTopDebugView = null;
    btnTopTicketView.setOnClickListener(null);
    btnTopTicketView = null;
    btnTopShareView.setOnClickListener(null);
    btnTopShareView = null;
    btnTopInfoView.setOnClickListener(null);
    btnTopInfoView = null;
    btnTopDebug2View.setOnClickListener(null);
    btnTopDebug2View = null;
    btnTopTicket2View.setOnClickListener(null);
    btnTopTicket2View = null;
    btnTopShare2View.setOnClickListener(null);
    btnTopShare2View = null;
    btnTopInfo2View.setOnClickListener(null);
    btnTopInfo2View = null;
    btnGuideBackView.setOnClickListener(null);
    btnGuideBackView = null;
    phoneBodyView.setOnClickListener(null);
    phoneBodyView = null;
    phoneShowView.setOnClickListener(null);
    phoneShowView = null;
    phoneErrorView.setOnClickListener(null);
    phoneErrorView = null;
    // The six handler-only views are reachable only through these stored fields, so this is the
    // only place their listeners are removed.
    btnGuideShopView.setOnClickListener(null);
    btnGuideShopView = null;
    btnGuideActivityView.setOnClickListener(null);
    btnGuideActivityView = null;
    cardBtnMapView.setOnClickListener(null);
    cardBtnMapView = null;
    cardBtnCallView.setOnClickListener(null);
    cardBtnCallView = null;
    phoneCallView.setOnClickListener(null);
    phoneCallView = null;
    // This removes the last listener; after it the binding holds no views and no activity, and any
    // further unbind call throws.
    phoneErrorKefuView.setOnClickListener(null);
    phoneErrorKefuView = null;
  }
}
