/*
 * Title bar inflated from title_bar by the attribute-set constructor. By default, tapping the left
 * image hides the keyboard and finishes the host Activity, and the setters swap in listeners,
 * images, the title and right-hand text. The right image and right text share one slot, so setting
 * text hides the image as INVISIBLE. The single-argument constructor inflates nothing, leaving
 * every view null.
 */
package com.lorvavio.cdd.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavio.common.R;
import com.lorvavio.util.ActivityUtils;

/**
 * 标题栏
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private ImageView leftImage, rightImage;
    private TextView titleText, rightText;
    private LinearLayout titleLayout;
    /**
     * Used by setRightText to read the display density.
     */
    private final Context context;
    private ImageView centerImage, redPoint;

    public TitleBar(Context context) {
        super(context);
        this.context = context;
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.title_bar, this);
        leftImage = (ImageView) findViewById(R.id.img_left);
        rightImage = (ImageView) findViewById(R.id.img_right);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightText = (TextView) findViewById(R.id.tv_right);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        centerImage = (ImageView) findViewById(R.id.img_center);
        redPoint = (ImageView) findViewById(R.id.red_point);
        leftImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Activity activity = null;
        // Nothing happens unless the view's context is the Activity itself; with a wrapped context
        // the click has no effect.
        if (this.getContext() instanceof Activity) {
            activity = (Activity) this.getContext();
            ActivityUtils.hideKeyboard(activity);
            activity.finish();
        }
    }

    /**
     * 设置标题
     */
    public void setTitleText(CharSequence title) {
        titleText.setText(title);
    }

    /**
     * 设置标题
     */
    public void setTitleText(int id) {
        titleText.setText(getContext().getString(id));
    }

    /**
     * 设置标题触摸事件
     */
    public void setTitleTouchListener(OnTouchListener l) {
        // Shares titleLayout with setCenterListener; a touch listener returning true consumes the
        // events before the click listener sees them.
        titleLayout.setOnTouchListener(l);
    }

    /**
     * 设置左边按钮事件
     */
    public void setLeftListener(OnClickListener listener) {
        // A view holds one click listener, so this and setLeftImgListener replace the default
        // finish behaviour.
        leftImage.setOnClickListener(listener);
    }

    /**
     * 设置左边按钮图片点击事件
     */
    public void setLeftImgListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    /**
     * 设置右边按钮图片点击事件
     */
    public void setRightImgListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

    /**
     * 设置右边按钮图片长按事件
     */
    public void setRightImgLongListener(OnLongClickListener listener) {
        rightImage.setOnLongClickListener(listener);
    }

    /**
     * 设置左边按钮图片
     */
    public void setLeftImageResource(int resId) {
        // Also makes the image visible, undoing hideLeftImage.
        leftImage.setImageResource(resId);
        leftImage.setVisibility(View.VISIBLE);
    }

    /**
     * 设置右边图片
     */
    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏左边图片
     */
    public void hideLeftImage() {
        // INVISIBLE keeps the image's space in the layout, unlike GONE.
        leftImage.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏右边图片
     */
    public void hideRightImage() {
        rightImage.setVisibility(View.INVISIBLE);
    }
    
    /**
     * 显示右边图片
     */
    public void showRightImage() {
        rightImage.setVisibility(View.VISIBLE);
    }

    /**
     * Description:设置TextView点击事件
     */
    public void setRightTvListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    /**
     * Description:设置右边的tv 的内容，四个字时 tv 宽度设为 80dp
     */
    public void setRightText(CharSequence text) {
        rightImage.setVisibility(View.INVISIBLE);
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
        // Only exactly four characters widen the view to 80 dp, e.g. 240 px at density 3; other
        // lengths leave the width as it is, including 80 dp from an earlier four-character call.
        if (text.length() == 4) {
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(dm);
            ViewGroup.LayoutParams lp = rightText.getLayoutParams();
            lp.width = Math.round(80 * dm.density);
            rightText.setLayoutParams(lp);
        }
    }

    /**
     * set right TextView content
     */
    public void setRightTextResource(int id) {
        rightImage.setVisibility(View.INVISIBLE);
        // Unlike setRightText, this never adjusts the width.
        rightText.setText(getContext().getString(id));
        rightText.setVisibility(View.VISIBLE);
    }

    public void hideRightText() {
        // Clears the whole right slot, image and text, while keeping its space.
        rightImage.setVisibility(View.INVISIBLE);
        rightText.setVisibility(View.INVISIBLE);
    }

    public void setCenterImageResource(int id) {
        centerImage.setImageResource(id);
        centerImage.setVisibility(View.VISIBLE);
    }

    public void setCenterListener(OnClickListener listener) {
        // The click target is the whole title layout, not the center image alone.
        titleLayout.setOnClickListener(listener);
    }

    public void setRedPoint(boolean isShow) {
        // Hidden as GONE, so it takes no space when off.
        if (isShow)
            redPoint.setVisibility(View.VISIBLE);
        else
            redPoint.setVisibility(View.GONE);
    }

}
