// Stand-in for UMConfigure of the umeng common analytics SDK (not served). Analytics are not
// rebuilt: the stand-in logs the init and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i(TAG, "init recorded (stand-in, nothing is sent), device type " + deviceType);
    }

    /**
     * The SDK's own logging; the stand-in writes only its one init line, whatever is set.
     */
    public static void setLogEnabled(boolean enabled) {
    }
}
