/*
 * Fetches a text document with HTTP GET off the main thread and parses it as JSON into
 * ObjectAdsNoti. Back on the main thread, it either wipes the stored ad notification lists or
 * rebuilds them in shared preferences. The app's own package name, read in onPreExecute, decides
 * which entries apply and whether a clean order targets this app. The EnIsNoti mode given to the
 * constructor chooses which list is saved, the style 0 one, the style 1 one or both. A download or
 * parse failure leaves stored data untouched.
 */
package com.jalvonix.libhopebasepro.asyntask;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalvonix.libhopebasepro.manager.DataCM;
import com.jalvonix.libhopebasepro.manager.DataCM.KeySharePre;
import com.jalvonix.libhopebasepro.manager.SharedPreAdsMng;
import com.jalvonix.libhopebasepro.object.ObjectAdsNoti;
import com.jalvonix.libhopebasepro.object.ObjectAdsNotiData;
import com.jalvonix.libhopebasepro.object.ObjectAppAds;
import com.jalvonix.libhopebasepro.suggest.EnIsNoti;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class parseReadStrinnHtml extends AsyncTask<String, Void, String> {
    public static final String TAG = parseReadStrinnHtml.class.getSimpleName();

    private Context mContext;
    private EnIsNoti isDownloadData;
    private String packageName;

    /**
     * A leading byte order mark is stripped before parsing so that the text begins with the JSON
     * itself.
     */
    private final String UTF8_BOM = "\uFEFF";

    public parseReadStrinnHtml(Context context, EnIsNoti enDownloadData) {
        mContext = context;
        isDownloadData = enDownloadData;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Runs on the main thread before the download; onPostExecute reads the name again if it is
        // still empty.
        packageName = mContext.getPackageName();
    }

    @Override
    protected String doInBackground(String... urlAds) {
        String result = null;
        HttpClient httpClient = new DefaultHttpClient();
        try {
            String stringURL = urlAds[0];

            HttpGet httpGet = new HttpGet(stringURL);
            InputStream inputStream = null;

            HttpResponse response = httpClient.execute(httpGet);
            HttpEntity httpEntity = response.getEntity();
            inputStream = httpEntity.getContent();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // readLine strips line ends, so each line is rejoined with a newline; a non-empty body
            // therefore always ends in one.
            while ((line = reader.readLine()) != null ) {
                sb.append(line + "\n");
            }
            inputStream.close();
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the connection, and with it the stream, on a read error as well.
            httpClient.getConnectionManager().shutdown();
        }

        return result;
    }

    @Override
    protected void onPostExecute(String dataGson) {
        super.onPostExecute(dataGson);
        if (TextUtils.isEmpty(packageName)) {
            packageName = mContext.getPackageName();
        }

        if (!TextUtils.isEmpty(dataGson)) {
            String data = removeUTF8BOM(dataGson);
            try {
                Gson gson = new Gson();
                // If Gson returns null, the next call throws into the catch below, so nothing is
                // stored.
                ObjectAdsNoti objectAdsNoti = gson.fromJson(data, ObjectAdsNoti.class);

                /**
                 * clean data when auto need clean ads
                 * */
                String cleanAdsApps = objectAdsNoti.getCleanData();
                // With no clean order, saved lists are kept unless either stored value is empty;
                // only then is addDataNotificationAdsGson run.
                if (TextUtils.isEmpty(cleanAdsApps)) {
                    String notiAdsActivity = SharedPreAdsMng.getSharedPre(mContext).getStringMngService(KeySharePre.SDF_NOTI_ADS_APP_ACTIVITY, DataCM.NULL);
                    String notiAdsData = SharedPreAdsMng.getSharedPre(mContext).getStringMngService(KeySharePre.SDF_NOTI_ADS_APP, DataCM.NULL);

                    if (TextUtils.isEmpty(notiAdsData) || TextUtils.isEmpty(notiAdsActivity)) {
                        addDataNotificationAdsGson(objectAdsNoti, mContext);
                    }
                } else {
                    // This value clears the data whatever the package name is.
                    if (cleanAdsApps.equals(DataCM.CLEAN_ADS)) {
                        cleanData(mContext);
                    } else {
                        boolean isCheckCleanAds = false;
                        // Otherwise the field holds package names split on DataCM.COMMA and
                        // compared exactly: for entries com.a and com.b, package com.b clears the
                        // data, while package com.c rebuilds the lists, replacing any stored ones.
                        String[] arrAdsClean = cleanAdsApps.split(DataCM.COMMA);
                        for (String itemClean: arrAdsClean) {
                            if (itemClean.equals(packageName)) {
                                isCheckCleanAds = true;
                            }
                        }

                        if (isCheckCleanAds) {
                            cleanData(mContext);
                        } else {
                            addDataNotificationAdsGson(objectAdsNoti, mContext);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sorts entries into arrOne for style 0 and arrAll for style 1; other style values are
     * dropped. Entries from getArrAdsAppOne are kept only when their packageDevice contains this
     * package name as a substring, so package com.app also matches com.apple. A null packageDevice
     * there throws, which onPostExecute catches, and nothing is stored.
     */
    private void addDataNotificationAdsGson(ObjectAdsNoti objectAdsNoti, Context context) {
        ArrayList<ObjectAdsNotiData> arrOne = new ArrayList<>();
        ArrayList<ObjectAdsNotiData> arrAll = new ArrayList<>();
        ArrayList<ObjectAppAds> arrAdsAppOne = objectAdsNoti.getArrAdsAppOne();
        if (arrAdsAppOne != null) {
            for (ObjectAppAds objectAppAds: arrAdsAppOne) {
                String deviceApp = objectAppAds.getPackageDevice();
                if (deviceApp.contains(packageName)) {

                    ObjectAdsNotiData notiData = new ObjectAdsNotiData(
                            objectAppAds.getPackageAds(),
                            objectAppAds.getNameAds(),
                            objectAppAds.getUrlIng()
                    );

                    if (objectAppAds.getStyleNoti() == 0) {
                        arrOne.add(notiData);
                    } else if (objectAppAds.getStyleNoti() == 1) {
                        arrAll.add(notiData);
                    }

                }
            }
        }

        ObjectAppAds objectAdsAppFull = objectAdsNoti.getObjectAdsAppFull();
        // The full entry uses the opposite test: it is kept only when its packageDevice is empty
        // or does not contain this package name.
        if (objectAdsAppFull != null) {
            String packageNotiDevice = objectAdsAppFull.getPackageDevice();
            if (TextUtils.isEmpty(packageNotiDevice) || !packageNotiDevice.contains(packageName)) {
                ObjectAdsNotiData notiData = new ObjectAdsNotiData(
                        objectAdsAppFull.getPackageAds(),
                        objectAdsAppFull.getNameAds(),
                        objectAdsAppFull.getUrlIng()
                );

                if (objectAdsAppFull.getStyleNoti() == 0) {
                    arrOne.add(notiData);
                } else if (objectAdsAppFull.getStyleNoti() == 1) {
                    arrAll.add(notiData);
                }
            }
        }

        String json;
        // IS_NOTI saves arrOne, IS_NOTI_ACTIVITY saves arrAll and IS_NOTI_ALL saves both; an empty
        // list leaves its stored value as it was rather than clearing it.
        switch (isDownloadData) {
            case IS_NOTI:
                if (arrOne != null && arrOne.size() > 0) {
                    json = new Gson().toJson(arrOne);
                    SharedPreAdsMng.getSharedPre(context).setStringMngService(KeySharePre.SDF_NOTI_ADS_APP, json);
                }
                break;
            case IS_NOTI_ACTIVITY:
                if (arrAll != null && arrAll.size() > 0) {
                    json = new Gson().toJson(arrAll);
                    SharedPreAdsMng.getSharedPre(context).setStringMngService(KeySharePre.SDF_NOTI_ADS_APP_ACTIVITY, json);
                }
                break;
            case IS_NOTI_ALL:
                if (arrOne != null && arrOne.size() > 0) {
                    json = new Gson().toJson(arrOne);
                    SharedPreAdsMng.getSharedPre(context).setStringMngService(KeySharePre.SDF_NOTI_ADS_APP, json);
                }
                if (arrAll != null && arrAll.size() > 0) {
                    json = new Gson().toJson(arrAll);
                    SharedPreAdsMng.getSharedPre(context).setStringMngService(KeySharePre.SDF_NOTI_ADS_APP_ACTIVITY, json);
                }
                break;
        }
    }

    private String removeUTF8BOM(String s) {
        // Only strings that start with the mark are changed, and then every occurrence in the
        // string is removed, not just the first.
        return s.startsWith(UTF8_BOM) ? s.replace(UTF8_BOM, "") : s;
    }

    /**
     * Resets the click record to DataCM.NULL_SPACE and both notification lists to DataCM.NULL, the
     * same default onPostExecute reads them with.
     */
    private void cleanData(Context context) {
        SharedPreAdsMng.getSharedPre(context).setStringMngService(KeySharePre.SDF_CLICK_APPS, DataCM.NULL_SPACE);
        SharedPreAdsMng.getSharedPre(context).setStringMngService(KeySharePre.SDF_NOTI_ADS_APP, DataCM.NULL);
        SharedPreAdsMng.getSharedPre(context).setStringMngService(KeySharePre.SDF_NOTI_ADS_APP_ACTIVITY, DataCM.NULL);
    }
}
