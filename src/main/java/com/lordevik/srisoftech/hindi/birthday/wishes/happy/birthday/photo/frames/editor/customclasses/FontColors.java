/*
 * Static choice lists read by position, so the indexes the adapters report must line up with these
 * arrays.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.customclasses;

/**
 * Choices offered by TextEditing: font files under assets/fonts/ and colours in the form
 * Color.parseColor accepts.
 */
public class FontColors {
    public static String[] fontNames = {"NotoMono-Regular.ttf", "DejaVuSerif-Italic.ttf", "DejaVuSerifCondensed-Bold.ttf"};
    /**
     * Each value is # followed by six hex digits; for example, index 2 is #F44336.
     */
    public static String[] colorValues = {"#000000", "#FFFFFF", "#F44336", "#E91E63", "#9C27B0",
            "#3F51B5", "#03A9F4", "#4CAF50", "#FFEB3B", "#FF9800"};
}
