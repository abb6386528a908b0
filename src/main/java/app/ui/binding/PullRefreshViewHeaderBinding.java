/*
 * Binds the pull_refresh_view_header layout, a LinearLayout with a loading image and a message
 * text, to typed fields. The inflate overloads create the tree and call bind. bind looks up both
 * children in order, throws a NullPointerException naming the first missing id, and otherwise
 * returns a holder whose getRoot is the LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PullRefreshViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TextView messageText;

  private PullRefreshViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullRefreshViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullRefreshViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off so that root is the header's own LinearLayout. When attachToParent is true,
    // addView attaches it afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.pull_refresh_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullRefreshViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loading view is checked first, so if both children are absent the error names only
      // this id.
      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = butterknife.R.id.B;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other type throws
      // ClassCastException here.
      return new PullRefreshViewHeaderBinding((LinearLayout) rootView, loadingView, messageText);
    }
    // Only reached through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
