package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt): interstitial callbacks.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
