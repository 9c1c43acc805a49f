/*
 * Inflates a small icon-and-title card, fills it from one StoreDetailBusiness entry, and posts an
 * ItemClickEvent with code 190203 and the entry id when the card is clicked. initView runs in
 * every constructor, so setUI can assume the views and loader exist.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailBusiness;
import com.lorvavio.event.ItemClickEvent;

import org.greenrobot.eventbus.EventBus;

public class StoreDetailItem2 extends LinearLayout {
    private ImageLoader imageLoader;

    private LinearLayout itemMain;
    private ImageView itemImg;
    private TextView itemTitle;

    public StoreDetailItem2(Context context) {
        this(context, null);
    }

    public StoreDetailItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoreDetailItem2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.store_detail_item2, this);
        imageLoader = ImageLoader.getInstance();

        itemMain = (LinearLayout) findViewById(R.id.item_main);
        itemImg = (ImageView) findViewById(R.id.img);
        itemTitle = (TextView) findViewById(R.id.tv);
    }

    /**
     * Each call replaces the image request, the title and the click listener, so the view can be
     * rebound to another entry.
     */
    public void setUI(StoreDetailBusiness business) {
        // No DisplayImageOptions are passed, so the loader's configured defaults apply, unlike the
        // explicit options in StoreDetailItem3.
        imageLoader.displayImage(business.getIcon(), itemImg);
        itemTitle.setText(business.getTitle());
        itemMain.setOnClickListener(v -> EventBus.getDefault().post(new ItemClickEvent(190203, business.getId())));

    }
}
