/*
 * Binds BankCardCancel's views. The constructor finds title_bar and tv_name by id and wires
 * btn_cancel to btn_cancelClicked through a debouncing listener. unbind clears those fields and
 * the listener.
 */
package com.lorvavio.cdd.ui.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.TitleBar;

public class BankCardCancel_ViewBinding implements Unbinder {
    private BankCardCancel target;

    private View viewBtnCancel;

    @UiThread
    public BankCardCancel_ViewBinding(BankCardCancel target) {
        // Searches from the window's decor view, so the layout must already be set, as
        // BankCardCancel does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardCancel_ViewBinding(final BankCardCancel target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type, and the error names the field.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btn_cancelClicked'");
        viewBtnCancel = view;
        // The debouncing listener drops taps that follow too closely, so a quick double tap opens
        // one dialog.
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
        BankCardCancel target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
        target.tv_name = null;

        // Removing the listener drops the view's reference to the activity.
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
    }
}
