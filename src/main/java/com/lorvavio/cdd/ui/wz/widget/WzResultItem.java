/*
 * Shows one record from a WzInfoCarList: setUI inflates the item layout into this frame and fills
 * the amount, points, address, behavior and time views from the bean, trimming a trailing ".0"
 * from the two numeric fields.
 */
package com.lorvavio.cdd.ui.wz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvavio.cdd.more.R;
import com.lorvavio.common.webapi.bean.WzInfoCarList;

public class WzResultItem extends FrameLayout {
    /**
     * Kept for setUI, which inflates with it; both constructors set it.
     */
    private Context context = null;

    public WzResultItem(Context context) {
        super(context);
        this.context = context;
    }

    public WzResultItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    private TextView amountText;
    private TextView pointText;
    private TextView addressText;
    private TextView behaviorText;
    private TextView timeText;

    /**
     * The text view fields are null until this runs, since neither constructor inflates.
     */
    public void setUI(WzInfoCarList carInfo) {
        LayoutInflater.from(context).inflate(R.layout.wz_main_item, this);

        amountText = (TextView) findViewById(R.id.tv_money);
        pointText = (TextView) findViewById(R.id.tv_fen);
        addressText = (TextView) findViewById(R.id.tv_add);
        behaviorText = (TextView) findViewById(R.id.tv_action);
        timeText = (TextView) findViewById(R.id.tv_time);

        // replaceAll strips only a trailing ".0", e.g. "200.0" becomes "200" while "10.05" stays.
        amountText.setText(carInfo.getAmount().replaceAll("\\.0$", ""));
        // Points get the same trimming: "3.0" shows as "3", and "1.5" stays.
        pointText.setText(carInfo.getPoint().replaceAll("\\.0$", ""));
        addressText.setText(carInfo.getAddress());
        behaviorText.setText(carInfo.getBehavior());
        timeText.setText(carInfo.getTime());
    }

}
