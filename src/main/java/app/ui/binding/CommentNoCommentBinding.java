/*
 * Wraps the empty-comments placeholder layout; its root is exposed both as the root and as
 * noCommentLayout, so bind only null-checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CommentNoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout noCommentLayout;

  private CommentNoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noCommentLayout) {
    this.rootView = rootView;
    this.noCommentLayout = noCommentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentNoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_no_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentNoCommentBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding being built
    // around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    LinearLayout layout = (LinearLayout) rootView;

    return new CommentNoCommentBinding((LinearLayout) rootView, layout);
  }
}
