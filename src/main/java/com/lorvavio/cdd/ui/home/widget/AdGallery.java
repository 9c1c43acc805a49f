/*
 * Shows a list of ad banners as an endlessly looping, optionally auto-advancing gallery. setup
 * installs an adapter that reports a very large item count and maps each position back to an ad by
 * position modulo the ad count, then starts near the middle so the user can scroll both ways. A
 * Timer thread ticks every interval and, while runFlag is set, sends a message to a Handler that
 * advances the selection on the thread that built the view. Touches and window attach and detach
 * pause and restart that timer. Selections and clicks are turned into ad indexes for the page
 * listener, analytics and navigation.
 */
package com.lorvavio.cdd.ui.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.bean.common.CddAdBean;
import com.lorvavio.cdd.main.R;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AdGallery extends Gallery implements View.OnTouchListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {
    private final Context context;
    private final DisplayMetrics metrics;
    /**
     * Gates both auto-advancing and page-selected callbacks; it is set from outside and cleared by
     * the adapter when there is only one ad.
     */
    private boolean runFlag = false;
    /**
     * When true, clicks still record analytics but open nothing.
     */
    private boolean clickDisabled = false;
    /**
     * Null means no timer is scheduled; stopTimer and resumeTimer rely on this so that two timers
     * never run at once.
     */
    private Timer timer;
    /**
     * Chooses which analytics event a click records; only the values 1 and 11 record one.
     */
    private int eventType = 0;
    private int interval;


    private AdGalleryHelper.PageSelectListener listener;
    private ArrayList<CddAdBean> ads;


    /**
     * Created on the thread that builds the view, so messages sent from the Timer thread are
     * handled there, where the selection may be changed. It does not read msg.what and decides
     * only from the current selection.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // At the last virtual position it jumps back to the middle and steps from there;
            // otherwise a right key press advances one item with the normal gallery animation.
            if (getSelectedItemPosition() >= getCount() - 1) {
                setSelection(getCount() / 2, true);
                onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
            } else {
                onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
            }
        }

    };
    private DisplayImageOptions imageOptions;

    public AdGallery(Context context) {
        super(context);
        this.context = context;
        this.metrics = context.getResources().getDisplayMetrics();
        timer = new Timer();
    }

    public AdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.metrics = context.getResources().getDisplayMetrics();
        timer = new Timer();
    }

    public AdGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.metrics = context.getResources().getDisplayMetrics();
        timer = new Timer();
    }

    /**
     * Must run before startAutoScroll, because the handler and the click code read the fields set
     * here. The ad list is kept by reference, and interval is the Timer period in milliseconds.
     */
    public void setup(final ArrayList<CddAdBean> ads, int interval, AdGalleryHelper.PageSelectListener listener, boolean clickDisabled, double ratio,
                      double margin, int eventType) {
        this.interval = interval;
        this.listener = listener;
        this.clickDisabled = clickDisabled;
        this.eventType = eventType;

        this.ads = ads;

        setAdapter(new AdGalleryAdapter(ratio, margin));
        setOnItemClickListener(this);
        setOnTouchListener(this);
        setOnItemSelectedListener(this);
        //禁止横向拖动声音
        setSoundEffectsEnabled(false);
        // Starts at the middle rounded down to a multiple of the ad count, so the first visible
        // item is ad 0. With 3 ads the count is 2147483646 and half of it is 1073741823, which is
        // already a multiple of 3, so the selection starts there and 1073741823 % 3 gives ad 0.
        setSelection(getCount() / 2 - (getCount() / 2) % this.ads.size());
        setFocusableInTouchMode(true);
    }


    /**
     * Serves one view per virtual position, each showing the ad at position % ads.size().
     */
    class AdGalleryAdapter extends BaseAdapter {

        private ImageLoader imageLoader = null;
        private double ratio = 0.25;
        private double margin = 0d;

        /**
         * Constructor of gallery adapter
         * @param ratio the ratio of the screen (height /width)
         * @param margin the margin
         */
        AdGalleryAdapter(double ratio, double margin) {
            this.ratio = ratio;
            this.margin = margin;
            imageLoader = ImageLoader.getInstance();
            // Also sets the outer gallery's shared options: placeholder images while loading and
            // for empty or failed URLs, memory and disk caching, and RGB_565 bitmaps, which use
            // two bytes per pixel.
            imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.banner_picture_wait)
                    .showImageForEmptyUri(R.drawable.banner_picture_fail)
                    .bitmapConfig(Bitmap.Config.RGB_565).showImageOnFail(R.drawable.banner_picture_fail)
                    .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .displayer(new SimpleBitmapDisplayer()).build();
        }

        @Override
        public int getCount() {
            // Zero ads gives an empty gallery; one ad gives a single fixed item and turns
            // auto-advance off, since there is nothing to cycle through.
            switch (ads.size()) {
                case 0:
                    return 0;
                case 1:
                    setRunFlag(false);
                    return 1;
                // With several ads the count is the largest multiple of the ad count not above
                // Integer.MAX_VALUE, so the product cannot overflow and every ad appears equally
                // often; 3 ads give 3 × 715827882 = 2147483646.
                default:
                    //到达無限循环效果
                    return ads.size() * (Integer.MAX_VALUE / ads.size());
            }
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GalleryViewHolder holder;
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.ad_gallery, null);
                // The height is the screen width minus two scaled margins, times ratio, rounded to
                // whole pixels. On a 1080 px screen with margin 10 and ratio 0.25 the scale is 3,
                // so (1080 − 60) × 0.25 = 255 px.
                view.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, Integer.parseInt(
                        new DecimalFormat("0").format(((double) (getScreenWidth() - 2 * margin * getScreenSizeTimes())) * ratio
                )))
                );
                holder = new GalleryViewHolder();
                holder.image = (ImageView) view.findViewById(R.id.gallery_image);
                view.setTag(holder);
            } else {
                holder = (GalleryViewHolder) view.getTag();
            }

            // Runs on every bind, including for reused views, so a recycled image is always
            // replaced by the ad for this position.
            imageLoader.displayImage(ads.get(position % ads.size()).getImg(), holder.image, imageOptions);
            return view;
        }

    }

    class GalleryViewHolder {
        ImageView image;
    }

    /**
     * Replaces the gallery's momentum fling with a single key step, so each fling moves one item.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int keyCode;
        if (isSwipeForward(e1, e2)) {
            keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
        } else {
            keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
        }
        onKeyDown(keyCode, null);
        return true;
    }

    /**
     * 根据手势的移动方向计算是否是上一手势
     * @param e1 Motion1
     * @param e2 Motion2
     * @return 判断结果
     */
    private boolean isSwipeForward(MotionEvent e1, MotionEvent e2) {
        // A rightward drag of more than 50 px counts as going back; anything else, including short
        // or leftward drags, moves forward.
        if (e2.getX() > e1.getX() + 50) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Cancels any earlier timer first so that only one runs. The first tick comes after one
     * interval. Each tick sends a message only while runFlag is true, and the what value it
     * computes is not used by the handler.
     */
    public void startAutoScroll() {
        stopTimer();
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        if (runFlag) {
                            Message message = new Message();
                            if (getSelectedItemPosition() < getCount() - 1) {
                                message.what = getSelectedItemPosition() + 1;
                            } else {
                                message.what = 0;
                            }
                            handler.sendMessage(message);
                        }
                    }
                }, interval, interval);
    }

    public void setRunFlag(boolean runFlag) {
        this.runFlag = runFlag;
    }

    public boolean isTimerActive() {
        // True while a timer is scheduled, since stopTimer sets the field to null.
        return (timer == null) ? false : true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A finger down or move pauses auto-advance, and lifting or cancelling resumes it, so the
        // banner does not move under the finger. Returning false lets the gallery still handle the
        // gesture.
        if ((MotionEvent.ACTION_UP == event.getAction()) || (MotionEvent.ACTION_CANCEL == event.getAction())) {
            if (runFlag) {
                resumeTimer();
            }
        } else {
            if (runFlag) {
                stopTimer();
            }
        }
        return false;
    }

    /**
     * A cancelled Timer cannot be rescheduled, so it is dropped here and startAutoScroll creates a
     * new one.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void resumeTimer() {
        if (timer == null) {
            startAutoScroll();
        }
    }

    /**
     * Stops the timer thread so it does not keep posting to a view that has left the window;
     * onAttachedToWindow restarts it if runFlag is still set.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (runFlag) {
            resumeTimer();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions are virtual, so the modulo turns them into ad indexes for the listener;
        // nothing is reported while runFlag is false.
        if (runFlag) {
            listener.onPageSelected(position % ads.size());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (eventType == 1) {
            MobclickAgent.onEvent(context, "194", "");
        }
        if (eventType == 11) {
            MobclickAgent.onEvent(context, "195", "");
        }
        try {
            // Converts the virtual position to an ad index; any exception from here on is caught
            // and printed.
            int currentPager = position % ads.size();
            if (!clickDisabled) {
                CddAdBean ad = ads.get(currentPager);
                // A non-empty URL is posted on the event bus and takes priority over the redirect
                // code; without a URL, only redirect 3 does anything.
                if (!StringUtils.isEmpty(ad.getUrl())) {
                    EventBus.getDefault().post(new TaggedMessage(10007, 1, ad.getUrl()));
                } else {
                    switch (ad.getRedirect()) {
                        case 3:
                            try {
                                // Passes every ad image plus the tapped index to the routed
                                // gallery screen, so it opens on the same picture.
                                String[] imgUrls = new String[ads.size()];
                                for (int i = 0; i < ads.size(); i++) {
                                    imgUrls[i] = ads.get(i).getImg();
                                }
                                ARouter.getInstance().build("/store/gallery", "m_shop").withObject("imgUrls", imgUrls)
                                        .withInt("position", currentPager).withTransition(R.anim.activity_fade_in_come, R.anim.activity_fade_out_come)
                                        .navigation(context);
                            } catch (Exception e) {
                                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                            }
                            break;
                        default:
                    }
                }
            }
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 获得屏幕的宽度像素
     * @return 屏幕宽度
     */
    private int getScreenWidth() {
        return metrics.widthPixels;
    }

    /**
     * 根据屏幕宽度获得缩放倍数
     * @return 缩放倍数
     */
    private double getScreenSizeTimes() {
        // Buckets the screen width into a margin scale: up to 320 px gives 1, up to 540 gives 1.5,
        // up to 800 gives 2, and anything wider gives 3.
        double times = 1;
        int screenWidth = getScreenWidth();
        if (screenWidth <= 320) {
            times = 1;
        } else if (screenWidth > 320 && screenWidth <= 540) {
            times = 1.5;
        } else if (screenWidth > 540 && screenWidth <= 800) {
            times = 2;
        } else if (screenWidth > 800 && screenWidth < 1440) {
            times = 3;
        } else {
            times = 3;
        }
        return times;
    }

}
