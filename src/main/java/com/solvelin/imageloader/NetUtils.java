/*
 * Small platform helpers for building Volley HTTP stacks: a user agent of the form
 * package/versionCode, which falls back to "volley/0" when the package lookup fails, and an API 11
 * check.
 */
package com.solvelin.imageloader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class NetUtils {

    public static String getUserAgent(Context context) {
        String userAgent = "volley/0";

        String packageName = context.getPackageName();

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return userAgent;
    }

    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
