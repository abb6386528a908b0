/*
 * Binds the follow_search_author_item layout to typed fields for an author row: description and
 * name text, a FollowButton, a head image and a divider view. inflate creates the tree detached,
 * optionally adds it to parent, and passes it to bind. bind looks up the five children in a fixed
 * order and stops at the first missing one, so only one id is reported per failure.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;
import com.torsalio.video.modules.follow.view.FollowButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FollowAuthorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView authorDesc;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final View line;

  private FollowAuthorItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView authorDesc, @NonNull FollowButton followButton,
      @NonNull ImageView headImage, @NonNull TextView authorName,
      @NonNull View line) {
    this.root = root;
    this.authorDesc = authorDesc;
    this.followButton = followButton;
    this.headImage = headImage;
    this.authorName = authorName;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout read here is follow_search_author_item, and bind below expects that layout's ids.
    View root = inflater.inflate(R.layout.follow_search_author_item, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added after inflation, so
    // bind still gets the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowAuthorItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message.
    int id;
    // Lookups run in declaration order. For example, if both follow_author_head_img and line are
    // absent, the error names follow_author_head_img because it is checked first.
    missingId: {
      id = R.id.follow_author_desc_tv;
      TextView authorDesc = rootView.findViewById(id);
      if (authorDesc == null) {
        break missingId;
      }

      id = R.id.follow_author_follow_button;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of returning null.
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_author_head_img;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.follow_author_name_tv;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // This cast is the only check on the root's type; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FollowAuthorItemBinding((ConstraintLayout) rootView, authorDesc, followButton,
          headImage, authorName, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
