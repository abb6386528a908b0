/*
 * Wraps one inflated follow_author_category_item layout: a LinearLayout root and the TextView
 * inside it. bind searches only for that TextView. The itemLayout field is not looked up, because
 * it is the root itself, so getRoot and itemLayout return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class FollowAuthorCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView authorCategoryNameTv;

  /**
   * Same object as root, since bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout itemLayout;

  private FollowAuthorCategoryItemBinding(@NonNull LinearLayout root,
      @NonNull TextView authorCategoryNameTv,
      @NonNull LinearLayout itemLayout) {
    this.root = root;
    this.authorCategoryNameTv = authorCategoryNameTv;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowAuthorCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowAuthorCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_author_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowAuthorCategoryItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.author_category_name_tv;
      TextView authorCategoryNameTv = (TextView) rootView.findViewById(id);
      if (authorCategoryNameTv == null) {
        break missingId;
      }

      // No ID lookup and no null check: the root view is reused, so only a root that is not a
      // LinearLayout can fail here, with ClassCastException.
      LinearLayout itemLayout = ((LinearLayout) rootView);

      return new FollowAuthorCategoryItemBinding((LinearLayout) rootView, authorCategoryNameTv,
          itemLayout);
    }
    // Only a missing author_category_name_tv can reach this point, so that is the name the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
