/*
 * Binds PagerVideoFragment's four view fields from an inflated layout and clears them again on
 * unbind.
 */
package com.torsalio.video.app.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PagerVideoFragment_ViewBinding implements Unbinder {
  private PagerVideoFragment target;

  @UiThread
  public PagerVideoFragment_ViewBinding(PagerVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is of
    // another type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", ViewPager2.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.exception_tip_view = Utils.findRequiredViewAsType(source, R.id.exception_tip_view, "field 'exception_tip_view'", ExceptionTipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagerVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the check above instead of nulling the
    // fields again.
    this.target = null;

    target.refresh_layout = null;
    target.vp_video = null;
    target.iv_loading = null;
    target.exception_tip_view = null;
  }
}
