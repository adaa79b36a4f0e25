package com.lanlania.wallpapershd4k.asyntask;

import android.os.AsyncTask;

import com.jalvonix.libhopebasepro.asyntask.LoadApiData;
import com.lanlania.wallpapershd4k.event.OnJsonHtmlListener;

/**
 * Fetches the text of the first url and hands it to the listener; on any failure the listener
 * gets null.
 */
public class LoadData extends AsyncTask<String, Void, String> {

    public static final String TAG = LoadData.class.getSimpleName();

    private OnJsonHtmlListener jsonHtmlListener;

    public LoadData(OnJsonHtmlListener jsonHtmlListener) {
        this.jsonHtmlListener = jsonHtmlListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        jsonHtmlListener.onPreExecuteJsonListener();
    }

    @Override
    protected String doInBackground(String... strings) {
        return LoadApiData.readUrl(strings[0]);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        jsonHtmlListener.onPostExecuteJsonListener(s);
    }
}
