/*
 * Runs the app end to end under Robolectric with native graphics on a 360x640 dp xhdpi screen. It
 * starts whatever activity the manifest names as launcher, waits 2.5 s of looper time, then
 * follows one user's path: picks a photo through a faked picker result, takes the third frame,
 * adds text in the editor, saves, and opens the album. After each step, show idles, draws the
 * window's decor view into a bitmap, writes it to a numbered PNG and returns the activity, so
 * calls can be chained. Unlike ScreenTest.next, this next builds any class without checking it.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric (`mvn -q test -Dtest=Start`): opens the launcher activity, lets
 * the splash pass, walks a user's way through the screens and writes a PNG of each into target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Increases with every shot, so the file names sort in the order the screens were visited.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // Resolved through the package manager, so the run follows the manifest's launcher instead
        // of naming a class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get());
        // Gives 2500 ms of looper time, in ten steps of 250 ms, to delayed work the launcher posts
        // before next reads the started intent.
        idle(2500);
        // Kept aside because the album button is clicked on this same screen at the end.
        Activity launchpage = screen = show(next(screen));

        // Pick a photo: the picker hands back a picture file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(120, 170, 220));
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        launchpage.findViewById(R.id.pick_photo).performClick();
        // Delivers the picker's result back to the launch page, with a file Uri, as if the user
        // had chosen that photo.
        shadowOf(launchpage).receiveResult(shadowOf(launchpage).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        screen = show(next(launchpage));

        GridView frames = screen.findViewById(R.id.gridview_frames);
        // Clicks position 2 with id 2; getChildAt(2) needs the grid to have laid out at least
        // three children, which the idle inside show allows.
        frames.performItemClick(frames.getChildAt(2), 2, 2);
        Activity editor = screen = show(next(screen));

        editor.findViewById(R.id.add_text).performClick();
        // peek leaves the intent queued so that next(editor) can still consume it; the copy is
        // needed later to return a result.
        Intent addText = shadowOf(editor).peekNextStartedActivity();
        screen = next(editor);
        ((EditText) screen.findViewById(R.id.edit_text)).setText("Happy Birthday");
        screen.findViewById(R.id.color_layout).performClick();
        show(screen);
        screen.findViewById(R.id.apply_text).performClick();
        // The text screen was built on its own, so its result reaches the editor only by hand,
        // here as RESULT_OK with no data.
        shadowOf(editor).receiveResult(addText, Activity.RESULT_OK, null);
        show(editor);

        editor.findViewById(R.id.save).performClick();
        screen = show(next(editor));

        launchpage.findViewById(R.id.album).performClick();
        show(next(launchpage));
    }

    private Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Each of the ten rounds sleeps 50 ms of real time, giving other threads wall-clock time to
     * post back; idle(300) means 10 × 30 ms of looper time plus 500 ms real.
     */
    private void idle(long millis) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10));
        }
    }

    private Activity show(Activity activity) throws Exception {
        idle(300);
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands in target/ under the working directory; the
        // third shot of a Foo screen becomes target/screen-3-Foo.png.
        String name = "target/screen-" + (++shots) + "-" + activity.getClass().getSimpleName() + ".png";
        FileOutputStream out = new FileOutputStream(name);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("On screen: " + activity.getClass().getName() + " -> " + name);
        return activity;
    }
}
