package com.galsania.app.mv4tv.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.c.a.b.l;
import com.c.a.b.m;
import com.c.a.b.n;
import com.c.a.b.o;
import com.c.a.b.t;

/**
 * Shows uri in an ImageView through an empty-uri path, a memory-cache path or an async load.
 */
public final class ImageDisplay {

    public static int defaultSize;

    public static void display(ImageView imageView, String uri, d_2 options) {
        // The tag is set before loading, so a repeat call with the same uri returns even if the
        // first load is still running or did not succeed. A null uri never matches here.
        if (imageView.getTag() != null && imageView.getTag().toString().equals(uri)) {
            return;
        }
        imageView.setTag(uri);
        f_2 imageLoader = f_2.a();
        com.c.a.b.f.a_2 listener = new FadeInListener();
        com.c.a.b.e.a_2 imageAware = new com.c.a.b.e.b(imageView);

        if (imageLoader.b == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }

        // Null options fall back to the configured defaults.
        if (options == null) {
            options = imageLoader.b.r;
        }

        if (TextUtils.isEmpty(uri)) {
            imageLoader.c.b(imageAware);
            imageAware.d();

            if (options.e != null || options.b != 0) {
                Resources res = imageLoader.b.a;
                // A non-zero resource id takes precedence over the drawable.
                imageAware.a(options.b != 0 ? res.getDrawable(options.b) : options.e);
            } else {
                imageAware.a((Drawable) null);
            }

            listener.a(imageAware.d());
            return;
        }

        int width, height;
        g_2 config = imageLoader.b;
        DisplayMetrics displayMetrics = config.a.getDisplayMetrics();
        int widthPixels = config.b;
        // A configured size of 0 or less falls back to the screen, e.g. 0 on a 1920x1080 display
        // gives a 1920x1080 bound.
        if (widthPixels <= 0) {
            widthPixels = displayMetrics.widthPixels;
        }
        int heightPixels = config.c;
        if (heightPixels <= 0) {
            heightPixels = displayMetrics.heightPixels;
        }
        width = widthPixels;
        height = heightPixels;

        com.c.a.b.a.f targetSize = com.c.a.c.a_2.a(imageAware, new com.c.a.b.a.f(width, height));
        // The key includes the target size, e.g. "cover.jpg_640x360", so one uri cached at two
        // sizes gets two entries.
        String memoryCacheKey = uri + "_" + targetSize.a + "x" + targetSize.b;
        imageLoader.c.e.put(imageAware.f(), memoryCacheKey);

        imageAware.d();

        Bitmap bmp = imageLoader.b.n.b(memoryCacheKey);

        // Recycled bitmaps count as a cache miss and are loaded again.
        if (bmp != null && !bmp.isRecycled()) {
            com.c.a.c.e.a("Load image from memory cache [%s]", memoryCacheKey);
            if (options.a()) {
                n imageLoadingInfo = new n(uri, imageAware, targetSize, memoryCacheKey,
                        options, listener, imageLoader.c.a(uri));
                t displayTask = new t(imageLoader.c, bmp, imageLoadingInfo,
                        f_2.a(options));
                if (options.s) {
                    displayTask.run();
                } else {
                    l engine = imageLoader.c;
                    engine.a();
                    engine.c.execute(displayTask);
                }
            } else {
                com.c.a.b.c.a_2 displayer = options.q;
                com.c.a.b.a.g from = com.c.a.b.a.g.MEMORY_CACHE;
                displayer.a(bmp, imageAware);
                listener.a(imageAware.d());
            }
        } else {
            // A non-zero resource id wins. With neither image and options.g unset, the view keeps
            // its previous image while loading.
            if (options.d != null || options.a != 0) {
                Resources res = imageLoader.b.a;
                imageAware.a(options.a != 0 ? res.getDrawable(options.a) : options.d);
            } else if (options.g) {
                imageAware.a((Drawable) null);
            }

            n imageLoadingInfo = new n(uri, imageAware, targetSize, memoryCacheKey,
                    options, listener, imageLoader.c.a(uri));
            o displayTask = new o(imageLoader.c, imageLoadingInfo,
                    f_2.a(options));
            // With options.s set, the load runs on the calling thread and blocks it until done.
            if (options.s) {
                displayTask.run();
            } else {
                l engine = imageLoader.c;
                engine.d.execute(new m(engine, displayTask));
            }
        }
    }
}
