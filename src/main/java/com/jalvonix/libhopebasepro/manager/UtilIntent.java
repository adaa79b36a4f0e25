/*
 * Scheduling goes through an explicit broadcast to AlarmBroadCast, so that receiver does the
 * actual alarm set-up, not the caller.
 */
package com.jalvonix.libhopebasepro.manager;

import android.content.Context;
import android.content.Intent;

import com.jalvonix.libhopebasepro.broadcast.AlarmBroadCast;

public class UtilIntent {

    /**
     * Asks AlarmBroadCast to schedule the promotion alarm: 0 by hour, 1 within minutes.
     */
    public static void setAlarm(Context context, int isAlarm) {
        Intent intent = new Intent(context, AlarmBroadCast.class);
        intent.setAction(DataCM.KeyIntent.ACTION_STEUP_ALARM);
        intent.putExtra(DataCM.KeyIntent.KEY_STEUP_ALARM, isAlarm);
        context.sendBroadcast(intent);
    }
}
