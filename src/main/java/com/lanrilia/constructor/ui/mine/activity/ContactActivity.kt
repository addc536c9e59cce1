/*
 * Shows a static contact screen with a white status bar and no presenter logic, and closes when
 * the back image is tapped.
 */
package com.lanrilia.constructor.ui.mine.activity

import butterknife.OnClick

import com.jaydenxiao.common.base.BaseActivity
import com.jaydenxiao.common.base.BaseModel
import com.jaydenxiao.common.base.BasePresenter
import com.lanrilia.constructor.R
import com.lanrilia.constructor.utils.StatusBarUtil

class ContactActivity : BaseActivity<BasePresenter<*, *>, BaseModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_contact
    }

    override fun initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    override fun initPresenter() {

    }

    /**
     * ButterKnife binds this handler to the img_back view.
     */
    @OnClick(R.id.img_back)
    fun back(){
        finish()
    }

}
