// Stand-in for the app's TTAdManagerHolder, the holder of an ad SDK that is not served. The ad
// service is not rebuilt: init(Context) only logs that it was called; no ad is loaded or shown.
package com.lanrilia.constructor.global;

import android.content.Context;
import android.util.Log;

public class TTAdManagerHolder {
    private static final String TAG = "TTAdManagerHolder";

    public static void init(Context context) {
        Log.i(TAG, "init recorded (stand-in, no ad SDK)");
    }
}
