package com.lanrilia.constructor.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id of this device, sent when registering and with the application info.
 */
public class DeviceIdUtil {

    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * The ANDROID_ID; where the system gives none, a random id made once and kept in the
     * preferences.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String savedId = PreferenceUtils.getString(context, KEY_DEVICE_ID, "");
        if (savedId.equals("")) {
            savedId = UUID.randomUUID().toString();
            PreferenceUtils.putString(context, KEY_DEVICE_ID, savedId);
        }
        return savedId;
    }
}
