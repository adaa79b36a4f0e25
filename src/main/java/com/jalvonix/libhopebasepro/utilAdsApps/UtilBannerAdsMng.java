/*
 * Creates a Facebook 50-dp banner inside a container view of the given activity and loads it,
 * reporting load errors to the caller's listener. The shared instance keeps only the most recent
 * AdView, so destroyBannerFaceBook reaches the last banner created and no earlier one.
 */
package com.jalvonix.libhopebasepro.utilAdsApps;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.jalvonix.libhopebasepro.manager.CommonVLAds;
import com.jalvonix.libhopebasepro.manager.UtilLogAds;

/**
 * The Facebook banner of a screen; when it fails, the listener lets the screen show another.
 */
public class UtilBannerAdsMng {

    public static final String TAG = UtilBannerAdsMng.class.getSimpleName();

    private static UtilBannerAdsMng bannerAdsMng;
    private AdView adView;

    public interface onFBAdViewListener {
        void onErrorAdViewListener();
    }

    public static synchronized UtilBannerAdsMng getBanner(Context context) {
        if (bannerAdsMng == null) {
            bannerAdsMng = new UtilBannerAdsMng();
        }
        return bannerAdsMng;
    }

    public void loadFBAdView(Activity activity, int containerId, final onFBAdViewListener listener) {
        adView = new AdView(activity, CommonVLAds.ID_FACEBOOK_BANNER, AdSize.BANNER_HEIGHT_50);
        ((ViewGroup) activity.findViewById(containerId)).addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                UtilLogAds.log_e(TAG, "banner: " + adError.getErrorMessage());
                // The listener is called with no null check, so callers must pass one.
                listener.onErrorAdViewListener();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                UtilLogAds.log_i(TAG, "banner loaded");
            }
        });
        adView.loadAd();
    }

    public void destroyBannerFaceBook() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
