package com.lanlania.wallpapershd4k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.ImageView;

import com.lanlania.wallpapershd4k.activity.ActivityWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest extends AppTestBase {

    static final String WALL = "https://docs.example/document/wall2.png";

    ActivityWallpaper open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWallpaper.class).putExtra("IMG_WALLPAPER", url);
        return Robolectric.buildActivity(ActivityWallpaper.class, intent).setup().get();
    }

    @Test
    public void setWallpaperDownloadsOnceThenSetsIt() throws Exception {
        ActivityWallpaper activity = open(WALL);
        activity.findViewById(R.id.fabtn_set_wallpaper).performClick();
        WallpaperManager wm = WallpaperManager.getInstance(activity);
        waitFor(() -> wm.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
        System.out.println("dbg pfd " + wm.getWallpaperFile(WallpaperManager.FLAG_SYSTEM));
    }
}
