/*
 * Shows one StoreDetailActivity as a card, with its image, its title and a tap that opens its url
 * in the web screen routed at "/web/main". Every constructor inflates the card layout into this
 * view and looks up its child views through initView. After that, setData fills the views and
 * binds the click, and it can be called again with new data.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailActivity;
import com.lorvavio.util.StringUtils;
import com.lorvavio.image.ImageLoader;

public class StroeDetail2VipCardItem extends LinearLayout {

    private Context context = null;

    private RelativeLayout bodyLayout;
    private SimpleDraweeView picImage;
    private TextView titleText;

    public StroeDetail2VipCardItem(Context context) {
        // the two-argument constructor already inflates the layout
        this(context, null);
    }

    public StroeDetail2VipCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StroeDetail2VipCardItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view, so the
     * findViewById calls below can reach them; setData relies on these fields being filled.
     */
    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.store_detail_vipcard_item, this);
        this.context = context;

        bodyLayout = (RelativeLayout) findViewById(R.id.img_body);
        picImage = (SimpleDraweeView) findViewById(R.id.img_pic);
        titleText = (TextView) findViewById(R.id.img_text);
    }

    public void setData(StoreDetailActivity data) {
        ImageLoader.loadImageSized(picImage, data.getImg(), "", "");
        // When the title is empty the text is cleared to "", so an item that is reused for new
        // data does not keep an earlier title.
        if (!StringUtils.isEmpty(data.getTitle())){
            titleText.setText(data.getTitle());
        } else {
            titleText.setText("");
        }

        // The listener is replaced on every setData call and captures the current data; an empty
        // url makes the tap do nothing.
        bodyLayout.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(data.getUrl())){
                ARouter.getInstance().build("/web/main", "m_main").withString("defaultUrl", data.getUrl()).navigation();
            }
        });

    }
}
