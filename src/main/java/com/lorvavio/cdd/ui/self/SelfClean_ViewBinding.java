/*
 * Connects a SelfClean screen to its layout. The constructor looks up each required view by id,
 * stores typed references in the target's fields, and attaches debounced click listeners that call
 * the target's matching ...Clicked methods. Views that get a listener are also kept here, so
 * unbind can later null the target's fields and detach every listener it set. The constructor
 * needs the layout to be in place already, and unbind may run only once per binding.
 */
package com.lorvavio.cdd.ui.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.ui.self.widget.CustomSpinner;

public class SelfClean_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks this binding as already
   * released.
   */
  private SelfClean target;

  /**
   * Each view* field keeps a view that got a click listener, so unbind can remove the listener
   * without a second lookup. This includes btn_search2 and btn_map2, which have no target field.
   */
  private View viewHongbaoBg;

  private View viewHongbaoSmall;

  private View viewHongbaoBig;

  private View viewChooseBg;

  private View viewTitleBody;

  private View viewTitleBack;

  private View viewBtnRank2;

  private View viewBtnBack;

  private View viewBtnSearch2;

  private View viewBtnMap2;

  @UiThread
  public SelfClean_ViewBinding(SelfClean target) {
    // Uses the activity's window decor view as the root, so the target's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfClean_ViewBinding(final SelfClean target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type. A layout change therefore fails here rather than leaving a null field for
    // later.
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.title_orange = Utils.findRequiredView(source, R.id.title_orange, "field 'title_orange'");
    // A view with both a field and a click method is found once as a plain View, cast for the
    // field, and reused for the listener. The description names both, for the failure message.
    view = Utils.findRequiredView(source, R.id.hongbao_bg, "field 'hongbao_bg' and method 'hongbao_bgClicked'");
    target.hongbao_bg = Utils.castView(view, R.id.hongbao_bg, "field 'hongbao_bg'", RelativeLayout.class);
    viewHongbaoBg = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread
    // re-enables clicks, so a quick double tap calls hongbao_bgClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hongbao_bgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hongbao_small, "field 'hongbao_small' and method 'hongbao_smallClicked'");
    target.hongbao_small = Utils.castView(view, R.id.hongbao_small, "field 'hongbao_small'", ImageView.class);
    viewHongbaoSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hongbao_smallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hongbao_big, "field 'hongbao_big' and method 'hongbao_bigClicked'");
    target.hongbao_big = Utils.castView(view, R.id.hongbao_big, "field 'hongbao_big'", SimpleDraweeView.class);
    viewHongbaoBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hongbao_bigClicked();
      }
    });
    // The three spinners are plain field lookups with no listener, so unbind only nulls them.
    target.choose_sp1 = Utils.findRequiredViewAsType(source, R.id.choose_sp1, "field 'choose_sp1'", CustomSpinner.class);
    target.choose_sp2 = Utils.findRequiredViewAsType(source, R.id.choose_sp2, "field 'choose_sp2'", CustomSpinner.class);
    target.choose_sp3 = Utils.findRequiredViewAsType(source, R.id.choose_sp3, "field 'choose_sp3'", CustomSpinner.class);
    view = Utils.findRequiredView(source, R.id.choose_bg, "field 'choose_bg' and method 'choose_bgClicked'");
    target.choose_bg = Utils.castView(view, R.id.choose_bg, "field 'choose_bg'", LinearLayout.class);
    viewChooseBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choose_bgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_body, "field 'title_body' and method 'title_bodyClicked'");
    target.title_body = Utils.castView(view, R.id.title_body, "field 'title_body'", RelativeLayout.class);
    viewTitleBody = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.title_bodyClicked();
      }
    });
    target.choose_item = Utils.findRequiredViewAsType(source, R.id.choose_item, "field 'choose_item'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'title_backClicked'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.title_backClicked();
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_btns = Utils.findRequiredViewAsType(source, R.id.title_btns, "field 'title_btns'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_rank2, "field 'btn_rank2' and method 'btn_rank2Clicked'");
    target.btn_rank2 = Utils.castView(view, R.id.btn_rank2, "field 'btn_rank2'", Button.class);
    viewBtnRank2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_rank2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'btn_backClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_backClicked();
      }
    });
    // btn_search2 has a click method but no field, so it is never cast, and unbind only clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_search2, "method 'btn_search2Clicked'");
    viewBtnSearch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_search2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_map2, "method 'btn_map2Clicked'");
    viewBtnMap2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_map2Clicked();
      }
    });
  }

  /**
   * Clears this.target first, so a second call throws instead of nulling the fields twice. Callers
   * must call unbind at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfClean target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAbPullListView = null;
    target.title_orange = null;
    target.hongbao_bg = null;
    target.hongbao_small = null;
    target.hongbao_big = null;
    target.choose_sp1 = null;
    target.choose_sp2 = null;
    target.choose_sp3 = null;
    target.choose_bg = null;
    target.title_body = null;
    target.choose_item = null;
    target.title_back = null;
    target.title_tv = null;
    target.title_btns = null;
    target.btn_rank2 = null;
    target.btn_back = null;

    // Each listener holds the captured target, so a view that outlived the screen would keep the
    // screen reachable unless its listener is removed here.
    viewHongbaoBg.setOnClickListener(null);
    viewHongbaoBg = null;
    viewHongbaoSmall.setOnClickListener(null);
    viewHongbaoSmall = null;
    viewHongbaoBig.setOnClickListener(null);
    viewHongbaoBig = null;
    viewChooseBg.setOnClickListener(null);
    viewChooseBg = null;
    viewTitleBody.setOnClickListener(null);
    viewTitleBody = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBtnRank2.setOnClickListener(null);
    viewBtnRank2 = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSearch2.setOnClickListener(null);
    viewBtnSearch2 = null;
    viewBtnMap2.setOnClickListener(null);
    viewBtnMap2 = null;
  }
}
