package com.lanlania.wallpapershd4k.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UtilShareFile {
    String path;
    Context mContext;

    public UtilShareFile(String path, Context mContext) {
        this.path = path;
        this.mContext = mContext;
    }

    public void shareFacebook() {
        String packageName = "com.facebook.katana";
        String yourcomment = "your comment";
        String appName = "Facebook";
        share(mContext, packageName, path, yourcomment, appName);

    }

    public void shareFacebookMessager() {
        String packageName = "com.facebook.orca";
        String yourcomment = "your comment";
        String appName = "Facebook";
        share(mContext, packageName, path, yourcomment, appName);

    }

    public void shareWhatApps() {
        String packageName = "com.whatsapp";
        String yourcomment = "your comment";
        String appName = "What App";
        share(mContext, packageName, path, yourcomment, appName);

    }

    public void shareIntagram() {
        String packageName = "com.instagram";
        String yourcomment = "your comment";
        String appName = "Instagram";
        share(mContext, packageName, path, yourcomment, appName);

    }

    public void shareALl() {
        shareImageALlChoose(mContext,path);

    }

    public void share(Context context, String nameApp, String imagePath, String message, String nameappnormal) {
        boolean isFinded = false;
        try {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("image/jpeg");
            List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
            // If no activity handles image/jpeg at all, the method does nothing and shows no
            // toast.
            if (!resInfo.isEmpty()) {
                for (ResolveInfo info : resInfo) {
                    Intent targetedShare = new Intent(android.content.Intent.ACTION_SEND);
                    targetedShare.setType("image/jpeg");
                    // The match is a substring test on lowercased names. The fragment itself is
                    // not lowercased, so a fragment containing uppercase letters never matches.
                    // For example, "com.instagram" matches the package "com.instagram.android".
                    if (info.activityInfo.packageName.toLowerCase().contains(nameApp) ||
                            info.activityInfo.name.toLowerCase().contains(nameApp)) {
                        targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Sample Photo");
                        targetedShare.putExtra(Intent.EXTRA_TEXT, message);
                        targetedShare.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                        targetedShare.setPackage(info.activityInfo.packageName);
                        targetedShareIntents.add(targetedShare);
                        isFinded = true;
                    }

                }
                if (isFinded) {
                    // The first match, in the order the query returned, is started directly,
                    // without a chooser.
                    Intent chooserIntent = targetedShareIntents.remove(0);
                    context.startActivity(chooserIntent);
                } else {
                    Toast.makeText(context, "Can't found " + nameappnormal + " in this device :( ", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.v("VM", "Exception while sending image on" + nameApp + " " + e.getMessage());
        }
    }

    private void shareImageALlChoose(Context mContext, String path) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("image/*");

        File imageFileToShare = new File(path);

        Uri uri = Uri.fromFile(imageFileToShare);
        share.putExtra(Intent.EXTRA_STREAM, uri);

        // No chooser is built, so the system resolves the intent in its usual way. There is no
        // catch here, so an exception from startActivity reaches the caller.
        mContext.startActivity(share);
    }
}
