/*
 * Renders one StoreRankList entry as a compact row for a shareable ranking, with the icon, name,
 * address and rank. It sets no click handling. Any constructor inflates the layout and finds the
 * views, and setData fills them.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreRankList;
import com.lorvavio.image.ImageLoader;

public class StroeRankShareItem extends LinearLayout {

    private Context context = null;

    private SimpleDraweeView headImage;
    private TextView nameText;
    private TextView addressText;
    private ImageView rankImage;
    private TextView rankText;

    public StroeRankShareItem(Context context) {
        // the two-argument constructor already inflates the layout
        this(context, null);
    }

    public StroeRankShareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StroeRankShareItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Finds only the five views that setData writes to, so it has to run before any setData call.
     */
    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.store_rank_share_item, this);
        this.context = context;
        headImage = (SimpleDraweeView) findViewById(R.id.head);
        nameText = (TextView) findViewById(R.id.name);
        addressText = (TextView) findViewById(R.id.address);
        rankImage = (ImageView) findViewById(R.id.rank_img);
        rankText = (TextView) findViewById(R.id.rank_tv);
    }

    public void setData(StoreRankList data) {
        ImageLoader.loadImageSized(headImage, data.getIcon(), "", "");
        nameText.setText(data.getName());
        addressText.setText(data.getAddress());

        // Each branch sets the visibility of both the badge image and the rank text, so a reused
        // row never shows both or neither. Ranks 1 to 3 show only their drawable.
        if (data.getRank() == 1){
            rankImage.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
            rankImage.setImageResource(R.drawable.icon_rank_1);
        } else if (data.getRank() == 2){
            rankImage.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
            rankImage.setImageResource(R.drawable.icon_rank_2);
        } else if (data.getRank() == 3){
            rankImage.setVisibility(View.VISIBLE);
            rankText.setVisibility(View.GONE);
            rankImage.setImageResource(R.drawable.icon_rank_3);
        } else {
            rankImage.setVisibility(View.GONE);
            rankText.setVisibility(View.VISIBLE);
            // Ranks below 10 get a leading "0" so every number has at least two characters: rank 4
            // gives "04" and rank 12 gives "12". Zero also takes the prefix and gives "00".
            if (data.getRank() < 10) {
                rankText.setText("0" + data.getRank());
            } else {
                rankText.setText("" + data.getRank());
            }
        }
    }
}
