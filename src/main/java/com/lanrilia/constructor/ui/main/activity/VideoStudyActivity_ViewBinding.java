/*
 * Fills VideoStudyActivity's five view fields from the layout and sends taps on the featured row
 * and the back icon to clickPlayVideo and clickBack. Both listeners are DebouncingOnClickListener
 * instances, so rapid repeat taps become one call. unbind clears the fields and detaches both
 * listeners, and it may run only once. The one-argument constructor searches the activity's decor
 * view, while the two-argument one accepts any root.
 */
package com.lanrilia.constructor.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.constructor.R;

public class VideoStudyActivity_ViewBinding implements Unbinder {
    private VideoStudyActivity target;

    /**
     * The local variable view is reused for the second binding, so these fields are what let
     * unbind reach both clickable views.
     */
    private View llVideoStudy;
    private View ivBack;

    @UiThread
    public VideoStudyActivity_ViewBinding(VideoStudyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoStudyActivity_ViewBinding(final VideoStudyActivity target, View source) {
        this.target = target;

        View view;
        target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_activity_video_study_tip, "field 'ivTip'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_video_study_name, "field 'tvName'", TextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_activity_video_study_user, "field 'tvUser'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_video_study_title, "field 'tvTitle'", TextView.class);
        target.rvChess = Utils.findRequiredViewAsType(source, R.id.rv_activity_video_study, "field 'rvChess'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_activity_video_study, "method 'clickPlayVideo'");
        llVideoStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPlayVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoStudyActivity target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTip = null;
        target.tvName = null;
        target.tvUser = null;
        target.tvTitle = null;
        target.rvChess = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        llVideoStudy.setOnClickListener(null);
        llVideoStudy = null;
        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
