/*
 * Shows an update prompt whose details arrive as an ObjectUpdateApp intent extra. The confirm
 * button sends the user to the store page for the package or opens the apk url through an
 * ACTION_VIEW intent, and either button closes the screen.
 */
package com.jalvonix.libhopebasepro.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.jalvonix.libhopebasepro.R;
import com.jalvonix.libhopebasepro.dialog.DialogLoadVideoAdsReview;
import com.jalvonix.libhopebasepro.manager.DataCM;
import com.jalvonix.libhopebasepro.manager.Util;
import com.jalvonix.libhopebasepro.object.ObjectUpdateApp;

public class ActivityUpdateApk extends Activity implements View.OnClickListener {
    public static final String TAG = ActivityUpdateApk.class.getSimpleName();

    private Button btnOkApk, btnLaterApk;

    /**
     * Stays null if the extra is missing; the confirm button then only closes the screen.
     */
    private ObjectUpdateApp updateApp;

    private DialogLoadVideoAdsReview videoAdsReview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_apk);
        initView();
    }

    private void initView() {
        btnOkApk = (Button) findViewById(R.id.btn_ok_apk);
        btnLaterApk = (Button) findViewById(R.id.btn_later_apk);
        btnOkApk.setOnClickListener(this);
        btnLaterApk.setOnClickListener(this);

        if (getIntent() != null) {
            // The cast needs the extra to be an ObjectUpdateApp; a value of another type throws
            // ClassCastException here.
            updateApp = (ObjectUpdateApp) getIntent().getSerializableExtra(DataCM.KeyIntent.PUT_UPDATE_APK);
        } else {
            finish();
        }
    }

    void checkUpdateApk() {
        if (updateApp != null) {
            // Without a direct apk url, send the user to the store page
            if (TextUtils.isEmpty(updateApp.getUrlApk())) {
                // finish only marks the activity to close, so the call that follows still runs and
                // opens the next screen.
                finish();
                Util.ShowAppsStore(this, updateApp.getPackageName());
            } else {
                // A direct apk url opens in the browser, which downloads it.
                finish();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateApp.getUrlApk())));
            }
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from views other than the two buttons do nothing.
        int id = view.getId();

        if (id == R.id.btn_ok_apk) {
            checkUpdateApk();
        } else if (id == R.id.btn_later_apk) {
            finish();
        }
    }
}
