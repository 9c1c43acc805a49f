/*
 * Adapts a String array to rows built from a given layout and sets each row's text. When showCheck
 * is true, a check image shows only on the row at checkedPosition. getItem and getItemId carry no
 * data, so callers index the array they passed in.
 */
package com.lorvavio.cdd.ui.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavio.cdd.tool.R;

public class StringListAdapter extends BaseAdapter {

    private final Context context;
    private final String[] items;
    private final LayoutInflater inflater;
    private final int layoutId;
    /**
     * The three-argument constructor leaves this false, so the check images are never touched.
     */
    private Boolean showCheck = false;
    /**
     * -1 matches no row, so every check image stays hidden until setCheckedPosition picks one.
     */
    private int checkedPosition = -1;

    public StringListAdapter(Context context, String[] items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;
    }


    public StringListAdapter(Context context, String[] items, int layoutId, Boolean showCheck){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;
        this.showCheck = showCheck;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class StringItemViewHolder {
        TextView textView;
        ImageView checkView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringItemViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            viewHolder = new StringItemViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.textView1);
            viewHolder.checkView = (ImageView)convertView.findViewById(R.id.imageView1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StringItemViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(items[position]);
        // Without showCheck, the check view's visibility stays as the layout inflated it.
        if (showCheck){
            // INVISIBLE rather than GONE keeps the image's space, so text lines up the same on
            // checked and unchecked rows.
            if (checkedPosition == position) {
                viewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkView.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Only stores the index; rows change when they are next drawn.
     */
    public void setCheckedPosition(int position) {
        this.checkedPosition = position;
    }
}
