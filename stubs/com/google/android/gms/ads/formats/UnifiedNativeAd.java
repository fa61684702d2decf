// Stand-in for Google Mobile Ads (not served; ad services are not rebuilt): a native ad whose
// headline names the ad unit it came from.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        // Made-up headline; the SDK returns the served ad's.
        return "Test ad: " + adUnitId;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
