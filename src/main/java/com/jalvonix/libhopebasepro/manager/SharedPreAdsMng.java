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


    public void setStringMngService(String key, String valune) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, valune);
        editor.commit();
    }

    public String getStringMngService(String key, String valune) {
        return sharedPreferences.getString(key, valune);
    }

    public void setBooleanMngService(String key, boolean valune) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, valune);
        editor.commit();
    }

    public boolean getBooleanMngService(String key, boolean valune) {
        return sharedPreferences.getBoolean(key, valune);
    }

    public void setIntMngService(String key, int valune) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, valune);
        editor.commit();
    }

    public Integer getIntMngService(String key, int intMin) {
        return sharedPreferences.getInt(key, intMin);
    }

}
