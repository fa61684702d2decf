/*
 * Checks the start of the app. The splash waits 2 seconds before opening Launchpage, and a
 * cancelled gallery pick changes nothing. A good pick decodes the photo and opens Grid_frames
 * showing it in every cell, and the album button opens Album.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.Album;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.Grid_frames;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.Launchpage;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends ScreenTest {

    @Test
    public void splashPreparesTheInterstitialThenOpensLaunchpage() {
        Activity splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // The ad must report itself loaded right after setup.
        assertTrue(Splashscreen.interstitialAd.isLoaded());
        assertNotNull(Splashscreen.adTimer);
        // Nothing is started before the 2000 ms delay has passed.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // 2500 ms is past the 2000 ms delay.
        idle(2500);
        next(splash, Launchpage.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pickedPhotoBecomesSelectedImageUnderEachFrame() throws Exception {
        Launchpage launchpage = Robolectric.buildActivity(Launchpage.class).setup().get();
        // Clears anything started during setup, so the next started activity is the pick request.
        shadowOf(launchpage).clearNextStartedActivities();
        launchpage.findViewById(R.id.pick_photo).performClick();
        Intent pick = shadowOf(launchpage).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Launchpage.selectedImage = null;
        // A cancelled pick must neither set selectedImage nor start Grid_frames.
        shadowOf(launchpage).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(Launchpage.selectedImage);
        assertNull(shadowOf(launchpage).peekNextStartedActivity());

        Uri photo = Uri.fromFile(picture(launchpage.getCacheDir(), "photo.png"));
        shadowOf(launchpage).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The test picture is 40 px wide, so the decoded bitmap must be too.
        assertEquals(40, Launchpage.selectedImage.getWidth());
        GridView frames = next(launchpage, Grid_frames.class).findViewById(R.id.gridview_frames);
        // Grid_frames offers 13 frames, so cell 12 is the last.
        assertEquals(13, frames.getAdapter().getCount());
        ImageView cellPhoto = frames.getAdapter().getView(12, null, frames).findViewById(R.id.user_image);
        // The cell must show the same bitmap instance, the static selectedImage itself rather than
        // a copy.
        assertSame(Launchpage.selectedImage, ((BitmapDrawable) cellPhoto.getDrawable()).getBitmap());
    }

    @Test
    public void savedPicturesButtonOpensAlbum() {
        Launchpage launchpage = Robolectric.buildActivity(Launchpage.class).setup().get();
        launchpage.findViewById(R.id.album).performClick();
        next(launchpage, Album.class);
    }
}
