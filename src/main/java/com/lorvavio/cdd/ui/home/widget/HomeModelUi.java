/*
 * A LinearLayout cell that shows a network image and a caption, and passes clicks on its inner
 * button area to a caller's listener. None of the constructors inflate the layout, so initView
 * must run before any setter, or the null child fields make them throw NullPointerException.
 */
package com.lorvavio.cdd.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.cdd.main.R;
import com.lorvavio.util.StringUtils;

public class HomeModelUi extends LinearLayout {

	private RelativeLayout cellButton;
	private ImageView cellImage;
	private TextView cellText;
	private ImageLoader imageLoader = null;

    public HomeModelUi(Context context) {
        this(context, null);
    }

    public HomeModelUi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeModelUi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    // Not called by the constructors; the caller has to run it before using the view
    public void initView(Context context) {
    	 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         // Passing this as the root attaches the inflated children directly under this
         // LinearLayout.
         inflater.inflate(R.layout.home_model_ui, this);
         cellButton = (RelativeLayout) this.findViewById(R.id.cell_btn);
         cellImage = (ImageView) this.findViewById(R.id.cell_img);
         cellText = (TextView) this.findViewById(R.id.cell_tv);
         // Returns the library's shared singleton; displayImage needs it to have been configured
         // with init before use.
         imageLoader = ImageLoader.getInstance();
    }
    
    /**
     * 操作
     */
    public void setOnClickEvent(OnClickListener onClickListener) {
    	// The listener goes on cellButton, not on this view, so only taps that land inside
    	// cellButton trigger it.
    	cellButton.setOnClickListener(onClickListener);
	}
    
    //网络图片
    public void setUrlImg(String url) {
    	imageLoader.displayImage(url, cellImage);
	}
    
    //文字
    public void setTextTitle(String title) {
    	// When StringUtils.isEmpty reports the title as empty, three spaces are shown instead of
    	// the title.
    	if (StringUtils.isEmpty(title)) {
    		cellText.setText("   ");
		}else {
			cellText.setText(title);
		}
	}
}
