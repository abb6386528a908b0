package com.torsalio.video.modules.home.me.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Holds the fragment only between construction and unbind(). After unbind() runs, both bound view fields are
 * null.
 */
public class NoticesFragment_ViewBinding implements Unbinder {
  private NoticesFragment target;
  
  @UiThread
  public NoticesFragment_ViewBinding(NoticesFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    NoticesFragment target = this.target;
    // target is cleared on the first call, so a second unbind() on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
