/*
 * Binds the detail screen layout whose root is a LinearLayout, giving typed access to a title bar,
 * a content frame and two image views. Inflating and binding both end in bind. bind finds each
 * child by id in a fixed order and fails on the first one that is absent. The result is an
 * immutable holder of view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class BaseDetailOtherBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to LinearLayout; a root of another type throws
     * ClassCastException at construction in bind.
     */
    private final @NonNull
    LinearLayout rootView;

    public final @NonNull
    ConstraintLayout titleBar;

    public final @NonNull
    FrameLayout baseFrame;

    public final @NonNull
    ImageView back;

    public final @NonNull
    ImageView shareTop;

    private BaseDetailOtherBinding(@NonNull LinearLayout rootView,
                                   @NonNull ConstraintLayout titleBar,
                                   @NonNull FrameLayout baseFrame,
                                   @NonNull ImageView back,
                                   @NonNull ImageView shareTop) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.baseFrame = baseFrame;
        this.back = back;
        this.shareTop = shareTop;
    }

    @Override
    public @NonNull
    LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    BaseDetailOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static @NonNull
    BaseDetailOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                   boolean attachToParent) {
        // The parent is passed only so that suitable layout params are built. Attaching happens
        // separately, and only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.base_detail_other_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    BaseDetailOtherBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error message.
        int id;
        // Lookups run in the order cl_title_bar, fl_base, iv_back, iv_share_top. If several views
        // are absent, the error names only the first missing one in that order.
        missingId:
        {
            id = R.id.cl_title_bar;
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.fl_base;
            FrameLayout baseFrame = rootView.findViewById(id);
            if (baseFrame == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_share_top;
            ImageView shareTop = rootView.findViewById(id);
            if (shareTop == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views, so every @NonNull field
            // holds a real view.
            return new BaseDetailOtherBinding((LinearLayout) rootView, titleBar, baseFrame, back,
                    shareTop);
        }
        // Uses the id left by the failed lookup; for example, a missing iv_back reports its
        // resource name, not the earlier ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
