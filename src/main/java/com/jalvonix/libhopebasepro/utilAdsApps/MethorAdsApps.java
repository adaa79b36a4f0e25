/*
 * Keeps the click record that UtilNotification filters promotions by, as one string joined by
 * DataCM.COMMA under SDF_CLICK_APPS in SharedPreAdsMng. Each call reads the record, appends the
 * package if it is new and writes it back.
 */
package com.jalvonix.libhopebasepro.utilAdsApps;

import android.content.Context;
import android.text.TextUtils;

import com.jalvonix.libhopebasepro.manager.DataCM;
import com.jalvonix.libhopebasepro.manager.DataCM.KeySharePre;
import com.jalvonix.libhopebasepro.manager.SharedPreAdsMng;
import com.jalvonix.libhopebasepro.manager.UtilLogAds;
import com.jalvonix.libhopebasepro.object.ObjectAdsNotiData;

import java.util.Arrays;

/**
 * Records the promoted apps that were tapped, so that they are not promoted again.
 */
public class MethorAdsApps {

    public static final String TAG = MethorAdsApps.class.getSimpleName();

    private Context context;

    public MethorAdsApps(Context context) {
        this.context = context;
    }

    /**
     * Adds the app's package to the comma-separated SDF_CLICK_APPS, once.
     */
    public void addClickNotiAds(ObjectAdsNotiData notiData, int isShowNoti) {
        String clickApps = SharedPreAdsMng.getSharedPre(context).getStringMngService(KeySharePre.SDF_CLICK_APPS, "");
        String packageAds = notiData.getPackageAds();
        // Example: with a.b stored, adding c.d stores a.b and c.d joined by DataCM.COMMA, while
        // adding a.b again writes the same string back. Items are matched whole, so a package that
        // is only part of another is not taken as present.
        if (TextUtils.isEmpty(clickApps)) {
            clickApps = packageAds;
        } else if (!Arrays.asList(clickApps.split(DataCM.COMMA)).contains(packageAds)) {
            clickApps = clickApps + DataCM.COMMA + packageAds;
        }
        UtilLogAds.log_i(TAG, "click apps (" + isShowNoti + "): " + clickApps);
        SharedPreAdsMng.getSharedPre(context).setStringMngService(KeySharePre.SDF_CLICK_APPS, clickApps);
    }
}
