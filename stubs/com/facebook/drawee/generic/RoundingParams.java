/** Stand-in for Fresco's rounding settings: corner radii and overlay colour, applied by SimpleDraweeView when it draws. */
package com.facebook.drawee.generic;

public class RoundingParams {

    private final float[] radii = new float[4];
    private int overlayColor;

    public static RoundingParams fromCornersRadii(float topLeft, float topRight, float bottomRight,
            float bottomLeft) {
        RoundingParams params = new RoundingParams();
        params.radii[0] = topLeft;
        params.radii[1] = topRight;
        params.radii[2] = bottomRight;
        params.radii[3] = bottomLeft;
        return params;
    }

    /** Paints the cut-off corners with this colour instead of leaving them see-through. */
    public RoundingParams setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        return this;
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    /** Radii in the order top-left, top-right, bottom-right, bottom-left. */
    public float[] getCornersRadii() {
        // Gives four radii, one per corner; Fresco's array holds eight, an x and y radius per
        // corner.
        return radii.clone();
    }
}
