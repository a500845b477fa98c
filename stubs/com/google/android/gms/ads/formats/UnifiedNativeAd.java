package com.google.android.gms.ads.formats;

/** Stand-in for the ad service's SDK (not rebuilt here): a loaded native ad, which never comes. */
public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
