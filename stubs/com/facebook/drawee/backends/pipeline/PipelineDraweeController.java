/** Stand-in for Fresco's pipeline controller: the controller the builder makes. */
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class PipelineDraweeController extends AbstractDraweeController {

    PipelineDraweeController(Uri uri, boolean autoPlayAnimations, ControllerListener<? super ImageInfo> listener) {
        super(uri, autoPlayAnimations, listener);
    }
}
