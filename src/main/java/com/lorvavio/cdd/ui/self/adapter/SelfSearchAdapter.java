/*
 * Adapts a list of PoiResult search hits to recycled rows inflated from a layout the caller
 * chooses. Distance text comes from ShopListAdapter's static helper.
 */
package com.lorvavio.cdd.ui.self.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.bean.PoiResult;

import java.util.List;

/**
 * Rows of the shop search results: name, address and distance. The address view carries the
 * row's PoiResult as its tag, which the list's click handler reads.
 */
public class SelfSearchAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<PoiResult> results;
    private final int layoutId;

    public SelfSearchAdapter(Context context, List<PoiResult> results, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.results = results;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return results == null ? 0 : results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so each call sets the name, address, tag and distance again.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        PoiResult shop = results.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(shop.getName());
        TextView address = (TextView) convertView.findViewById(R.id.address);
        address.setText(shop.getAddress());
        // The tag is rewritten on every bind so that a click on a recycled row reads that row's
        // current result.
        address.setTag(shop);
        ((TextView) convertView.findViewById(R.id.tv_dis)).setText(ShopListAdapter.distanceText(shop.getDistance()));
        return convertView;
    }
}
