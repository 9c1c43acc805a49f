/*
 * Composite row widget that inflates pay_cell into itself and exposes setters for a payment
 * option's image, name, texts, visibility and checked state. setTexts stores a message and a tip,
 * and setChecked later chooses which one to show from those stored values. For that reason
 * setTexts must come before setChecked for the choice to use the current texts. Clicks and hiding
 * act on the inner pay_cell layout, not on this view.
 */
package com.lorvavio.cdd.ui.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorvavio.cdd.main.R;
import com.lorvavio.util.StringUtils;

public class PayCell extends LinearLayout{

	private ImageView payImageView,payImage2View;
	private TextView nameView,tipView,msgView;
	private ImageView checkView;
	private RelativeLayout payLayout;
	private ImageLoader imageLoader = null;
	private String msgText="";
	private String tipText="";
	
	
	
	
	public PayCell(Context context)
	{
		
		
		// Delegates with null attributes, so every constructor ends in initView.
		this(context,null);
	}

	public PayCell(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context, 0);
	}

	public PayCell(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		initView(context, 0);
	}
	
	public void initView(Context context,int m)
	{
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with this view as parent and attached, so the layout's root becomes a child of
		// this LinearLayout before the findViewById calls below can find anything.
		layoutInflater.inflate(R.layout.pay_cell, this);		
		payLayout = (RelativeLayout) findViewById(R.id.pay_cell);
		payImageView = (ImageView) findViewById(R.id.pay_img);
		payImage2View = (ImageView) findViewById(R.id.pay_img2);
		checkView = (ImageView) findViewById(R.id.pay_gou);
		nameView = (TextView) findViewById(R.id.pay_name);
		tipView = (TextView) findViewById(R.id.pay_tip);
		msgView = (TextView) findViewById(R.id.pay_msg);

		// Universal Image Loader's shared instance, which must have been initialised with a
		// configuration before displayImage is called.
		imageLoader = ImageLoader.getInstance();
	}
	
	public void setOnClickEvent(View.OnClickListener onClickListener)
	{
		// Set on the inner layout, so taps on this view outside pay_cell are not delivered.
		payLayout.setOnClickListener(onClickListener);
	}
	public void setPayChannel(boolean b)
	{
		if(b)
		{
			payLayout.setVisibility(VISIBLE);
		}
		else
		{
			// Hides only the inner layout; the PayCell itself stays in its parent.
			payLayout.setVisibility(GONE);
		}
	}
	
	
	public void setPayImg(String url)
	{
		imageLoader.displayImage(url, payImageView);
	}
	
	public void setPayImg2(int resource)
	{
		payImage2View.setVisibility(VISIBLE);
		imageLoader.displayImage("drawable://"+resource, payImage2View);
	}
	
	/**
	 * With tip "A" and message "B", checking shows "A" in the tip view and hides the message,
	 * while unchecking clears the tip and shows "B". An empty tip always falls back to the
	 * message, and the message view is hidden when the message is empty.
	 */
	public void setChecked(boolean b)
	{
		if(b)
		{
			checkView.setVisibility(VISIBLE);
			if(!StringUtils.isEmpty(tipText))
			{
				tipView.setText(tipText);
				msgView.setVisibility(GONE);
			}
			else
			{
				tipView.setText("");
				if(!StringUtils.isEmpty(msgText))
				{
					msgView.setText(msgText);
					msgView.setVisibility(VISIBLE);
				}
				else
				{
					msgView.setVisibility(GONE);
				}
			}
			
		}
		else
		{
			checkView.setVisibility(GONE);
			tipView.setText("");
			if(!StringUtils.isEmpty(msgText))
			{
				msgView.setText(msgText);
				msgView.setVisibility(VISIBLE);
			}
			else
			{
				msgView.setVisibility(GONE);
			}
		}
	}
	
	public void setPayName(String name)
	{
		// Whatever StringUtils.isEmpty treats as empty is shown as a blank name rather than passed
		// to setText.
		if(!StringUtils.isEmpty(name))
		{
			nameView.setText(name);
		}
		else
		{
			nameView.setText("");
		}
	}
	
	/**
	 * Shows both texts at once, whatever the checked state, until the next setChecked call hides
	 * or clears one of them.
	 */
	public void setTexts(String txt,String tip)
	{
		msgText = txt;
		tipText = tip;
		msgView.setText(txt);
		tipView.setText(tip);
	}
	
}
