/*
 * Shows one wallpaper chosen on the main screen and acts on it from a floating menu: set it as
 * wallpaper, share it, save it, or switch a live-wallpaper service on and off. The image URL
 * arrives as an intent extra and Glide draws it. The first action that needs a local file
 * downloads it with Ion into the app's storage folder and keeps the path in uriImg, so later
 * actions reuse that file. A count of saved .jpg/.png files, taken at start and raised after each
 * download, decides whether the live service may start, and a shared-preference flag records
 * whether it is on.
 */
package com.lanlania.wallpapershd4k.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lanlania.wallpapershd4k.R;
import com.lanlania.wallpapershd4k.manager.CommonVL;
import com.lanlania.wallpapershd4k.manager.SharedPreferMng;
import com.lanlania.wallpapershd4k.manager.UtilMng;
import com.lanlania.wallpapershd4k.manager.UtilShareFile;
import com.lanlania.wallpapershd4k.object.ObjectFileWall;
import com.lanlania.wallpapershd4k.service.ServiceLiveWall;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jalvonix.libhopebasepro.RunAds;
import com.jalvonix.libhopebasepro.utilAdsApps.UtilBannerAdsMng;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.util.ArrayList;

public class ActivityWallpaper extends Activity implements View.OnClickListener {

    /**
     * Local path of the downloaded image. It stays empty until the first successful download, and
     * after that every action uses this file instead of fetching again.
     */
    private String uriImg;
    private String urlWallpaper;
    /**
     * Number of image files in the storage folder. It is the gate for the live-wallpaper toggle,
     * which needs more than three.
     */
    private int size;

