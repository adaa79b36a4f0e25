package com.jalvonix.libhopebasepro.manager;

public class CommonVLAds {

    // admob
    public static final String ID_ADMOB_APP = "YOUR_ADMOB_APP_ID";

    // facebook
    public static final String ID_FACEBOOK_BANNER = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

    public static final String ID_FACEBOOK_INTERSTITIAL = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

    public static final String ID_FACEBOOK_VIDEO = "YOUR_FACEBOOK_VIDEO_PLACEMENT_ID";


    // startapp
    public static final String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";

    public static final String ADMOB_VIDEO = "YOUR_ADMOB_VIDEO_UNIT_ID";

    public static final String ADMOB_INSTALL = "YOUR_ADMOB_INSTALL_UNIT_ID";

}
