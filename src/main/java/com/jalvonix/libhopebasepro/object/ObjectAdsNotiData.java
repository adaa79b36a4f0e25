package com.jalvonix.libhopebasepro.object;

import java.io.Serializable;

/**
 * A stored promotion: the promoted app's package, its name and its image url.
 */
public class ObjectAdsNotiData implements Serializable {
    private String packageAds;
    private String nameAds;
    private String urlIng;

    public ObjectAdsNotiData(String packageAds, String nameAds, String urlIng) {
        this.packageAds = packageAds;
        this.nameAds = nameAds;
        this.urlIng = urlIng;
    }

    public String getPackageAds() {
        return packageAds;
    }

    public String getNameAds() {
        return nameAds;
    }
}
