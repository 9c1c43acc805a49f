/*
 * Inflates a store-detail card layout, caches its child views, and fills them from one
 * StoreDetailBusiness entry according to a numeric display type. All three constructors run
 * initView, so bindData can rely on the cached views, the context and the shared ImageLoader
 * singleton. Clicking the card posts an ItemClickEvent with code 190203 and the entry id on the
 * default EventBus.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.util.DisplayUtil;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailBusiness;
import com.lorvavio.event.ItemClickEvent;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class StoreDetailItem1 extends LinearLayout {
    private Context context = null;
    private ImageLoader imageLoader;
    private RelativeLayout itemMain;
    private SimpleDraweeView itemBg;
    private ImageView itemImg;
    private TextView itemName;
    private TextView itemContent;

    public StoreDetailItem1(Context context) {
        this(context, null);
    }

    public StoreDetailItem1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoreDetailItem1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.store_detail_item1, this);
        this.context = context;
        this.imageLoader = ImageLoader.getInstance();
        this.itemMain = (RelativeLayout) findViewById(R.id.item_main);
        this.itemBg = (SimpleDraweeView) findViewById(R.id.item_bg);
        this.itemImg = (ImageView) findViewById(R.id.item_img);
        this.itemName = (TextView) findViewById(R.id.item_tv_name);
        this.itemContent = (TextView) findViewById(R.id.item_tv_content);
    }

    /**
     * Call after construction and again for each entry; every call rewrites colour, texts,
     * visibility and the click listener, but not text sizes that an earlier call changed.
     */
    public void bindData(StoreDetailBusiness business, int type) {
        if (type == 2) {
            // dip2px has already converted 12dp to pixels, so the unit must be COMPLEX_UNIT_PX. No
            // branch restores the earlier size, so it stays at 12dp if this view is later bound
            // with another type.
            itemContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(context, 12.0F));
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so only
        // null or empty values fall back to the fixed default colour.
        if (!StringUtils.isEmpty(business.getBackgroundColor())) {
            itemBg.setBackgroundColor(Color.parseColor(business.getBackgroundColor()));
        } else {
            itemBg.setBackgroundColor(Color.parseColor("#ff9100"));
        }
        // Types 1 and 2 show icon, title and description. Any other type, such as 3 or 4, shows
        // only the title and hides icon and description.
        if (type == 2 || type == 1) {
            imageLoader.displayImage(business.getIcon(), itemImg);
            itemName.setText(business.getTitle());
            itemContent.setText(business.getDesc());
            itemContent.setVisibility(VISIBLE);
            itemImg.setVisibility(VISIBLE);
        } else {
            itemName.setText(business.getTitle());
            itemContent.setVisibility(GONE);
            itemImg.setVisibility(GONE);
            if (type == 4) {
                // The single-argument setTextSize takes scaled sp units, unlike the pixel call
                // used for the content text.
                itemName.setTextSize(14);
            }
        }
        // The lambda captures this call's business, so a click reports the entry from the latest
        // bind.
        itemMain.setOnClickListener(v -> EventBus.getDefault().post(new ItemClickEvent(190203, business.getId())));
    }
}
