/*
 * Application subclass for process-wide start-up: MultiDex is installed in attachBaseContext, then
 * onCreate compares the package name with the process name read from /proc. Only in the main
 * process does it load Config and become the default uncaught-exception handler. A lifecycle
 * callback counts started activities for isAppBackground and forwards resume and pause to
 * AdjustUtil. A caught crash is logged, sets the log switch stored through SPUtil to 1 and is then
 * handed to the previous default handler.
 */
package com.belnovel.neta.oppkssq;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.belnovel.neta.oppkssq.utils.AdjustUtil;
import com.belnovel.neta.oppkssq.utils.SPUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class App extends Application implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "App";
    /**
     * Count of activities between onStart and onStop, changed only by the callbacks registered in
     * onCreate and shared through the static field.
     */
    private static int mActivityNum = 0;
    private Thread.UncaughtExceptionHandler mDefaultHandler;


    /**
     * True when no activity is started, e.g. A starts (1), B starts (2), A stops (1), B stops (0)
     * gives true.
     */
    public static synchronized boolean isAppBackground() {
        return mActivityNum == 0;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String pkgName = this.getPackageName();
        // A null result from getProcessName makes the equals check fail, so the process is then
        // treated as not the main one.
        String pcsName = getProcessName(android.os.Process.myPid());
        if (pkgName != null && pkgName.equals(pcsName)) {
            // 只有主进程才做下边的事
            Config.getInstance().init(this);
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        // Runs in every process, but Config fields are filled only by init, which the block above
        // runs only in the main process, so elsewhere this token is null.
        AdjustUtil.init(this, Config.getInstance().getAdjustAppToken());
        initBugly(pkgName, pcsName);
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {


            @Override
            public void onActivityStopped(Activity activity) {
                mActivityNum--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }


            @Override
            public void onActivityStarted(Activity activity) {
                mActivityNum++;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                AdjustUtil.onPause();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AdjustUtil.onResume();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void initBugly(String pkgName, String pcsName) {
        TextUtils.isEmpty(Config.getInstance().getBuglyAppid());
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // cmdline separates arguments with NUL characters, and trim strips those along
                // with every other character up to U+0020 at either end.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            Log.e(TAG, "uncaughtException 设置日志自动上传开关为: 1");
            Log.e(TAG, "", e);
            // The empty catch keeps any failure while logging or storing the flag from escaping
            // the handler.
            SPUtil.setLogOpen(this, 1); // 出现未捕获的异常更新为 1
        } catch (Exception exception) {
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
