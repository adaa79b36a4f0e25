/*
 * Sends this package's error logs through android.util.Log from one place.
 */
package com.telsavel.dialograte.methor;

import android.util.Log;

public class UtilLogApps {

    public static void log_e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
