/*
 * Image-loader displayer that shows each loaded bitmap as a RoundedDrawable. The drawable fills
 * whatever bounds the hosting view gives it and draws the bitmap through an oval clip. The
 * parent's margin is passed on as the drawable's inset.
 */
package com.lorvavio.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class RoundedBitmapDisplayer extends com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer {

    public RoundedBitmapDisplayer(int roundPixels) {
        super(roundPixels);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageDrawable(new RoundedDrawable(bitmap, margin));
    }

    /**
     * 一个圆角矩形的drawable
     * 本身没有宽高和padding等属性，由外围View决定这些属性
     */
    static class RoundedDrawable extends Drawable {
        private final int inset;
        private final BitmapShader shader;
        /**
         * Source rectangle inside the bitmap, shrunk on each side by the constructor's inset
         * argument; onBoundsChange maps it onto viewRect.
         */
        private RectF bitmapRect;
        /**
         * Target rectangle in drawable coordinates, refreshed on every bounds change; it stays
         * empty until bounds are first set, so nothing is drawn before then.
         */
        private final RectF viewRect = new RectF();
        private final Paint paint;

        RoundedDrawable(Bitmap bitmap, int inset) {
            this.inset = 0;
            // CLAMP extends the edge pixels wherever the matrix maps outside the bitmap.
            this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            RectF bitmapRect = new RectF((float)inset, (float)inset, (float)(bitmap.getWidth() - inset), (float)(bitmap.getHeight() - inset));
            this.bitmapRect = bitmapRect;
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setShader(this.shader);
        }

        /**
         * 设置RoundedDrawable的宽高; 根据RoundedDrawable的宽高，计算缩放矩阵设置shader.
         *
         * @param bounds 新的绘制区域
         */
        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            this.viewRect.set((float)this.inset, (float)this.inset, (float)(bounds.width() - this.inset), (float)(bounds.height() - this.inset));
            Matrix matrix = new Matrix();
            // FILL scales each axis separately: a 200 x 100 bitmap in 50 x 50 bounds scales x by
            // 0.25 and y by 0.5, so the aspect ratio is not kept.
            matrix.setRectToRect(this.bitmapRect, this.viewRect, Matrix.ScaleToFit.FILL);
            this.shader.setLocalMatrix(matrix);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Radii of half the width and half the height turn the rounded rectangle into an
            // ellipse, and into a circle when the bounds are square.
            canvas.drawRoundRect(this.viewRect, this.viewRect.width() / 2.0F, this.viewRect.height() / 2.0F, this.paint);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and color filter act through the shared paint, so they apply to every later
            // draw.
            this.paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            this.paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return -3;
        }
    }
}
