/*
 * Binds the layout views of SelectUserHeadPopupWindow to its fields and routes clicks on the three
 * buttons to its handler methods; unbind reverses both. The one-argument constructor looks views
 * up in the window's decor view, so setContentView must run before binding. Each listener is a
 * DebouncingOnClickListener, which drops rapid repeat clicks.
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

public class SelectUserHeadPopupWindow_ViewBinding implements Unbinder {
    private SelectUserHeadPopupWindow target;

    private View viewTakePhoto;
    private View viewPickPhoto;
    private View viewCancel;

    @UiThread
    public SelectUserHeadPopupWindow_ViewBinding(SelectUserHeadPopupWindow target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectUserHeadPopupWindow_ViewBinding(final SelectUserHeadPopupWindow target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when the id is missing from the
        // layout; the description string goes into the exception message.
        target.pop_layout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'pop_layout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btn_take_photo' and method 'btn_take_photoClicked'");
        target.btn_take_photo = Utils.castView(view, R.id.btn_take_photo, "field 'btn_take_photo'", Button.class);
        // The button views are kept so that unbind can clear their click listeners.
        viewTakePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_take_photoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pick_photo, "field 'btn_pick_photo' and method 'btn_pick_photoClicked'");
        target.btn_pick_photo = Utils.castView(view, R.id.btn_pick_photo, "field 'btn_pick_photo'", Button.class);
        viewPickPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_pick_photoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancelClicked'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_cancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectUserHeadPopupWindow target = this.target;
        // A second unbind throws, because target is cleared before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pop_layout = null;
        target.btn_take_photo = null;
        target.btn_pick_photo = null;
        target.btn_cancel = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity, so the
        // views no longer keep it reachable.
        viewTakePhoto.setOnClickListener(null);
        viewTakePhoto = null;
        viewPickPhoto.setOnClickListener(null);
        viewPickPhoto = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
