/*
 * Holds typed references to the views of one author row: description text, follow button, head
 * image, divider and name. inflate builds the view tree and hands its root to bind. bind resolves
 * each child by id, and the object can only be created once all five have been found. If a view is
 * absent, no object is created and an exception reports the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.modules.follow.view.FollowButton;

public final class FollowAuthorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView descText;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final ShapedImageView headImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  private FollowAuthorInfoBinding(@NonNull ConstraintLayout root,
      @NonNull TextView descText, @NonNull FollowButton followButton,
      @NonNull ShapedImageView headImage, @NonNull View divider,
      @NonNull TextView nameText) {
    this.root = root;
    this.descText = descText;
    this.followButton = followButton;
    this.headImage = headImage;
    this.divider = divider;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout params; attaching happens on the next
    // line, and only if asked. Passing attachToParent true with a null parent is not supported,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.follow_author_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowAuthorInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Setting id before each findViewById lets the code after the block know which lookup failed.
    // For example, if both the head image and the name text are absent, the head image is reported
    // because it is checked first.
    missingId: {
      id = R.id.follow_author_desc_tv;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.follow_author_follow_button;
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_author_head_img;
      ShapedImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.follow_author_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follow_author_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, the type that getRoot
      // returns.
      return new FollowAuthorInfoBinding((ConstraintLayout) rootView, descText, followButton,
          headImage, divider, nameText);
    }
    // The message carries the full resource name rather than the raw integer, so it points to the
    // id entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
