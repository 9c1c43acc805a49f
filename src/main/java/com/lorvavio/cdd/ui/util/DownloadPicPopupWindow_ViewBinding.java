/*
 * Connects DownloadPicPopupWindow's inner layout and download button to its fields, and connects
 * the download and cancel buttons to its click methods. It keeps both button views so unbind can
 * remove their listeners. unbind clears the fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.lorvavio.cdd.ui.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.tool.R;

public class DownloadPicPopupWindow_ViewBinding implements Unbinder {
  private DownloadPicPopupWindow target;

  private View viewBtnDownload;

  private View viewBtnCancel;

  @UiThread
  public DownloadPicPopupWindow_ViewBinding(DownloadPicPopupWindow target) {
    // Uses the decor view as the root, so the content view must be set before binding, as onCreate
    // does with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadPicPopupWindow_ViewBinding(final DownloadPicPopupWindow target, View source) {
    this.target = target;

    View view;
    target.pop_layout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'pop_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btn_download' and method 'btn_downloadClicked'");
    target.btn_download = Utils.castView(view, R.id.btn_download, "field 'btn_download'", Button.class);
    viewBtnDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_downloadClicked();
      }
    });
    // The cancel button is looked up only to attach its listener; the target has no field for it,
    // so nothing is cast or assigned.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancelClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadPicPopupWindow target = this.target;
    // A second unbind finds target null and throws here instead of calling methods on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pop_layout = null;
    target.btn_download = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    viewBtnDownload.setOnClickListener(null);
    viewBtnDownload = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
