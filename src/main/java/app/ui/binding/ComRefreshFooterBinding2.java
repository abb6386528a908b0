/*
 * Gives typed access to the loading image and failure tip text of the refresh footer layout. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the two child
 * views and throws if either is absent. Apart from the root, only those two views are exposed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;

public final class ComRefreshFooterBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView failedTipText;

  private ComRefreshFooterBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadingImage, @NonNull TextView failedTipText) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.failedTipText = failedTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRefreshFooterBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRefreshFooterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_refresh_footer_with_failed_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRefreshFooterBinding2 bind(@NonNull View rootView) {
    int id;
    // If iv_loading is found but tv_failed_tip is not, id holds tv_failed_tip at the break. The
    // exception message then ends with that id's full resource name.
    missingId: {
      id = R.id.iv_loading;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tv_failed_tip;
      TextView failedTipText = rootView.findViewById(id);
      if (failedTipText == null) {
        break missingId;
      }

      return new ComRefreshFooterBinding2((ConstraintLayout) rootView, loadingImage, failedTipText);
    }
    // The label and this local share the name missingId, which Java allows because labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
