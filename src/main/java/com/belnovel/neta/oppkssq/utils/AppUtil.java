/*
 * Facts about the installed app read from the package manager.
 */
package com.belnovel.neta.oppkssq.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {
    /**
     * The versionName of the app's own package, e.g. "1.3.0"; "" when the package manager does
     * not know the package.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
