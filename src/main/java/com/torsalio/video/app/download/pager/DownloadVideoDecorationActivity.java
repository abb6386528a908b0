/*
 * Hosts the downloaded-video pager full screen behind a transparent status bar, with back and
 * delete buttons. The pager fragment is created only when a sticky VideoDownloadListEvent arrives
 * through EventBus. Registering at the end of onCreate delivers that event at once if it was
 * posted earlier, and until then pagerFragment is null, which both dialog handlers check. Delete
 * asks for confirmation: cancelling calls recordCurrentPlay, and confirming calls
 * deleteCurrentVideo, then hides the delete button if the list is now empty.
 */
package com.torsalio.video.app.download.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.ui.ConfirmDialog;

import video.event.VideoDownloadListEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.lib.ui.statusbar.StatusBarHelper;

public class DownloadVideoDecorationActivity extends BaseActivity {
	@BindView(R.id.iv_back)
	public ImageView iv_back;
	@BindView(R.id.iv_del)
	public ImageView iv_del;

	private DownloadPagerVideoFragment pagerFragment;

	private void onBackClick(View view) {
		finish();
	}

	public void onCloseClick(View view) {
		finish();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatusBarHelper.setTransparent(this);
		// Binding must come before the listeners below, which use iv_back and iv_del.
		ButterKnife.bind(this);

		iv_back.setOnClickListener(this::onBackClick);
		iv_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new ConfirmDialog(DownloadVideoDecorationActivity.this)
						.setMessage("Are you sure to delete this video?")
						.setLeftText("CANCEL")
						.setRightText("DELETE")
						.setListener(new ConfirmDialog.OnDialogClickListener() {
							@Override
							public void onLeftClick(ConfirmDialog dlg) {
								dlg.dismiss();
								DownloadPagerVideoFragment pagerFragment = DownloadVideoDecorationActivity.this.pagerFragment;
								if (pagerFragment == null) {
									return;
								}
								pagerFragment.recordCurrentPlay();
							}

							@Override
							public void onRightClick(ConfirmDialog dlg) {
								// If no fragment exists yet, confirming only closes the dialog.
								DownloadPagerVideoFragment pagerFragment = DownloadVideoDecorationActivity.this.pagerFragment;
								if (pagerFragment == null) {
									dlg.dismiss();
									return;
								}
								boolean isEmpty = pagerFragment.deleteCurrentVideo();
								if (isEmpty) {
									iv_del.setVisibility(View.INVISIBLE);
								} else {
									iv_del.setVisibility(View.VISIBLE);
								}
								dlg.dismiss();
							}
						})
						.show();
			}
		});

		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering in onDestroy stops later events from reaching a finished activity.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(sticky = true)
	public void onPostAuthorVideoListEvent(VideoDownloadListEvent event) {
		FragmentTransaction fragmentTx = getSupportFragmentManager().beginTransaction();
		// Each delivery adds a new fragment. The sticky event is then removed, so a later
		// registration does not receive it again.
		pagerFragment = new DownloadPagerVideoFragment(event);
		fragmentTx.add(R.id.fragment_container, pagerFragment, "PagerVideoFragment");
		// commitAllowingStateLoss lets the add go through even after the activity's state has been
		// saved, though the add is then lost if that state is restored.
		fragmentTx.commitAllowingStateLoss();

		EventBus.getDefault().removeStickyEvent(event);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_download_video_pager;
	}

	@Override
	public String getCurrentRouteSource() {
		return "C10";
	}

	@Override
	public String getCurrentPageSource() {
		return "pgc_video_play";
	}
}
