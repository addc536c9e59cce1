package com.lanrilia.constructor.global;

import android.content.Context;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.lanrilia.constructor.database.greenDao.db.DaoMaster;
import com.lanrilia.constructor.database.greenDao.db.DaoSession;
import com.lanrilia.constructor.utils.PreferenceUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The application: keeps the session state the screens share (token, member flag, pay and ad
 * switches) and opens the local database for history and favourites.
 */
public class MyApplication extends BaseApplication {

    public static Context context;

    /**
     * Session token; "" while nobody is signed in, never null. Restored from the stored "token"
     * preference at start, so a signed-in user stays signed in after a restart.
     */
    public static String access_token = "";

    /**
     * 1 when the backend reports the user as a member, otherwise 0.
     */
    public static int isVip = 0;

    /**
     * Pay switch from the backend, 1 means on. It starts on, so the member check holds until the
     * backend says otherwise.
     */
    public static int openVip = 1;

    /**
     * Ad switch from the backend; off until the backend turns it on.
     */
    public static boolean isOpenAd = false;

    private static final String DB_NAME = "constructor.db";

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        access_token = PreferenceUtils.getString(this, "token", "");

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static boolean getVip() {
        return isVip == 1;
    }

    public static boolean getOpenVip() {
        return openVip == 1;
    }

    public static boolean getAdOpen() {
        return isOpenAd;
    }

    /**
     * The password transform sent with "isEncrypt" "1": lowercase hex MD5 of the UTF-8 bytes.
     */
    public static String getToken(String password) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }
}
