package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the TastyToast library (not served by a registry): a plain Toast with the message;
 * the style number only picks the styled look in the real library.
 */
public class TastyToast {

    public static Toast makeText(Context context, String msg, int length, int type) {
        return Toast.makeText(context, msg, length);
    }
}
