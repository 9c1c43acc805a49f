/*
 * Paints white, round strokes straight into an off-screen mask bitmap that onDraw copies to the
 * screen, so strokes stay until the mask is redrawn. initMask must run before anything else works:
 * until then the view measures normally, draws nothing and ignores touches. loadBitmap then paints
 * the photo into the mask, and touch moves draw the current path over it.
 */
package com.lorvavio.cdd.ui.util.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvavio.event.TaggedMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a photo on a mask of a fixed size and lets the finger paint over (erase) parts of it, e.g.
 * the private details on a licence photo. The first stroke after a load posts TaggedMessage 190219,
 * which shows the screen's redraw button; loading the photo again undoes all strokes.
 */
public class EraserView extends View {

    private Bitmap mask;
    private Canvas maskCanvas;
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path path = new Path();
    private float lastX;
    private float lastY;
    /**
     * True once a stroke has been drawn since the last initMask or loadBitmap; it lets the event
     * go out only once.
     */
    private boolean erased;

    public EraserView(Context context) {
        this(context, null);
    }

    public EraserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraserPaint.setColor(Color.WHITE);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        // 30 dp in px: on a screen of density 3 the stroke is 90 px wide.
        eraserPaint.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
    }

    /** Makes a blank mask of width x height pixels; the view takes that size. */
    public void initMask(int width, int height) {
        mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(mask);
        maskCanvas.drawColor(Color.WHITE);
        erased = false;
        // requestLayout is needed because onMeasure now reports the mask size.
        requestLayout();
        invalidate();
    }

    /** Draws the photo over the whole mask (scaled to it), dropping earlier strokes. */
    public void loadBitmap(Bitmap bitmap) {
        // Ignored until initMask has made a mask.
        if (mask == null || bitmap == null) {
            return;
        }
        // Clearing to white first means transparent parts of the new photo show white, not the old
        // photo or strokes.
        maskCanvas.drawColor(Color.WHITE);
        // The whole source is stretched over the whole mask, so a photo with a different aspect
        // ratio is distorted rather than cropped.
        maskCanvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(0, 0, mask.getWidth(), mask.getHeight()), null);
        erased = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mask == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The mask size is the wanted size; resolveSize lets a stricter parent spec shrink or
            // override it.
            setMeasuredDimension(resolveSize(mask.getWidth(), widthMeasureSpec), resolveSize(mask.getHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mask != null) {
            canvas.drawBitmap(mask, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mask == null) {
            // Without a mask the touch is not consumed and passes to the views beneath.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The curve ends at the midpoint of the last and current points, with the last
                // point as control: last (0,0) and now (10,20) give quadTo(0,0,5,10), which
                // smooths the stroke.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                // The whole path since the down is drawn again on each move, onto the mask rather
                // than the screen.
                maskCanvas.drawPath(path, eraserPaint);
                if (!erased) {
                    erased = true;
                    EventBus.getDefault().post(new TaggedMessage(190219));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Draws the path once more, then resets it so the next down starts a fresh stroke.
                maskCanvas.drawPath(path, eraserPaint);
                path.reset();
                invalidate();
                break;
            default:
                break;
        }
        // Updated for every event, down included, so the first move curves from the down point.
        lastX = x;
        lastY = y;
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
