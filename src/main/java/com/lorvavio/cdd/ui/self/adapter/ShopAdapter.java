/*
 * Binds one row per beauty shop in the list: name, address and formatted distance. The row layout
 * is chosen by the caller, but it must contain the ids tv_name, address and tv_dis. Distance text
 * is formatted by ShopListAdapter's shared helper, so both shop lists show distances the same way.
 */
package com.lorvavio.cdd.ui.self.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.GetEnterInfoBean;

import java.util.List;

/**
 * Rows of the beauty shop list: name, address and distance. The address view carries the row's
 * GetEnterInfoBean as its tag, which the list's click handler reads.
 */
public class ShopAdapter extends BaseAdapter {
    /**
     * Inflater from the caller's context, created once and reused for every new row.
     */
    private final LayoutInflater inflater;
    /**
     * Held as given, so changes the caller makes to this list appear after notifyDataSetChanged.
     */
    private final List<GetEnterInfoBean> shops;
    private final int layoutId;

    public ShopAdapter(Context context, List<GetEnterInfoBean> shops, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.shops = shops;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows an empty list instead of throwing.
        return shops == null ? 0 : shops.size();
    }

    @Override
    public Object getItem(int position) {
        // The list view only asks for positions below getCount, so there is no range check here.
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the views; only a new row is inflated, and it is not
        // attached to the parent because the list attaches it.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        GetEnterInfoBean shop = shops.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(shop.getName());
        TextView address = (TextView) convertView.findViewById(R.id.address);
        // The tag is set again on every bind, so a recycled row always carries the shop it now
        // shows. The distance below goes through ShopListAdapter.distanceText, which falls back to
        // the raw text if formatting fails.
        address.setText(shop.getAddress());
        address.setTag(shop);
        ((TextView) convertView.findViewById(R.id.tv_dis)).setText(ShopListAdapter.distanceText(shop.getDistance()));
        return convertView;
    }
}
