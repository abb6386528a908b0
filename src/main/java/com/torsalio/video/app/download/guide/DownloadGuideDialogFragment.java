/*
 * Shows a frameless dialog that introduces downloading, with a tip panel, an arrow and an OK
 * button. onCreateView inflates the layout and binds the four view fields, and onViewCreated sets
 * the window attributes to centred and match-parent, wires the button and starts the tip
 * animation. An update listener on that animation starts a second animation for the arrow once the
 * tip's alpha reaches 0.7, so the arrow only appears while the tip is fading in. Any dismissal
 * passes TAG to the optional DialogQueueListener, and onDestroyView releases the bindings.
 */
package com.torsalio.video.app.download.guide;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsalio.video.R;

import app.lazy.SourceDialogFragment;
import app.ui.dialog.queue.DialogQueueListener;
import app.util2.DensityUtils;

public class DownloadGuideDialogFragment extends SourceDialogFragment {
	/**
	 * Length in milliseconds of the tip animation and also of the arrow animation.
	 */
	public static final int ANIMATION_DURATION = 300;
	public static final float ARROW_SHOW_ALPHA = 0.7f;
	/**
	 * Identifies this dialog to the DialogQueueListener when it is dismissed.
	 */
	public static final String TAG = "DownloadGuideDialogFragment";

	/**
	 * These view fields are filled by ButterKnife.bind in onCreateView and set back to null when
	 * onDestroyView unbinds.
	 */
	@BindView(R.id.iv_target)
	public ImageView iv_target;
	@BindView(R.id.rl_guide_tip)
	public RelativeLayout rl_guide_tip;
	@BindView(R.id.iv_guide_arrow)
	public ImageView iv_guide_arrow;
	@BindView(R.id.btn_ok)
	public Button btn_ok;

	/**
	 * Holds the binding made in onCreateView; unbinding it clears the four view fields.
	 */
	private Unbinder unbinder;
	/**
	 * Optional: while it is null, dismissal notifies nobody.
	 */
	private DialogQueueListener dismissListener;

	private void onCancelClick(View view) {
		dismiss();
	}

	/**
	 * The fragment is built with an empty argument bundle.
	 */
	public static DownloadGuideDialogFragment newInstance() {
		DownloadGuideDialogFragment fragment = new DownloadGuideDialogFragment();

		Bundle args = new Bundle();

		fragment.setArguments(args);
		return fragment;
	}

	public void onOkClick(View view) {
		dismiss();
	}

	public void setDismissListener(DialogQueueListener listener) {
		this.dismissListener = listener;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_FRAME drops the platform dialog frame, leaving the layout and R.style.MyDialog
		// to define the look.
		setStyle(STYLE_NO_FRAME, R.style.MyDialog);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
						@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dialog_download_guide, container, false);
		// Binding has to happen here, before onViewCreated uses btn_ok, rl_guide_tip and
		// iv_guide_arrow.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		// super.onDismiss runs first, and then the listener receives TAG, whether the dismissal
		// came from the OK button or from a cancel.
		super.onDismiss(dialog);
		if (dismissListener != null) {
			dismissListener.onDialogDismissed(TAG);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// If the dialog has no window, the method returns before the button is wired or any
		// animation starts.
		Window window = getDialog().getWindow();
		if (window == null) {
			return;
		}
		WindowManager.LayoutParams wlp = window.getAttributes();
		wlp.gravity = Gravity.CENTER;
		wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

		// The OK button closes the dialog through onCancelClick, which calls dismiss.
		btn_ok.setOnClickListener(this::onCancelClick);

		PropertyValuesHolder valuesHolderAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
		// The tip starts transparent and 20dp (converted to pixels) below its laid-out position,
		// then ends fully opaque in place.
		PropertyValuesHolder valuesHolderTranslate = PropertyValuesHolder.ofFloat("translationY", DensityUtils.dpToPx(getContext(), 20), 0);
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
				rl_guide_tip,
				valuesHolderAlpha,
				valuesHolderTranslate);
		// This listener fires on every frame of the tip animation; the arrowShown flag makes sure
		// the arrow animation is started at most once.
		objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			private boolean arrowShown = false;

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (arrowShown) {
					return;
				}

				// For example, on the first frame where alpha reads 0.72, the flag flips, the
				// arrow becomes visible and its animation starts; every later frame returns early.
				float alpha = (float) animation.getAnimatedValue("alpha");
				if (alpha >= 0.7f) {
					arrowShown = true;
					// 0.7f 的时候，显示箭头
					iv_guide_arrow.setVisibility(View.VISIBLE);

					PropertyValuesHolder valuesHolderAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
					// Keyframes 20dp, 0, -10dp and 0 are spread evenly over 300 ms, so the arrow
					// rises into place, overshoots 10dp upward and then settles back.
					PropertyValuesHolder valuesHolderTranslate = PropertyValuesHolder.ofFloat("translationY",
							DensityUtils.dpToPx(getContext(), 20), 0,
							-DensityUtils.dpToPx(getContext(), 10), 0
					);
					ObjectAnimator arrowAni = ObjectAnimator.ofPropertyValuesHolder(
							iv_guide_arrow,
							valuesHolderAlpha,
							valuesHolderTranslate);
					arrowAni.setDuration(ANIMATION_DURATION)
							.start();
				}
			}
		});
		objectAnimator.setDuration(ANIMATION_DURATION)
				.start();
	}

	@Override
	public String getCurrentRouteSource() {
		return "S1";
	}

	@Override
	public String getCurrentPageSource() {
		return "ps_download_guide";
	}
}
