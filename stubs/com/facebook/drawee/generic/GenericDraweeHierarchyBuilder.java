/** Stand-in for Fresco's hierarchy builder. */
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class GenericDraweeHierarchyBuilder {

    final Resources resources;
    Drawable placeholderImage;
    Drawable failureImage;
    Drawable progressBarImage;
    RoundingParams roundingParams;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public GenericDraweeHierarchyBuilder setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFailureImage(int resourceId) {
        this.failureImage = resources.getDrawable(resourceId);
        return this;
    }

    public GenericDraweeHierarchyBuilder setProgressBarImage(int resourceId) {
        this.progressBarImage = resources.getDrawable(resourceId);
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(this);
    }
}
