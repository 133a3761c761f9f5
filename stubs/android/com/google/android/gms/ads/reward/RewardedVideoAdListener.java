// Stand-in for Google Mobile Ads' RewardedVideoAdListener: callbacks of a rewarded video ad.
package com.google.android.gms.ads.reward;

/** Receives a rewarded video ad's events. */
public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdClosed();
}
