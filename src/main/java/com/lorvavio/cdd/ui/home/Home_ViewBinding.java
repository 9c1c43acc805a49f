/*
 * Binds the views of an inflated layout into fields of a Home instance and wires click handlers
 * that forward to Home's methods, and unbind reverses both steps. The constructor looks up each
 * view by id through Butter Knife's Utils, which throws if a required view is missing or has the
 * wrong type. Each view that gets a listener is also kept in a private field of this class so that
 * unbind can detach it later. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.lorvavio.cdd.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.main.R;

public class Home_ViewBinding implements Unbinder {
    private Home target;

    /**
     * These fields hold only the views that were given click listeners; unbind reads them to
     * remove those listeners.
     */
    private View viewTitleBody;

    private View viewTopLocation;

    private View viewTopCity;

    private View viewNotificationBg;

    private View viewNotificationImg;

    @UiThread
    public Home_ViewBinding(Home target, View source) {
        this.target = target;

        View view;
        // title_orange is stored as a plain View with no cast and gets no listener, so it has no
        // entry among the fields above.
        target.title_orange = Utils.findRequiredView(source, R.id.title_orange, "field 'title_orange'");
        // The description string names both the field and the click method; it appears only in the
        // exception message when the id is not found in source.
        view = Utils.findRequiredView(source, R.id.title_body, "field 'title_body' and method 'title_bodyClicked'");
        target.title_body = Utils.castView(view, R.id.title_body, "field 'title_body'", RelativeLayout.class);
        // Kept so that unbind can call setOnClickListener(null) on this exact view.
        viewTitleBody = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so quick double taps on title_body
        // reach title_bodyClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.title_bodyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_top_location, "field 'btn_top_location' and method 'btn_top_locationClicked'");
        target.btn_top_location = Utils.castView(view, R.id.btn_top_location, "field 'btn_top_location'", ImageView.class);
        viewTopLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_top_locationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_top_city, "field 'btn_top_city' and method 'btn_top_cityClicked'");
        target.btn_top_city = Utils.castView(view, R.id.btn_top_city, "field 'btn_top_city'", TextView.class);
        viewTopCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_top_cityClicked();
            }
        });
        // btn_top_tip and mAbPullListView are bound without listeners, so they are not kept here
        // and unbind only nulls them on target.
        target.btn_top_tip = Utils.findRequiredViewAsType(source, R.id.btn_top_tip, "field 'btn_top_tip'", TextView.class);
        target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
        view = Utils.findRequiredView(source, R.id.notification_bg, "field 'notification_bg' and method 'notification_bgClicked'");
        target.notification_bg = Utils.castView(view, R.id.notification_bg, "field 'notification_bg'", RelativeLayout.class);
        viewNotificationBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.notification_bgClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.notification_img, "field 'notification_img' and method 'notification_imgClicked'");
        target.notification_img = Utils.castView(view, R.id.notification_img, "field 'notification_img'", ImageView.class);
        viewNotificationImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.notification_imgClicked();
            }
        });
        // btn_scan has no field on Home, only a click method, so this view is reachable only
        // through viewScan.
        view = Utils.findRequiredView(source, R.id.btn_scan, "method 'btn_scanClicked'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_scanClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        Home target = this.target;
        // Guards against a second unbind; target becomes null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_orange = null;
        target.title_body = null;
        target.btn_top_location = null;
        target.btn_top_city = null;
        target.btn_top_tip = null;
        target.mAbPullListView = null;
        target.notification_bg = null;
        target.notification_img = null;

        // The anonymous listeners capture target, so removing them from the views drops the views'
        // last reference to Home from this binding.
        viewTitleBody.setOnClickListener(null);
        viewTitleBody = null;
        viewTopLocation.setOnClickListener(null);
        viewTopLocation = null;
        viewTopCity.setOnClickListener(null);
        viewTopCity = null;
        viewNotificationBg.setOnClickListener(null);
        viewNotificationBg = null;
        viewNotificationImg.setOnClickListener(null);
        viewNotificationImg = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }

    /**
     * viewScan has the same role as the view fields at the top, even though it is declared after
     * unbind.
     */
    private View viewScan;
}
