/*
 * Binds a screen with two list sections under a ConstraintLayout root. Each section has its own
 * RecyclerView, EmptyView and ShimmerLayout progress view, and the screen also has a category
 * header, a container and a SmartRefreshLayout. inflate creates the tree from its layout and
 * passes it to bind. bind resolves ten ids one after another and builds the binding only when
 * every lookup succeeds. The first missing id stops the lookups and becomes an exception that
 * names it, and the public final fields never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FollowFindMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from author_category_name_dot. The field names drop the author prefix that the ids
     * carry, which bind bridges.
     */
    @NonNull
    public final View categoryNameDot;

    @NonNull
    public final TextView categoryNameTv;

    @NonNull
    public final RecyclerView categoryRecyclerView;

    @NonNull
    public final ConstraintLayout authorContainer;

    @NonNull
    public final RecyclerView authorRecyclerView;

    /**
     * Filled from author_refresh_layout, not from an id named refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * This EmptyView and the ShimmerLayout below come from the author-prefixed ids.
     * followFindMoreEmpty and followFindMoreProgress come from the unprefixed pair.
     */
    @NonNull
    public final EmptyView followFindMoreAuthorEmpty;

    @NonNull
    public final ShimmerLayout followFindMoreAuthorProgress;

    @NonNull
    public final EmptyView followFindMoreEmpty;

    @NonNull
    public final ShimmerLayout followFindMoreProgress;

    /**
     * Arguments are positional, and several share a type: two RecyclerView, two EmptyView and two
     * ShimmerLayout. Swapping any same-typed pair still compiles but binds the wrong view.
     */
    private FollowFindMoreBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull View categoryNameDot,
                                  @NonNull TextView categoryNameTv,
                                  @NonNull RecyclerView categoryRecyclerView,
                                  @NonNull ConstraintLayout authorContainer,
                                  @NonNull RecyclerView authorRecyclerView,
                                  @NonNull SmartRefreshLayout refreshLayout,
                                  @NonNull EmptyView followFindMoreAuthorEmpty,
                                  @NonNull ShimmerLayout followFindMoreAuthorProgress,
                                  @NonNull EmptyView followFindMoreEmpty,
                                  @NonNull ShimmerLayout followFindMoreProgress) {
        this.rootView = rootView;
        this.categoryNameDot = categoryNameDot;
        this.categoryNameTv = categoryNameTv;
        this.categoryRecyclerView = categoryRecyclerView;
        this.authorContainer = authorContainer;
        this.authorRecyclerView = authorRecyclerView;
        this.refreshLayout = refreshLayout;
        this.followFindMoreAuthorEmpty = followFindMoreAuthorEmpty;
        this.followFindMoreAuthorProgress = followFindMoreAuthorProgress;
        this.followFindMoreEmpty = followFindMoreEmpty;
        this.followFindMoreProgress = followFindMoreProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowFindMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowFindMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. Attaching is done explicitly below, so
        // a true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.follow_fragment_find_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowFindMoreBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        // Any break from this labeled block skips the return and falls through to the error path.
        // id keeps the value of the lookup that failed.
        missingId:
        {
            // Ids are tried in this fixed order. For example, if author_container and
            // follow_find_more_empty are both absent, the message names author_container, because
            // it is reached first.
            id = R.id.author_category_name_dot;
            View authorCategoryNameDot = rootView.findViewById(id);
            if (authorCategoryNameDot == null) {
                break missingId;
            }

            id = R.id.author_category_name_tv;
            TextView authorCategoryNameTv = rootView.findViewById(id);
            if (authorCategoryNameTv == null) {
                break missingId;
            }

            id = R.id.author_category_recycler_view;
            RecyclerView authorCategoryRecyclerView = rootView.findViewById(id);
            if (authorCategoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.author_container;
            ConstraintLayout authorContainer = rootView.findViewById(id);
            if (authorContainer == null) {
                break missingId;
            }

            id = R.id.author_recycler_view;
            RecyclerView authorRecyclerView = rootView.findViewById(id);
            if (authorRecyclerView == null) {
                break missingId;
            }

            id = R.id.author_refresh_layout;
            SmartRefreshLayout authorRefreshLayout = rootView.findViewById(id);
            if (authorRefreshLayout == null) {
                break missingId;
            }

            id = R.id.follow_find_more_author_empty;
            EmptyView followFindMoreAuthorEmpty = rootView.findViewById(id);
            if (followFindMoreAuthorEmpty == null) {
                break missingId;
            }

            id = R.id.follow_find_more_author_progress;
            ShimmerLayout followFindMoreAuthorProgress = rootView.findViewById(id);
            if (followFindMoreAuthorProgress == null) {
                break missingId;
            }

            id = R.id.follow_find_more_empty;
            EmptyView followFindMoreEmpty = rootView.findViewById(id);
            if (followFindMoreEmpty == null) {
                break missingId;
            }

            id = R.id.follow_find_more_progress;
            ShimmerLayout followFindMoreProgress = rootView.findViewById(id);
            if (followFindMoreProgress == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters exactly. Local names
            // differ from field names, so authorRefreshLayout goes into refreshLayout and
            // authorCategoryRecyclerView into categoryRecyclerView.
            return new FollowFindMoreBinding((ConstraintLayout) rootView, authorCategoryNameDot,
                    authorCategoryNameTv, authorCategoryRecyclerView, authorContainer,
                    authorRecyclerView, authorRefreshLayout, followFindMoreAuthorEmpty,
                    followFindMoreAuthorProgress, followFindMoreEmpty, followFindMoreProgress);
        }
        // getResourceName resolves the failed id through the root's resources to build a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
