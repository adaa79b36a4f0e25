package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): rewarded video callbacks.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
