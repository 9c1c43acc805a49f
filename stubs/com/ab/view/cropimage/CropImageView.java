/**
 * Stand-in for AbAndroid's CropImageView (old unpublished library, written for the project): an
 * ImageView that shows a bitmap fitted to the view with a crop frame the user can move (drag
 * inside) and resize (drag a corner); square by default. Hands back the framed part as a bitmap.
 */
package com.ab.view.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_RESIZE = 2;

    private Bitmap bitmap;
    private final Matrix imageMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private int aspectX = 1;
    private int aspectY = 1;

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSize;
    private final float minSize;

    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;
    private float anchorX;
    private float anchorY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSize = 24 * density;
        minSize = 48 * density;
        dimPaint.setColor(0x99000000);
        framePaint.setColor(0xffffffff);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        layoutImage();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Fixes the frame's width:height; 0 for either means a free frame. */
    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        layoutImage();
    }

    /** Turns the picture by a multiple of 90 degrees (negative turns left); the frame is reset. */
    public void rotate(int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    /** The framed area in bitmap pixels, or null with no bitmap. */
    public Rect getCropRect() {
        if (bitmap == null || imageRect.width() <= 0) {
            return null;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clamp(Math.round((cropRect.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((cropRect.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round((cropRect.right - imageRect.left) * scale), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round((cropRect.bottom - imageRect.top) * scale), top + 1, bitmap.getHeight());
        return new Rect(left, top, right, bottom);
    }

    /** A new bitmap holding the framed part of the picture, or null with no bitmap. */
    public Bitmap getCroppedImage() {
        Rect r = getCropRect();
        if (r == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || w <= 0 || h <= 0) {
            return;
        }
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float dx = getPaddingLeft() + (w - bitmap.getWidth() * scale) / 2f;
        float dy = getPaddingTop() + (h - bitmap.getHeight() * scale) / 2f;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
        imageRect.set(dx, dy, dx + bitmap.getWidth() * scale, dy + bitmap.getHeight() * scale);

        float cw = imageRect.width() * 0.8f;
        float ch = imageRect.height() * 0.8f;
        if (hasAspect()) {
            float ratio = (float) aspectX / aspectY;
            if (cw / ch > ratio) {
                cw = ch * ratio;
            } else {
                ch = cw / ratio;
            }
        }
        cropRect.set(imageRect.centerX() - cw / 2, imageRect.centerY() - ch / 2,
                imageRect.centerX() + cw / 2, imageRect.centerY() + ch / 2);
        invalidate();
    }

    private boolean hasAspect() {
        return aspectX > 0 && aspectY > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_NONE;
                float[][] corners = {
                        {cropRect.left, cropRect.top, cropRect.right, cropRect.bottom},
                        {cropRect.right, cropRect.top, cropRect.left, cropRect.bottom},
                        {cropRect.left, cropRect.bottom, cropRect.right, cropRect.top},
                        {cropRect.right, cropRect.bottom, cropRect.left, cropRect.top}};
                for (float[] c : corners) {
                    if (Math.abs(x - c[0]) <= touchSize && Math.abs(y - c[1]) <= touchSize) {
                        mode = MODE_RESIZE;
                        anchorX = c[2];
                        anchorY = c[3];
                        break;
                    }
                }
                if (mode == MODE_NONE && cropRect.contains(x, y)) {
                    mode = MODE_MOVE;
                }
                lastX = x;
                lastY = y;
                return mode != MODE_NONE || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    moveBy(x - lastX, y - lastY);
                } else if (mode == MODE_RESIZE) {
                    resizeTo(x, y);
                }
                lastX = x;
                lastY = y;
                return mode != MODE_NONE || super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = mode != MODE_NONE;
                mode = MODE_NONE;
                return handled || super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dx, float dy) {
        dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
        cropRect.offset(dx, dy);
        invalidate();
    }

    private void resizeTo(float x, float y) {
        float signX = x >= anchorX ? 1 : -1;
        float signY = y >= anchorY ? 1 : -1;
        float maxW = signX > 0 ? imageRect.right - anchorX : anchorX - imageRect.left;
        float maxH = signY > 0 ? imageRect.bottom - anchorY : anchorY - imageRect.top;
        float w = Math.min(Math.abs(x - anchorX), maxW);
        float h = Math.min(Math.abs(y - anchorY), maxH);
        w = Math.max(w, Math.min(minSize, maxW));
        h = Math.max(h, Math.min(minSize, maxH));
        if (hasAspect()) {
            float ratio = (float) aspectX / aspectY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float left = signX > 0 ? anchorX : anchorX - w;
        float top = signY > 0 ? anchorY : anchorY - h;
        cropRect.set(left, top, left + w, top + h);
        invalidate();
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
