/*
 * Runs the library's set-up for a host activity and puts ads on its screens. The set-up step
 * initializes AdMob, calls ControlApiMng's checkUpdateApp, fetches DataCM.ADS_APP_API with
 * parseReadStrinnHtml, starts ServiceControlZ and sends the alarm request. The interstitial
 * count-down reads its number from SharedPreAdsMng and writes it back on every call, so all
 * callers share one count. The banner step only fills an AdView that already sits in the caller's
 * layout.
 */
package com.jalvonix.libhopebasepro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalvonix.libhopebasepro.asyntask.parseReadStrinnHtml;
import com.jalvonix.libhopebasepro.manager.CommonVLAds;
import com.jalvonix.libhopebasepro.manager.ControlApiMng;
import com.jalvonix.libhopebasepro.manager.DataCM;
import com.jalvonix.libhopebasepro.manager.SharedPreAdsMng;
import com.jalvonix.libhopebasepro.manager.Util;
import com.jalvonix.libhopebasepro.manager.UtilIntent;
import com.jalvonix.libhopebasepro.manager.UtilLogAds;
import com.jalvonix.libhopebasepro.service.ServiceControlZ;
import com.jalvonix.libhopebasepro.suggest.EnIsNoti;

/**
 * Where the app hands over to the library: start-up, the interstitial count-down and the AdMob
 * banner.
 */
public class RunAds {

    public static final String TAG = RunAds.class.getSimpleName();

    public static void RunAdsMode(Activity activity) {
        MobileAds.initialize(activity, CommonVLAds.ID_ADMOB_APP);
        ControlApiMng.getControlApi().checkUpdateApp(activity);
        // The config fetch is skipped when there is no network, but the service and the alarm
        // below are set up either way.
        if (Util.networkconection(activity)) {
            new parseReadStrinnHtml(activity, EnIsNoti.IS_NOTI_ALL).execute(DataCM.ADS_APP_API);
        }
        activity.startService(new Intent(activity, ServiceControlZ.class));
        UtilIntent.setAlarm(activity, 0);
    }

    /**
     * Each call counts down; at MIN_RD a Facebook interstitial shows and a new count between
     * RAMDOM_ADS and RAMDOM_ADS_MAX is kept.
     */
    public static void startADSMode(Activity activity) {
        int countAds = SharedPreAdsMng.getSharedPre(activity).getRadomAds();
        // Example: if the stored count is MIN_RD + 3, the next three calls only lower it to MIN_RD
        // + 2, + 1 and then MIN_RD. The fourth call fails this test, resets the count and loads an
        // ad.
        if (countAds > DataCM.MIN_RD) {
            SharedPreAdsMng.getSharedPre(activity).setRadomAds(countAds - 1);
            return;
        }
        // The new count is stored before the ad loads, so a failed load still restarts the
        // count-down. Util.getRandom takes max first, then min.
        SharedPreAdsMng.getSharedPre(activity).setRadomAds(Util.getRandom(DataCM.RAMDOM_ADS_MAX, DataCM.RAMDOM_ADS));
        final InterstitialAd interstitialAd = new InterstitialAd(activity, CommonVLAds.ID_FACEBOOK_INTERSTITIAL);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The ad is destroyed on both dismiss and error, which releases it once its single
                // show or failure is over.
                interstitialAd.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                UtilLogAds.log_e(TAG, "interstitial: " + adError.getErrorMessage());
                interstitialAd.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd();
    }

    public static void bannerAdmob(Activity activity, int adViewId) {
        AdView adView = (AdView) activity.findViewById(adViewId);
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
