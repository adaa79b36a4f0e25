/*
 * A started, unbound service that holds a ScreenReceiver registration for screen on and off from
 * onCreate to onDestroy. START_STICKY asks the system to recreate the service after it is killed,
 * which brings the registration back with it. On such a restart the intent given to onStartCommand
 * is null, and the code checks for that before reading INT_QA.
 */
package com.jalvonix.libhopebasepro.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.jalvonix.libhopebasepro.broadcast.ScreenReceiver;
import com.jalvonix.libhopebasepro.manager.DataCM;
import com.jalvonix.libhopebasepro.manager.UtilLogAds;

/**
 * Keeps ScreenReceiver registered while it runs: screen on and off reach only receivers
 * registered at run time.
 */
public class ServiceControlZ extends Service {

    public static final String TAG = ServiceControlZ.class.getSimpleName();

    private ScreenReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenReceiver();
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            UtilLogAds.log_i(TAG, "INT_QA: " + intent.getIntExtra(DataCM.INT_QA, 0));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregisters the same instance that onCreate registered; without this pairing the system
        // reports a leaked receiver.
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
