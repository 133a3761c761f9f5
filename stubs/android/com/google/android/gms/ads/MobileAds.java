// Stand-in for Google Mobile Ads' MobileAds entry point: no SDK, no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Entry point of the ad service. */
public final class MobileAds {

    private MobileAds() {
    }

    /** Nothing to set up. */
    public static void initialize(Context context, String applicationId) {
    }

    /** A new rewarded video ad. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
