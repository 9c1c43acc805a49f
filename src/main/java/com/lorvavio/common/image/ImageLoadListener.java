package com.lorvavio.common.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.c.c_2;
import com.a.a.b.f.d;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoadListener extends d {

	/**
	 * Static and shared by every listener, so a URI counts as shown once across all instances.
	 * Entries are never removed.
	 */
	private static final List<String> displayedUrls = Collections.synchronizedList(new LinkedList<String>());
    
    // fades the image in only the first time its URI is displayed
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedUrls.contains(imageUri);
            if (firstDisplay) {
                c_2.a(imageView, 500);
                displayedUrls.add(imageUri);
            }
        }
    }

}
