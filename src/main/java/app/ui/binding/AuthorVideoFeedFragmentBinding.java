/*
 * Inflates or wraps the author_video_feed_fragment layout and keeps typed references to its views,
 * so callers read fields instead of calling findViewById again. Both inflate overloads inflate the
 * layout and pass the root to bind; callers that already hold an inflated view can call bind
 * directly. bind looks up each required id in a fixed order and wraps the nested author_feed_list
 * in its own AuthorVideoListBinding. It builds the object only when every lookup succeeds; the
 * first absent id stops the search and raises a NullPointerException that names that id. Once
 * built, the binding never changes, and getRoot returns the CoordinatorLayout that the layout is
 * rooted at.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.torsalio.video.modules.follow.view.FollowButton;

/**
 * {@link ViewBinding} class for {@link R.layout#author_video_feed_fragment}
 */
public final class AuthorVideoFeedFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to CoordinatorLayout, so a layout
     * rooted at any other type fails with ClassCastException when the binding is built.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Not a plain view: the view under author_feed_list is passed through
     * AuthorVideoListBinding.bind, so that nested layout is bound while this binding is being
     * built.
     */
    @NonNull
    public final AuthorVideoListBinding authorFeedList;

    @NonNull
    public final TextView postText;

    @NonNull
    public final AppBarLayout videoAuthorAppbar;

    @NonNull
    public final CollapsingToolbarLayout videoAuthorCollapsingToolbar;

    /**
     * This and videoAuthorToolbarFollowButton are separate views found under distinct ids; nothing
     * here links them, so callers must update both when they have to agree.
     */
    @NonNull
    public final FollowButton videoAuthorFollowButton;

    @NonNull
    public final TextView videoAuthorFollowNum;

    @NonNull
    public final ShapedImageView videoAuthorImage;

    @NonNull
    public final LinearLayout videoAuthorInfoContainer;

    @NonNull
    public final TextView videoAuthorName;

    @NonNull
    public final ShimmerLayout videoAuthorSl;

    @NonNull
    public final View videoAuthorStatusBar;

    @NonNull
    public final Toolbar videoAuthorToolbar;

    @NonNull
    public final ShapedImageView videoAuthorToolbarAuthorImage;

    @NonNull
    public final TextView videoAuthorToolbarAuthorName;

    @NonNull
    public final ImageView videoAuthorToolbarBack;

    @NonNull
    public final View videoAuthorToolbarBg;

    @NonNull
    public final FollowButton videoAuthorToolbarFollowButton;

    @NonNull
    public final LinearLayout videoAuthorToolbarFollowLl;

    @NonNull
    public final ImageView videoAuthorToolbarShare;

    @NonNull
    public final View videoAuthorToolbarStatusBar;

    @NonNull
    public final TextView videoAuthorVideoNum;

    /**
     * Private, so within this class instances come from bind alone; each argument is stored as
     * given with no checks, because bind has already rejected nulls.
     */
    private AuthorVideoFeedFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AuthorVideoListBinding authorFeedList,
            @NonNull TextView postText, @NonNull AppBarLayout videoAuthorAppbar,
            @NonNull CollapsingToolbarLayout videoAuthorCollapsingToolbar,
            @NonNull FollowButton videoAuthorFollowButton,
            @NonNull TextView videoAuthorFollowNum,
            @NonNull ShapedImageView videoAuthorImage,
            @NonNull LinearLayout videoAuthorInfoContainer,
            @NonNull TextView videoAuthorName, @NonNull ShimmerLayout videoAuthorSl,
            @NonNull View videoAuthorStatusBar, @NonNull Toolbar videoAuthorToolbar,
            @NonNull ShapedImageView videoAuthorToolbarAuthorImage,
            @NonNull TextView videoAuthorToolbarAuthorName,
            @NonNull ImageView videoAuthorToolbarBack, @NonNull View videoAuthorToolbarBg,
            @NonNull FollowButton videoAuthorToolbarFollowButton,
            @NonNull LinearLayout videoAuthorToolbarFollowLl,
            @NonNull ImageView videoAuthorToolbarShare,
            @NonNull View videoAuthorToolbarStatusBar,
            @NonNull TextView videoAuthorVideoNum) {
        this.rootView = rootView;
        this.authorFeedList = authorFeedList;
        this.postText = postText;
        this.videoAuthorAppbar = videoAuthorAppbar;
        this.videoAuthorCollapsingToolbar = videoAuthorCollapsingToolbar;
        this.videoAuthorFollowButton = videoAuthorFollowButton;
        this.videoAuthorFollowNum = videoAuthorFollowNum;
        this.videoAuthorImage = videoAuthorImage;
        this.videoAuthorInfoContainer = videoAuthorInfoContainer;
        this.videoAuthorName = videoAuthorName;
        this.videoAuthorSl = videoAuthorSl;
        this.videoAuthorStatusBar = videoAuthorStatusBar;
        this.videoAuthorToolbar = videoAuthorToolbar;
        this.videoAuthorToolbarAuthorImage = videoAuthorToolbarAuthorImage;
        this.videoAuthorToolbarAuthorName = videoAuthorToolbarAuthorName;
        this.videoAuthorToolbarBack = videoAuthorToolbarBack;
        this.videoAuthorToolbarBg = videoAuthorToolbarBg;
        this.videoAuthorToolbarFollowButton = videoAuthorToolbarFollowButton;
        this.videoAuthorToolbarFollowLl = videoAuthorToolbarFollowLl;
        this.videoAuthorToolbarShare = videoAuthorToolbarShare;
        this.videoAuthorToolbarStatusBar = videoAuthorToolbarStatusBar;
        this.videoAuthorVideoNum = videoAuthorVideoNum;
    }

    /**
     * Returns the same view that bind received, typed as CoordinatorLayout rather than the plain
     * View that ViewBinding declares.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root's layout_ attributes are not
     * resolved against any container.
     */
    @NonNull
    public static AuthorVideoFeedFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthorVideoFeedFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so the call returns the layout root rather than the
        // parent; parent is still passed so the root gets layout params generated from it.
        View root = inflater.inflate(R.layout.author_video_feed_fragment, parent, false);
        // The root is attached by hand afterwards; with attachToParent true and a null parent,
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // while the root stays added to parent.
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout whose subtree holds every listed id; findViewById also
     * matches the view itself and returns the first hit, so a duplicated id binds whichever view
     * is found first.
     */
    @NonNull
    public static AuthorVideoFeedFragmentBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's id in {@code id}.
        int id;
        // The labelled block lets every failed check jump to the shared error path with a single
        // break instead of repeating the throw after each lookup.
        missingId: {
            id = R.id.author_feed_list;
            View authorFeedList = rootView.findViewById(id);
            if (authorFeedList == null) {
                break missingId;
            }
            // A failure inside AuthorVideoListBinding.bind surfaces here, before any of the later
            // ids are looked up.
            AuthorVideoListBinding _authorFeedList = AuthorVideoListBinding.bind(authorFeedList);

            id = R.id.post_text;
            // findViewById is generic, so the result is assigned without an explicit cast; a view
            // of another type under this id fails with ClassCastException at this assignment.
            TextView postText = rootView.findViewById(id);
            if (postText == null) {
                break missingId;
            }

            id = R.id.video_author_appbar;
            AppBarLayout videoAuthorAppbar = rootView.findViewById(id);
            if (videoAuthorAppbar == null) {
                break missingId;
            }

            id = R.id.video_author_collapsing_toolbar;
            CollapsingToolbarLayout videoAuthorCollapsingToolbar = rootView.findViewById(id);
            if (videoAuthorCollapsingToolbar == null) {
                break missingId;
            }

            id = R.id.video_author_follow_button;
            FollowButton videoAuthorFollowButton = rootView.findViewById(id);
            if (videoAuthorFollowButton == null) {
                break missingId;
            }

            id = R.id.video_author_follow_num;
            TextView videoAuthorFollowNum = rootView.findViewById(id);
            if (videoAuthorFollowNum == null) {
                break missingId;
            }

            id = R.id.video_author_image;
            ShapedImageView videoAuthorImage = rootView.findViewById(id);
            if (videoAuthorImage == null) {
                break missingId;
            }

            id = R.id.video_author_info_container;
            LinearLayout videoAuthorInfoContainer = rootView.findViewById(id);
            if (videoAuthorInfoContainer == null) {
                break missingId;
            }

            id = R.id.video_author_name;
            TextView videoAuthorName = rootView.findViewById(id);
            if (videoAuthorName == null) {
                break missingId;
            }

            id = R.id.video_author_sl;
            ShimmerLayout videoAuthorSl = rootView.findViewById(id);
            if (videoAuthorSl == null) {
                break missingId;
            }

            id = R.id.video_author_status_bar;
            View videoAuthorStatusBar = rootView.findViewById(id);
            if (videoAuthorStatusBar == null) {
                break missingId;
            }

            id = R.id.video_author_toolbar;
            Toolbar videoAuthorToolbar = rootView.findViewById(id);
            if (videoAuthorToolbar == null) {
                break missingId;
            }

            id = R.id.video_author_toolbar_author_image;
            ShapedImageView videoAuthorToolbarAuthorImage = rootView.findViewById(id);
            if (videoAuthorToolbarAuthorImage == null) {
                break missingId;
            }

            id = R.id.video_author_toolbar_author_name;
            TextView videoAuthorToolbarAuthorName = rootView.findViewById(id);
            if (videoAuthorToolbarAuthorName == null) {
                break missingId;
            }

            id = R.id.video_author_toolbar_back;
            ImageView videoAuthorToolbarBack = rootView.findViewById(id);
            if (videoAuthorToolbarBack == null) {
                break missingId;
            }

            // Typed as plain View, so the binding only requires that some view carries this id,
            // whatever its class.
            id = R.id.video_author_toolbar_bg;
            View videoAuthorToolbarBg = rootView.findViewById(id);
            if (videoAuthorToolbarBg == null) {
                break missingId;
            }

            id = R.id.video_author_toolbar_follow_button;
            FollowButton videoAuthorToolbarFollowButton = rootView.findViewById(id);
            if (videoAuthorToolbarFollowButton == null) {
                break missingId;
            }

            id = R.id.video_author_toolbar_follow_ll;
            LinearLayout videoAuthorToolbarFollowLl = rootView.findViewById(id);
            if (videoAuthorToolbarFollowLl == null) {
                break missingId;
            }

            id = R.id.video_author_toolbar_share;
            ImageView videoAuthorToolbarShare = rootView.findViewById(id);
            if (videoAuthorToolbarShare == null) {
                break missingId;
            }

            id = R.id.video_author_toolbar_status_bar;
            View videoAuthorToolbarStatusBar = rootView.findViewById(id);
            if (videoAuthorToolbarStatusBar == null) {
                break missingId;
            }

            id = R.id.video_author_video_num;
            TextView videoAuthorVideoNum = rootView.findViewById(id);
            if (videoAuthorVideoNum == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; all fields are then non-null, matching
            // their @NonNull annotations.
            return new AuthorVideoFeedFragmentBinding((CoordinatorLayout) rootView, _authorFeedList,
                    postText, videoAuthorAppbar, videoAuthorCollapsingToolbar,
                    videoAuthorFollowButton, videoAuthorFollowNum, videoAuthorImage,
                    videoAuthorInfoContainer, videoAuthorName, videoAuthorSl, videoAuthorStatusBar,
                    videoAuthorToolbar, videoAuthorToolbarAuthorImage, videoAuthorToolbarAuthorName,
                    videoAuthorToolbarBack, videoAuthorToolbarBg, videoAuthorToolbarFollowButton,
                    videoAuthorToolbarFollowLl, videoAuthorToolbarShare, videoAuthorToolbarStatusBar,
                    videoAuthorVideoNum);
        }
        // getResourceName gives the full package:type/entry form, e.g. com.torsalio.video:id/post_text
        // when post_text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the readable resource name rather than the raw integer id, which
        // points straight at the layout entry that no longer matches.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
