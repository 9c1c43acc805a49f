/** Stand-in for Fresco's base controller: holds the uri, autoplay flag and listener; SimpleDraweeView does the loading through Universal Image Loader. */
package com.facebook.drawee.controller;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

public abstract class AbstractDraweeController implements DraweeController {

    private static int sNextId;

    private final String id;
    private final Uri uri;
    private final boolean autoPlayAnimations;
    private final ControllerListener<? super ImageInfo> listener;

    protected AbstractDraweeController(Uri uri, boolean autoPlayAnimations,
            ControllerListener<? super ImageInfo> listener) {
        synchronized (AbstractDraweeController.class) {
            this.id = String.valueOf(sNextId++);
        }
        this.uri = uri;
        this.autoPlayAnimations = autoPlayAnimations;
        this.listener = listener;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** Called by the view when the image is shown. */
    public void onFinalImageSet(ImageInfo info) {
        if (listener != null) {
            // Always passes a null Animatable and never reads autoPlayAnimations; Fresco hands
            // over an animated image's Animatable and, with autoplay, starts it.
            listener.onFinalImageSet(id, info, null);
        }
    }

    /** Called by the view when the image could not be loaded. */
    public void onFailure(Throwable throwable) {
        if (listener != null) {
            listener.onFailure(id, throwable);
        }
    }
}