    private ImageView imvBig;
    private ImageButton ibtnBack;
    private FloatingActionMenu famSetting;
    private FloatingActionButton fabtnSetWallpaper, fabtnShare, fabtnDownload, fabtnSetLive;
    private SpinKitView skvLoad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);
        initView();
        //banner
        UtilBannerAdsMng.getBanner(this).loadFBAdView(this,
                R.id.banner_container, new UtilBannerAdsMng.onFBAdViewListener() {
                    @Override
                    public void onErrorAdViewListener() {
                        // If the first banner fails, a fallback banner from RunAds is loaded into
                        // the ad_view slot.
                        RunAds.bannerAdmob(ActivityWallpaper.this, R.id.ad_view);
                    }
                });
    }

    private void initView() {
        imvBig = (ImageView) findViewById(R.id.imv_big);
        ibtnBack = (ImageButton) findViewById(R.id.ibtn_back);
        skvLoad = (SpinKitView) findViewById(R.id.skv_load);
        famSetting = (FloatingActionMenu) findViewById(R.id.fam_setting);
        fabtnSetWallpaper = (FloatingActionButton) findViewById(R.id.fabtn_set_wallpaper);
        fabtnShare = (FloatingActionButton) findViewById(R.id.fabtn_share);
        fabtnDownload = (FloatingActionButton) findViewById(R.id.fabtn_download);
        fabtnSetLive = (FloatingActionButton) findViewById(R.id.fabtn_set_live);

        ibtnBack.setOnClickListener(this);
        fabtnShare.setOnClickListener(this);
        fabtnDownload.setOnClickListener(this);
        fabtnSetWallpaper.setOnClickListener(this);
        fabtnSetLive.setOnClickListener(this);
        //get data in main activity
        if (getIntent() != null) {
            // The URL is kept for the later download in setImgWallpaper, not only for display.
            urlWallpaper = getIntent().getStringExtra(CommonVL.IMG_WALLPAPER);
            Glide.with(this).load(urlWallpaper).centerCrop().into(imvBig);
        }

        // The folder is created up front so both the count below and later Ion downloads find it.
        File file = new File(CommonVL.URI_STORAGE + CommonVL.FOLDER_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }

        //get file in folder
        size = listFilesForFolder(file);
    }

    /**
     * Counts .jpg and .png files in the folder given; the ObjectFileWall list is built only to be
     * sized. Matching is case-sensitive, so a file ending in .JPG is not counted. Example: a.jpg,
     * b.png and c.txt return 2.
     */
    public int listFilesForFolder(final File folder) {
        ArrayList<ObjectFileWall> arrFileWall = new ArrayList<>();
        File[] files = folder.listFiles();
        // listFiles() returns null when the folder is missing or unreadable
        if (files == null) {
            return 0;
        }
        for (final File fileEntry : files) {
            if (fileEntry.isDirectory()) {
                listFilesForFolder(fileEntry);
            } else {
                String fileName = fileEntry.getName();
                if (fileName.endsWith(".jpg") || fileName.endsWith(".png")) {
                    String path = fileEntry.getAbsolutePath();
                    ObjectFileWall objectFile = new ObjectFileWall(path, false);
                    arrFileWall.add(objectFile);
                }
            }
        }
        return arrFileWall.size();
    }

    /**
     * style picks what styleControlFile does: 0 sets the wallpaper, 1 shares, 2 shows the saved
     * path. If a file is already on disk it is used at once; otherwise the network is checked, the
     * spinner is shown and the image is downloaded first.
     */
    private void setImgWallpaper(final int style) {
        if (!TextUtils.isEmpty(uriImg)) {
            styleControlFile(style);
        } else {
            if (UtilMng.isNetwork(this)) {
                skvLoad.setVisibility(View.VISIBLE);
                Ion.with(this)
                        .load(urlWallpaper)
                        .write(new File(CommonVL.URI_STORAGE + CommonVL.FOLDER_NAME + File.separator + System.currentTimeMillis() + ".png"))
                        .setCallback(new FutureCallback<File>() {
                            @Override
                            public void onCompleted(Exception e, File file) {
                                if (e == null) {
                                    // The path is kept so later taps skip the download, and size
                                    // grows by one for the new file, which can unlock the live
                                    // toggle.
                                    uriImg = file.getPath();
                                    size += 1;
                                    styleControlFile(style);
                                } else {
                                    UtilMng.showToast(ActivityWallpaper.this, getString(R.string.error_download), Toast.LENGTH_LONG, 3);
                                }
                                // Runs after both success and failure, so the spinner is hidden
                                // once the download ends.
                                skvLoad.setVisibility(View.GONE);
                            }
                        });
            } else {
                UtilMng.showToast(this, getString(R.string.error_internet), Toast.LENGTH_LONG, 3);
            }
        }
    }

    private void styleControlFile(int styleFile) {
        switch (styleFile) {
            case 0:
                UtilMng.setWallpaper(this, uriImg);
                break;
            case 1:
                UtilShareFile mUtils = new UtilShareFile(uriImg, this);
                mUtils.shareALl();
                break;
            case 2:
                // Download action: the file has been saved by this point, so only its path is
                // shown.
                UtilMng.showToast(this, uriImg, Toast.LENGTH_LONG, 5);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.fabtn_share:
                setImgWallpaper(1);
                break;
            case R.id.fabtn_download:
                setImgWallpaper(2);
                break;
            case R.id.fabtn_set_wallpaper:
                setImgWallpaper(0);
                break;
            case R.id.fabtn_set_live:
                // The stored flag, not the service itself, serves as the on/off state, so it is
                // written on every start and stop.
                boolean isGetLive = SharedPreferMng.getSharedPre(this).getBooleanMngService(CommonVL.SFP_SERVICE_LIVE, false);
                if (!isGetLive) {
                    // Needs at least four saved images. For example, a size of 3 shows the
                    // live_wall message and a size of 4 starts the service.
                    if (size > 3) {
                        SharedPreferMng.getSharedPre(this).setBooleanMngService(CommonVL.SFP_SERVICE_LIVE, true);
                        Intent intent = new Intent(this, ServiceLiveWall.class);
                        intent.putExtra(CommonVL.PUT_SET_WALL, 0);
                        startService(intent);
                    } else {
                        UtilMng.showToast(this, getString(R.string.live_wall), Toast.LENGTH_LONG, 2);
                    }
                } else {
                    stopService(new Intent(this, ServiceLiveWall.class));
                    UtilMng.showToastCustom(this, "wallpaper live off!", Toast.LENGTH_LONG, 3);
                    SharedPreferMng.getSharedPre(this).setBooleanMngService(CommonVL.SFP_SERVICE_LIVE, false);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        UtilBannerAdsMng.getBanner(this).destroyBannerFaceBook();
        super.onDestroy();
    }
}
