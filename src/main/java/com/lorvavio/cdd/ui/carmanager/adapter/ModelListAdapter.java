/*
 * Feeds a list of ManagerModelList items to a list view in which each row holds one image, loaded
 * from the item's image address through the shared Universal Image Loader instance. Rows are
 * reused via a ModelViewHolder kept in the view's tag, and the item is tagged on the image view.
 */
package com.lorvavio.cdd.ui.carmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.cdd.my.R;
import com.lorvavio.common.webapi.bean.newbean.ManagerModelList;

import java.util.List;

public class ModelListAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    private final Context context;
    private final List<ManagerModelList> models;
    private final int layoutId;
    private ImageLoader imageLoader = null;
    private final LayoutInflater inflater;

    public ModelListAdapter(Context c,
                            List<ManagerModelList> models, int textViewResourceId) {
        super();
        this.context = c;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = textViewResourceId;
        this.models = models;
        // The loader is a process-wide singleton and must be configured before displayImage is
        // called, or loading throws.
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        if (models == null) return 0;
        return models.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        ModelViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(this.layoutId, null);
            holder = new ModelViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.img);
            view.setTag(holder);
        } else {
            holder = (ModelViewHolder) view.getTag();
        }
        ManagerModelList item = models.get(position);
        holder.imageView.setTag(item);
        // Each bind requests the current item's image for the reused view, so a recycled row
        // switches to the new image.
        imageLoader.displayImage(item.getImg(), holder.imageView);
        return view;
    }

    static class ModelViewHolder {
        ImageView imageView;
    }
}
