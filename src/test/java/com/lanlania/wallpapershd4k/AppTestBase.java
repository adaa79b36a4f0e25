package com.lanlania.wallpapershd4k;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalvonix.libhopebasepro.manager.AlarmHelper;
import com.jalvonix.libhopebasepro.manager.ControlApiMng;
import com.jalvonix.libhopebasepro.manager.SharedPreAdsMng;
import com.jalvonix.libhopebasepro.utilAds.AdsVideoMng;
import com.jalvonix.libhopebasepro.utilAdsApps.UtilBannerAdsMng;
import com.lanlania.wallpapershd4k.manager.SharedPreferMng;
import com.telsavel.dialograte.DialogRateMng;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;

import docs.DocsServer;

/**
 * Runs with real graphics (Glide decodes the thumbnails), starts the document server stand-in and waits for work on
 * background threads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    @BeforeClass
    public static void startDocsServer() throws Exception {
        DocsServer.start();
    }

    /**
     * Each test has an application of its own, as a new process would; Glide's singleton and the
     * lazy singletons that keep a context must not outlive it.
     */
    @After
    public void newProcess() throws Exception {
        AdView.failLoads = false;
        MobileAds.failLoads = false;
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        for (Class<?> singleton : new Class<?>[]{AlarmHelper.class, SharedPreAdsMng.class, SharedPreferMng.class,
                UtilBannerAdsMng.class, AdsVideoMng.class, DialogRateMng.class, ControlApiMng.class}) {
            for (Field field : singleton.getDeclaredFields()) {
                if (field.getType() == singleton) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /**
     * The next started activity of that class, skipping others (the update screen, say).
     */
    public static Intent started(Class<?> activityClass) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(activityClass.getName())));
        return intent;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        idle();
    }
}
