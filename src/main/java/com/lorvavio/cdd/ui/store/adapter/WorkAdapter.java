/*
 * Binds a grid cell for each store employee, showing a picture and the employee's name. The
 * picture is the employee's photo when one is present, otherwise the img address. If both are
 * empty, the picture is cleared. The caller's layout must contain the ids img and name.
 */
package com.lorvavio.cdd.ui.store.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailEmployeesList;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.util.StringUtils;

import java.util.List;

/**
 * Grid of a store's employees (old store page): photo (or picture) and name per cell, in the given
 * layout.
 */
public class WorkAdapter extends BaseAdapter {
    /**
     * Kept to create an inflater for new cells.
     */
    private final Context context;
    private final List<StoreDetailEmployeesList> employees;
    private final int layout;

    public WorkAdapter(Context context, List<StoreDetailEmployeesList> employees, int layout) {
        this.context = context;
        this.employees = employees;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return employees == null ? 0 : employees.size();
    }

    @Override
    public Object getItem(int position) {
        return employees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled cells skip inflation. That is why the image is explicitly cleared below
            // when there is nothing to show.
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        StoreDetailEmployeesList employee = employees.get(position);
        // Prefers the photo and falls back to img only when the photo is empty by
        // StringUtils.isEmpty.
        String photo = !StringUtils.isEmpty(employee.getPhoto()) ? employee.getPhoto() : employee.getImg();
        // When neither address is usable, the image is set to null so a recycled cell does not
        // keep the previous employee's picture.
        if (!StringUtils.isEmpty(photo)) {
            ImageLoader.loadImage((SimpleDraweeView) convertView.findViewById(R.id.img), photo);
        } else {
            ((SimpleDraweeView) convertView.findViewById(R.id.img)).setImageURI((Uri) null);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(employee.getName());
        return convertView;
    }
}
