/*
 * Binds one row per car-wash shop and supplies the text formatting that ShopAdapter reuses.
 * getView fills the name, address, distance, a score line and the current label. The label is
 * picked by refreshCount modulo the shop's label count. The distance goes through the static
 * helper distanceText.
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
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.MapDataLabelBean;

import java.util.List;

/**
 * Rows of the car-wash shop list: name, address, distance, score and comments, and one of the
 * shop's labels. The screen raises refreshCount every few seconds and redraws, so a shop with
 * several labels shows them in turn. The address view carries the row's PoiResult as its tag,
 * which the list's click handler reads.
 */
public class ShopListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<PoiResult> shops;
    private final int layoutId;
    /**
     * Public and unbounded; it is read on each getView, so raising it changes labels only after
     * the list redraws.
     */
    public int refreshCount = 0;

    public ShopListAdapter(Context context, List<PoiResult> shops, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.shops = shops;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return shops == null ? 0 : shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is offered, which is why every field below is set on
        // every bind.
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        PoiResult shop = shops.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(shop.getName());
        TextView address = (TextView) convertView.findViewById(R.id.address);
        address.setText(shop.getAddress());
        // The row tag is overwritten per bind. The score line leaves out the score part when it is
        // 0, so score 4.5 with 12 comments reads "4.5分  12条评论", and score 0 with 3 comments reads
        // "3条评论".
        address.setTag(shop);
        ((TextView) convertView.findViewById(R.id.tv_dis)).setText(distanceText(shop.getDistance()));
        ((TextView) convertView.findViewById(R.id.tv_score)).setText(
                (shop.getScore() == 0 ? "" : shop.getScore() + "分  ") + shop.getNcommen() + "条评论");
        ((TextView) convertView.findViewById(R.id.tv_label)).setText(labelText(shop.getLabel(), refreshCount));
        return convertView;
    }

    /** A distance in kilometres as "800米" or "2.4km"; other text is shown as it is. */
    static String distanceText(String km) {
        try {
            // Removes a trailing ".0" before 米 from the formatted text, so "800.0米" becomes
            // "800米", while "2.4km" is left as it is.
            return DisplayUtil.formatDistance(km).replace(".0米", "米");
        } catch (Exception e) {
            // If formatting throws for any reason, the raw text is shown, and null becomes an
            // empty string.
            return km == null ? "" : km;
        }
    }

    /** The label whose turn it is, or "" without labels. */
    static String labelText(List<MapDataLabelBean> labels, int turn) {
        // Both null and an empty list give an empty label, so a row without labels shows nothing.
        if (labels == null || labels.size() == 0) return "";
        // The turn cycles through the labels: with 3 labels, turn 7 picks index 7 % 3 = 1, and
        // turn 9 wraps back to index 0.
        return labels.get(turn % labels.size()).getText();
    }
}
