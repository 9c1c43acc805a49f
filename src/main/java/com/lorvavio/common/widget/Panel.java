package com.lorvavio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides up over the screen holding its children (e.g. a list and its close button);
 * it starts closed (gone). setOpen shows or hides it, sliding when asked to animate.
 */
public class Panel extends LinearLayout {

    private static final int DURATION = 250;

    private boolean open;

    public Panel(Context context) {
        this(context, null);
    }

    public Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    public boolean isOpen() {
        return open;
    }

    /** Opens or closes the panel; with animate it slides in from or out to the bottom. */
    public void setOpen(boolean open, boolean animate) {
        if (this.open == open) {
            return;
        }
        this.open = open;
        clearAnimation();
        if (open) {
            setVisibility(VISIBLE);
            if (animate) {
                startAnimation(slide(1f, 0f));
            }
        } else if (animate) {
            Animation out = slide(0f, 1f);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!Panel.this.open) {
                        setVisibility(GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(out);
        } else {
            setVisibility(GONE);
        }
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
