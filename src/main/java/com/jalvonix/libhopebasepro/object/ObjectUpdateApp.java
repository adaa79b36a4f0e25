package com.jalvonix.libhopebasepro.object;

import java.io.Serializable;

/**
 * One entry of the update list: an app, its newest version code and an optional direct apk url.
 */
public class ObjectUpdateApp implements Serializable {
    private String packageName;
    private int versionCode;
    private String urlApk;

    public ObjectUpdateApp(String packageName, int versionCode, String urlApk) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.urlApk = urlApk;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrlApk() {
        return urlApk;
    }
}
