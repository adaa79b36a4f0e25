/*
 * Stateless helpers for store links, connectivity, the version code, running-service checks,
 * random numbers and time stamps. Each helper works only from its arguments and keeps nothing
 * between calls.
 */
package com.jalvonix.libhopebasepro.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Util {

    public static final String TAG = Util.class.getSimpleName();

    /**
     * Opens the store page of packageName; works from any context, an activity or not.
     */
    public static void ShowAppsStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DataCM.URL_GOOGLE_PLAY + packageName));
        // NEW_TASK is what lets a non-activity context, such as a service or receiver, start an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean networkconection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts, even one that is still connecting; reachability is not
        // tested.
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * The installed version code of this app, or -1 when it can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            UtilLogAds.log_e(TAG, "getVersionCode: " + e);
            return -1;
        }
    }

    /**
     * A random number from min to max, both included.
     */
    public static int getRandom(int max, int min) {
        // Both bounds are included. Example: getRandom(10, 5) calls nextInt(6), which gives 0 to
        // 5; adding 5 gives 5 to 10. The call requires max >= min, otherwise the bound is zero or
        // negative and nextInt throws.
        return new Random().nextInt(max - min + 1) + min;
    }

    public static String getCurrentTime(String pattern) {
        // Locale.US keeps digits and names the same whatever the device's locale is.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Services are matched by full class name. On newer Android versions the system lists only
        // the caller's own services, which is still enough to check one of this app's.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
