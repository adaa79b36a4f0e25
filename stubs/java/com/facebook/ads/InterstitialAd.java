package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt): a blank interstitial that
 * is dismissed as soon as it is shown.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        AdView.answer(this, adListener);
    }

    public boolean show() {
        if (adListener != null) {
            adListener.onInterstitialDismissed(this);
        }
        return true;
    }

    @Override
    public void destroy() {
        adListener = null;
    }
}
