/*
 * Adapts a list of CarModel entries to rows that show a group header, a name and a logo, and turns
 * a row tap into an EventBus CarModelItem event. Each row's key is its channel name, or its brand
 * name when the channel is empty. A row shows a header only when its key differs from the previous
 * row's, so the list is expected to be ordered by that key. One position can be highlighted
 * through setSelectedPosition, and selectMode is passed unchanged into every event.
 */
package com.lorvavio.cdd.ui.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.cdd.event.CarModelItem;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.common.webapi.bean.other.CarModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class CarModelAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final ArrayList<CarModel> models;
    private final ImageLoader imageLoader;
    private final int selectMode;
    /**
     * -1 means no row is highlighted. setSelectedPosition only stores the value, so rows repaint
     * on the next layout pass or after notifyDataSetChanged.
     */
    private int selectedPosition = -1;

    public CarModelAdapter(Context context, int layoutId, ArrayList<CarModel> models, ImageLoader imageLoader, int selectMode) {
        this.models = models;
        this.context = context;
        this.layoutId = layoutId;
        this.imageLoader = imageLoader;
        this.selectMode = selectMode;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change whenever the list is reordered.
        return position;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    static class CarModelViewHolder {
        TextView channelView;
        TextView nameView;
        ImageView logoView;
        LinearLayout itemLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarModelViewHolder viewHolder = null;
        // A new row is inflated only when no recycled view is offered, and its four child views
        // are cached in the tag. Recycled rows reuse that cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(layoutId, null);
            viewHolder = new CarModelViewHolder();

            viewHolder.channelView = (TextView) convertView.findViewById(R.id.contact_title);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.logoView = (ImageView) convertView.findViewById(R.id.img_logo);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarModelViewHolder) convertView.getTag();
        }

        // Group header: channel name, or brand name when the channel is empty;
        // shown only when it differs from the previous row's.
        String currentName = models.get(position).getChannelName();
        if (currentName.length() == 0) {
            currentName = models.get(position).getBrandName();
        }
        // Example: keys "X", "X", "Y" give a visible header "X" on row 0, no header on row 1 and a
        // header "Y" on row 2. Visibility is set in every branch because recycled rows keep their
        // old state.
        if (position == 0) {
            viewHolder.channelView.setVisibility(View.VISIBLE);
            viewHolder.channelView.setText(currentName);
        } else {
            String lastName = models.get(position - 1).getChannelName();
            if (lastName.length() == 0) {
                lastName = models.get(position - 1).getBrandName();
            }
            if (currentName.equals(lastName)) {
                viewHolder.channelView.setVisibility(View.GONE);
            } else {
                viewHolder.channelView.setVisibility(View.VISIBLE);
                viewHolder.channelView.setText(currentName);
            }
        }

        // Both branches reset the background, so a recycled row that was highlighted loses the
        // highlight.
        if (selectedPosition > -1 && selectedPosition == position) {
            viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.select_btn_bg_p));
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.models_bg_setting_item);
        }

        viewHolder.nameView.setText(models.get(position).getName());
        imageLoader.displayImage(models.get(position).getLogo(), viewHolder.logoView);

        viewHolder.itemLayout.setOnClickListener(view -> {
            // The listener captures this row's position. The bounds check skips the post if the
            // list shrank after the row was drawn.
            if (position < models.size()) {
                EventBus.getDefault().post(new CarModelItem(models.get(position), position, selectMode));
            }
        });

        return convertView;
    }

}
