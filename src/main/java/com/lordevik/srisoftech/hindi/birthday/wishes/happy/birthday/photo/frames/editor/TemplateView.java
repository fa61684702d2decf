/*
 * A plain TextView used as a native ad view: setStyles paints its background from the style, and
 * setNativeAd shows only the ad's headline as its text.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a native ad's headline on the background its NativeTemplateStyle gives.
 */
@SuppressLint("AppCompatCustomView")
public class TemplateView extends TextView {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        // A style built without a colour yields null here, which clears the background.
        setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        setText(nativeAd.getHeadline());
    }
}
