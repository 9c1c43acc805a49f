/*
 * Shows one fuel card entry as a compound view: a spaced card number, a logo picked from the
 * number's first digit, and an optional delete button. Each constructor inflates the layout and
 * caches its child views. setItem can then fill them in, or hide them all for a null item. Taps
 * post a GasItem on the default EventBus, with code 1 for the card area and code 2 for delete, so
 * the screen that handles these events decides what they do.
 */
package com.lorvavio.cdd.ui.gas.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavio.cdd.event.GasItem;
import com.lorvavio.cdd.more.R;
import com.lorvavio.common.webapi.bean.GasListItemBean;

import org.greenrobot.eventbus.EventBus;

public class GasAddItem extends LinearLayout {
    private RelativeLayout editLayout;
    private ImageView editImg;
    private TextView editNum;
    private RelativeLayout delLayout;
    private TextView delInfo;

    public GasAddItem(Context context) {
        this(context, null);
    }

    public GasAddItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GasAddItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root adds the layout's children to this view, which is why the
        // lookups below call findViewById on this.
        inflater.inflate(R.layout.gas_add_item, this);
        this.editLayout = findViewById(R.id.edit_rl);
        this.editImg = findViewById(R.id.edit_img);
        this.editNum = findViewById(R.id.edit_num);
        this.delLayout = findViewById(R.id.edit_del);
        this.delInfo = findViewById(R.id.edit_delinfo);
    }

    /**
     * 设置油卡数据
     */
    public void setItem(final GasListItemBean item, final boolean showDelete) {
        // A null item leaves an empty slot: logo, number, delete button and delete info are all
        // hidden, and the existing listeners are left as they were.
        if (item == null) {
            editImg.setVisibility(View.GONE);
            editNum.setVisibility(View.GONE);
            delLayout.setVisibility(View.GONE);
            delInfo.setVisibility(View.GONE);
        } else {
            editImg.setVisibility(View.VISIBLE);
            editNum.setVisibility(View.VISIBLE);
            delLayout.setVisibility(View.VISIBLE);
            delInfo.setVisibility(View.GONE);
            // The card number must be non-null, since both formatCardNo and setLogo call methods
            // on it.
            editNum.setText(formatCardNo(item.getCardNo()));
            setLogo(item.getCardNo(), editImg);
            if (showDelete) {
                delLayout.setVisibility(View.VISIBLE);
            } else {
                delLayout.setVisibility(View.GONE);
            }
            // Listeners are replaced on each call and capture this item; a tap on the card area
            // posts a GasItem with code 1.
            editLayout.setOnClickListener(view -> {
                EventBus.getDefault().post(new GasItem(item, 1));
            });
            delLayout.setOnClickListener(view -> {
                // The delete button hides itself and shows the info text before posting code 2, so
                // the row reflects the request at once.
                delLayout.setVisibility(View.GONE);
                delInfo.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new GasItem(item, 2));
            });
        }
    }

    /**
     * 格式化卡号
     *
     * @param cardNo
     * @return
     */
    private String formatCardNo(String cardNo) {
        // Spaces go in from the highest index down, so each insert leaves the lower positions
        // unchanged. For "1234567890123456789" the result is "1234 5678 9012 3456 789". A 16-digit
        // number also gets a trailing space, because inserting at index 16 of a 16-character
        // string appends.
        StringBuilder result = new StringBuilder(cardNo);
        result = insertSpace(result, 16);
        result = insertSpace(result, 12);
        result = insertSpace(result, 8);
        result = insertSpace(result, 4);
        return result.toString();
    }

    /**
     * StringBuilder.insert throws when the index exceeds the length. The exception is swallowed
     * and the builder returned unchanged, so a 10-digit number skips the inserts at 16 and 12 and
     * becomes "1234 5678 90".
     */
    private StringBuilder insertSpace(StringBuilder sb, int index) {
        try {
            sb.insert(index, " ");
            return sb;
        } catch (Exception e) {
            return sb;
        }
    }

    /**
     * 设置logo
     *
     * @param cardNo
     * @param logo
     */
    private void setLogo(String cardNo, ImageView logo) {
        // Only the first character picks the logo: '1' and '9' each select a drawable, and
        // anything else, including an empty number, hides the image.
        if (cardNo.startsWith("1")) {
            logo.setImageResource(R.drawable.logo_sinopec);
            logo.setVisibility(View.VISIBLE);
        } else if (cardNo.startsWith("9")) {
            logo.setImageResource(R.drawable.logo_petrochina);
            logo.setVisibility(View.VISIBLE);
        } else {
            logo.setVisibility(View.GONE);
        }
    }

}
