/*
 * Values kept in the app's SharedPreferences.
 */
package com.belnovel.neta.oppkssq.utils;

import android.content.Context;

public class SPUtil {
    private static final String SP_NAME = "config";
    private static final String KEY_LOG_OPEN = "log_open";

    /**
     * Stores the log upload switch, e.g. 1 after an uncaught exception. It is written before this
     * returns, as the crash handler then hands the crash on and the process ends.
     */
    public static void setLogOpen(Context context, int logOpen) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(KEY_LOG_OPEN, logOpen).commit();
    }
}
