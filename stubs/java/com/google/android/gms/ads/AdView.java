package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): a banner from the layout that
 * shows a blank ad once loaded.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        if (!MobileAds.failLoads) {
            setBackgroundColor(Color.LTGRAY);
        }
    }
}
