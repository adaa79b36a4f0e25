/*
 * Sends the library's error and info logs through android.util.Log from one place.
 */
package com.jalvonix.libhopebasepro.manager;

import android.util.Log;

public class UtilLogAds {

    public static void log_e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log_i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
