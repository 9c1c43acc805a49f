/*
 * Loading indicator. The attribute-set constructor inflates widget_cddrun and finds its body, icon
 * and message views, and setUI shows or hides the message. startAnimation shows the body while the
 * icon's frame animation runs, and stopAnimation hides it again. The single-argument constructor
 * inflates nothing, leaving those views null.
 */
package com.lorvavio.cdd.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavio.common.R;
import com.lorvavio.util.StringUtils;

public class CddRun extends FrameLayout {
    private final Context context;
    private RelativeLayout body;
    private ImageView icon;
    private TextView messageView;
    private AnimationDrawable animation;

    public CddRun(Context context) {
        super(context);
        this.context = context;
    }

    public CddRun(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.widget_cddrun, this);

        body = (RelativeLayout) findViewById(R.id.body);
        icon = (ImageView) findViewById(R.id.img);
        messageView = (TextView) findViewById(R.id.tv);
    }

    public void setUI(String message) {
        if (!StringUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    public void startAnimation() {
        body.setVisibility(View.VISIBLE);
        // The icon's background from the layout must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        animation = (AnimationDrawable) icon.getBackground();
        animation.start();
    }

    public void stopAnimation() {
        // If startAnimation never ran, animation is null and stop throws; the catch still hides
        // the body.
        try {
            animation.stop();
            body.setVisibility(View.GONE);
        } catch (Exception e) {
            body.setVisibility(View.GONE);
        }
    }
}
