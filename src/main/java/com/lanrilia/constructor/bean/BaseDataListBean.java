/*
 * Gson builds this reply from the backend's JSON, since Api registers GsonConverterFactory. Fields
 * are matched by their exact names, so renaming a field silently leaves it unset. Values arrive
 * only through Gson reflection; the class offers getters alone.
 */
package com.lanrilia.constructor.bean;

/**
 * Reply whose data is a single object. A code of "200" means success; msg is the backend's text.
 */
public class BaseDataListBean {

    /**
     * A String, not a number, so the success check is a text comparison with "200".
     */
    private String code;
    private String msg;
    /**
     * Null when the JSON has no data member.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Union of the fields the different replies fill; a reply leaves the others unset.
     */
    public static class DataBean {
        // 支付和广告开关，"0" 为关
        private String paySwitch;
        private String advertisingSwitch;
        // 用户信息，memberFlag 为 1 是会员
        private int memberFlag;
        private String phonenumber;
        private String vipExpirationTime;
        // 登录
        private String userName;
        /**
         * The underscore stays because the name must equal the JSON key.
         */
        private String app_sso_token;
        // 版本更新
        private int appVersionCode;
        private String appVersionName;
        private String appDescription;
        private String appDownloadUrl;
        // 支付宝订单
        private String payBody;
        // 微信订单
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as text, exactly as received, rather than parsed to a number.
         */
        private String timestamp;
        private String sign;

        public String getPaySwitch() {
            return paySwitch;
        }

        public String getAdvertisingSwitch() {
            return advertisingSwitch;
        }

        public int getMemberFlag() {
            return memberFlag;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getVipExpirationTime() {
            return vipExpirationTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getApp_sso_token() {
            return app_sso_token;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        public String getPayBody() {
            return payBody;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
