/*
 * Loads images into Fresco drawee views, with animated images set to play on their own. The sized
 * and placeholder variants first pass the URL through buildImageUrl, which adds a size suffix only
 * for URLs on the two recognised image hosts and leaves every other URL unchanged. The placeholder
 * variant can also install loading and failure drawables on the view before the request starts.
 */
package com.lorvavio.image;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.R;
import com.lorvavio.util.StringUtils;

public class ImageLoader {

	/**
	 * Uses the URL exactly as given, with no size suffix.
	 */
	public static void loadImage(SimpleDraweeView imgV, String url) {
		imgV.setController(Fresco.newDraweeControllerBuilder()
				.setUri(Uri.parse(url))
				.setAutoPlayAnimations(true)
				.build());
	}

	public static void loadImageSized(SimpleDraweeView imgV, String url, String sizeClass, String dpiName) {
		url = buildImageUrl(url, sizeClass, dpiName);
		imgV.setController(Fresco.newDraweeControllerBuilder()
				.setUri(Uri.parse(url))
				.setAutoPlayAnimations(true)
				.build());

	}
	public static void loadImagePlaceholder(SimpleDraweeView imgV, String url, String sizeClass, String dpiName, int type) {
		// Only type 1 installs the drawables. They are set on the view's own hierarchy, so they
		// stay in place for later loads into the same view.
		if(type == 1) {
			GenericDraweeHierarchy hierarchy = imgV.getHierarchy();

			hierarchy.setPlaceholderImage(R.drawable.loadpic);
			hierarchy.setFailureImage(R.drawable.picture_fail);
			imgV.setHierarchy(hierarchy);
		}
		url = buildImageUrl(url, sizeClass, dpiName);
		imgV.setController(Fresco.newDraweeControllerBuilder()
				.setUri(Uri.parse(url))
				.setAutoPlayAnimations(true)
				.build());

	}

	// Appends the image server's size suffix; non-numeric size classes are appended as given.
	private static String buildImageUrl(String url, String sizeClass, String dpiName) {
		// url must not be null, because contains is called before the try block.
		if (!(url.contains("upaiyun.com") || url.contains("-upy.imagehost.example")))  return url;
		try{
			// Integer.valueOf throws for a null, empty or non-numeric sizeClass, which sends
			// control to the catch. For example, "_W100" is appended as it is.
			switch (Integer.valueOf(sizeClass)) {
				// -2, and any number without a case such as 5, reach the final return and leave
				// the URL unchanged.
				case -2:
					break;
				case -1:
					return url + "_W750H440";
				case 0:
					// For size class 0 the suffix depends on dpiName: "mdpi" gives _W180H180,
					// "hdpi" gives _W400H280, any other name such as "xhdpi" gives _org, and an
					// empty name leaves the URL unchanged.
					if(StringUtils.isEmpty(dpiName))
						return url;
					switch(dpiName) {
						case "mdpi":
							return url + "_W180H180";
						case "hdpi":
							return url + "_W400H280";
					}
					return url + "_org";
				case 1:
					return url + "_W180H180";
				case 2:
					return url + "_W400H280";
				case 3:
					return url + "_org";
				case 4:
					return url + "_fixed120";
			}

		} catch (Exception e) {
			if(StringUtils.isEmpty(sizeClass)) return url;
			else return url + sizeClass;
		}
		return url;

	}


}
