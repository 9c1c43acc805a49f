/*
 * Binds a list of bank activity items into rows that each show an image, a title and a price text.
 * Row views are reused through a holder cached in each view's tag. Tapping a row opens a web page
 * for the item's hot spot, but only when the item has one.
 */
package com.lorvavio.cdd.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.main.R;
import com.lorvavio.common.webapi.bean.BankActivityItem;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.util.StringUtils;

import java.util.List;

public class BankActivityAdapter extends BaseAdapter {
    private final Context context;
    private final List<BankActivityItem> items;
    private final int layoutRes;
    private final LayoutInflater inflater;

    /**
     * Holds a row's child views once they are found, and is stored as the row's tag so recycled
     * rows skip the findViewById lookups.
     */
    static class BankActivityViewHolder {
        RelativeLayout itemBody;
        SimpleDraweeView itemImage;
        TextView itemTitle;
        TextView itemMsg;
    }

    public BankActivityAdapter(Context context, List<BankActivityItem> items, int layoutRes) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutRes = layoutRes;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list never asks getView for a position in it.
        if (items == null)
            return 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        BankActivityViewHolder bankHolder = null;
        // New rows are inflated without a parent and get a fresh holder, while recycled rows reuse
        // the holder from their tag; any layout passed as layoutRes must contain all four ids
        // looked up here.
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes,  null);
            bankHolder = new BankActivityViewHolder();
            bankHolder.itemBody = (RelativeLayout)convertView.findViewById(R.id.item_body);
            bankHolder.itemImage = (SimpleDraweeView)convertView.findViewById(R.id.item_img);
            bankHolder.itemTitle = (TextView)convertView.findViewById(R.id.item_title);
            bankHolder.itemMsg = (TextView)convertView.findViewById(R.id.item_msg);
            convertView.setTag(bankHolder);
        } else {
            bankHolder = (BankActivityViewHolder)convertView.getTag();
        }
        final BankActivityItem item = items.get(position);
        ImageLoader.loadImageSized(bankHolder.itemImage,  item.getPic(), "", "");
        // Null or empty titles and prices are set to blank text rather than skipped, so a recycled
        // row never keeps the previous item's text.
        if(!StringUtils.isEmpty(item.getTitle()))
            bankHolder.itemTitle.setText(item.getTitle());
        else
            bankHolder.itemTitle.setText("");
        if(!StringUtils.isEmpty(item.getPrice()))
            bankHolder.itemMsg.setText(item.getPrice());
        else
            bankHolder.itemMsg.setText("");
        // 有热点 id 时打开对应的社区内容页
        bankHolder.itemBody.setOnClickListener(v -> {
            // The listener is replaced on every bind and captures this row's item; an id of zero
            // or below does nothing on tap, and otherwise the web route gets a community content
            // address ending in the id, e.g. id 57 ends in Id=57.
            if(item.getHotSpotId() > 0){
                ARouter.getInstance()
                        .build("/web/main", "m_main")
                        .withString("defaultUrl", "https://m.carservice.example/community/content?Id=" + item.getHotSpotId()).navigation();
            }
        });
        return convertView;
    }
}
