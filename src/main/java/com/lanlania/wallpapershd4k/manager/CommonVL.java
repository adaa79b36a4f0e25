/*
 * Shared constants: two document export URLs that return plain text, string keys, a folder name
 * that SharedPreferMng also uses as its preferences file name, and the path of the external
 * storage root.
 */
package com.lanlania.wallpapershd4k.manager;

import android.os.Environment;

import java.io.File;

public class CommonVL {
    public static final String URL_MENU = "https://docs.google.com/document/u/0/d/MENU_DOCUMENT_ID/export?format=txt";
    public static final String URL_HOME = "https://docs.google.com/document/u/0/d/HOME_DOCUMENT_ID/export?format=txt";
    public static final String PUT_IMG = "PUT_IMG";
    public static final String ERROR_LOAD_DATA = "ERROR_LOAD_DATA";
    public static final String FOLDER_NAME = "Deadpool2livewallpapersHD4k2018";
    public static final String SFP_SERVICE_LIVE = "SFP_SERVICE_LIVE";
    public static final String IMG_WALLPAPER = "IMG_WALLPAPER";
    public static final String PUT_SET_WALL = "PUT_SET_WALL";
    /**
     * Computed once, when the class is first loaded. It ends with a separator, so file names can
     * be appended directly.
     */
    public static final String URI_STORAGE = Environment.getExternalStorageDirectory().getPath()
            + File.separator;
}
