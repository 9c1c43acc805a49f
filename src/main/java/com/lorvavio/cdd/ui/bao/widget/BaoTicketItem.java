/*
 * Builds one coupon row. bindCoupon inflates the row layout into this view, fills the texts from a
 * CouponList, and colours the name by type id. It picks a status icon from the overdue flag or the
 * coupon state. A tap on the row body is turned into a CouponEvent on the default EventBus, so the
 * list holding the row needs no click listener of its own.
 */
package com.lorvavio.cdd.ui.bao.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.bao.event.CouponEvent;
import com.lorvavio.common.webapi.bean.CouponList;

import org.greenrobot.eventbus.EventBus;

public class BaoTicketItem extends LinearLayout {

    public BaoTicketItem(Context context) {
        this(context, null);
    }

    public BaoTicketItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaoTicketItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The view fields below stay null until bindCoupon has inflated the layout and looked them up.
     */
    ImageView iconImage;
    TextView nameText;
    TextView timeText;
    TextView descText;
    LinearLayout bodyLayout;

    public void bindCoupon(final  Context context, final  CouponList coupon, boolean isOverdue) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the row layout to this LinearLayout, which is why
        // the findViewById calls that follow can find the children.
        mInflater.inflate(R.layout.ticket_fragment_listview, this);

        bodyLayout =  findViewById(R.id.btn_body);
        iconImage = findViewById(R.id.img);
        nameText =  findViewById(R.id.name);
        timeText =  findViewById(R.id.time);
        descText =  findViewById(R.id.desc);

        nameText.setText(coupon.getName());
        timeText.setText(coupon.getTip());
        // An empty description is shown as a fixed placeholder text, so the description line is
        // never left blank.
        if (coupon.getDescription().equals("")) {
            descText.setText("无");
        } else {
            descText.setText(coupon.getDescription());
        }

        // Type ids 1 and 2 share one colour, 4 gets a second colour and 6 takes a colour resource.
        // Any other id keeps the text colour set by the layout.
        switch (coupon.getTypeId()) {
            case 1:
                nameText.setTextColor(Color.parseColor("#83b034"));
                break;
            case 2:
                nameText.setTextColor(Color.parseColor("#83b034"));
                break;
            case 4:
                nameText.setTextColor(Color.parseColor("#5597e5"));
                break;
            case 6:
                nameText.setTextColor(getResources().getColor(R.color.text_com5));
                break;
            default:
                break;
        }

        // The overdue flag takes priority over the state. For example, a state-0 coupon passed
        // with isOverdue true still gets the stopped icon. A state outside 0, 1, 2, 3 and -1
        // leaves the layout's default image.
        if (isOverdue) {
            iconImage.setImageResource(R.drawable.ticket_icon_stop);
        } else {
            switch (coupon.getState()) {
                case 1:
                    iconImage.setImageResource(R.drawable.ticket_icon_uesd);
                    break;
                case 3:
                    iconImage.setImageResource(R.drawable.ticket_icon_wait);
                    break;
                case 0:
                    iconImage.setImageResource(R.drawable.ticket_icon_effective);
                    break;
                case 2:
                    iconImage.setImageResource(R.drawable.ticket_icon_null);
                    break;
                case -1:
                    iconImage.setImageResource(R.drawable.ticket_icon_ad);
                    break;
            }
        }
        // The lambda keeps the coupon passed to this call, so the posted event refers to that same
        // object.
        bodyLayout.setOnClickListener(v -> EventBus.getDefault().post(new CouponEvent(coupon)));
    }
}
