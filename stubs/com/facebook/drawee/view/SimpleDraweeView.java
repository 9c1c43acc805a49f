/**
 * Stand-in for Fresco's SimpleDraweeView (the native image pipeline can't run here): an ImageView
 * that hands image loading to Universal Image Loader (a res:// uri as its drawable://) and reports the result to the controller's
 * listener. Shows the hierarchy's placeholder until the image arrives, its failure image on error,
 * clips to the rounding corners, and keeps an aspect ratio.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class SimpleDraweeView extends ImageView {

    private static final int STATE_LOADING = 0;
    private static final int STATE_DONE = 1;
    private static final int STATE_FAILED = 2;

    private GenericDraweeHierarchy hierarchy;
    private DraweeController controller;
    private int state = STATE_LOADING;
    private float aspectRatio;

    private final Path roundPath = new Path();
    private final RectF roundRect = new RectF();
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleDraweeView(Context context) {
        super(context);
        init();
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER_CROP);
        overlayPaint.setStyle(Paint.Style.FILL);
    }

    public GenericDraweeHierarchy getHierarchy() {
        if (hierarchy == null) {
            hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
        }
        return hierarchy;
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy;
        if (controller != null && state == STATE_LOADING) {
            setImageDrawable(loadingDrawable());
        } else if (controller != null && state == STATE_FAILED) {
            setImageDrawable(hierarchy != null ? hierarchy.getFailureImage() : null);
        }
        invalidate();
    }

    /** Width divided by height; the free side (0 or wrap_content) is measured from the other. */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == this.aspectRatio) {
            return;
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    /** Loads the uri as a controller with no listener would. */
    @Override
    public void setImageURI(Uri uri) {
        setController(Fresco.newDraweeControllerBuilder().setUri(uri).build());
    }

    public void setController(DraweeController draweeController) {
        this.controller = draweeController;
        state = STATE_LOADING;
        ImageLoader loader = ImageLoader.getInstance();
        if (draweeController == null) {
            if (loader.isInited()) {
                loader.cancelDisplayTask(this);
            }
            setImageDrawable(null);
            return;
        }
        Uri uri = draweeController.getUri();
        if (uri == null || uri.toString().length() == 0) {
            fail(draweeController, new IllegalArgumentException("no image uri"));
            return;
        }
        if (!loader.isInited()) {
            fail(draweeController, new IllegalStateException("ImageLoader is not initialised"));
            return;
        }
        GenericDraweeHierarchy h = getHierarchy();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingDrawable())
                .showImageOnFail(h.getFailureImage())
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        final DraweeController request = draweeController;
        // Fresco's local resource uri res://<package>/<id> is UIL's drawable://<id>
        String source = "res".equals(uri.getScheme()) ? "drawable://" + uri.getLastPathSegment() : uri.toString();
        loader.displayImage(source, this, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                if (request != controller) {
                    return;
                }
                if (bitmap == null) {
                    fail(request, new IllegalStateException("no image decoded"));
                    return;
                }
                state = STATE_DONE;
                if (request instanceof AbstractDraweeController) {
                    ((AbstractDraweeController) request).onFinalImageSet(new ImageInfo() {
                        @Override
                        public int getWidth() {
                            return bitmap.getWidth();
                        }

                        @Override
                        public int getHeight() {
                            return bitmap.getHeight();
                        }
                    });
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (request != controller) {
                    return;
                }
                Throwable cause = failReason == null ? null : failReason.getCause();
                if (cause == null) {
                    cause = new Exception(failReason == null ? "load failed"
                            : "load failed: " + failReason.getType());
                }
                fail(request, cause);
            }
        });
    }

    private void fail(DraweeController request, Throwable throwable) {
        state = STATE_FAILED;
        setImageDrawable(getHierarchy().getFailureImage());
        if (request instanceof AbstractDraweeController) {
            ((AbstractDraweeController) request).onFailure(throwable);
        }
    }

    private Drawable loadingDrawable() {
        GenericDraweeHierarchy h = getHierarchy();
        // Only one loading image shows, the placeholder or else the progress bar; Fresco draws the
        // progress bar over the placeholder.
        return h.getPlaceholderImage() != null ? h.getPlaceholderImage() : h.getProgressBarImage();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (aspectRatio > 0 && lp != null) {
            if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int desired = (int) ((width - getPaddingLeft() - getPaddingRight()) / aspectRatio
                        + getPaddingTop() + getPaddingBottom());
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        resolveSize(desired, heightMeasureSpec), MeasureSpec.EXACTLY);
            } else if (lp.width == 0 || lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                int desired = (int) ((height - getPaddingTop() - getPaddingBottom()) * aspectRatio
                        + getPaddingLeft() + getPaddingRight());
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                        resolveSize(desired, widthMeasureSpec), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RoundingParams rounding = hierarchy == null ? null : hierarchy.getRoundingParams();
        if (rounding == null) {
            super.onDraw(canvas);
            return;
        }
        float[] r = rounding.getCornersRadii();
        float[] radii = {r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]};
        roundPath.reset();
        roundRect.set(0, 0, getWidth(), getHeight());
        roundPath.addRoundRect(roundRect, radii, Path.Direction.CW);
        if (rounding.getOverlayColor() != 0) {
            super.onDraw(canvas);
            roundPath.setFillType(Path.FillType.INVERSE_WINDING);
            overlayPaint.setColor(rounding.getOverlayColor());
            canvas.drawPath(roundPath, overlayPaint);
        } else {
            int save = canvas.save();
            canvas.clipPath(roundPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
