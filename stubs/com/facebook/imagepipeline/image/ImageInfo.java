/** Stand-in for Fresco's image info: size of the image that was shown. */
package com.facebook.imagepipeline.image;

public interface ImageInfo {

    int getWidth();

    int getHeight();
}
