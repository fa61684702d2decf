/*
 * Drives Album under Robolectric. One test checks that saved files are sorted newest first, that
 * one opens in SavedImage, and that the list is rebuilt after a deletion on resume. The other
 * checks the empty-album text and that the native ad block shows only while a network is active.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.Album;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.SavedImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class AlbumTest extends ScreenTest {

    @Test
    public void listsSavedPicturesNewestFirstAndOpensOne() throws Exception {
        File older = picture(albumFolder(), "older.png");
        File newer = picture(albumFolder(), "newer.png");
        // Two different modification times fix the order: 1100000000000 is later than
        // 1000000000000, so newer must come first.
        assertTrue(older.setLastModified(1000000000000L) && newer.setLastModified(1100000000000L));
        ActivityController<Album> controller = Robolectric.buildActivity(Album.class).setup();
        // albumPaths is static, so it can be read straight after setup.
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), Album.albumPaths);

        GridView grid = controller.get().findViewById(R.id.sdcard);
        // The grid's first cell is built directly and its image clicked, which must open
        // SavedImage with that cell's path.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView1).performClick();
        assertEquals(newer.getAbsolutePath(), next(controller.get(), SavedImage.class).getIntent().getStringExtra("savedpath"));

        assertTrue(newer.delete());
        // Pause then resume makes Album read the folder again, so the deleted file drops out.
        controller.pause().resume();
        assertEquals(Collections.singletonList(older.getAbsolutePath()), Album.albumPaths);
    }

    @Test
    public void emptyAlbumShowsItsTextAndTheNativeAdWhenOnline() {
        Album album = Robolectric.buildActivity(Album.class).setup().get();
        TextView emptyText = album.findViewById(R.id.textempty);
        assertEquals(View.VISIBLE, emptyText.getVisibility());
        // The CustomTextview from the layout must give the serif typeface.
        assertSame("CustomTextview from a layout", Typeface.SERIF, emptyText.getTypeface());
        assertEquals(View.GONE, album.findViewById(R.id.adload).getVisibility());
        assertEquals(View.VISIBLE, album.findViewById(R.id.adempty).getVisibility());
        assertEquals(View.VISIBLE, album.findViewById(R.id.native_ad_viewempty).getVisibility());
        TextView template = album.findViewById(R.id.my_templateempty);
        // The template's text must be the headline of the native ad loaded for the
        // native_advanced_ad unit.
        assertEquals("Test ad: " + album.getString(R.string.native_advanced_ad), template.getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) album.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a new Album hides both ad containers.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Album offline = Robolectric.buildActivity(Album.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.adempty).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.ad).getVisibility());
    }
}
