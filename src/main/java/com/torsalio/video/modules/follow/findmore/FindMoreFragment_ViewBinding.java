/*
 * Fills FindMoreFragment's eight @BindView fields from the inflated root. Each view is found by id
 * and checked against its expected class. unbind sets all eight back to null, so the fragment
 * keeps no views after onDestroyView.
 */
package com.torsalio.video.modules.follow.findmore;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class FindMoreFragment_ViewBinding implements Unbinder {
  private FindMoreFragment target;

  @UiThread
  public FindMoreFragment_ViewBinding(FindMoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or points to a view of
    // another class. Its message names the quoted field.
    target.mAuthorCategoryRecycleView = Utils.findRequiredViewAsType(source, R.id.author_category_recycler_view, "field 'mAuthorCategoryRecycleView'", RecyclerView.class);
    target.mAuthorCategoryNameTv = Utils.findRequiredViewAsType(source, R.id.author_category_name_tv, "field 'mAuthorCategoryNameTv'", TextView.class);
    target.mAuthorRecyclerView = Utils.findRequiredViewAsType(source, R.id.author_recycler_view, "field 'mAuthorRecyclerView'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.follow_find_more_progress, "field 'mProgress'", ShimmerLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.follow_find_more_empty, "field 'mEmptyView'", EmptyView.class);
    target.mAuthorProgress = Utils.findRequiredViewAsType(source, R.id.follow_find_more_author_progress, "field 'mAuthorProgress'", ShimmerLayout.class);
    target.mAuthorEmptyView = Utils.findRequiredViewAsType(source, R.id.follow_find_more_author_empty, "field 'mAuthorEmptyView'", EmptyView.class);
    target.mAuthorSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.author_refresh_layout, "field 'mAuthorSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is reset. Because the reset comes
    // first, a second unbind throws instead of running again.
    FindMoreFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAuthorCategoryRecycleView = null;
    target.mAuthorCategoryNameTv = null;
    target.mAuthorRecyclerView = null;
    target.mProgress = null;
    target.mEmptyView = null;
    target.mAuthorProgress = null;
    target.mAuthorEmptyView = null;
    target.mAuthorSmartRefreshLayout = null;
  }
}
