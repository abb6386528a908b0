/*
 * Binds the author_feed_fragment layout, a CoordinatorLayout with an app bar, a collapsing
 * toolbar, author details, follow controls and a nested author video list, to public typed fields.
 * Both inflate overloads create the tree and pass its root to bind. bind resolves the children in
 * a fixed order and delegates the included list to AuthorVideoListBinding.bind. When every lookup
 * succeeds, it stores all results in an immutable holder whose getRoot returns the
 * CoordinatorLayout. When any lookup fails, it throws a NullPointerException naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.modules.follow.view.FollowButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AuthorFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView authorDesc;

  /**
   * Unlike the other fields, this holds a nested binding and not a view, so callers reach the
   * list's own children through it, for example authorFeedList.getRoot() for the included root.
   */
  @NonNull
  public final AuthorVideoListBinding authorFeedList;

  @NonNull
  public final ShapedImageView authorImage;

  @NonNull
  public final CardView authorImageCv;

  /**
   * Declared as plain View, so bind needs only the id to exist and accepts any view type for it,
   * as with authorInfoBgShade and statusBar.
   */
  @NonNull
  public final View authorInfoBg;

  @NonNull
  public final View authorInfoBgShade;

  @NonNull
  public final ConstraintLayout authorInfoContainer;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ChipGroup authorTagContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * followButton and toolbarFollowButton are two separate FollowButton instances with different
   * ids, so follow state shown in one is not mirrored in the other by this class.
   */
  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final TextView followNumber;

  @NonNull
  public final TextView followNumberText;

  @NonNull
  public final LinearLayout followWaysContainer;

  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarAuthorImage;

  @NonNull
  public final TextView toolbarAuthorName;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ConstraintLayout toolbarCustomContainer;

  @NonNull
  public final FollowButton toolbarFollowButton;

  @NonNull
  public final LinearLayout toolbarFollowButtonLl;

  @NonNull
  public final ImageView toolbarShare;

  /**
   * Takes the already resolved views in the same order bind finds them and only stores them. It is
   * private, so every instance comes from bind and every field is non-null.
   */
  private AuthorFeedFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView authorDesc,
      @NonNull AuthorVideoListBinding authorFeedList,
      @NonNull ShapedImageView authorImage, @NonNull CardView authorImageCv,
      @NonNull View authorInfoBg, @NonNull View authorInfoBgShade,
      @NonNull ConstraintLayout authorInfoContainer,
      @NonNull TextView authorName, @NonNull ChipGroup authorTagContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FollowButton followButton, @NonNull TextView followNumber,
      @NonNull TextView followNumberText,
      @NonNull LinearLayout followWaysContainer, @NonNull View statusBar,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarAuthorImage,
      @NonNull TextView toolbarAuthorName, @NonNull ImageView toolbarBack,
      @NonNull ConstraintLayout toolbarCustomContainer,
      @NonNull FollowButton toolbarFollowButton,
      @NonNull LinearLayout toolbarFollowButtonLl,
      @NonNull ImageView toolbarShare) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.authorDesc = authorDesc;
    this.authorFeedList = authorFeedList;
    this.authorImage = authorImage;
    this.authorImageCv = authorImageCv;
    this.authorInfoBg = authorInfoBg;
    this.authorInfoBgShade = authorInfoBgShade;
    this.authorInfoContainer = authorInfoContainer;
    this.authorName = authorName;
    this.authorTagContainer = authorTagContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.followButton = followButton;
    this.followNumber = followNumber;
    this.followNumberText = followNumberText;
    this.followWaysContainer = followWaysContainer;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.toolbarAuthorImage = toolbarAuthorImage;
    this.toolbarAuthorName = toolbarAuthorName;
    this.toolbarBack = toolbarBack;
    this.toolbarCustomContainer = toolbarCustomContainer;
    this.toolbarFollowButton = toolbarFollowButton;
    this.toolbarFollowButtonLl = toolbarFollowButtonLl;
    this.toolbarShare = toolbarShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have nothing to resolve against
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off here so that inflate returns the fragment's root and not the parent.
    // When attachToParent is true, addView attaches it afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.author_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorFeedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break out of this block leaves id set to the first
    // child that findViewById could not return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.author_desc;
      TextView authorDesc = rootView.findViewById(id);
      if (authorDesc == null) {
        break missingId;
      }

      id = R.id.author_feed_list;
      // The included layout is first fetched as an untyped View, because it is wrapped in its own
      // binding and not cast to a widget type.
      View authorFeedList = rootView.findViewById(id);
      if (authorFeedList == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the included layout lacks one of its own required
      // children, that nested bind throws with that child's id, so the error is raised before any
      // later id in this layout is checked.
      AuthorVideoListBinding binding_authorFeedList = AuthorVideoListBinding.bind(authorFeedList);

      id = R.id.author_image;
      ShapedImageView authorImage = rootView.findViewById(id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.author_image_cv;
      CardView authorImageCv = rootView.findViewById(id);
      if (authorImageCv == null) {
        break missingId;
      }

      id = R.id.author_info_bg;
      View authorInfoBg = rootView.findViewById(id);
      if (authorInfoBg == null) {
        break missingId;
      }

      id = R.id.author_info_bg_shade;
      View authorInfoBgShade = rootView.findViewById(id);
      if (authorInfoBgShade == null) {
        break missingId;
      }

      id = R.id.author_info_container;
      ConstraintLayout authorInfoContainer = rootView.findViewById(id);
      if (authorInfoContainer == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_tag_container;
      ChipGroup authorTagContainer = rootView.findViewById(id);
      if (authorTagContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.follow_button;
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_number;
      TextView followNumber = rootView.findViewById(id);
      if (followNumber == null) {
        break missingId;
      }

      id = R.id.follow_number_text;
      TextView followNumberText = rootView.findViewById(id);
      if (followNumberText == null) {
        break missingId;
      }

      id = R.id.follow_ways_container;
      LinearLayout followWaysContainer = rootView.findViewById(id);
      if (followWaysContainer == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar from the imports, so a plain framework Toolbar
      // under this id fails the assignment with ClassCastException and not the missing-view
      // exception.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_author_image;
      ImageView toolbarAuthorImage = rootView.findViewById(id);
      if (toolbarAuthorImage == null) {
        break missingId;
      }

      id = R.id.toolbar_author_name;
      TextView toolbarAuthorName = rootView.findViewById(id);
      if (toolbarAuthorName == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_container;
      ConstraintLayout toolbarCustomContainer = rootView.findViewById(id);
      if (toolbarCustomContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_follow_button;
      FollowButton toolbarFollowButton = rootView.findViewById(id);
      if (toolbarFollowButton == null) {
        break missingId;
      }

      id = R.id.toolbar_follow_button_ll;
      LinearLayout toolbarFollowButtonLl = rootView.findViewById(id);
      if (toolbarFollowButtonLl == null) {
        break missingId;
      }

      id = R.id.toolbar_share;
      ImageView toolbarShare = rootView.findViewById(id);
      if (toolbarShare == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a root of any other type fails with
      // ClassCastException after all children were found.
      return new AuthorFeedFragmentBinding((CoordinatorLayout) rootView, appBar, authorDesc,
          binding_authorFeedList, authorImage, authorImageCv, authorInfoBg, authorInfoBgShade,
          authorInfoContainer, authorName, authorTagContainer, collapsingToolbar, followButton,
          followNumber, followNumberText, followWaysContainer, statusBar, toolbar, toolbarAuthorImage,
          toolbarAuthorName, toolbarBack, toolbarCustomContainer, toolbarFollowButton,
          toolbarFollowButtonLl, toolbarShare);
    }
    // Only a break out of the block above reaches this line. The resource name of the stored id
    // goes into the message, so the exception names the view the layout does not provide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
