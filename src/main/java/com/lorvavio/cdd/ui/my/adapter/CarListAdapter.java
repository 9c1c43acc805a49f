/*
 * Binds a list of car beans to list rows, each showing the car's logo, formatted plate number,
 * audit tip, an optional car tip, a default-car button, VIP icons and a nested grid of per-car
 * menu entries. Rows never change data themselves: the edit area navigates by route with the car
 * id, the default button and select area post a TaggedMessage on EventBus, and menu cells post a
 * CarMenuClickEvent, so subscribers elsewhere must update the beans and refresh the list. The
 * red-dot data given to the outer adapter is passed unchanged to each row's CarMenuAdapter, which
 * decides per menu whether a red dot, a text hint or nothing is shown.
 */
package com.lorvavio.cdd.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.my.event.CarMenuClickEvent;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.rental.CarListBean;
import com.lorvavio.common.webapi.bean.rental.CarListMenu;
import com.lorvavio.common.webapi.bean.rental.CarListRed;
import com.lorvavio.common.webapi.bean.rental.CarListRedIds;
import com.lorvavio.common.widget.MyGridView;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Keeps direct references to the caller's car list and red-dot data, with no copies, so edits to
 * that list appear once the owner calls notifyDataSetChanged.
 */
public class CarListAdapter extends BaseAdapter {

    private final List<CarListBean> cars;
    private final Context context;
    private final LayoutInflater inflater;
    private final int layoutRes;
    /**
     * Read by CarMenuAdapter without a null check whenever a menu has remind type 1, so it and its
     * reds list must be non-null in that case.
     */
    private final CarListRed reds;
    /**
     * Replaced on every getView call, so it only ever refers to the grid adapter of the row bound
     * most recently.
     */
    private CarMenuAdapter menuAdapter;

