// Stand-in for Google Mobile Ads (not served; ad services are not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /**
     * Width is ignored in this stub.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
