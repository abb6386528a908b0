/*
 * Connects FollowSearchAuthorActivity to its layout. The constructor finds each required view by
 * id, casts it into the activity's fields and wires the clear, search and back clicks to their
 * methods. unbind reverses every step. The one-argument constructor searches the activity's decor
 * view. Clicks go through DebouncingOnClickListener, which drops a click that arrives in quick
 * succession after another.
 */
package com.torsalio.video.modules.follow.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FollowSearchAuthorActivity_ViewBinding implements Unbinder {
    private FollowSearchAuthorActivity target;

    /**
     * The clicked views are kept so that unbind can remove the listeners set on them.
     */
    private View clearSearchView;

    private View searchView;

    private View backView;

    @UiThread
    public FollowSearchAuthorActivity_ViewBinding(FollowSearchAuthorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowSearchAuthorActivity_ViewBinding(final FollowSearchAuthorActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws with the field name in its message when the id is missing
        // or the view has another type. A layout mismatch therefore fails at bind time rather than
        // later.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'mProgress'", ShimmerLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'mEmptyView'", EmptyView.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.search_input_edit, "field 'mSearchEditText'", EditText.class);
        // search_clear is both a field and a click target. It is looked up once as a plain View,
        // kept for unbind, and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.search_clear, "field 'mClearSearchContentImg' and method 'clearSearchContent'");
        target.mClearSearchContentImg = Utils.castView(view, R.id.search_clear, "field 'mClearSearchContentImg'", ImageView.class);
        clearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearSearchContent();
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearchTv' and method 'searchAuthorClick'");
        target.mSearchTv = Utils.castView(view, R.id.search, "field 'mSearchTv'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchAuthorClick();
            }
        });
        // back is only a click target, and no field receives it.
        view = Utils.findRequiredView(source, R.id.back, "method 'gotoBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowSearchAuthorActivity target = this.target;
        // A second call throws instead of running again on views that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a repeated call trips the check above.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mProgress = null;
        target.mEmptyView = null;
        target.mSearchEditText = null;
        target.mClearSearchContentImg = null;
        target.mSearchTv = null;

        // Removing the listeners means these views no longer hold references back to the activity.
        clearSearchView.setOnClickListener(null);
        clearSearchView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
