package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt): banner heights in dp.
 */
public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
