/*
 * Wraps the app's private "config" SharedPreferences. The constructor opens them and keeps the
 * application in a static weak reference. getInstance returns the Preferences held in that
 * application's preferences field, so it needs a Preferences to have been constructed first.
 */
package com.galsania.app.mv4tv.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsania.app.mv4tv.MvApplication;

import java.lang.ref.WeakReference;

public final class Preferences {

    private static WeakReference<MvApplication> appRef;

    public SharedPreferences prefs;

    public Preferences(MvApplication application) {
        prefs = application.getSharedPreferences("config", Context.MODE_PRIVATE);

        appRef = new WeakReference<>(application);
    }

    public static Preferences getInstance() {
        return appRef.get().preferences;
    }
}
