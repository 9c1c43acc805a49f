package com.lorvavio.cdd.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.lorvavio.bean.common.BannerBean;
import com.lorvavio.cdd.main.R;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class HomeActivityBanner extends LinearLayout {

    private RelativeLayout buttonLayout;
    private SimpleDraweeView imageView;
    private TextView priceView;
    private TextView titleView;
    private TextView contentView;
    private ImageView wxIcon;
    private Context context;

    public HomeActivityBanner(Context context) {
        // the two-argument constructor already inflates the layout
        this(context, null);
    }

    public HomeActivityBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeActivityBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called by the two- and three-argument constructors; every view looked up here must exist in
     * the inflated layout.
     */
    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home2_head_activity_item, this);

        buttonLayout = findViewById(R.id.activity_btn);
        imageView = findViewById(R.id.activity_img);
        priceView = findViewById(R.id.activity_price);
        titleView = findViewById(R.id.activity_title);
        contentView = findViewById(R.id.activity_content);

        wxIcon = findViewById(R.id.activity_wx);
    }


    public void setUI(BannerBean bannerBean) {
        ImageLoader.loadImageSized(imageView, bannerBean.getImg(), "", "");
        titleView.setText(bannerBean.getTitle());
        contentView.setText(bannerBean.getContent());
        try {
            // Numeric prices are shown without a minus sign, so "-12.5" shows "12.5". Text that
            // does not parse as a number lands in the catch and is shown as it is.
            if (Double.valueOf(bannerBean.getPrice()) >= 0) {
                priceView.setText(bannerBean.getPrice() + "");
            } else {
                priceView.setText(bannerBean.getPrice().replace("-", "") + "");
            }
        } catch (Exception e) {
            priceView.setText(bannerBean.getPrice());
        }

        if (bannerBean.getLink().startsWith("mini://")) {
            wxIcon.setVisibility(View.VISIBLE);
        } else {
            wxIcon.setVisibility(View.GONE);
        }
        buttonLayout.setOnClickListener(view -> {
            if (bannerBean.getLink().startsWith("mini://")) {
                int sep = bannerBean.getLink().indexOf("||");
                String username = (sep >= 0 ? bannerBean.getLink().substring(0, sep) : bannerBean.getLink()).replace("mini://", "");
                String path = sep >= 0 ? bannerBean.getLink().substring(sep + 2) : "";
                EventBus.getDefault().post(new TaggedMessage(150301, 1, username, path));
            } else {
                EventBus.getDefault().post(new TaggedMessage(10006, 1, bannerBean.getLink()));
            }
            MobclickAgent.onEvent(context, "194", "商户特惠活动");
        });
    }
}
