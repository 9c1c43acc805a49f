/*
 * Links the old store page's layout to StoreDetail. It finds each required view, stores it in the
 * page's fields and routes clicks to the page's handler methods. A binding covers one layout
 * instance. unbind must be called once, when the page goes away, to release the views and
 * listeners. After that, the page's view fields are null, so no code may touch them.
 */
package com.lorvavio.cdd.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.ui.store.widget.doublepull.widget.BodyRelativeLayout;
import com.lorvavio.cdd.ui.store.widget.doublepull.widget.HeaderRelativeLayout;
import com.lorvavio.cdd.ui.store.widget.doublepull.widget.PullScrollView;
import com.lorvavio.common.widget.MyGridView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.shop.R;

/**
 * Binds the old store page's views and click handlers, in the shape ButterKnife 8 generates.
 */
public class StoreDetail_ViewBinding implements Unbinder {
  /**
   * The page being bound. It is set to null on unbind, which is also how a second unbind call is
   * detected.
   */
  private StoreDetail target;

  /**
   * The views with click handlers are kept here only so that unbind can detach their listeners.
   * btn_guide_shop and the other click-only views have no field on the page.
   */
  private View btnGuideShopView;

  private View btnGuideActivityView;

  private View btnTopBackView;

  private View btnTopBack2View;

  private View btnTopTicketView;

  private View btnTopShareView;

  private View btnTopInfoView;

  private View btnCallView;

  private View btnMapView;

  private View btnWriteComment1View;

  private View btnWriteComment2View;

  private View btnWriteComment3View;

  private View btnCommentAllView;

  private View mainOpenIvView;

  private View btnPayCleanView;

  private View btnPayRepairView;