    public CarListAdapter(Context context, List<CarListBean> cars, int layout, CarListRed reds) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutRes = layout;
        this.cars = cars;
        this.reds = reds;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        if(cars==null){
            return 0;
        }else {
            return cars.size();
        }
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CarViewHolder holder;
        // A fresh row is inflated without a parent and its views are looked up once into a holder
        // stored in the tag; recycled rows take the holder back from the tag and skip the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, null);
            holder = new CarViewHolder();
            holder.editBtn=(LinearLayout)convertView.findViewById(R.id.btn_edit);
            holder.carImage=(SimpleDraweeView)convertView.findViewById(R.id.iv_img);
            holder.plateText=(TextView) convertView.findViewById(R.id.tv_name);
            holder.certText=(TextView)convertView.findViewById(R.id.tv_zheng);
            holder.tipText=(TextView)convertView.findViewById(R.id.tv_smg);
            holder.divider=convertView.findViewById(R.id.tv_line);
            holder.defaultBtn=(Button) convertView.findViewById(R.id.btn_select);
            holder.selectLayout = (RelativeLayout) convertView.findViewById(R.id.ll_select);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.icon_vip);
            holder.vipIcon2 = (ImageView) convertView.findViewById(R.id.icon_vip2);
            holder.modeLayout=(LinearLayout)convertView.findViewById(R.id.item_mode);
            holder.menuGrid=(MyGridView)convertView.findViewById(R.id.item_gridview);
            convertView.setTag(holder);
        } else {
            holder = (CarViewHolder) convertView.getTag();
        }
        CarListBean content=cars.get(i);
        ImageLoader.loadImageSized( holder.carImage, content.getLogo(),"-2","");
        String plateNo = formatPlateNo(content.getPlateNo());
        holder.plateText.setText(plateNo);
        // An empty or missing audit tip falls back to a fixed label, so text from a recycled row
        // never stays behind.
        if(!StringUtils.isEmpty( content.getAuditTip())){
            holder.certText.setText(content.getAuditTip());
        }else {
            holder.certText.setText("未认证");
        }
        // The tip text and its divider are hidden or shown together, so a row without a tip has no
        // stray divider.
        if(StringUtils.isEmpty(content.getCarTip())){
            holder.tipText.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.tipText.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.tipText.setText(content.getCarTip());
        }
        // Both branches set text, colour, background and padding, because a recycled button may
        // carry the other state; padding comes after setBackgroundResource since a new background
        // can replace the view's padding with the drawable's own.
        if(content.isSelected()){
            holder.defaultBtn.setText("默认车辆");
            holder.defaultBtn.setTextColor(Color.parseColor("#C05500"));
            holder.defaultBtn.setBackgroundResource(R.drawable.bg_carlist_text2);
            holder.defaultBtn.setPadding(DisplayUtil.dip2px(context,6),0,DisplayUtil.dip2px(context,6),0);
        }else{
            holder.defaultBtn.setText("设为默认");
            holder.defaultBtn.setTextColor(Color.parseColor("#EBF700"));
            holder.defaultBtn.setBackgroundResource(R.drawable.bg_carlist_text);
            holder.defaultBtn.setPadding(DisplayUtil.dip2px(context,6),0,DisplayUtil.dip2px(context,6),0);
        }
        if (content.isVip()) {
            holder.vipIcon.setVisibility(View.VISIBLE);
            holder.vipIcon2.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
            holder.vipIcon2.setVisibility(View.GONE);
        }
        // Opens the edit page through ARouter on the given path and group, passing only the car id
        // as "carId".
        holder.editBtn.setOnClickListener(v -> ARouter.getInstance()
                .build("/my/car_edit", "m_my")
                .withInt("carId", content.getId())
                .navigation());
        //设置默认车辆
        holder.defaultBtn.setOnClickListener(v -> {
            // The default button and the whole select area post the same message with this car's
            // id; the default flag only changes when a subscriber updates the beans and refreshes.
            EventBus.getDefault().post(new TaggedMessage(210205, content.getId(), "select"));
        });
        //设置默认车辆
        holder.selectLayout.setOnClickListener(v -> {
            EventBus.getDefault().post(new TaggedMessage(210205, content.getId(), "select"));
        });
        // A new grid adapter is built on every bind and carries this row's bean, so menu clicks
        // and red-dot lookups use this car's id.
        menuAdapter = new CarMenuAdapter(context, content.getMenus(), content, reds);
        holder.menuGrid.setAdapter(menuAdapter);

        return convertView;
    }

    // Inserts " • " after the first two characters of the plate number
    private String formatPlateNo(String plateNo) {
        try {
            // Inserts " • " after the first two characters, e.g. "AB123" becomes "AB • 123"; a
            // plate that already has "•" is returned as is. A one-character plate passes neither
            // check, and a null plate throws inside the try, so both end at the fallback text.
            if(plateNo.length()>1&&!plateNo.contains("•")){
                return plateNo.substring(0, 2) + " • " + plateNo.substring(2);
            }
            if(plateNo.contains("•")){
                return plateNo;
            }
        } catch (Exception e) {
        }
        return "请完善车辆信息";
    }

    static  class CarViewHolder{
        LinearLayout editBtn;
        SimpleDraweeView carImage;
        TextView plateText;
        TextView certText;
        TextView tipText;
        View divider;
        Button defaultBtn;
        RelativeLayout selectLayout;
        ImageView vipIcon;
        ImageView vipIcon2;
        LinearLayout modeLayout;
        MyGridView menuGrid;
    }



    /**
     * Non-static so it can read the outer adapter's context for the package name when building the
     * red-dot image URI.
     */
    class CarMenuAdapter extends BaseAdapter {
        private final Context context;
        private final List<CarListMenu> menus;
        private final CarListBean car;
        private final CarListRed reds;

        CarMenuAdapter(Context context, List<CarListMenu> menus, CarListBean carBean, CarListRed reds) {
            this.context = context;
            this.menus = menus;
            this.car = carBean;
            this.reds = reds;
        }

        @Override
        public int getCount() {
            // A null or empty menu list gives an empty grid.
            if (menus == null || menus.size() == 0){
                return 0;
            }
            return menus.size();
        }

        @Override
        public Object getItem(int position) {
            return menus.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            MenuViewHolder menuHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.my_car_list_listview_gird, null);
                menuHolder = new MenuViewHolder();
                menuHolder.itemBody = (RelativeLayout) convertView.findViewById(R.id.item_body);
                menuHolder.itemImage = (SimpleDraweeView) convertView.findViewById(R.id.item_img);
                menuHolder.itemTitle = (TextView) convertView.findViewById(R.id.item_tv);
                menuHolder.itemMoreText = (TextView) convertView.findViewById(R.id.item_more_tv);
                menuHolder.itemMorePoint = (SimpleDraweeView) convertView.findViewById(R.id.item_more_point);
                convertView.setTag(menuHolder);
            } else {
                menuHolder = (MenuViewHolder) convertView.getTag();
            }
            final CarListMenu menu = menus.get(position);
            ImageLoader.loadImageSized( menuHolder.itemImage, menu.getIcon(),"-2","");
            ImageLoader.loadImage( menuHolder.itemMorePoint,"res://" + CarListAdapter.this.context.getPackageName() + "/" + R.drawable.play_display_red);
            menuHolder.itemTitle.setText(menu.getTitle());
            menuHolder.itemBody.setOnClickListener(v -> {
                EventBus.getDefault().post(new CarMenuClickEvent(menu, car));
            });
            // The red dot is shown by default and hidden only when the reds list has an entry with
            // this car's id whose names include this menu's title; the inner break ends the name
            // scan and the outer break stops at the first matching entry.
            if(menu.getRemindType() == 1){
                boolean flag = true;//true显示红点
                for(int i=0;i<reds.getReds().size();i++){
                    if(((CarListRedIds) reds.getReds().get(i)).getId() ==car.getId()){
                        for(String name:((CarListRedIds) reds.getReds().get(i)).getNames()){
                            if(name.equals(menu.getTitle())){
                                flag = false;
                                break;
                            }
                        }
                        if(flag == false)
                            break;
                    }
                }
                if(flag == true){
                    menuHolder.itemMorePoint.setVisibility(View.VISIBLE);
                }else{
                    menuHolder.itemMorePoint.setVisibility(View.GONE);
                }
            }else if(menu.getRemindType() == 2&&!StringUtils.isEmpty(menu.getRemindContent())){
                menuHolder.itemMoreText.setVisibility(View.VISIBLE);
                menuHolder.itemMorePoint.setVisibility(View.GONE);
                menuHolder.itemMoreText.setText(menu.getRemindContent());
            }else{
                // Any other case hides both the text and the dot, clearing state left by a
                // recycled cell.
                menuHolder.itemMoreText.setVisibility(View.GONE);
                menuHolder.itemMorePoint.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
    static class  MenuViewHolder{
        RelativeLayout itemBody;
        SimpleDraweeView itemImage;
        TextView itemTitle;
        TextView itemMoreText;
        SimpleDraweeView itemMorePoint;
    }
}
