/*
 * Builds TextEditing directly, without an intent, and checks its behaviour through the static
 * mainText. The first test covers: typed text mirroring into mainText; selecting a font cell;
 * switching to the colour tab and back; setting a colour from FontColors; rejecting empty text
 * with a toast; and a non-empty apply that sets RESULT_OK and finishes. The second test checks
 * that SeekBarColorPicker turns a user's progress into a colour and ignores progress set from
 * code.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.activities.TextEditing;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.customclasses.FontColors;
import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.customclasses.SeekBarColorPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TextEditingTest extends ScreenTest {

    private static View cell(TextEditing screen, int recycler, int position) {
        idle(100);
        // The 100 ms idle lets the RecyclerView lay out; a position that is not bound gives a null
        // holder and a NullPointerException here.
        return ((RecyclerView) screen.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void typingFontsColoursTabsAndApply() {
        TextEditing screen = Robolectric.buildActivity(TextEditing.class).setup().get();
        EditText editText = screen.findViewById(R.id.edit_text);
        editText.setText("Hi");
        // mainText is static, so it is read through the class, not the screen instance.
        assertEquals("Hi", TextEditing.mainText.getText().toString());

        Typeface before = TextEditing.mainText.getTypeface();
        cell(screen, R.id.fonts_recyclerview, 1).performClick();
        assertNotEquals(before, TextEditing.mainText.getTypeface());
        // Selection moves with the click: only the chosen font cell stays selected.
        assertTrue(cell(screen, R.id.fonts_recyclerview, 1).isSelected());
        assertFalse(cell(screen, R.id.fonts_recyclerview, 0).isSelected());

        screen.findViewById(R.id.color_layout).performClick();
        // The colour tab shows color_layout2 and hides recycle_layout; the style tab below brings
        // recycle_layout back and clears the colour tab's selection.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.color_layout2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recycle_layout).getVisibility());
        assertTrue(screen.findViewById(R.id.color_layout).isSelected());
        cell(screen, R.id.colors_recycler, 3).performClick();
        assertEquals(Color.parseColor(FontColors.colorValues[3]), TextEditing.mainText.getCurrentTextColor());
        screen.findViewById(R.id.style_layout).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recycle_layout).getVisibility());
        assertFalse(screen.findViewById(R.id.color_layout).isSelected());

        // An empty text is refused with a toast, and the screen stays open.
        editText.setText("");
        screen.findViewById(R.id.apply_text).performClick();
        assertEquals("Please Enter Text...", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        editText.setText("Hi");
        screen.findViewById(R.id.apply_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void colourSliderTurnsUserProgressIntoColour() {
        TextEditing screen = Robolectric.buildActivity(TextEditing.class).setup().get();
        SeekBarColorPicker picker = screen.findViewById(R.id.seekBarColorPicker);
        picker.onProgressChanged(picker, 300, true);
        // Sample points along the slider: progress 300 gives rgb(0,44,211), 800 gives
        // rgb(32,223,223) and 1500 gives rgb(255,220,35).
        assertEquals(Color.rgb(0, 44, 211), TextEditing.mainText.getCurrentTextColor());
        picker.onProgressChanged(picker, 800, true);
        assertEquals(Color.rgb(32, 223, 223), TextEditing.mainText.getCurrentTextColor());
        picker.onProgressChanged(picker, 1500, true);
        assertEquals(Color.rgb(255, 220, 35), TextEditing.mainText.getCurrentTextColor());
        // With fromUser false the listener leaves the colour as it was.
        picker.onProgressChanged(picker, 100, false);
        assertEquals("progress set in code changes nothing", Color.rgb(255, 220, 35), TextEditing.mainText.getCurrentTextColor());
    }
}
