/*
 * Stateless static helpers. They check for an active network, show TastyToast messages, build a
 * vertical grid layout manager, strip a byte-order mark from fetched text and set the device
 * wallpaper from an image file.
 */
package com.lanlania.wallpapershd4k.manager;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.sdsmdg.tastytoast.TastyToast;

public class UtilMng {

    public static final String UTF8_BOM = "\uFEFF";


    public static boolean isNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns true whenever the system reports an active network at all; isConnected is not
        // consulted.
        return cm.getActiveNetworkInfo() != null;
    }
    public static void showToast(Context context, String msg,int time,int style) {
        TastyToast.makeText(context, msg, time,style).show();
    }
    public static void showToastCustom(Context context, String msg, int time, int type) {
        TastyToast.makeText(context, msg, time, type).show();
    }
    public static GridLayoutManager getLayoutMng(Context context, int count) {
        GridLayoutManager manager = new GridLayoutManager(context, count);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        return manager;
    }
    public static String removeUTF8BOM(String s) {
        if (s.startsWith(UTF8_BOM)) {
            s = s.replace(UTF8_BOM,"");
        }
        return s;
    }

    public static void setWallpaper(Activity mContext, String path){
        // decodeFile returns null for a missing or undecodable file; in that case the method
        // returns without doing anything or telling the user.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if(bitmap!=null){
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                mContext.getWindowManager().getDefaultDisplay()
                        .getMetrics(metrics);
                int height =     metrics.heightPixels;
                int width =      metrics.widthPixels;

                WallpaperManager wm = WallpaperManager.getInstance(mContext);
                wm.setBitmap(  bitmap);
                // The size hint comes from the activity's default display metrics and is applied
                // after the bitmap has been set.
                wm.suggestDesiredDimensions(width, height);
                Toast.makeText( mContext, "Wallpaper Set", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
