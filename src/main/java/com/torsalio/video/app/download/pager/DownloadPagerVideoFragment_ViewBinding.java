/*
 * Connects DownloadPagerVideoFragment's refresh_layout, vp_video and exception_tip_view fields to
 * views inside the given source view, and sets them to null on unbind. Each lookup throws an
 * exception naming the field when its view is missing or has another type. unbind works only once,
 * because it clears target before the fields.
 */
package com.torsalio.video.app.download.pager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DownloadPagerVideoFragment_ViewBinding implements Unbinder {
	private DownloadPagerVideoFragment target;

	@UiThread
	public DownloadPagerVideoFragment_ViewBinding(DownloadPagerVideoFragment target, View source) {
		this.target = target;

		target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
		target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", ViewPager2.class);
		target.exception_tip_view = Utils.findRequiredViewAsType(source, R.id.exception_tip_view, "field 'exception_tip_view'", ExceptionTipView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DownloadPagerVideoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refresh_layout = null;
		target.vp_video = null;
		target.exception_tip_view = null;
	}
}
