package com.jalvonix.libhopebasepro.manager;

import android.os.Environment;

import java.io.File;

public class DataCM {

    public static final String NULL = null;
    public static final String NULL_SPACE = "";
    public static final String ADS_MODE = "ADS_MODE";
    public static final String KEY_RAMDOM_ADS = "KEY_RAMDOM_ADS";
    public static final int MIN_RD = 0;
    public static final int RAMDOM_ADS = 5;
    public static final int RAMDOM_ADS_MAX = 10;

    public static final int ADS_FACEBOOK_VIDEO = 0;
    public static final int ADS_ADMOB_VIDEO = 1;
    public static final int ADS_FACEBOOK_INTERS = 2;
    public static final int ADS_ADMOB_INTERS = 3;

    public static final String MAKER_DEVELOPER = "https://play.google.com/store/apps/developer?id=";

    public static final String APK_UPTATE_API = "https://docs.example/document/apk-update/export?format=txt";

    public static final String ADS_BANNER_API = "https://docs.example/document/ads-banner/export?format=txt";

    public static final String ADS_APP_API = "https://docs.example/document/ads-app/export?format=txt";

    public static final String URL_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";

    public static final String HTTP = "http:";


    public static final String CLEAN_ADS = "CLEAN_ADS";


    public static final File FILE_STORGE = Environment.getExternalStorageDirectory();


    public static final String FILE_LOGER = "LOGER_DATA.txt";

    public static final int TIME_DELAYED_ADS = 1000;
    public static final int TIME_DELAYED_ADS_SECOND = 3000;
    public static final int TIME_DELAYED_ADS_FIRST = 9000;

    public static final String ID_ADMOB_VIDEO = "ID_ADMOB_VIDEO";

    public static final String TIME_HOUR = "HH";
    public static final String TIME_MINUTE = "mm";


    public final static String INT_QA = "INT_QA";

    public static final int BANNER_WEB = 0;

    public static final int BANNER_APP = 1;


    public static final int BANNER_ACCOUNT_APP = 2;


    public static final int REQUEST_CODE_ALARM = 108;


    public static String[] arrPacketName = {"com.instagram.android", "com.facebook.orca", "com.google.android.youtube",
            "com.google.android.gm", "com.android.chrome",
            "com.google.android.apps.maps", "com.google.android.keep",
            "com.facebook.katana", "com.android.vending",
            "com.skype.raider", "com.samsung.android.incallui",
            "com.google.android.apps.youtube.kids",
            "com.facebook.mlite", "com.facebook.lite",
            "com.facebook.Mentions"};

    public static final String COMMA = ",";
    public static final String SPACE = " ";

    public class KeySharePre {

        public static final String SDF_BANNER_PRIORITIZE = "SDF_BANNER_PRIORITIZE";

        // so banner url web
        public static final String SDF_BANNER = "SDF_BANNER";

        public static final String SDF_CLICK_APPS = "SDF_CLICK_APPS";

        public static final String SDF_IS_ALARM = "SDF_IS_ALARM";

        public static final String SDF_IS_HOUR_ALARM = "SDF_IS_HOUR_ALARM";
        public static final String SDF_NOTI_ADS_APP = "SDF_NOTI_ADS_APP";

        public static final String SDF_NOTI_ADS_APP_ACTIVITY = "SDF_NOTI_ADS_APP_ACTIVITY";
        public static final String SDF_ADS_STYLE = "SDF_ADS_STYLE";

        // so number show lan show noti
        public final static String SDF_IS_NOTI_NUMBER = "SDF_IS_NOTI_NUMBER";

        // chua obj cho activity

        public static final String SDF_OBJECT_APPS_NOTI = "SDF_OBJECT_APPS_NOTI";

        public static final String SDF_CLICK_BANNER = "SDF_CLICK_BANNER";

        public static final String SDF_REWARD = "SDF_REWARD";
    }

    public class KeyIntent {

        public static final String ACTION_PACKETNAME = "ACTION_PACKETNAME";

        public static final String KEY_PACKETNAME = "KEY_PACKETNAME";


        public static final String KEY_CHECK_SHOW_NOTI_APPS = "KEY_CHECK_SHOW_NOTI_APPS";

        public static final String ACTION_GO_NOTIFICATION = "ACTION_GO_NOTIFICATION";

        public static final String ACTION_STEUP_ALARM = "ACTION_STEUP_ALARM";

        public static final String KEY_STEUP_ALARM = "KEY_STEUP_ALARM";

        public static final String ACTION_FOR_IS_TIME = "ACTION_FOR_IS_TIME";

        // huy alam
        public static final String ACTION_REMOVE_ALARM = "ACTION_REMOVE_ALARM";

        public static final String PUT_UPDATE_APK = "PUT_UPDATE_APK";
    }

    public static final int RewardedVideoAd = 2;
}
