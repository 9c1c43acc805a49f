package com.image.loader.core;

import android.widget.ImageView;

/**
 * Stand-in for the com.image.loader ImageLoader (unknown library): hands each image on to
 * Universal Image Loader's shared ImageLoader, which the app initialises at start.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView);
    }
}
