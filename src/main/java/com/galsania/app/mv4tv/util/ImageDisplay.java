package com.galsania.app.mv4tv.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Shows uri in an ImageView through the image loader, fading the view in once it is loaded.
 */
public final class ImageDisplay {

    public static int defaultSize;

    public static void display(ImageView imageView, String uri, DisplayImageOptions options) {
        // The tag is set before loading, so a repeat call with the same uri returns even if the
        // first load is still running or did not succeed. A null uri never matches here.
        if (imageView.getTag() != null && imageView.getTag().toString().equals(uri)) {
            return;
        }
        imageView.setTag(uri);
        // Null options fall back to the configured defaults; the loader refuses to work before
        // it is configured.
        ImageLoader.getInstance().displayImage(uri, new ImageViewAware(imageView), options,
                new FadeInListener());
    }
}
