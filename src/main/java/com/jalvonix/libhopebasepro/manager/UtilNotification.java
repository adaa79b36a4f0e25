/*
 * Picks one app to promote and posts it as a notification. The candidate list is stored as JSON in
 * SharedPreAdsMng and parsed with Gson. The first entry whose package is neither installed nor in
 * SDF_CLICK_APPS is chosen, and at most one notification is posted per call. SDF_CLICK_APPS is the
 * same record that MethorAdsApps.addClickNotiAds appends to. A tap hands the chosen
 * ObjectAdsNotiData to AlarmBroadCast as an extra.
 */
package com.jalvonix.libhopebasepro.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvonix.libhopebasepro.broadcast.AlarmBroadCast;
import com.jalvonix.libhopebasepro.manager.DataCM.KeyIntent;
import com.jalvonix.libhopebasepro.manager.DataCM.KeySharePre;
import com.jalvonix.libhopebasepro.object.ObjectAdsNotiData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Promotion notifications: one app of the stored SDF_NOTI_ADS_APP list that is neither installed
 * nor clicked before; tapping it sends ACTION_PACKETNAME to AlarmBroadCast.
 */
public class UtilNotification {

    public static final String TAG = UtilNotification.class.getSimpleName();
    /**
     * This value is both the PendingIntent request code and the notification id, so each new
     * promotion replaces the last one instead of stacking.
     */
    public static final int ID_NOTI_ADS = 109;

    private Context context;

    public UtilNotification(Context context) {
        // isInstalled and showNotification use this stored context, while showNotiadsApps reads
        // the preferences through its own argument.
        this.context = context;
    }

    public void showNotiadsApps(Context context) {
        String data = SharedPreAdsMng.getSharedPre(context).getStringMngService(KeySharePre.SDF_NOTI_ADS_APP, DataCM.NULL);
        // An empty stored string ends the call before Gson has to parse anything.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        ArrayList<ObjectAdsNotiData> arrNoti = new Gson().fromJson(data, new TypeToken<ArrayList<ObjectAdsNotiData>>() {
        }.getType());
        // Splitting an empty record gives one empty string, which matches no package, so nothing
        // is filtered before the first click.
        List<String> clickApps = Arrays.asList(SharedPreAdsMng.getSharedPre(context)
                .getStringMngService(KeySharePre.SDF_CLICK_APPS, "").split(DataCM.COMMA));
        // List order is priority: the loop returns on the first eligible app, so later entries
        // show only once the earlier ones are installed or clicked.
        for (ObjectAdsNotiData notiData : arrNoti) {
            if (!isInstalled(notiData.getPackageAds()) && !clickApps.contains(notiData.getPackageAds())) {
                showNotification(notiData);
                return;
            }
        }
        UtilLogAds.log_i(TAG, "no app to show");
    }

    private boolean isInstalled(String packageName) {
        try {
            // Presence is judged only by whether this lookup throws NameNotFoundException; the
            // returned info is not used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showNotification(ObjectAdsNotiData notiData) {
        Intent intent = new Intent(context, AlarmBroadCast.class);
        intent.setAction(KeyIntent.ACTION_PACKETNAME);
        intent.putExtra(KeyIntent.KEY_PACKETNAME, notiData);
        // The whole ObjectAdsNotiData travels as an extra, which is why that class is
        // Serializable. The 0 marks taps that come from this notification.
        intent.putExtra(KeyIntent.KEY_CHECK_SHOW_NOTI_APPS, 0);
        // The same request code and action match any earlier PendingIntent, so FLAG_UPDATE_CURRENT
        // puts this app's extras in place of the older ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ID_NOTI_ADS, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(notiData.getNameAds())
                .setContentText("Free on Google Play")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(ID_NOTI_ADS, notification);
    }
}
