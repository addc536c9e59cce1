package com.lanrilia.constructor.global;

/**
 * Constants shared by the requests.
 */
public class AppConstant {
    /**
     * Identifies this app to the backend; sent as "appCode" with every request but those of the
     * forgotten password screen.
     */
    public static final String APP_CODE = "constructor";
}
