/*
 * Fills a list of payment choices from two parallel lists, with names as the row text and ids as
 * the values. A check icon is shown on the row whose id equals selectedValue. Tapping a row posts
 * a TaggedMessage with tag 160002, the payType and that row's id on the default EventBus. The row
 * count comes from names, so ids must have at least as many entries.
 */
package com.lorvavio.cdd.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorvavio.cdd.main.R;
import com.lorvavio.event.TaggedMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PaySelectAdapter extends BaseAdapter {

	private final int layoutRes;
	private final LayoutInflater inflater;
	private final Context context;
	private final List<String> ids;
	private final List<String> items;
	private final String selectedValue;
	/**
	 * Passed unchanged in every click message so the receiver can tell which selection the id
	 * belongs to.
	 */
	private int payType;

	static class ViewHolder {
		TextView titleView;
		ImageView iconView;
		RelativeLayout containerView;
	}

	public PaySelectAdapter(Context context, List<String> names, List<String> ids, String selectedValue, int layoutRes,int paytype) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.layoutRes = layoutRes;
		this.items = names;
		this.ids = ids;
		this.selectedValue = selectedValue;
		this.payType = paytype;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or stable id is offered; callers get data only through the EventBus
		// message.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewParent) {
		ViewHolder holder;
		View view;
		if (convertView == null) {
			// Inflated with no parent, so layout params on the root of the row layout are not
			// applied.
			view = inflater.inflate(layoutRes, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) view.findViewById(R.id.tv_title);
			holder.iconView = (ImageView) view.findViewById(R.id.iv_img);
			holder.containerView = (RelativeLayout) view.findViewById(R.id.btn_item);
			// The holder is stored as the tag so a recycled row skips the findViewById calls in
			// the else branch.
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		String item = items.get(position);
		String id = ids.get(position);
		holder.titleView.setText(item);
		if ("-1".equals(selectedValue) && position == 1) {
			holder.iconView.setVisibility(View.VISIBLE);
		}
		if ("-2".equals(selectedValue) && position == 0) {
			holder.iconView.setVisibility(View.VISIBLE);
		}
		try {
			// The icon is set both ways on every bind because recycled rows keep the visibility
			// from their last position.
			if (ids.get(position).equals(selectedValue)) {
				holder.iconView.setVisibility(View.VISIBLE);
			} else {
				holder.iconView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// A null id makes equals throw; the error path posts tag 160002 with "error" and
			// leaves the icon hidden.
			EventBus.getDefault().post(new TaggedMessage(160002, "error"));
			holder.iconView.setVisibility(View.GONE);
			ThrowableExtension.printStackTrace(e);
		}
		
		// A new listener replaces the old one on each bind, and it captures this call's position,
		// so a reused row reports the id of its current position.
		holder.containerView.setOnClickListener(v -> {
			EventBus.getDefault().post(new TaggedMessage(160002, payType,ids.get(position)));
		});

		return view;
	}

}
