/** Stand-in for Fresco's controller interface: what a SimpleDraweeView is given to load. */
package com.facebook.drawee.interfaces;

import android.net.Uri;

public interface DraweeController {

    /** The image uri to show, or null. */
    Uri getUri();
}
