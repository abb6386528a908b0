/*
 * Binds the follow_unfollow_dialog layout: a RelativeLayout root with a cancel TextView, a
 * description TextView and a confirm TextView. bind resolves them in that order, recording each id
 * before its lookup. If a lookup returns null, the exception can then name exactly that view. The
 * resulting object gives callers direct final references to all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class FollowUnfollowDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView confirmButton;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FollowUnfollowDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView descText,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descText = descText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUnfollowDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUnfollowDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_unfollow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUnfollowDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // For example, if both tv_unfollow_cancel_btn and tv_unfollow_yes_btn are absent, the block
      // breaks here and the message names tv_unfollow_cancel_btn. The later id is never reached.
      id = R.id.tv_unfollow_cancel_btn;
      TextView cancelButton = rootView.findViewById(R.id.tv_unfollow_cancel_btn);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_unfollow_desc;
      TextView descText = rootView.findViewById(R.id.tv_unfollow_desc);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_unfollow_yes_btn;
      TextView confirmButton = rootView.findViewById(R.id.tv_unfollow_yes_btn);
      if (confirmButton == null) {
        break missingId;
      }

      return new FollowUnfollowDialogBinding((RelativeLayout) rootView, cancelButton, descText,
          confirmButton);
    }
    // Only reached through a break, so id holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
