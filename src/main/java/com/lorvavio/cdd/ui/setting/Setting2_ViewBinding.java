/*
 * Connects a Setting2 instance to its layout. The constructor finds each required view in the
 * source view, casts it to the field type, stores it on the activity and attaches a debouncing
 * click listener that calls the matching handler. Each view given a listener is also kept in a
 * private field so that unbind can remove the listener later. unbind clears the activity's view
 * fields and listeners, and it works only once: a second call throws IllegalStateException.
 */
package com.lorvavio.cdd.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.TitleBar;

/**
 * ButterKnife.bind(activity) finds this class by its name and calls the one-argument constructor.
 * The Unbinder it returns is the only handle for undoing the binding.
 */
public class Setting2_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private Setting2 target;

  /**
   * Each view field here holds a view that was given a click listener, so unbind can detach it.
   * Rows that have a handler but no activity field, such as the order refund row, are referenced
   * only here.
   */
  private View viewAccountOut;

  private View viewAccountBind;

  private View viewDeviceOut;

  private View viewDeviceDead;

  private View viewTestMode;

  private View viewOrderBack;

  private View viewTicketBack;

  private View viewCacheClear;

  private View viewStoreOpen;

  private View viewCallMe;

  private View viewVersionCheck;

  private View viewSecret;

  private View viewUser;

  @UiThread
  public Setting2_ViewBinding(Setting2 target) {
    // The window's decor view is used as the search root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting2_ViewBinding(final Setting2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.btn_version_check_tv = Utils.findRequiredViewAsType(source, R.id.btn_version_check_tv, "field 'btn_version_check_tv'", TextView.class);
    // When a row is both a field and a click target, the view is found once, cast for the field,
    // saved for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_account_bind, "field 'btn_account_bind' and method 'btn_account_bindClicked'");
    target.btn_account_bind = Utils.castView(view, R.id.btn_account_bind, "field 'btn_account_bind'", RelativeLayout.class);
    viewAccountBind = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_account_bindClicked();
      }
    });
    // Divider lines are plain Views without listeners, so no private reference is kept for them.
    target.btn_account_bind_line = Utils.findRequiredView(source, R.id.btn_account_bind_line, "field 'btn_account_bind_line'");
    view = Utils.findRequiredView(source, R.id.btn_account_out, "field 'btn_account_out' and method 'btn_account_outClicked'");
    target.btn_account_out = Utils.castView(view, R.id.btn_account_out, "field 'btn_account_out'", RelativeLayout.class);
    viewAccountOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_account_outClicked();
      }
    });
    target.btn_account_out_line = Utils.findRequiredView(source, R.id.btn_account_out_line, "field 'btn_account_out_line'");
    view = Utils.findRequiredView(source, R.id.btn_device_out, "field 'btn_device_out' and method 'btn_device_outClicked'");
    target.btn_device_out = Utils.castView(view, R.id.btn_device_out, "field 'btn_device_out'", RelativeLayout.class);
    viewDeviceOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_device_outClicked();
      }
    });
    target.btn_device_out_line = Utils.findRequiredView(source, R.id.btn_device_out_line, "field 'btn_device_out_line'");
    view = Utils.findRequiredView(source, R.id.btn_device_dead, "field 'btn_device_dead' and method 'btn_device_deadClicked'");
    target.btn_device_dead = Utils.castView(view, R.id.btn_device_dead, "field 'btn_device_dead'", RelativeLayout.class);
    viewDeviceDead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_device_deadClicked();
      }
    });
    target.btn_device_dead_line = Utils.findRequiredView(source, R.id.btn_device_dead_line, "field 'btn_device_dead_line'");
    view = Utils.findRequiredView(source, R.id.btn_test_mode, "field 'btn_test_mode' and method 'btn_test_modeClicked'");
    target.btn_test_mode = Utils.castView(view, R.id.btn_test_mode, "field 'btn_test_mode'", RelativeLayout.class);
    viewTestMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_test_modeClicked();
      }
    });
    target.btn_test_mode_line = Utils.findRequiredView(source, R.id.btn_test_mode_line, "field 'btn_test_mode_line'");
    // From here on, rows have a handler but no activity field, so each view is kept only so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_order_back, "method 'btn_order_backClicked'");
    viewOrderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_order_backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ticket_back, "method 'btn_ticket_backClicked'");
    viewTicketBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_ticket_backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cache_clear, "method 'btn_cache_clearClicked'");
    viewCacheClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cache_clearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store_open, "method 'btn_store_openClicked'");
    viewStoreOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_store_openClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_me, "method 'btn_call_meClicked'");
    viewCallMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_call_meClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_version_check, "method 'btn_version_checkClicked'");
    viewVersionCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_version_checkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_secret, "method 'btn_secretClicked'");
    viewSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_secretClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user, "method 'btn_userClicked'");
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_userClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Setting2 target = this.target;
    // This guards against a second unbind. The target is copied to a local first, so its fields
    // can still be cleared after the member is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout's views.
    target.title_bar = null;
    target.btn_version_check_tv = null;
    target.btn_account_bind = null;
    target.btn_account_bind_line = null;
    target.btn_account_out = null;
    target.btn_account_out_line = null;
    target.btn_device_out = null;
    target.btn_device_out_line = null;
    target.btn_device_dead = null;
    target.btn_device_dead_line = null;
    target.btn_test_mode = null;
    target.btn_test_mode_line = null;

    // Removing each listener drops the anonymous listeners' references to the activity, which the
    // views would otherwise keep reachable.
    viewAccountBind.setOnClickListener(null);
    viewAccountBind = null;
    viewAccountOut.setOnClickListener(null);
    viewAccountOut = null;
    viewDeviceOut.setOnClickListener(null);
    viewDeviceOut = null;
    viewDeviceDead.setOnClickListener(null);
    viewDeviceDead = null;
    viewTestMode.setOnClickListener(null);
    viewTestMode = null;
    viewOrderBack.setOnClickListener(null);
    viewOrderBack = null;
    viewTicketBack.setOnClickListener(null);
    viewTicketBack = null;
    viewCacheClear.setOnClickListener(null);
    viewCacheClear = null;
    viewStoreOpen.setOnClickListener(null);
    viewStoreOpen = null;
    viewCallMe.setOnClickListener(null);
    viewCallMe = null;
    viewVersionCheck.setOnClickListener(null);
    viewVersionCheck = null;
    viewSecret.setOnClickListener(null);
    viewSecret = null;
    viewUser.setOnClickListener(null);
    // This is the last listener; all thirteen kept views are detached and cleared by this point.
    viewUser = null;
  }
}
