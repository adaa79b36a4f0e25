package com.jalvonix.libhopebasepro.object;

import java.util.ArrayList;

/**
 * The ads config: a clean instruction, the per-app entries and one entry for every other app.
 */
public class ObjectAdsNoti {
    private String cleanData;
    private ArrayList<ObjectAppAds> arrAdsAppOne;
    private ObjectAppAds objectAdsAppFull;

    public ObjectAdsNoti(String cleanData, ArrayList<ObjectAppAds> arrAdsAppOne, ObjectAppAds objectAdsAppFull) {
        this.cleanData = cleanData;
        this.arrAdsAppOne = arrAdsAppOne;
        this.objectAdsAppFull = objectAdsAppFull;
    }

    public String getCleanData() {
        return cleanData;
    }

    public ArrayList<ObjectAppAds> getArrAdsAppOne() {
        return arrAdsAppOne;
    }

    public ObjectAppAds getObjectAdsAppFull() {
        return objectAdsAppFull;
    }
}
