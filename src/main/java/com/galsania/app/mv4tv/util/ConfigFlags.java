/*
 * Caches the isTablet and isPhone boolean resources in static fields; both stay false until
 * loadFlags is called with a Context.
 */
package com.galsania.app.mv4tv.util;

import android.content.Context;

import com.galsania.app.mv4tv.R;

public final class ConfigFlags {

    private static Boolean isTablet = false;
    private static Boolean isPhone = false;

    public static void loadFlags(Context context) {
        isTablet = context.getResources().getBoolean(R.bool.isTablet);
        isPhone = context.getResources().getBoolean(R.bool.isPhone);
    }
}
