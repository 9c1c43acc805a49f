/*
 * Shows one employee certificate: its title and an image that Fresco loads from the certificate's
 * URL. Tapping the image opens the "/store/gallery" route in group "m_shop" through ARouter,
 * passing a one-element URL array and start position 0 with custom enter and exit animations.
 * initView runs in every constructor, so setUI can assume the views exist.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailEmployeesCert;

public class StoreDetailWorkItem extends LinearLayout {
    private Context context = null;
    private SimpleDraweeView itemImg;
    private TextView itemTitle;
    private RelativeLayout itemMain;

    public StoreDetailWorkItem(Context context) {
        this(context, null);
    }

    public StoreDetailWorkItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoreDetailWorkItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.store_employees_item, this);
        this.context = context;
        this.itemImg= (SimpleDraweeView) findViewById(R.id.item_img);
        this.itemTitle = (TextView) findViewById(R.id.item_tv);
        this.itemMain= (RelativeLayout) findViewById(R.id.item_main);
    }

    /**
     * Each call replaces the title, image URI and tap listener, so the view can be rebound to
     * another certificate.
     */
    public void setUI(StoreDetailEmployeesCert business) {
        itemTitle.setText(business.getTitle());
        Uri uri = Uri.parse(business.getImg());
        itemImg.setImageURI(uri);
        // The listener is on the image view, so only taps on the picture open the gallery.
        itemImg.setOnClickListener(v -> {
            try {
                // The gallery receives an array of URLs plus an index; with a single element, 0 is
                // the only valid position.
                String[] listUrl = new String[1];
                listUrl[0] = business.getImg();
                ARouter.getInstance().build("/store/gallery", "m_shop")
                        .withObject("imgUrls", (Object) listUrl).withInt("position", 0)
                        .withTransition(R.anim.activity_anim_in, R.anim.activity_anim_alpha_down).navigation();
            }catch (Exception e){
                // Any exception from building or starting the route is printed and swallowed, so a
                // failed tap does nothing instead of crashing.
                ThrowableExtension.printStackTrace(e);
            }
        });

    }
}
