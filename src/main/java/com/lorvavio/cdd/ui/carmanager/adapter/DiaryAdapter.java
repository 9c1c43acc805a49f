/*
 * Adapts a list of DiaryListBean entries for a list view, grouped by date: a row shows a date
 * header only when its date differs from the row above. Rows are reused through a DiaryViewHolder
 * kept in the view's tag. Each bind sets the title, creation time, price, an optional savings tip,
 * and a click handler that opens the entry's URL in the web route. The list is held by reference,
 * so changes to it appear once the adapter is notified.
 */
package com.lorvavio.cdd.ui.carmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.my.R;
import com.lorvavio.common.webapi.bean.newbean.DiaryListBean;
import com.lorvavio.util.StringUtils;

import java.util.List;

public class DiaryAdapter extends BaseAdapter {
    @SuppressWarnings("unused")
    private final Context context;
    private final List<DiaryListBean> items;
    private final int layoutId;
    private final LayoutInflater inflater;

    public DiaryAdapter(Context c, List<DiaryListBean> items, int textViewResourceId) {
        super();
        this.context = c;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = textViewResourceId;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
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
        DiaryViewHolder holder = null;
        if (view == null) {
            // Child views are looked up only when a row is inflated; recycled rows get them from
            // the holder in the tag.
            view = inflater.inflate(this.layoutId, null);
            holder = new DiaryViewHolder();
            holder.timeLayout = (RelativeLayout) view.findViewById(R.id.rl_time);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.bodyLayout = (RelativeLayout) view.findViewById(R.id.rl_body);
            holder.priceView = (TextView) view.findViewById(R.id.tv_price);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.tipView = (TextView) view.findViewById(R.id.tv_tip);
            holder.contentView = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            holder = (DiaryViewHolder) view.getTag();
        }
        DiaryListBean bean = items.get(position);
        // Tags the name view with the row's entry so it can be read back from the view.
        holder.nameView.setTag(bean);
        //标题显示
        if (position == 0) {
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.timeView.setText(bean.getDate());
        } else {
            // Compares with the previous entry's date. For example, dates A, A, B give a header at
            // position 0, none at 1, and one at 2.
            DiaryListBean before = items.get(position - 1);
            if (bean.getDate().equals(before.getDate())) {
                // Both branches set visibility because a recycled row may still carry the previous
                // row's header state.
                holder.timeLayout.setVisibility(View.GONE);
            } else {
                holder.timeLayout.setVisibility(View.VISIBLE);
                holder.timeView.setText(bean.getDate());
            }
        }
        //内容
        holder.nameView.setText(bean.getTitle());
        holder.contentView.setText(bean.getCreateTime());
        holder.priceView.setText(bean.getPrice());
        // The tip is hidden for an empty savings value; setting visibility in both branches keeps
        // a recycled row from showing an older tip.
        if(!StringUtils.isEmpty(bean.getSaveMoney())){
            holder.tipView.setVisibility(View.VISIBLE);
            holder.tipView.setText(bean.getSaveMoney());
        }else{
            holder.tipView.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so it captures this position's bean; an empty URL
        // makes the tap do nothing.
        holder.bodyLayout.setOnClickListener(v->{
            if(!StringUtils.isEmpty(bean.getUrl()))
                ARouter.getInstance().build("/web/main","m_main").withString("defaultUrl",bean.getUrl()).navigation();
        });
        return view;
    }

    static class DiaryViewHolder {
        RelativeLayout timeLayout;
        TextView timeView;
        RelativeLayout bodyLayout;
        TextView priceView;
        TextView nameView;
        TextView tipView;
        TextView contentView;
    }
}
