package com.belnovel.neta.oppkssq.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.adjust.sdk.ActivityState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * Adjust keeps its state in statics, so it is started once, in this test. Its servers can't be
 * reached here; the session is read from the state it stores in the app's files.
 */
@RunWith(RobolectricTestRunner.class)
public class AdjustUtilTest {
    @Test
    public void resumedActivityStartsAnAdjustSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        AdjustUtil.init(app, "abcdef123456");
        // App's activity callbacks forward the resume to AdjustUtil.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();

        File file = new File(app.getFilesDir(), "AdjustIoActivityState");
        ActivityState state = null;
        for (int i = 0; state == null && i < 100; i++) {
            Thread.sleep(50);
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                state = (ActivityState) in.readObject();
            } catch (Exception notWrittenYet) {
            }
        }
        activity.pause().stop();
        assertNotNull("no activity state written", state);
        assertEquals(1, state.sessionCount);
    }
}
