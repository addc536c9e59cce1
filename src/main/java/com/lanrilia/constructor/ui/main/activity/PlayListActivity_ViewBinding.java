/*
 * Binds the views of PlayListActivity's layout onto the activity's fields and sends taps on the
 * back icon to its back method. unbind undoes both steps. The one-argument constructor looks views
 * up under the window's decor view, and the two-argument one does the actual work. Utils fails
 * fast, naming the quoted field or method, if a listed id is missing or its view has the wrong
 * type. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class PlayListActivity_ViewBinding implements Unbinder {
  private PlayListActivity target;

  /**
   * Kept so unbind can detach the click listener set in the constructor.
   */
  private View ivBack;

  @UiThread
  public PlayListActivity_ViewBinding(PlayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayListActivity_ViewBinding(final PlayListActivity target, View source) {
    this.target = target;

    View view;
    target.rvRectangle = Utils.findRequiredViewAsType(source, R.id.rv_activity_player_rectangle, "field 'rvRectangle'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_activity_player, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvTitle'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_play_list_total_user, "field 'tvUser'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_play_list_total_collect, "field 'tvCollect'", TextView.class);
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout_activity, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
    // DebouncingOnClickListener merges rapid repeat taps, so a double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListActivity target = this.target;
    // Clearing target before the fields makes this check work, so a second unbind throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRectangle = null;
    target.rvList = null;
    target.tvTitle = null;
    target.tvUser = null;
    target.tvCollect = null;
    target.mNiceVideoPlayer = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep holding.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
