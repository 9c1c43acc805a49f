/*
 * Wires StoreGallery's counter text and its delete and save buttons from a root view, and routes
 * button clicks to btn_delClicked and btn_saveClicked. unbind clears those fields and listeners,
 * and may run only once.
 */
package com.lorvavio.cdd.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.shop.R;

public class StoreGallery_ViewBinding implements Unbinder {
  private StoreGallery target;

  private View btnDelView;

  private View btnSaveView;

  @UiThread
  public StoreGallery_ViewBinding(StoreGallery target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreGallery_ViewBinding(final StoreGallery target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout, naming the field in the
    // message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btn_del' and method 'btn_delClicked'");
    target.btn_del = Utils.castView(view, R.id.btn_del, "field 'btn_del'", Button.class);
    btnDelView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_delClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_saveClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_saveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreGallery target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.btn_del = null;
    target.btn_save = null;

    // Listeners are removed so the kept views no longer reference the activity through these
    // handlers.
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
