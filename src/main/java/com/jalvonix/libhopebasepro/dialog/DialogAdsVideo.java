package com.jalvonix.libhopebasepro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.jalvonix.libhopebasepro.R;

public class DialogAdsVideo extends Dialog {

    private Button btnAdsOk;
    private Button btnAdsCanner;
    private OnClickButtonListener buttonListener;


    public interface OnClickButtonListener {
        void OnClickButtonShowAdsListener();

    }


    public DialogAdsVideo(@NonNull Context context, OnClickButtonListener buttonListener) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_ads_video);
        this.buttonListener = buttonListener;
        initView();


    }

    private void initView() {

        this.btnAdsOk = (Button) findViewById(R.id.btn_ads_ok);
        this.btnAdsCanner = (Button) findViewById(R.id.btn_ads_canner);

        this.btnAdsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                buttonListener.OnClickButtonShowAdsListener();
            }
        });

        this.btnAdsCanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }
}
