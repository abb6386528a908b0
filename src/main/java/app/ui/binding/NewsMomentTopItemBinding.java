/*
 * Binds a header row under a ConstraintLayout root. The row holds a head image, a name label,
 * follow and report icons, a follow progress bar and one more label. inflate builds the tree from
 * its layout and calls bind. bind looks up six ids in order and throws an exception naming the
 * first one missing, or else returns a binding holding all six.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NewsMomentTopItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView follow;

    @NonNull
    public final ProgressBar followProgress;

    @NonNull
    public final ImageView pgcHead;

    @NonNull
    public final TextView pgcName;

    @NonNull
    public final ImageView report;

    /**
     * Filled from an id taken from a different R class than the other five fields, as bind shows.
     */
    @NonNull
    public final TextView label;

    /**
     * follow, pgcHead and report are all ImageView parameters, so swapping them in bind compiles
     * silently.
     */
    private NewsMomentTopItemBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView follow,
                                     @NonNull ProgressBar followProgress,
                                     @NonNull ImageView pgcHead,
                                     @NonNull TextView pgcName,
                                     @NonNull ImageView report,
                                     @NonNull TextView label) {
        this.rootView = rootView;
        this.follow = follow;
        this.followProgress = followProgress;
        this.pgcHead = pgcHead;
        this.pgcName = pgcName;
        this.report = report;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsMomentTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsMomentTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. The explicit addView below requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.news_moment_top_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsMomentTopItemBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return. id keeps the
        // failing value for the message.
        missingId:
        {
            // Lookups run in this order, and the first null one decides which id the error names.
            id = R.id.follow;
            ImageView follow = rootView.findViewById(id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.follow_progress;
            ProgressBar followProgress = rootView.findViewById(id);
            if (followProgress == null) {
                break missingId;
            }

            id = R.id.pgc_head;
            ImageView pgcHead = rootView.findViewById(id);
            if (pgcHead == null) {
                break missingId;
            }

            id = R.id.pgc_name;
            TextView pgcName = rootView.findViewById(id);
            if (pgcName == null) {
                break missingId;
            }

            id = R.id.report;
            ImageView report = rootView.findViewById(id);
            if (report == null) {
                break missingId;
            }

            // This id comes from butterknife.R rather than the R used for every other lookup. The
            // inflated layout must contain a view carrying that exact id, or binding fails here.
            id = butterknife.R.id.A;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all six lookups succeed. The
            // arguments follow the constructor's parameter order one for one.
            return new NewsMomentTopItemBinding((ConstraintLayout) rootView, follow, followProgress,
                    pgcHead, pgcName, report, label);
        }
        // getResourceName resolves the failed id, including the one from butterknife.R, through
        // the root's resources to name it in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
