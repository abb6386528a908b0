/*
 * Binds the five view fields of AuthorVideosFragment to the views with matching ids in the given
 * root, in Butter Knife's Unbinder pattern. The constructor fills each field and fails if a
 * required view is missing or has the wrong type. unbind clears the fields and the stored target.
 * unbind may run only once: a second call finds no target and throws IllegalStateException.
 */
package com.torsalio.video.app.author.video;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class AuthorVideosFragment_ViewBinding implements Unbinder {
    private AuthorVideosFragment target;

    @UiThread
    public AuthorVideosFragment_ViewBinding(AuthorVideosFragment target, View source) {
        this.target = target;

        target.rv_videos = Utils.findRequiredViewAsType(source, R.id.rv_videos,
                "field 'rv_videos'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'refresh_layout'", SmartRefreshLayout.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading,
                "field 'iv_loading'", ImageView.class);
        target.exception_tip_view = Utils.findRequiredViewAsType(source, R.id.exception_tip_view,
                "field 'exception_tip_view'", ExceptionTipView.class);
        target.cl_load_failed = Utils.findRequiredViewAsType(source, R.id.cl_load_failed,
                "field 'cl_load_failed'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorVideosFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the check above fails on any repeat call.
        this.target = null;

        // After this, any use of these fields in the fragment throws NullPointerException until
        // the fragment is bound again.
        target.rv_videos = null;
        target.refresh_layout = null;
        target.iv_loading = null;
        target.exception_tip_view = null;
        target.cl_load_failed = null;
    }
}
