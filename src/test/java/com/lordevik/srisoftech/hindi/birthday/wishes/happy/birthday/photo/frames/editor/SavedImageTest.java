/*
 * Exercises SavedImage on a picture written into the album folder. Delete asks first, and only Yes
 * removes the file, its MediaStore row and the screen. Share and the com.whatsapp button send a
 * content URI from the app's provider, the wallpaper button sets the system wallpaper, and Back
 * goes through the same interstitial gate as the frame grid.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.SavedImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

public class SavedImageTest extends ScreenTest {
    /**
     * The shared URI must use the content scheme with this authority.
     */
    private static final String PROVIDER = "com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.provider";
    /**
     * Set by open and read by the delete test.
     */
    private File file;

    private SavedImage open() throws IOException {
        file = picture(albumFolder(), "saved.png");
        // savedpath is the extra SavedImage reads its file path from.
        return Robolectric.buildActivity(SavedImage.class, new Intent().putExtra("savedpath", file.getPath())).setup().get();
    }

    private static void press(SavedImage screen, int button) {
        screen.findViewById(button).performClick();
        // Runs 1000 ms of idle time after the click, before the test checks the outcome.
        idle(1000);
    }

    @Test
    public void deleteAsksAndYesRemovesTheFileAndItsMediaStoreEntry() throws Exception {
        // Stands for the device's MediaStore: Robolectric's own media provider refuses table-wide deletes.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                return null;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String where, String[] args) {
                // Reports one deleted row; the resolver shadow records the statement, which is
                // checked below.
                return 1;
            }

            public int update(Uri uri, ContentValues values, String where, String[] args) {
                return 0;
            }
        });
        SavedImage screen = open();
        press(screen, R.id.delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No must only close the dialog, keeping both the file and the screen.
        dialog.findViewById(R.id.negative_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(file.exists());

        press(screen, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        ShadowContentResolver.DeleteStatement delete = shadowOf(screen.getContentResolver()).getDeleteStatements().get(0);
        // Yes must delete from the external Files table by the file's canonical path, remove the
        // file on disk and finish the screen.
        assertEquals(MediaStore.Files.getContentUri("external"), delete.getUri());
        assertEquals(file.getCanonicalPath(), delete.getSelectionArgs()[0]);
        assertFalse(file.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareSendsAContentUriOfTheFile() throws Exception {
        SavedImage screen = open();
        press(screen, R.id.share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + PROVIDER, uri.getScheme() + "://" + uri.getAuthority());

        press(screen, R.id.whatsapp);
        // Without the package installed, the button only shows this toast.
        assertEquals("WhatsApp is not installed on your phone", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(screen.getPackageManager()).installPackage(whatsapp);
        press(screen, R.id.whatsapp);
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        // The direct send must reuse the same content URI as the chooser.
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void wallpaperIsSetFromThePicture() throws Exception {
        SavedImage screen = open();
        press(screen, R.id.wallpaper);
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        // The system wallpaper must now hold a bitmap taken from the picture.
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void backGoesThroughTheInterstitialGate() throws Exception {
        SavedImage screen = open();
        // The first Back shows the interstitial, giving count 1. A second Back 1000 ms later falls
        // inside adTimer, so the count stays 1, yet both screens finish.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals("first back: the interstitial showed", 1, Splashscreen.adClickCount);
        idle(1000);
        screen = open();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals("while adTimer runs: no interstitial", 1, Splashscreen.adClickCount);
    }
}
