/*
 * Wires CommentCamera's layout views into its fields and its tap handlers onto the matching views,
 * then undoes all of it in unbind. The one-argument constructor looks views up from the window's
 * decor view, so it must run after the layout has been set. Each listener is a
 * DebouncingOnClickListener that forwards the tap to the activity's handler method.
 */
package com.lorvavio.cdd.ui.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.ui.util.widget.EraserView;

public class CommentCamera_ViewBinding implements Unbinder {
  private CommentCamera target;

  private View btnTakeView;

  private View btnOkView;

  private View btnRetakeView;

  private View btnRedrawView;

  private View popImgView;

  @UiThread
  public CommentCamera_ViewBinding(CommentCamera target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentCamera_ViewBinding(final CommentCamera target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.s_view = Utils.findRequiredViewAsType(source, R.id.s_view, "field 's_view'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.btn_take, "field 'btn_take' and method 'btn_takeClicked'");
    target.btn_take = Utils.castView(view, R.id.btn_take, "field 'btn_take'", ImageView.class);
    // The clickable views are also kept here so unbind can detach their listeners after the
    // activity's fields are cleared.
    btnTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_takeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'btn_okClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", ImageView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_okClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retake, "field 'btn_retake' and method 'btn_retakeClicked'");
    target.btn_retake = Utils.castView(view, R.id.btn_retake, "field 'btn_retake'", LinearLayout.class);
    btnRetakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_retakeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_redraw, "field 'btn_redraw' and method 'btn_redrawClicked'");
    target.btn_redraw = Utils.castView(view, R.id.btn_redraw, "field 'btn_redraw'", LinearLayout.class);
    btnRedrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_redrawClicked();
      }
    });
    target.pic_body = Utils.findRequiredViewAsType(source, R.id.pic_body, "field 'pic_body'", RelativeLayout.class);
    target.eraser_view = Utils.findRequiredViewAsType(source, R.id.eraser_view, "field 'eraser_view'", EraserView.class);
    target.pop_body = Utils.findRequiredViewAsType(source, R.id.pop_body, "field 'pop_body'", RelativeLayout.class);
    // pop_img has only a click handler and no field, so this view is held solely in popImgView.
    view = Utils.findRequiredView(source, R.id.pop_img, "method 'pop_imgClicked'");
    popImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pop_imgClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentCamera target = this.target;
    // A second unbind throws instead of running again, since target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.s_view = null;
    target.btn_take = null;
    target.btn_ok = null;
    target.btn_retake = null;
    target.btn_redraw = null;
    target.pic_body = null;
    target.eraser_view = null;
    target.pop_body = null;

    // Removing each listener drops its reference to the activity, so the views no longer call into
    // it.
    btnTakeView.setOnClickListener(null);
    btnTakeView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnRetakeView.setOnClickListener(null);
    btnRetakeView = null;
    btnRedrawView.setOnClickListener(null);
    btnRedrawView = null;
    popImgView.setOnClickListener(null);
    popImgView = null;
  }
}
