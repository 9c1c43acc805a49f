/*
 * Shows one promotion entry. The constructors inflate its layout into this view and look up the
 * child views. setUI then fills price, title, description and logo from a BannerBean, and makes
 * the body open the bean's link.
 */
package com.lorvavio.cdd.ui.self.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.util.StringUtils;

/**
 * 促销快报
 */
public class SelfServiceTextTeHui extends LinearLayout {

    private ImageView logoImage;
    private TextView titleText;
    private TextView priceText;
    private TextView infoText;
    private ImageLoader imageLoader;
    private RelativeLayout bodyLayout;
    private Context context = null;

    public SelfServiceTextTeHui(final Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public SelfServiceTextTeHui(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelfServiceTextTeHui(final Context context) {
        // Delegates to the two-argument constructor, so initView runs exactly once on every
        // construction path.
        this(context, null);
    }

    /**
     * 加载布局并查找子控件
     */
    private void initView(final Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with this view as a non-null root, so the children are attached here and the
        // findViewById calls below can find them.
        mInflater.inflate(R.layout.self_clean_listview_tehui, this);

        this.context = context;

        imageLoader = ImageLoader.getInstance();

        bodyLayout = (RelativeLayout) findViewById(R.id.btn_body);
        logoImage = (ImageView) findViewById(R.id.iv_logo);
        priceText = (TextView) findViewById(R.id.tv_price);
        titleText = (TextView) findViewById(R.id.tv_name);
        infoText = (TextView) findViewById(R.id.tv_info);

    }

    /**
     * 设置界面
     *
     * @param bannerBean
     */
    public void setUI(final BannerBean bannerBean) {

        // The price is set as given, without the empty check that the title and content get.
        priceText.setText(bannerBean.getPrice());

        // An empty title or content clears the text to "", so a reused view does not keep text
        // from an earlier bean.
        if (!StringUtils.isEmpty(bannerBean.getTitle())) {
            titleText.setText(bannerBean.getTitle());
        } else {
            titleText.setText("");
        }

        if (!StringUtils.isEmpty(bannerBean.getContent())) {
            infoText.setText(bannerBean.getContent());
        } else {
            infoText.setText("");
        }

        // With no image URL the logo is not touched and keeps whatever it showed before.
        if (!StringUtils.isEmpty(bannerBean.getImg())) {
            imageLoader.displayImage(bannerBean.getImg(), logoImage);
        }

        // Each call replaces the click listener with one bound to this bean. The link is checked
        // at tap time: an empty link does nothing, and otherwise the app routes to "/web/main" in
        // group "m_main" with the link passed as defaultUrl.
        bodyLayout.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(bannerBean.getLink())) {
                ARouter.getInstance()
                        .build("/web/main", "m_main")
                        .withString("defaultUrl", bannerBean.getLink()).navigation();
            }
        });
    }
}
