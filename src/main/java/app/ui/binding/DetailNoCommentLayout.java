/*
 * Binds detail_no_comment_layout, whose LinearLayout root doubles as the contentLayout field, plus
 * an ImageView divider under related_divide_line. inflate builds the tree and defers to bind,
 * where the divider lookup is the only check that can fail with the missing-id exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;

public final class DetailNoCommentLayout implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root, exposed as a public field while root is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView dividerLine;

  private DetailNoCommentLayout(@NonNull LinearLayout root,
      @NonNull LinearLayout contentLayout, @NonNull ImageView dividerLine) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailNoCommentLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailNoCommentLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_no_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailNoCommentLayout bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      // The root is taken as the content layout directly, with no lookup, so this step cannot
      // reach the missing-id path. A root that is not a LinearLayout fails here with
      // ClassCastException instead.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.related_divide_line;
      ImageView dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      return new DetailNoCommentLayout((LinearLayout) rootView, contentLayout, dividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
