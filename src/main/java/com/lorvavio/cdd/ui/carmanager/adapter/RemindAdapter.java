/*
 * Shows a list of ManagerRemindItem reminders, one row per item with its title, content and day
 * count. Rows reuse their child views through a RemindViewHolder stored in the tag. Each bound
 * item is tagged on the name view, which is where CarManagerRemind's click handler reads it back.
 */
package com.lorvavio.cdd.ui.carmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvavio.cdd.my.R;
import com.lorvavio.common.webapi.bean.newbean.ManagerRemindItem;

import java.util.List;

public class RemindAdapter extends BaseAdapter {
    @SuppressWarnings("unused")
    private final Context context;
    /**
     * Held by reference; CarManagerRemind edits this list in place and then calls
     * notifyDataSetChanged.
     */
    private final List<ManagerRemindItem> items;
    private final int layoutId;
    private final LayoutInflater inflater;

    public RemindAdapter(Context c, List<ManagerRemindItem> items,
                        int textViewResourceId) {
        super();
        this.context = c;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = textViewResourceId;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        RemindViewHolder holder;
        if (view == null) {
            view = inflater.inflate(this.layoutId, null);
            holder = new RemindViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.infoView = (TextView) view.findViewById(R.id.tv_info);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (RemindViewHolder) view.getTag();
        }
        ManagerRemindItem bean = items.get(position);
        holder.nameView.setText(bean.getTitle());
        holder.infoView.setText(bean.getContent());
        // The day count is joined with the suffix, so 5 is shown as "5天".
        holder.timeView.setText(bean.getDays() + "天");
        // Set on every bind, not only on inflation, so a recycled row reports its current item
        // when tapped.
        holder.nameView.setTag(bean);
        return view;
    }

    static class RemindViewHolder {
        TextView nameView;
        TextView infoView;
        TextView timeView;
    }
}
