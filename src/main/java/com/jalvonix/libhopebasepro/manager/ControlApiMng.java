package com.jalvonix.libhopebasepro.manager;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvonix.libhopebasepro.activity.ActivityUpdateApk;
import com.jalvonix.libhopebasepro.asyntask.LoadApiData;
import com.jalvonix.libhopebasepro.object.ObjectUpdateApp;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ControlApiMng {

    public final static String TAG = ControlApiMng.class.getSimpleName();


    private static ControlApiMng controlApiMng;

    public static synchronized ControlApiMng getControlApi() {
        if (controlApiMng == null) {
            controlApiMng = new ControlApiMng();
        }

        return controlApiMng;
    }

    public void checkUpdateApp(final Context context) {
        if (Util.networkconection(context)) {
            final LoadApiData apiData = new LoadApiData(new LoadApiData.OnLoadDataApi() {
                @Override
                public void onLoadApi(String data) {

                    UtilLogAds.log_e(TAG,"data: "+data);
                    if (!TextUtils.isEmpty(data)) {

                        try {
                            Type typeEvent = new TypeToken<ArrayList<ObjectUpdateApp>>() {
                            }.getType();
                            ArrayList<ObjectUpdateApp> arrUpdate = new Gson().fromJson(data, typeEvent);
                            int versionCode = Util.getVersionCode(context);
                            ObjectUpdateApp objectUpdateApp = null;
                            if (versionCode != -1) {
                                String packageApp = context.getPackageName();
                                for (ObjectUpdateApp updateApp : arrUpdate) {
                                    if (packageApp.equals(updateApp.getPackageName())) {
                                        if (versionCode < updateApp.getVersionCode()) {
                                            objectUpdateApp = updateApp;
                                        }
                                    }
                                }
                            }


                            if (objectUpdateApp != null) {
                                Intent intent = new Intent(context, ActivityUpdateApk.class);
                                intent.putExtra(DataCM.KeyIntent.PUT_UPDATE_APK, objectUpdateApp);
                                context.startActivity(intent);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                }
            });
            apiData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DataCM.APK_UPTATE_API);
        }


    }


}
