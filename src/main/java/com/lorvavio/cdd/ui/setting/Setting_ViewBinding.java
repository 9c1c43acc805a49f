/*
 * Binds Setting's layout views into its annotated fields and connects nine clickable views to its
 * handler methods, then reverses both in unbind. Every lookup is required, so the constructor
 * throws if the layout lacks a view or a view has another type, and it must run after the content
 * view is set. Views that are only click targets are not stored on the activity. The binding keeps
 * its own reference to every clicked view so unbind can detach the listener.
 */
package com.lorvavio.cdd.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.TitleBar;

public class Setting_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private Setting target;

    /**
     * One reference per click target, kept only so its listener can be removed later.
     */
    private View bindingView;
    private View testView;
    private View messageView;
    private View cacheView;
    private View updateView;
    private View callView;
    private View btnCopyQqView;
    private View btnCopyWeixinView;
    private View btnLoginoutView;

    @UiThread
    public Setting_ViewBinding(Setting target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Setting_ViewBinding(final Setting target, View source) {
        this.target = target;

        View view;
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.img_seitch = Utils.findRequiredViewAsType(source, R.id.img_seitch, "field 'img_seitch'", ImageView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.binding_line = Utils.findRequiredViewAsType(source, R.id.binding_line, "field 'binding_line'", TextView.class);
        // binding and test are both a field and a click target, so each view is found once, cast
        // for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.binding, "field 'binding' and method 'bindingClicked'");
        target.binding = Utils.castView(view, R.id.binding, "field 'binding'", RelativeLayout.class);
        bindingView = view;
        // The debouncing listener ignores a click that lands before the previous click's re-enable
        // post has run, so a quick double tap calls bindingClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindingClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.test, "field 'test' and method 'testClicked'");
        target.test = Utils.castView(view, R.id.test, "field 'test'", RelativeLayout.class);
        testView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.testClicked();
            }
        });

        target.setting_updata_tv = Utils.findRequiredViewAsType(source, R.id.setting_updata_tv, "field 'setting_updata_tv'", TextView.class);
        target.ll_loginout = Utils.findRequiredViewAsType(source, R.id.ll_loginout, "field 'll_loginout'", LinearLayout.class);
        // From here on the views are click targets only; the description names just the method,
        // and it appears in the exception message if the view is missing.
        view = Utils.findRequiredView(source, R.id.message, "method 'messageClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.messageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cache, "method 'cacheClicked'");
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cacheClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.update, "method 'updateClicked'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.call, "method 'callClicked'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy_qq, "method 'btn_copy_qqClicked'");
        btnCopyQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_copy_qqClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy_weixin, "method 'btn_copy_weixinClicked'");
        btnCopyWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_copy_weixinClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_loginout, "method 'btn_loginoutClicked'");
        btnLoginoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_loginoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Setting target = this.target;
        // A second unbind throws rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared first. Then each listener is removed and the binding's own
        // reference dropped; the listeners are anonymous classes that hold the activity, so
        // removing them stops the views from referencing it.
        target.title_bar = null;
        target.scroll = null;
        target.img_seitch = null;
        target.tv_version = null;

        target.binding_line = null;
        target.binding = null;
        target.test = null;
        target.setting_updata_tv = null;
        target.ll_loginout = null;
        bindingView.setOnClickListener(null);
        bindingView = null;
        testView.setOnClickListener(null);
        testView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        callView.setOnClickListener(null);
        callView = null;
        btnCopyQqView.setOnClickListener(null);
        btnCopyQqView = null;
        btnCopyWeixinView.setOnClickListener(null);
        btnCopyWeixinView = null;
        btnLoginoutView.setOnClickListener(null);
        btnLoginoutView = null;
    }
}
