package com.jalvonix.libhopebasepro.asyntask;

import android.os.AsyncTask;

import com.jalvonix.libhopebasepro.manager.UtilLogAds;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Reads the text at the first url and hands it to the listener; null on any failure.
 */
public class LoadApiData extends AsyncTask<String, Void, String> {

    public static final String TAG = LoadApiData.class.getSimpleName();

    private OnLoadDataApi loadDataApi;

    public LoadApiData(OnLoadDataApi loadDataApi) {
        this.loadDataApi = loadDataApi;
    }

    @Override
    protected String doInBackground(String... strings) {
        return readUrl(strings[0]);
    }

    /**
     * The text at url, or null on any failure.
     */
    public static String readUrl(String url) {
        try (InputStream inputStream = new URL(url).openStream()) {
            Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            UtilLogAds.log_e(TAG, "url: " + url + " " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        loadDataApi.onLoadApi(s);
    }

    public interface OnLoadDataApi {
        void onLoadApi(String data);
    }
}
