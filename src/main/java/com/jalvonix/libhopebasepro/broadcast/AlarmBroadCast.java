package com.jalvonix.libhopebasepro.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalvonix.libhopebasepro.manager.AlarmHelper;
import com.jalvonix.libhopebasepro.manager.DataCM;
import com.jalvonix.libhopebasepro.manager.DataCM.KeyIntent;
import com.jalvonix.libhopebasepro.manager.DataCM.KeySharePre;
import com.jalvonix.libhopebasepro.manager.SharedPreAdsMng;
import com.jalvonix.libhopebasepro.manager.Util;
import com.jalvonix.libhopebasepro.manager.UtilIntent;
import com.jalvonix.libhopebasepro.manager.UtilLogAds;
import com.jalvonix.libhopebasepro.manager.UtilNotification;
import com.jalvonix.libhopebasepro.object.ObjectAdsNotiData;
import com.jalvonix.libhopebasepro.utilAdsApps.MethorAdsApps;

public class AlarmBroadCast extends BroadcastReceiver {

    public static final String TAG = AlarmBroadCast.class.getSimpleName();

    private UtilNotification mNotification;
    private MethorAdsApps methorAdsApps;


    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {


            switch (intent.getAction()) {

                case KeyIntent.ACTION_PACKETNAME:
                    ObjectAdsNotiData adsNotiData = (ObjectAdsNotiData) intent.getSerializableExtra(KeyIntent.KEY_PACKETNAME);
                    int isShowNoti = intent.getIntExtra(KeyIntent.KEY_CHECK_SHOW_NOTI_APPS, -1);
                    if (adsNotiData != null) {

                        // onclick go google
                        Util.ShowAppsStore(context, adsNotiData.getPackageAds());


                        if (methorAdsApps == null) {
                            methorAdsApps = new MethorAdsApps(context);
                        }
                        // add ads log click
                        UtilLogAds.log_e(TAG, "=====OnClick Noti=====\n" + adsNotiData + "\n" + isShowNoti);
                        if (Util.networkconection(context)) {
                            methorAdsApps.addClickNotiAds(adsNotiData, isShowNoti);
                        }

                    }

                    break;
                case KeyIntent.ACTION_STEUP_ALARM:

                    int isSAlarm = intent.getIntExtra(KeyIntent.KEY_STEUP_ALARM, -1);
                    UtilLogAds.log_e(TAG, "ACTION_STEUP_ALARM:  - isSAlarm: " + isSAlarm);

                    switch (isSAlarm) {
                        case 0:
                            // schedule by hour
                            setAlarmCurrent(context);

                            break;

                        case 1:
                            // schedule within the next minutes
                            setAlarmMinute(context);


                            break;

                    }
                    break;


                case KeyIntent.ACTION_REMOVE_ALARM:
                    // remove alarm id specifed when calling create
                    AlarmHelper.getInstance(context).unschedulePendingIntent();

                    break;

                case KeyIntent.ACTION_GO_NOTIFICATION:
                    UtilLogAds.log_e(TAG, "ACTION_GO_NOTIFICATION");
                    mNotification = new UtilNotification(context);
                    mNotification.showNotiadsApps(context);


                    break;

                case KeyIntent.ACTION_FOR_IS_TIME:
                    forIsTime(context);
                    String dataAds = SharedPreAdsMng.getSharedPre(context).getStringMngService(KeySharePre.SDF_NOTI_ADS_APP, DataCM.NULL);
                    if (!TextUtils.isEmpty(dataAds)) {


                        int numberNoti = SharedPreAdsMng.getSharedPre(context).getIntMngService(KeySharePre.SDF_IS_NOTI_NUMBER, 0);
                        UtilLogAds.log_e(TAG, "numberNoti: " + numberNoti);

                        if (numberNoti <= 0) {
                            if (Util.networkconection(context)) {
                                mNotification = new UtilNotification(context);
                                mNotification.showNotiadsApps(context);

                                numberNoti = Util.getRandom(10,5);

                                // gan lai so moi
                                SharedPreAdsMng.getSharedPre(context).setIntMngService(KeySharePre.SDF_IS_NOTI_NUMBER, numberNoti);


                            }
                        } else {
                            numberNoti = numberNoti - 1;
                            SharedPreAdsMng.getSharedPre(context).setIntMngService(KeySharePre.SDF_IS_NOTI_NUMBER, numberNoti);

                        }


                    }

                    break;
            }
        }
    }

    // check timer sau 2 tieng
    private void setAlarmCurrent(Context context) {

        int isTimeHourNow = Integer.parseInt(Util.getCurrentTime(DataCM.TIME_HOUR));

        int currentTime = isTimeHourNow  ;
        if (currentTime == 23) {
            currentTime = Util.getRandom(5, 3);
        } else {

            int inTime = currentTime + 2;
            UtilLogAds.log_e(TAG, "inTime: " + inTime);
            if (inTime < 23) {

                currentTime = Util.getRandom(inTime, currentTime + 1);

            } else if (inTime >= 23) {
                currentTime = 23;
            }

        }

        int minuteTime = Util.getRandom(5, 1);

        if (isTimeHourNow != 23 ){
            UtilLogAds.log_e(TAG, "setAlarmCurrent - TIME: " + currentTime + ":" + minuteTime);

            SharedPreAdsMng.getSharedPre(context).setIntMngService(KeySharePre.SDF_IS_HOUR_ALARM, currentTime);

            AlarmHelper.getInstance(context).schedulePendingIntent(currentTime, minuteTime);

        }


    }

    // check timer mo theo phut
    private void setAlarmMinute(Context context) {

        int currentTime = Integer.parseInt(Util.getCurrentTime(DataCM.TIME_HOUR));

        int minuteTime = Integer.parseInt(Util.getCurrentTime(DataCM.TIME_MINUTE));

        int inMinute = minuteTime + 10;

        int inCurrent = currentTime + 1;

        if (inMinute > 59) {


            if (inCurrent > 23) {
                currentTime = 0;
            } else if (inCurrent < 23) {
                currentTime = currentTime + 1;

            } else {
                currentTime = 23;
            }


            minuteTime = Util.getRandom(10, 1);
        } else {
            minuteTime = Util.getRandom(inMinute, minuteTime);
        }
        UtilLogAds.log_e(TAG, "setAlarmMinute - TIME: " + currentTime + ":" + minuteTime);
        SharedPreAdsMng.getSharedPre(context).setIntMngService(KeySharePre.SDF_IS_HOUR_ALARM, currentTime);

        AlarmHelper.getInstance(context).schedulePendingIntent(currentTime, minuteTime);


    }

    private void forIsTime(Context context) {


        int pastTime = SharedPreAdsMng.getSharedPre(context).getIntMngService(KeySharePre.SDF_IS_HOUR_ALARM, -1);
        int presentTime = Integer.parseInt(Util.getCurrentTime(DataCM.TIME_HOUR));

        String dataAds = SharedPreAdsMng.getSharedPre(context).getStringMngService(KeySharePre.SDF_NOTI_ADS_APP, DataCM.NULL);
        UtilLogAds.log_i(TAG, "forIsTime");
        if (pastTime == -1 || presentTime != 23) {

            if (presentTime > 3) {
                // chay alarm
                boolean isStartAlarm = AlarmHelper.getInstance(context).isAlarmScheduled();
                if (!isStartAlarm && !TextUtils.isEmpty(dataAds)) {
                    UtilIntent.setAlarm(context, 0);
                    UtilLogAds.log_i(TAG, "ACTION_FOR_IS_TIME");
                } else if (isStartAlarm && TextUtils.isEmpty(dataAds)) {
                    // khong co ads ko cho alarm
                    AlarmHelper.getInstance(context).unschedulePendingIntent();

                }
            }
        }


    }

}
