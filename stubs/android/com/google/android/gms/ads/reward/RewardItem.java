// Stand-in for Google Mobile Ads' RewardItem: the (empty) reward a rewarded ad grants.
package com.google.android.gms.ads.reward;

/** The reward granted by a rewarded video ad. */
public interface RewardItem {
}
