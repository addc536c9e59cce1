// Stand-in for CrashReport of the Bugly crash reporting SDK (served, but it sends reports off this
// machine, so it is not used). Crash reporting is not rebuilt: the stand-in logs the init and
// sends nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "init recorded (stand-in, nothing is sent), app id " + appId);
    }
}
