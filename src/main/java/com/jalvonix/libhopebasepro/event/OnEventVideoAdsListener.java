package com.jalvonix.libhopebasepro.event;

public interface OnEventVideoAdsListener {

    void onVideoCompleted();

    void onVideoAdLoaded();

    void onErrorVideoAds();
}
