/*
 * Base for the screen tests. Before every test it resets two static fields of Splashscreen and
 * builds Splashscreen through setup, so the launcher's ad preparation always runs first.
 * Subclasses then move between screens with next, which takes the intent the previous activity
 * started and builds that class from it. idle advances the main looper's clock so that delayed
 * posts run. albumFolder and picture write small PNG files under external storage.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Each test starts as the app does, behind the launcher: Splashscreen prepares the interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void launch() {
        // Static fields outlive a single test, so they are cleared before each launch to keep one
        // test's values from reaching the next.
        Splashscreen.adClickCount = 0;
        Splashscreen.adShownBefore = false;
        Robolectric.buildActivity(Splashscreen.class).setup();
    }

    static void idle(long millis) {
        // Runs the main-looper tasks that fall due within millis of simulated time, without any
        // real sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the screen that from last asked for, after checking that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // This call consumes the queued intent; if nothing was started it returns null, and the
        // next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once when the previous screen started a different class from the one the caller
        // expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static File albumFolder() {
        return new File(Environment.getExternalStorageDirectory(), "/Hindi Birthday Photo Frames Bluefinch Apps/");
    }

    static File picture(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        // The picture is a blank 40x30 bitmap written as a PNG at quality 100; mkdirs lets the
        // folder be missing beforehand.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
