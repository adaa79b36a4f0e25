package com.jalvonix.libhopebasepro.event;

public interface StatusAds {

    void onAdmobFailedVideo();

    void onAdmobFailedInstall();

    void onFaceBookFailedVideo();

    void onFaceBookFailedInstall();
}
