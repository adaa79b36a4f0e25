package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt): load callbacks.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
