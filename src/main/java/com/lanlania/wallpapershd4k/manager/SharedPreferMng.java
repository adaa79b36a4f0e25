/*
 * Wraps one private SharedPreferences file, named by CommonVL.FOLDER_NAME, with typed get and set
 * pairs for strings, booleans and ints. getSharedPre lazily creates one shared instance. The
 * constructor is public too, so separate instances can exist, but all of them read and write the
 * same file.
 */
package com.lanlania.wallpapershd4k.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferMng {
    private static SharedPreferMng preferMngService;
    private SharedPreferences sharedPreferences;

    public SharedPreferMng(Context mContext) {
        sharedPreferences = mContext.getSharedPreferences(CommonVL.FOLDER_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot both create the instance. Only the context from the
     * first call is used; contexts passed in later calls are ignored.
     */
    public static synchronized SharedPreferMng getSharedPre(Context context) {
        if (preferMngService == null) {
            preferMngService = new SharedPreferMng(context);
        }
        return preferMngService;
    }

    public void setStringMngService(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread and returns whether the write
        // succeeded; that result is ignored here. The other setters follow the same pattern.
        editor.commit();
    }

    public String getStringMngService(String key, String value) {
        // Returns value when the key is absent.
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

    /**
     * getInt returns a primitive that is boxed here, so the result is never null.
     */
    public Integer getIntMngService(String key, int value) {
        return sharedPreferences.getInt(key, value);
    }

}
