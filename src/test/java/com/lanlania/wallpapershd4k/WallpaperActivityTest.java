/*
 * Robolectric tests of the single wallpaper screen: showing the image with a banner, downloading
 * it into the app's folder to set as wallpaper, share or save, and the live-wallpaper service that
 * applies saved images in turn. Each test starts with an empty FOLDER and the live-service flag
 * off, so file counts and the flag reflect only that test. Outcomes are read back through
 * WallpaperManager's stored file and id, toasts and started or stopped services.
 */
package com.lanlania.wallpapershd4k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlania.wallpapershd4k.activity.ActivityWallpaper;
import com.lanlania.wallpapershd4k.manager.CommonVL;
import com.lanlania.wallpapershd4k.manager.SharedPreferMng;
import com.lanlania.wallpapershd4k.service.ServiceLiveWall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest extends AppTestBase {

    static final String WALL = "https://docs.example/document/wall2.png";
    /**
     * Folder the activity downloads into; saveImages and the file-count assertions read it
     * directly.
     */
    static final File FOLDER = new File(CommonVL.URI_STORAGE + CommonVL.FOLDER_NAME);

    Application app = RuntimeEnvironment.getApplication();
    WallpaperManager wallpaper = WallpaperManager.getInstance(app);
    ActivityWallpaper activity;

    @Before
    public void emptyFolder() {
        // mkdirs comes first so listFiles returns an array rather than null on a fresh run.
        FOLDER.mkdirs();
        for (File file : FOLDER.listFiles()) {
            file.delete();
        }
        SharedPreferMng.getSharedPre(app).setBooleanMngService(CommonVL.SFP_SERVICE_LIVE, false);
    }

    void open(String url) {
        Intent intent = new Intent(app, ActivityWallpaper.class).putExtra(CommonVL.IMG_WALLPAPER, url);
        activity = Robolectric.buildActivity(ActivityWallpaper.class, intent).setup().get();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Copies wall1.png to wallN.png from the docs folder into FOLDER as 1.png to N.png.
     */
    void saveImages(int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            Files.copy(new File("stubs/docs/wall" + i + ".png").toPath(), new File(FOLDER, i + ".png").toPath());
        }
    }

    /**
     * Top-left pixel of the system wallpaper file, which tells which of the images was applied.
     */
    int wallpaperColor() throws Exception {
        return BitmapFactory.decodeStream(new ParcelFileDescriptor.AutoCloseInputStream(
                wallpaper.getWallpaperFile(WallpaperManager.FLAG_SYSTEM))).getPixel(0, 0);
    }

    @Test
    public void showsWallpaperWithBannerAndBackCloses() throws Exception {
        open(WALL);
        waitFor(() -> ((ImageView) activity.findViewById(R.id.imv_big)).getDrawable() != null);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        click(R.id.ibtn_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setWallpaperDownloadsOnceAndReusesTheFile() throws Exception {
        open(WALL);
        // The first set downloads and applies the green image; the second applies without waiting,
        // reusing the saved file, so the id rises while the folder still holds one file.
        click(R.id.fabtn_set_wallpaper);
        waitFor(() -> wallpaper.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > 0);
        assertEquals(Color.rgb(76, 175, 80), wallpaperColor());
        int id = wallpaper.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        click(R.id.fabtn_set_wallpaper);
        assertTrue(wallpaper.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > id);
        assertEquals(1, FOLDER.listFiles().length);
    }

    @Test
    public void shareSendsTheDownloadedFile() throws Exception {
        open(WALL);
        // Sharing downloads first, then sends the saved file's Uri as EXTRA_STREAM.
        click(R.id.fabtn_share);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(FOLDER.listFiles()[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveShowsTheSavedPath() throws Exception {
        open(WALL);
        click(R.id.fabtn_download);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(FOLDER.listFiles()[0].getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkOrFailedDownloadShowsItsError() throws Exception {
        // An unreachable host gives error_download; with no network, set reports error_internet at
        // once, before any download.
        open("https://nowhere.example/wall.png");
        click(R.id.fabtn_download);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error_download), ShadowToast.getTextOfLatestToast());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.fabtn_set_wallpaper);
        assertEquals(activity.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveWallpaperNeedsMoreThanThreeImages() throws Exception {
        // Three saved images are too few: the live_wall toast appears and no service starts.
        saveImages(3);
        open(WALL);
        click(R.id.fabtn_set_live);
        assertEquals(activity.getString(R.string.live_wall), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void liveWallpaperSetsSavedImagesInTurnUntilStopped() throws Exception {
        // With four images the flag is set and the service starts at index 0, applying blue first
        // and green after one TIME_CHANGE_WALL; clicking again stops it and clears the flag, and
        // after destroy three more intervals leave the wallpaper id unchanged.
        saveImages(4);
        open(WALL);
        click(R.id.fabtn_set_live);
        assertTrue(SharedPreferMng.getSharedPre(app).getBooleanMngService(CommonVL.SFP_SERVICE_LIVE, false));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(0, start.getIntExtra(CommonVL.PUT_SET_WALL, -1));
        ServiceController<ServiceLiveWall> service = Robolectric.buildService(ServiceLiveWall.class, start).create().startCommand(0, 1);
        idle();
        assertEquals(Color.rgb(33, 150, 243), wallpaperColor());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ServiceLiveWall.TIME_CHANGE_WALL));
        assertEquals(Color.rgb(76, 175, 80), wallpaperColor());

        click(R.id.fabtn_set_live);
        assertEquals(ServiceLiveWall.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(SharedPreferMng.getSharedPre(app).getBooleanMngService(CommonVL.SFP_SERVICE_LIVE, true));
        service.destroy();
        int id = wallpaper.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * ServiceLiveWall.TIME_CHANGE_WALL));
        assertEquals(id, wallpaper.getWallpaperId(WallpaperManager.FLAG_SYSTEM));
    }
}
