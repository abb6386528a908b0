/*
 * Binds the item_following_you_may_like layout: a RecyclerView of authors and two TextViews under
 * a ConstraintLayout root. inflate creates the view tree, and bind resolves each child by id. bind
 * stops at the first id not found and reports its resource name. The instance only holds
 * references, so its caller fills the list and sets any click handlers.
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

public final class ItemFollowingYouMayLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list view itself; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView authorRecyclerView;

  @NonNull
  public final TextView findMore;

  @NonNull
  public final TextView youMayLike;

  private ItemFollowingYouMayLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView authorRecyclerView, @NonNull TextView findMore,
      @NonNull TextView youMayLike) {
    this.rootView = rootView;
    this.authorRecyclerView = authorRecyclerView;
    this.findMore = findMore;
    this.youMayLike = youMayLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowingYouMayLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowingYouMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_following_you_may_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowingYouMayLikeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order: the recycler view, then find_more, then you_may_like. A gap
      // stops the sequence before the later ids are tried.
      id = R.id.author_recycler_view;
      RecyclerView authorRecyclerView = rootView.findViewById(id);
      if (authorRecyclerView == null) {
        break missingId;
      }

      id = R.id.find_more;
      TextView findMore = rootView.findViewById(id);
      if (findMore == null) {
        break missingId;
      }

      id = R.id.you_may_like;
      TextView youMayLike = rootView.findViewById(id);
      if (youMayLike == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemFollowingYouMayLikeBinding((ConstraintLayout) rootView, authorRecyclerView,
          findMore, youMayLike);
    }
    // Example: if only you_may_like is absent, id was last set to R.id.you_may_like, so that name
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
