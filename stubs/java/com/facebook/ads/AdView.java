package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt): a banner that loads a
 * blank ad on the main thread. A test may set failLoads so that every load (banners and
 * interstitials) answers with an error.
 */
public class AdView extends View implements Ad {

    public static boolean failLoads;

    private AdListener adListener;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    static void answer(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (failLoads) {
                    listener.onError(ad, new AdError("No fill"));
                } else {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    @Override
    public void loadAd() {
        if (!failLoads) {
            setBackgroundColor(Color.LTGRAY);
            setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        }
        answer(this, adListener);
    }

    @Override
    public void destroy() {
        adListener = null;
        setBackgroundColor(Color.TRANSPARENT);
        setMinimumHeight(0);
    }
}
