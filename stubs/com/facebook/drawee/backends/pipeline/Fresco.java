/** Stand-in for Fresco's entry point (the native image pipeline can't run here): SimpleDraweeView hands loading to Universal Image Loader. */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    private static Context sContext;

    private Fresco() {
    }

    /** Keeps the application context; nothing native is loaded. */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
