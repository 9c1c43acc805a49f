/*
 * Fills each row of a list of nearby places with the place's order number and name, its address, a
 * distance, and map and call buttons. Each row caches its views in a holder kept in the row's tag.
 * Button taps are not handled here: each tap is posted on the default EventBus as a PoiItem
 * carrying the tapped place, for a subscriber elsewhere.
 */
package com.lorvavio.cdd.ui.nearby.poi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lorvavio.cdd.event.PoiItem;
import com.lorvavio.cdd.more.R;
import com.lorvavio.common.bean.PoiResult;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NearbyPoiAdapter extends BaseAdapter
{
	private final Context context;
	private final List<PoiResult> poiList;
	private final LayoutInflater inflater;
	private final int layoutId;
	private final int flags;
	public NearbyPoiAdapter(Context context,List<PoiResult> poiList,
			int layoutId, final int flags)
	{
		this.context=context;
		this.inflater = LayoutInflater.from(context);
		this.layoutId=layoutId;
		this.poiList=poiList;
		this.flags=flags;
	}
	@Override
	public int getCount()
	{
		// A null list gives an empty list view instead of an exception.
		if(poiList==null)
		{
			return 0;
		}else
		return poiList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null; 
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
	
		ViewHolder holder;
		// Only a freshly inflated row does the id lookups. A recycled row reuses the holder it was
		// tagged with.
		if (convertView == null)
		{
			convertView = this.inflater.inflate(this.layoutId, null);
			holder = new ViewHolder();
		
			
			holder.mapButton = (Button) convertView.findViewById(R.id.btn_map);
			holder.callButton = (Button) convertView.findViewById(R.id.btn_call);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.addressView=(TextView) convertView.findViewById(R.id.tv_add);
			holder.distanceView=(TextView) convertView.findViewById(R.id.tv_distance);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
			
		}	
		final PoiResult result=poiList.get(position);

		
		// Order number and name are joined with a dot, so 3 and a name give "3.name".
		holder.nameView.setText(result.getOrderID()+"."+result.getName());
		
		holder.addressView.setText(result.getAddress());
	    
		// The call icon depends on whether the place has a phone number, and it is set on every
		// bind so a recycled row never keeps the icon of its previous place.
		if (StringUtils.isEmpty(result.getPhone()))
		{
			holder.callButton.setBackgroundResource(R.drawable.icon_phone_u);
		}else
		{
			holder.callButton.setBackgroundResource(R.drawable.icon_phone_p);
		}
		 // The distance string must parse as an integer. For "1500" the formatter gets "1.5", and
		 // for "2000" it gets "2.0". Any ".0米" in the formatted text is then shortened to "米".
		 int distance = Integer.parseInt(result.getDistance());
		 // 将距离转换为字符串
		 String disText = DisplayUtil.formatDistance(String.valueOf(distance / 1000.0)).replace(".0米", "米");
		 
		holder.distanceView.setText(disText);
		
		// Listeners are set again on every bind, so a recycled row posts its current place and not
		// the one it showed before.
		holder.mapButton.setOnClickListener(v -> EventBus.getDefault().post(new PoiItem(R.id.btn_map, result)));
		holder.callButton.setOnClickListener(v -> {
			// Tapping the call button of a place with no phone number posts nothing.
			if (!StringUtils.isEmpty(result.getPhone()))
			{
				EventBus.getDefault().post(new PoiItem(-100, result));
			}
		});
		
		
		return convertView;
	}

	static class ViewHolder
	{
		public PoiResult poi;
		Button mapButton;
		Button callButton;
		TextView nameView;
		TextView addressView;
		TextView distanceView;

	}
	
	


	
}
