/*
 * Banner cell view that shows a remote image and, when tapped, opens its link through the web page
 * route. bind does all the work: it inflates the layout into this view, loads the image through
 * ImageLoader and attaches a click listener. That listener routes to /web/main in group m_main
 * with the link as defaultUrl.
 */
package com.lorvavio.cdd.ui.ticket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.util.StringUtils;

public class CommonBannerItem extends LinearLayout {
    public CommonBannerItem(Context context) {
        this(context, null);
    }

    public CommonBannerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonBannerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private SimpleDraweeView imageView;

    public void bind(Context context, String imgUrl, String linkUrl) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as root and attaches the result, so each call to bind adds
        // another copy of the layout's children.
        inflater.inflate(R.layout.common_banner_item, this);

        imageView = (SimpleDraweeView) findViewById(R.id.img);
        ImageLoader.loadImageSized(imageView, imgUrl, "", "");
        imageView.setOnClickListener(view -> {
            // An empty link makes a tap on the image do nothing.
            if (!StringUtils.isEmpty(linkUrl)) {
                ARouter.getInstance().build("/web/main", "m_main")
                        .withString("defaultUrl", linkUrl).navigation();
            }
        });
    }
}
