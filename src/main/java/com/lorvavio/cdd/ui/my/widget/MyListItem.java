/*
 * A LinearLayout row with an icon, a title, an optional second line and a "hot" marker, filled
 * from the my_item_list layout. Unlike HomeModelUi, the two- and three-argument constructors
 * inflate the layout through initView, and the one-argument constructor delegates to the
 * two-argument one. Each setter then updates one child view, and images load through the shared
 * Universal Image Loader.
 */
package com.lorvavio.cdd.ui.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.cdd.my.R;
import com.lorvavio.util.StringUtils;

public class MyListItem extends LinearLayout {
	
	private RelativeLayout itemMainView;
	private ImageView itemImageView;
	private TextView itemTextView;
	private TextView itemInfoView;
	private ImageView itemHotView;
	private ImageLoader imageLoader = null;

    public MyListItem(Context context) {
        this(context, null);
    }

    public MyListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating here means the child fields are set before any setter can be called.
        initView(context);
    }

    public MyListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    private void initView(Context context) {
    	 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         inflater.inflate(R.layout.my_item_list, this);
         imageLoader = ImageLoader.getInstance();
         itemMainView = (RelativeLayout) this.findViewById(R.id.item_main);
         itemImageView = (ImageView) this.findViewById(R.id.item_img);
         itemTextView = (TextView) this.findViewById(R.id.item_tv);
         itemInfoView = (TextView) this.findViewById(R.id.item_info);
         itemHotView = (ImageView) this.findViewById(R.id.item_hot);
    }
    
    //操作
    public void setOnClickEvent(OnClickListener onClickListener) {
   	 	// Clicks register only on item_main, not on the whole row.
   	 	itemMainView.setOnClickListener(onClickListener);
	}
    
    //网络图片
    public void setItemImg(String url) {
    	imageLoader.displayImage(url, itemImageView);
	}
    
    //文字
    public void setItemTv(String text) {
    	if (StringUtils.isEmpty(text)) {
			// An empty text clears the title rather than leaving an older value from an earlier
			// use.
			itemTextView.setText("");
		}else {
			itemTextView.setText(text);
		}
	}
    
    //二行
    public void setItemInfo(String info) {
    	if (StringUtils.isEmpty(info)) {
    		// GONE removes the second line from the layout so the row shrinks; the else branch
    		// sets VISIBLE again for a row that was hidden before.
    		itemInfoView.setVisibility(View.GONE);
		}else {
			itemInfoView.setText(info);
			itemInfoView.setVisibility(View.VISIBLE);
		}
	}
    
    //最新
    public void setHotVisible(boolean hot) {
    	// GONE is used instead of INVISIBLE, so a non-hot row leaves no empty space where the
    	// marker would be.
    	if (hot) {
    		itemHotView.setVisibility(View.VISIBLE);
		}else {
			itemHotView.setVisibility(View.GONE);
		}
	}
    
    
}
