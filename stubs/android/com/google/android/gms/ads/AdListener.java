// Stand-in for Google Mobile Ads' AdListener: callbacks of an interstitial, all empty by default.
package com.google.android.gms.ads;

/** Receives an interstitial's events. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
