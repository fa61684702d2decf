package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.resources;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;

/**
 * Attribute sets read by the custom views.
 */
public class Styleable {
    /**
     * Index 0 is the font name.
     */
    public static final int[] CustomTextView = R.styleable.CustomTextView;
}
