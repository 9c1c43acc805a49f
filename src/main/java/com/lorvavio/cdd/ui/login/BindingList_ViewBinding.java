/*
 * Binds BindingList's view fields and click methods to its layout, and undoes that on unbind. The
 * constructor looks up each required view in the source view and assigns the four view fields on
 * the target. It then attaches debouncing click listeners that call the three click methods. The
 * button views are kept so unbind can detach the listeners.
 */
package com.lorvavio.cdd.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.widget.TitleBar;

public class BindingList_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and then used as the already-cleared flag.
     */
    private BindingList target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View mobileButton;
    private View qqButton;
    private View wxButton;

    @UiThread
    public BindingList_ViewBinding(BindingList target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingList_ViewBinding(final BindingList target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has the wrong type, and the
        // description string names the field in that error.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.tv_mobile_status = Utils.findRequiredViewAsType(source, R.id.tv_mobile_status, "field 'tv_mobile_status'", TextView.class);
        target.tv_qq_status = Utils.findRequiredViewAsType(source, R.id.tv_qq_status, "field 'tv_qq_status'", TextView.class);
        target.tv_wx_status = Utils.findRequiredViewAsType(source, R.id.tv_wx_status, "field 'tv_wx_status'", TextView.class);

        View btn_mobile = Utils.findRequiredView(source, R.id.btn_mobile, "method 'btn_mobileClicked'");
        this.mobileButton = btn_mobile;
        // DebouncingOnClickListener drops further clicks until the current one has been posted
        // through, so a double tap does not start two flows.
        btn_mobile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_mobileClicked();
            }
        });
        View btn_qq = Utils.findRequiredView(source, R.id.btn_qq, "method 'btn_qqClicked'");
        this.qqButton = btn_qq;
        btn_qq.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_qqClicked();
            }
        });
        View btn_wx = Utils.findRequiredView(source, R.id.btn_wx, "method 'btn_wxClicked'");
        this.wxButton = btn_wx;
        btn_wx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_wxClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingList t = this.target;
        if (t == null) {
            // A second unbind throws, because target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        t.title_bar = null;

        t.tv_mobile_status = null;
        t.tv_qq_status = null;
        t.tv_wx_status = null;

        // Listeners are detached before the references are dropped, so the buttons no longer call
        // into the target.
        this.mobileButton.setOnClickListener(null);
        this.mobileButton = null;
        this.qqButton.setOnClickListener(null);
        this.qqButton = null;
        this.wxButton.setOnClickListener(null);
        this.wxButton = null;
    }
}
