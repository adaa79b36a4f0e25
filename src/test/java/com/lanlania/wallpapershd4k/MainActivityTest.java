/*
 * Robolectric tests of the main wallpaper screen: loading the feed and menu documents into two
 * RecyclerViews, paging, the error button, the navigation drawer, rewarded-video gating before a
 * wallpaper opens, banners, the rating dialog on back and the ads counter on resume. Loading runs
 * on background threads, so most tests call start and then poll with waitFor until adapter counts
 * and laid-out children show the data arrived. Tests that set MobileAds.failLoads or
 * AdView.failLoads rely on the base class resetting both flags after each test.
 */
package com.lanlania.wallpapershd4k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalvonix.libhopebasepro.dialog.DialogAdsVideo;
import com.jalvonix.libhopebasepro.dialog.DialogLoadVideoAdsReview;
import com.jalvonix.libhopebasepro.manager.SharedPreAdsMng;
import com.lanlania.wallpapershd4k.activity.ActivityWallpaper;
import com.lanlania.wallpapershd4k.activity.MainActivity;
import com.lanlania.wallpapershd4k.object.ObjectMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /**
     * Google Docs URL prefix; appending an id and /export?format=txt gives the address a menu
     * entry loads, e.g. the MISSING id that yields a load error.
     */
    static final String DOCS = "https://docs.google.com/document/u/0/d/";

    ActivityController<MainActivity> controller;
    MainActivity activity;
    RecyclerView grid;
    RecyclerView menu;

    /**
     * Creates, starts and resumes a new MainActivity and caches both lists; a test may call it
     * again to get a second activity.
     */
    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        grid = (RecyclerView) activity.findViewById(R.id.rlv_wallpaper);
        menu = (RecyclerView) activity.findViewById(R.id.rlv_menu);
    }

    /**
     * Requires a laid-out row too, not only the item count, because callers go on to click or
     * inspect child views.
     */
    void waitItems(final int count) throws Exception {
        waitFor(() -> grid.getAdapter().getItemCount() == count && grid.getChildCount() > 0);
    }

    @Test
    public void feedFillsGridWithThumbnailsAndClosesLoadingDialog() throws Exception {
        start();
        // The first page holds 8 items; waiting for the first thumbnail's drawable also waits for
        // Glide's decode, after which the loading dialog is hidden, shows the num29 animation, and
        // the error button stays gone.
        waitFor(() -> grid.getAdapter().getItemCount() == 8 && grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.imv_wallpaper)).getDrawable() != null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        ImageView gif = (ImageView) ((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.num29, shadowOf(gif.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, activity.findViewById(R.id.ibtn_error).getVisibility());
    }

    @Test
    public void failedAnswerShowsLoadErrorAndErrorButton() throws Exception {
        start();
        waitFor(() -> menu.getAdapter().getItemCount() == 3);
        // A menu entry whose document cannot be fetched must show the error button and the
        // load_error toast.
        activity.onItemClickMenuListener(new ObjectMenu("Missing", DOCS + "MISSING/export?format=txt", false), 1);
        waitFor(() -> activity.findViewById(R.id.ibtn_error).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindingLastItemLoadsNextPage() throws Exception {
        start();
        waitItems(8);
        // Binding the last of the 8 items requests the next page, which holds 9.
        grid.scrollToPosition(7);
        // the next page replaces the grid and shows from its top, so its last item asks for no more
        waitItems(9);
        assertEquals(0, grid.getChildAdapterPosition(grid.getChildAt(0)));
    }

    @Test
    public void malformedOrBlankMenuIsDroppedAndTheDrawerLoadsItAgain() throws Exception {
        // Runs tasks inline so idle alone completes each fetch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Path doc = Paths.get("stubs/docs/MENU_DOCUMENT_ID.txt");
        byte[] menuDoc = Files.readAllBytes(doc);
        // Writes truncated JSON and then a blank document over the menu file, restoring it in
        // finally even if launch throws; opening the drawer must then fetch the menu again and
        // list its 3 entries.
        for (String text : new String[]{"[{\"titleMenu\": ", " \n"}) {
            try {
                Files.write(doc, text.getBytes());
                start();
                idle();
            } finally {
                Files.write(doc, menuDoc);
            }
            activity.findViewById(R.id.ibtn_draw_nemu).performClick();
            idle();
            assertEquals(3, menu.getAdapter().getItemCount());
        }
    }

    @Test
    public void menuOpensDrawerOnceLoadedAndEntryLoadsItsCategory() throws Exception {
        start();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.rl_wallpaper);
        waitFor(() -> menu.getAdapter().getItemCount() == 3);
        // Clicked twice, the drawer must still end open showing all 3 rows.
        activity.findViewById(R.id.ibtn_draw_nemu).performClick();
        activity.findViewById(R.id.ibtn_draw_nemu).performClick();
        // no window draws here, so each poll plays one frame of the drawer's slide
        waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(menu) && menu.getChildCount() == 3;
        });
        assertEquals(3, menu.getAdapter().getItemCount());

        // The third entry loads its 3-item category, titles the bar Nature, closes the drawer and
        // highlights only that row with #48466D.
        menu.getChildAt(2).performClick();
        waitItems(3);
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.txt_title_bar)).getText().toString());
        waitFor(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerVisible(menu);
        });
        for (int row = 0; row < 3; row++) {
            int color = ((ColorDrawable) menu.getChildAt(row).findViewById(R.id.ll_menu).getBackground()).getColor();
            assertEquals(row == 2 ? Color.parseColor("#48466D") : Color.TRANSPARENT, color);
        }

        // The first entry returns to the 8-item feed under the app name.
        menu.getChildAt(0).performClick();
        waitItems(8);
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.txt_title_bar)).getText().toString());
    }

    @Test
    public void offlineShowsErrorButtonThatLoadsAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the error button and the error_internet toast appear at once; the
        // saved NetworkInfo is restored so the button's click can hide itself and load the feed.
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        View error = activity.findViewById(R.id.ibtn_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        error.performClick();
        assertEquals(View.GONE, error.getVisibility());
        waitItems(8);
    }

    Dialog askForWallpaper() throws Exception {
        start();
        waitItems(8);
        // Tapping a thumbnail first asks for a rewarded video through a DialogAdsVideo instead of
        // opening the wallpaper.
        grid.getChildAt(0).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof DialogAdsVideo);
        return ask;
    }

    @Test
    public void wallpaperOpensAfterRewardedVideo() throws Exception {
        // OK shows the loading dialog until the video plays; afterwards the ads button shows
        // ic_superhero and ActivityWallpaper starts with the first item's image URL.
        askForWallpaper().findViewById(R.id.btn_ads_ok).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof DialogLoadVideoAdsReview && loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
        ImageButton ads = (ImageButton) activity.findViewById(R.id.ibtn_ads);
        assertEquals(R.drawable.ic_superhero, shadowOf(ads.getDrawable()).getCreatedFromResId());
        Intent intent = started(ActivityWallpaper.class);
        assertEquals("https://docs.example/document/wall1.png", intent.getStringExtra("IMG_WALLPAPER"));
    }

    @Test
    public void cancelledVideoOpensNothing() throws Exception {
        // Cancelling the video prompt must start no wallpaper screen.
        askForWallpaper().findViewById(R.id.btn_ads_canner).performClick();
        idle();
        assertNull(started(ActivityWallpaper.class));
    }

    @Test
    public void videoThatCannotLoadStillOpensWallpaper() throws Exception {
        // Even when the video fails to load, the loading dialog closes and the wallpaper still
        // opens.
        MobileAds.failLoads = true;
        askForWallpaper().findViewById(R.id.btn_ads_ok).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        idle();
        assertFalse(loading.isShowing());
        assertNotNull(started(ActivityWallpaper.class));
    }

    @Test
    public void adsButtonPlaysRewardedVideo() throws Exception {
        start();
        activity.findViewById(R.id.ibtn_ads).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof DialogLoadVideoAdsReview && loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
    }

    @Test
    public void backShowsRatingDialogWhoseButtonsShareShowMoreAndLeave() throws Exception {
        start();
        // Back shows the rating dialog instead of leaving; share and more start activities but
        // keep the activity alive, while later dismisses the dialog and finishes it.
        activity.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.lanlania.wallpapershd4k"));
        rate.findViewById(R.id.btn_more).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample Studio",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertFalse(activity.isFinishing());
        rate.findViewById(R.id.btn_later).performClick();
        assertFalse(rate.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensStoreOnceThenBackLeavesWithoutDialog() throws Exception {
        start();
        activity.onBackPressed();
        // Rating opens the store page and finishes; the second activity then finishes on back with
        // no new dialog, so the choice persists across activities.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.lanlania.wallpapershd4k",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertTrue(activity.isFinishing());

        start();
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void facebookBannerFallsBackToAdmobBanner() throws Exception {
        start();
        idle();
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.banner_container);
        // With Facebook loads working the container holds its AdView and the AdMob ad_view stays
        // gone; after failLoads is set a new activity shows ad_view instead.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
        controller.destroy();

        AdView.failLoads = true;
        start();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void resumeCountsDownToInterstitial() throws Exception {
        SharedPreAdsMng ads = SharedPreAdsMng.getSharedPre(RuntimeEnvironment.getApplication());
        // Counter set to 1: start's resume takes it to 0, the next resume draws a new value from 5
        // to 10, and the resume after that subtracts one.
        ads.setRadomAds(1);
        start();
        assertEquals(0, ads.getRadomAds());
        controller.pause().resume();
        int next = ads.getRadomAds();
        assertTrue(next >= 5 && next <= 10);
        controller.pause().resume();
        assertEquals(next - 1, ads.getRadomAds());
    }
}
