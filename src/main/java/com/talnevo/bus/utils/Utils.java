/*
 * Reads the app's own package info. If the lookup of its own package name fails, "" is returned.
 */
package com.talnevo.bus.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * The app's version name, as the manifest gives it.
     */
    public static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
