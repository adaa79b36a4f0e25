/*
 * Runs AdMob rewarded videos through one shared instance that is also the ads listener.
 * loadRewardedCompleted first shows DialogAdsVideo. Only a tap on its button stores the caller's
 * listener and calls loadVideoRewarded, which shows a loading dialog and requests the video. When
 * the video loads, its callback closes that dialog, swaps the given button's image and plays the
 * video; the reward callback runs the stored listener once and clears it. The instance, its dialog
 * and its listener fields are shared, so a second request started before the first ends overwrites
 * them.
 */
package com.jalvonix.libhopebasepro.utilAds;

import android.content.Context;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jalvonix.libhopebasepro.dialog.DialogAdsVideo;
import com.jalvonix.libhopebasepro.dialog.DialogLoadVideoAdsReview;
import com.jalvonix.libhopebasepro.manager.CommonVLAds;
import com.jalvonix.libhopebasepro.manager.UtilLogAds;

/**
 * AdMob rewarded videos: one played on request, and one asked for (DialogAdsVideo) before the
 * listener's content opens. A video that can't load opens the content all the same.
 */
public class AdsVideoMng implements RewardedVideoAdListener {

    public static final String TAG = AdsVideoMng.class.getSimpleName();

    private static AdsVideoMng adsVideoMng;
    private Context context;
    private RewardedVideoAd rewardedVideoAd;
    private DialogLoadVideoAdsReview loadVideoDialog;
    private onVideoCompletedListener completedListener;
    private ImageButton ibtnAds;
    private int drawableAds;

    public interface onVideoCompletedListener {
        void onRewardedloadData();
    }

    /**
     * The dialogs need the screen that asks, so each call keeps the context it is given.
     */
    public static synchronized AdsVideoMng getAdsVideoMng(Context context) {
        if (adsVideoMng == null) {
            adsVideoMng = new AdsVideoMng();
        }
        adsVideoMng.context = context;
        return adsVideoMng;
    }

    public void loadRewardedCompleted(int drawable, ImageButton ibtnAds, final onVideoCompletedListener listener) {
        this.drawableAds = drawable;
        this.ibtnAds = ibtnAds;
        new DialogAdsVideo(context, new DialogAdsVideo.OnClickButtonListener() {
            @Override
            public void OnClickButtonShowAdsListener() {
                // Nothing is stored until this tap, so if the button is never tapped no video is
                // requested.
                completedListener = listener;
                loadVideoRewarded(context);
            }
        }).show();
    }

    /**
     * Can also be called on its own; with no listener stored, a reward does nothing further.
     */
    public void loadVideoRewarded(Context context) {
        loadVideoDialog = new DialogLoadVideoAdsReview(context);
        loadVideoDialog.show();
        // The instance is fetched for the given context on each load, with this object set as its
        // listener, so the callbacks act on the fields set here.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd(CommonVLAds.ADMOB_VIDEO, new AdRequest.Builder().build());
    }

    public void removeVideoRewarded() {
        if (rewardedVideoAd != null) {
            // destroy gets the context last set by getAdsVideoMng, not necessarily the one the
            // video was loaded with.
            rewardedVideoAd.destroy(context);
            rewardedVideoAd = null;
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        loadVideoDialog.dismiss();
        if (ibtnAds != null) {
            // The image changes only once a video is ready, and only if loadRewardedCompleted has
            // supplied a button.
            ibtnAds.setImageResource(drawableAds);
        }
        rewardedVideoAd.show();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (completedListener != null) {
            completedListener.onRewardedloadData();
            completedListener = null;
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        UtilLogAds.log_e(TAG, "video failed: " + errorCode);
        loadVideoDialog.dismiss();
        // Goes through the reward path with no RewardItem, which onRewarded never reads, so the
        // listener runs exactly as on a real reward.
        onRewarded(null);
    }
}
