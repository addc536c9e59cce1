package com.lanrilia.constructor.bean;

/**
 * Reply whose data is a plain string, such as a verification code.
 */
public class BaseDataStringBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
