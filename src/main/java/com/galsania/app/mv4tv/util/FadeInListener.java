/*
 * Image-loader listener that, once loading completes, animates the target view's alpha to fully
 * opaque over 200 ms; a null view is ignored.
 */
package com.galsania.app.mv4tv.util;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class FadeInListener extends SimpleImageLoadingListener {
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (view != null) {
            view.animate().alpha(1.0f).setDuration(200).start();
        }
    }
}
