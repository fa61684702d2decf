/*
 * Walks the edit path with a fixed photo. Tapping a Grid_frames cell must open ImageEditing with
 * its position and pass the interstitial gate kept in Splashscreen's statics. Text from
 * TextEditing must land on the picture, and Save must write into the album folder.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.Album;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.Grid_frames;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.ImageEditing;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.Launchpage;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.SavedImage;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.TextEditing;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.customclasses.FontColors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Collections;

public class EditorTest extends ScreenTest {

    @Before
    public void pickPhoto() {
        // Every test starts with a blank 60 by 60 photo, so frame cells and the editor have one to
        // show.
        Launchpage.selectedImage = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
    }

    private ImageEditing tapFrame(int position) {
        Grid_frames frames = Robolectric.buildActivity(Grid_frames.class).setup().get();
        GridView grid = frames.findViewById(R.id.gridview_frames);
        // The position is passed as the view's position and id alike, matching a real tap on that
        // cell.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Grid_frames finishes itself once it hands off to the editor.
        assertTrue(frames.isFinishing());
        ImageEditing editor = next(frames, ImageEditing.class);
        assertEquals(position, editor.getIntent().getIntExtra("pos", -1));
        return editor;
    }

    @Test
    public void frameTapOpensTheEditorThroughTheInterstitialGate() {
        // Timeline: at count 0 the ad shows (count 1) and adTimer starts. 1000 ms in, the timer
        // still runs, so tap 1 shows none. After 30000 ms more it has finished, and tap 2 shows
        // the second ad. Tap 3, 1000 ms later, is blocked again.
        tapFrame(0);
        assertEquals("first tap: the interstitial showed", 1, Splashscreen.adClickCount);
        idle(1000);
        tapFrame(1);
        assertEquals("while adTimer runs: no interstitial", 1, Splashscreen.adClickCount);
        idle(30000);
        tapFrame(2);
        assertEquals("after adTimer: the next one shows", 2, Splashscreen.adClickCount);
        idle(1000);
        tapFrame(3);
        assertEquals("adTimer runs again: no interstitial", 2, Splashscreen.adClickCount);
        // With the shared interstitial gone, no ad is counted, but the editor must still open.
        Splashscreen.interstitialAd = null;
        tapFrame(4);
        assertEquals("no interstitial object: the editor still opens", 2, Splashscreen.adClickCount);
    }

    @Test
    public void textFromTextEditingIsPutOnThePicture() {
        ImageEditing editor = tapFrame(12);
        ImageView frame = editor.findViewById(R.id.frame_image);
        // Position 12 must load hindiframe_13, the thirteenth entry of frameIds.
        assertEquals(R.drawable.hindiframe_13, shadowOf(frame.getDrawable()).getCreatedFromResId());
        FrameLayout picture = editor.findViewById(R.id.picture_layout);
        int children = picture.getChildCount();

        editor.findViewById(R.id.add_text).performClick();
        Intent request = shadowOf(editor).peekNextStartedActivity();
        // A cancelled result must leave the child count unchanged.
        shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(children, picture.getChildCount());

        TextEditing text = next(editor, TextEditing.class);
        ((EditText) text.findViewById(R.id.edit_text)).setText("Happy Birthday");
        // Colour index 2 selects FontColors.colorValues[2], which is checked on the added view
        // below.
        text.changeColor(2);
        text.findViewById(R.id.apply_text).performClick();
        // The result TextEditing set is handed back to the editor by hand.
        shadowOf(editor).receiveResult(request, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        // The new view is appended, so it sits at the old child count.
        TextView added = (TextView) picture.getChildAt(children);
        assertEquals("Happy Birthday", added.getText().toString());
        assertEquals(Color.parseColor(FontColors.colorValues[2]), added.getCurrentTextColor());
    }

    @Test
    public void saveWritesThePictureIntoTheAlbumFolder() {
        ImageEditing editor = tapFrame(3);
        editor.findViewById(R.id.save).performClick();
        File saved = new File(next(editor, SavedImage.class).getIntent().getStringExtra("savedpath"));
        assertEquals(albumFolder(), saved.getParentFile());
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // The saved image keeps the layout's width, since the bitmap is taken at that size.
        assertEquals(editor.findViewById(R.id.picture_layout).getWidth(), bitmap.getWidth());
        Robolectric.buildActivity(Album.class).setup();
        // A fresh Album must list exactly the one saved file.
        assertEquals(Collections.singletonList(saved.getAbsolutePath()), Album.albumPaths);
    }
}
