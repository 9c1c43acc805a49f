/*
 * Binds a list of delivery-address beans to rows showing the addressee name with phone number and
 * the full address. A row shows either the default-selection mark or the edit controls, chosen by
 * the bean's edit flag, so the owner switches modes by changing the beans and refreshing. Delete
 * taps post an AddressItem holding the bean on EventBus and leave the removal to its subscribers.
 */
package com.lorvavio.cdd.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.cdd.event.AddressItem;
import com.lorvavio.cdd.my.R;
import com.lorvavio.common.webapi.bean.GetUserDeliverAddressListBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DeliverAddressAdapter extends BaseAdapter {

    private final Context context;
    private final List<GetUserDeliverAddressListBean> addresses;
    private final LayoutInflater inflater;
    private final int layoutRes;
    private ImageLoader helper = null;

    public DeliverAddressAdapter(Context context, List<GetUserDeliverAddressListBean> addresses, int layout) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutRes = layout;
        this.addresses=addresses;
    }

    @Override
    public int getCount() {
        // A null address list is treated as empty.
        if (addresses==null) return 0;
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are inflated without a parent and cache their views in a holder kept in the tag, so
        // recycled rows skip the lookups.
        if (view == null) {
            view = inflater.inflate(layoutRes, null);
            holder = new ViewHolder();
            holder.selectIcon = (ImageView) view.findViewById(R.id.iv_select);
            holder.deleteBtn=(RelativeLayout)view.findViewById(R.id.btn_del);
            holder.nameText=(TextView) view.findViewById(R.id.tv_name);
            holder.penIcon=(ImageView)view.findViewById(R.id.iv_pen);
            holder.addressText=(TextView) view.findViewById(R.id.tv_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GetUserDeliverAddressListBean address=addresses.get(i);
        // Attaches the bound bean to the address text view, so it can be read back from that view
        // with getTag.
        holder.addressText.setTag(address);
        // Both branches set the background, so a recycled row never keeps the previous address's
        // selection mark.
        if(address.isDefault()){
            holder.selectIcon.setBackgroundResource(R.drawable.select_p);
        }else{
            holder.selectIcon.setBackgroundResource(R.drawable.select_n);
        }
        // Replaced on every bind, so the posted event always carries the address now shown in this
        // row.
        holder.deleteBtn.setOnClickListener(view1 -> {
            EventBus.getDefault().post(new AddressItem(address));
        });
        // Name and phone are joined with two spaces into a single line.
        holder.nameText.setText(address.getAddresseeName()+"  "+address.getPhoneNum());
        holder.addressText.setText(address.getFullAddress());
        // In edit mode the delete button and pen replace the selection mark
        if(address.isEdit()){
            holder.selectIcon.setVisibility(View.GONE);
            holder.deleteBtn.setVisibility(View.VISIBLE);
            holder.penIcon.setVisibility(View.VISIBLE);
        }else {
            holder.selectIcon.setVisibility(View.VISIBLE);
            holder.deleteBtn.setVisibility(View.GONE);
            holder.penIcon.setVisibility(View.GONE);
        }
        return view;
    }

    static class ViewHolder{
        ImageView selectIcon;
        RelativeLayout deleteBtn;
        TextView nameText;
        ImageView penIcon;
        TextView addressText;
    }
}
