/*
 * Shows a full-screen dialog where the user ticks favourite regions, stored as codes 1 to 4, and
 * saves them through UserPreferenceViewModel. When the view is created, it ticks boxes from the
 * account's cached preferences, then ticks more once the view model's network load arrives. The
 * start button starts two flip animators, builds the preferences from the boxes and saves them.
 * The end of the rotate-in animation dismisses the dialog. Every show variant posts a show report,
 * and dismissal tells the queue listener using TAG.
 */
package com.torsalio.video.app.preference;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torsalio.video.R;
import com.torsalio.video.entities.UserPreferences;

import app.core.context.AppHolder;
import app.ui.dialog.queue.DialogQueueListener;
import app.lazy.SourceDialogFragment;
import app.report.event.UserActionEvents;

import java.util.ArrayList;
import java.util.List;

public class UserPreferenceDialogFragment extends SourceDialogFragment {
    public static final String TAG = "UserPreferenceDialogFragment";

    public static final String headerUrlArgKey = "ARG_HEADER_URL";
    /**
     * When this argument is true, touches outside do not cancel the dialog and onDialogBackPressed
     * answers true.
     */
    public static final String textGuideArgKey = "ARG_IS_SHOW_TEXT_GUIDE";

    /**
     * UserPreferenceViewModel uses this as the minimum time before it posts the save-success
     * event.
     */
    public static final int DELAY_MS_LONG = 1000;
    public static final int DELAY_MS_SHORT = 200;
    public static final int DELAY_MS_MEDIUM = 400;
    public static final int DELAY_MS_EXTRA = 660;
    public static final int DELAY_MS_SMALL = 300;

    public static final float SCALE_FACTOR = 0.7f;
    @BindView(R.id.cl_container)
    public ConstraintLayout cl_container;

    @BindView(R.id.ll_face)
    public LinearLayout ll_face;

    @BindView(R.id.rl_back)
    public RelativeLayout rl_back;

    @BindView(R.id.iv_logo)
    public ImageView iv_logo;

    private AnimationSet bottomInAnimation;
    private AnimationSet animationSet;

    private AnimatorSet rotateOutAnimator;
    private AnimatorSet rotateInAnimator;

    @BindView(R.id.cb_region_african)
    public CheckBox cb_region_african;
    @BindView(R.id.cb_region_asian)
    public CheckBox cb_region_asian;
    @BindView(R.id.cb_region_eur)
    public CheckBox cb_region_eur;
    @BindView(R.id.cb_region_american)
    public CheckBox cb_region_american;

    private String headerUrl;
    private boolean showTextGuide = false;

    private Unbinder unbinder;
    private UserPreferenceViewModel viewModel;

    // notified when the dialog is dismissed
    private DialogQueueListener dismissListener;

