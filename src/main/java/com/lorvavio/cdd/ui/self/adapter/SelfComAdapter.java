/*
 * Adapts a list of ComSelfList merchants to recycled rows inflated from a layout the caller
 * chooses. Distance and label text come from ShopListAdapter's static helpers.
 */
package com.lorvavio.cdd.ui.self.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.ComSelfList;

import java.util.List;

/**
 * Rows of the nearby merchant list: name, address, distance and one of the merchant's labels,
 * taken in turn as the screen raises refreshCount. The name view carries the row's ComSelfList as
 * its tag, which the list's click handler reads.
 */
public class SelfComAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<ComSelfList> merchants;
    private final int layoutId;
    /**
     * The screen writes refreshCount directly. The same value picks the label for every row, so
     * rows show a new label only after the screen notifies the adapter.
     */
    public int refreshCount = 0;

    public SelfComAdapter(Context context, List<ComSelfList> merchants, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.merchants = merchants;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return merchants == null ? 0 : merchants.size();
    }

    @Override
    public Object getItem(int position) {
        return merchants.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every field is set on each call and no old text or tag remains.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        ComSelfList merchant = merchants.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        name.setText(merchant.getName());
        // The tag is rewritten on every bind so that it always matches the row's current merchant.
        name.setTag(merchant);
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(merchant.getAddress());
        ((TextView) convertView.findViewById(R.id.tv_dis)).setText(ShopListAdapter.distanceText(merchant.getDis()));
        ((TextView) convertView.findViewById(R.id.tv_label)).setText(ShopListAdapter.labelText(merchant.getLabel(), refreshCount));
        return convertView;
    }
}
