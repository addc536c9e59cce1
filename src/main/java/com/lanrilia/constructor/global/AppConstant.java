package com.lanrilia.constructor.global;

/**
 * Constants shared by the requests.
 */
public class AppConstant {
    /**
     * Identifies this app to the backend; sent as "appCode" with every request.
     */
    public static final String APP_CODE = "constructor";
}
