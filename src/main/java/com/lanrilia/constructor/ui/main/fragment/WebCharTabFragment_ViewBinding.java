/*
 * Binds eleven views of a three-section chapter layout into WebCharTabFragment's fields and
 * forwards clicks on the three image views to clickOne, clickTwo and clickThree. The constructor
 * must run on the inflated layout passed as source. unbind then clears the fields and detaches the
 * listeners, and a second unbind throws. The three private View fields exist only so unbind can
 * reach the clicked views.
 */
package com.lanrilia.constructor.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class WebCharTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here marks the bindings as already cleared.
   */
  private WebCharTabFragment target;

  /**
   * Same view as target.ivChapter, kept here because unbind nulls the fragment field before it
   * removes the listener.
   */
  private View ivChapterView;

  private View ivChapterTwoView;

  private View ivChapterThreeView;

  @UiThread
  public WebCharTabFragment_ViewBinding(final WebCharTabFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup searches source by id. The quoted text names the field in the error raised when
    // the view is missing or of another type.
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_fragment_web_char_tab, "field 'rvChapter'", RecyclerView.class);
    target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_fragment_web_char_tab, "field 'tvChapter'", TextView.class);
    // The view is looked up once and used both as the cast field and as the click target, since
    // both refer to the same id.
    view = Utils.findRequiredView(source, R.id.iv_fragment_web_char_tab, "field 'ivChapter' and method 'clickOne'");
    target.ivChapter = Utils.castView(view, R.id.iv_fragment_web_char_tab, "field 'ivChapter'", ImageView.class);
    ivChapterView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // an earlier one, so one double tap does not run clickOne twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne();
      }
    });
    target.rvChapterTwo = Utils.findRequiredViewAsType(source, R.id.rv_fragment_web_char_tab_two, "field 'rvChapterTwo'", RecyclerView.class);
    target.tvChapterTwo = Utils.findRequiredViewAsType(source, R.id.tv_fragment_web_char_tab_two, "field 'tvChapterTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fragment_web_char_tab_two, "field 'ivChapterTwo' and method 'clickTwo'");
    target.ivChapterTwo = Utils.castView(view, R.id.iv_fragment_web_char_tab_two, "field 'ivChapterTwo'", ImageView.class);
    ivChapterTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTwo();
      }
    });
    target.rvChapterThree = Utils.findRequiredViewAsType(source, R.id.rv_fragment_web_char_tab_three, "field 'rvChapterThree'", RecyclerView.class);
    target.tvChapterThree = Utils.findRequiredViewAsType(source, R.id.tv_fragment_web_char_tab_three, "field 'tvChapterThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fragment_web_char_tab_three, "field 'ivChapterThree' and method 'clickThree'");
    target.ivChapterThree = Utils.castView(view, R.id.iv_fragment_web_char_tab_three, "field 'ivChapterThree'", ImageView.class);
    ivChapterThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThree();
      }
    });
    // The two section containers carry no listener, so they need no entry among the private View
    // fields.
    target.llChapterThree = Utils.findRequiredViewAsType(source, R.id.ll_fragment_web_char_tab_three, "field 'llChapterThree'", LinearLayout.class);
    target.llChapterTwo = Utils.findRequiredViewAsType(source, R.id.ll_fragment_web_char_tab_two, "field 'llChapterTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCharTabFragment target = this.target;
    // A second call to unbind fails here instead of reaching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChapter = null;
    target.tvChapter = null;
    target.ivChapter = null;
    target.rvChapterTwo = null;
    target.tvChapterTwo = null;
    target.ivChapterTwo = null;
    target.rvChapterThree = null;
    target.tvChapterThree = null;
    target.ivChapterThree = null;
    target.llChapterThree = null;
    target.llChapterTwo = null;

    // Listeners are removed because each anonymous listener holds the fragment, which would
    // otherwise stay reachable from the view.
    ivChapterView.setOnClickListener(null);
    ivChapterView = null;
    ivChapterTwoView.setOnClickListener(null);
    ivChapterTwoView = null;
    ivChapterThreeView.setOnClickListener(null);
    ivChapterThreeView = null;
  }
}
