/*
 * Displays one worker row: an avatar, the name, an optional title and, for a worker linked to a
 * user id, a card hint. Tapping that hint opens a mini program page. StroeDetail2Info creates each
 * row and calls setData once, but setData can be repeated, because every branch sets both
 * visibility and the click listener.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailEmployeesList;
import com.lorvavio.image.ImageLoader;
import com.lorvavio.util.MiniProgramLauncher;
import com.lorvavio.util.StringUtils;

public class StroeDetail2InfoWorker extends LinearLayout {

    /**
     * Used to build the fallback image URI and to launch the mini program.
     */
    private Context     context           = null;
	private RelativeLayout body;
	private SimpleDraweeView avatar;
	private TextView nameText;
	private TextView titleText;
	private TextView subText;
	private ImageView cardIcon;

    /**
     * Calls the platform constructor directly and runs initView once, so the layout is
     * inflated once.
     */
    public StroeDetail2InfoWorker(Context context) {
        super(context);
        initView(context);
    }

    public StroeDetail2InfoWorker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StroeDetail2InfoWorker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.store_detail2_info_worker, this);
        this.context = context;

        body = (RelativeLayout)findViewById(R.id.body);
        avatar = (SimpleDraweeView)findViewById(R.id.img);
        nameText = (TextView)findViewById(R.id.name);
        titleText = (TextView)findViewById(R.id.title);
        subText = (TextView)findViewById(R.id.tv);
        cardIcon = (ImageView)findViewById(R.id.card);
    }

    public void setData(StoreDetailEmployeesList worker){
		if(!StringUtils.isEmpty(worker.getPhoto())){
			// A non-empty photo value is loaded through loadImageSized with the arguments "1" and
			// "".
			ImageLoader.loadImageSized(avatar, worker.getPhoto(), "1", "");
		}else{
			String url = "res://"+context.getPackageName() + "/" + R.drawable.store_detail_user;
			ImageLoader.loadImage(avatar, url);
		}
		nameText.setText(worker.getName());
		if(!StringUtils.isEmpty(worker.getTitle())){
			titleText.setText(worker.getTitle());
			titleText.setVisibility(View.VISIBLE);
		}else{
			titleText.setVisibility(View.GONE);
		}
		// Only a userId above zero shows the card hint. Zero or a negative id hides the sub text
		// and icon.
		if(worker.getUserId() > 0){ //技师关联了用户时显示名片
			subText.setVisibility(View.VISIBLE);
			cardIcon.setVisibility(View.VISIBLE);
			body.setOnClickListener(v -> {
                // The page path carries the user id, so userId 42 opens
                // "pages/card/detail/detail?userId=42". The app id comes from App.config.
                MiniProgramLauncher.launchMiniProgram(context, "gh_placeholder", "pages/card/detail/detail?userId="+worker.getUserId(), "1", App.config.getWeChatAppId());

            });
		}else{
			subText.setVisibility(View.GONE);
			cardIcon.setVisibility(View.GONE);
			// An empty listener replaces any earlier one, so a row rebound without a user no
			// longer launches the card.
			body.setOnClickListener(v -> {

            });
		}
    }

	/**
	 * A later setData with a non-empty title makes the title visible again.
	 */
	public void hideTitle(){
		titleText.setVisibility(View.GONE);
	}
}
