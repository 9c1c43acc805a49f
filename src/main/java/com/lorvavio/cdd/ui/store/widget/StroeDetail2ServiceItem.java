/*
 * Displays one service row with its name, member price and struck-through original price. Tapping
 * the row routes to the service detail screen for that service's id. StroeDetail2Service creates
 * each row and calls setData once after construction.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.util.MoneyUtil;
import com.lorvavio.common.webapi.bean.newbean.StoreServiceList;

public class StroeDetail2ServiceItem extends LinearLayout {

    private Context     context           = null;
	private RelativeLayout body;
	private TextView nameText;
	private TextView priceText;
	private TextView oldPriceText;

    /**
     * Calls the base constructor directly and runs initView once, so the layout is
     * inflated once.
     */
    public StroeDetail2ServiceItem(Context context) {
        super(context);
        initView(context);
    }

    public StroeDetail2ServiceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StroeDetail2ServiceItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.store_detail2_service_item, this);
        this.context = context;

        body = (RelativeLayout)findViewById(R.id.body);
        nameText = (TextView)findViewById(R.id.name);
        priceText = (TextView)findViewById(R.id.price);
        oldPriceText = (TextView)findViewById(R.id.old_price);
    }
    
    public void setData(final StoreServiceList service){
    	nameText.setText(service.getName());
    	// A negative member price shows the "ask in store" text instead of prices. The old-price
    	// view is left with whatever text it already had.
    	if(service.getVipPrice() < 0){
    		priceText.setText("到店询价");
    	}else{
    		// Both prices are formatted by MoneyUtil and prefixed with the yuan sign.
    		priceText.setText("￥"+ MoneyUtil.format(service.getVipPrice()));
    		oldPriceText.setText("￥"+ MoneyUtil.format(service.getOriginPrice()));
    		// setFlags replaces the paint's whole flag set with the strike-through flag rather
    		// than adding that flag to the existing ones.
    		oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    	}

    	// The lambda captures the service passed to setData. The "/store/service_detail" route in
    	// group "m_shop" receives its id as the int extra serviceId.
    	body.setOnClickListener(v -> {
			ARouter.getInstance().build("/store/service_detail", "m_shop").withInt("serviceId",service.getId()).navigation();
        });
    }
}
