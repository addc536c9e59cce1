package com.lanrilia.constructor.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class MyUtils {

    /**
     * The versionCode of the installed app, or 0 when the package cannot be read.
     */
    public static int getPackageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
