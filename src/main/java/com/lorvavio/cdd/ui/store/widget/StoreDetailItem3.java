/*
 * Shows a fixed grid of six icon-and-title buttons filled from the first six entries of a list.
 * initView builds one DisplayImageOptions and caches the image, text and button views; setUI then
 * pairs list index i with the views numbered i+1. Each button click posts an ItemClickEvent with
 * code 190203 and that entry's id on the default EventBus.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailBusiness;
import com.lorvavio.event.ItemClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class StoreDetailItem3 extends LinearLayout {
    private ImageLoader imageLoader;
    /**
     * Shared by all six image loads. RGB_565 stores two bytes per pixel instead of four, and
     * IN_SAMPLE_POWER_OF_2 decodes at a reduced size, which keeps six icons cheap in memory.
     */
    private DisplayImageOptions displayOptions = null;
    /**
     * Slot n here matches imageViewN, textViewN and list index n-1.
     */
    private LinearLayout btnLayout1, btnLayout2, btnLayout3, btnLayout4, btnLayout5, btnLayout6;

    private ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    private TextView textView1, textView2, textView3, textView4, textView5, textView6;

    public StoreDetailItem3(Context context) {
        this(context, null);
    }

    public StoreDetailItem3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoreDetailItem3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.store_detail_item3, this);

        // Built once per view, so repeated setUI calls reuse the same options object.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.picture_wait_90)            // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.picture_fail_90)     // 设置图片Uri为空或是错误的时候显示的图片
                .bitmapConfig(Bitmap.Config.RGB_565)      // 设置图片的解码类型
                .showImageOnFail(R.drawable.picture_fail_90)             // 恢复时显示的图片
                .cacheInMemory(true)                       // 是否缓存在内存中
                .cacheOnDisk(true)                       // 是否缓存到SD卡中
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)         // 设置下载图片的大小
                .displayer(new SimpleBitmapDisplayer())                 // 图片显示方式
                .build();

        //初始化标签布局
        imageLoader = ImageLoader.getInstance();
        // Each cast must match the element type in the layout, or the constructor throws
        // ClassCastException.
        imageView1 = (ImageView) findViewById(R.id.img_1);
        imageView2 = (ImageView) findViewById(R.id.img_2);
        imageView3 = (ImageView) findViewById(R.id.img_3);
        imageView4 = (ImageView) findViewById(R.id.img_4);
        imageView5 = (ImageView) findViewById(R.id.img_5);
        imageView6 = (ImageView) findViewById(R.id.img_6);
        textView1 = (TextView) findViewById(R.id.tv_1);
        textView2 = (TextView) findViewById(R.id.tv_2);
        textView3 = (TextView) findViewById(R.id.tv_3);
        textView4 = (TextView) findViewById(R.id.tv_4);
        textView5 = (TextView) findViewById(R.id.tv_5);
        textView6 = (TextView) findViewById(R.id.tv_6);
        btnLayout1 = (LinearLayout) findViewById(R.id.btn_1);
        btnLayout2 = (LinearLayout) findViewById(R.id.btn_2);
        btnLayout3 = (LinearLayout) findViewById(R.id.btn_3);
        btnLayout4 = (LinearLayout) findViewById(R.id.btn_4);
        btnLayout5 = (LinearLayout) findViewById(R.id.btn_5);
        btnLayout6 = (LinearLayout) findViewById(R.id.btn_6);
    }

    /**
     * The list must be non-null and hold at least six entries; entries from index 6 on are
     * ignored. With four entries, get(4) throws IndexOutOfBoundsException once the first four
     * image requests are made, so no titles or click listeners are set.
     */
    public void setUI(ArrayList<StoreDetailBusiness> list) {
        imageLoader.displayImage(list.get(0).getIcon(), imageView1, displayOptions);
        imageLoader.displayImage(list.get(1).getIcon(), imageView2, displayOptions);
        imageLoader.displayImage(list.get(2).getIcon(), imageView3, displayOptions);
        imageLoader.displayImage(list.get(3).getIcon(), imageView4, displayOptions);
        imageLoader.displayImage(list.get(4).getIcon(), imageView5, displayOptions);
        imageLoader.displayImage(list.get(5).getIcon(), imageView6, displayOptions);
        // Titles are set only after all six image requests, so an exception while fetching an
        // entry stops before any text changes.
        textView1.setText(list.get(0).getTitle());
        textView2.setText(list.get(1).getTitle());
        textView3.setText(list.get(2).getTitle());
        textView4.setText(list.get(3).getTitle());
        textView5.setText(list.get(4).getTitle());
        textView6.setText(list.get(5).getTitle());
        // Each lambda calls list.get(i) when clicked, not when bound, so a list the caller later
        // changes makes the click report the entry now at that index.
        btnLayout1.setOnClickListener(v -> EventBus.getDefault().post(new ItemClickEvent(190203, list.get(0).getId())));
        btnLayout2.setOnClickListener(v -> EventBus.getDefault().post(new ItemClickEvent(190203, list.get(1).getId())));
        btnLayout3.setOnClickListener(v -> EventBus.getDefault().post(new ItemClickEvent(190203, list.get(2).getId())));
        btnLayout4.setOnClickListener(v -> EventBus.getDefault().post(new ItemClickEvent(190203, list.get(3).getId())));
        btnLayout5.setOnClickListener(v -> EventBus.getDefault().post(new ItemClickEvent(190203, list.get(4).getId())));
        btnLayout6.setOnClickListener(v -> EventBus.getDefault().post(new ItemClickEvent(190203, list.get(5).getId())));

    }
}
