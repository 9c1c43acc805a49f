/*
 * Lets a helper start an activity for a result through the component that hosts it.
 */
package com.lorvavio.cdd.ui.web;

import android.content.Intent;

public interface ActivityResultStarter {
    public void startActivityForResult(Intent i, int requestCode);
}
