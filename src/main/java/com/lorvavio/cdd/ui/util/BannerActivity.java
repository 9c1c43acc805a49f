/*
 * Popup activity that shows one banner image and then either closes or follows the banner's link.
 * The image URL, link and Id come from ARouter injection in onCreate, and an empty image URL
 * closes the screen at once. Tapping the image routes to the link. For certain Id and URL-type
 * pairs, a logged-out user is instead sent to login, with the link posted on the EventBus first.
 */
package com.lorvavio.cdd.ui.util;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.util.StringUtils;
import com.lorvavio.util.UrlConfig;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/util/banner_activity", group = "m_tool")
public class BannerActivity extends AbsView {

    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.img)
    SimpleDraweeView img;

    @Autowired(name = "Img")
    String imageUrl = "";//图片url
    @Autowired(name = "Link")
    String linkUrl = "";//跳转链接
    @Autowired(name = "Id")
    int code = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banner_activity);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Injection must come before this check, because imageUrl is only filled by ARouter
        // inject.
        if (StringUtils.isEmpty(imageUrl)) {
            close();
        } else {
            // The image is 100 dp narrower than the screen, with a 3:4 width-to-height ratio. With
            // a 1080 px screen at density 3 the width is 780 and the height is 780 / 3 * 4 = 1040;
            // the integer division happens first.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (getScreenWidth() - dpToPx(this, 100)),
                    (getScreenWidth() - dpToPx(this, 100)) / 3 * 4);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            img.setLayoutParams(params);
            ImageLoader.loadImagePlaceholder(img, imageUrl, "", getDpiName(),1);
        }
    }

    private static int dpToPx(Context context, int px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The argument is multiplied by density, so callers pass dp, and adding 0.5 before the
        // cast rounds to nearest. For example, 33 at density 1.5 gives 49.5 + 0.5, which becomes
        // 50.
        return (int) (px * scale + 0.5f);
    }


    @OnClick(R.id.btn_close)
    void btn_closeClicked() {
        close();
    }

    @OnClick(R.id.main)
    void mainClicked() {
        close();
    }

    @OnClick(R.id.img)
    void imgClicked() {

        int urlType = new UrlConfig(this).getCddUrlType();
        if (urlType == 1 || urlType == 2) {
            if (code == 967 && !isLoggedIn()) {//新手礼包弹框
                // The link goes out with tag 800007 before login opens, and the method returns
                // without routing.
                EventBus.getDefault().post(new TaggedMessage(800007, linkUrl));
                openLogin("首页新手礼包弹框");
                finish();
                return;
            }
        }
        if (urlType == 3) {
            if (code == 1123 && !isLoggedIn()) {//新手礼包弹框
                EventBus.getDefault().post(new TaggedMessage(800007, linkUrl));
                openLogin("首页新手礼包弹框");
                finish();
                return;
            }
        }

        openRoute(linkUrl, "");
        finish();
    }

    @Override
    protected int getStatusBarMode() {
        return 1;
    }

    private void close() {
        // overridePendingTransition is called right after finish so that the activity_close
        // animation applies to this exit.
        this.finish();
        this.overridePendingTransition(R.anim.activity_close, 0);
    }
}
