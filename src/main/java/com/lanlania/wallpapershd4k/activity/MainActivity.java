/*
 * Main screen: a grid of wallpapers loaded from a remote text document, plus a drawer menu of
 * categories. LoadData fetches a URL and reports back through OnJsonHtmlListener. This activity is
 * the listener for the grid, parsing each answer with Gson into ObjectJsonWallpaper and replacing
 * the list, while the menu uses its own anonymous listener. urlWallpaper holds the current source
 * and pagerWall holds the next-page URL from the last answer, which onMorePagerListener fetches.
 * Tapping a wallpaper goes through a rewarded-video step before ActivityWallpaper opens with the
 * image URL, and an error button retries loadData after failures.
 */
package com.lanlania.wallpapershd4k.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanlania.wallpapershd4k.R;
import com.lanlania.wallpapershd4k.adapter.AdapterMenu;
import com.lanlania.wallpapershd4k.adapter.AdapterRecent;
import com.lanlania.wallpapershd4k.asyntask.LoadData;
import com.lanlania.wallpapershd4k.event.OnClickItemListener;
import com.lanlania.wallpapershd4k.event.OnJsonHtmlListener;
import com.lanlania.wallpapershd4k.manager.CommonVL;
import com.lanlania.wallpapershd4k.manager.UtilMng;
import com.lanlania.wallpapershd4k.object.ObjectJsonWallpaper;
import com.lanlania.wallpapershd4k.object.ObjectMenu;
import com.lanlania.wallpapershd4k.object.ObjectWall;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvonix.libhopebasepro.RunAds;
import com.jalvonix.libhopebasepro.utilAds.AdsVideoMng;
import com.jalvonix.libhopebasepro.utilAdsApps.UtilBannerAdsMng;
import com.telsavel.dialograte.DialogRateMng;
import com.telsavel.dialograte.methor.UtilLogApps;
import com.roger.gifloadinglibrary.GifLoadingView;
import com.textviewcustom.libtypefacetextview.TypefaceTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MainActivity extends Activity implements OnJsonHtmlListener, OnClickItemListener, View.OnClickListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    private LinearLayout llActionbar;
    private RecyclerView rlvWallpaper, rlvMenu;
    private ImageButton ibtnDrawNemu, ibtnError, ibtnAds;
    private DrawerLayout rlWallpaper;
    private SpinKitView spinKit;
    private TypefaceTextView txtTitleBar;
    private GifLoadingView loadingView;
    private AdapterRecent recent;
    private AdapterMenu adapterMenu;
    private String urlWallpaper;
    /**
     * Next-page URL from the last parsed answer; when it is null or empty, onMorePagerListener
     * does nothing.
     */
    private String pagerWall;
    private ArrayList<ObjectWall> arrWallpaper;
    private ArrayList<ObjectMenu> arrMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        RunAds.RunAdsMode(this);
        //banner
        UtilBannerAdsMng.getBanner(this).loadFBAdView(this,
                R.id.banner_container, new UtilBannerAdsMng.onFBAdViewListener() {
                    @Override
                    public void onErrorAdViewListener() {
                        RunAds.bannerAdmob(MainActivity.this, R.id.ad_view);
                    }
                });
    }

    private void initView() {
        rlWallpaper = (DrawerLayout) findViewById(R.id.rl_wallpaper);
        llActionbar = (LinearLayout) findViewById(R.id.ll_actionbar);
        ibtnDrawNemu = (ImageButton) findViewById(R.id.ibtn_draw_nemu);
        rlvWallpaper = (RecyclerView) findViewById(R.id.rlv_wallpaper);
        ibtnError = (ImageButton) findViewById(R.id.ibtn_error);
        spinKit = (SpinKitView) findViewById(R.id.spin_kit);
        rlvMenu = (RecyclerView) findViewById(R.id.rlv_menu);
        txtTitleBar = (TypefaceTextView) findViewById(R.id.txt_title_bar);
        ibtnAds = (ImageButton) findViewById(R.id.ibtn_ads);
        ibtnAds.setOnClickListener(this);
        ibtnDrawNemu.setOnClickListener(this);
        ibtnError.setOnClickListener(this);

        loadingView = new GifLoadingView();
        //setup load menu
        arrMenu = new ArrayList<>();
        adapterMenu = new AdapterMenu(this, arrMenu, this);
        rlvMenu.setLayoutManager(UtilMng.getLayoutMng(this, 1));
        rlvMenu.setAdapter(adapterMenu);
        //setup load data
        arrWallpaper = new ArrayList<>();
        recent = new AdapterRecent(this, arrWallpaper, this);
        rlvWallpaper.setLayoutManager(UtilMng.getLayoutMng(this, 2));
        rlvWallpaper.setAdapter(recent);

        // The first grid load reads this default source, and category taps replace it.
        urlWallpaper = "https://docs.google.com/document/u/0/d/WALLPAPER_DOCUMENT_ID/export?format=txt";
        // No next page is known until the first answer has been parsed.
        pagerWall = null;
        loadData();
        loadMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RunAds.startADSMode(this);
    }

    /**
     * Fetches urlWallpaper. When offline it shows the error button, so the user can retry through
     * onClick.
     */
    private void loadData() {
        if (UtilMng.isNetwork(this)) {
            new LoadData(this).execute(urlWallpaper);
        } else {
            ibtnError.setVisibility(View.VISIBLE);
            UtilMng.showToast(this, getString(R.string.error_internet), Toast.LENGTH_LONG, 3);
        }
    }

    private void loadMenu() {
        // The menu loads only once. A non-empty list means it already arrived, so reopening the
        // drawer does not add duplicate entries; a second answer that arrives late is dropped.
        if (UtilMng.isNetwork(this) && arrMenu.size() == 0) {
            new LoadData(new OnJsonHtmlListener() {
                @Override
                public void onPreExecuteJsonListener() {
                }

                @Override
                public void onPostExecuteJsonListener(String data) {
                    if (!TextUtils.isEmpty(data) && arrMenu.size() == 0) {
                        // A leading UTF-8 byte-order mark is stripped before Gson parses the text.
                        String dataMenu = UtilMng.removeUTF8BOM(data);
                        // The TypeToken keeps the generic element type, so Gson builds ObjectMenu
                        // items rather than plain maps.
                        Type type = new TypeToken<ArrayList<ObjectMenu>>() {
                        }.getType();
                        // A malformed or blank answer leaves the menu empty, to load on the next tap.
                        try {
                            ArrayList<ObjectMenu> arrMenuData = new Gson().fromJson(dataMenu, type);
                            arrMenu.addAll(arrMenuData);
                            adapterMenu.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).execute(CommonVL.URL_MENU);
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows the rating dialog instead of calling super.onBackPressed(), so the activity
        // is not finished here.
        DialogRateMng.getRateMng(this)
                .showDialogSimpleRating(this);
    }

    @Override
    public void onPreExecuteJsonListener() {
        // Shown for every grid request, including category changes and next pages, and dismissed
        // in onPostExecuteJsonListener.
        loadingView.setImageResource(R.drawable.num29);
        loadingView.show(getFragmentManager(), "");
    }

    @Override
    public void onPostExecuteJsonListener(String data) {
        // Dismissed first, so it closes on success, on an empty answer and on a parse failure
        // alike.
        loadingView.dismiss();
        if (!TextUtils.isEmpty(data)) {
            UtilLogApps.log_e(TAG, data);
            try {
                ObjectJsonWallpaper jsonWallpaper = new Gson().fromJson(data, ObjectJsonWallpaper.class);
                // Each response replaces the grid. A next page therefore replaces the items shown
                // rather than being appended, and shows from its top.
                arrWallpaper.clear();
                arrWallpaper.addAll(jsonWallpaper.getArrWallpaper());
                recent.notifyDataSetChanged();
                rlvWallpaper.scrollToPosition(0);
                // Taken from the same answer, so the next-page link belongs to the page just
                // shown; an answer without one ends paging.
                pagerWall = jsonWallpaper.getPager();
            } catch (Exception e) {
                e.printStackTrace();
                ibtnError.setVisibility(View.VISIBLE);
            }

        } else {
            UtilMng.showToast(this, getString(R.string.load_error), Toast.LENGTH_LONG, 2);
            ibtnError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickMenuListener(ObjectMenu objectMenu, int position) {
        if (UtilMng.isNetwork(this)) {
            // The category URL becomes the current source, so the error-button retry reloads this
            // category.
            urlWallpaper = objectMenu.getUrlWall();
            new LoadData(this).execute(urlWallpaper);

            // Only one entry stays highlighted: every flag is cleared, then the tapped position is
            // set.
            for (ObjectMenu itemMenu : arrMenu) {
                itemMenu.setClickMenu(false);
            }
            // Position 0 is titled with the app name rather than its menu title.
            if (position == 0) {
                txtTitleBar.setText(getString(R.string.app_name));
            } else {
                txtTitleBar.setText(objectMenu.getTitleMenu());
            }
            arrMenu.get(position).setClickMenu(true);
            adapterMenu.notifyDataSetChanged();
        } else {
            UtilMng.showToast(this, getString(R.string.error_internet), Toast.LENGTH_LONG, 3);
        }
        // The drawer closes whether or not a load was started.
        rlWallpaper.closeDrawers();
    }

    @Override
    public void onItemClickWallpaperListener(final ObjectWall objectWall) {
        // The wallpaper screen opens only from the rewarded callback, not straight from the tap.
        AdsVideoMng.getAdsVideoMng(this)
                .loadRewardedCompleted(R.drawable.ic_superhero, ibtnAds, new AdsVideoMng.onVideoCompletedListener() {
                    @Override
                    public void onRewardedloadData() {
                        Intent intent = new Intent(MainActivity.this, ActivityWallpaper.class);
                        intent.putExtra(CommonVL.IMG_WALLPAPER, objectWall.getUrlImg());
                        startActivity(intent);
                    }
                });

    }

    @Override
    public void onMorePagerListener(final int position) {
        // Loads the next page only when called for the last item and a next-page URL exists. With
        // 20 items, position 19 triggers it and 18 does not. When offline, nothing happens and no
        // message is shown.
        if (position == arrWallpaper.size() - 1 && !TextUtils.isEmpty(pagerWall)) {
            if (UtilMng.isNetwork(this)) {
                new LoadData(this).execute(pagerWall);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_draw_nemu:
                // LOCKED_OPEN opens the drawer, and unlocking right after leaves it open while
                // letting the user close it.
                rlWallpaper.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                rlWallpaper.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // The menu is requested on each drawer open as well as at start, so a failed first
                // load is retried here.
                loadMenu();
                break;
            case R.id.ibtn_error:
                // Hidden before retrying; a new failure shows it again.
                ibtnError.setVisibility(View.GONE);
                loadData();
                break;

            case R.id.ibtn_ads:
                AdsVideoMng.getAdsVideoMng(this).loadVideoRewarded(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        UtilBannerAdsMng.getBanner(this).destroyBannerFaceBook();
        // The rewarded video is released along with the banner.
        AdsVideoMng.getAdsVideoMng(this).removeVideoRewarded();
        super.onDestroy();
    }
}
