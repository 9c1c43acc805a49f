/*
 * Shows the chosen banner image full screen for a limited time. It closes on a timer, on the skip
 * text, on a tap that opens the banner's link, or on a 5 s fallback. bannerBean is injected by
 * ARouter from Welcome.openMain; when it is null the screen closes after 500 ms, and when its
 * image is empty it closes at once. The closing paths post TaggedMessage 800009 and then call
 * finish.
 */
package com.lorvavio.cdd.ui.welcome;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.R;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.net.SortedParams;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/welcome/ad", group = "m_main")
public class WelcomeAd extends AbsView implements ApiCallback {
    private static final String TAG19 = WelcomeAd.class.getSimpleName();
    @BindView(com.lorvavio.cdd.main.R.id.img)
    SimpleDraweeView img;
    @BindView(com.lorvavio.cdd.main.R.id.tv_close)
    TextView tv_close;
    @Autowired
    BannerBean bannerBean;

    /**
     * Milliseconds before closeTask runs: 2000 by default, replaced by a positive banner duration,
     * or set to 500 when no banner was passed.
     */
    private int displayDuration = 2000;

    /**
     * Fresco calls this once the final image is set, so the skip text is decided only after the
     * image has loaded.
     */
    ControllerListener imageListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            showSkipLater();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.main.R.layout.welcome_ad);

        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        if (bannerBean != null) {
            if (!StringUtils.isEmpty(bannerBean.getImg())) {
                String dpiName = getDpiName();

                LogUtil.verbose(TAG19, bannerBean.getImg() + "_" + dpiName);
                // The request URI is the banner's img with "_" and the result of getDpiName()
                // appended.
                Uri picUri = Uri.parse(bannerBean.getImg() + "_" + dpiName);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(picUri).setAutoPlayAnimations(true)
                        .setControllerListener(imageListener).build();
                img.setController(controller);
                if (bannerBean.getDuration() > 0) {
                    displayDuration = bannerBean.getDuration();
                }
                // The Timer runs closeTask on its own background thread.
                new Timer().schedule(closeTask, displayDuration);

                // Reports the exposure using the same "1000"-prefixed id that Welcome posts; type
                // 10 gets no handling in onResult2.
                App.getApiClient().postJson(this, "https://api.service.example/api/user/@setBannerExposure", 10, null, gson.toJson(SortedParams.buildSortedMap("BannerIds", "1000" + bannerBean.getId())));

            } else {
                EventBus.getDefault().post(new TaggedMessage(800009));
                this.finish();
            }
        } else {
            displayDuration = 500;
            new Timer().schedule(closeTask, displayDuration);
        }

        // A 5 s fallback close runs in every case; it and the timer do nothing once the screen is
        // finishing, so the close message is posted once whatever closes the screen first.
        closeLater();


    }

    /**
     * Shows or hides the skip text half a second after the image loads, based on isSkipable;
     * bannerBean is non-null here because the listener is attached only when a banner exists.
     */
    private void showSkipLater() {
        ThreadUtil.postDelayed("", () -> {
            if (bannerBean.isSkipable()) {
                tv_close.setVisibility(View.VISIBLE);
            } else {
                tv_close.setVisibility(View.GONE);
            }
        }, 500);
    }

    private void closeLater() {
        ThreadUtil.postDelayed("", () -> {
            if (isFinishing()) return;
            EventBus.getDefault().post(new TaggedMessage(800009));
            this.finish();
        }, 5000L);
    }


    /**
     * If openRoute throws, the catch prints the trace and the screen stays open until a timer
     * closes it.
     */
    @OnClick(com.lorvavio.cdd.main.R.id.img)
    void imgClicked() {

        try {
            LogUtil.verbose(TAG19, "link=" + bannerBean.getLink());
            openRoute(bannerBean.getLink(), "");
            EventBus.getDefault().post(new TaggedMessage(800009));
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(com.lorvavio.cdd.main.R.id.tv_close)
    void tv_closeClicked() {
        EventBus.getDefault().post(new TaggedMessage(800009));
        this.finish();
    }


    @Override
    public void onResult2(int type, Object... datas) {
    }


    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    /**
     * Runs on the Timer thread rather than the main thread; the isFinishing check makes it do
     * nothing after a click or the fallback has already closed the screen.
     */
    private TimerTask closeTask = new TimerTask() {

        @Override
        public void run() {
            if (isFinishing()) return;
            EventBus.getDefault().post(new TaggedMessage(800009));
            WelcomeAd.this.finish();
        }
    };
}
