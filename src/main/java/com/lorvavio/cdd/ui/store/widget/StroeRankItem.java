/*
 * Renders one StoreRankList entry as a tappable ranking row. The row shows the store icon, name,
 * address, view, order and comment counts, score and a rank badge. Any constructor inflates the
 * row layout and finds its child views. setData then fills them and binds a click that opens the
 * store screen routed at "/store/main" for the entry's entId. Because setData sets the badge views
 * in every branch, one row can be reused for different entries.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreRankList;
import com.lorvavio.image.ImageLoader;

public class StroeRankItem extends LinearLayout {

    private Context context = null;

    private RelativeLayout bodyLayout;
    private SimpleDraweeView image;
    private TextView nameText;
    private TextView addressText;
    private TextView viewText;
    private TextView orderText;
    private TextView commentText;
    private TextView starText;
    private ImageView rankImage;
    private TextView rankText;

    public StroeRankItem(Context context) {
        // the two-argument constructor already inflates the layout
        this(context, null);
    }

    public StroeRankItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StroeRankItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Must run in every constructor before setData, which writes into the fields found here.
     */
    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.store_rank_item, this);
        this.context = context;
        bodyLayout = (RelativeLayout) findViewById(R.id.body);
        image = (SimpleDraweeView) findViewById(R.id.img);
        nameText = (TextView) findViewById(R.id.name);
        addressText = (TextView) findViewById(R.id.address);
        viewText = (TextView) findViewById(R.id.view);
        orderText = (TextView) findViewById(R.id.order);
        commentText =(TextView) findViewById(R.id.comment);
        starText =(TextView) findViewById(R.id.star);
        rankImage = (ImageView) findViewById(R.id.rank_img);
        rankText = (TextView) findViewById(R.id.rank_tv);
    }

    public void setData(StoreRankList data) {
        ImageLoader.loadImageSized(image, data.getIcon(), "", "");
        nameText.setText(data.getName());
        addressText.setText(data.getAddress());
        // The count is turned into text and ".0" is removed, so a floating value such as 12.0,
        // which String.valueOf prints as "12.0", shows as "12".
        viewText.setText(String.valueOf(data.getViews()).replace(".0",""));
        orderText.setText(String.valueOf(data.getOrders()).replace(".0",""));
        commentText.setText(String.valueOf(data.getComments()).replace(".0",""));
        // Appending to "" converts the score to text; unlike the counts, its decimals are kept.
        starText.setText(data.getScore()+"");
        // Ranks 1 to 3 get their own badge drawable with the number text hidden. Any other rank
        // shows the generic icon_rank_n with the number written over it, so rank 7 shows
        // icon_rank_n and "7".
        if (data.getRank() == 1){
            rankText.setVisibility(View.GONE);
            rankImage.setImageResource(R.drawable.icon_rank_1);
        } else if (data.getRank() == 2){
            rankText.setVisibility(View.GONE);
            rankImage.setImageResource(R.drawable.icon_rank_2);
        } else if (data.getRank() == 3){
            rankText.setVisibility(View.GONE);
            rankImage.setImageResource(R.drawable.icon_rank_3);
        } else {
            rankImage.setImageResource(R.drawable.icon_rank_n);
            // The text must be made visible again here, because a reused row may have hidden it in
            // one of the top-three branches.
            rankText.setVisibility(View.VISIBLE);
            rankText.setText(data.getRank()+"");
        }

        // entId is appended to "" so it can be passed as a string extra to the store screen.
        bodyLayout.setOnClickListener(v -> {
            ARouter.getInstance().build("/store/main", "m_shop").withString("entId", data.getEntId()+"").navigation();
        });

    }
}
