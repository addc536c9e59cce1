package com.lanrilia.constructor.bean;

import java.util.List;

/**
 * Reply whose data is a list of items. A code of "200" means success; msg is the backend's text.
 */
public class BaseWordListBean {

    private String code;
    private String msg;
    private List<OfficeDataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<OfficeDataBean> getData() {
        return data;
    }
}
