package com.jalvonix.libhopebasepro.object;

/**
 * One promoted app of the ads config: for which device apps (packageDevice), what it promotes and
 * its notification style (0 or 1).
 */
public class ObjectAppAds {
    private String packageDevice;
    private String packageAds;
    private String nameAds;
    private String urlIng;
    private int styleNoti;

    public ObjectAppAds(String packageDevice, String packageAds, String nameAds, String urlIng, int styleNoti) {
        this.packageDevice = packageDevice;
        this.packageAds = packageAds;
        this.nameAds = nameAds;
        this.urlIng = urlIng;
        this.styleNoti = styleNoti;
    }

    public String getPackageDevice() {
        return packageDevice;
    }

    public String getPackageAds() {
        return packageAds;
    }

    public String getNameAds() {
        return nameAds;
    }

    public String getUrlIng() {
        return urlIng;
    }

    public int getStyleNoti() {
        return styleNoti;
    }
}
