/*
 * A compound view that inflates its own layout and shows one banner: an image loaded through
 * Universal Image Loader, a title and a content line. After construction, callers pass a banner to
 * setUI. Tapping the body does not navigate; it posts the banner's link on the default EventBus,
 * so whichever subscriber handles that tag decides what happens.
 */
package com.lorvavio.cdd.ui.carmanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.cdd.my.R;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class CarManagerAd extends LinearLayout {

    private TextView adTitle;
    private TextView adContent;

    private ImageView adImage;

    private LinearLayout adBody;

    /**
     * Universal Image Loader's shared singleton; it must already have a configuration before
     * displayImage runs.
     */
    private ImageLoader imageLoader = null;

    public CarManagerAd(Context context) {
        this(context, null);
    }

    public CarManagerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CarManagerAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views to this LinearLayout, which is what
        // lets the findViewById calls below find them.
        layoutInflater.inflate(R.layout.carmanager2_ad,this);
        imageLoader = ImageLoader.getInstance();
        adBody = findViewById(R.id.ad_body);
        adImage = findViewById(R.id.ad_img);
        adTitle = findViewById(R.id.ad_title);
        adContent = findViewById(R.id.ad_content);
    }

    public void setUI(final BannerBean bannerBean){
        imageLoader.displayImage(bannerBean.getImg(),adImage);
        // Clearing the text explicitly keeps text from an earlier setUI call from staying on
        // screen.
        if(StringUtils.isEmpty(bannerBean.getTitle())){
            adTitle.setText("");
        }else{
            adTitle.setText(bannerBean.getTitle());
        }
        if(StringUtils.isEmpty(bannerBean.getContent())){
            adContent.setText("");
        }else{
            adContent.setText(bannerBean.getContent());
        }
        // Each call replaces the previous listener, so a click posts the link of the banner passed
        // most recently.
        adBody.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward the banner link through the event bus
                EventBus.getDefault().post(new TaggedMessage(30208,bannerBean.getLink()));
            }
        });
    }
}
