/*
 * Shows a full-screen promotional dialog with a cover image and a close button, configured through
 * Builder, which copies its settings in through the private constructor. On view creation it
 * applies the cancel settings, loads the cover, wires the clicks and reports a show. It dismisses
 * at once instead when the host activity is gone or there is no activity data. Tapping the cover
 * dismisses, opens the item's deep link if an app can handle it and reports a click. Tapping close
 * shrinks the cover toward a screen point received as a sticky AnimationLocationEvent, or
 * dismisses directly if none arrived; explicit dismissal and cancellation both notify the
 * DialogQueueListener.
 */
package app.activity.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.activity.data.model.ActivityItem;
import app.core.context.AppHolder;
import app.core.events.EventBusUtils;
import app.meow.image.ImageLoader;
import app.lazy.SourceDialogFragment;
import app.news.params.NewsStatParams;
import app.trace.source.SourceBean;
import app.ui.dialog.queue.DialogQueueListener;
import app.util2.ValidationUtil;

/**
 * 活动弹窗对话框
 */
public class ActivityDialogFragment extends SourceDialogFragment {
    public static final String TAG = "ActivityDialogFragment";
    /**
     * Screen point the cover shrinks toward on close; it stays -1 until an AnimationLocationEvent
     * supplies it.
     */
    private int targetX = -1;
    private int targetY = -1;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    private ImageView closeImage;
    private ImageView coverImage;
    private ActivityItem activityData;
    private SourceBean sourceTracker;
    private DialogQueueListener dismissCallback;
    private ActivityStatsViewModel viewModel;

    /**
     * The public no-argument constructor lets the framework recreate the fragment; such an
     * instance has no builder data.
     */
    public ActivityDialogFragment() {
    }

    private ActivityDialogFragment(Builder builder) {
        applyBuilder(builder);
    }

    /**
     * Builds a one-second animation that shrinks toView to 1% scale while moving it to a
     * translation of (moveX, moveY), accelerating horizontally and moving linearly vertically.
     * When it ends, the dialog is dismissed and the view's visibility, translation and scale are
     * reset.
     */
    private AnimatorSet createDismissAnimator(int moveX, int moveY, ImageView toView) {
        AnimatorSet animatorSetXY = new AnimatorSet();

        ObjectAnimator x1 = ObjectAnimator.ofFloat(toView, "scaleX", new float[]{1.0f, 0.01f});
        ObjectAnimator y1 = ObjectAnimator.ofFloat(toView, "scaleY", new float[]{1.0f, 0.01f});

        ObjectAnimator trX = ObjectAnimator.ofFloat(toView, "translationX", new float[]{moveX});
        trX.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator trY = ObjectAnimator.ofFloat(toView, "translationY", new float[]{moveY});
        trY.setInterpolator(new LinearInterpolator());

        animatorSetXY.playTogether(x1, y1, trX, trY);
        animatorSetXY.setDuration(1000);

        animatorSetXY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
                toView.setVisibility(View.GONE);
                toView.setTranslationX(0);
                toView.setTranslationY(0);
                toView.setScaleX(1.0f);
                toView.setScaleY(1.0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorSetXY);
        return animatorSet;
    }

    /**
     * Hides the close button first so it does not stay visible while the cover animates away.
     */
    private void hideCloseAndAnimate() {
        closeImage.setVisibility(View.INVISIBLE);
        startCloseAnimation();
    }

