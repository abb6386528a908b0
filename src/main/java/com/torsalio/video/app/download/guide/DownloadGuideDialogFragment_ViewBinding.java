/*
 * Connects DownloadGuideDialogFragment's four public view fields to views in its inflated layout
 * and clears them again on unbind. The constructor looks up each id in source, and the lookup
 * throws when a view is missing or has another type. unbind works once: a second call finds target
 * null and throws.
 */
package com.torsalio.video.app.download.guide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.video.R;

public class DownloadGuideDialogFragment_ViewBinding implements Unbinder {
	private DownloadGuideDialogFragment target;

	@UiThread
	public DownloadGuideDialogFragment_ViewBinding(DownloadGuideDialogFragment target, View source) {
		this.target = target;

		target.iv_target = Utils.findRequiredViewAsType(source, R.id.iv_target, "field 'iv_target'", ImageView.class);
		target.rl_guide_tip = Utils.findRequiredViewAsType(source, R.id.rl_guide_tip, "field 'rl_guide_tip'", RelativeLayout.class);
		target.iv_guide_arrow = Utils.findRequiredViewAsType(source, R.id.iv_guide_arrow, "field 'iv_guide_arrow'", ImageView.class);
		target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copying target locally and nulling the field before clearing the views makes a repeated
		// unbind throw instead of running twice.
		DownloadGuideDialogFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_target = null;
		target.rl_guide_tip = null;
		target.iv_guide_arrow = null;
		target.btn_ok = null;
	}
}
