/*
 * Robolectric tests of the ads and update behaviour the app pulls in from its library: reading
 * promoted-app documents into shared preferences, the update screen, alarms, notification and
 * screen-on broadcasts, countdown counters and the background service. Each test drives the code
 * through a broadcast, an activity setup or an AsyncTask, then idles the main looper so posted
 * work finishes before it asserts. The shared `ads` preferences object is the state almost every
 * assertion reads. Setup resets the promoted lists and the clicked-apps list, and the base class
 * nulls the library singletons after each test, so nothing stored leaks from one test into the
 * next.
 */
package com.lanlania.wallpapershd4k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.jalvonix.libhopebasepro.activity.ActivityUpdateApk;
import com.jalvonix.libhopebasepro.asyntask.DownloadFileUrl;
import com.jalvonix.libhopebasepro.asyntask.parseReadStrinnHtml;
import com.jalvonix.libhopebasepro.manager.AlarmHelper;
import com.jalvonix.libhopebasepro.manager.DataCM;
import com.jalvonix.libhopebasepro.manager.DataCM.KeyIntent;
import com.jalvonix.libhopebasepro.manager.DataCM.KeySharePre;
import com.jalvonix.libhopebasepro.manager.SharedPreAdsMng;
import com.jalvonix.libhopebasepro.manager.Util;
import com.jalvonix.libhopebasepro.manager.UtilIntent;
import com.jalvonix.libhopebasepro.object.ObjectUpdateApp;
import com.jalvonix.libhopebasepro.service.ServiceControlZ;
import com.jalvonix.libhopebasepro.suggest.EnIsNoti;
import com.lanlania.wallpapershd4k.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppTestBase {

    /**
     * JSON array of the shape the notification code reads: two entries, each with packageAds and
     * nameAds; the tests expect the first entry's name to be shown first and the second once the
     * first has been tapped.
     */
    static final String PUZZLE_AND_MUSIC = "[{\"packageAds\":\"com.example.puzzle\",\"nameAds\":\"Puzzle Quest\"},"
            + "{\"packageAds\":\"com.example.music\",\"nameAds\":\"Music Player\"}]";

    /**
     * Built per test instance, so each test holds the application of its own Robolectric
     * environment; because the base class nulls the SharedPreAdsMng singleton after each test,
     * getSharedPre here is not bound to an earlier test's context.
     */
    Application app = RuntimeEnvironment.getApplication();
    SharedPreAdsMng ads = SharedPreAdsMng.getSharedPre(app);
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void runTasksAtOnce() {
        // background work runs in place, so each answer has arrived once the main looper idles
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Start with no promoted apps and no clicked apps, so assertions on these three keys see
        // only what the current test wrote.
        ads.setStringMngService(KeySharePre.SDF_NOTI_ADS_APP, DataCM.NULL);
        ads.setStringMngService(KeySharePre.SDF_NOTI_ADS_APP_ACTIVITY, DataCM.NULL);
        ads.setStringMngService(KeySharePre.SDF_CLICK_APPS, "");
    }

    /**
     * Sending alone only queues delivery; idling afterwards runs the receivers and anything they
     * post, so the caller can assert right away.
     */
    void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        idle();
    }

    void readConfig(String document) {
        new parseReadStrinnHtml(app, EnIsNoti.IS_NOTI_ALL).execute("https://docs.example/document/" + document + "/export");
        idle();
    }

    /**
     * Title of the newest posted notification, or null when none is posted; reading the last entry
     * lets a test see the latest one after several broadcasts.
     */
    String shownApp() {
        Notification[] shown = shadowOf(notifications).getAllNotifications().toArray(new Notification[0]);
        return shown.length == 0 ? null : shown[shown.length - 1].extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void startUpReadsConfigStartsServiceAndSchedulesAlarm() {
        // Setting up MainActivity triggers the config read; puzzle and music end up in the
        // notification list, radio in the activity list, and chess and radio stay out of the
        // notification list.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        String promoted = ads.getStringMngService(KeySharePre.SDF_NOTI_ADS_APP, null);
        assertTrue(promoted.contains("com.example.puzzle") && promoted.contains("com.example.music"));
        assertFalse(promoted.contains("com.example.chess") || promoted.contains("com.example.radio"));
        assertTrue(ads.getStringMngService(KeySharePre.SDF_NOTI_ADS_APP_ACTIVITY, null).contains("com.example.radio"));
        // The first service started at launch must be ServiceControlZ.
        assertEquals(ServiceControlZ.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // the hour schedule skips 23 o'clock
        assertEquals(!"23".equals(Util.getCurrentTime(DataCM.TIME_HOUR)), AlarmHelper.getInstance(app).isAlarmScheduled());
    }

    @Test
    public void newerVersionOpensUpdateScreenWhoseOkOpensStoreOrApk() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The served config offers version code 2, so launch opens the update screen; started
        // skips other activities launched on the way.
        Intent update = started(ActivityUpdateApk.class);
        assertEquals(2, ((ObjectUpdateApp) update.getSerializableExtra(KeyIntent.PUT_UPDATE_APK)).getVersionCode());
        ActivityUpdateApk screen = Robolectric.buildActivity(ActivityUpdateApk.class, update).setup().get();
        screen.findViewById(R.id.btn_ok_apk).performClick();
        assertTrue(screen.isFinishing());
        // With no apk link in the update object, OK opens the Play Store page for this package and
        // finishes the screen.
        assertEquals(DataCM.URL_GOOGLE_PLAY + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());

        String apk = "https://docs.example/document/app.apk";
        // Replacing the extra with one that carries an apk URL makes OK open that URL instead.
        update.putExtra(KeyIntent.PUT_UPDATE_APK, new ObjectUpdateApp(app.getPackageName(), 2, apk));
        screen = Robolectric.buildActivity(ActivityUpdateApk.class, update).setup().get();
        screen.findViewById(R.id.btn_ok_apk).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(apk, shadowOf(app).getNextStartedActivity().getDataString());

        screen = Robolectric.buildActivity(ActivityUpdateApk.class, update).setup().get();
        // Later only finishes the screen: no activity is started.
        screen.findViewById(R.id.btn_later_apk).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sameVersionOpensNoUpdateScreen() throws Exception {
        // The installed versionCode is raised to 2, equal to the offered version, and reinstalled
        // so the package manager reports it; then no update screen may open.
        PackageInfo installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        installed.versionCode = 2;
        shadowOf(app.getPackageManager()).installPackage(installed);
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNull(started(ActivityUpdateApk.class));
    }

    @Test
    public void cleanInstructionClearsListsOnlyForThisApp() {
        // ads-clean-other names another package, so both lists survive and a later ads-app read
        // still adds maps; ads-clean-this and ads-clean-all reset both promoted lists to null and
        // the clicked list to empty.
        readConfig("ads-app");
        // A click is recorded first so each clean case shows whether it wipes SDF_CLICK_APPS.
        ads.setStringMngService(KeySharePre.SDF_CLICK_APPS, "com.example.puzzle");
        readConfig("ads-clean-other");
        assertTrue(ads.getStringMngService(KeySharePre.SDF_NOTI_ADS_APP, null).contains("com.example.maps"));
        assertTrue(ads.getStringMngService(KeySharePre.SDF_NOTI_ADS_APP_ACTIVITY, null).contains("com.example.radio"));
        readConfig("ads-app");
        assertTrue(ads.getStringMngService(KeySharePre.SDF_NOTI_ADS_APP, null).contains("com.example.maps"));

        readConfig("ads-clean-this");
        assertNull(ads.getStringMngService(KeySharePre.SDF_NOTI_ADS_APP, null));
        assertNull(ads.getStringMngService(KeySharePre.SDF_NOTI_ADS_APP_ACTIVITY, null));
        assertEquals("", ads.getStringMngService(KeySharePre.SDF_CLICK_APPS, null));
        readConfig("ads-app");
        ads.setStringMngService(KeySharePre.SDF_CLICK_APPS, "com.example.puzzle");
        readConfig("ads-clean-all");
        assertNull(ads.getStringMngService(KeySharePre.SDF_NOTI_ADS_APP, null));
        assertEquals("", ads.getStringMngService(KeySharePre.SDF_CLICK_APPS, null));
    }

    @Test
    public void alarmIsScheduledToNotifyAndRemoved() {
        // setAlarm with 1 schedules an alarm whose PendingIntent carries ACTION_GO_NOTIFICATION;
        // ACTION_REMOVE_ALARM must cancel it.
        UtilIntent.setAlarm(app, 1);
        idle();
        assertTrue(AlarmHelper.getInstance(app).isAlarmScheduled());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(KeyIntent.ACTION_GO_NOTIFICATION, fired.getAction());
        broadcast(new Intent(KeyIntent.ACTION_REMOVE_ALARM));
        assertFalse(AlarmHelper.getInstance(app).isAlarmScheduled());
    }

    @Test
    public void notificationPromotesAnAppUntilTappedOrInstalled() throws Exception {
        ads.setStringMngService(KeySharePre.SDF_NOTI_ADS_APP, PUZZLE_AND_MUSIC);
        broadcast(new Intent(KeyIntent.ACTION_GO_NOTIFICATION));
        assertEquals("Puzzle Quest", shownApp());

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // Tapping the notification opens the store page for the promoted package and records it
        // once: a second tap leaves SDF_CLICK_APPS as the single package rather than adding it
        // again.
        broadcast(shadowOf(shown.contentIntent).getSavedIntent());
        assertEquals(DataCM.URL_GOOGLE_PLAY + "com.example.puzzle", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("com.example.puzzle", ads.getStringMngService(KeySharePre.SDF_CLICK_APPS, null));
        broadcast(shadowOf(shown.contentIntent).getSavedIntent());
        assertEquals("com.example.puzzle", ads.getStringMngService(KeySharePre.SDF_CLICK_APPS, null));

        // The tapped puzzle app is skipped, so the next notification promotes music.
        broadcast(new Intent(KeyIntent.ACTION_GO_NOTIFICATION));
        assertEquals("Music Player", shownApp());

        PackageInfo music = new PackageInfo();
        music.packageName = "com.example.music";
        shadowOf(app.getPackageManager()).installPackage(music);
        // Once music is installed no entry remains to promote; cancelAll clears earlier
        // notifications so shownApp reports only what this broadcast posts.
        notifications.cancelAll();
        broadcast(new Intent(KeyIntent.ACTION_GO_NOTIFICATION));
        assertNull(shownApp());
    }

    @Test
    public void timeCountsDownToANotificationWhileAppsArePromoted() {
        ads.setIntMngService(KeySharePre.SDF_IS_NOTI_NUMBER, 2);
        // ACTION_FOR_IS_TIME leaves the counter at 2 while nothing is promoted; with apps promoted
        // one tick takes it to 1 without a notification, two more ticks post Puzzle Quest, and a
        // new counter from 5 to 10 is drawn.
        broadcast(new Intent(KeyIntent.ACTION_FOR_IS_TIME));
        assertEquals(2, (int) ads.getIntMngService(KeySharePre.SDF_IS_NOTI_NUMBER, -1));

        ads.setStringMngService(KeySharePre.SDF_NOTI_ADS_APP, PUZZLE_AND_MUSIC);
        broadcast(new Intent(KeyIntent.ACTION_FOR_IS_TIME));
        assertEquals(1, (int) ads.getIntMngService(KeySharePre.SDF_IS_NOTI_NUMBER, -1));
        assertNull(shownApp());
        broadcast(new Intent(KeyIntent.ACTION_FOR_IS_TIME));
        broadcast(new Intent(KeyIntent.ACTION_FOR_IS_TIME));
        assertEquals("Puzzle Quest", shownApp());
        int next = ads.getIntMngService(KeySharePre.SDF_IS_NOTI_NUMBER, -1);
        assertTrue(next >= 5 && next <= 10);
    }

    @Test
    public void screenOnReachesServiceAndAlarmWhileServiceRuns() {
        // The service is created and also listed as running in ActivityManager, so code that
        // checks whether it runs finds it.
        ServiceController<ServiceControlZ> service = Robolectric.buildService(ServiceControlZ.class).create();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ServiceControlZ.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        ads.setStringMngService(KeySharePre.SDF_NOTI_ADS_APP, PUZZLE_AND_MUSIC);
        ads.setIntMngService(KeySharePre.SDF_IS_NOTI_NUMBER, 3);

        // Screen on restarts the service with INT_QA set to 1 and counts the notification counter
        // down from 3 to 2.
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(1, shadowOf(app).getNextStartedService().getIntExtra(DataCM.INT_QA, 0));
        assertEquals(2, (int) ads.getIntMngService(KeySharePre.SDF_IS_NOTI_NUMBER, -1));
        // promotions stored and no alarm: the hour schedule, which does nothing until 4 o'clock and at 23 o'clock
        int hour = Integer.parseInt(Util.getCurrentTime(DataCM.TIME_HOUR));
        assertEquals(hour > 3 && hour != 23, AlarmHelper.getInstance(app).isAlarmScheduled());
        // An alarm is scheduled by hand for the current hour and the promoted list emptied; screen
        // on then keeps the alarm only before 4 o'clock.
        AlarmHelper.getInstance(app).schedulePendingIntent(hour, 0);
        ads.setStringMngService(KeySharePre.SDF_NOTI_ADS_APP, DataCM.NULL);
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(hour <= 3, AlarmHelper.getInstance(app).isAlarmScheduled());
        // Drains the service start this broadcast caused so the later null check sees only a new
        // one.
        shadowOf(app).getNextStartedService();

        // Once the service is destroyed, screen on starts nothing and leaves the counter at 2.
        service.destroy();
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(2, (int) ads.getIntMngService(KeySharePre.SDF_IS_NOTI_NUMBER, -1));
    }

    @Test
    public void downloadTaskCallsListenerAroundItsWork() {
        final List<String> calls = new ArrayList<>();
        new DownloadFileUrl(new DownloadFileUrl.OnDownloadFileEventListener() {
            @Override
            public void onPreExecuteListener() {
                calls.add("pre");
            }

            @Override
            public void onPostExecuteListener(String dataReturn) {
                calls.add("post " + dataReturn);
            }
        }).execute("https://docs.example/document/wall1.png");
        // onPreExecute runs synchronously inside execute; the post callback arrives only after
        // idle, here with null for this image URL.
        assertEquals(Collections.singletonList("pre"), calls);
        idle();
        assertEquals(java.util.Arrays.asList("pre", "post null"), calls);
    }
}
