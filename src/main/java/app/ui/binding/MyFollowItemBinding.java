/*
 * Binds a follow list row under a ConstraintLayout root. The row holds an author name, description
 * and image, a FollowButton, a ChipGroup of tags inside a HorizontalScrollView, and a line view.
 * bind first takes the root itself as the container field, then resolves seven child ids in order.
 * The first missing id ends the lookups and is reported by resource name in an exception. inflate
 * only builds the tree from its layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.torsalio.video.R;
import com.torsalio.video.modules.follow.view.FollowButton;

public final class MyFollowItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind takes both from the root view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView authorDesc;

    @NonNull
    public final ImageView authorImage;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final FollowButton followButton;

    @NonNull
    public final ChipGroup followTagsContainer;

    @NonNull
    public final HorizontalScrollView followTagsScrollView;

    @NonNull
    public final View storageLine;

    /**
     * authorDesc and authorName are both TextView parameters, so swapping them in bind compiles
     * yet binds each text to the other view.
     */
    private MyFollowItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout container,
                                @NonNull TextView authorDesc,
                                @NonNull ImageView authorImage,
                                @NonNull TextView authorName,
                                @NonNull FollowButton followButton,
                                @NonNull ChipGroup followTagsContainer,
                                @NonNull HorizontalScrollView followTagsScrollView,
                                @NonNull View storageLine) {
        this.rootView = rootView;
        this.container = container;
        this.authorDesc = authorDesc;
        this.authorImage = authorImage;
        this.authorName = authorName;
        this.followButton = followButton;
        this.followTagsContainer = followTagsContainer;
        this.followTagsScrollView = followTagsScrollView;
        this.storageLine = storageLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyFollowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params. The addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_follow_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyFollowItemBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing-id check can run.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        // A break here skips the return and leaves id set to the lookup that failed.
        missingId:
        {
            // The seven lookups run in this order, and the first null one decides which id the
            // error names.
            id = R.id.author_desc;
            TextView authorDesc = rootView.findViewById(id);
            if (authorDesc == null) {
                break missingId;
            }

            id = R.id.author_image;
            ImageView authorImage = rootView.findViewById(id);
            if (authorImage == null) {
                break missingId;
            }

            id = R.id.author_name;
            TextView authorName = rootView.findViewById(id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.follow_button;
            FollowButton followButton = rootView.findViewById(id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.follow_tags_container;
            ChipGroup followTagsContainer = rootView.findViewById(id);
            if (followTagsContainer == null) {
                break missingId;
            }

            id = R.id.follow_tags_scroll_view;
            HorizontalScrollView followTagsScrollView = rootView.findViewById(id);
            if (followTagsScrollView == null) {
                break missingId;
            }

            id = R.id.storage_line;
            View storageLine = rootView.findViewById(id);
            if (storageLine == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as container.
            return new MyFollowItemBinding((ConstraintLayout) rootView, container, authorDesc,
                    authorImage, authorName, followButton, followTagsContainer, followTagsScrollView,
                    storageLine);
        }
        // The failed id is turned into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
