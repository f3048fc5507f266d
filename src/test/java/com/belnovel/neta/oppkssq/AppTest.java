package com.belnovel.neta.oppkssq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.belnovel.neta.oppkssq.utils.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Robolectric creates App from the manifest and runs its onCreate with its own pid 0, which is
 * not the main process. Running this class is how the app is started here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void mainProcessLoadsConfigAndHandlesCrashes() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        // A process whose cmdline names the package stands for the app's main process.
        Process main = new ProcessBuilder("bash", "-c", "exec -a " + BuildConfig.APPLICATION_ID + " cat").start();
        try {
            int pid = (int) main.pid();
            Path cmdline = Paths.get("/proc/" + pid + "/cmdline");
            for (int i = 0; !new String(Files.readAllBytes(cmdline)).startsWith(BuildConfig.APPLICATION_ID); i++) {
                assertTrue("child process not renamed", i < 500);
                Thread.sleep(10);
            }
            ShadowProcess.setPid(pid);
            app.onCreate();

            // There is no config bundle, so Config.init ends the process.
            assertTrue(ShadowProcess.wasKilled(pid));
            assertSame(app, Thread.getDefaultUncaughtExceptionHandler());
            // A crash is still handed to the handler that was there before, which ends the process.
            RuntimeException crash = new RuntimeException("crash");
            app.uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handedOn[0]);
            assertEquals(BuildConfig.VERSION_NAME, AppUtil.getVersionName(app));
        } finally {
            main.destroy();
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void otherProcessSkipsConfigAndCrashHandler() {
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNotSame(app, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void uncaughtExceptionTurnsLogUploadOn() {
        app.uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
        assertEquals(1, app.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("log_open", 0));
    }

    @Test
    public void backgroundOnlyWhenNoActivityIsStarted() {
        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).create().start();
        ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).create().start();
        a.stop();
        assertFalse(App.isAppBackground());
        b.stop();
        assertTrue(App.isAppBackground());
    }
}
