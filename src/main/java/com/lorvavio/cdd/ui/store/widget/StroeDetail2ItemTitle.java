/*
 * Renders a section header with a name, a tip text and an arrow. setUI(int) picks fixed labels for
 * section types 1 to 8. It also makes the whole header post a TaggedMessage with tag 190215 and
 * that type on the default EventBus, so one subscriber can tell which header was tapped.
 * setUI(String) sets a custom name and clears the tip and arrow.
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

import com.lorvavio.cdd.shop.R;
import com.lorvavio.event.TaggedMessage;

import org.greenrobot.eventbus.EventBus;

public class StroeDetail2ItemTitle extends LinearLayout {

    private Context     context           = null;
	private RelativeLayout body;
	private TextView nameText;
	private TextView tipText;
	private ImageView arrowIcon;

    /**
     * Chains to the one-argument superclass constructor; initView then inflates the layout once.
     */
    public StroeDetail2ItemTitle(Context context) {
        super(context);
        initView(context);
    }

    public StroeDetail2ItemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StroeDetail2ItemTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.store_detail_item_title, this);
        this.context = context;


        body = (RelativeLayout)findViewById(R.id.body);
        nameText = (TextView)findViewById(R.id.name);
        tipText = (TextView)findViewById(R.id.tip);
        arrowIcon = (ImageView)findViewById(R.id.arrow);

    }
//	 * 类型 1：会员卡
//	 * 2：活动
//	 *  3：服务
//	 *  4：评价
//	 *  5：简介
//	 *  6：荣誉
//	 *  7：技师
//	 *  8：评论

    public void setUI(int type){

		// Types 5 and 6 clear the tip and hide the arrow; the other listed types show both. Any
		// value outside 1 to 8 leaves the previous texts and arrow unchanged, but still gets the
		// click listener below.
		switch (type){
			case 1:
				nameText.setText("店铺会员卡");
				tipText.setText("全部会员卡");
				arrowIcon.setVisibility(View.VISIBLE);
				break;
			case 2:
				nameText.setText("店铺活动");
				tipText.setText("全部活动");
				arrowIcon.setVisibility(View.VISIBLE);
				break;
			case 3:
				nameText.setText("商户服务");
				tipText.setText("全部服务");
				arrowIcon.setVisibility(View.VISIBLE);
				break;
			case 4:
				nameText.setText("大家都这么说");
				tipText.setText("全部评价");
				arrowIcon.setVisibility(View.VISIBLE);
				break;
			case 5:
				nameText.setText("商户简介");
				tipText.setText("");
				arrowIcon.setVisibility(View.GONE);
				break;
			case 6:
				nameText.setText("商户荣誉");
				tipText.setText("");
				arrowIcon.setVisibility(View.GONE);
				break;
			case 7:
				nameText.setText("金牌技师");
				tipText.setText("所有技师");
				arrowIcon.setVisibility(View.VISIBLE);
				break;
			case 8:
				nameText.setText("大家这么说");
				tipText.setText("全部评论");
				arrowIcon.setVisibility(View.VISIBLE);
				break;
		}
		// The listener is installed on every call and replaces the earlier one. The lambda
		// captures type, so setUI(7) makes a tap post tag 190215 with type 7.
		body.setOnClickListener(v -> {
            EventBus.getDefault().post(new TaggedMessage(190215, type));
        });
	}

	/**
	 * The click listener is left as it was. A header first set up by setUI(int) still posts that
	 * earlier type when tapped.
	 */
	public void setUI(String content){
		nameText.setText(content);
		tipText.setText("");
		arrowIcon.setVisibility(View.GONE);
	}
}
