package com.torsalio.video.modules.reply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Binds the fragment's refresh layout and recycler view from the inflated root. unbind clears both
 * fields once, and any later call throws.
 */
public class BaseCommentFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BaseCommentFragment target;

    @UiThread
    public BaseCommentFragment_ViewBinding(BaseCommentFragment target, View source) {
        this.target = target;

        // Both lookups fail if the subclass layout from getLayoutId lacks refresh_layout or
        // recycler_view, so every subclass layout must contain both.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCommentFragment target = this.target;
        // onDestroyView calls unbind once per created view, so this error points to a second
        // unbind of the same binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }

}
