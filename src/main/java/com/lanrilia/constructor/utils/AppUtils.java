package com.lanrilia.constructor.utils;

import android.content.pm.PackageManager;

import com.lanrilia.constructor.global.MyApplication;

/**
 * Version of the running app, read through the application context.
 */
public class AppUtils {

    public static int getAppVersionCode() {
        return MyUtils.getPackageCode(MyApplication.context);
    }

    /**
     * The versionName of the installed app, or "" when the package cannot be read.
     */
    public static String getAppVersionName() {
        try {
            String name = MyApplication.context.getPackageManager()
                    .getPackageInfo(MyApplication.context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
