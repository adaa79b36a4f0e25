package com.jalvonix.libhopebasepro.broadcast;

import static com.jalvonix.libhopebasepro.manager.DataCM.INT_QA;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvonix.libhopebasepro.manager.DataCM.KeyIntent;
import com.jalvonix.libhopebasepro.manager.Util;
import com.jalvonix.libhopebasepro.manager.UtilLogAds;
import com.jalvonix.libhopebasepro.service.ServiceControlZ;

public class ScreenReceiver extends BroadcastReceiver {

    public final static String TAG = ScreenReceiver.class.getSimpleName();

    public int screenOff;


    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null){

            switch (intent.getAction()){
                case Intent.ACTION_SCREEN_OFF:
                    screenOff = -1;

                    break;
                case Intent.ACTION_SCREEN_ON:
                    UtilLogAds.log_i(TAG,"ACTION_SCREEN_ON");
                    screenOff =1;
                    sendService(context);
                    sendDataAlarm(context);
                    break;
            }
        }



    }

    private void sendService(Context context) {

        if (Util.isMyServiceRunning(ServiceControlZ.class, context)){
            Intent i = new Intent(context, ServiceControlZ.class);
            i.putExtra(INT_QA,screenOff);
            context.startService(i);

        }


    }


    public static void sendDataAlarm(Context context) {
        //intent gửi sang broadcaste
        Intent mIntent = new Intent();
        mIntent.setAction(KeyIntent.ACTION_FOR_IS_TIME);
        context.sendBroadcast(mIntent);
    }
}
