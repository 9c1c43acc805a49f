/*
 * Builds one voucher row. bindVoucher inflates the layout into this view, shows the formatted
 * amount, name, link name and a shortened expiry. The two optional info lines are hidden when
 * their source text is empty. Tapping the row body posts a VoucherEvent with the bound bean to the
 * default EventBus.
 */
package com.lorvavio.cdd.ui.bao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.bao.event.VoucherEvent;
import com.lorvavio.common.webapi.bean.newbean.VoucherListBean;
import com.lorvavio.util.MoneyUtil;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class BaoVoucherItem extends LinearLayout {

    public BaoVoucherItem(Context context) {
        this(context, null);
    }

    public BaoVoucherItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaoVoucherItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    TextView moneyText;
    TextView nameText;
    TextView info1Text;
    TextView info2Text;
    TextView statusText;
    TextView timeText;
    LinearLayout bodyLayout;

    /**
     * This must run before any of the view fields are used, because the fields are only assigned
     * here after inflating.
     */
    public void bindVoucher(Context context, final VoucherListBean bean) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.bao_voucher_listview, this);

        bodyLayout =  findViewById(R.id.btn_body);
        moneyText =  findViewById(R.id.tv_money);
        nameText =  findViewById(R.id.tv_name);
        info1Text =  findViewById(R.id.tv_info1);
        info2Text =  findViewById(R.id.tv_info2);
        statusText =  findViewById(R.id.tv_status);
        timeText =  findViewById(R.id.tv_time);

        // The value is turned into a Double first, then passed to MoneyUtil.format for display.
        moneyText.setText(MoneyUtil.format(Double.valueOf(bean.getValue())));
        nameText.setText(bean.getName());

        // Each info line is shown only when its text is present and is set to GONE otherwise. That
        // way an empty source name or limit description takes no space in the row.
        if(!StringUtils.isEmpty(bean.getSourceName())){
            info1Text.setText(bean.getSourceName());
            info1Text.setVisibility(View.VISIBLE);
        }else{
            info1Text.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(bean.getStintDesc())){
            info2Text.setText(bean.getStintDesc());
            info2Text.setVisibility(View.VISIBLE);
        }else{
            info2Text.setVisibility(View.GONE);
        }

        statusText.setText(bean.getLinkName());
        // Keeps only the part before the first space. For example, "X Y" displays as the prefix
        // followed by "X". With no space, indexOf gives -1, substring throws, and the catch shows
        // the raw expiry string instead.
        try {
            timeText.setText("有效期至" + bean.getExpireTime().substring(0, bean.getExpireTime().indexOf(" ")));
        } catch (Exception e) {
            timeText.setText(bean.getExpireTime());
        }
        // Posts a VoucherEvent that wraps the bean captured by this call.
        bodyLayout.setOnClickListener(v -> EventBus.getDefault().post(new VoucherEvent(bean)));
    }
}
