package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;

/**
 * The type Progress view cmt binding.
 */
public final class ProgressViewCmtBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The Process layout.
     */
    @NonNull
    public final ShimmerLayout processLayout;

    private ProgressViewCmtBinding(@NonNull LinearLayout rootView,
                                   @NonNull ShimmerLayout processLayout) {
        this.rootView = rootView;
        this.processLayout = processLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate progress view cmt binding.
     *
     * @param inflater the inflater
     * @return the progress view cmt binding
     */
    @NonNull
    public static ProgressViewCmtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate progress view cmt binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the progress view cmt binding
     */
    @NonNull
    public static ProgressViewCmtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is this layout's root, which bind
        // casts.
        View root = inflater.inflate(R.layout.progress_view_cmt, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind progress view cmt binding.
     *
     * @param rootView the root view
     * @return the progress view cmt binding
     */
    @NonNull
    public static ProgressViewCmtBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // processLayout is looked up under base_process_sl, and the element with that ID must
            // be a ShimmerLayout.
            id = R.id.base_process_sl;
            ShimmerLayout processLayout = rootView.findViewById(id);
            if (processLayout == null) {
                break missingId;
            }

            // The layout has one required child. The root itself must be a LinearLayout for this
            // cast.
            return new ProgressViewCmtBinding((LinearLayout) rootView, processLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
