/*
 * Shows a title taken from the launching intent, or a fixed default title when none is given, and
 * closes when the back icon is tapped.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.utils.StatusBarUtil;

public class TextDetailsActivity extends BaseActivity {
  @BindView(R.id.tv_activity_web_details_tile)
  TextView tvTitle;

  @Override
  public int getLayoutId() {
    return R.layout.activity_text_details;
  }

  @Override
  public void initPresenter() {
  }


  @Override
  public void initView() {
    StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    String title = getIntent().getStringExtra("title");
    String url = getIntent().getStringExtra("url");
    // Only a missing extra uses the default; an empty string is shown as it is.
    if (title != null) {
      tvTitle.setText(title);
    } else {
      tvTitle.setText("作文押题   ");
    }
  }

  /**
   * The generated binding calls this through a debouncing click listener.
   */
  @OnClick(R.id.iv_activity_login_back)
  public void clickBack() {
    finish();
  }

}
