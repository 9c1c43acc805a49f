/*
 * Binds the views of the My screen into fields of a My instance and attaches click listeners that
 * call My's handler methods. Header views are looked up by id and cast to their declared types,
 * and a missing or mistyped view throws. Five clickable views get only listeners, with no field on
 * My, and their listeners are removed in unbind. unbind may run once, because it nulls target and
 * throws on a repeat call.
 */
package com.lorvavio.cdd.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;

public class My_ViewBinding implements Unbinder {
    private My target;

    /**
     * References to the clickable views, kept only so that unbind can detach their listeners.
     */
    private View viewRlMain;

    private View viewSetting;

    private View viewFreeorder;

    private View viewCoupon;

    private View viewWallet;

    @UiThread
    public My_ViewBinding(My target, View source) {
        this.target = target;

        View view;
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
        target.tv_loginout_info = Utils.findRequiredViewAsType(source, R.id.tv_loginout_info, "field 'tv_loginout_info'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // tv_login_info is looked up as a LinearLayout, so My's field must be of a type that a
        // LinearLayout can be assigned to.
        target.tv_login_info = Utils.findRequiredViewAsType(source, R.id.tv_login_info, "field 'tv_login_info'", LinearLayout.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
        target.iv_top_crown = Utils.findRequiredViewAsType(source, R.id.iv_top_crown, "field 'iv_top_crown'", ImageView.class);
        target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
        // rl_main, setting, freeorder, coupon and wallet are bound for clicks only; My gets no
        // field for them.
        view = Utils.findRequiredView(source, R.id.rl_main, "method 'rl_mainClicked'");
        viewRlMain = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls rl_mainClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_mainClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'settingClicked'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.freeorder, "method 'freeorderClicked'");
        viewFreeorder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.freeorderClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon, "method 'couponClicked'");
        viewCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.couponClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet, "method 'walletClicked'");
        viewWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.walletClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        My target = this.target;
        // target is null after the first unbind, so calling it again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_head = null;
        target.img_vip = null;
        target.tv_loginout_info = null;
        target.tv_name = null;
        target.tv_login_info = null;
        target.tv_sex = null;
        target.iv_top_bg = null;
        target.iv_top_crown = null;
        target.ll_body = null;

        // The listeners hold the captured target; clearing them lets My be collected even if these
        // views outlive it.
        viewRlMain.setOnClickListener(null);
        viewRlMain = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewFreeorder.setOnClickListener(null);
        viewFreeorder = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
        viewWallet.setOnClickListener(null);
        viewWallet = null;
    }
}
