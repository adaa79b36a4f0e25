/*
 * A started service that changes the wallpaper from the main-thread Handler. onStartCommand sets
 * the starting index and restarts the Runnable. Each run picks a file, sets it as the wallpaper,
 * advances the index and posts itself again a minute later. The folder is listed afresh on every
 * run, so images added or removed take effect at the next change. position is the only shared
 * state, and only the main thread reads or writes it.
 */
package com.lanlania.wallpapershd4k.service;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;

import com.lanlania.wallpapershd4k.manager.CommonVL;
import com.telsavel.dialograte.methor.UtilLogApps;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

/**
 * Live wallpaper: while it runs, the saved .jpg/.png images of the app's folder become the system
 * wallpaper in turn, starting at PUT_SET_WALL, one every TIME_CHANGE_WALL.
 */
public class ServiceLiveWall extends Service {

    public static final String TAG = ServiceLiveWall.class.getSimpleName();
    public static final long TIME_CHANGE_WALL = 60 * 1000;

    private final Handler handler = new Handler();
    private int position;

    private final Runnable changeWall = new Runnable() {
        @Override
        public void run() {
            File[] files = new File(CommonVL.URI_STORAGE + CommonVL.FOLDER_NAME).listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".jpg") || name.endsWith(".png");
                }
            });
            if (files != null && files.length > 0) {
                // Sorting by path gives a fixed order, which listFiles does not promise. The
                // modulo wraps the index: with 3 files, positions 0, 1, 2 and 3 pick files 0, 1, 2
                // and 0.
                Arrays.sort(files);
                Bitmap bitmap = BitmapFactory.decodeFile(files[position % files.length].getPath());
                try {
                    WallpaperManager.getInstance(ServiceLiveWall.this).setBitmap(bitmap);
                } catch (Exception e) {
                    UtilLogApps.log_e(TAG, "setBitmap: " + e);
                }
                // The index advances even when setBitmap failed, so an image that can't be set is
                // passed over on the next run.
                position++;
            }
            handler.postDelayed(this, TIME_CHANGE_WALL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        position = intent == null ? 0 : intent.getIntExtra(CommonVL.PUT_SET_WALL, 0);
        // Removing the pending run first keeps a repeated start from running two loops at once.
        handler.removeCallbacks(changeWall);
        handler.post(changeWall);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(changeWall);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
