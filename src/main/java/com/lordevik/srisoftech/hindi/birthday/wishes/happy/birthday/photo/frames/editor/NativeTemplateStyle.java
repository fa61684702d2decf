/*
 * Carries the look a TemplateView applies, which is only a main background drawable. The Builder
 * fills one instance, and build hands back that same instance.
 */
package com.lordevik.srisoftech.hindi.birthday.wishes.happy.birthday.photo.frames.editor;

import android.graphics.drawable.ColorDrawable;

/**
 * How a TemplateView is styled; made with its Builder.
 */
public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        /**
         * Returns the object being filled, not a copy, so a later with-call on this Builder still
         * changes it.
         */
        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
