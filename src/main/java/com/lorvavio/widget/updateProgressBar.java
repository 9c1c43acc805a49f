/*
 * Progress bar that draws a white caption centered over itself, on top of the normal bar drawing.
 */
package com.lorvavio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class updateProgressBar extends ProgressBar {
    private Context context;
    private Paint textPaint;
    private String text = "";
    public updateProgressBar(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public updateProgressBar(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        initPaint();
    }
    public updateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        this.context = context;
        initPaint();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        textPaint.setTextSize(dpToPx(context,14));
        // The text bounds are measured from the baseline origin, so centerY is negative and the
        // baseline lands below the middle: height 40 with bounds top -14 and bottom 0 gives y = 20
        // + 7 = 27.
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(text, x, y, textPaint);
    }
    public static int dpToPx(Context context, float dps) {
        float ret = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest; 14 dp at density 3 gives 42 px.
        return (int) (0.5F + dps * ret);
    }

    private void initPaint() {
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
    }
    /**
     * Only stores the text; it shows up the next time the bar is drawn, for example after a
     * progress change.
     */
    public void setText(String s){
        this.text = s;
    }
}
