/*
 * Connects the SelfMap activity's fields to views in its layout and routes clicks on six buttons
 * to the activity's handler methods. The constructor looks up each view by resource id. It writes
 * ten of the views into the target's fields and keeps the six clickable ones in its own fields.
 * unbind reverses this by nulling the target's fields and detaching the six listeners. unbind
 * works only once per binding, because it clears the target reference on the first call.
 */
package com.lorvavio.cdd.ui.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.shop.R;

public class SelfMap_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private SelfMap target;

    /**
     * The button views are held here, not on the activity, so that unbind can later remove the
     * listeners set on them.
     */
    private View btnNavigation;
    private View btnShop;
    private View btnBack;
    private View btnLocation;
    private View btnMapZoom;
    private View btnMapNarrow;

    @UiThread
    public SelfMap_ViewBinding(SelfMap target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // (setContentView) before this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfMap_ViewBinding(final SelfMap target, View source) {
        this.target = target;

        // The string argument only labels the field in the exception that Utils throws when the id
        // is missing from the layout or the view is not a SimpleDraweeView.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", SimpleDraweeView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.ncommen = Utils.findRequiredViewAsType(source, R.id.ncommen, "field 'ncommen'", TextView.class);
        target.orders = Utils.findRequiredViewAsType(source, R.id.orders, "field 'orders'", TextView.class);
        target.iv_orders = Utils.findRequiredViewAsType(source, R.id.iv_orders, "field 'iv_orders'", ImageView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_dis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tv_dis'", TextView.class);
        // One local is reused for every button: each is looked up, stored in its field, then given
        // its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_navigation, "method 'btn_navigationClicked'");
        btnNavigation = view;
        // DebouncingOnClickListener ignores clicks made before the main thread re-enables it, so a
        // fast double tap calls the handler once instead of starting two navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_navigationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shop, "method 'btn_shopClicked'");
        btnShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_shopClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
        btnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_backClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_location, "method 'btn_locationClicked'");
        btnLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_locationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_map_zoom, "method 'btn_map_zoomClicked'");
        btnMapZoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_map_zoomClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_map_narrow, "method 'btn_map_narrowClicked'");
        btnMapNarrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_map_narrowClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the rest of the method can still reach the activity after
        // this.target is cleared.
        SelfMap target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on button fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.img_bg = null;
        target.tv_name = null;
        target.ratingBar = null;
        target.tv_score = null;
        target.ncommen = null;
        target.orders = null;
        target.iv_orders = null;
        target.tv_address = null;
        target.tv_dis = null;

        // Removing each listener drops the anonymous class that holds the final target reference,
        // so the buttons no longer keep the activity reachable.
        btnNavigation.setOnClickListener(null);
        btnNavigation = null;
        btnShop.setOnClickListener(null);
        btnShop = null;
        btnBack.setOnClickListener(null);
        btnBack = null;
        btnLocation.setOnClickListener(null);
        btnLocation = null;
        btnMapZoom.setOnClickListener(null);
        btnMapZoom = null;
        btnMapNarrow.setOnClickListener(null);
        btnMapNarrow = null;
    }
}
