// Stand-in for the com.jaydenxiao.common library interface BaseView: what every MVP view shows
// around a request.
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