  /**
   * Binds against the window's decor view, so the page must have called setContentView first, or
   * every required lookup fails.
   */
  @UiThread
  public StoreDetail_ViewBinding(StoreDetail target) {
    // Delegates to the general constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root searched for every id. Each required lookup throws at once if an id is
   * missing or has the wrong type, with the quoted field or method in the message. A broken
   * binding therefore fails when it is built, not later at use.
   */
  @UiThread
  public StoreDetail_ViewBinding(final StoreDetail target, View source) {
    this.target = target;

    // One scratch variable is reused for each view that also gets a click listener.
    View view;
    // The guide overlay views come first. They are plain fields with no click handling.
    target.guide_bg = Utils.findRequiredViewAsType(source, R.id.guide_bg, "field 'guide_bg'", ImageView.class);
    target.guide_img = Utils.findRequiredViewAsType(source, R.id.guide_img, "field 'guide_img'", ImageView.class);
    target.guide_info1 = Utils.findRequiredViewAsType(source, R.id.guide_info1, "field 'guide_info1'", TextView.class);
    target.guide_info2 = Utils.findRequiredViewAsType(source, R.id.guide_info2, "field 'guide_info2'", TextView.class);
    target.guide_name = Utils.findRequiredViewAsType(source, R.id.guide_name, "field 'guide_name'", TextView.class);
    target.guide_money = Utils.findRequiredViewAsType(source, R.id.guide_money, "field 'guide_money'", TextView.class);
    target.guide_layout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'guide_layout'", RelativeLayout.class);
    // The pull scroll view and its header and body layouts are bound as their custom widget types,
    // so the layout must use exactly these classes.
    target.mPullScrollView = Utils.findRequiredViewAsType(source, R.id.mPullScrollView, "field 'mPullScrollView'", PullScrollView.class);
    target.mHeaderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderRelativeLayout, "field 'mHeaderRelativeLayout'", HeaderRelativeLayout.class);
    target.mBodyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mBodyRelativeLayout, "field 'mBodyRelativeLayout'", BodyRelativeLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.ad_gallery = Utils.findRequiredViewAsType(source, R.id.ad_gallery, "field 'ad_gallery'", RelativeLayout.class);
    target.business_item1 = Utils.findRequiredViewAsType(source, R.id.business_item1, "field 'business_item1'", LinearLayout.class);
    target.comment_ll = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
    target.comment_empty = Utils.findRequiredViewAsType(source, R.id.comment_empty, "field 'comment_empty'", LinearLayout.class);
    target.comment_body = Utils.findRequiredViewAsType(source, R.id.comment_body, "field 'comment_body'", LinearLayout.class);
    target.ll_description = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'll_description'", LinearLayout.class);
    target.ll_description_no = Utils.findRequiredViewAsType(source, R.id.ll_description_no, "field 'll_description_no'", LinearLayout.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    // The page field scroll is bound to the id com_content, not to an id of the same name.
    // Renaming either side breaks the binding at startup.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.com_content, "field 'scroll'", ScrollView.class);
    target.myMask = Utils.findRequiredViewAsType(source, R.id.myMask, "field 'myMask'", SimpleDraweeView.class);
    target.myWriteBg = Utils.findRequiredViewAsType(source, R.id.myWriteBg, "field 'myWriteBg'", View.class);
    target.btn_top_bg = Utils.findRequiredViewAsType(source, R.id.btn_top_bg, "field 'btn_top_bg'", RelativeLayout.class);
    target.guide_btn_ll = Utils.findRequiredViewAsType(source, R.id.guide_btn_ll, "field 'guide_btn_ll'", LinearLayout.class);
    target.myGreyBg = Utils.findRequiredViewAsType(source, R.id.myGreyBg, "field 'myGreyBg'", View.class);
    // btn_pay_clean is both a page field and a click target. It is found once as a plain View,
    // then cast for the field, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_pay_clean, "field 'btn_pay_clean' and method 'btn_pay_cleanClicked'");
    target.btn_pay_clean = Utils.castView(view, R.id.btn_pay_clean, "field 'btn_pay_clean'", LinearLayout.class);
    // Kept so unbind can remove this listener.
    btnPayCleanView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the page directly. The listener holds the page until unbind removes it.
        target.btn_pay_cleanClicked();
      }
    });
    // The repair payment button follows the same field plus click pattern as the clean payment
    // button.
    view = Utils.findRequiredView(source, R.id.btn_pay_repair, "field 'btn_pay_repair' and method 'btn_pay_repairClicked'");
    target.btn_pay_repair = Utils.castView(view, R.id.btn_pay_repair, "field 'btn_pay_repair'", LinearLayout.class);
    btnPayRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_pay_repairClicked();
      }
    });
    // The second back button is also kept as a page field, unlike the first back button, which is
    // click-only.
    view = Utils.findRequiredView(source, R.id.btn_top_back2, "field 'btn_top_back2' and method 'btn_top_back2Clicked'");
    target.btn_top_back2 = Utils.castView(view, R.id.btn_top_back2, "field 'btn_top_back2'", ImageView.class);
    btnTopBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_top_back2Clicked();
      }
    });
    // The store information views follow, bound as plain fields.
    target.myMaskNull = Utils.findRequiredViewAsType(source, R.id.myMaskNull, "field 'myMaskNull'", SimpleDraweeView.class);
    target.ent_name = Utils.findRequiredViewAsType(source, R.id.ent_name, "field 'ent_name'", TextView.class);
    target.ent_info = Utils.findRequiredViewAsType(source, R.id.ent_info, "field 'ent_info'", TextView.class);
    target.ent_add = Utils.findRequiredViewAsType(source, R.id.ent_add, "field 'ent_add'", TextView.class);
    target.ent_time = Utils.findRequiredViewAsType(source, R.id.ent_time, "field 'ent_time'", TextView.class);
    target.ent_vip = Utils.findRequiredViewAsType(source, R.id.ent_vip, "field 'ent_vip'", SimpleDraweeView.class);
    target.ent_vip_txt = Utils.findRequiredViewAsType(source, R.id.ent_vip_txt, "field 'ent_vip_txt'", TextView.class);
    target.ent_vip_rl = Utils.findRequiredViewAsType(source, R.id.ent_vip_rl, "field 'ent_vip_rl'", RelativeLayout.class);
    target.ent_honor = Utils.findRequiredViewAsType(source, R.id.ent_honor, "field 'ent_honor'", LinearLayout.class);
    target.ent_work = Utils.findRequiredViewAsType(source, R.id.ent_work, "field 'ent_work'", LinearLayout.class);
    // honor_gird and work_gird are bound as the project's MyGridView. The ids keep the spelling
    // gird, which must match the layout.
    target.honor_gird = Utils.findRequiredViewAsType(source, R.id.honor_gird, "field 'honor_gird'", MyGridView.class);
    target.work_gird = Utils.findRequiredViewAsType(source, R.id.work_gird, "field 'work_gird'", MyGridView.class);
    target.ent_description = Utils.findRequiredViewAsType(source, R.id.ent_description, "field 'ent_description'", TextView.class);
    // The views from here on are click-only. The page gets no field for them, and the only
    // reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_guide_shop, "method 'btn_guide_shopClicked'");
    btnGuideShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_guide_shopClicked();
      }
    });
    // The guide activity button is wired like the guide shop button.
    view = Utils.findRequiredView(source, R.id.btn_guide_activity, "method 'btn_guide_activityClicked'");
    btnGuideActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_guide_activityClicked();
      }
    });
    // The first back button is click-only.
    view = Utils.findRequiredView(source, R.id.btn_top_back, "method 'btn_top_backClicked'");
    btnTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_top_backClicked();
      }
    });
    // The top bar buttons each forward to their own page method.
    view = Utils.findRequiredView(source, R.id.btn_top_ticket, "method 'btn_top_ticketClicked'");
    btnTopTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_top_ticketClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_share, "method 'btn_top_shareClicked'");
    btnTopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_top_shareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_info, "method 'btn_top_infoClicked'");
    btnTopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_top_infoClicked();
      }
    });
    // The call button and the map button are wired in the same way.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'btn_callClicked'");
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_callClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map, "method 'btn_mapClicked'");
    btnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_mapClicked();
      }
    });
    // There are three separate comment buttons, each with its own handler method on the page.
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
    // The all-comments button is wired in the same way.
    view = Utils.findRequiredView(source, R.id.btn_comment_all, "method 'btn_comment_allClicked'");
    btnCommentAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_comment_allClicked();
      }
    });
    // main_open_iv is the last click binding; it forwards to main_open_ivClicked.
    view = Utils.findRequiredView(source, R.id.main_open_iv, "method 'main_open_ivClicked'");
    mainOpenIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.main_open_ivClicked();
      }
    });
  }

  /**
   * Unbinding releases everything this binding set: the page's view fields and every listener it
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreDetail target = this.target;
    // A second call throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work starts means a call made during this method also fails.
    this.target = null;

    // Nulling the page's fields drops its references to the old view tree. Page code running after
    // unbind sees null views.
    target.guide_bg = null;
    target.guide_img = null;
    target.guide_info1 = null;
    target.guide_info2 = null;
    target.guide_name = null;
    target.guide_money = null;
    target.guide_layout = null;
    target.mPullScrollView = null;
    target.mHeaderRelativeLayout = null;
    target.mBodyRelativeLayout = null;
    target.main = null;
    target.ad_gallery = null;
    target.business_item1 = null;
    target.comment_ll = null;
    target.comment_empty = null;
    target.comment_body = null;
    target.ll_description = null;
    target.ll_description_no = null;
    target.ll_pay = null;
    target.scroll = null;
    target.myMask = null;
    target.myWriteBg = null;
    target.btn_top_bg = null;
    target.guide_btn_ll = null;
    target.myGreyBg = null;
    target.btn_pay_clean = null;
    target.btn_pay_repair = null;
    target.btn_top_back2 = null;
    target.myMaskNull = null;
    target.ent_name = null;
    target.ent_info = null;
    target.ent_add = null;
    target.ent_time = null;
    target.ent_vip = null;
    target.ent_vip_txt = null;
    target.ent_vip_rl = null;
    target.ent_honor = null;
    target.ent_work = null;
    target.honor_gird = null;
    target.work_gird = null;
    target.ent_description = null;

    // Removing each listener stops clicks on views that are still on screen from reaching a page
    // that has been unbound. The stored references are then dropped.
    btnGuideShopView.setOnClickListener(null);
    btnGuideShopView = null;
    btnGuideActivityView.setOnClickListener(null);
    btnGuideActivityView = null;
    btnTopBackView.setOnClickListener(null);
    btnTopBackView = null;
    btnTopBack2View.setOnClickListener(null);
    btnTopBack2View = null;
    btnTopTicketView.setOnClickListener(null);
    btnTopTicketView = null;
    btnTopShareView.setOnClickListener(null);
    btnTopShareView = null;
    btnTopInfoView.setOnClickListener(null);
    btnTopInfoView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnMapView.setOnClickListener(null);
    btnMapView = null;
    btnWriteComment1View.setOnClickListener(null);
    btnWriteComment1View = null;
    btnWriteComment2View.setOnClickListener(null);
    btnWriteComment2View = null;
    btnWriteComment3View.setOnClickListener(null);
    btnWriteComment3View = null;
    btnCommentAllView.setOnClickListener(null);
    btnCommentAllView = null;
    mainOpenIvView.setOnClickListener(null);
    mainOpenIvView = null;
    // The payment buttons are released last. Each listener removed here was set in the
    // constructor, so none can be null.
    btnPayCleanView.setOnClickListener(null);
    btnPayCleanView = null;
    btnPayRepairView.setOnClickListener(null);
    btnPayRepairView = null;
  }
}
