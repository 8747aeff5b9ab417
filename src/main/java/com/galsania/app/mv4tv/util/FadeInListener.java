package com.galsania.app.mv4tv.util;

import android.view.View;

/**
 * Animates alpha to 1 over 200 ms; it only shows a fade if the view's alpha was lowered
 * beforehand, which nothing here does.
 */
final class FadeInListener extends com.c.a.b.f.c {
    @Override
    public final void a(View view) {
        if (view != null) {
            view.animate().alpha(1.0f).setDuration(200).start();
        }
    }
}
