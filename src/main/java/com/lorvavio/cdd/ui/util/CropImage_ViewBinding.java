/*
 * Connects a CropImage screen's crop view and four buttons to its fields and click methods, then
 * removes those connections again. The constructor finds each view under a root view and assigns
 * it to the matching field on the target. It keeps each button in a private field here and gives
 * each one a debouncing click listener that calls the target's matching method. unbind clears the
 * target's fields and removes those listeners through the private copies, so it works once after
 * construction and throws on a second call.
 */
package com.lorvavio.cdd.ui.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.cropimage.CropImageView;
import com.lorvavio.cdd.tool.R;

public class CropImage_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private CropImage target;

  /**
   * Kept apart from target.btn_ok so unbind can still remove the listener after the target's field
   * is nulled; the other three view fields serve the same purpose.
   */
  private View viewBtnOk;

  private View viewBtnCancel;

  private View viewBtnRotateLeft;

  private View viewBtnRotateRight;

  @UiThread
  public CropImage_ViewBinding(CropImage target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImage_ViewBinding(final CropImage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // CropImageView; the quoted text names the field in that error.
    target.crop_image = Utils.findRequiredViewAsType(source, R.id.crop_image, "field 'crop_image'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'btn_okClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // normally calls btn_okClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_okClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancelClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rotateLeft, "field 'btn_rotateLeft' and method 'btn_rotateLeftClicked'");
    target.btn_rotateLeft = Utils.castView(view, R.id.btn_rotateLeft, "field 'btn_rotateLeft'", Button.class);
    viewBtnRotateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_rotateLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rotateRight, "field 'btn_rotateRight' and method 'btn_rotateRightClicked'");
    target.btn_rotateRight = Utils.castView(view, R.id.btn_rotateRight, "field 'btn_rotateRight'", Button.class);
    viewBtnRotateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_rotateRightClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImage target = this.target;
    // Copying target into a local lets this.target be cleared first and the fields nulled
    // afterwards; a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crop_image = null;
    target.btn_ok = null;
    target.btn_cancel = null;
    target.btn_rotateLeft = null;
    target.btn_rotateRight = null;

    // Removing each listener drops the anonymous class's reference to the target, so the buttons
    // no longer keep the screen reachable.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnRotateLeft.setOnClickListener(null);
    viewBtnRotateLeft = null;
    viewBtnRotateRight.setOnClickListener(null);
    viewBtnRotateRight = null;
  }
}
