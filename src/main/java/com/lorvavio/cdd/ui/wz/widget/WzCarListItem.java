/*
 * Renders one row of a car list. bind inflates the row layout into this view and shows the plate
 * through formatPlateNo. It shows the check icon only when the plate equals currentPlateNo, and a
 * tap on the row body posts a CarListItem carrying the bound car on the default EventBus. The
 * constructors inflate nothing, so the view fields stay null until bind runs.
 */
package com.lorvavio.cdd.ui.wz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavio.cdd.event.CarListItem;
import com.lorvavio.cdd.more.R;
import com.lorvavio.common.webapi.bean.rental.CarListBean;

import org.greenrobot.eventbus.EventBus;

public class WzCarListItem extends LinearLayout {
    public WzCarListItem(Context context) {
        this(context, null);
    }

    public WzCarListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WzCarListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private RelativeLayout itemBody;
    private TextView plateText;
    private ImageView checkIcon;

    public void bind(Context context, final CarListBean car, String currentPlateNo) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.wz_car_list_item, this);

        itemBody = (RelativeLayout) findViewById(R.id.item_body);
        plateText = (TextView) findViewById(R.id.item_tv);
        checkIcon = (ImageView) findViewById(R.id.item_img);


        formatPlateNo(plateText, car.getPlateNo());
        // A null currentPlateNo never matches, so the icon is hidden.
        if (car.getPlateNo().equals(currentPlateNo))
            checkIcon.setVisibility(VISIBLE);
        else
            checkIcon.setVisibility(GONE);

        itemBody.setOnClickListener(v -> {
            EventBus.getDefault().post(new CarListItem(car));
        });
    }

    private void formatPlateNo(TextView textView, String plateNo) {
        // A spaced dot goes after the first two characters only when the plate is longer than two
        // characters, has no dot yet and starts with a letter: "AB1234" shows as "AB • 1234",
        // while "12345" or an already dotted plate shows unchanged.
        if (plateNo.length() > 2 && !plateNo.contains("•")) {
            String sub = plateNo.substring(0, 2);
            if (Character.isLetter(sub.charAt(0)))
                textView.setText(sub + " • " + plateNo.substring(2));
            else
                textView.setText(plateNo);
        } else {
            textView.setText(plateNo);
        }
    }
}
