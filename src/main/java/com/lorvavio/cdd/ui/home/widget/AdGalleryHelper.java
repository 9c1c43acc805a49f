/*
 * Builds the banner block around an AdGallery. It inflates one of two layouts, records an
 * analytics event for the screen type, falls back to a single default ad when none are given, and
 * adds one indicator radio button per ad. It wires the gallery's page listener to check the
 * matching button and show that ad's title. Callers add getRoot to their layout, call startGallery
 * to begin auto-advance and call stopGallery to pause it.
 */
package com.lorvavio.cdd.ui.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.cdd.main.R;

import java.util.ArrayList;

public class AdGalleryHelper {

    private final AdGallery gallery;
    private final RelativeLayout root;
    private final RelativeLayout popLayout;
    private final TextView titleView;
    private boolean usingDefault = false;
    private ArrayList<CddAdBean> ads = new ArrayList<>();
    private final RadioGroup markGroup;
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Constructor of AdGalleryHelper
     * @param context Context
     * @param ads banners list
     * @param interval auto-scroll interval in milliseconds
     * @param ratio height to width ratio of the banner
     * @param margin horizontal margin
     * @param eventType statistics event type
     */
    private AdGalleryHelper(final Context context, final ArrayList<CddAdBean> ads, final int interval,
                            final double ratio, final double margin, final int eventType, final boolean addDefaultAdIfEmpty) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // eventType 1 uses a separate layout; every other value uses the shared one.
        if (eventType == 1) {
            this.root = (RelativeLayout) inflater.inflate(R.layout.ad_gallery_hellper_home, null);
        } else {
            this.root = (RelativeLayout) inflater.inflate(R.layout.ad_gallery_hellper, null);
        }
        markGroup = (RadioGroup) root.findViewById(R.id.home_pop_gallery_mark);
        this.popLayout = (RelativeLayout) root.findViewById(R.id.home_pop);
        // Maps the screen type to a label for the analytics event recorded once per helper; types
        // outside the listed cases send the text "null".
        String event = "";
        switch (eventType) {
            case 1:
                event = "";
                break;
            case 2:
                event = "我的券二维码";
                break;
            case 3:
                event = "代驾的价格信息的banner";
                break;
            case 4:
                event = "已使用券详情";
                break;
            case 5:
                event = "美容商家列表";
                break;
            case 6:
                event = "保养商家列表";
                break;
            case 7:
                event = "洗车商家列表";
                break;
            case 8:
                event = "";
                break;
            case 9:
                event = "";
                break;
            case 10:
                event = "";
                break;
            case 11:
                event = "";
                break;
            case 12:
                event = "";
                break;
            case 13:
                event = "";
                break;
            default:
                event = "null";
        }
        MobclickAgent.onEvent(context, "152", event);
        Bitmap checkIcon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.play_display_white);
        // Each indicator is sized from the icon bitmap's pixel size plus 3 dp of width and 4 dp of
        // height for spacing.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(checkIcon.getWidth() + dpToPx(context, 3), checkIcon.getHeight() + dpToPx(context, 4));


        // With no ads a single placeholder ad is used, and usingDefault, which is passed to the
        // gallery as clickDisabled, keeps a tap from opening its link.
        if (ads == null || ads.size() == 0) {
            //如果没有广告默认添加介绍图片。
            CddAdBean cddAd = new CddAdBean();
            cddAd.setImg("http://www.app-home.example/images/helper_list.jpg");
            cddAd.setUrl("http://m.app-home.example/about/index.html");
            this.ads.add(cddAd);
            usingDefault = true;
        } else {
            this.ads = ads;
        }

        for (int i = 0; i < this.ads.size(); i++) {
            RadioButton tempButton = new RadioButton(this.context);
            // The ids come from the index so the page listener can find button i through
            // getChildAt(i).getId().
            tempButton.setId(i + 4660);
            tempButton.setButtonDrawable(this.context.getResources().getDrawable(R.drawable.ad_gallery_selector));
            markGroup.addView(tempButton, params);
        }
        // One ad means one page, so the indicator area is hidden.
        if (this.ads.size() == 1) {
            popLayout.setVisibility(View.GONE);
        } else {
            popLayout.setVisibility(View.VISIBLE);
        }
        titleView = (TextView) root.findViewById(R.id.news_gallery_text);
        gallery = (AdGallery) root.findViewById(R.id.gallerypop);
        // The listener receives ad indexes rather than virtual positions, so they index straight
        // into the buttons and the ads.
        gallery.setup(this.ads, interval, position -> {
            if (markGroup != null) {
                markGroup.check(markGroup.getChildAt(position).getId());
            }
            if (titleView != null) {
                titleView.setText(this.ads.get(position).getTitle());
            }
        }, usingDefault, ratio, margin, eventType);
    }

    public AdGalleryHelper(final Context context, final ArrayList<CddAdBean> ads, final int interval,
                           final double ratio, final double margin, final int eventType) {
        this(context, ads, interval, ratio, margin, eventType, false);
    }

    /**
     * Receives the ad index, already reduced from the gallery's virtual position.
     */
    interface PageSelectListener {
        void onPageSelected(int position);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * 开始滚动
     */
    public void startGallery() {
        // Sets the flag first, although each timer tick checks it again; with a single ad the
        // adapter clears the flag, so nothing advances.
        gallery.setRunFlag(true);
        gallery.startAutoScroll();
    }

    /**
     * 停止滚动
     */
    public void stopGallery() {
        // Only clears the flag; the timer keeps ticking but sends nothing, and the selection
        // listener stops reporting.
        gallery.setRunFlag(false);
    }


    /**
     * Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 + 0.5, truncated to 8 px.
     */
    private static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((float) dp * density + 0.5f);
    }

    /**
     * Inverse of dpToPx with the same rounding: 100 px at density 3 gives 33.33 + 0.5, truncated
     * to 33.
     */
    public static int pxToDp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / density + 0.5f);
    }
}
