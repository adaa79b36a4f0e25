/*
 * A background task takes one URL, logs it and hands its result to a listener. The listener is
 * told about the start before the background step and gets the result after it, both times on the
 * main thread.
 */
package com.jalvonix.libhopebasepro.asyntask;

import android.os.AsyncTask;

import com.jalvonix.libhopebasepro.manager.UtilLogAds;

public class DownloadFileUrl extends AsyncTask<String, Void, String> {

    public static final String TAG = DownloadFileUrl.class.getSimpleName();

    private OnDownloadFileEventListener fileEventListener;

    /**
     * The listener is used without a null check, so it must be non-null.
     */
    public DownloadFileUrl(OnDownloadFileEventListener fileEventListener) {
        this.fileEventListener = fileEventListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fileEventListener.onPreExecuteListener();
    }

    @Override
    protected String doInBackground(String... strings) {
        UtilLogAds.log_e(TAG, "url: " + strings[0]);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        fileEventListener.onPostExecuteListener(s);
    }

    public interface OnDownloadFileEventListener {
        void onPreExecuteListener();
        void onPostExecuteListener(String dataReturn);
    }
}
