package com.google.android.gms.ads;

/** Stand-in for the ad service's SDK (not rebuilt here): told when an ad fails to load. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
