/*
 * Connects the Discover fragment's annotated view fields to views in an inflated layout, and later
 * clears them. The constructor resolves each of the nine fields by id, and unbind nulls them, so a
 * Discover instance holds these views only between the two calls. ButterKnife.bind in Discover
 * returns this object as the Unbinder it stores.
 */
package com.lorvavio.cdd.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvavio.cdd.more.R;
import com.lorvavio.common.widget.MyGridView;

public class Discover_ViewBinding implements Unbinder {
    private Discover target;

    @UiThread
    public Discover_ViewBinding(Discover target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field, using the quoted description, if the
        // id is missing or the view has the wrong type. A layout change therefore fails at bind
        // time rather than as a null later.
        target.ad_gallery = Utils.findRequiredViewAsType(source, R.id.ad_gallery, "field 'ad_gallery'", RelativeLayout.class);
        target.my_price = Utils.findRequiredViewAsType(source, R.id.my_price, "field 'my_price'", LinearLayout.class);
        target.my_price_gridview = Utils.findRequiredViewAsType(source, R.id.my_price_gridview, "field 'my_price_gridview'", MyGridView.class);
        target.good_shop = Utils.findRequiredViewAsType(source, R.id.good_shop, "field 'good_shop'", LinearLayout.class);
        target.good_shop_gridview = Utils.findRequiredViewAsType(source, R.id.good_shop_gridview, "field 'good_shop_gridview'", MyGridView.class);
        target.nearby_query = Utils.findRequiredViewAsType(source, R.id.nearby_query, "field 'nearby_query'", LinearLayout.class);
        target.nearby_query_gridview = Utils.findRequiredViewAsType(source, R.id.nearby_query_gridview, "field 'nearby_query_gridview'", MyGridView.class);
        target.nice_tool = Utils.findRequiredViewAsType(source, R.id.nice_tool, "field 'nice_tool'", LinearLayout.class);
        target.nice_tool_gridview = Utils.findRequiredViewAsType(source, R.id.nice_tool_gridview, "field 'nice_tool_gridview'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Discover target = this.target;
        // A second unbind throws, because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The back reference is cleared before the fields, so after unbind this binding no longer
        // holds the fragment.
        this.target = null;

        target.ad_gallery = null;
        target.my_price = null;
        target.my_price_gridview = null;
        target.good_shop = null;
        target.good_shop_gridview = null;
        target.nearby_query = null;
        target.nearby_query_gridview = null;
        target.nice_tool = null;
        target.nice_tool_gridview = null;
    }
}
