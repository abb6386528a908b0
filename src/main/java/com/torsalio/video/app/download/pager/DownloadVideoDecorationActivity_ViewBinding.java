/*
 * Connects DownloadVideoDecorationActivity's iv_back and iv_del fields to views and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as the lookup root.
 * Each lookup throws when its view is missing or has the wrong type.
 */
package com.torsalio.video.app.download.pager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsalio.video.R;

public class DownloadVideoDecorationActivity_ViewBinding implements Unbinder {
	private DownloadVideoDecorationActivity target;

	@UiThread
	public DownloadVideoDecorationActivity_ViewBinding(DownloadVideoDecorationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DownloadVideoDecorationActivity_ViewBinding(DownloadVideoDecorationActivity target, View source) {
		this.target = target;

		target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
		target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DownloadVideoDecorationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields makes any later unbind throw.
		this.target = null;

		target.iv_back = null;
		target.iv_del = null;
	}
}
