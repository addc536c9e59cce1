package com.lanrilia.constructor.bean;

import java.util.List;

/**
 * Reply whose data is a list of items. A code of "200" means success.
 */
public class BaseWordListBean {

    private String code;
    private List<OfficeDataBean> data;

    public String getCode() {
        return code;
    }

    public List<OfficeDataBean> getData() {
        return data;
    }
}