    public static UserPreferenceDialogFragment newInstance(boolean isShowTextGuide) {
        UserPreferenceDialogFragment fragment = new UserPreferenceDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(textGuideArgKey, isShowTextGuide);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only sets boxes and never clears them, so the cached and the loaded lists combine; cached
     * [1] then loaded [3] leaves African and European both ticked. Codes outside 1 to 4, including
     * the 0 saved for no selection, tick nothing.
     */
    private void checkFavorRegions(UserPreferences preferences) {
        if (preferences == null) {
            return;
        }
        List<Integer> regions = preferences.getFavorRegions();
        if (regions == null || regions.size() == 0) {
            return;
        }
        for (int region : regions) {
            switch (region) {
                case 1:
                    cb_region_african.setChecked(true);
                    break;
                case 2:
                    cb_region_asian.setChecked(true);
                    break;
                case 3:
                    cb_region_eur.setChecked(true);
                    break;
                case 4:
                    cb_region_american.setChecked(true);
                    break;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void applySavedPreferences() {
        // Uses the account data already held in memory, so boxes are ticked before the network
        // load in onViewCreated returns.
        UserPreferences preferences = viewModel.getCachedPreferences();
        checkFavorRegions(preferences);
    }

    public void reportShow() {
        UserActionEvents.reportPreferencePop(mDialogFragmentSourceBean);
    }

    public void onCloseClicked(View view) {
        dismiss();
    }

    private void onBackClicked(View view) {
        dismiss();
    }

    /**
     * The animators exist only after the idle handler has run; a click before that, or after
     * onViewCreated returned on a null window, does nothing and saves nothing.
     */
    @OnClick(R.id.btn_start)
    public void btn_start() {
        if (rotateOutAnimator == null || rotateInAnimator == null) {
            return;
        }
        // The flip starts before the save, and the dismiss comes from the end of the rotate-in, so
        // the dialog closes whatever the save result.
        rotateOutAnimator.start();
        rotateInAnimator.start();

        List<Integer> interests = new ArrayList<>();
        // Interests are always sent as the single code 0.
        interests.add(0);

        List<Integer> regions = new ArrayList<>();
        if (cb_region_african.isChecked()) {
            regions.add(1);
        }
        if (cb_region_asian.isChecked()) {
            regions.add(2);
        }
        if (cb_region_eur.isChecked()) {
            regions.add(3);
        }
        if (cb_region_american.isChecked()) {
            regions.add(4);
        }
        // An empty selection is sent as [0], so the list is never empty; ticking Asian and
        // American sends [2, 4].
        if(regions.size()==0){
            regions.add(0);
        }
        UserPreferences preferences = new UserPreferences(interests, regions);
        viewModel.savePreferences(preferences);

        UserActionEvents.reportPreferenceSave(mDialogFragmentSourceBean);
    }

    public void setDismissListener(DialogQueueListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_user_preference, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Returns showTextGuide, which stays false until onViewCreated reads the argument.
     */
    @Override
    public boolean onDialogBackPressed() {
        if (showTextGuide) {
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The queue listener receives TAG, so it can tell which dialog closed.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDialogDismissed(TAG);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null window returns before the view model, the listeners and the animators are set up.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }


        // Places the dialog at the bottom, fills the screen and uses the dialog animation style.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.MyDialogAnimation;

        if (getArguments() != null) {
            showTextGuide = getArguments().getBoolean(textGuideArgKey);
            if (showTextGuide) {
                getDialog().setCanceledOnTouchOutside(false);
            }
        }

        // A new view model is built for each view and observes the view lifecycle, so its
        // onDestroy disposes a pending load when the view goes away.
        viewModel = new UserPreferenceViewModel(AppHolder.getApplication());
        // bind lifecycle
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        headerUrl = viewModel.getHeaderUrl();

        // Tapping the backdrop container closes the dialog.
        cl_container.setOnClickListener(v -> onBackClicked(v));
        applySavedPreferences();

        // Hardware layers on the two faces keep the 3D flip from redrawing their contents each
        // frame.
        ll_face.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        rl_back.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        bottomInAnimation = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.dialog_preference_bottom_in);
        cl_container.startAnimation(bottomInAnimation);

        // The animators are inflated once the main queue is idle, after the entry animation has
        // started; returning false removes the handler, so it runs once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                rotateOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_rotate_left_out);
                rotateInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_rotate_right_in);

                rotateOutAnimator.setTarget(ll_face);
                rotateInAnimator.setTarget(rl_back);

                rotateInAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Allows the dismiss even if the fragment's state has already been saved.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                });

                // A larger camera distance flattens the perspective of the rotation; at a density
                // of 3 the distance is 48000.
                float distance = getResources().getDisplayMetrics().density * 16000;
                ll_face.setCameraDistance(distance);
                rl_back.setCameraDistance(distance);
                return false;
            }
        });


        // The load starts before observing, but LiveData delivers its latest value to a new
        // observer, so a fast result is not lost.
        viewModel.loadPreferences();
        viewModel.getPreferencesData().observe(getViewLifecycleOwner(), new Observer<UserPreferences>() {
            @Override
            public void onChanged(UserPreferences userPreferences) {
                if (userPreferences == null) {
                    return;
                }
                checkFavorRegions(userPreferences);
            }
        });
    }

    /**
     * Posting to a Handler on the calling thread runs the show report after the show call returns;
     * each of the three show overloads posts one report.
     */
    private void scheduleAnimation() {
        new Handler().post(() -> reportShow());

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);

        scheduleAnimation();
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        super.showNow(manager, tag);

        scheduleAnimation();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int result = super.show(transaction, tag);
        scheduleAnimation();
        return result;
    }

    /**
     * Page and route identifiers that SourceDialogFragment uses for this dialog.
     */
    @Override
    public String getCurrentPageSource() {
        return "user_preference_dialog";
    }

    @Override
    public String getCurrentRouteSource() {
        return "L6";
    }
}
