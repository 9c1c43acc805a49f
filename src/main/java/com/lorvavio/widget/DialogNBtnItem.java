/*
 * One row in a dialog's button list. The layout dialog_n_btn_item is inflated into the row, and
 * bindItem then fills in the label, a check mark, the background shape and the divider before
 * attaching the click listener to the inner button.
 */
package com.lorvavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavio.R;
import com.lorvavio.util.StringUtils;

public class DialogNBtnItem extends LinearLayout {
    private Context context;
    private ImageView iv;
    private TextView tv;
    private RelativeLayout btn;
    private View line;

    public DialogNBtnItem(Context context) {
        this(context, null);
    }

    public DialogNBtnItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DialogNBtnItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Public and run from both constructors that take attrs; the one-argument constructor reaches
     * it through the two-argument one. The child views must be found here before bindItem is
     * called.
     */
    public void initViews(Context context) {
        this.context = context;
        LayoutInflater factory = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        factory.inflate(R.layout.dialog_n_btn_item, this);
        btn = (RelativeLayout) findViewById(R.id.btn);
        tv = (TextView) findViewById(R.id.tv);
        iv = (ImageView) findViewById(R.id.iv);
        line = findViewById(R.id.line);
    }

    public void bindItem(String content, String checked, boolean last, OnClickListener listener) {
        // Null or empty content leaves the previous label in place, so a reused row keeps its old
        // text.
        if (!StringUtils.isEmpty(content)) {
            tv.setText(content);
        }
        // The check mark shows only when checked equals content; a null checked always hides it.
        if (checked != null && checked.equals(content)) {
            iv.setVisibility(VISIBLE);
        } else {
            iv.setVisibility(GONE);
        }
        // The last row gets the bottom-rounded selector and no divider below it; every other row
        // gets the plain selector and a visible divider.
        if (last) {
            btn.setBackground(getResources().getDrawable(R.drawable.dialog_btn_selector_r_bottom));
            line.setVisibility(GONE);
        } else {
            btn.setBackground(getResources().getDrawable(R.drawable.dialog_btn_selector));
            line.setVisibility(VISIBLE);
        }
        btn.setOnClickListener(listener);
    }
}
