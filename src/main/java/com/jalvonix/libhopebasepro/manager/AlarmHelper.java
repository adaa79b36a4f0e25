/*
 * Schedules, checks and cancels a single wake-up alarm that broadcasts ACTION_GO_NOTIFICATION to
 * AlarmBroadCast. All three operations rebuild the same PendingIntent, with the same receiver,
 * action and REQUEST_CODE_ALARM, and that is how they find each other's alarm. Changing any of
 * those parts in one place only would leave the alarm out of reach of the other two. The singleton
 * keeps the application context, so the static field holds no activity.
 */
package com.jalvonix.libhopebasepro.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jalvonix.libhopebasepro.broadcast.AlarmBroadCast;

import java.util.Calendar;

/**
 * The one promotion alarm: at the next given hour:minute it sends ACTION_GO_NOTIFICATION to
 * AlarmBroadCast.
 */
public class AlarmHelper {

    public static final String TAG = AlarmHelper.class.getSimpleName();

    private static AlarmHelper alarmHelper;
    private Context context;

    public AlarmHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AlarmHelper getInstance(Context context) {
        if (alarmHelper == null) {
            alarmHelper = new AlarmHelper(context);
        }
        return alarmHelper;
    }

    private PendingIntent getPendingIntent(int flags) {
        Intent intent = new Intent(context, AlarmBroadCast.class);
        intent.setAction(DataCM.KeyIntent.ACTION_GO_NOTIFICATION);
        return PendingIntent.getBroadcast(context, DataCM.REQUEST_CODE_ALARM, intent, flags);
    }

    public void schedulePendingIntent(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        // Example: at 14:30, asking for 9:00 gives a time already past, so the alarm moves to 9:00
        // tomorrow. Asking for 14:30 also rolls over, because an equal time counts as past.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        UtilLogAds.log_i(TAG, "schedule: " + calendar.getTime());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses the matching PendingIntent, so AlarmManager replaces the
        // earlier alarm instead of adding a second one.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                getPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public boolean isAlarmScheduled() {
        // FLAG_NO_CREATE returns null instead of creating an intent. The answer therefore says
        // whether the PendingIntent exists, not whether the alarm is still due to fire.
        return getPendingIntent(PendingIntent.FLAG_NO_CREATE) != null;
    }

    public void unschedulePendingIntent() {
        PendingIntent pendingIntent = getPendingIntent(PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            // Cancelling the PendingIntent as well as the alarm is what makes isAlarmScheduled
            // report false afterwards.
            pendingIntent.cancel();
        }
    }
}