    /**
     * Launches the deep link only when the activity is alive, the link is non-empty and at least
     * one installed activity resolves it; otherwise nothing happens. The intent carries the stats
     * parameters and the three source values, so sourceTracker must be set whenever a resolvable
     * link exists.
     */
    private void openLinkActivity() {
        if (!ValidationUtil.isActivityAlive(getActivity())) {
            return;
        }
        if (!TextUtils.isEmpty(activityData.deeplink)) {
            Uri uri = Uri.parse(activityData.deeplink);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!AppHolder.getAppContext().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                NewsStatParams newsStatParams = this.buildStatsParams();
                intent.putExtra("stats_parameter", newsStatParams);
                intent.putExtra("source", this.sourceTracker.getAppSource());
                intent.putExtra("pageSource", this.sourceTracker.getPageSource());
                intent.putExtra("routeSource", this.sourceTracker.getRouteSourceArray());
                this.startActivity(intent);
            }
        }
    }

    /**
     * Dismisses when canShowContent fails; otherwise creates the stats view model and reports a
     * show. This is the only place viewModel is assigned, so reportClick sends nothing unless this
     * branch ran.
     */
    private void trackShow() {
        if (!canShowContent()) {
            this.dismiss();
        } else {
            // getActivity() is non-null here because canShowContent checked it.
            viewModel = new ActivityStatsViewModel(getActivity().getApplication());
            viewModel.reportShow(activityData);
            List<NewsStatParams> statList = new ArrayList<>();
            NewsStatParams param = buildStatsParams();
            statList.add(param);
        }
    }

    /**
     * getDialog may be null here, in which case only the fragment-level cancelability is applied.
     */
    private void configureDialog() {
        this.setCancelable(this.cancelable);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        }
    }

    private void setupClickListeners() {
        this.closeImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ActivityDialogFragment.this.hideCloseAndAnimate();
            }
        });
        this.coverImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog is dismissed before the link opens and the click is reported;
                // openLinkActivity checks the activity's state itself.
                ActivityDialogFragment.this.dismiss();
                ActivityDialogFragment.this.openLinkActivity();
                ActivityDialogFragment.this.reportClick();
            }
        });
    }

    private void applyBuilder(Builder builder) {
        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.activityData = builder.activityData;
        this.sourceTracker = builder.sourceTracker;
        this.dismissCallback = builder.dismissCallback;
    }

    private boolean canShowContent() {
        return ValidationUtil.isActivityAlive(getActivity()) && this.activityData != null;
    }

    /**
     * newsId carries the activity's name and track is copied when data exists; both are null
     * otherwise.
     */
    private NewsStatParams buildStatsParams() {
        NewsStatParams params = new NewsStatParams();
        params.newsId = this.activityData != null ? this.activityData.name : null;
        params.from = -1;
        params.feedFrom = 0;
        params.track = this.activityData != null ? this.activityData.track : null;
        return params;
    }

    private void reportClick() {
        if (this.viewModel != null) {
            this.viewModel.reportClick(this.activityData);
        }
    }

    private void startCloseAnimation() {
        // Animates only when both target coordinates have arrived and the fragment is attached;
        // otherwise it dismisses without animation.
        if (targetX != -1 && targetY != -1 && getContext() != null) {
            // Posting defers the measurement until the cover has been laid out, so
            // getLocationOnScreen and the size reflect its real position on screen.
            this.coverImage.post(new Runnable() {
                @Override
                public void run() {
                    if (ActivityDialogFragment.this.getContext() == null) {
                        ActivityDialogFragment.this.dismiss();
                        return;
                    }

                    int[] xy = new int[2];
                    ActivityDialogFragment.this.coverImage.getLocationOnScreen(xy);
                    int w = ActivityDialogFragment.this.coverImage.getWidth();
                    int h = ActivityDialogFragment.this.coverImage.getHeight();
                    // Converts the top-left corner to the cover's center. Example: corner (100,
                    // 200) and size 400 by 300 give center (300, 350); with target (900, 1600) the
                    // move is (600, 1250).
                    xy[0] = xy[0] + w / 2;
                    xy[1] = xy[1] + h / 2;

                    AnimatorSet animatorSetXY = ActivityDialogFragment.this.createDismissAnimator(
                            ActivityDialogFragment.this.targetX - xy[0],
                            ActivityDialogFragment.this.targetY - xy[1],
                            ActivityDialogFragment.this.coverImage);
                    if (animatorSetXY != null) {
                        animatorSetXY.start();
                    }
                }
            });
        } else {
            this.dismiss();
        }
    }

    private void initView(View view) {
        this.coverImage = view.findViewById(R.id.activity_cover_img);
        this.closeImage = view.findViewById(R.id.activity_close_img);
        // activityData is null after recreation; trackShow then dismisses the dialog.
        if (this.activityData != null) {
            ImageLoader.loadDefault(this.getContext(), this.activityData.cover, this.coverImage);
        }
        this.setupClickListeners();
    }

    /**
     * Receives the sticky event on the main thread as soon as onStart registers, then removes it
     * so the point is used once and not replayed to a later dialog. A null event leaves the
     * targets at -1.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public void ativityAnimationLocation(AnimationLocationEvent event) {
        if (event != null) {
            this.targetX = event.targetX;
            this.targetY = event.targetY;
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Notifies the queue listener with this fragment's tag after every explicit dismiss, including
     * those from the animation end and the cover click.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (this.dismissCallback != null) {
            this.dismissCallback.onDialogDismissed("ActivityDialogFragment");
        }
    }

    /**
     * requestFeature must be called before the dialog's content is set, which happens in
     * super.onActivityCreated, so the no-title request comes first and the window styling comes
     * after. A background of color 0 is transparent, and -1 is MATCH_PARENT, so the window fills
     * the screen.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        Window window = null;
        if (dialog != null) {
            window = dialog.getWindow();
        }

        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        super.onActivityCreated(savedInstanceState);
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
        }

    }

    /**
     * Cancellation by back press or outside touch arrives here rather than through dismiss(), so
     * the listener is notified here as well.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (this.dismissCallback != null) {
            this.dismissCallback.onDialogDismissed("ActivityDialogFragment");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dialog_layout, container, false);
        this.configureDialog();
        this.initView(view);
        this.trackShow();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Registering in onStart delivers any pending sticky AnimationLocationEvent right away; the
     * matching unregister is in onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }


    /**
     * Collects the dialog settings; cancelable and cancel-on-outside-touch default to true. Each
     * show call creates a new fragment, so one Builder can show several.
     */
    public static class Builder {
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private ActivityItem activityData;
        private SourceBean sourceTracker;
        private DialogQueueListener dismissCallback;

        public Builder() {
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setActivityData(@NonNull ActivityItem activityData) {
            this.activityData = activityData;
            return this;
        }

        public Builder setSourceTracker(SourceBean sourceTracker) {
            this.sourceTracker = sourceTracker;
            return this;
        }

        public Builder setDismissCallback(DialogQueueListener dismissCallback) {
            this.dismissCallback = dismissCallback;
            return this;
        }

        public ActivityDialogFragment build() {
            return new ActivityDialogFragment(this);
        }

        public ActivityDialogFragment show(FragmentManager fm) {
            return this.showWithTag(fm, "ActivityDialogFragment");
        }

        /**
         * Shows under the given tag and returns the fragment so the caller can dismiss it later;
         * show uses the class name as the tag.
         */
        public ActivityDialogFragment showWithTag(FragmentManager fm, String tag) {
            ActivityDialogFragment fragment = new ActivityDialogFragment(this);
            fragment.show(fm, tag);
            return fragment;
        }
    }
}
