/*
 * Binds the fragment_dialog_download_guide layout, whose ConstraintLayout root holds a button, a
 * frame header, two images and a relative tip layout. bind looks up each child by id and throws a
 * NullPointerException naming the first one missing. It reuses the root itself as the container
 * field. Both inflate overloads inflate the layout and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * {@link ViewBinding} class for {@link R.layout#fragment_dialog_download_guide}
 */
public final class FragmentDialogDownloadGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnOk;

    /**
     * Same view as rootView; bind assigns the root here rather than looking up a child with a
     * container id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout flLightHeader;

    @NonNull
    public final ImageView ivGuideArrow;

    @NonNull
    public final ImageView ivTarget;

    @NonNull
    public final RelativeLayout rlGuideTip;

    /**
     * Takes rootView and container separately even though bind passes the same view for both.
     */
    private FragmentDialogDownloadGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnOk, @NonNull ConstraintLayout container,
            @NonNull FrameLayout flLightHeader,
            @NonNull ImageView ivGuideArrow, @NonNull ImageView ivTarget,
            @NonNull RelativeLayout rlGuideTip) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.container = container;
        this.flLightHeader = flLightHeader;
        this.ivGuideArrow = ivGuideArrow;
        this.ivTarget = ivTarget;
        this.rlGuideTip = rlGuideTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogDownloadGuideBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogDownloadGuideBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the root is returned; the manual addView afterwards fails with a
        // null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dialog_download_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogDownloadGuideBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's id in {@code id}.
        int id;
        missingId: {
            // btn_ok is checked before the root is cast, so a missing button is reported even when
            // the root has the wrong type.
            id = R.id.btn_ok;
            Button btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            // The root is cast here, after the button lookup but before the remaining ones, so a
            // non-ConstraintLayout root with a present button fails with ClassCastException before
            // fl_light_header is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.fl_light_header;
            FrameLayout flLightHeader = rootView.findViewById(id);
            if (flLightHeader == null) {
                break missingId;
            }

            id = R.id.iv_guide_arrow;
            ImageView ivGuideArrow = rootView.findViewById(id);
            if (ivGuideArrow == null) {
                break missingId;
            }

            id = R.id.iv_target;
            ImageView ivTarget = rootView.findViewById(id);
            if (ivTarget == null) {
                break missingId;
            }

            id = R.id.rl_guide_tip;
            RelativeLayout rlGuideTip = rootView.findViewById(id);
            if (rlGuideTip == null) {
                break missingId;
            }

            // Reached only when the four remaining lookups also succeeded.
            return new FragmentDialogDownloadGuideBinding((ConstraintLayout) rootView, btnOk, container, flLightHeader, ivGuideArrow, ivTarget, rlGuideTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
