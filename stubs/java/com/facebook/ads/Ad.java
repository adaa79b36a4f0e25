package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt): any ad.
 */
public interface Ad {
    void loadAd();

    void destroy();
}
