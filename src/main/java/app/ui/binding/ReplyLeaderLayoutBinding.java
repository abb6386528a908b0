/*
 * Binds the nine child views of R.layout.reply_leader_layout to final fields of one object,
 * resolved once so callers can reach them directly. inflate creates the view tree, attaches it to
 * a parent if asked, and delegates to bind. bind searches the root for each id in declaration
 * order and either returns a fully populated instance or throws a NullPointerException naming the
 * first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * The type Reply leader layout binding.
 */
public final class ReplyLeaderLayoutBinding implements ViewBinding {
    /**
     * Root view that bind received, cast to ConstraintLayout; getRoot returns this same reference.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The Reply leader content.
     */
    @NonNull
    public final TextView replyLeaderContent;
    /**
     * The Reply leader icon.
     */
    @NonNull
    public final ImageView replyLeaderIcon;
    /**
     * The Reply leader name.
     */
    @NonNull
    public final TextView replyLeaderName;
    /**
     * The Reply leader time country.
     */
    @NonNull
    public final TextView replyLeaderTimeCountry;
    /**
     * The Reply leader up amin.
     */
    @NonNull
    public final ImageView replyLeaderUpAmin;
    /**
     * The Reply leader up iv.
     */
    @NonNull
    public final ImageView replyLeaderUpIv;
    /**
     * The Reply leader up ll.
     */
    @NonNull
    public final ConstraintLayout replyLeaderUpLl;
    /**
     * The Reply leader up tv.
     */
    @NonNull
    public final TextView replyLeaderUpTv;
    /**
     * The Reply like fl.
     */
    @NonNull
    public final FrameLayout replyLikeFl;

    /**
     * Private, so bind is the only way to build an instance, and it passes only references it has
     * null-checked.
     */
    private ReplyLeaderLayoutBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView replyLeaderContent,
                                     @NonNull ImageView replyLeaderIcon,
                                     @NonNull TextView replyLeaderName,
                                     @NonNull TextView replyLeaderTimeCountry,
                                     @NonNull ImageView replyLeaderUpAmin,
                                     @NonNull ImageView replyLeaderUpIv,
                                     @NonNull ConstraintLayout replyLeaderUpLl,
                                     @NonNull TextView replyLeaderUpTv,
                                     @NonNull FrameLayout replyLikeFl) {
        this.rootView = rootView;
        this.replyLeaderContent = replyLeaderContent;
        this.replyLeaderIcon = replyLeaderIcon;
        this.replyLeaderName = replyLeaderName;
        this.replyLeaderTimeCountry = replyLeaderTimeCountry;
        this.replyLeaderUpAmin = replyLeaderUpAmin;
        this.replyLeaderUpIv = replyLeaderUpIv;
        this.replyLeaderUpLl = replyLeaderUpLl;
        this.replyLeaderUpTv = replyLeaderUpTv;
        this.replyLikeFl = replyLikeFl;
    }

    /**
     * Returns the root as a ConstraintLayout instead of a plain View, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate reply leader layout binding.
     *
     * @param inflater the inflater
     * @return the reply leader layout binding
     */
    @NonNull
    public static ReplyLeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root carries no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate reply leader layout binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the reply leader layout binding
     */
    @NonNull
    public static ReplyLeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root and not the parent; bind
        // depends on receiving that root for its search and cast.
        View root = inflater.inflate(R.layout.reply_leader_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind reply leader layout binding.
     *
     * @param rootView the root view
     * @return the reply leader layout binding
     */
    @NonNull
    public static ReplyLeaderLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so at the throw it holds the id of the first view that was
        // not found.
        int id;
        // Every null check breaks out of this block, which bypasses the return and falls through
        // to the throw.
        missingId: {
            id = R.id.reply_leader_content;
            TextView replyLeaderContent = rootView.findViewById(id);
            if (replyLeaderContent == null) {
                break missingId;
            }

            id = R.id.reply_leader_icon;
            ImageView replyLeaderIcon = rootView.findViewById(id);
            if (replyLeaderIcon == null) {
                break missingId;
            }

            id = R.id.reply_leader_name;
            TextView replyLeaderName = rootView.findViewById(id);
            if (replyLeaderName == null) {
                break missingId;
            }

            id = R.id.reply_leader_time_country;
            TextView replyLeaderTimeCountry = rootView.findViewById(id);
            if (replyLeaderTimeCountry == null) {
                break missingId;
            }

            id = R.id.reply_leader_up_amin;
            ImageView replyLeaderUpAmin = rootView.findViewById(id);
            if (replyLeaderUpAmin == null) {
                break missingId;
            }

            id = R.id.reply_leader_up_iv;
            ImageView replyLeaderUpIv = rootView.findViewById(id);
            if (replyLeaderUpIv == null) {
                break missingId;
            }

            id = R.id.reply_leader_up_ll;
            // Assigning to ConstraintLayout casts the found view, so a view with this id of
            // another type throws ClassCastException instead of the missing-id exception.
            ConstraintLayout replyLeaderUpLl = rootView.findViewById(id);
            if (replyLeaderUpLl == null) {
                break missingId;
            }

            id = R.id.reply_leader_up_tv;
            TextView replyLeaderUpTv = rootView.findViewById(id);
            if (replyLeaderUpTv == null) {
                break missingId;
            }

            id = R.id.reply_like_fl;
            FrameLayout replyLikeFl = rootView.findViewById(id);
            if (replyLikeFl == null) {
                break missingId;
            }

            // The root is cast only after all nine child lookups succeed, so a root that is not a
            // ConstraintLayout fails here.
            return new ReplyLeaderLayoutBinding((ConstraintLayout) rootView, replyLeaderContent,
                    replyLeaderIcon, replyLeaderName, replyLeaderTimeCountry, replyLeaderUpAmin,
                    replyLeaderUpIv, replyLeaderUpLl, replyLeaderUpTv, replyLikeFl);
        }
        // Example: if reply_leader_up_iv were absent, the five earlier lookups pass, id equals
        // R.id.reply_leader_up_iv at the break, and the message ends with that id's resource name
        // from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
