/*
 * A singleton that builds a new rating dialog on each showDialogSimpleRating call and routes its
 * four buttons through onClick to the OnEventDialogListener methods. The rated state is one
 * boolean, kept in a private SharedPreferences file whose name is also its key, RATE_DIALOG, and
 * only Rate sets it. Each call replaces the stored activity, and every button action works on that
 * activity and the latest dialog. Rate and Later both end by closing the dialog and finishing the
 * activity, while Share and More open another screen and leave the dialog up.
 */
package com.telsavel.dialograte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.telsavel.dialograte.event.OnEventDialogListener;
import com.telsavel.dialograte.methor.CommonVLRate;
import com.telsavel.dialograte.methor.UtilLogApps;

/**
 * Rating dialog shown on leaving the app: Rate, Later, Share and More. Once the app is rated,
 * leaving closes the app without the dialog.
 */
public class DialogRateMng implements OnEventDialogListener, View.OnClickListener {

    public static final String TAG = DialogRateMng.class.getSimpleName();
    public static final String URL_STORE = "https://play.google.com/store/apps/details?id=";

    private static DialogRateMng rateMng;
    private Activity activity;
    private Dialog dialog;

    public static synchronized DialogRateMng getRateMng(Context context) {
        if (rateMng == null) {
            rateMng = new DialogRateMng();
        }
        return rateMng;
    }

    private SharedPreferences getPreferences() {
        return activity.getSharedPreferences(CommonVLRate.RATE_DIALOG, Context.MODE_PRIVATE);
    }

    public void showDialogSimpleRating(Activity activity) {
        this.activity = activity;
        // The default is false, so the dialog shows until Rate has been tapped or after the app's
        // data is cleared.
        if (getPreferences().getBoolean(CommonVLRate.RATE_DIALOG, false)) {
            activity.finish();
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        dialog.findViewById(R.id.btn_rate).setOnClickListener(this);
        dialog.findViewById(R.id.btn_later).setOnClickListener(this);
        dialog.findViewById(R.id.btn_share).setOnClickListener(this);
        dialog.findViewById(R.id.btn_more).setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_rate) {
            onClickRateListener();
        } else if (id == R.id.btn_later) {
            onClickLateListener();
        } else if (id == R.id.btn_share) {
            onClickShareListener();
        } else if (id == R.id.btn_more) {
            onClickMoreListener();
        }
    }

    @Override
    public void onClickShareListener() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, URL_STORE + activity.getPackageName());
        activity.startActivity(intent);
    }

    @Override
    public void onClickMoreListener() {
        openUrl(CommonVLRate.MAKER_DEVELOPER + CommonVLRate.MAKER_ID);
    }

    @Override
    public void onClickRateListener() {
        // commit writes synchronously before the store opens, so the flag is saved even though the
        // activity finishes right after.
        getPreferences().edit().putBoolean(CommonVLRate.RATE_DIALOG, true).commit();
        openUrl(URL_STORE + activity.getPackageName());
        // Reuses Later to dismiss and finish, so the rated path ends exactly as Later does.
        onClickLateListener();
    }

    @Override
    public void onClickLateListener() {
        dialog.dismiss();
        activity.finish();
    }

    private void openUrl(String url) {
        UtilLogApps.log_e(TAG, url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
