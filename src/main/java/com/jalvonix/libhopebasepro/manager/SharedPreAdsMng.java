package com.jalvonix.libhopebasepro.manager;

import static com.jalvonix.libhopebasepro.manager.DataCM.ADS_MODE;
import static com.jalvonix.libhopebasepro.manager.DataCM.KEY_RAMDOM_ADS;
import static com.jalvonix.libhopebasepro.manager.DataCM.MIN_RD;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreAdsMng {

    private  SharedPreferences sharedPreferences;

    private static SharedPreAdsMng preferMngService;

    public SharedPreAdsMng(Context mContext) {
        sharedPreferences = mContext.getSharedPreferences(ADS_MODE,
                Context.MODE_PRIVATE);
    }

    public synchronized static SharedPreAdsMng getSharedPre(Context context) {
        if (preferMngService == null) {
            preferMngService = new SharedPreAdsMng(context);
        }
        return preferMngService;
    }

    public void setRadomAds(int check) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_RAMDOM_ADS, check);
        editor.commit();
    }

    public int getRadomAds() {
        return sharedPreferences.getInt(
                KEY_RAMDOM_ADS, MIN_RD);
    }


    public void setStringMngService(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringMngService(String key, String value) {
        return sharedPreferences.getString(key, value);
    }

    public void setBooleanMngService(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBooleanMngService(String key, boolean value) {
        return sharedPreferences.getBoolean(key, value);
    }

    public void setIntMngService(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public Integer getIntMngService(String key, int intMin) {
        return sharedPreferences.getInt(key, intMin);
    }

}
