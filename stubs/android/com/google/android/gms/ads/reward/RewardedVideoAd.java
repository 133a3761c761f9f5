// Stand-in for Google Mobile Ads' RewardedVideoAd: loads instantly (on the main looper), rewards on show.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * A rewarded video ad. loadAd posts a "loaded" step on the main looper that sets isLoaded and calls
 * onRewardedVideoAdLoaded; show(), when loaded, clears isLoaded, then calls onRewarded and
 * onRewardedVideoAdClosed.
 */
public class RewardedVideoAd {

    private static final RewardItem REWARD = new RewardItem() {
    };

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onRewarded(REWARD);
            listener.onRewardedVideoAdClosed();
        }
    }
}
