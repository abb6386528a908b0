/*
 * Finds refresh_layout and recycler_view in the fragment's inflated root and assigns them to its
 * public fields; the find fails if either view is absent. unbind nulls both fields again.
 */
package com.torsalio.video.modules.reply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class BaseCommentReplyFragment_ViewBinding implements Unbinder {
  private BaseCommentReplyFragment fragment;

  @UiThread
  public BaseCommentReplyFragment_ViewBinding(BaseCommentReplyFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCommentReplyFragment fragment = this.fragment;
    // The fragment reference is cleared on the first unbind, so a second unbind on the same
    // instance throws.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mRefreshLayout = null;
    fragment.mRecyclerView = null;
  }
}
