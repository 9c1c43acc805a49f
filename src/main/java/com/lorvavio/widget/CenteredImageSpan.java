/*
 * Image span that draws its drawable vertically centered on the text line rather than sitting on
 * the baseline.
 */
package com.lorvavio.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = this.getDrawable();
        // With baseline y 100, ascent -40 and descent 10 the text middle is (10 + 200 - 40) / 2 =
        // 85; a drawable whose bounds.bottom is 30 is moved to 70 and spans 70 to 100.
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // 让图片与文字在垂直方向上居中对齐
        int transY = (fontMetrics.descent + y + y + fontMetrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
