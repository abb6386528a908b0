package com.torsalio.video.modules.home.me.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e.c.g_2;

/**
 * Holds the fragment only between construction and a(). After a() runs, both bound view fields are
 * null.
 */
public class NoticesFragment_ViewBinding implements Unbinder {
  private NoticesFragment target;
  
  @y0
  public NoticesFragment_ViewBinding(NoticesFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = g_2.f(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = g_2.f(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }
  
  @Override
  @i_2
  public void a() {
    NoticesFragment target = this.target;
    // target is cleared on the first call, so a second a() on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
