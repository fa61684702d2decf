/*
 * A TextView whose XML-inflated instances read a fontName attribute from the CustomTextView
 * styleable and pass it to applyFont. Instances created in code with only a Context never call
 * applyFont and keep the default typeface.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.customclasses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor.R;

@SuppressLint("AppCompatCustomView")
public class CustomTextview extends TextView {


    public CustomTextview(Context context) {
        super(context);


    }

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both XML constructors share this read, so any theme default style still goes through the
        // same font step.
        readFontAttribute(context, attrs);
    }

    public CustomTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontAttribute(context, attrs);
    }

    /**
     * Reads the fontName attribute; the value may be null. The array is recycled
     * afterwards and must not be used again.
     */
    private void readFontAttribute(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        String fontName = styledAttributes.getString(R.styleable.CustomTextView_fontName);
        // The name is read into a String before recycle, so releasing the array afterwards does
        // not affect it.
        applyFont(context, fontName);
        styledAttributes.recycle();
    }

    // The font name is ignored; the serif typeface is always applied.
    public boolean applyFont(Context context, String fontname) {
        Typeface typeface;
        try {
            typeface = Typeface.SERIF;
        } catch (Exception e) {
            return false;
        }
        // applyFont returns true once the typeface is set; callers can rely on that result.
        setTypeface(typeface);
        return true;
    }
}
