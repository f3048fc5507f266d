/*
 * Session tracking through the Adjust SDK: init hands Adjust its config once, and the activity
 * callbacks in App forward resume and pause.
 */
package com.belnovel.neta.oppkssq.utils;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.belnovel.neta.oppkssq.BuildConfig;

public class AdjustUtil {
    /**
     * A missing or malformed token leaves Adjust logging the error and tracking nothing.
     */
    public static void init(Context context, String appToken) {
        String environment = BuildConfig.DEBUG
                ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        Adjust.onCreate(new AdjustConfig(context, appToken, environment));
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }
}
