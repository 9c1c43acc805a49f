/*
 * Shows a single clickable image ad: setBanner loads the image and makes each tap post the link on
 * the event bus and record two analytics events, one of which carries the link.
 */
package com.lorvavio.cdd.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.cdd.main.R;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class HomeMaoBanner extends LinearLayout {

    private SimpleDraweeView adImage;
    private Context context;

    public HomeMaoBanner(Context context) {
        // the two-argument constructor already inflates the layout
        this(context, null);
    }

    public HomeMaoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeMaoBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home2_head_mao_banner, this);
        adImage = (SimpleDraweeView) findViewById(R.id.ad_banner);
    }


    /**
     * Can be called again; each call reloads the image and replaces the click listener with one
     * bound to the new link.
     */
    public void setBanner(String imgUrl, String link) {
        ImageLoader.loadImageSized(adImage, imgUrl, "", "");
        adImage.setOnClickListener(view -> {
            EventBus.getDefault().post(new TaggedMessage(10006, 1, link));
            MobclickAgent.onEvent(context, "194", "");
            MobclickAgent.onEvent(context, "196", link);
        });
    }
}
