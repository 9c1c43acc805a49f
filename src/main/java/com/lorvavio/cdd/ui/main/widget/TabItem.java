/*
 * Draws a tab as an icon centred above a text label, and fades it between a normal and a selected
 * look. Each part is drawn twice in the same place: once with the normal bitmap or colour and once
 * with the selected one. setTabAlpha gives the two layers alpha values that add up to 255, so one
 * fades in as the other fades out. setImages (or the bitmap and text setters) must run before the
 * first measure or draw, because onMeasure, drawIcon and drawText read the bitmaps and text with
 * no null checks.
 */
package com.lorvavio.cdd.ui.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lorvavio.common.R;
import com.lorvavio.common.util.DisplayUtil;

public class TabItem extends View{
    private final Context context;
    private Bitmap normalBitmap, selectedBitmap;
    private String text;
    private int textSize, selectColor, normalColor;
    private Rect textBounds;

    private Paint iconPaint, iconOverlayPaint;
    private Paint normalPaint, selectPaint;

    /**
     * Cached in onMeasure so the draw helpers can centre content without asking the view again.
     */
    private int measuredWidth, measuredHeight;

    private boolean showCircle=false;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initPaints runs while textSize and both colours are still 0, so the paints start with text
     * size 0 and transparent colours until the setters below run.
     */
    public TabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBounds();
        initPaints();
        this.context = context;
    }

    private void initBounds() {
        textBounds = new Rect();
    }
    private void initPaints() {
        // text paint
        normalPaint = new Paint();
        normalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        normalPaint.setColor(normalColor);
        normalPaint.setAntiAlias(true);
        normalPaint.setAlpha(255);

        // text paint
        selectPaint = new Paint();
        selectPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        selectPaint.setColor(selectColor);
        selectPaint.setAntiAlias(true);
        // The selected text layer starts hidden and the normal layer fully visible, which matches
        // the unselected end of setTabAlpha (alpha 0).
        selectPaint.setAlpha(0);

        // icon image
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setAlpha(0);

        iconOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconOverlayPaint.setAlpha(255);
    }

    /**
     * Only normalPaint is measured, because both paints are set to the same text size.
     */
    private void updateTextBounds() {
        normalPaint.getTextBounds(text, 0, text.length(), textBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;

        updateTextBounds();
        // The content is as wide as the wider of the label and the icon. Its height, below, is the
        // icon stacked on the label. Example: a 40x14 label, a 48x48 icon and no padding give
        // 48x62. Under AT_MOST 100x100 the view measures 48x62.
        int contentWidth = Math.max(textBounds.width(), selectedBitmap.getWidth());
        int minWidth = getPaddingLeft() + contentWidth + getPaddingRight();
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(widthSize, minWidth);
                break;
            case MeasureSpec.UNSPECIFIED:
                width = minWidth;
                break;
            default:
                width = 0;
                break;
        }

        int contentHeight = textBounds.height() + selectedBitmap.getHeight();
        int minHeight = getPaddingTop() + contentHeight + getPaddingBottom();
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(heightSize, minHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
                height = contentHeight;
                break;
            default:
                height = 0;
                break;
        }

        setMeasuredDimension(width, height);

        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawIcon(canvas);
        drawText(canvas);
        if (showCircle) {
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            canvas.drawCircle(this.getMeasuredWidth() - getResources().getDimensionPixelSize(R.dimen.circle_x), getResources().getDimensionPixelSize(R.dimen.circle_y), getResources().getDimensionPixelSize(R.dimen.circle_r), paint);
        }
    }

    private void drawIcon(Canvas canvas) {
        int left = (measuredWidth - selectedBitmap.getWidth()) / 2;
        // This centres the whole icon-plus-label column vertically. With a height of 62, a 48 px
        // icon and a 14 px label, top = (62-48-14)/2 = 0.
        int top = (measuredHeight - selectedBitmap.getHeight() - textBounds.height()) / 2;
        // The normal bitmap is drawn first, so the selected bitmap is blended on top at the
        // complementary alpha.
        canvas.drawBitmap(normalBitmap, left, top, iconOverlayPaint);
        canvas.drawBitmap(selectedBitmap, left, top, iconPaint);
    }

    private void drawText(Canvas canvas) {
        float x = (measuredWidth - textBounds.width()) / 2.f;
        // y is the text baseline, placed just under the icon. For the same 62/48/14 example, y =
        // (62+48+14)/2 = 62, the bottom edge.
        float y = (measuredHeight + selectedBitmap.getHeight() + textBounds.height()) / 2.f;
        canvas.drawText(text, x, y, normalPaint);
        canvas.drawText(text, x, y, selectPaint);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        normalPaint.setTextSize(DisplayUtil.spToPx(context, 12));
        selectPaint.setTextSize(DisplayUtil.spToPx(context, 12));
    }

    /**
     * Paint.setColor also replaces the alpha, so it is forced back to 0 here. A tab in the middle
     * of a fade shows the normal state until setTabAlpha is called again.
     */
    public void setTextColorSelect(int selectColor) {
        this.selectColor = selectColor;
        selectPaint.setColor(selectColor);
        selectPaint.setAlpha(0);
    }

    public void setTextColorNormal(int normalColor) {
        this.normalColor = normalColor;
        normalPaint.setColor(normalColor);
        normalPaint.setAlpha(255);
    }

    public void setTextValue(String text) {
        this.text = text;
    }
    /**
     * res[0] is the normal icon and res[1] is the selected icon. The array must hold at least two
     * resource ids.
     */
    public void setImages(int res[], String text) {
        normalBitmap = BitmapFactory.decodeResource(getResources(), res[0]);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), res[1]);
        this.text = text;
    }

    /**
     * alpha is expected in 0..1 and is truncated to an int. For example, 0.3 gives 76 for the
     * selected layers and 179 for the normal layers, always adding up to 255.
     */
    public void setTabAlpha(float alpha) {
        int selectAlpha = (int)(255 * alpha);
        iconPaint.setAlpha(selectAlpha);
        iconOverlayPaint.setAlpha(255 - selectAlpha);
        selectPaint.setAlpha(selectAlpha);
        normalPaint.setAlpha(255 - selectAlpha);
        invalidate();
    }

    /**
     * There is no invalidate here, so the red dot appears or disappears on the next redraw.
     */
    public void setShowCircle(boolean isShow) {
        this.showCircle = isShow;
    }
}
