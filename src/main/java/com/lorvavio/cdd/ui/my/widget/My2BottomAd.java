/*
 * An ImageView that loads one remote picture and posts its link through the event bus when tapped.
 * setData may be called again for reuse.
 */
package com.lorvavio.cdd.ui.my.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

/**
 * One bottom ad of the "my" tab (banner model 115): the banner picture across the full width,
 * its height following the picture. A tap hands the link to the link dispatcher, as the other
 * banners do (TaggedMessage 10006); an ad without a link does nothing.
 */
public class My2BottomAd extends ImageView {

    public My2BottomAd(Context context) {
        super(context);
        // Adjusting view bounds together with the WRAP_CONTENT height lets the height follow the
        // picture's aspect ratio at full width.
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_XY);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(String img, final String link) {
        ImageLoader.getInstance().displayImage(img, this);
        // Each call to setData replaces the click listener, so a tap always uses the latest link.
        setOnClickListener(v -> {
            if (!StringUtils.isEmpty(link)) {
                EventBus.getDefault().post(new TaggedMessage(10006, 1, link));
            }
        });
    }
}
