/*
 * Binds the comment_more_item layout, a ConstraintLayout root with a single TextView under
 * load_comment_more_tv. inflate creates the view tree and hands it to bind, which resolves the
 * TextView and builds the holder, or throws naming the id when it is absent.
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

public final class CommentMoreItem implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView loadMoreText;

  private CommentMoreItem(@NonNull ConstraintLayout root,
      @NonNull TextView loadMoreText) {
    this.root = root;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentMoreItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentMoreItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the new root the parent's layout
    // params while still returning that root rather than the parent.
    View root = inflater.inflate(R.layout.comment_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentMoreItem bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.load_comment_more_tv;
      TextView loadMoreText = rootView.findViewById(id);
      if (loadMoreText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root class makes this cast throw
      // ClassCastException.
      return new CommentMoreItem((ConstraintLayout) rootView, loadMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
