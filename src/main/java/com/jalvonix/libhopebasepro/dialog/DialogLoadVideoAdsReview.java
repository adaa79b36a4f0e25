package com.jalvonix.libhopebasepro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;

import com.jalvonix.libhopebasepro.R;

public class DialogLoadVideoAdsReview extends Dialog {
    public DialogLoadVideoAdsReview(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_load_video_ads);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
