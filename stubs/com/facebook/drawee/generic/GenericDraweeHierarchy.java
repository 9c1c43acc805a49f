/** Stand-in for Fresco's drawable hierarchy: the placeholder, failure and progress images and the rounding a SimpleDraweeView uses. */
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class GenericDraweeHierarchy {

    private final Resources resources;
    private Drawable placeholderImage;
    private Drawable failureImage;
    private Drawable progressBarImage;
    private RoundingParams roundingParams;

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
        this.resources = builder.resources;
        this.placeholderImage = builder.placeholderImage;
        this.failureImage = builder.failureImage;
        this.progressBarImage = builder.progressBarImage;
        this.roundingParams = builder.roundingParams;
    }

    public void setPlaceholderImage(int resourceId) {
        // Reaches a SimpleDraweeView only at its next setHierarchy or load; in Fresco the shown
        // placeholder changes at once.
        placeholderImage = resources.getDrawable(resourceId);
    }

    public void setFailureImage(int resourceId) {
        failureImage = resources.getDrawable(resourceId);
    }

    public Drawable getPlaceholderImage() {
        return placeholderImage;
    }

    public Drawable getFailureImage() {
        return failureImage;
    }

    public Drawable getProgressBarImage() {
        return progressBarImage;
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }
}
