/*
 * Binds a grid cell for each store honor: a picture loaded from the honor's image address with a
 * fixed suffix appended, and the honor's title. The cell layout is supplied by the caller and must
 * contain the ids img and name.
 */
package com.lorvavio.cdd.ui.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailHonors;
import com.lorvavio.image.ImageLoader;

import java.util.List;

/**
 * Grid of a store's honors (old store page): picture and title per cell, in the given layout.
 */
public class HonorAdapter extends BaseAdapter {
    /**
     * Kept to create an inflater when a cell is first built.
     */
    private final Context context;
    private final List<StoreDetailHonors> honors;
    private final int layout;

    public HonorAdapter(Context context, List<StoreDetailHonors> honors, int layout) {
        this.context = context;
        this.honors = honors;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid.
        return honors == null ? 0 : honors.size();
    }

    @Override
    public Object getItem(int position) {
        return honors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a new cell is inflated; a recycled cell is rebound in place.
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        StoreDetailHonors honor = honors.get(position);
        // The suffix is appended to every address before loading. The image is reloaded on each
        // bind, so a recycled cell shows the current honor.
        ImageLoader.loadImage((SimpleDraweeView) convertView.findViewById(R.id.img), honor.getImg() + "_W400H280");
        ((TextView) convertView.findViewById(R.id.name)).setText(honor.getTitle());
        return convertView;
    }
}
